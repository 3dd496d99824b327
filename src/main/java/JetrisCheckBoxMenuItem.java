/*
 * A check box menu item, built from an action or a plain label, that holds its own message text.
 * showMessage pushes that text to the shared message bar and hideMessage pushes null. Each
 * constructor registers the same mouse listener.
 */
import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;

class JetrisCheckBoxMenuItem extends JCheckBoxMenuItem implements MessageDisplayable {

    String message;

    JetrisCheckBoxMenuItem(AbstractAction mc) {
        super(mc);
        addMouseListener(new MessageDisplayableMouseListener());
    }   

    JetrisCheckBoxMenuItem(String text) {
        super(text);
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
