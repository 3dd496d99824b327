/*
 * Builds a toolbar of icon-only buttons for exit, new, start, stop, and moving a block left or
 * right. Each button shares its Action with Actions, so its enabled state follows the same action
 * the menus use. Each button also gets a tooltip and a message-bar text, and separators group the
 * buttons.
 */
import javax.swing.JToolBar;

/**
 *  The game toolbar.
 *
 *  @see JetrisButton
 */
final class JetrisToolBar extends JToolBar
{
	JetrisToolBar()
	{
		JetrisButton exitButton = new JetrisButton();
		exitButton.setAction( Actions.exitAction );
		// setText(null) must follow setAction, because setAction copies the action's name into the
		// button text, and clearing it leaves only the icon.
		exitButton.setText( null );
		exitButton.setToolTipText( "Exit" );
		exitButton.setMessageText( "Close this application" );

		add( exitButton );

		addSeparator();

		JetrisButton newButton = new JetrisButton();
		newButton.setAction( Actions.newAction );
		newButton.setText( null );
		newButton.setToolTipText( "New" );
		newButton.setMessageText( "Load a new game" );

		add( newButton );

		JetrisButton startButton = new JetrisButton();
		startButton.setAction( Actions.startAction );
		startButton.setText( null );
		startButton.setToolTipText( "Start" );
		startButton.setMessageText( "Start the game" );

		add( startButton );

		JetrisButton stopButton = new JetrisButton();
		stopButton.setAction( Actions.stopAction );
		stopButton.setText( null );
		stopButton.setToolTipText( "Stop" );
		stopButton.setMessageText( "Stop the game" );

		add( stopButton );

		addSeparator();

		JetrisButton leftButton = new JetrisButton();
		leftButton.setAction( Actions.leftAction );
		leftButton.setText( null );
		leftButton.setToolTipText( "Left" );
		leftButton.setMessageText( "Move block left" );

		add( leftButton );

		JetrisButton rightButton = new JetrisButton();
		rightButton.setAction( Actions.rightAction );
		rightButton.setText( null );
		rightButton.setToolTipText( "Right" );
		rightButton.setMessageText( "Move block right" );

		add( rightButton );
	}
}
