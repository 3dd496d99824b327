/*
 * Moves a four-cell zigzag piece, leaning the opposite way to Block4, across the shared game-panel
 * grid in two orientations: vertical for 0 and horizontal otherwise. Moves are incremental. Only
 * the cells the piece leaves are unblocked and only the cells it enters are painted, so the grid
 * must already show the piece at the current anchor and orientation. The boolean methods check the
 * edges and occupied cells for the matching move without side effects, and the go-methods assume
 * that check. turnLeft both validates and rotates, and preview draws the shape into the preview
 * grid.
 */
import java.awt.Color;

//Jetris Tetromino 5 Block

final class Block5 implements JetrisBlock
{
    
    /**
     * Anchor as column x and row y, in getCell's (row, column) order. Orientation 0 covers
     * (y,x+1), (y+1,x), (y+1,x+1) and (y+2,x). The other orientation covers (y,x), (y,x+1),
     * (y+1,x+1) and (y+1,x+2).
     */
    int x, y;
    /**
     * Branches test only for 0; turnLeft toggles it between 0 and 1.
     */
    byte orientation;
    Color color;
    
    /**
     * Chooses colour, orientation and anchor without touching the grid.
     */
    Block5()
    {
        if ( Jetris.getMenuBar().getMultiColorCheckBox().isSelected() )
            color = Color.green;
        else
            color = Color.orange;
        
        // Rounding a value in [0, 1) yields 0 or 1, each about half the time.
        orientation = (byte) Math.round( Math.random() * 1 );

        // For 10 columns, orientation 0 starts at x=4, y=1 and covers columns 4-5, rows 1-3.
        // Orientation 1 starts at x=3, y=2 and covers columns 3-5, rows 2-3. Either way the lowest
        // row is 3.
        switch (orientation)
        {
            case 0:
                x = Jetris.getGamePanel().getCols() / 2 - 1;
                y = 1;
                break;
            default:
                x = Jetris.getGamePanel().getCols() / 2 - 2;
                y = 2;
                break;
        }
    }
    
    /**
     * Moves down one row by unblocking each column's top cell and painting one new cell beneath
     * each column. Cells that stay occupied are not touched, and nothing checks the floor; isDown
     * does that.
     */
    public void goDown()
    {
        switch (orientation)
        {
            case 0:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(false);
                
                //  Drawing
                y++;
                // Offsets now use the incremented y, so (y+2, x) is the old (y+3, x), right under
                // column x's bottom cell at the old (y+2, x).
                Jetris.getGamePanel().getCell(y + 2, x).setColor(color);
                Jetris.getGamePanel().getCell(y + 2, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(true);
                break;
            default:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x + 2).setBlocked(false);
                
                //  Drawing
                y++;
                // Column x has only the top-row cell, so the new (y, x) is the old (y+1, x), the
                // cell directly below it.
                Jetris.getGamePanel().getCell(y, x).setColor(color);
                Jetris.getGamePanel().getCell(y, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x + 2).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x + 2).setBlocked(true);
                break;
        }
    }
    
    /**
     * Moves left one column by unblocking the rightmost cell of each row and painting just left of
     * each row's leftmost cell; isLeft gives the matching test.
     */
    public void goLeft()
    {
        switch (orientation)
        {
            case 0:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 2, x).setBlocked(false);
                
                //  Drawing
                x--;
                Jetris.getGamePanel().getCell(y, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 2, x).setColor(color);
                Jetris.getGamePanel().getCell(y + 2, x).setBlocked(true);
                break;
            default:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x + 2).setBlocked(false);
                
                //  Drawing
                x--;
                Jetris.getGamePanel().getCell(y, x).setColor(color);
                Jetris.getGamePanel().getCell(y, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(true);
                break;
        }        
    }
    
    /**
     * Moves right one column by unblocking each row's leftmost cell and painting one past each
     * row's rightmost cell, with no test of its own; isRight supplies it.
     */
    public void goRight()
    {
        switch (orientation)
        {
            case 0:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 2, x).setBlocked(false);
                
                //  Drawing
                x++;
                Jetris.getGamePanel().getCell(y, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 2, x).setColor(color);
                Jetris.getGamePanel().getCell(y + 2, x).setBlocked(true);
                break;
            default:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(false);
                
                //  Drawing
                x++;
                Jetris.getGamePanel().getCell(y, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x + 2).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x + 2).setBlocked(true);
                break;
        }        
    }
    
    /**
     * Rotates without moving the anchor. (y,x+1) and (y+1,x+1) belong to both layouts and stay
     * painted, while two cells are swapped for two others. A blocked or off-board target makes it
     * break out early with grid and orientation unchanged.
     */
    public void turnLeft()
    {        
        switch (orientation)
        {
            // The horizontal layout needs column x+2, so x >= cols-2 is rejected; with 10 columns,
            // x=8 fails. The two cells to fill are (y,x) and (y+1,x+2).
            case 0:
                //  Limit to check
                if (x >= (Jetris.getGamePanel().getCols() - 2) )
                    break;
                //  Blocks to check
                else if ( Jetris.getGamePanel().getCell(y, x).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x + 2).isBlocked() )
                    break;
                
                //  Clean up
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 2, x).setBlocked(false);
                
                //  Drawing
                Jetris.getGamePanel().getCell(y, x).setColor(color);
                Jetris.getGamePanel().getCell(y, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x + 2).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x + 2).setBlocked(true);
                
                // Assigned after the grid writes, which relied on the old orientation's cell
                // offsets.
                orientation = 1;
                break;
            // The vertical layout needs row y+2, so y >= rows-2 is rejected. It fills (y+1,x) and
            // (y+2,x), which sit under the top-left cell.
            default:
                //  Limit to check
                if ( y >= (Jetris.getGamePanel().getRows() - 2) )
                    break;
                //  Blocks to check
                else if ( Jetris.getGamePanel().getCell(y + 1, x).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x).isBlocked() )
                    break;
                
                //  Clean up
                Jetris.getGamePanel().getCell(y, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x + 2).setBlocked(false);
                
                //  Drawing
                Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 2, x).setColor(color);
                Jetris.getGamePanel().getCell(y + 2, x).setBlocked(true);
                
                orientation = 0;
                break;
        }
    }
    
    /**
     * Returns true if the lowest row is already row rows-1 or if any column has a blocked cell
     * right under its bottom.
     */
    public boolean isDown()
    {
        switch (orientation)
        {
            case 0:
                // Short-circuit || skips getCell(y+3, x) once y+2 is the last row; with 20 rows,
                // y=17 returns true from the first test.
                if( (y + 2) == (Jetris.getGamePanel().getRows() - 1) || Jetris.getGamePanel().getCell(y + 3, x).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x + 1).isBlocked() )
                    return true;
                break;
            default:
                // Column x holds only (y, x), so the cell below it is (y+1, x), one row higher
                // than the other two columns' targets.
                if( (y + 1) == (Jetris.getGamePanel().getRows() - 1) || Jetris.getGamePanel().getCell(y + 1, x).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x + 1).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x + 2).isBlocked() )
                    return true;
                break;
        }
        return false;
    }
    
    /**
     * x == 0 is checked before any x-1 lookup, which keeps column -1 out of getCell.
     */
    public boolean isLeft()
    {
        switch (orientation)
        {
            case 0:
                // Row y starts at x+1, so its left neighbour is (y, x) rather than column x-1.
                if( x == 0 || Jetris.getGamePanel().getCell(y, x).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x - 1).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x - 1).isBlocked() )
                    return true;
                break;
            default:
                if( x == 0 || Jetris.getGamePanel().getCell(y, x - 1).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x).isBlocked() )
                    return true;
                break;
        }
        return false;
    }
    
    /**
     * True at the right edge or when a cell just right of any row's rightmost cell is blocked.
     */
    public boolean isRight()
    {
        switch (orientation)
        {
            case 0:
                // The rightmost column is x+1, and reaching cols-1 stops evaluation before x+2 is
                // read.
                if( (x + 1) == (Jetris.getGamePanel().getCols() - 1) || Jetris.getGamePanel().getCell(y, x + 2).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x + 2).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x + 1).isBlocked() )
                    return true;
                break;
            default:
                // The top row ends at x+1 and the bottom row at x+2, so the neighbours to test are
                // x+2 and x+3.
                if( (x + 2) == (Jetris.getGamePanel().getCols() - 1) || Jetris.getGamePanel().getCell(y, x + 2).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x + 3).isBlocked() )
                    return true;
                break;
        }
        return false;
    }

    /**
     * Row y holds a cell in both layouts, so y is the top.
     */
    public int getTop()
    { return y; }

    /**
     * The vertical layout is three rows tall and the horizontal one two.
     */
    public int getBottom()
    {
        switch (orientation)
        {
            case 0:
                return (y + 2);
            default:
                return (y + 1);
        }
    }
    
    /**
     * Draws into rows and columns 0-2 of the preview grid at fixed positions regardless of x and
     * y. It only adds cells, so any earlier preview has to be cleared elsewhere.
     */
    public void preview()
    {
        switch (orientation)
        {
            case 0:
                Jetris.getPreviewWindow().getPreview().getCell(0, 2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(0, 2).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1, 2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1, 2).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
                break;
            default:
                Jetris.getPreviewWindow().getPreview().getCell(1, 0).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1, 0).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2, 2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2, 2).setBlocked(true);
                break;
        }
    }
}
