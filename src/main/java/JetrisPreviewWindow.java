/*
 * Builds a non-modal dialog that holds the preview panel above a Close button. It reads its bounds
 * from configuration keys and falls back to 0,0 and 140x190. The LocationSizeListener setters hold
 * the latest position and size, and writeConfig, which JetrisWindowListener calls when the window
 * closes, saves them.
 */
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 *  The Jetris game preview window.
 *
 *  @see JetrisPreviewPanel
 *  @see LocationSizeListener
 */
final class JetrisPreviewWindow extends JDialog implements LocationSizeListener
{
	/**
	 * The starting width and height also act as the defaults for the configuration reads below.
	 */
	private int x, y, width = 140, height = 190;

	JetrisPreviewPanel preview;

	JetrisPreviewWindow()
	{
		setModal( false );

		setTitle( "Preview" );
		addComponentListener( new JetrisComponentListener() );
		addWindowListener( new JetrisWindowListener() );

		GridBagLayout layout = new GridBagLayout();
		GridBagConstraints constraints = new GridBagConstraints();

		preview = new JetrisPreviewPanel();

		JButton button = new JButton();
		// The button fires the same preview action as the menu check box, and setText comes after
		// setAction so that "Close" replaces the action's own name.
		button.setAction( Actions.previewAction );
		button.setText( "Close" );
		button.setMnemonic( KeyEvent.VK_O );

		// As the default button, Close is triggered by Enter.
		getRootPane().setDefaultButton( button );

		getContentPane().setLayout( layout );

		Jetris.setConstraints( constraints, 0, 0, 1, 1, 100, 100, 0, 0, 0, 0 );
		// Fill BOTH stretches the preview panel with the dialog.
		constraints.fill = GridBagConstraints.BOTH;
		constraints.anchor = GridBagConstraints.CENTER;

		layout.setConstraints( preview, constraints );
		getContentPane().add( preview );

		Jetris.setConstraints( constraints, 0, 1, 1, 1, 100, 0, 5, 5, 5, 5 );
		// The button keeps its natural size and sits in the bottom-right corner.
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.SOUTHEAST;

		layout.setConstraints( button, constraints );
		getContentPane().add( button );

		/* read config file */
		x = Jetris.getConfig().readKey( "previewxpos", 0 );
		y = Jetris.getConfig().readKey( "previewypos", 0 );
		// Each read passes the current field value as the default, so the first run uses 140x190.
		width = Jetris.getConfig().readKey( "previewwidth", width );
		height = Jetris.getConfig().readKey( "previewheight", height );

		setBounds( x, y, width, height );
	}

	protected JetrisPreviewPanel getPreview()
	{
		return preview;
	}

	//LocationSizeListener implementation

	public void setX( int x )
	{
		this.x = x;
	}

	public void setY( int y )
	{
		this.y = y;
	}

	public void setWidth( int width )
	{
		this.width = width;
	}

	public void setHeight( int height )
	{
		this.height = height;
	}

	public void writeConfig()
	{
		Jetris.getConfig().writeKey( "previewxpos", x );
		Jetris.getConfig().writeKey( "previewypos", y );
		Jetris.getConfig().writeKey( "previewwidth", width );
		Jetris.getConfig().writeKey( "previewheight", height );
	}
}
