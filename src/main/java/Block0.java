/*
 * Represents the square piece, which always covers the four game-panel cells (y, x), (y, x+1),
 * (y+1, x) and (y+1, x+1), with y as the top row and x as the left column. Each move clears the
 * row or column the square leaves, shifts x or y by one, then colors and blocks the row or column
 * it enters. The shared middle cells stay blocked throughout. The isDown, isLeft and isRight
 * checks report walls or blocked neighbours and must be asked before a move, because the move
 * methods write cells without checking. turnLeft does nothing, since rotating a square leaves it
 * unchanged.
 */
import java.awt.Color;

/**
 * A square block.
 */
final class Block0 implements JetrisBlock {

	/**
	 * The x coordinate.
	 */
	int x;
					
	/**
	 * The y coordinate.
	 */
	int y;
						
	/**
	 * The color.
	 */
	Color color;
	
	/**
	 * Constructor.
	 */
	Block0() {
		// Blue when the multi-color option is checked, orange otherwise.
		if (Jetris.getMenuBar().getMultiColorCheckBox().isSelected()) 
			color = Color.BLUE;
		else
			color = Color.ORANGE;
		// Starts centred: with 10 columns, x = 10 / 2 - 1 = 4, so the square covers columns 4 and
		// 5 and rows 2 and 3.
		x = Jetris.getGamePanel().getCols() / 2 - 1;
		y = 2;
	}

    /*
     * @see JetrisBlock#goDown()
     */
    public void goDown() {
    	// clear
    	Jetris.getGamePanel().getCell(y, x).setBlocked(false);
		Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
		// set block
		y++;
		// After y++ only the new bottom row needs filling; for example, at y = 2 row 2 is cleared,
		// y becomes 3 and row 4 is set, so rows 3 and 4 are covered.
		Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
		Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
		Jetris.getGamePanel().getCell(y + 1, x + 1).setColor(color);
		Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(true);
    }

    /*
     * @see JetrisBlock#goLeft()
     */
	public void goLeft() {
  		// clear
		Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
		// Frees the old right column x + 1, then fills the new left column x after the decrement.
		Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(false);
		// set block
		x--;
		Jetris.getGamePanel().getCell(y, x).setColor(color);
		Jetris.getGamePanel().getCell(y, x).setBlocked(true);
		Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
		Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
	}
    
	/*
     * @see JetrisBlock#goRight()
     */
	public void goRight() {
		// clear
		Jetris.getGamePanel().getCell(y, x).setBlocked(false);
		Jetris.getGamePanel().getCell(y + 1, x).setBlocked(false);
		// set block
		x++;
		// Frees the old left column, then fills the new right column x + 1 after the increment.
		Jetris.getGamePanel().getCell(y, x + 1).setColor(color);
		Jetris.getGamePanel().getCell(y, x + 1).setBlocked(true);
		Jetris.getGamePanel().getCell(y + 1, x + 1).setColor(color);
		Jetris.getGamePanel().getCell(y + 1, x + 1).setBlocked(true);
	}
	
	/*
     * @see JetrisBlock#turnLeft()
     */
    public void turnLeft() {}

    /*
	 * @see JetrisBlock#isDown()
	 */
	public boolean isDown() {
		// Resting test: with 20 rows the bottom row index is 19, so the square rests at y = 18;
		// otherwise it rests when either cell in row y + 2 below it is blocked.
		return (
			(y + 1) == Jetris.getGamePanel().getRows() - 1 ||
			Jetris.getGamePanel().getCell(y + 2, x).isBlocked() ||
			Jetris.getGamePanel().getCell(y + 2, x + 1).isBlocked()
		); 
	}
    
    /*
	 * @see JetrisBlock#isLeft()
	 */
	public boolean isLeft() {
		// The x == 0 check short-circuits, so column x - 1 is never read when the square is at the
		// left wall.
		return (
			x == 0 || 
			Jetris.getGamePanel().getCell(y, x - 1).isBlocked() || 
			Jetris.getGamePanel().getCell(y + 1, x - 1).isBlocked()
		); 
	}
	
	/*
	 * @see JetrisBlock#isRight()
	 */
	public boolean isRight() {
		// The right column x + 1 reaching cols - 1 short-circuits, so column x + 2 is not read
		// past the right wall.
		return (
			(x + 1) == Jetris.getGamePanel().getCols() - 1 || 
			Jetris.getGamePanel().getCell(y, x + 2).isBlocked() || 
			Jetris.getGamePanel().getCell(y + 1, x + 2).isBlocked()
		); 
	}
	
	/*
     * @see JetrisBlock#getTop()
     */
    public int getTop() {
    	return y;
    }
    
    /*
     * @see JetrisBlock#getBottom()
     */
    public int getBottom() {
    	return y + 1;
    }
    
    /*
     * @see JetrisBlock#preview()
     */
    public void preview() {
    	// The preview always draws the square at rows 1 to 2 and columns 1 to 2 of the preview
    	// grid, independent of x and y.
    	Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
	    Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
	    Jetris.getPreviewWindow().getPreview().getCell(1, 2).setColor(color);
	    Jetris.getPreviewWindow().getPreview().getCell(1, 2).setBlocked(true);
	    Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
	    Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
	    Jetris.getPreviewWindow().getPreview().getCell(2, 2).setColor(color);
	    Jetris.getPreviewWindow().getPreview().getCell(2, 2).setBlocked(true);
    }	
    
}
