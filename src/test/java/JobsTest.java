import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JLabel;
import javax.swing.JMenu;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

/**
 * One test for each job of ../shared/JOBS.md, run through the program as Jetris.main joins it.
 */
class JobsTest {

    @AfterAll
    static void close() throws Exception {
        JetrisTestSupport.endGame("");
    }

    static String message() {
        return JetrisTestSupport.find(Jetris.getMessageBar(), JLabel.class, l -> !(l instanceof Clock)).getText();
    }

    @Test
    void startShowsMainWindowWithMenusAndWelcome() throws Exception {
        JetrisTestSupport.start(true);
        assertTrue(Jetris.getGameFrame().isShowing());
        JetrisMenuBar bar = Jetris.getMenuBar();
        assertEquals(3, bar.getMenuCount());
        assertEquals("Game", bar.getMenu(0).getText());
        assertEquals("Options", bar.getMenu(1).getText());
        assertEquals("Help", bar.getMenu(2).getText());
        assertEquals("Welcome to Jetris", message());
        assertFalse(Jetris.getPreviewWindow().isShowing());

        Jetris.getConfig().writeKey("previewvisible", true);
        Jetris.getConfig().writeKey("highscoresvisible", true);
        JetrisTestSupport.start(false);
        assertTrue(Jetris.getPreviewWindow().isShowing());
        assertTrue(Jetris.getScoreKeeper().isShowing());
    }
}
