/*
 * Builds the whole Jetris window at startup and keeps every shared component in static fields, so
 * the other classes reach one another through these getters instead of holding references. main
 * creates the config first because the frame and game panel constructors read their saved settings
 * from it. It then assembles the menu, toolbar, score board, game panel and message bar inside the
 * frame. The game field stays null until setGame stores one, and the key handler checks it for
 * null before acting.
 */
import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JPanel;

public final class Jetris implements Actions, Constants, TextStrings {
    
    static JetrisConfig          config;
    static AboutDialog           aboutDialog;
    static JetrisScoreKeeper     scoreKeeper;
    static JetrisPreviewWindow   previewWindow;
    static JetrisFrame           gameFrame;
    static JetrisMenuBar         menuBar;
    static JetrisScoreBoard      scoreBoard;
    static JetrisGame            game;
    static JetrisGamePanel       gamePanel;
    static JetrisMessageBar      messageBar;
        
    public static void main(String args[]) {
        config        = new JetrisConfig();    
        aboutDialog   = new AboutDialog();
        scoreKeeper   = new JetrisScoreKeeper();
        previewWindow = new JetrisPreviewWindow();
        gameFrame     = new JetrisFrame();        
        menuBar       = new JetrisMenuBar();
        gameFrame.setJMenuBar(menuBar);
        gameFrame.getContentPane().add(new JetrisToolBar(), BorderLayout.NORTH);
        JPanel subPanel = new JPanel(new BorderLayout());        
        scoreBoard    = new JetrisScoreBoard();
        subPanel.add(scoreBoard, BorderLayout.NORTH);
        gamePanel     = new JetrisGamePanel();        
        subPanel.add(gamePanel);        
        messageBar    = new JetrisMessageBar();
        subPanel.add(messageBar, BorderLayout.SOUTH);
        gameFrame.getContentPane().add(subPanel);        
        // The preview and high score windows reopen in the visibility writeConfig saved, and both
        // stay hidden when the key is missing.
        previewWindow.setVisible(config.readKey("previewvisible", false));
        scoreKeeper.setVisible(config.readKey("highscoresvisible", false));
        gameFrame.show();
        // Focus goes to the game panel so that its KeyListener receives the arrow and space keys
        // from the start.
        gamePanel.requestFocus();
    }

    static JetrisConfig getConfig() {
        return config;
    }

    static AboutDialog getAboutDialog() {
        return aboutDialog;
    }

    static JetrisScoreKeeper getScoreKeeper() {
        return scoreKeeper;
    }
            
    static JetrisPreviewWindow getPreviewWindow() {
        return previewWindow;
    }
        
    static JetrisFrame getGameFrame() {
        return gameFrame;
    }

    static JetrisMenuBar getMenuBar() {
        return menuBar;
    }
        
    static JetrisScoreBoard getScoreBoard() {
        return scoreBoard;
    }

    static JetrisGame getGame() {
        return game;
    }

    static void setGame(JetrisGame game) {
        Jetris.game = game;
    }

    static JetrisGamePanel getGamePanel() {
        return gamePanel;
    }

    static JetrisMessageBar getMessageBar() {
        return messageBar;
    }

    /**
     * Fills a GridBagConstraints in one call; the last four values go to Insets in its own top,
     * left, bottom, right order, and the int weights widen into the double fields.
     */
    static void setConstraints(GridBagConstraints c, int gridx, int gridy, int gridwidth, int gridheight,
                               int weightx, int weighty, int top, int left, int bottom, int right) {
        c.gridx = gridx;
        c.gridy = gridy;
        c.gridwidth = gridwidth;
        c.gridheight = gridheight;
        c.weightx = weightx;
        c.weighty = weighty;    
        c.insets = new Insets(top, left, bottom, right);
    }
}
