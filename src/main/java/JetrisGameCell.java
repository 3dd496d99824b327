import java.awt.Color;

/**
 * One board square. Its color is only read while it is blocked, and reset leaves the color in
 * place.
 */
final class JetrisGameCell {
    
    private boolean blocked;          //< indicates if cell is blocked or not
    private Color color;              //< Color for this cell

        
    protected boolean isBlocked() {
        return blocked;
    }
      
    protected void setBlocked(boolean b) {
        this.blocked = b;
    }

      
    protected Color getColor() {
        return color;
    }
      
    protected void setColor (Color c) {
        this.color = c;
    }
}
