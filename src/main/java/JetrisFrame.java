/*
 * The main window restores its bounds from the config and keeps its own copy of position and size
 * as JetrisComponentListener reports changes. writeConfig saves those values together with several
 * display settings. Whenever the frame gains focus it hands the focus on to the game panel, so
 * keys keep reaching the game.
 */
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JFrame;

final class JetrisFrame extends JFrame implements FocusListener, LocationSizeListener  {

    private int x;
    private int y;
    /**
     * Default size when the config has no saved values; the position defaults to 0, 0.
     */
    private int width  = 280;
    private int height = 625;
        
    JetrisFrame() {
        super("Jetris");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        addComponentListener(new JetrisComponentListener());
        addWindowListener(new JetrisWindowListener());
        addFocusListener(this);
        x = Jetris.getConfig().readKey("gameframexpos", 0);
        y = Jetris.getConfig().readKey("gameframeypos", 0);        
        width  = Jetris.getConfig().readKey("gameframewidth", width);
        height = Jetris.getConfig().readKey("gameframeheight", height);
        // The fields are filled before setBounds, so they hold usable values even if writeConfig
        // runs before any move or resize event.
        setBounds(x, y, width, height);
    }

    /**
     * Called by JetrisComponentListener; these setters only store values and never move or resize
     * the frame.
     */
    public void setX(int x) {
        this.x = x;
    }
        
    public void setY(int y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void focusGained(FocusEvent e) {
        Jetris.gamePanel.requestFocus();
    }

    public void focusLost(FocusEvent e) {
        return;
    }

        
    /**
     * Saves the bounds last recorded by JetrisComponentListener and the display settings, both on
     * Exit and when the window is closed. Each writeKey call rewrites the whole config file, so
     * this costs nine full rewrites.
     */
    public void writeConfig() {
        Jetris.getConfig().writeKey("gameframexpos", this.x);
        Jetris.getConfig().writeKey("gameframeypos", this.y);        
        Jetris.getConfig().writeKey("gameframewidth", this.width);
        Jetris.getConfig().writeKey("gameframeheight", this.height);
        Jetris.getConfig().writeKey("multicolormode", Jetris.getMenuBar().getMultiColorCheckBox().isSelected());
        Jetris.getConfig().writeKey("gamebackgroundcolor", Jetris.getGamePanel().getBackgroundColor().getRGB());
        Jetris.getConfig().writeKey("drawgamepanelgrid", Jetris.getGamePanel().isGrid());
        Jetris.getConfig().writeKey("previewvisible", Jetris.getPreviewWindow().isVisible());
        Jetris.getConfig().writeKey("highscoresvisible", Jetris.getScoreKeeper().isVisible());
    }
}
