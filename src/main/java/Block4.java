/*
 * Moves a four-cell zigzag piece over the shared game-panel grid in two orientations: vertical
 * when orientation is 0, and horizontal for any other value. Each move erases only the cells the
 * piece leaves and paints only the cells it enters. The grid itself therefore holds the piece
 * between calls, and its cells must match the current x, y and orientation. The is-methods test
 * the same moves against the edges and blocked cells without changing anything, while the
 * go-methods test nothing. turnLeft checks and applies a rotation in one step, and preview paints
 * the shape into the preview grid.
 */
import java.awt.Color;

//Jetris Tetromino 4 Block

final class Block4 implements JetrisBlock
{
    
    /**
     * Anchor column x and row y. Cells are given as (row, column), the order getCell uses.
     * Orientation 0 covers (y,x), (y+1,x), (y+1,x+1) and (y+2,x+1). The other orientation covers
     * (y,x+1), (y,x+2), (y+1,x) and (y+1,x+1).
     */
    int x, y;
    /**
     * The default branches handle every value except 0, and turnLeft only ever stores 0 or 1.
     */
    byte orientation;
    Color color;
    
    /**
     * Sets colour, orientation and starting anchor but paints nothing on the grid.
     */
    Block4()
    {
        if ( Jetris.getMenuBar().getMultiColorCheckBox().isSelected() )
            color = Color.green;
        else
            color = Color.orange;
        
        // Math.random() lies in [0, 1), so rounding gives 0 below 0.5 and 1 from 0.5 up, which
        // makes the two orientations roughly equally likely.
        orientation = (byte) Math.round( Math.random() * 1 );

        // With 10 columns, orientation 0 starts at x=4, y=1 and covers columns 4-5 and rows 1-3.
        // Orientation 1 starts at x=3, y=2 and covers columns 3-5 and rows 2-3. In both cases the
        // lowest cells are in row 3 and the rightmost in column 5.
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
     * Drops one row by unblocking the top cell of each column the piece uses and painting a new
     * cell under each column's bottom. The two shared middle cells are left as they are. There is
     * no floor or collision test here; isDown makes that test for the same shape.
     */
    public void goDown()
    {
        switch (orientation)
        {
            case 0:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(false);
                
                //  Drawing
                y++;
                // After y++ the offsets refer to the new anchor, so (y+1, x) is the old (y+2, x),
                // the cell just under column x.
                Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setBlocked(true);
                break;
            default:
                //  Clean up
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
                Jetris.getGamePanel().getCell(y, x + 2).setBlocked(false);
                
                //  Drawing
                y++;
                // (y, x+2) under the new anchor is the old (y+1, x+2), just below the lone top-row
                // cell of column x+2.
                Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(true);
                Jetris.getGamePanel().getCell(y, x + 2).setColor(color);
                Jetris.getGamePanel().getCell(y, x + 2).setBlocked(true);
                break;
        }
    }
    
    /**
     * Shifts one column left by unblocking the rightmost cell of each row and painting a cell
     * beyond the leftmost cell of each row. isLeft is the matching test.
     */
    public void goLeft()
    {
        switch (orientation)
        {
            case 0:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setBlocked(false);
                
                //  Drawing
                x--;
                Jetris.getGamePanel().getCell(y, x).setColor(color);
                Jetris.getGamePanel().getCell(y, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setBlocked(true);
                break;
            default:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x + 2).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(false);
                
                //  Drawing
                x--;
                Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(true);
                break;
        }        
    }
    
    /**
     * Shifts one column right: the leftmost cell of each row is unblocked and a cell past the
     * rightmost is painted. It tests nothing itself; isRight covers that.
     */
    public void goRight()
    {
        switch (orientation)
        {
            case 0:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setBlocked(false);
                
                //  Drawing
                x++;
                Jetris.getGamePanel().getCell(y, x).setColor(color);
                Jetris.getGamePanel().getCell(y, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setBlocked(true);
                break;
            default:
                //  Clean up
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 1, x).setBlocked(false);
                
                //  Drawing
                x++;
                Jetris.getGamePanel().getCell(y, x + 2).setColor(color);
                Jetris.getGamePanel().getCell(y, x + 2).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(true);
                break;
        }        
    }
    
    /**
     * Rotates in place around a fixed anchor. The two cells both layouts share, (y+1,x) and
     * (y+1,x+1), stay painted, while two cells are cleared and two are painted. A target off the
     * board or already blocked breaks out early and leaves the cells and orientation unchanged, so
     * a refused turn has no visible effect.
     */
    public void turnLeft()
    {        
        switch (orientation)
        {
            // The horizontal layout reaches column x+2, so x >= cols-2 would put it at or past
            // cols; with 10 columns, x=8 is refused. The two cells it must fill are (y,x+1) and
            // (y,x+2).
            case 0:
                //  Limit to check
                if (x >= (Jetris.getGamePanel().getCols() - 2) )
                    break;
                //  Blocks to check
                else if ( Jetris.getGamePanel().getCell(y, x + 1).isBlocked() || Jetris.getGamePanel().getCell(y, x + 2).isBlocked() )
                    break;
                
                //  Clean up
                Jetris.getGamePanel().getCell(y, x).setBlocked(false);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setBlocked(false);
                
                //  Drawing
                Jetris.getGamePanel().getCell(y, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(true);
                Jetris.getGamePanel().getCell(y, x + 2).setColor(color);
                Jetris.getGamePanel().getCell(y, x + 2).setBlocked(true);
                
                // Set only after the grid update, because the cells above were chosen by the old
                // orientation.
                orientation = 1;
                break;
            // The vertical layout reaches row y+2, so y >= rows-2 is refused; with 20 rows, y=18
            // would need row 20. It must fill (y,x) and (y+2,x+1).
            default:
                //  Limit to check
                if ( y >= (Jetris.getGamePanel().getRows() - 2) )
                    break;
                //  Blocks to check
                else if ( Jetris.getGamePanel().getCell(y, x).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x + 1).isBlocked() )
                    break;
                
                //  Clean up
                Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
                Jetris.getGamePanel().getCell(y, x + 2).setBlocked(false);
                
                //  Drawing
                Jetris.getGamePanel().getCell(y, x).setColor(color);
                Jetris.getGamePanel().getCell(y, x).setBlocked(true);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setColor(color);
                Jetris.getGamePanel().getCell(y + 2, x + 1).setBlocked(true);
                
                orientation = 0;
                break;
        }
    }
    
    /**
     * Returns true when the piece cannot fall, either because its lowest row is already row rows-1
     * or because a blocked cell sits under the bottom of some column.
     */
    public boolean isDown()
    {
        switch (orientation)
        {
            case 0:
                // The row test comes first, so short-circuit || never reaches getCell(y+3, ...) on
                // the last row. With 20 rows, y=17 gives y+2=19 and returns true at once.
                if( (y + 2) == (Jetris.getGamePanel().getRows() - 1) || Jetris.getGamePanel().getCell(y + 2, x).isBlocked() || Jetris.getGamePanel().getCell(y + 3, x + 1).isBlocked() )
                    return true;
                break;
            default:
                if( (y + 1) == (Jetris.getGamePanel().getRows() - 1) || Jetris.getGamePanel().getCell(y + 2, x).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x + 1).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x + 2).isBlocked() )
                    return true;
                break;
        }
        return false;
    }
    
    /**
     * x == 0 is tested first, so getCell never receives column -1.
     */
    public boolean isLeft()
    {
        switch (orientation)
        {
            case 0:
                if( x == 0 || Jetris.getGamePanel().getCell(y, x - 1).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x - 1).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x).isBlocked() )
                    return true;
                break;
            default:
                // In this layout the top row starts at x+1, so its free neighbour on the left is
                // (y, x) itself.
                if( x == 0 || Jetris.getGamePanel().getCell(y, x).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x - 1).isBlocked() )
                    return true;
                break;
        }
        return false;
    }
    
    /**
     * Mirrors isLeft: true at the right edge or when any row's right neighbour is blocked.
     */
    public boolean isRight()
    {
        switch (orientation)
        {
            case 0:
                // The rightmost column here is x+1, so the edge test stops evaluation before x+2
                // could fall outside the grid.
                if( (x + 1) == (Jetris.getGamePanel().getCols() - 1) || Jetris.getGamePanel().getCell(y, x + 1).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x + 2).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x + 2).isBlocked() )
                    return true;
                break;
            default:
                // The top row ends at x+2 and the bottom row at x+1, so the neighbours to test are
                // x+3 and x+2.
                if( (x + 2) == (Jetris.getGamePanel().getCols() - 1) || Jetris.getGamePanel().getCell(y, x + 3).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x + 2).isBlocked() )
                    return true;
                break;
        }
        return false;
    }

    /**
     * Both layouts have a cell in row y, so the anchor row is the top.
     */
    public int getTop()
    { return y; }

    /**
     * The vertical layout spans three rows and the horizontal one spans two.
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
     * Paints the current orientation at fixed spots inside rows and columns 0-2 of the preview
     * grid, ignoring x and y. It only sets cells and does not clear an earlier preview.
     */
    public void preview()
    {
        switch (orientation)
        {
            case 0:
                Jetris.getPreviewWindow().getPreview().getCell(0, 1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(0, 1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1, 2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1, 2).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2, 2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2, 2).setBlocked(true);
                break;
            default:
                Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1, 2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1, 2).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2, 0).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2, 0).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
                break;
        }
    }
}
