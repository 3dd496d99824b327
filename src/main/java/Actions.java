/*
 * Holds the application's shared Swing actions as constants of an interface, so every menu item or
 * button bound to an action triggers the same instance. Each action reaches the game only through
 * the static Jetris accessors (game, game panel, score board, menu bar, windows), and most check
 * for a null game or block first. The icons and actions are created when the interface is first
 * initialized. Jetris.getConfig() must already return an object at that point, because the icon
 * lookup calls getClass() on it.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;

/**
 * Actions interface.<br>
 */
interface Actions {

	/**
	 * Icons are resolved through the class loader of the config object's class, so a null config
	 * at interface initialization throws a NullPointerException.
	 */
	static final ImageIcon exitIcon = new ImageIcon (Jetris.getConfig().getClass().getClassLoader().getResource("images/exit.gif"));
	static final ImageIcon newIcon = new ImageIcon (Jetris.getConfig().getClass().getClassLoader().getResource("images/new.gif"));
	static final ImageIcon startIcon = new ImageIcon (Jetris.getConfig().getClass().getClassLoader().getResource("images/start.gif"));
	static final ImageIcon stopIcon = new ImageIcon (Jetris.getConfig().getClass().getClassLoader().getResource("images/stop.gif"));
	static final ImageIcon leftIcon = new ImageIcon (Jetris.getConfig().getClass().getClassLoader().getResource("images/left.gif"));
	static final ImageIcon rightIcon = new ImageIcon (Jetris.getConfig().getClass().getClassLoader().getResource("images/right.gif"));
	static final ImageIcon aboutIcon = new ImageIcon (Jetris.getConfig().getClass().getClassLoader().getResource("images/about.gif"));
	static final ImageIcon closeIcon = new ImageIcon (Jetris.getConfig().getClass().getClassLoader().getResource("images/close.gif"));
	
	// filemenu actions
	static final AbstractAction newAction = new AbstractAction("New", newIcon) {
		public void actionPerformed(ActionEvent e){
			// New only acts when no game exists: it clears and repaints the panel, then creates
			// the game and shows its starting score; while a game exists this does nothing.
			if (Jetris.getGame() == null) {
				Jetris.getGamePanel().reset();
				Jetris.getGamePanel().repaint();
				Jetris.setGame(new JetrisGame());
				Jetris.getScoreBoard().setScore(Jetris.getGame().getScore());
			}
		}
	};
	static final AbstractAction startAction = new AbstractAction("Start", startIcon) {
		public void actionPerformed(ActionEvent e){
			// Start and Stop are no-ops until New has created a game.
			if (Jetris.getGame() != null) 
				Jetris.getGame().start();
		}
	};
	static final AbstractAction stopAction = new AbstractAction("Stop", stopIcon) {
		public void actionPerformed(ActionEvent e){
			if (Jetris.getGame() != null)
				Jetris.getGame().stop();
		}
	};
	static final AbstractAction exitAction = new AbstractAction("Exit", exitIcon) {
		public void actionPerformed(ActionEvent e){
			// Window and score settings are written before the frame is disposed and the process
			// exits, so positions and scores survive the restart.
			Jetris.getGameFrame().writeConfig();
			Jetris.getPreviewWindow().writeConfig();
			Jetris.getScoreKeeper().writeConfig();
			Jetris.getGameFrame().dispose();
			System.exit(0);
		}
	}; 

	// gamemenu actions
    static final AbstractAction leftAction = new AbstractAction("Left", leftIcon) {
		public void actionPerformed(ActionEvent e){
			// The isLeft check must come first, because goLeft moves unconditionally; for a square
			// block at x == 0 it would touch column -1.
			if (Jetris.getGame() != null && Jetris.getGame().getBlock() != null && !Jetris.getGame().getBlock().isLeft()) { 
				Jetris.getGame().getBlock().goLeft();
				Jetris.getGamePanel().repaint();
			}
		}
	};
	static final AbstractAction rightAction = new AbstractAction("Right", rightIcon) {
		public void actionPerformed(ActionEvent e){
			// Same guard for the right edge, since goRight writes into column x + 2 without
			// checking the bounds.
			if (Jetris.getGame() != null && Jetris.getGame().getBlock() != null && !Jetris.getGame().getBlock().isRight()) { 
				Jetris.getGame().getBlock().goRight();
				Jetris.getGamePanel().repaint();
			}
		}
	};
    
	// settingsmenu actions
    static final AbstractAction scoreBoardAction = new AbstractAction("Scoreboard") {
		public void actionPerformed(ActionEvent e){
			Jetris.getScoreBoard().setVisible(!Jetris.getScoreBoard().isVisible());
		}
	};
	static final AbstractAction previewAction = new AbstractAction("Preview") {
		public void actionPerformed(ActionEvent e){
			// Flips the preview window's visibility and sets the menu checkbox to match, so the
			// two stay in step.
			if (Jetris.getPreviewWindow().isVisible()) {
				Jetris.getPreviewWindow().setVisible(false);
				Jetris.getMenuBar().getPreviewCheckBox().setSelected(false);
			}
			else {	
				Jetris.getPreviewWindow().setVisible(true);
				Jetris.getMenuBar().getPreviewCheckBox().setSelected(true);
			}
		}
	};
	static final AbstractAction highScoresAction = new AbstractAction("Highscores") {
		public void actionPerformed(ActionEvent e){
			if (Jetris.getScoreKeeper().isVisible()) {
				Jetris.getScoreKeeper().setVisible(false);
				Jetris.getMenuBar().getHighScoresCheckBox().setSelected(false);
			}
			else {	
				Jetris.getScoreKeeper().setVisible(true);
				Jetris.getMenuBar().getHighScoresCheckBox().setSelected(true);
			}
		}
	};
	static final AbstractAction gridAction = new AbstractAction("Grid") {
		public void actionPerformed(ActionEvent e){
			// Toggles the grid flag and repaints so the change shows at once.
			Jetris.getGamePanel().setGrid(!Jetris.getGamePanel().isGrid());
			Jetris.getGamePanel().repaint();
		}
	};
	static final AbstractAction backgroundColorAction = new AbstractAction("Background color...") {
		public void actionPerformed(ActionEvent e){
			// showDialog gives null on Cancel, which keeps the current color.
			Color color = JColorChooser.showDialog(Jetris.getGameFrame(), "Select color", Jetris.getGamePanel().getBackgroundColor());
			if (color != null)
				Jetris.getGamePanel().setBackgroundColor(color);
		}
	};

	// helpmenu actions
	static final AbstractAction aboutAction = new AbstractAction("About Jetris", aboutIcon) {
		public void actionPerformed(ActionEvent e){
			// The dialog is non-modal, so this call returns immediately and the other windows stay
			// usable.
			Jetris.getAboutDialog().show();
		}
	};
	static final AbstractAction closeAboutAction = new AbstractAction("Close", closeIcon) {
		public void actionPerformed(ActionEvent e){
			// The dialog is hidden first and then its last recorded position and size are saved.
			Jetris.getAboutDialog().setVisible(false);
			Jetris.getAboutDialog().writeConfig();
		}
	};
	
}
