/*
 * Holds the board as a 24 by 10 grid of cells, row 0 at the top, and keeps the first four rows off
 * screen. It paints only the twenty visible rows, scaled to the panel size. It also takes the
 * arrow and space keys and forwards them to the current game's block while a game runs. After a
 * block lands, the game thread calls deleteCompletedRows, which wipes full rows with a short
 * animation and collapses the rows above.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

final class JetrisGamePanel extends JPanel implements KeyListener {
        
    final int HIDDENROWS = 4;      //< Number of hidden rows
    final int ROWS  = 24;          //< Total Number of rows
    final int COLS  = 10;          //< Total number of columns

    private Color backgroundColor; //< Background color
    private boolean grid;          //< Indicates whether or not grid is drawn
    
    /**
     * Indexed [row][col]; the constructor fills every cell, and later code only updates the cells'
     * flags and colors.
     */
    JetrisGameCell[][] cell = new JetrisGameCell[ROWS][COLS]; 
       
        
    JetrisGamePanel() {

        setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED));
        // Stored as an RGB int; the default 0 gives black.
        backgroundColor = new Color(Jetris.getConfig().readKey("gamebackgroundcolor", 0));
        grid = Jetris.getConfig().readKey("drawgamepanelgrid", true);
        
        addKeyListener(this);
        
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLS; j++) {
                cell[i][j] = new JetrisGameCell();
            }
        }
    }

    
    public int getRows() {
        return ROWS;
    }

    
    public int getCols() {
        return COLS;  
    }

    
    public JetrisGameCell getCell(int row, int col) {
        return cell[row][col];
    }

    
    public void setBackgroundColor(Color c) {
        backgroundColor = c;
        repaint();
    }

    
    public Color getBackgroundColor() {
        return backgroundColor;
    }
    

    public boolean isGrid() {
        return grid;
    }


    /**
     * Only stores the flag; the grid changes at the next repaint.
     */
    public void setGrid(boolean b) {
        grid = b;
    }

    
    /**
     * Clears only the blocked flags; the old colors remain, but free cells are never painted.
     */
    public void reset() {
        for (int i = 0; i < ROWS; i++) {
            for (int j = 0; j < COLS; j++) {
                cell[i][j].setBlocked(false);
            }
        }
    }


    /**
     * Checks rows from i up to t, where i is the lower row. After a full row is deleted, j stays
     * put, because deleteRow pulls the row above into j and that row must be checked too. With
     * rows 21 and 20 full and i=21, both deletions happen at j=21, and the method returns 2.
     */
    public byte deleteCompletedRows (int i, int t) {
        byte count = 0;
        for (int j = i; j >= t; ) {  // j evaluates downward from i to t
            boolean deleteRow = true;
            for (int k = 0; k < COLS; k++) {
                if (!cell[j][k].isBlocked()) {
                    deleteRow = false;
                    break;
                }
            }
            if (deleteRow) {
                deleteRow (j);
                count++;
            }
            else j--;
        }
        return count;
    }

    
    /**
     * Runs on the game thread, so the 7 ms sleeps animate the wipe without holding up painting.
     * Each of the COLS steps slides the row's colors one column right and frees one more cell from
     * the left.
     */
    private void deleteRow(int j) {
        for (int k = 0; k < COLS; k++) {
            for (int l = COLS-1; l > k; l--) {
                cell[j][l].setColor(cell[j][l-1].getColor());
            }
            cell[j][k].setBlocked(false);
            repaint();
            try {
                Thread.sleep(7);
            }
            catch (InterruptedException error) {
                // trap the error
            }
        }
        // Each row from j up to HIDDENROWS+1 takes the contents of the row above, and the top
        // visible row HIDDENROWS is emptied; rows above HIDDENROWS never move down.
        for (int l = j; l > HIDDENROWS; l--) {
            for (int k = 0; k < COLS; k++) {
                cell[l][k].setBlocked(cell[l-1][k].isBlocked());
                cell[l][k].setColor(cell[l-1][k].getColor());
            }
        }
        for (int k = 0; k < COLS; k++) cell[HIDDENROWS][k].setBlocked(false);
        repaint();
    }

    
    public void paintComponent(Graphics g) {
        // Integer division: a 275 pixel wide panel gives 27 pixel cells and leaves a 5 pixel strip
        // on the right in the background color.
        int CELLWIDTH  = getWidth() / COLS;
        int CELLHEIGHT = getHeight() / (ROWS-HIDDENROWS);

        Graphics2D g2 = (Graphics2D) g;        
        g2.setBackground(backgroundColor);
        g2.clearRect (0, 0, getWidth(), getHeight());  // Clear the game panel board.

        // Empty squares are drawn sunken in the background color; occupied cells are drawn
        // afterwards, raised and in their own color, over them.
        if (grid) { //Draw Grid
            for (int row = HIDDENROWS; row < ROWS; row++) {
                for (int col = 0; col < COLS; col++) {
                    int x = CELLWIDTH * col;              // left edge of grid square
                    int y = CELLHEIGHT * (row - HIDDENROWS);       // top edge of grid square
                    g2.setColor(backgroundColor);         // set color for empty square
                    g2.fill3DRect (x, y, CELLWIDTH, CELLHEIGHT, false);
                }
            }
        }
        
        for (int row = HIDDENROWS; row < ROWS; row++) {   // Draw squares that are occupied on the board.
            for (int col = 0; col < COLS; col++) {
                if (cell[row][col].isBlocked()) {
                    int x = CELLWIDTH * col;
                    int y = CELLHEIGHT * (row - HIDDENROWS);
                    g2.setColor(cell[row][col].getColor());
                    g2.fill3DRect (x, y, CELLWIDTH, CELLHEIGHT, true);
                }
            }
        }
    }

    //-----------------------------------------------------------
    //   Intercepts all KeyEvents
    //-----------------------------------------------------------
    public void keyPressed(KeyEvent e) {
        // Every case first checks for a running game, since Jetris holds null between games. Left
        // and right ask the block whether it is already at the edge before moving it; up rotates
        // without any check here. Down and space both only shorten the fall delay.
        int key = e.getKeyCode();

        switch (key) {
            case KeyEvent.VK_UP:    // Rotate block
                if (Jetris.getGame() != null) {
                    Jetris.getGame().getBlock().turnLeft();
                    Jetris.getGamePanel().repaint();
                }
                break;        
            case KeyEvent.VK_DOWN:  // Drop block
                if (Jetris.getGame() != null) Jetris.getGame().dropBlock();
                break;
            case KeyEvent.VK_RIGHT: // Move block to right
                if ((Jetris.getGame() != null) && 
                    !Jetris.getGame().getBlock().isRight()) {
                    Jetris.getGame().getBlock().goRight();
                    Jetris.getGamePanel().repaint();
                }
                break;                
            case KeyEvent.VK_LEFT: // Move block to left
                if ((Jetris.getGame() != null) &&
                    !Jetris.getGame().getBlock().isLeft()) {
                    Jetris.getGame().getBlock().goLeft();
                    Jetris.getGamePanel().repaint();
                }
                break;                
            case KeyEvent.VK_SPACE: // Drop block
                if (Jetris.getGame() != null) Jetris.getGame().dropBlock();
                break;
        }
    }
    

    public void keyReleased(KeyEvent e) {
    }
    

    public void keyTyped(KeyEvent e) {
    }
   
}
