/*
 * Checks the high-score keeper's ranking, insertion and file storage, each test on a fresh keeper
 * over an empty ~/.jetris.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Date;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Ranks, insertion and the scores.dat file of the high-score keeper.
 */
class JetrisScoreKeeperTest {

    JetrisScoreKeeper keeper;

    @BeforeEach
    void freshKeeper() throws Exception {
        JetrisTestSupport.start(true);
        keeper = new JetrisScoreKeeper();
    }

    void add(int score, String player) {
        // isHighScore gives the zero-based row a score would take, or -1 when it does not rank,
        // and that row is passed to addHighScore.
        keeper.addHighScore(new JetrisHighScore(score, player, new Date()), keeper.isHighScore(score));
    }

    String row(JetrisScoreKeeper k, int row) {
        return k.highScoreTable.getValueAt(row, 1) + ":" + k.highScoreTable.getValueAt(row, 2);
    }

    @Test
    void ranksTiesAndAFullTable() {
        assertEquals(0, keeper.isHighScore(0));
        add(500, "a");
        add(300, "b");
        assertEquals(1, keeper.isHighScore(300));
        assertEquals(2, keeper.isHighScore(100));
        assertEquals(0, keeper.isHighScore(600));
        // With ten entries the table is full, so 199 no longer ranks, while a tie at 200 goes
        // below 500 and 300 and above the earlier 200s, at row 2.
        for (int i = 0; i < 8; i++) add(200, "c" + i);
        assertEquals(-1, keeper.isHighScore(199));
        assertEquals(2, keeper.isHighScore(200));
    }

    @Test
    void insertionShiftsLowerEntriesAndIsWrittenToScoresFile() {
        for (int i = 1; i <= 10; i++) add(i * 100, "p" + i);
        // 550 ranks at row 5, between 600 and 500; lower entries move down one, so p2 ends on the
        // last row and p1 drops out.
        add(550, "new");
        assertEquals("p6:600", row(keeper, 4));
        assertEquals("new:550", row(keeper, 5));
        assertEquals("p5:500", row(keeper, 6));
        assertEquals("p2:200", row(keeper, 9));

        assertTrue(new File(JetrisTestSupport.JETRIS_DIR, "scores.dat").isFile());
        JetrisScoreKeeper reread = new JetrisScoreKeeper();
        for (int r = 0; r < 10; r++) assertEquals(row(keeper, r), row(reread, r));
    }
}
