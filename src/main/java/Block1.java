/*
 * Models a straight four-cell piece on the game panel's cell grid, lying either as a horizontal
 * row (orientation 0) or as a vertical column (any other value). The piece's position is held only
 * in x, y and orientation. Where it sits is written straight into the shared grid by setting each
 * covered cell's color and blocked flag. Moves free only the cells the piece leaves and mark only
 * the cells it enters. The go methods test nothing themselves, so the matching isDown, isLeft or
 * isRight check must be false before a move, or the piece can overwrite blocked cells or step off
 * the grid.
 */
import java.awt.Color;

final class Block1 implements JetrisBlock {
  /**
   * Column and row of the piece's top-left cell: its leftmost cell when horizontal, its top cell
   * when vertical.
   */
  int x;
  int y;
  /**
   * Only 0 and 1 are ever assigned; every branch treats any value other than 0 as vertical.
   */
  byte orientation;
  Color color;
  
  /**
   * Only sets color and coordinates; no grid cell is marked here.
   */
  Block1() {
    if (Jetris.getMenuBar().getMultiColorCheckBox().isSelected()) {
      color = Color.cyan;
    } else {
      color = Color.orange;
    }
    // Math.random() is in [0,1), so rounding gives 0 below 0.5 and 1 from 0.5 up, making the two
    // orientations about equally likely.
    orientation = (byte) Math.round(Math.random() * 1);
    switch (orientation) {
      case 0:
        // With 10 columns a horizontal piece starts at x=3 covering columns 3 to 6 on row 3, and a
        // vertical one at x=4 covering rows 0 to 3, so both start with their bottom on row 3.
        x = (Jetris.getGamePanel().getCols() / 2) - 2;
        y = 3;
        break;
      default:
        x = (Jetris.getGamePanel().getCols() / 2) - 1;
        y = 0;
        break;
    }
  }
  
  public void goDown() {
    switch (orientation) {
      case 0:
        // A horizontal piece moving down shares no cell with its old row, so all four cells are
        // freed and redrawn one row lower.
        Jetris.getGamePanel().getCell(y, x).setBlocked(false);
        Jetris.getGamePanel().getCell(y, x + 1).setBlocked(false);
        Jetris.getGamePanel().getCell(y, x + 2).setBlocked(false);
        Jetris.getGamePanel().getCell(y, x + 3).setBlocked(false);
        y += 1;
        Jetris.getGamePanel().getCell(y, x).setColor(color);
        Jetris.getGamePanel().getCell(y, x).setBlocked(true);
        Jetris.getGamePanel().getCell(y, x + 1).setColor(color);
        Jetris.getGamePanel().getCell(y, x + 1).setBlocked(true);
        Jetris.getGamePanel().getCell(y, x + 2).setColor(color);
        Jetris.getGamePanel().getCell(y, x + 2).setBlocked(true);
        Jetris.getGamePanel().getCell(y, x + 3).setColor(color);
        Jetris.getGamePanel().getCell(y, x + 3).setBlocked(true);
        break;
      default:
        // Rows y+1 to y+3 stay covered, so only the top cell is freed and the new bottom cell is
        // marked; for example y=0 frees row 0 and marks row 4.
        Jetris.getGamePanel().getCell(y, x).setBlocked(false);
        y += 1;
        Jetris.getGamePanel().getCell(y + 3, x).setColor(color);
        Jetris.getGamePanel().getCell(y + 3, x).setBlocked(true);
        break;
    }
    }
  
  public void goLeft() {
    switch (orientation) {
      case 0:
        // Only the rightmost cell is freed and the new leftmost cell at the old x-1 is marked.
        Jetris.getGamePanel().getCell(y, x + 3).setBlocked(false);
        x -= 1;
        Jetris.getGamePanel().getCell(y, x).setColor(color);
        Jetris.getGamePanel().getCell(y, x).setBlocked(true);
        break;
      default:
        // A sideways step changes the whole column, so all four cells are freed and redrawn.
        Jetris.getGamePanel().getCell(y, x).setBlocked(false);
        Jetris.getGamePanel().getCell(y + 1, x).setBlocked(false);
        Jetris.getGamePanel().getCell(y + 2, x).setBlocked(false);
        Jetris.getGamePanel().getCell(y + 3, x).setBlocked(false);
        x -= 1;
        Jetris.getGamePanel().getCell(y, x).setColor(color);
        Jetris.getGamePanel().getCell(y, x).setBlocked(true);
        Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
        Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
        Jetris.getGamePanel().getCell(y + 2, x).setColor(color);
        Jetris.getGamePanel().getCell(y + 2, x).setBlocked(true);
        Jetris.getGamePanel().getCell(y + 3, x).setColor(color);
        Jetris.getGamePanel().getCell(y + 3, x).setBlocked(true);
        break;
      }
    }
  
  public void goRight() {
    switch (orientation) {
      case 0:
        // Mirror of goLeft: the leftmost cell is freed and the new rightmost cell is marked.
        Jetris.getGamePanel().getCell(y, x).setBlocked(false);
        x += 1;
        Jetris.getGamePanel().getCell(y, x + 3).setColor(color);
        Jetris.getGamePanel().getCell(y, x + 3).setBlocked(true);
        break;
      default:
        Jetris.getGamePanel().getCell(y, x).setBlocked(false);
        Jetris.getGamePanel().getCell(y + 1, x).setBlocked(false);
        Jetris.getGamePanel().getCell(y + 2, x).setBlocked(false);
        Jetris.getGamePanel().getCell(y + 3, x).setBlocked(false);
        x += 1;
        Jetris.getGamePanel().getCell(y, x).setColor(color);
        Jetris.getGamePanel().getCell(y, x).setBlocked(true);
        Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
        Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
        Jetris.getGamePanel().getCell(y + 2, x).setColor(color);
        Jetris.getGamePanel().getCell(y + 2, x).setBlocked(true);
        Jetris.getGamePanel().getCell(y + 3, x).setColor(color);
        Jetris.getGamePanel().getCell(y + 3, x).setBlocked(true);
        break;
      }
    }
  
  public void turnLeft() {
    switch (orientation) {
      case 0:
        // Turns around the pivot cell (y, x+1), which stays blocked; the new column spans old rows
        // y-2 to y+1, so those three other cells must be free and a row below y must exist.
        // Example: x=3, y=5 becomes x=4, y=3, covering rows 3 to 6 of column 4; the pivot (5,4) is
        // the new y+2, which is why that row is not set again.
        if (y < Jetris.getGamePanel().getRows() - 1 && !Jetris.getGamePanel().getCell(y + 1, x + 1).isBlocked() && !Jetris.getGamePanel().getCell(y - 1, x + 1).isBlocked() && !Jetris.getGamePanel().getCell(y - 2, x + 1).isBlocked()) {
            Jetris.getGamePanel().getCell(y, x).setBlocked(false);
            Jetris.getGamePanel().getCell(y, x + 2).setBlocked(false);
            Jetris.getGamePanel().getCell(y, x + 3).setBlocked(false);
            x += 1;
            y -= 2;
            Jetris.getGamePanel().getCell(y, x).setColor(color);
            Jetris.getGamePanel().getCell(y, x).setBlocked(true);
            Jetris.getGamePanel().getCell(y + 1, x).setColor(color);
            Jetris.getGamePanel().getCell(y + 1, x).setBlocked(true);
            Jetris.getGamePanel().getCell(y + 3, x).setColor(color);
            Jetris.getGamePanel().getCell(y + 3, x).setBlocked(true);
            orientation = 1;
          }
        break;
      default:
        // Reverse turn around the pivot (y+2, x); x>0 and x<cols-2 keep columns x-1 to x+2 on the
        // grid. The pivot becomes the new (y, x+1), so only x, x+2 and x+3 are set. From x=4, y=3
        // this returns to x=3, y=5, so the two turns undo each other.
        if (x > 0 && x < Jetris.getGamePanel().getCols() - 2 && !Jetris.getGamePanel().getCell(y + 2, x - 1).isBlocked() && !Jetris.getGamePanel().getCell(y + 2, x + 1).isBlocked() && !Jetris.getGamePanel().getCell(y + 2, x + 2).isBlocked()) {
            Jetris.getGamePanel().getCell(y, x).setBlocked(false);
            Jetris.getGamePanel().getCell(y + 1, x).setBlocked(false);
            Jetris.getGamePanel().getCell(y + 3, x).setBlocked(false);
            x -= 1;
            y += 2;
            Jetris.getGamePanel().getCell(y, x).setColor(color);
            Jetris.getGamePanel().getCell(y, x).setBlocked(true);
            Jetris.getGamePanel().getCell(y, x + 2).setColor(color);
            Jetris.getGamePanel().getCell(y, x + 2).setBlocked(true);
            Jetris.getGamePanel().getCell(y, x + 3).setColor(color);
            Jetris.getGamePanel().getCell(y, x + 3).setBlocked(true);
            orientation = 0;
          }
        break;
      }
    }
  
  public boolean isDown() {
    switch (orientation) {
      case 0:
        // The floor test comes first so that the short-circuit keeps row y+1 from being read on
        // the last row; only cells below the piece are tested because its own cells are already
        // blocked.
        return y == Jetris.getGamePanel().getRows() - 1 || Jetris.getGamePanel().getCell(y + 1, x).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x + 1).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x + 2).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x + 3).isBlocked();
      default:
        // Only the cell under the bottom cell y+3 can stop a vertical piece.
        return y + 3 == Jetris.getGamePanel().getRows() - 1 || Jetris.getGamePanel().getCell(y + 4, x).isBlocked();
      }
    }
  
  public boolean isLeft() {
    switch (orientation) {
      case 0:
        // x==0 is tested first so column -1 is never read; a horizontal piece only needs the cell
        // left of its leftmost cell.
        return x == 0 || Jetris.getGamePanel().getCell(y, x - 1).isBlocked();
      default:
        return x == 0 || Jetris.getGamePanel().getCell(y, x - 1).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x - 1).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x - 1).isBlocked() || Jetris.getGamePanel().getCell(y + 3, x - 1).isBlocked();
      }
    }
  
  public boolean isRight() {
    switch (orientation) {
      case 0:
        // The rightmost cell of a horizontal piece is x+3, so the wall and the next cell are
        // judged from that column.
        return x + 3 == Jetris.getGamePanel().getCols() - 1 || Jetris.getGamePanel().getCell(y, x + 4).isBlocked();
      default:
        return x == Jetris.getGamePanel().getCols() - 1 || Jetris.getGamePanel().getCell(y, x + 1).isBlocked() || Jetris.getGamePanel().getCell(y + 1, x + 1).isBlocked() || Jetris.getGamePanel().getCell(y + 2, x + 1).isBlocked() || Jetris.getGamePanel().getCell(y + 3, x + 1).isBlocked();
      }
    }
  
  public int getTop() {
    return y;
  }
  
  /**
   * The bottom row is y+3 for the vertical piece and the single row y for the horizontal one.
   */
  public int getBottom() {
    switch (orientation) {
      case 0:
        return y;
      default:
        return y + 3;
      }
    }
  
  /**
   * Draws at fixed preview-grid spots, independent of x and y: row 1, columns 0 to 3 when
   * horizontal, and column 1, rows 0 to 3 when vertical.
   */
  public void preview() {
    switch (orientation) {
      case 0:
        Jetris.getPreviewWindow().getPreview().getCell(1, 0).setColor(color);
        Jetris.getPreviewWindow().getPreview().getCell(1, 0).setBlocked(true);
        Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
        Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
        Jetris.getPreviewWindow().getPreview().getCell(1, 2).setColor(color);
        Jetris.getPreviewWindow().getPreview().getCell(1, 2).setBlocked(true);
        Jetris.getPreviewWindow().getPreview().getCell(1, 3).setColor(color);
        Jetris.getPreviewWindow().getPreview().getCell(1, 3).setBlocked(true);
        break;
      default:
        Jetris.getPreviewWindow().getPreview().getCell(0, 1).setColor(color);
        Jetris.getPreviewWindow().getPreview().getCell(0, 1).setBlocked(true);
        Jetris.getPreviewWindow().getPreview().getCell(1, 1).setColor(color);
        Jetris.getPreviewWindow().getPreview().getCell(1, 1).setBlocked(true);
        Jetris.getPreviewWindow().getPreview().getCell(2, 1).setColor(color);
        Jetris.getPreviewWindow().getPreview().getCell(2, 1).setBlocked(true);
        Jetris.getPreviewWindow().getPreview().getCell(3, 1).setColor(color);
        Jetris.getPreviewWindow().getPreview().getCell(3, 1).setBlocked(true);
        break;
      }
    }
  
  }
