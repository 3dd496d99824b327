/*
 * A button that refuses focus on mouse clicks, through both the setter and the overridden getter,
 * so key input stays with the game panel. showMessage sends its stored text to the shared message
 * bar, and hideMessage sends null.
 */
import javax.swing.JButton;

class JetrisButton extends JButton implements MessageDisplayable {

    String message;

    JetrisButton() {
        addMouseListener(new MessageDisplayableMouseListener());
        setRequestFocusEnabled(false);
    }

    public boolean isRequestFocusEnabled() {
        return false;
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
