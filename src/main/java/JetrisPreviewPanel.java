/*
 * Shows a 4x4 grid of JetrisGameCell objects that other code sets through getCell and clears with
 * reset. Painting clears the panel to black, then draws each blocked cell as a raised 3D rectangle
 * in that cell's color, scaled to the panel's current size.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

/**
 *  The Jetris game preview panel.
 *
 *  @see JetrisGameCell
 *  @see JetrisPreviewWindow
 */
final class JetrisPreviewPanel extends JPanel
{
	/* dimensions of the preview grid */
	final byte ROWS = 4, COLS = 4;

	/* the cells used in the preview grid */
	JetrisGameCell cell[][] = new JetrisGameCell[ROWS][COLS];

	JetrisPreviewPanel()
	{
		setBorder( BorderFactory.createBevelBorder( BevelBorder.LOWERED ) );

		for ( byte r = 0; r < ROWS; r++ )
		{
			for ( byte c = 0; c < COLS; c++ )
			{
				cell[r][c] = new JetrisGameCell();
			}
		}
	}

	public JetrisGameCell getCell( int row, int col )
	{
		// Row and column must each be 0 to 3, or the array access throws
		// ArrayIndexOutOfBoundsException.
		return cell[row][col];
	}

	public void reset()
	{
		for ( int r = 0; r < ROWS; r++ )
		{
			for ( int c = 0; c < COLS; c++ ) cell[r][c].setBlocked( false );
		}
	}

	public void paintComponent( Graphics graphics )
	{
		// Integer division drops the remainder; for example, a width of 130 gives 32-pixel cells,
		// and the leftover 2-pixel strip stays black.
		int cellWidth = getWidth() / COLS;
		int cellHeight = getHeight() / ROWS;

		Graphics2D g2 = (Graphics2D)graphics;
		g2.setBackground( Color.black );
		g2.clearRect( 0, 0, getWidth(), getHeight() );

		for ( int r = 0; r < ROWS; r++ )
		{
			for ( int c = 0; c < COLS; c++ )
			{
				if ( cell[r][c].isBlocked() )
				{
					int x = c * cellWidth;
					int y = r * cellHeight;

					g2.setColor( cell[r][c].getColor() );
					g2.fill3DRect( x, y, cellWidth, cellHeight, true );
				}
			}
		}
	}
}
