/*
 * When the mouse enters a component that implements MessageDisplayable, this adapter calls
 * showMessage, and on exit it calls hideMessage. It ignores other components, so it can be
 * attached to any component.
 */
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 *  Allows the gui (menuitems) to display OnMouse messages.
 */
final class MessageDisplayableMouseListener extends MouseAdapter
{
	//MouseListener implementation
	
	public void mouseEntered( MouseEvent event )
	{
		Component component = event.getComponent();

		if ( component instanceof MessageDisplayable )
		{
			((MessageDisplayable)component).showMessage();
		}
	}

	public void mouseExited( MouseEvent event )
	{
		Component component = event.getComponent();

		if ( component instanceof MessageDisplayable )
		{
			((MessageDisplayable)component).hideMessage();
		}
	}
}
