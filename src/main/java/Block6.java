/*
 * Models one T piece on the game panel's cell grid: it keeps the piece's top-left position and one
 * of four orientations, and draws itself only by setting the blocked and color flags of the shared
 * panel cells. Each move method clears the cells the piece leaves, shifts x or y, then marks the
 * cells it newly covers, leaving the cells it keeps untouched. The move methods test nothing. The
 * matching isDown, isLeft and isRight probe exactly those newly covered cells plus the grid edge,
 * and so report whether a move fits. turnLeft tests and rotates in one step, and preview draws the
 * same shape on the separate preview grid.
 */
import java.awt.Color;

//It's a T shape
final class Block6 implements JetrisBlock {
	/**
	 * Top-left corner of the piece's bounding box: 3 columns by 2 rows in orientations 0 and 2,
	 * and 2 columns by 3 rows in orientations 1 and 3.
	 */
	int x, y;
	/**
	 * 0 is a row of three with the stem below its middle, 1 a column of three with the stem right,
	 * 2 the stem above a row of three, 3 a column of three at x+1 with the stem left; every method
	 * switches on it and handles only 0 to 3.
	 */
	byte orientation;
	Color color;

	/**
	 * Only sets the fields; no grid cell is marked here, so the piece appears on the panel once a
	 * move method marks cells.
	 */
	Block6() {
		if (Jetris.getMenuBar().getMultiColorCheckBox().isSelected())
			color = Color.magenta;
		else
			color = Color.orange;
		//Random orientation
		orientation = (byte) (Math.round(Math.random() * 3));
		// Math.round maps random()*3 in [0,3) onto 0 to 3, with below 0.5 giving 0 and 2.5 or more
		// giving 3. Flat shapes start with x = cols/2 - 2 (10 columns give x=3, covering columns 3
		// to 5), and upright shapes start with x = cols/2 - 1 (x=4, columns 4 and 5).
		switch (orientation) {
			case 0 :
			case 2 :
				//First row
				x = Jetris.getGamePanel().getCols() / 2 - 2;
				y = 2;
				break;
			case 1 :
			case 3 :
				//First row
				x = Jetris.getGamePanel().getCols() / 2 - 1;
				y = 1;
				break;
		}
	}

	/**
	 * Moves the piece one row down. The caller needs isDown to be false first, since no cell is
	 * tested here.
	 */
	public void goDown() {
		switch (orientation) {
			// The old stem cell (y+1,x+1) becomes the new middle of the top row, so it stays
			// blocked and only three cells are cleared and three are set.
			case 0 :
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(false);
				Jetris.getGamePanel().getCell(y, x +2).setBlocked(false);
				// Cells are cleared with the old y and marked with the new y, so this increment
				// must sit between the two groups.
				y++;
				Jetris.getGamePanel().getCell(y, x).setColor(color);
				Jetris.getGamePanel().getCell(y, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(true);
				Jetris.getGamePanel().getCell(y, x +2).setColor(color);
				Jetris.getGamePanel().getCell(y, x +2).setBlocked(true);
				break;
			// Only the top cell and the stem leave; the column's lower two cells are reused as its
			// new upper two.
			case 1 :
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(false);
				y++;
				Jetris.getGamePanel().getCell(y +2, x).setColor(color);
				Jetris.getGamePanel().getCell(y +2, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(true);
				break;
			// The old middle bottom cell (y+1,x+1) is reused as the new stem at (y,x+1) after the
			// increment.
			case 2 :
				Jetris.getGamePanel().getCell(y +1, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(false);
				Jetris.getGamePanel().getCell(y +1, x +2).setBlocked(false);
				y++;
				Jetris.getGamePanel().getCell(y +1, x).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x +2).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x +2).setBlocked(true);
				break;
			// Column at x+1 with the stem at (y+1,x): the top column cell and the stem are
			// cleared, then the new stem and the new column bottom are marked.
			case 3 :
				Jetris.getGamePanel().getCell(y +1, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(false);
				y++;
				Jetris.getGamePanel().getCell(y +1, x).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y +2, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y +2, x +1).setBlocked(true);
				break;
		}
	}

	/**
	 * Moves one column left, clearing the rightmost cell of each row and marking the new leftmost
	 * ones; isLeft tests exactly the cells marked here.
	 */
	public void goLeft() {
		switch (orientation) {
			// Row cells (y,x) and (y,x+1) shift into (y,x+1) and (y,x+2) without change, so only
			// the right end and the stem are cleared.
			case 0 :
				Jetris.getGamePanel().getCell(y, x +2).setBlocked(false);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(false);
				x--;
				Jetris.getGamePanel().getCell(y, x).setColor(color);
				Jetris.getGamePanel().getCell(y, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(true);
				break;
			// The whole column moves, and the old column's middle (y+1,x) is kept as the new stem
			// at (y+1,x+1) after the decrement.
			case 1 :
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(false);
				Jetris.getGamePanel().getCell(y +2, x).setBlocked(false);
				x--;
				Jetris.getGamePanel().getCell(y, x).setColor(color);
				Jetris.getGamePanel().getCell(y, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y +2, x).setColor(color);
				Jetris.getGamePanel().getCell(y +2, x).setBlocked(true);
				break;
			// Clears the stem and the bottom right end, then marks the new bottom left end and the
			// new stem at (y,x+1).
			case 2 :
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(false);
				Jetris.getGamePanel().getCell(y +1, x +2).setBlocked(false);
				x--;
				Jetris.getGamePanel().getCell(y +1, x).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(true);
				break;
			// All three column cells move left, and the old stem at (y+1,x) is kept as the new
			// column's middle.
			case 3 :
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(false);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(false);
				Jetris.getGamePanel().getCell(y +2, x +1).setBlocked(false);
				x--;
				Jetris.getGamePanel().getCell(y, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y +2, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y +2, x +1).setBlocked(true);
				break;
		}
	}

	/**
	 * Mirror of goLeft: clears the leftmost cell of each row and marks the new rightmost ones,
	 * which isRight tests beforehand.
	 */
	public void goRight() {
		switch (orientation) {
			case 0 :
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(false);
				x++;
				Jetris.getGamePanel().getCell(y, x +2).setColor(color);
				Jetris.getGamePanel().getCell(y, x +2).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(true);
				break;
			// The old stem at (y+1,x+1) is kept as the new column's middle, so the column's middle
			// cell is the only one of the old column left blocked.
			case 1 :
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y +1, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y +2, x).setBlocked(false);
				x++;
				Jetris.getGamePanel().getCell(y, x).setColor(color);
				Jetris.getGamePanel().getCell(y, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(true);
				Jetris.getGamePanel().getCell(y +2, x).setColor(color);
				Jetris.getGamePanel().getCell(y +2, x).setBlocked(true);
				break;
			case 2 :
				Jetris.getGamePanel().getCell(y +1, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(false);
				x++;
				Jetris.getGamePanel().getCell(y, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x +2).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x +2).setBlocked(true);
				break;
			case 3 :
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(false);
				Jetris.getGamePanel().getCell(y +1, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y +2, x +1).setBlocked(false);
				x++;
				Jetris.getGamePanel().getCell(y, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y, x +1).setBlocked(true);
				Jetris.getGamePanel().getCell(y +1, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y +1, x +1).setBlocked(true);
				Jetris.getGamePanel().getCell(y +2, x +1).setColor(color);
				Jetris.getGamePanel().getCell(y +2, x +1).setBlocked(true);
				break;
		}
	}

	/**
	 * Steps 0 to 1 to 2 to 3 to 0, each time clearing one cell and marking one, while the middle
	 * cell of the three stays put. The x,y shifts are (+1,-1), (-1,0), (0,0) and (0,+1), so four
	 * turns bring x and y back to their start. Any guard that fails leaves both the piece and the
	 * orientation unchanged.
	 */
	public void turnLeft() {
		switch (orientation) {
			// Row to column: the left end (y,x) is swapped for the cell above the middle,
			// (y-1,x+1), and the new top-left becomes (x+1,y-1).
			case 0 :
				if (!Jetris.getGamePanel().getCell(y -1, x +1).isBlocked()) {
					Jetris.getGamePanel().getCell(y, x).setBlocked(false);
					x++;
					y--;
					Jetris.getGamePanel().getCell(y, x).setColor(color);
					Jetris.getGamePanel().getCell(y, x).setBlocked(true);
					orientation = 1;
				}
				break;
			case 1:
				// The stem moves to column x-1, so x must be at least 1 before that cell is read.
				if (x > 0) {
					if (!Jetris.getGamePanel().getCell(y +1, x -1).isBlocked()) {
						Jetris.getGamePanel().getCell(y +2, x).setBlocked(false);
						x--;
						Jetris.getGamePanel().getCell(y +1, x).setColor(color);
						Jetris.getGamePanel().getCell(y +1, x).setBlocked(true);
						orientation = 2;
					}
				}
				break;
			case 2 :
				// The new stem lands at row y+2, so y must be at most rows-2 for that row to be
				// inside the grid.
				if (y < Jetris.getGamePanel().getRows() -2) {
					if (!Jetris.getGamePanel().getCell(y +2, x +1).isBlocked()) {
						Jetris.getGamePanel().getCell(y +1, x +2).setBlocked(false);
						Jetris.getGamePanel().getCell(y +2, x +1).setColor(color);
						Jetris.getGamePanel().getCell(y +2, x +1).setBlocked(true);
						orientation = 3;
					}
				}
				break;
			case 3:
				// The rotated piece covers columns x to x+2, so x must be at most cols-3.
				if (x < Jetris.getGamePanel().getCols() -2) {
					if (!Jetris.getGamePanel().getCell(y +1, x +2).isBlocked()) {
						Jetris.getGamePanel().getCell(y, x +1).setBlocked(false);
						y++;
						Jetris.getGamePanel().getCell(y, x +2).setColor(color);
						Jetris.getGamePanel().getCell(y, x +2).setBlocked(true);
						orientation = 0;
					}
				}
				break;
		}
	}

	/**
	 * True when the piece cannot fall: its bottom is on the last row (rows-1) or a cell directly
	 * below the lowest cell of any of its columns is blocked.
	 */
	public boolean isDown() {
		switch (orientation) {
			case 0 :
				// The edge test comes first so that, through ||, the cells below the grid are
				// never read once the bottom has reached row rows-1.
				if (
					y +1 == Jetris.getGamePanel().getRows() -1
						|| Jetris.getGamePanel().getCell(y +1, x).isBlocked()
						|| Jetris.getGamePanel().getCell(y +2, x +1).isBlocked()
						|| Jetris.getGamePanel().getCell(y +1, x +2).isBlocked())
					return true;
				else
					return false;
			// Column bottom is (y+2,x) and the stem is at (y+1,x+1), so the cells probed are
			// (y+3,x) and (y+2,x+1).
			case 1 :
				if (
					y +2 == Jetris.getGamePanel().getRows() -1
						|| Jetris.getGamePanel().getCell(y +3, x).isBlocked()
						|| Jetris.getGamePanel().getCell(y +2, x +1).isBlocked())
					return true;
				else
					return false;
			case 2 :
				if (
					y +1 == Jetris.getGamePanel().getRows() -1
						|| Jetris.getGamePanel().getCell(y +2, x).isBlocked()
						|| Jetris.getGamePanel().getCell(y +2, x +1).isBlocked()
						|| Jetris.getGamePanel().getCell(y +2, x +2).isBlocked())
					return true;
				else
					return false;
			case 3 :
				if (
					y +2 == Jetris.getGamePanel().getRows() -1
						|| Jetris.getGamePanel().getCell(y +2, x).isBlocked()
						|| Jetris.getGamePanel().getCell(y +3, x +1).isBlocked())
					return true;
				else
					return false;
		}
		// Reached only for an orientation outside 0 to 3, which then counts as blocked.
		return true;
	}

	/**
	 * True when the piece cannot move left: x is 0, or the cell left of the leftmost cell in any
	 * row is blocked. The x==0 test short-circuits the reads at column x-1.
	 */
	public boolean isLeft() {
		switch (orientation) {
			case 0 :
				if (
					x == 0
						|| Jetris.getGamePanel().getCell(y, x -1).isBlocked()
						|| Jetris.getGamePanel().getCell(y +1, x).isBlocked())
					return true;
				else
					return false;
			case 1 :
				if (
					x == 0
						|| Jetris.getGamePanel().getCell(y, x -1).isBlocked()
						|| Jetris.getGamePanel().getCell(y +1, x -1).isBlocked()
						|| Jetris.getGamePanel().getCell(y +2, x -1).isBlocked())
					return true;
				else
					return false;
			case 2 :
				if (
					x == 0
						|| Jetris.getGamePanel().getCell(y, x).isBlocked()
						|| Jetris.getGamePanel().getCell(y +1, x -1).isBlocked())
					return true;
				else
					return false;
			case 3 :
				if (
					x == 0
						|| Jetris.getGamePanel().getCell(y, x).isBlocked()
						|| Jetris.getGamePanel().getCell(y +1, x -1).isBlocked()
						|| Jetris.getGamePanel().getCell(y +2, x).isBlocked())
					return true;
				else
					return false;
		}
		return true;
	}

	/**
	 * True when the piece cannot move right: its right edge is column cols-1, or the cell right of
	 * the rightmost cell in any row is blocked.
	 */
	public boolean isRight() {
		switch (orientation) {
			case 0 :
				if (
					x +2 == Jetris.getGamePanel().getCols() -1
						|| Jetris.getGamePanel().getCell(y, x +3).isBlocked()
						|| Jetris.getGamePanel().getCell(y +1, x +2).isBlocked())
					return true;
				else
					return false;
			// In orientations 1 and 3 the right edge is x+1, so with 10 columns the piece stops at
			// x=8.
			case 1 :
				if (
					x +1 == Jetris.getGamePanel().getCols() -1
						|| Jetris.getGamePanel().getCell(y, x +1).isBlocked()
						|| Jetris.getGamePanel().getCell(y +1, x +2).isBlocked()
						|| Jetris.getGamePanel().getCell(y +2, x +1).isBlocked())
					return true;
				else
					return false;
			case 2 :
				if (
					x +2 == Jetris.getGamePanel().getCols() -1
						|| Jetris.getGamePanel().getCell(y, x +2).isBlocked()
						|| Jetris.getGamePanel().getCell(y +1, x +3).isBlocked())
					return true;
				else
					return false;
			case 3 :
				if (
					x +1 == Jetris.getGamePanel().getCols() -1
						|| Jetris.getGamePanel().getCell(y, x +2).isBlocked()
						|| Jetris.getGamePanel().getCell(y +1, x +2).isBlocked()
						|| Jetris.getGamePanel().getCell(y +2, x +2).isBlocked())
					return true;
				else
					return false;
		}
		return true;
	}

	/**
	 * Row y holds a cell of the piece in every orientation, so it is always the top.
	 */
	public int getTop() {
		return y;
	}

	/**
	 * Flat shapes span rows y to y+1 and upright shapes rows y to y+2.
	 */
	public int getBottom() {
		switch (orientation) {
			case 0 :
			case 2 :
				return y +1;
			case 1 :
			case 3 :
				return y +2;
			// Returned only for an orientation outside 0 to 3.
			default :
				return 0;
		}
	}

	/**
	 * Draws the current orientation on the 3 by 3 preview grid at fixed cells, independent of x
	 * and y.
	 */
	public void preview() {
		switch (orientation) {
			case 0 :
				Jetris.getPreviewWindow().getPreview().getCell(1, 0).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 0).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(1, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 2).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
				break;
			case 1 :
				Jetris.getPreviewWindow().getPreview().getCell(0, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(0, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(1, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 2).setBlocked(true);
				break;
			case 2 :
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 0).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 0).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 2).setBlocked(true);
				break;
			case 3 :
				Jetris.getPreviewWindow().getPreview().getCell(0, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(0, 2).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(1, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 2).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 2).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
				break;
		}
	}
}
