/*
 * Implements one four-cell piece of a falling-block game that draws itself straight into the
 * shared game panel grid reached through Jetris.getGamePanel(). Its x,y fields are the top-left
 * corner of its bounding box, and orientation picks one of four footprints. goDown, goLeft and
 * goRight shift the piece by clearing only the cells it leaves and blocking only the cells it
 * enters, and they do no collision testing of their own. isDown, isLeft and isRight report whether
 * the next row or column is a wall or already blocked, while turnLeft cycles orientation 0, 1, 2,
 * 3 and back, checking its own target cells first. getTop, getBottom and preview let other code
 * read the rows the piece spans and draw it in the preview grid.
 */
import java.awt.Color;

/** Defines a Block2 block. ( ⬒ ) ( ◺ ) (  ⊢ )  (  ⊤ ) **/
final class Block2 implements JetrisBlock {

    /**
     * Leftmost column of the bounding box; every footprint has a cell in column x, and the wall
     * tests compare x, x+1 or x+2 against the column count.
     */
    int x;           // x position of the block
    /**
     * Top row of the bounding box; every footprint has a cell in row y, which is why getTop
     * returns it unchanged. Rows grow downward, so goDown adds one.
     */
    int y;           // y position of the block
    /**
     * Holds 0 to 3. Occupied cells as (row, col) offsets from (y, x): 0 is
     * (0,0),(1,0),(2,0),(2,1); 1 is (0,2),(1,0),(1,1),(1,2); 2 is (0,0),(0,1),(1,1),(2,1); 3 is
     * (0,0),(0,1),(0,2),(1,0). Every switch below relies on this table, and each default branch
     * handles 3.
     */
    byte orientation; // orientation of the block
    /**
     * Written into each cell the piece enters before that cell is marked blocked; cells it leaves
     * are only unblocked and keep their old color.
     */
    Color color = Color.orange; // color of the block

    /** Randomly determines the orientation of the new Block2 and places it at the top of the board.
     Block stored as members x,y plus orientation constant. **/
    Block2(){
        // Math.random()*3 lies in [0,3), and rounding sends [0,0.5) to 0, [0.5,1.5) to 1,
        // [1.5,2.5) to 2 and [2.5,3) to 3, so orientations 1 and 2 each come up twice as often as
        // 0 and 3.
        orientation    = (byte) Math.round(Math.random()*3);
        // Spawns so the piece's lowest row is row 3 either way. With 10 columns, orientations 0
        // and 2 (three rows tall, two wide) get x=4, y=1, covering columns 4-5 and rows 1-3; 1 and
        // 3 (two rows, three wide) get x=3, y=2, covering columns 3-5 and rows 2-3. Only the
        // fields are set here; no board cell is written.
        switch (orientation) {
            case 0:
            case 2:
                x = Jetris.getGamePanel().getCols()/2-1;
                y = 1;
                break;
            default:
                x = Jetris.getGamePanel().getCols() / 2 - 2;
                y = 2;
        }
    }

    /** Moves a block down. **/
    @Override
    public void goDown() {
        // Each branch clears the cells the piece leaves, increments y, then blocks the new lowest
        // cells, leaving shared cells untouched. For orientation 0 at y=5 the piece covers rows
        // 5-7: it frees (5,x) and (7,x+1), and after y becomes 6 it fills (8,x) and (8,x+1), while
        // (6,x) and (7,x) stay blocked. No bounds or occupancy test is made here; isDown holds
        // those tests.
        switch (orientation) {
            case 0: // ( ⬒ )
                Jetris.getGamePanel().getCell(y,x).setBlocked(false);
                Jetris.getGamePanel().getCell(y+2,x+1).setBlocked(false);
                // y has to change between clearing and filling, because the fill offsets below are
                // taken from the new top row.
                y = y +1;
                Jetris.getGamePanel().getCell(y+2,x).setColor(color);
                Jetris.getGamePanel().getCell(y+2,x).setBlocked(true);
                Jetris.getGamePanel().getCell(y+2,x+1).setColor(color);
                Jetris.getGamePanel().getCell(y+2,x+1).setBlocked(true);
                break;
            case 1: // (  ⊢ )
                // The old bar row and the lone top cell are freed; after the step the old bar end
                // (y+1,x+2) becomes the new top cell, so only the new bar row is filled.
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(false);
                Jetris.getGamePanel().getCell(y+1,x+1).setBlocked(false);
                Jetris.getGamePanel().getCell(y,x+2).setBlocked(false);
                y = y +1;
                Jetris.getGamePanel().getCell(y+1,x).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(true);
                Jetris.getGamePanel().getCell(y+1,x+1).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x+1).setBlocked(true);
                Jetris.getGamePanel().getCell(y+1,x+2).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x+2).setBlocked(true);
                break;
            case 2: // ( ◺ )
                // Only the top pair is freed; column x+1 carries over except for one new cell at
                // its foot, and the top-left cell moves down one row.
                Jetris.getGamePanel().getCell(y,x).setBlocked(false);
                Jetris.getGamePanel().getCell(y,x+1).setBlocked(false);
                y = y +1;
                Jetris.getGamePanel().getCell(y,x).setColor(color);
                Jetris.getGamePanel().getCell(y,x).setBlocked(true);
                Jetris.getGamePanel().getCell(y+2,x+1).setColor(color);
                Jetris.getGamePanel().getCell(y+2,x+1).setBlocked(true);
                break;
            default: // (  ⊤ )
                // The old top row is freed; the old stem (y+1,x) becomes the new top-left cell, so
                // only the right two cells of the new top row and the new stem are filled.
                Jetris.getGamePanel().getCell(y,x).setBlocked(false);
                Jetris.getGamePanel().getCell(y,x+1).setBlocked(false);
                Jetris.getGamePanel().getCell(y,x+2).setBlocked(false);
                y = y +1;
                Jetris.getGamePanel().getCell(y+1,x).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(true);
                Jetris.getGamePanel().getCell(y,x+1).setColor(color);
                Jetris.getGamePanel().getCell(y,x+1).setBlocked(true);
                Jetris.getGamePanel().getCell(y,x+2).setColor(color);
                Jetris.getGamePanel().getCell(y,x+2).setBlocked(true);
        }
    }

    /** Shifts the block one column to the left. **/
    @Override
    public void goLeft() {
        // Same pattern as goDown with x decremented. For orientation 0 at x=4 the piece moves from
        // columns 4-5 to 3-4: it frees (y,4), (y+1,4) and (y+2,5), fills all three rows of column
        // 3, and (y+2,4) stays blocked as the new foot. Walls and blocking are tested by isLeft,
        // not here.
        switch (orientation) {
            case 0: // ( ⬒ )
                Jetris.getGamePanel().getCell(y,x).setBlocked(false);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(false);
                Jetris.getGamePanel().getCell(y+2,x+1).setBlocked(false);
                x = x -1;
                Jetris.getGamePanel().getCell(y,x).setColor(color);
                Jetris.getGamePanel().getCell(y,x).setBlocked(true);
                Jetris.getGamePanel().getCell(y+1,x).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(true);
                Jetris.getGamePanel().getCell(y+2,x).setColor(color);
                Jetris.getGamePanel().getCell(y+2,x).setBlocked(true);
                break;
            case 1: // (  ⊢ )
                Jetris.getGamePanel().getCell(y,x+2).setBlocked(false);
                Jetris.getGamePanel().getCell(y+1,x+2).setBlocked(false);
                x = x -1;
                Jetris.getGamePanel().getCell(y,x+2).setColor(color);
                Jetris.getGamePanel().getCell(y,x+2).setBlocked(true);
                Jetris.getGamePanel().getCell(y+1,x).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(true);
                break;
            case 2: // ( ◺ )
                Jetris.getGamePanel().getCell(y,x+1).setBlocked(false);
                Jetris.getGamePanel().getCell(y+1,x+1).setBlocked(false);
                Jetris.getGamePanel().getCell(y+2,x+1).setBlocked(false);
                x = x -1;
                Jetris.getGamePanel().getCell(y,x).setColor(color);
                Jetris.getGamePanel().getCell(y,x).setBlocked(true);
                Jetris.getGamePanel().getCell(y+1,x+1).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x+1).setBlocked(true);
                Jetris.getGamePanel().getCell(y+2,x+1).setColor(color);
                Jetris.getGamePanel().getCell(y+2,x+1).setBlocked(true);
                break;
            default: // (  ⊤ )
                Jetris.getGamePanel().getCell(y,x+2).setBlocked(false);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(false);
                x = x -1;
                Jetris.getGamePanel().getCell(y,x).setColor(color);
                Jetris.getGamePanel().getCell(y,x).setBlocked(true);
                Jetris.getGamePanel().getCell(y+1,x).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(true);
        }
    }

    /** Shifts the block one column to the right. **/
    @Override
    public void goRight() {
        // Mirror of goLeft with x incremented. For orientation 2 at x=4 the piece moves from
        // columns 4-5 to 5-6: it frees (y,4), (y+1,5) and (y+2,5), fills (y,6), (y+1,6) and
        // (y+2,6), and (y,5) stays as the new top-left cell.
        switch (orientation) {
            case 0: // ( ⬒ )
                Jetris.getGamePanel().getCell(y,x).setBlocked(false);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(false);
                Jetris.getGamePanel().getCell(y+2,x).setBlocked(false);
                x = x + 1;
                Jetris.getGamePanel().getCell(y,x).setColor(color);
                Jetris.getGamePanel().getCell(y,x).setBlocked(true);
                Jetris.getGamePanel().getCell(y+1,x).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(true);
                Jetris.getGamePanel().getCell(y+2,x+1).setColor(color);
                Jetris.getGamePanel().getCell(y+2,x+1).setBlocked(true);
                break;
            case 1: // (  ⊢ )
                Jetris.getGamePanel().getCell(y,x+2).setBlocked(false);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(false);
                x = x + 1;
                Jetris.getGamePanel().getCell(y,x+2).setColor(color);
                Jetris.getGamePanel().getCell(y,x+2).setBlocked(true);
                Jetris.getGamePanel().getCell(y+1,x+2).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x+2).setBlocked(true);
                break;
            case 2: // ( ◺ )
                Jetris.getGamePanel().getCell(y,x).setBlocked(false);
                Jetris.getGamePanel().getCell(y+1,x+1).setBlocked(false);
                Jetris.getGamePanel().getCell(y+2,x+1).setBlocked(false);
                x = x + 1;
                Jetris.getGamePanel().getCell(y,x+1).setColor(color);
                Jetris.getGamePanel().getCell(y,x+1).setBlocked(true);
                Jetris.getGamePanel().getCell(y+1,x+1).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x+1).setBlocked(true);
                Jetris.getGamePanel().getCell(y+2,x+1).setColor(color);
                Jetris.getGamePanel().getCell(y+2,x+1).setBlocked(true);
                break;
            default: // (  ⊤ )
                Jetris.getGamePanel().getCell(y,x).setBlocked(false);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(false);
                x = x + 1;
                Jetris.getGamePanel().getCell(y,x+2).setColor(color);
                Jetris.getGamePanel().getCell(y,x+2).setBlocked(true);
                Jetris.getGamePanel().getCell(y+1,x).setColor(color);
                Jetris.getGamePanel().getCell(y+1,x).setBlocked(true);
        }
    }

    /** Turns this block to the counterclockwise position if not blocked. **/
    @Override
    public void turnLeft() {
        // Each branch tests the two cells the new footprint adds, plus a board bound in three
        // branches. Only when the test passes does it free two cells, adjust x and y, fill two
        // cells and store the next orientation. If the test fails, nothing changes.
        switch (orientation) {
            case 0: // ( ⬒ ) -> (  ⊢ )
                // From 0 the bottom row cells (y+2,x) and (y+2,x+1) are kept as the left of the
                // new bar, and column x+2 gains rows y+1 and y+2. x < cols-2 keeps x+2 on the
                // board; with 10 columns x can be at most 7. The anchor moves down one row so the
                // new top cell is (y+1,x+2).
                if (x < Jetris.getGamePanel().getCols()-2 && !Jetris.getGamePanel().getCell(y+1,x+2).isBlocked()
                        && !Jetris.getGamePanel().getCell(y+2,x+2).isBlocked()) {
                    Jetris.getGamePanel().getCell(y,x).setBlocked(false);
                    Jetris.getGamePanel().getCell(y+1,x).setBlocked(false);
                    y = y + 1;
                    Jetris.getGamePanel().getCell(y,x+2).setColor(color);
                    Jetris.getGamePanel().getCell(y,x+2).setBlocked(true);
                    Jetris.getGamePanel().getCell(y+1,x+2).setColor(color);
                    Jetris.getGamePanel().getCell(y+1,x+2).setBlocked(true);
                    orientation = 1;
                }
                break;
            case 1: // (  ⊢ ) -> ( ◺ )
                // From 1 column x+2 is kept and extended up into row y-1, and the anchor becomes
                // (y-1, x+1), so the new top pair is (y-1,x+1),(y-1,x+2).
                if (!Jetris.getGamePanel().getCell(y-1,x+1).isBlocked()
                        && !Jetris.getGamePanel().getCell(y-1,x+2).isBlocked()) {
                    Jetris.getGamePanel().getCell(y+1,x).setBlocked(false);
                    Jetris.getGamePanel().getCell(y+1,x+1).setBlocked(false);
                    x = x + 1;
                    y = y - 1;
                    Jetris.getGamePanel().getCell(y,x).setColor(color);
                    Jetris.getGamePanel().getCell(y,x).setBlocked(true);
                    Jetris.getGamePanel().getCell(y,x+1).setColor(color);
                    Jetris.getGamePanel().getCell(y,x+1).setBlocked(true);
                    orientation = 2;
                }
                break;
            case 2: // ( ◺ ) -> (  ⊤ )
                // From 2 the top pair (y,x),(y,x+1) is kept and the anchor moves one column left,
                // adding (y,x-1) and the stem (y+1,x-1). x > 0 comes first so && stops before
                // column -1 is read.
                if (x > 0 && !Jetris.getGamePanel().getCell(y,x-1).isBlocked()
                        && !Jetris.getGamePanel().getCell(y+1,x-1).isBlocked()) {
                    Jetris.getGamePanel().getCell(y+1, x+1).setBlocked(false);
                    Jetris.getGamePanel().getCell(y+2, x+1).setBlocked(false);
                    x = x - 1;
                    Jetris.getGamePanel().getCell(y,x).setColor(color);
                    Jetris.getGamePanel().getCell(y,x).setBlocked(true);
                    Jetris.getGamePanel().getCell(y+1,x).setColor(color);
                    Jetris.getGamePanel().getCell(y+1,x).setBlocked(true);
                    orientation = 3;
                }
                break;
            default: // (  ⊤ ) -> ( ⬒ )
                // From 3 the anchor stays put: the top-left cell and stem are kept, the right two
                // top cells are freed, and row y+2 at x and x+1 is filled. y < rows-2 keeps row
                // y+2 on the board before it is read.
                if (y < Jetris.getGamePanel().getRows()-2 && !Jetris.getGamePanel().getCell(y+2,x).isBlocked()
                        && !Jetris.getGamePanel().getCell(y+2,x+1).isBlocked()) {
                    Jetris.getGamePanel().getCell(y, x+1).setBlocked(false);
                    Jetris.getGamePanel().getCell(y, x+2).setBlocked(false);
                    Jetris.getGamePanel().getCell(y+2,x).setColor(color);
                    Jetris.getGamePanel().getCell(y+2,x).setBlocked(true);
                    Jetris.getGamePanel().getCell(y+2,x+1).setColor(color);
                    Jetris.getGamePanel().getCell(y+2,x+1).setBlocked(true);
                    orientation = 0;
                }
        }
    }

    /** Returns true if in final position. y is the Block2's top row.
     *  Specifies conditions to  "Push down" (make cells Blocked in the next row) or not. **/
    @Override
    public boolean isDown() {
        // Each branch first tests whether the footprint's lowest row is the last board row, then
        // whether the cell just below the lowest cell of each column is blocked. The floor test
        // comes first so that, with 20 rows and orientation 0 at y=17, y+2 equals 19 and || stops
        // before getCell(20, x) is read.
        switch (orientation) {
            case 0: // ( ⬒ )
                return (y+2 == Jetris.getGamePanel().getRows()-1) // bottom row reached
                        || Jetris.getGamePanel().getCell(y+3,x).isBlocked() // r(last) + 1
                        || Jetris.getGamePanel().getCell(y+3,x+1).isBlocked();
            case 1: // (  ⊢ )
                return (y+1 == Jetris.getGamePanel().getRows()-1) // bottom row reached
                        || Jetris.getGamePanel().getCell(y+2,x).isBlocked() // r(last) + 1
                        || Jetris.getGamePanel().getCell(y+2,x+1).isBlocked()
                        || Jetris.getGamePanel().getCell(y+2,x+2).isBlocked();
            // Column x of this shape holds only its top cell, so its support is the cell at row
            // y+1 just under it.
            case 2: // ( ◺ )
                return (y+2 == Jetris.getGamePanel().getRows()-1) // bottom row reached
                        || Jetris.getGamePanel().getCell(y+1,x).isBlocked() // r(first) + 1
                        || Jetris.getGamePanel().getCell(y+3,x+1).isBlocked(); // r(last) + 1
            // Only the stem reaches row y+1; the two right cells of the top bar rest on row y+1
            // itself.
            default: // (  ⊤ )
                return (y+1 == Jetris.getGamePanel().getRows()-1) // bottom row reached
                        || Jetris.getGamePanel().getCell(y+2,x).isBlocked() // r(last) + 1
                        || Jetris.getGamePanel().getCell(y+1,x+1).isBlocked()
                        || Jetris.getGamePanel().getCell(y+1,x+2).isBlocked();
        }
    }

    /** Returns true if it hits a wall or a block on its leftmost column. Conditions to move or not to the left. **/
    @Override
    public boolean isLeft() {
        // Each branch tests column 0 first, so column x-1 is never read at the left wall, then the
        // cell left of the leftmost occupied cell in every row. These are exactly the cells goLeft
        // fills for the same orientation.
        switch (orientation) {
            case 0: // ( ⬒ ) 3 conditions, last row may be different
                return  x == 0  // c == 0
                || Jetris.getGamePanel().getCell(y,x-1).isBlocked() // r(first)
                || Jetris.getGamePanel().getCell(y+1,x-1).isBlocked()
                || Jetris.getGamePanel().getCell(y+2,x-1).isBlocked();
            case 1: // (  ⊢ ) 2 distinct conditions, each apply to 2 rows
                // Row y holds only column x+2, so its left neighbor is (y,x+1); the bar in row y+1
                // starts at column x.
                return  x == 0  // c == 0
                || Jetris.getGamePanel().getCell(y,x+1).isBlocked() // r(first)
                || Jetris.getGamePanel().getCell(y+1,x-1).isBlocked(); // r(last)
            case 2: //   ( ◺ ) 3 conditions, first row may be different
                // Rows y+1 and y+2 hold only column x+1, so their left neighbors lie in column x.
                return  x == 0  // c == 0
                || Jetris.getGamePanel().getCell(y,x-1).isBlocked() // r
                || Jetris.getGamePanel().getCell(y+1,x).isBlocked() // r+1
                || Jetris.getGamePanel().getCell(y+2,x).isBlocked(); // r+2
            default: //(  ⊤ ) 2 conditions. All but the checking row may be the same
                return  x == 0  // c == 0
                || Jetris.getGamePanel().getCell(y,x-1).isBlocked() // r  (first row)
                || Jetris.getGamePanel().getCell(y+1,x-1).isBlocked(); // r+1  (last row)
        }
    }

    /** Returns true if it hits a wall or a block on its rightmost column. **/
    @Override
    public boolean isRight() {
        // Mirrors isLeft: the rightmost footprint column is compared with cols-1 before any cell
        // to its right is read, then the cell right of the rightmost occupied cell in every row is
        // tested; these are the cells goRight fills.
        switch (orientation) {
            case 0: // ( ⬒ ) 3 conditions, last row may be other
                return  x+1 == Jetris.getGamePanel().getCols()-1 // right wall
                || Jetris.getGamePanel().getCell(y,x+1).isBlocked() // c+1 - first row
                || Jetris.getGamePanel().getCell(y+1,x+1).isBlocked()
                || Jetris.getGamePanel().getCell(y+2,x+2).isBlocked();
            case 1: // (  ⊢ ) 2 conditions. each in 2 distinct rows
                return  x+2 == Jetris.getGamePanel().getCols()-1 // right wall
                || Jetris.getGamePanel().getCell(y,x+3).isBlocked()
                || Jetris.getGamePanel().getCell(y+1,x+3).isBlocked();
            case 2: //   ( ◺ ) 3 conditions, first row may be other
                return  x+1 == Jetris.getGamePanel().getCols()-1 // right wall
                || Jetris.getGamePanel().getCell(y,x+2).isBlocked() // c+2
                || Jetris.getGamePanel().getCell(y+1,x+2).isBlocked()
                || Jetris.getGamePanel().getCell(y+2,x+2).isBlocked();
            default: //(  ⊤ ) 2 conditions. All but the checking row may be the same
                // The stem in row y+1 is at column x, so its right neighbor is (y+1,x+1) rather
                // than column x+3.
                return  x+2 == Jetris.getGamePanel().getCols()-1 // right wall
                || Jetris.getGamePanel().getCell(y,x+3).isBlocked() // first row
                || Jetris.getGamePanel().getCell(y+1,x+1).isBlocked();
        }
    }

    /**
     * Row y holds part of the piece in all four orientations, so the top row is y itself.
     */
    @Override
    public int getTop() {
        return y;
    }

    /**
     * Orientations 0 and 2 span three rows and 1 and 3 span two. A fresh piece with 10 columns
     * gives 3 both for orientation 0 at y=1 and for orientation 1 at y=2.
     */
    @Override
    public int getBottom() {
        switch(orientation){
            case 0:
            case 2:
                return y + 2;
            default:
                return y + 1;
        }
    }

    // Sets the preview to this Block.
    public void preview(){
        // Draws the current footprint into the preview grid within rows and columns 0-2, with its
        // lowest cells in row 2. It uses anchor (row 0, col 1) for orientations 0 and 2 and (row
        // 1, col 0) for 1 and 3, matching the table on orientation. It only sets its four cells
        // and clears none, so cells from an earlier preview are left as they were.
        switch(orientation){
            case 0:
                Jetris.getPreviewWindow().getPreview().getCell(0,1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(0,1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1,1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1,1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2,1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2,1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2,2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2,2).setBlocked(true);
                break;
            case 1:
                Jetris.getPreviewWindow().getPreview().getCell(2,0).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2,0).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2,1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2,1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2,2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2,2).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1,2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1,2).setBlocked(true);
                break;
            case 2:
                Jetris.getPreviewWindow().getPreview().getCell(0,2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(0,2).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1,2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1,2).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2,2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2,2).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(0,1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(0,1).setBlocked(true);
                break;
            default:
                Jetris.getPreviewWindow().getPreview().getCell(1,0).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1,0).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1,1).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1,1).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(1,2).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(1,2).setBlocked(true);
                Jetris.getPreviewWindow().getPreview().getCell(2,0).setColor(color);
                Jetris.getPreviewWindow().getPreview().getCell(2,0).setBlocked(true);
        }
    }
}
