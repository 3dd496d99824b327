/*
 * Builds the main menu bar with Game, Options and Help menus, where Options holds the Display and
 * Color submenus. Each entry is bound to a shared action from Actions and given a status text, and
 * most get a keyboard shortcut. The preview, highscores, grid and multi-color check boxes take
 * their starting state from configuration keys, while the scoreboard check box always starts
 * checked. All items are built first and then added in a fixed order, which sets what the user
 * sees.
 */
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenuBar;
import javax.swing.KeyStroke;

/**
 *  The game menubar.
 *
 *  @see JetrisMenu
 *  @see JetrisMenuItem
 */
final class JetrisMenuBar extends JMenuBar
{
	/**
	 * These three check boxes are fields, not locals, so other code can read or change their state
	 * through the getters at the end of the class.
	 */
	JetrisCheckBoxMenuItem multiColorCheckBox,
		previewCheckBox,
		highScoresCheckBox;

	JetrisMenuBar()
	{
		/* Game menu */
		JetrisMenu gameMenu = new JetrisMenu( "Game" );
		gameMenu.setMessageText( "Menus related to games" );
		// The first letter of the label, 'G', becomes the mnemonic, and the Options and Help menus
		// follow the same rule.
		gameMenu.setMnemonic( "Game".charAt( 0 ) );

		JetrisMenuItem newItem = new JetrisMenuItem( Actions.newAction );
		newItem.setMessageText( "Load a new game" );
		// CTRL_MASK makes the shortcut Ctrl+N.
		newItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_N, InputEvent.CTRL_MASK ) );

		JetrisMenuItem startItem = new JetrisMenuItem( Actions.startAction );
		startItem.setMessageText( "Start the game" );
		// A modifier of 0 means the bare F2 key, with no Ctrl or Alt.
		startItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_F2, 0 ) );

		JetrisMenuItem stopItem = new JetrisMenuItem( Actions.stopAction );
		stopItem.setMessageText( "Stop the game" );
		stopItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_F4, 0 ) );

		JetrisMenuItem exitItem = new JetrisMenuItem( Actions.exitAction );
		exitItem.setMessageText( "Close this application" );
		exitItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_Q, InputEvent.CTRL_MASK ) );

		/* Options menu */
		JetrisMenu optionsMenu = new JetrisMenu( "Options" );
		optionsMenu.setMessageText( "Menus related to game options" );
		optionsMenu.setMnemonic( "Options".charAt( 0 ) );

		JetrisMenu displayMenu = new JetrisMenu( "Display" );
		displayMenu.setMessageText( "Set display options" );

		JetrisCheckBoxMenuItem scoreBoardCheckBox = new JetrisCheckBoxMenuItem( Actions.scoreBoardAction );
		// Unlike the other display check boxes, this one is not read from the configuration and
		// starts checked on every launch.
		scoreBoardCheckBox.setSelected( true );
		scoreBoardCheckBox.setMessageText( "Show/hide the game scoreboard" );
		scoreBoardCheckBox.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_B, InputEvent.CTRL_MASK ) );

		previewCheckBox = new JetrisCheckBoxMenuItem( Actions.previewAction );
		// The "previewvisible" key is read with false as the default, so the box starts unchecked
		// until a value has been stored.
		previewCheckBox.setSelected( Jetris.getConfig().readKey( "previewvisible", false ) );
		previewCheckBox.setMessageText( "Show/hide the preview window" );
		previewCheckBox.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_P, InputEvent.CTRL_MASK ) );

		highScoresCheckBox = new JetrisCheckBoxMenuItem( Actions.highScoresAction );
		highScoresCheckBox.setSelected( Jetris.getConfig().readKey( "highscoresvisible", false ) );
		highScoresCheckBox.setMessageText( "Show/hide the highscores window" );
		highScoresCheckBox.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_H, InputEvent.CTRL_MASK ) );

		JetrisCheckBoxMenuItem gridCheckBox = new JetrisCheckBoxMenuItem( Actions.gridAction );
		// The grid defaults to true, so it is shown when the key is absent.
		gridCheckBox.setSelected( Jetris.getConfig().readKey( "drawgamepanelgrid", true ) );
		gridCheckBox.setMessageText( "Show/hide grid on gamepanel" );
		gridCheckBox.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_G, InputEvent.CTRL_MASK ) );

		JetrisMenu colorMenu = new JetrisMenu( "Color" );
		colorMenu.setMessageText( "Set game colors" );

		// This item is built from a plain label rather than an Action, so no action from Actions
		// is attached to it here.
		multiColorCheckBox = new JetrisCheckBoxMenuItem( "Multi-color mode" );
		multiColorCheckBox.setSelected( Jetris.getConfig().readKey( "multicolormode", true ) );
		multiColorCheckBox.setMessageText( "Use blocks with different colors" );
		multiColorCheckBox.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_C, InputEvent.CTRL_MASK ) );

		JetrisMenuItem backgroundColorItem = new JetrisMenuItem( Actions.backgroundColorAction );
		// Background color is the only item here with no accelerator.
		backgroundColorItem.setMessageText( "Set the game background color" );

		/* Help menu */
		JetrisMenu helpMenu = new JetrisMenu( "Help" );
		helpMenu.setMessageText( "Menus related to program help" );
		helpMenu.setMnemonic( "Help".charAt( 0 ) );

		JetrisMenuItem aboutItem = new JetrisMenuItem( Actions.aboutAction );
		aboutItem.setMessageText( "Display general information" );
		aboutItem.setAccelerator( KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0 ) );

		/* add menu items */
		gameMenu.add( newItem );
		gameMenu.add( startItem );
		gameMenu.add( stopItem );
		// The separator places Exit apart from New, Start and Stop.
		gameMenu.addSeparator();
		gameMenu.add( exitItem );

		displayMenu.add( scoreBoardCheckBox );
		displayMenu.add( previewCheckBox );
		displayMenu.add( highScoresCheckBox );
		displayMenu.add( gridCheckBox );
		// Display becomes a submenu nested inside Options.
		optionsMenu.add( displayMenu );

		colorMenu.add( multiColorCheckBox );
		colorMenu.add( backgroundColorItem );
		optionsMenu.add( colorMenu );

		helpMenu.add( aboutItem );

		/* add menus */
		add( gameMenu );
		add( optionsMenu );
		add( helpMenu );
	}

	protected JetrisCheckBoxMenuItem getPreviewCheckBox()
	{
		return previewCheckBox;
	}

	protected JetrisCheckBoxMenuItem getHighScoresCheckBox()
	{
		return highScoresCheckBox;
	}

	protected JetrisCheckBoxMenuItem getMultiColorCheckBox()
	{
		return multiColorCheckBox;
	}
}
