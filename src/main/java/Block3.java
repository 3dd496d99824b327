/*
 * Models the L-shaped falling piece on the game board. x and y mark the top-left corner of the
 * piece's bounding box, and orientation picks one of four layouts; every method switches on
 * orientation to know which four cells the piece covers. Moves and rotation change the shared
 * board through Jetris.getGamePanel(). They unblock only the cells the piece leaves and colour and
 * block only the cells it enters, so the cells it keeps are never touched. The move methods test
 * no room themselves: isDown, isLeft and isRight report whether an edge or a blocked cell is in
 * the way.
 */
import java.awt.Color;

/** La clase que crea un bloque que tiene la forma de una L
 */
final class Block3 implements JetrisBlock
{
	/**
	 * Column x and row y of the top-left corner of the piece's bounding box; getCell takes the row
	 * first.
	 */
	int x, y;
	/**
	 * Shape index 0 to 3, and the default branches handle 3. Shape 0 is a vertical bar in column
	 * x+1 with a foot at (y+2, x). Shape 1 is a bar along row y with a cell below its right end.
	 * Shape 2 is a vertical bar in column x with a cap at (y, x+1). Shape 3 is a cell at (y, x)
	 * over a bar along row y+1.
	 */
	byte orientation;
	Color color = Color.orange;

	/**
	 * Only sets the shape and position; no board cell is written here. Math.round(Math.random()*3)
	 * gives 0 for draws below 0.5 and 3 for draws from 2.5, so 0 and 3 each have chance 1/6, and 1
	 * and 2 each have 1/3.
	 */
	Block3()
	{
		// Seleccioar orientación
		orientation = (byte) Math.round(Math.random()*3);
		// Centres the piece. With 10 columns, shapes 0 and 2 (two columns wide) start at x = 4, y
		// = 1 and cover columns 4 to 5. Shapes 1 and 3 (three wide) start at x = 3, y = 2 and
		// cover columns 3 to 5.
		switch(orientation)
		{
			case 0:
			case 2:
				x = (Jetris.getGamePanel().getCols()/2)-1;
				y = 1;
				break;
			default:
				x = (Jetris.getGamePanel().getCols()/2)-2;
				y = 2;
				break;
		}
	}

	/**
	 * Moves one row down: the top cell of each column is freed, then after y++ the cell below each
	 * column's old bottom is blocked. Nothing here checks room, so it relies on isDown having
	 * returned false; otherwise the new cells may lie past the last row or over blocked cells.
	 */
	public void goDown()
	{
		switch(orientation)
		{
			// Shape 0: the top of column x+1 and the foot at (y+2, x) are left, and after y++ both
			// cells of the new row y+2 are entered.
			case 0:
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(false);
				Jetris.getGamePanel().getCell(y+2, x).setBlocked(false);
				y++;
				Jetris.getGamePanel().getCell(y+2, x).setColor(color);
				Jetris.getGamePanel().getCell(y+2, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y+2, x+1).setColor(color);
				Jetris.getGamePanel().getCell(y+2, x+1).setBlocked(true);
				break;
			// Shape 1: all of row y is freed, and after y++ the bar is blocked again in columns x
			// and x+1. Its column x+2 cell is the old hanging cell and is kept, so only (y+1, x+2)
			// is added below it.
			case 1:
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(false);
				Jetris.getGamePanel().getCell(y, x+2).setBlocked(false);
				y++;
				Jetris.getGamePanel().getCell(y, x).setColor(color);
				Jetris.getGamePanel().getCell(y, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y, x+1).setColor(color);
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x+2).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(true);
				break;
			case 2:
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(false);
				y++;
				Jetris.getGamePanel().getCell(y+2, x).setColor(color);
				Jetris.getGamePanel().getCell(y+2, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y, x+1).setColor(color);
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(true);
				break;
			// Shape 3: the top cell and the right two cells of the bar are freed, and after y++
			// the whole bar is blocked one row lower. The new top cell (y, x) is the old bar's
			// left end, so it is kept.
			default:
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y+1, x+1).setBlocked(false);
				Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(false);
				y++;
				Jetris.getGamePanel().getCell(y+1, x).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x+1).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x+1).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x+2).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(true);
				break;
		}
	}

	/**
	 * Shifts one column left. Each row's rightmost cell is freed, then after x-- the cell left of
	 * each row's leftmost cell is blocked; for a one-cell row this is the same cell moving over.
	 * Column x-1 and its blocked state are not tested here, so it relies on isLeft having returned
	 * false.
	 */
	public void goLeft()
	{
		switch(orientation)
		{
			case 0:
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(false);
				Jetris.getGamePanel().getCell(y+1, x+1).setBlocked(false);
				Jetris.getGamePanel().getCell(y+2, x+1).setBlocked(false);
				x--;
				Jetris.getGamePanel().getCell(y, x+1).setColor(color);
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x+1).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x+1).setBlocked(true);
				Jetris.getGamePanel().getCell(y+2, x).setColor(color);
				Jetris.getGamePanel().getCell(y+2, x).setBlocked(true);
				break;
			case 1:
				Jetris.getGamePanel().getCell(y, x+2).setBlocked(false);
				Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(false);
				x--;
				Jetris.getGamePanel().getCell(y, x).setColor(color);
				Jetris.getGamePanel().getCell(y, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x+2).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(true);
				break;
			case 2:
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(false);
				Jetris.getGamePanel().getCell(y+1, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y+2, x).setBlocked(false);
				x--;
				Jetris.getGamePanel().getCell(y, x).setColor(color);
				Jetris.getGamePanel().getCell(y, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y+2, x).setColor(color);
				Jetris.getGamePanel().getCell(y+2, x).setBlocked(true);
				break;
			default:
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(false);
				x--;
				Jetris.getGamePanel().getCell(y, x).setColor(color);
				Jetris.getGamePanel().getCell(y, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x).setBlocked(true);
				break;
		}
	}

	/**
	 * Mirror of goLeft: each row's leftmost cell is freed, and after x++ the cell right of each
	 * row's rightmost cell is blocked. It relies on isRight having returned false.
	 */
	public void goRight()
	{
		switch(orientation)
		{
			case 0:
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(false);
				Jetris.getGamePanel().getCell(y+1, x+1).setBlocked(false);
				Jetris.getGamePanel().getCell(y+2, x).setBlocked(false);
				x++;
				Jetris.getGamePanel().getCell(y, x+1).setColor(color);
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x+1).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x+1).setBlocked(true);
				Jetris.getGamePanel().getCell(y+2, x+1).setColor(color);
				Jetris.getGamePanel().getCell(y+2, x+1).setBlocked(true);
				break;
			case 1:
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(false);
				x++;
				Jetris.getGamePanel().getCell(y, x+2).setColor(color);
				Jetris.getGamePanel().getCell(y, x+2).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x+2).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(true);
				break;
			case 2:
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y+1, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y+2, x).setBlocked(false);
				x++;
				Jetris.getGamePanel().getCell(y, x+1).setColor(color);
				Jetris.getGamePanel().getCell(y, x+1).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y+2, x).setColor(color);
				Jetris.getGamePanel().getCell(y+2, x).setBlocked(true);
				break;
			default:
				Jetris.getGamePanel().getCell(y, x).setBlocked(false);
				Jetris.getGamePanel().getCell(y+1, x).setBlocked(false);
				x++;
				Jetris.getGamePanel().getCell(y, x).setColor(color);
				Jetris.getGamePanel().getCell(y, x).setBlocked(true);
				Jetris.getGamePanel().getCell(y+1, x+2).setColor(color);
				Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(true);
				break;
		}
	}

	/**
	 * Turns the shape one step through 0, 1, 2, 3 and back to 0, keeping two cells and moving the
	 * other two. Only the two cells to be entered are tested, since the kept cells already belong
	 * to the piece. If a test fails, nothing changes and orientation stays. The corner shifts so
	 * the kept cells stay put: 0 to 1 sets x-1, 2 to 3 sets y+1, and 3 to 0 sets x+1 and y-1.
	 */
	public void turnLeft()
	{
		switch(orientation)
		{
			case 0:
				// x > 0 keeps column x-1 on the board; it is the new left end of the bar along row
				// y.
				if(x>0)
				if(!Jetris.getGamePanel().getCell(y, x-1).isBlocked())
				{
					if(!Jetris.getGamePanel().getCell(y, x).isBlocked())
					{
						Jetris.getGamePanel().getCell(y+2, x).setBlocked(false);
						Jetris.getGamePanel().getCell(y+2, x+1).setBlocked(false);
						x--;
						Jetris.getGamePanel().getCell(y, x).setColor(color);
						Jetris.getGamePanel().getCell(y, x).setBlocked(true);
						Jetris.getGamePanel().getCell(y, x+1).setColor(color);
						Jetris.getGamePanel().getCell(y, x+1).setBlocked(true);
						orientation = 1;
					}
				}
				break;
			case 1:
				// y below rows-2 keeps row y+2, the new bottom of column x, on the board. For
				// example, with 20 rows y must be at most 17.
				if(!(y >= (Jetris.getGamePanel().getRows()-2)))
				if(!Jetris.getGamePanel().getCell(y+1, x).isBlocked())
				{
					if(!Jetris.getGamePanel().getCell(y+2, x).isBlocked())
					{
						Jetris.getGamePanel().getCell(y, x+2).setBlocked(false);
						Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(false);
						Jetris.getGamePanel().getCell(y+1, x).setColor(color);
						Jetris.getGamePanel().getCell(y+1, x).setBlocked(true);
						Jetris.getGamePanel().getCell(y+2, x).setColor(color);
						Jetris.getGamePanel().getCell(y+2, x).setBlocked(true);
						orientation = 2;
					}
				}
				break;
			case 2:
				// x below cols-2 keeps column x+2, the right end of the new bar in row y+2, on the
				// board.
				if(!(x >= (Jetris.getGamePanel().getCols()-2)))
				if(!Jetris.getGamePanel().getCell(y+2, x+1).isBlocked())
				{
					if(!Jetris.getGamePanel().getCell(y+2, x+2).isBlocked())
					{
						Jetris.getGamePanel().getCell(y, x).setBlocked(false);
						Jetris.getGamePanel().getCell(y, x+1).setBlocked(false);
						y++;
						Jetris.getGamePanel().getCell(y+1, x+1).setColor(color);
						Jetris.getGamePanel().getCell(y+1, x+1).setBlocked(true);
						Jetris.getGamePanel().getCell(y+1, x+2).setColor(color);
						Jetris.getGamePanel().getCell(y+1, x+2).setBlocked(true);
						orientation = 3;
					}
				}
				break;
			// Shape 3 to 0 enters (y-1, x+2) and (y, x+2) above the bar's right end. It keeps
			// (y+1, x+1) and (y+1, x+2) and frees both cells in column x.
			default:
				if(!Jetris.getGamePanel().getCell(y-1, x+2).isBlocked())
				{
					if(!Jetris.getGamePanel().getCell(y, x+2).isBlocked())
					{
						Jetris.getGamePanel().getCell(y, x).setBlocked(false);
						Jetris.getGamePanel().getCell(y+1, x).setBlocked(false);
						x++;
						y--;
						Jetris.getGamePanel().getCell(y, x+1).setColor(color);
						Jetris.getGamePanel().getCell(y, x+1).setBlocked(true);
						Jetris.getGamePanel().getCell(y+1, x+1).setColor(color);
						Jetris.getGamePanel().getCell(y+1, x+1).setBlocked(true);
						orientation = 0;
					}
				}
				break;
		}
	}

	/**
	 * Returns true when the piece rests: its bottom row is the last board row, or the cell just
	 * below any column's lowest cell is blocked. The edge test runs first and returns, so the
	 * lookups at y+2 or y+3 only run when that row exists.
	 */
	public boolean isDown()
	{
		switch(orientation)
		{
			case 0:
				if ((y+2)== (Jetris.getGamePanel().getRows()-1)) return(true);
				if (Jetris.getGamePanel().getCell(y+3, x).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+3, x+1).isBlocked()) return(true);
				break;
			// Shape 1: columns x and x+1 end at row y and column x+2 ends at row y+1, so the cells
			// tested sit at different depths.
			case 1:
				if ((y+1)== (Jetris.getGamePanel().getRows()-1)) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x+1).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+2, x+2).isBlocked()) return(true);
				break;
			case 2:
				if ((y+2)== (Jetris.getGamePanel().getRows()-1)) return(true);
				if (Jetris.getGamePanel().getCell(y+3, x).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x+1).isBlocked()) return(true);
				break;
			default:
				if ((y+1)== (Jetris.getGamePanel().getRows()-1)) return(true);
				if (Jetris.getGamePanel().getCell(y+2, x).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+2, x+1).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+2, x+2).isBlocked()) return(true);
				break;
		}
		return(false);
	}

	/**
	 * Returns true when the piece cannot shift left: it touches column 0, or the cell left of any
	 * row's leftmost cell is blocked. The x==0 test comes first, so column x-1 is read only when
	 * it exists.
	 */
	public boolean isLeft()
	{
		switch(orientation)
		{
			case 0:
				if (x==0) return(true);
				if (Jetris.getGamePanel().getCell(y, x).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+2, x-1).isBlocked()) return(true);
				break;
			case 1:
				if (x==0) return(true);
				if (Jetris.getGamePanel().getCell(y, x-1).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x+1).isBlocked()) return(true);
				break;
			case 2:
				if (x==0) return(true);
				if (Jetris.getGamePanel().getCell(y, x-1).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x-1).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+2, x-1).isBlocked()) return(true);
				break;
			default:
				if (x==0) return(true);
				if (Jetris.getGamePanel().getCell(y, x-1).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x-1).isBlocked()) return(true);
				break;
		}
		return(false);
	}

	/**
	 * Returns true when the piece's rightmost column is the last one, or the cell right of any
	 * row's rightmost cell is blocked. For example, shape 1 spans x to x+2, so with 10 columns it
	 * stops at x = 7 and otherwise checks column x+3.
	 */
	public boolean isRight()
	{
		switch(orientation)
		{
			case 0:
				if ((x+1)==(Jetris.getGamePanel().getCols()-1)) return(true);
				if (Jetris.getGamePanel().getCell(y, x+2).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x+2).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+2, x+2).isBlocked()) return(true);
				break;
			case 1:
				if ((x+2)==(Jetris.getGamePanel().getCols()-1)) return(true);
				if (Jetris.getGamePanel().getCell(y, x+3).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x+3).isBlocked()) return(true);
				break;
			case 2:
				if ((x+1)==(Jetris.getGamePanel().getCols()-1)) return(true);
				if (Jetris.getGamePanel().getCell(y, x+2).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x+1).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+2, x+1).isBlocked()) return(true);
				break;
			default:
				if ((x+2)==(Jetris.getGamePanel().getCols()-1)) return(true);
				if (Jetris.getGamePanel().getCell(y, x+1).isBlocked()) return(true);
				if (Jetris.getGamePanel().getCell(y+1, x+3).isBlocked()) return(true);
				break;
		}
		return(false);
	}

	/**
	 * y is the top row in every shape.
	 */
	public int getTop() { return(y); }

	/**
	 * Lowest row the piece covers: the vertical shapes 0 and 2 are three rows tall, and the flat
	 * shapes 1 and 3 are two.
	 */
	public int getBottom()
	{ switch(orientation)
		{
			case (0):
			case (2):
				return(y+2);
			default:
				return(y+1);
		}
	}

	/**
	 * Draws the shape into the preview grid at fixed rows and columns 0 to 2, using the same four
	 * layouts as the board but ignoring x and y. It only blocks cells and never frees any.
	 */
	public void preview()
	{ switch(orientation)
		{
			case 0:
				Jetris.getPreviewWindow().getPreview().getCell(0, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(0, 2).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(1, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 2).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 2).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
				break;
			case 1:
				Jetris.getPreviewWindow().getPreview().getCell(1, 0).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 0).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(1, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 2).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 2).setBlocked(true);
				break;
			case 2:
				Jetris.getPreviewWindow().getPreview().getCell(0, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(0, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(0, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(0, 2).setBlocked(true);
				break;
			default:
				Jetris.getPreviewWindow().getPreview().getCell(1, 0).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(1, 0).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 0).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 0).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
				Jetris.getPreviewWindow().getPreview().getCell(2, 2).setColor(color);
				Jetris.getPreviewWindow().getPreview().getCell(2, 2).setBlocked(true);
				break;
		}
	}
}
