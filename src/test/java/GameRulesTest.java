/*
 * Checks game rules through the running program. A game that starts on a nearly full board ends at
 * once with the board untouched, deleteCompletedRows removes full rows within a range and drops
 * the rows above, and the preview window's bounds survive a restart. Each test restarts the
 * program with JetrisTestSupport.start.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Rectangle;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The rules under the game's jobs: game over, wiping rows, and the bounds a window saves.
 */
class GameRulesTest {

    @Test
    void gameIsOverWhenNewPieceCannotMove() throws Exception {
        JetrisTestSupport.start(true);
        JetrisTestSupport.menu("Game", "New");
        JetrisGame game = Jetris.getGame();
        // Rows 4 to 23 are blocked except in column 0, so no row is complete and nothing gets
        // wiped.
        for (int r = 4; r < 24; r++) JetrisTestSupport.fillRow(r, 0);
        Set<Integer> board = JetrisTestSupport.cells();
        JetrisTestSupport.menu("Game", "Start");
        assertTrue(JetrisTestSupport.waitFor(() -> JetrisTestSupport.visibleDialog("Congratulations!") != null));
        // By the time the dialog shows, the game has already been cleared from Jetris. A score of
        // 0 still ranks on an empty table, so answering the dialog writes scores.dat.
        assertNull(Jetris.getGame());
        JetrisTestSupport.answerNameDialog(JetrisTestSupport.visibleDialog("Congratulations!"), "Last");
        assertTrue(JetrisTestSupport.waitFor(() -> new File(JetrisTestSupport.JETRIS_DIR, "scores.dat").isFile()));
        assertEquals(0, game.getScore());
        assertEquals(board, JetrisTestSupport.cells());
    }

    @Test
    void completedRowsAreDeletedAndRowsAboveMoveDown() throws Exception {
        JetrisTestSupport.start(true);
        JetrisGamePanel panel = Jetris.getGamePanel();
        JetrisTestSupport.fillRow(23, 2);
        JetrisTestSupport.fillRow(22, 0, 1, 2, 3, 4, 5, 6, 7, 8);
        Set<Integer> board = JetrisTestSupport.cells();
        // The first argument is the bottom row of the range and the second its top; here row 23
        // lacks column 2 and row 22 lacks column 9, so nothing is removed.
        assertEquals(0, panel.deleteCompletedRows(23, 22));
        assertEquals(board, JetrisTestSupport.cells());

        panel.reset();
        JetrisTestSupport.fillRow(23);
        panel.getCell(22, 3).setBlocked(true);
        assertEquals(1, panel.deleteCompletedRows(23, 22));
        assertEquals(Set.of(2303), JetrisTestSupport.cells());

        panel.reset();
        JetrisTestSupport.fillRow(23);
        JetrisTestSupport.fillRow(22, 0, 1, 2, 3, 4, 6, 7, 8, 9);
        JetrisTestSupport.fillRow(21);
        JetrisTestSupport.fillRow(20);
        panel.getCell(19, 7).setBlocked(true);
        // Rows 23, 21 and 20 are full. The lone cell 2205 drops one row to 2305, since only row 23
        // below it went, and 1907 drops three rows to 2207.
        assertEquals(3, panel.deleteCompletedRows(23, 20));
        assertEquals(Set.of(2305, 2207), JetrisTestSupport.cells());

        panel.reset();
        JetrisTestSupport.fillRow(23);
        panel.getCell(4, 6).setBlocked(true);
        // Only row 23 is in the range, yet the cell on row 4 far above it still drops one row, to
        // 506.
        assertEquals(1, panel.deleteCompletedRows(23, 23));
        assertEquals(Set.of(506), JetrisTestSupport.cells());
    }

    @Test
    void dialogClosedByItsWindowSavesBoundsForTheNextStart() throws Exception {
        JetrisTestSupport.start(true);
        JetrisTestSupport.menu("Options", "Display", "Preview");
        JetrisPreviewWindow preview = Jetris.getPreviewWindow();
        JetrisTestSupport.moveWindow(preview, 70, 80, 150, 200);
        // Closing through a window event, not the Close button, must also store the bounds that
        // start(false) reads back.
        JetrisTestSupport.onEdt(() -> preview.dispatchEvent(new WindowEvent(preview, WindowEvent.WINDOW_CLOSING)));
        JetrisTestSupport.start(false);
        assertEquals(new Rectangle(70, 80, 150, 200), Jetris.getPreviewWindow().getBounds());
    }
}
