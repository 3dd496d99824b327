/*
 * A menu whose showMessage sends its stored message text to the shared message bar and whose
 * hideMessage sends null; the constructor registers the same mouse listener as the other such
 * components.
 */
import javax.swing.JMenu;

class JetrisMenu extends JMenu implements MessageDisplayable {
    
    String message;

    JetrisMenu(String s) {
        super(s);
        addMouseListener(new MessageDisplayableMouseListener());
    }

    protected void setMessageText(String message) {
        this.message = message;
    }

    protected String getMessageText() {
        return message;
    }            

    public void showMessage() {
        Jetris.getMessageBar().setMessage(message);
    }

    public void hideMessage() {
        Jetris.getMessageBar().setMessage(null);
    }
}
