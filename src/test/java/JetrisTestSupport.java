import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.TreeSet;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

/**
 * Test helper: starts the program as Jetris.main does, with ~/.jetris under target/, and finds and
 * drives its windows.
 */
final class JetrisTestSupport {

    static final File JETRIS_DIR = new File(System.getProperty("user.home"), ".jetris");

    /**
     * Ends what an earlier start left running, optionally empties ~/.jetris, then runs Jetris.main.
     */
    static void start(boolean freshHome) throws Exception {
        endGame("");
        Jetris.setGame(null);
        for (Window w : Window.getWindows()) w.dispose();
        JETRIS_DIR.getParentFile().mkdirs();
        if (freshHome) {
            File[] files = JETRIS_DIR.listFiles();
            if (files != null) for (File f : files) f.delete();
        }
        Jetris.main(new String[0]);
        flush();
    }

    static void flush() throws Exception {
        SwingUtilities.invokeAndWait(() -> { });
    }

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    /**
     * Moves the window once the window system has reported where it first placed it, so that late
     * report does not undo the move.
     */
    static void moveWindow(Window window, int x, int y, int width, int height) throws Exception {
        Thread.sleep(500);
        onEdt(() -> window.setBounds(x, y, width, height));
        Thread.sleep(500);
        flush();
    }

    /** Clicks the menu item reached through the given menu texts, as a user's click does. */
    static void menu(String... path) throws Exception {
        onEdt(menuItem(path)::doClick);
        flush();
    }

    static AbstractButton menuItem(String... path) {
        MenuElement element = Jetris.getMenuBar();
        for (String text : path) {
            MenuElement[] children = element instanceof JMenu
                ? ((JMenu) element).getPopupMenu().getSubElements() : element.getSubElements();
            element = null;
            for (MenuElement child : children) {
                if (text.equals(((AbstractButton) child).getText())) element = child;
            }
            if (element == null) throw new AssertionError("no menu item " + text);
        }
        return (AbstractButton) element;
    }

    /** The blocked cells of the board, each coded as row * 100 + column. */
    static TreeSet<Integer> cells() {
        TreeSet<Integer> cells = new TreeSet<>();
        JetrisGamePanel panel = Jetris.getGamePanel();
        for (int r = 0; r < panel.getRows(); r++) {
            for (int c = 0; c < panel.getCols(); c++) {
                if (panel.getCell(r, c).isBlocked()) cells.add(r * 100 + c);
            }
        }
        return cells;
    }

    /** Blocks every cell of the board's row but those in the excepted columns. */
    static void fillRow(int row, int... except) {
        for (int c = 0; c < Jetris.getGamePanel().getCols(); c++) Jetris.getGamePanel().getCell(row, c).setBlocked(true);
        for (int c : except) Jetris.getGamePanel().getCell(row, c).setBlocked(false);
    }

    /** The blocked cells of the preview window's 4 x 4 panel, coded as cells() codes them. */
    static TreeSet<Integer> previewCells() {
        TreeSet<Integer> cells = new TreeSet<>();
        JetrisPreviewPanel preview = Jetris.getPreviewWindow().getPreview();
        for (int r = 0; r < preview.ROWS; r++) {
            for (int c = 0; c < preview.COLS; c++) {
                if (preview.getCell(r, c).isBlocked()) cells.add(r * 100 + c);
            }
        }
        return cells;
    }

    /** The first or last column that a blocked cell of the board stands in. */
    static int column(boolean first) {
        return first ? cells().stream().mapToInt(c -> c % 100).min().getAsInt()
                     : cells().stream().mapToInt(c -> c % 100).max().getAsInt();
    }

    static <T extends Component> T find(Container root, Class<T> type, Predicate<T> test) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && test.test(type.cast(c))) return type.cast(c);
            if (c instanceof Container) {
                T found = find((Container) c, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    static JDialog visibleDialog(String title) {
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) return (JDialog) w;
        }
        return null;
    }

    /** Waits up to ten seconds for the condition, checked on the event thread. */
    static boolean waitFor(java.util.function.BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        boolean[] met = new boolean[1];
        while (System.currentTimeMillis() < end) {
            onEdt(() -> met[0] = condition.getAsBoolean());
            if (met[0]) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Types the name into the game-over dialog and presses its OK button. */
    static void answerNameDialog(JDialog dialog, String name) throws Exception {
        onEdt(() -> {
            find(dialog.getContentPane(), JTextField.class, f -> true).setText(name);
            find(dialog.getContentPane(), AbstractButton.class, b -> "OK".equals(b.getText())).doClick();
        });
    }

    /**
     * Stops a running game, as Game > Stop does, answers the name dialog if the score ranks, and
     * waits for the game's thread to end.
     */
    static void endGame(String name) throws Exception {
        JetrisGame game = Jetris.getGame();
        Thread thread = game == null ? null : game.game;
        if (thread == null) return;
        game.stop();
        while (thread.isAlive()) {
            JDialog dialog = visibleDialog("Congratulations!");
            if (dialog != null) answerNameDialog(dialog, name);
            thread.join(50);
        }
    }
}
