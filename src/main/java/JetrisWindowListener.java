import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *  Allows the gui (windows) to store it's size/location in a configuration file.
 */
final class JetrisWindowListener extends WindowAdapter
{
	//WindowListener implementation

	public void windowClosing( WindowEvent event )
	{
		// windowClosing fires only when the user closes the window, so a window hidden by
		// setVisible(false) does not save its bounds.
		Window window = event.getWindow();

		if ( window instanceof LocationSizeListener )
		{
			((LocationSizeListener)window).writeConfig();
		}
	}
}
