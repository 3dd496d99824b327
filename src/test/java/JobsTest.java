/*
 * Runs each user job through the started program and checks what a user would see. Menu items are
 * clicked as a user would click them, keys go straight to the game panel's key handler, and
 * results are read from the board, the score board, the message bar, dialogs and ~/.jetris. Tests
 * that start a game end it with endGame, so no game thread outlives its test. A restart with
 * start(false) keeps the config, which is how settings are checked to survive. The exit test runs
 * the program in a child JVM and checks what it saved afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.Date;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.MenuElement;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * One test for each job the program offers a user, run through the program as Jetris.main joins it:
 * menu items and toolbar buttons run the Actions, keys reach JetrisGamePanel.keyPressed.
 */
class JobsTest {

    static String message() {
        // The message bar also holds the clock as a label, so the message label is the one that is
        // not a Clock.
        return JetrisTestSupport.find(Jetris.getMessageBar(), JLabel.class, l -> !(l instanceof Clock)).getText();
    }

    static void key(int code) throws Exception {
        JetrisGamePanel panel = Jetris.getGamePanel();
        // Calls keyPressed directly on the event thread instead of posting the event, so the key
        // reaches the panel whether or not it has focus.
        JetrisTestSupport.onEdt(() -> panel.keyPressed(
            new KeyEvent(panel, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
    }

    static AbstractButton toolbarButton(String tip) {
        // Toolbar buttons are told apart by their tool tips.
        return JetrisTestSupport.find(Jetris.getGameFrame().getContentPane(), JetrisButton.class, b -> tip.equals(b.getToolTipText()));
    }

    static AbstractButton closeButton(JDialog dialog) {
        return JetrisTestSupport.find(dialog.getContentPane(), AbstractButton.class, b -> "Close".equals(b.getText()));
    }

    static void mouse(Component c, int id, int clicks, boolean popup) throws Exception {
        // The event sits at (2, 2) with button 3; the popup flag is what lets a press open a
        // context menu.
        JetrisTestSupport.onEdt(() -> c.dispatchEvent(
            new MouseEvent(c, id, System.currentTimeMillis(), 0, 2, 2, clicks, popup, MouseEvent.BUTTON3)));
    }

    /** New and Start from the Game menu, then waits until the first piece is wholly in view. */
    static JetrisGame startedGame() throws Exception {
        JetrisTestSupport.start(true);
        JetrisTestSupport.menu("Game", "New");
        JetrisTestSupport.menu("Game", "Start");
        JetrisGame game = Jetris.getGame();
        // A new piece starts with its bottom on row 3, so a top on row 4 or lower also shows the
        // falling thread has already moved it.
        assertTrue(JetrisTestSupport.waitFor(() -> game.getBlock() != null && game.getBlock().getTop() >= 4));
        return game;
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

        // Written to the config of this run; start(false) keeps the file, so the next start opens
        // both windows.
        Jetris.getConfig().writeKey("previewvisible", true);
        Jetris.getConfig().writeKey("highscoresvisible", true);
        JetrisTestSupport.start(false);
        assertTrue(Jetris.getPreviewWindow().isShowing());
        assertTrue(Jetris.getScoreKeeper().isShowing());
    }

    @Test
    void newClearsBoardAndShowsNextPiece() throws Exception {
        JetrisTestSupport.start(true);
        JetrisTestSupport.menu("Options", "Display", "Preview");
        // A blocked cell placed before New shows that New clears the board.
        Jetris.getGamePanel().getCell(20, 3).setBlocked(true);
        JetrisTestSupport.menu("Game", "New");
        JetrisGame game = Jetris.getGame();
        assertNotNull(game);
        assertTrue(JetrisTestSupport.cells().isEmpty());
        assertEquals("Score : 0", Jetris.getScoreBoard().score.getText());
        assertEquals(4, JetrisTestSupport.previewCells().size());
        // Clicking the New toolbar button while a game exists keeps the same game object.
        JetrisTestSupport.onEdt(toolbarButton("New")::doClick);
        assertSame(game, Jetris.getGame());
    }

    @Test
    void startMakesThePieceFall() throws Exception {
        JetrisGame game = startedGame();
        int top = game.getBlock().getTop();
        // The piece must fall one row by itself, with no key pressed.
        assertTrue(JetrisTestSupport.waitFor(() -> game.getBlock().getTop() == top + 1));
        JetrisTestSupport.endGame("");
    }

    @Test
    void keysAndToolbarMoveTurnAndDropThePiece() throws Exception {
        JetrisGame game = startedGame();
        int left = JetrisTestSupport.column(true);
        key(KeyEvent.VK_LEFT);
        // Each arrow key and each toolbar button moves the piece exactly one column.
        assertEquals(left - 1, JetrisTestSupport.column(true));
        key(KeyEvent.VK_RIGHT);
        assertEquals(left, JetrisTestSupport.column(true));
        JetrisTestSupport.onEdt(toolbarButton("Right")::doClick);
        assertEquals(left + 1, JetrisTestSupport.column(true));
        JetrisTestSupport.onEdt(toolbarButton("Left")::doClick);
        assertEquals(left, JetrisTestSupport.column(true));

        TreeSet<Integer> piece = JetrisTestSupport.cells();
        // After the turn, the column span must equal the row span measured before it, showing that
        // the turn swapped the piece's extents.
        int height = piece.last() / 100 - piece.first() / 100;
        key(KeyEvent.VK_UP);
        assertEquals(height, JetrisTestSupport.column(false) - JetrisTestSupport.column(true));

        // Ten presses exceed the room on the left, so the extra presses are stopped at the wall
        // and the piece ends at column 0.
        for (int i = 0; i < 10; i++) key(KeyEvent.VK_LEFT);
        assertEquals(0, JetrisTestSupport.column(true));

        JetrisBlock first = game.getBlock();
        key(KeyEvent.VK_DOWN);
        // Down drops the piece at once; the next piece appearing with the score at 1 shows the
        // drop landed, and space must raise the score once more.
        assertTrue(JetrisTestSupport.waitFor(() -> game.getScore() == 1 && game.getBlock() != first));
        key(KeyEvent.VK_SPACE);
        assertTrue(JetrisTestSupport.waitFor(() -> game.getScore() == 2));
        JetrisTestSupport.endGame("");
    }

    @Test
    void fullRowsAreWipedAndScored() throws Exception {
        JetrisTestSupport.start(true);
        JetrisTestSupport.menu("Game", "New");
        JetrisGame game = Jetris.getGame();
        // Fixing the next piece to Block0 makes it known which piece lands in the gap left at
        // columns 4 and 5 of rows 22 and 23.
        game.nextBlock = new Block0();
        JetrisGamePanel panel = Jetris.getGamePanel();
        JetrisTestSupport.fillRow(22, 4, 5);
        JetrisTestSupport.fillRow(23, 4, 5);
        // Cell 2100 stands above column 0, where both lower rows are full; after rows 22 and 23
        // are wiped it must end on 2300.
        panel.getCell(21, 0).setBlocked(true);
        JetrisTestSupport.menu("Game", "Start");
        assertTrue(JetrisTestSupport.waitFor(() -> game.getBlock() != null));
        key(KeyEvent.VK_DOWN);
        assertTrue(JetrisTestSupport.waitFor(() -> game.getScore() == 21));
        assertEquals("Score : 21", Jetris.getScoreBoard().score.getText());
        // The score and the speed after the wipe are pinned to exact values.
        assertEquals(481, game.initialSpeed);
        // Rows 20 to 23 may hold only the cell that came down from row 21.
        assertTrue(JetrisTestSupport.cells().stream().allMatch(c -> c < 2000 || c == 2300));
        assertTrue(panel.getCell(23, 0).isBlocked());
        JetrisTestSupport.endGame("");
    }

    @Test
    void stopEndsGameAndSavesTopTenScore() throws Exception {
        JetrisGame game = startedGame();
        // Taken before stopping, because Jetris.getGame() is null once the game ends.
        Thread thread = game.game;
        JetrisTestSupport.menu("Game", "Stop");
        assertTrue(JetrisTestSupport.waitFor(() -> JetrisTestSupport.visibleDialog("Congratulations!") != null));
        JetrisTestSupport.answerNameDialog(JetrisTestSupport.visibleDialog("Congratulations!"), "Tester");
        thread.join(5000);
        assertFalse(thread.isAlive());
        assertEquals("Game over", message());
        assertNull(Jetris.getGame());
        assertTrue(new File(JetrisTestSupport.JETRIS_DIR, "scores.dat").isFile());
        // A new keeper reads scores.dat, and its first row holds the name typed into the dialog.
        assertEquals("Tester", new JetrisScoreKeeper().highScoreTable.getValueAt(0, 1));
    }

    @Test
    void highScoresWindowShowsHighlightsAndKeepsEntries() throws Exception {
        JetrisTestSupport.start(true);
        JetrisTestSupport.menu("Options", "Display", "Highscores");
        JetrisScoreKeeper keeper = Jetris.getScoreKeeper();
        assertTrue(keeper.isShowing());
        JTable table = keeper.highScoreTable;
        String[] columns = { "Rank", "Player", "Score", "Date", "Time" };
        for (int i = 0; i < columns.length; i++) assertEquals(columns[i], table.getColumnName(i));
        keeper.addHighScore(new JetrisHighScore(42, "Ann", new Date()), keeper.isHighScore(42));
        // The new entry ranks first on the empty table and is selected, which is how the window
        // highlights it.
        assertEquals(0, table.getSelectedRow());
        JetrisTestSupport.onEdt(closeButton(keeper)::doClick);
        assertFalse(keeper.isShowing());
        // Closing the window also clears the menu's check box.
        assertFalse(Jetris.getMenuBar().getHighScoresCheckBox().isSelected());

        JetrisTestSupport.start(false);
        // The entry was saved, so a restart without clearing ~/.jetris shows it again.
        assertEquals("Ann", Jetris.getScoreKeeper().highScoreTable.getValueAt(0, 1));
        assertEquals("42", Jetris.getScoreKeeper().highScoreTable.getValueAt(0, 2));
    }

    @Test
    void previewWindowFollowsMenuAndCloseButton() throws Exception {
        JetrisTestSupport.start(true);
        JetrisTestSupport.menu("Options", "Display", "Preview");
        assertTrue(Jetris.getPreviewWindow().isShowing());
        assertTrue(Jetris.getMenuBar().getPreviewCheckBox().isSelected());
        JetrisTestSupport.onEdt(closeButton(Jetris.getPreviewWindow())::doClick);
        assertFalse(Jetris.getPreviewWindow().isShowing());
        assertFalse(Jetris.getMenuBar().getPreviewCheckBox().isSelected());
    }

    @Test
    void scoreboardAndGridToggle() throws Exception {
        JetrisTestSupport.start(true);
        JetrisTestSupport.menu("Options", "Display", "Scoreboard");
        assertFalse(Jetris.getScoreBoard().isVisible());
        JetrisTestSupport.menu("Options", "Display", "Scoreboard");
        assertTrue(Jetris.getScoreBoard().isVisible());
        JetrisTestSupport.menu("Options", "Display", "Grid");
        assertFalse(Jetris.getGamePanel().isGrid());
        JetrisTestSupport.menu("Options", "Display", "Grid");
        assertTrue(Jetris.getGamePanel().isGrid());
    }

    @Test
    void multiColorModeColorsNewPieces() throws Exception {
        JetrisTestSupport.start(true);
        // Only pieces created after the mode changes are checked; Block0 goes from blue to orange.
        assertEquals(Color.BLUE, new Block0().color);
        JetrisTestSupport.menu("Options", "Color", "Multi-color mode");
        assertEquals(Color.ORANGE, new Block0().color);
    }

    /** Opens the colour chooser from the menu, sets a colour when one is given, and presses the button. */
    static void chooseBackground(Color color, String button) throws Exception {
        // The click is queued with invokeLater rather than run through invokeAndWait, so the test
        // thread is free to wait for the dialog instead of waiting for the click to return.
        SwingUtilities.invokeLater(JetrisTestSupport.menuItem("Options", "Color", "Background color...")::doClick);
        assertTrue(JetrisTestSupport.waitFor(() -> JetrisTestSupport.visibleDialog("Select color") != null));
        JDialog dialog = JetrisTestSupport.visibleDialog("Select color");
        JetrisTestSupport.onEdt(() -> {
            // A null colour leaves the chooser as it is, so Cancel is pressed without any change.
            if (color != null) JetrisTestSupport.find(dialog.getContentPane(), JColorChooser.class, c -> true).setColor(color);
            JetrisTestSupport.find(dialog.getContentPane(), AbstractButton.class, b -> button.equals(b.getText())).doClick();
        });
        // Waiting for the dialog to hide and then flushing the event queue lets the chosen colour
        // reach the panel before the caller checks it.
        assertTrue(JetrisTestSupport.waitFor(() -> !dialog.isShowing()));
        JetrisTestSupport.flush();
    }

    @Test
    void backgroundColorOkSetsItAndCancelKeepsIt() throws Exception {
        JetrisTestSupport.start(true);
        chooseBackground(Color.RED, "OK");
        assertEquals(Color.RED, Jetris.getGamePanel().getBackgroundColor());
        chooseBackground(null, "Cancel");
        assertEquals(Color.RED, Jetris.getGamePanel().getBackgroundColor());
        // writeConfig stores the colour as its RGB int, which the restart reads back.
        Jetris.getGameFrame().writeConfig();
        assertEquals(Color.RED.getRGB(), Jetris.getConfig().readKey("gamebackgroundcolor", 0));
        JetrisTestSupport.start(false);
        assertEquals(Color.RED, Jetris.getGamePanel().getBackgroundColor());
    }

    @Test
    void aboutDialogShowsReadMe() throws Exception {
        JetrisTestSupport.start(true);
        JetrisTestSupport.menu("Help", "About Jetris");
        AboutDialog about = Jetris.getAboutDialog();
        assertTrue(about.isShowing());
        JTabbedPane tabs = JetrisTestSupport.find(about.getContentPane(), JTabbedPane.class, t -> true);
        assertEquals("ReadMe", tabs.getTitleAt(2));
        // The About text must begin with the first line of the jetris.doc resource on the class
        // path, followed by a newline.
        String first = new BufferedReader(new InputStreamReader(getClass().getClassLoader().getResourceAsStream("jetris.doc"))).readLine();
        assertTrue(JetrisTestSupport.find(about.getContentPane(), JTextArea.class, t -> true).getText().startsWith(first + "\n"));
        JetrisTestSupport.onEdt(closeButton(about)::doClick);
        assertFalse(about.isShowing());
        // Closing stores the dialog's width, so a positive value shows the close went through the
        // save.
        assertTrue(Jetris.getConfig().readKey("aboutdialogwidth", 0) > 0);
    }

    @Test
    void hoverShowsHintInMessageBar() throws Exception {
        JetrisTestSupport.start(true);
        Component[] hovered = {
            Jetris.getMenuBar().getMenu(0), JetrisTestSupport.menuItem("Game", "New"),
            JetrisTestSupport.menuItem("Options", "Display", "Grid"), toolbarButton("Exit") };
        String[] hints = { "Menus related to games", "Load a new game", "Show/hide grid on gamepanel", "Close this application" };
        for (int i = 0; i < hovered.length; i++) {
            // Entering must show the item's hint, and leaving must clear the message to null.
            mouse(hovered[i], MouseEvent.MOUSE_ENTERED, 0, false);
            assertEquals(hints[i], message());
            mouse(hovered[i], MouseEvent.MOUSE_EXITED, 0, false);
            assertNull(message());
        }
    }

    @Test
    void clockShowsFromPopupAndSwitchesToDate() throws Exception {
        JetrisTestSupport.start(true);
        Clock clock = JetrisTestSupport.find(Jetris.getMessageBar(), Clock.class, c -> true);
        assertFalse(clock.isVisible());
        // A press with the popup flag opens the bar's context menu. The open menu is read back
        // from the selection path, and its first item must be Show clock.
        mouse(Jetris.getMessageBar(), MouseEvent.MOUSE_PRESSED, 1, true);
        MenuElement[] path = MenuSelectionManager.defaultManager().getSelectedPath();
        AbstractButton show = (AbstractButton) path[0].getSubElements()[0];
        assertEquals("Show clock", show.getText());
        JetrisTestSupport.onEdt(show::doClick);
        assertTrue(clock.isVisible());
        assertTrue(Jetris.getConfig().readKey("clockisvisible", false));
        // A double click switches the clock from the time to the full date and stores the mode as
        // false.
        mouse(clock, MouseEvent.MOUSE_CLICKED, 2, false);
        assertEquals(DateFormat.getDateInstance(DateFormat.FULL).format(new Date()), clock.getText());
        assertFalse(Jetris.getConfig().readKey("clockistimemode", true));
    }

    /** The program of the exit test: changes settings, then ends by Game > Exit or by closing the window. */
    public static class ExitChild {
        public static void main(String[] args) throws Exception {
            Jetris.main(args);
            // Before ending, changes the window bounds, turns the grid off, shows the preview and
            // turns multi-color mode on.
            JetrisTestSupport.moveWindow(Jetris.getGameFrame(), 50, 60, 300, 640);
            JetrisTestSupport.menu("Options", "Display", "Grid");
            JetrisTestSupport.menu("Options", "Display", "Preview");
            JetrisTestSupport.menu("Options", "Color", "Multi-color mode");
            JetrisTestSupport.flush();
            if ("close".equals(args[0])) {
                JetrisFrame frame = Jetris.getGameFrame();
                JetrisTestSupport.onEdt(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
            }
            else JetrisTestSupport.onEdt(toolbarButton("Exit")::doClick);
        }
    }

    @Test
    void exitAndWindowCloseSaveSettingsThatTheNextStartRestores() throws Exception {
        for (String way : new String[] { "exit", "close" }) {
            JetrisTestSupport.start(true);
            // The child uses the same Java, user.home and class path, so it reads and writes the
            // same ~/.jetris that start(true) has just emptied; inheritIO passes its output
            // through.
            Process child = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "-Duser.home=" + System.getProperty("user.home"), "-cp", System.getProperty("java.class.path"),
                "JobsTest$ExitChild", way).inheritIO().start();
            assertTrue(child.waitFor(60, TimeUnit.SECONDS));
            // Both ways of ending must give exit value 0.
            assertEquals(0, child.exitValue(), way);
            JetrisTestSupport.start(false);
            // Bounds, grid and preview must come back as the child left them, while multi-color
            // mode is expected to come back unselected.
            assertEquals(new Rectangle(50, 60, 300, 640), Jetris.getGameFrame().getBounds(), way);
            assertFalse(Jetris.getGamePanel().isGrid(), way);
            assertTrue(Jetris.getPreviewWindow().isShowing(), way);
            assertFalse(Jetris.getMenuBar().getMultiColorCheckBox().isSelected(), way);
        }
    }
}
