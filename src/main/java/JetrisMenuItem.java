/*
 * A menu item driven by an Action that keeps a status text and, through
 * MessageDisplayableMouseListener, shows it in the shared message bar while the pointer is over
 * the item and clears it when the pointer leaves.
 */
import javax.swing.AbstractAction;
import javax.swing.JMenuItem;

/**
 *  The game menuitem.
 *
 *  @see JetrisMenu
 *  @see JetrisMenuBar
 */
class JetrisMenuItem extends JMenuItem implements MessageDisplayable
{
	String message; //the message to display

	JetrisMenuItem( AbstractAction action )
	{
		super( action );

		addMouseListener( new MessageDisplayableMouseListener() );
	}

	protected void setMessageText( String message )
	{
		this.message = message;
	}

	protected String getMessageText()
	{
		return message;
	}

	public void showMessage()
	{
		Jetris.getMessageBar().setMessage( message );
	}

	public void hideMessage()
	{
		Jetris.getMessageBar().setMessage( null );
	}
}
