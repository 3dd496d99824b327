/*
 * Checks each piece kind, Block0 to Block6, in every orientation on the one live board, which the
 * class starts once with an empty ~/.jetris. place clears the board and recreates a piece until
 * reflection reports the wanted orientation, then lowers it four rows. cells() reads the board as
 * row * 100 + column codes, and shift, normal and rotate compare shapes in that code. checkMove
 * probes the cells around the piece one by one, and later steps turn the piece into landed cells
 * and push it against both walls and the floor. Every step calls place first, because the board is
 * shared and each step leaves blocked cells on it.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Every piece, Block0 to Block6, from each orientation it can start in: moves, stops at walls,
 * floor and landed cells, turns, turns that are blocked, getTop/getBottom and the preview shape.
 * A cell is coded as row * 100 + column.
 */
class BlockTest {

    /**
     * Number of orientations Block<index> cycles through; with a count of 4, a left turn from
     * orientation 3 must give (3 + 1) % 4 = 0.
     */
    static final int[] ORIENTATIONS = { 1, 2, 4, 4, 2, 2, 4 };

    @BeforeAll
    static void startProgram() throws Exception {
        JetrisTestSupport.start(true);
    }

    static JetrisGamePanel panel() {
        return Jetris.getGamePanel();
    }

    static JetrisBlock create(int kind) throws Exception {
        // Builds the piece by class name through its no-argument constructor, so kind 3 creates
        // Block3.
        return (JetrisBlock) Class.forName("Block" + kind).getDeclaredConstructor().newInstance();
    }

    static int orientation(JetrisBlock block) throws Exception {
        // Block0 is taken as always 0, matching its single entry in ORIENTATIONS; the other kinds
        // are read from the byte field orientation declared on their own class.
        if (block instanceof Block0) return 0;
        return block.getClass().getDeclaredField("orientation").getByte(block);
    }

    /** A new piece of the kind, started in the orientation and moved down four rows. */
    static JetrisBlock place(int kind, int orientation) throws Exception {
        panel().reset();
        JetrisBlock block;
        // A new piece picks its starting orientation itself, so this loop ends only if creating
        // pieces eventually yields each orientation from 0 to count - 1.
        do block = create(kind); while (orientation(block) != orientation);
        assertEquals(3, block.getBottom(), "a new piece starts with its bottom on row 3");
        // Four steps down put the bottom on row 7, so checkMove's probes up to three rows above
        // the piece stay on the board.
        for (int i = 0; i < 4; i++) {
            assertFalse(block.isDown());
            block.goDown();
        }
        return block;
    }

    static TreeSet<Integer> cells() {
        return JetrisTestSupport.cells();
    }

    static Set<Integer> shift(Set<Integer> cells, int rows, int cols) {
        Set<Integer> moved = new TreeSet<>();
        // Example: shift({704}, 1, -1) gives {803}; a column pushed outside 0..99 would spill into
        // a neighbouring row's code.
        for (int cell : cells) moved.add(cell + rows * 100 + cols);
        return moved;
    }

    /** The shape moved to touch row 0 and column 0. */
    static Set<Integer> normal(Set<Integer> cells) {
        // Starting at 99 assumes every row and column index is below 99, so the first cell lowers
        // both minimums.
        int top = 99, left = 99;
        for (int cell : cells) {
            top = Math.min(top, cell / 100);
            left = Math.min(left, cell % 100);
        }
        return shift(cells, -top, -left);
    }

    /** The shape turned a quarter, counterclockwise when ccw. */
    static Set<Integer> rotate(Set<Integer> cells, boolean ccw) {
        Set<Integer> turned = new TreeSet<>();
        for (int cell : cells) {
            int r = cell / 100, c = cell % 100;
            // Turns about a fixed point with an offset of 20 that keeps every code non-negative,
            // and normal then removes the offset. Example: the pair {0, 1} turned counterclockwise
            // becomes {2000, 1900}, normalised to {0, 100}, a vertical pair.
            turned.add(ccw ? (20 - c) * 100 + r : c * 100 + 20 - r);
        }
        return normal(turned);
    }

    static boolean isRotation(Set<Integer> from, Set<Integer> to) {
        // Either turning direction is accepted and both shapes are normalised, so this checks
        // shape only, not where the turned piece stands; requiring four cells makes a turn that
        // loses a cell fail.
        return to.size() == 4 && (normal(to).equals(rotate(from, true)) || normal(to).equals(rotate(from, false)));
    }

    static void set(int cell, boolean blocked) {
        panel().getCell(cell / 100, cell % 100).setBlocked(blocked);
    }

    /**
     * A free cell beside the piece in the direction stops it exactly when it lies next to one of
     * the piece's cells; the move itself shifts all four cells.
     */
    static void checkMove(int rows, int cols, BooleanSupplier stopped, Runnable move) {
        Set<Integer> cells = cells();
        // neighbours are the cells the move would enter: with piece {704, 705} and a left move,
        // shifting gives {703, 704}, and removing the piece leaves {703}.
        Set<Integer> neighbours = shift(cells, rows, cols);
        neighbours.removeAll(cells);
        for (int cell : cells) {
            for (int dr = -3; dr <= 3; dr++) {
                for (int dc = -3; dc <= 3; dc++) {
                    int other = cell + dr * 100 + dc;
                    // Probes a 7 x 7 window around each cell, skipping the piece's own cells,
                    // codes past the last row or column, and negative columns, which in this code
                    // would fall into the row above.
                    if (cells.contains(other) || other / 100 >= panel().getRows() || other % 100 >= panel().getCols()
                        || dc + cell % 100 < 0) continue;
                    set(other, true);
                    // Only one probe is blocked at a time, so the stop check must be true exactly
                    // when that probe is a neighbour in the move direction.
                    assertEquals(neighbours.contains(other), stopped.getAsBoolean(), "cell " + other + " beside " + cells);
                    set(other, false);
                }
            }
        }
        // With every probe cleared again nothing may stop the move, and the move must shift all
        // four cells by the same offset.
        assertFalse(stopped.getAsBoolean());
        move.run();
        assertEquals(shift(cells, rows, cols), cells());
    }

    static void checkMoves(JetrisBlock block) {
        // Left then right returns the piece to its column, so the net effect is one row down; the
        // turn checks further on rely on that.
        checkMove(0, -1, block::isLeft, block::goLeft);
        checkMove(0, 1, block::isRight, block::goRight);
        checkMove(1, 0, block::isDown, block::goDown);
    }

    /** At a wall a turn either does nothing or turns the piece within the board. */
    static void checkTurnAtWall(JetrisBlock block) throws Exception {
        Set<Integer> before = cells();
        int orientation = orientation(block);
        block.turnLeft();
        // Passes when nothing changed, cells and orientation alike, or when the cells form a
        // quarter turn of the earlier shape.
        assertTrue(cells().equals(before) && orientation(block) == orientation || isRotation(before, cells()));
    }

    @ParameterizedTest
    @ValueSource(ints = { 0, 1, 2, 3, 4, 5, 6 })
    void everyOrientationMovesStopsAndTurns(int kind) throws Exception {
        int count = ORIENTATIONS[kind];
        for (int o = 0; o < count; o++) {
            String where = "Block" + kind + " orientation " + o;
            JetrisBlock block = place(kind, o);
            TreeSet<Integer> start = cells();
            assertEquals(4, start.size(), where);
            // The set is sorted by code, so its first element lies on the top row and its last on
            // the bottom row.
            assertEquals(start.first() / 100, block.getTop(), where);
            assertEquals(start.last() / 100, block.getBottom(), where);

            // Clearing the preview first leaves only this piece's four cells there; shapes are
            // compared normalised because the preview places the piece elsewhere.
            Jetris.getPreviewWindow().getPreview().reset();
            block.preview();
            assertEquals(normal(start), normal(JetrisTestSupport.previewCells()), where + " preview");

            checkMoves(block);
            Set<Integer> before = cells();
            block.turnLeft();
            Set<Integer> turned = cells();
            assertTrue(isRotation(before, turned), where + " turns " + before + " into " + turned);
            assertEquals((o + 1) % count, orientation(block), where);
            checkMoves(block);

            Set<Integer> added = new TreeSet<>(turned);
            added.removeAll(before);
            // Each cell the turn would newly occupy is blocked, one at a time, on a fresh piece.
            // goDown repeats the net one-row move that checkMoves made, so the piece stands where
            // turned was recorded, and the blocked turn must change neither the cells nor the
            // orientation.
            for (int cell : added) {
                block = place(kind, o);
                block.goDown();
                set(cell, true);
                Set<Integer> blocked = cells();
                block.turnLeft();
                assertEquals(blocked, cells(), where + " turns into landed cell " + cell);
                assertEquals(o, orientation(block), where);
            }

            block = place(kind, o);
            while (!block.isLeft()) block.goLeft();
            // A leftmost piece column of 0 shows the left wall stopped it; the right-wall and
            // floor checks below mirror this.
            assertEquals(0, JetrisTestSupport.column(true), where);
            checkTurnAtWall(block);
            block = place(kind, o);
            while (!block.isRight()) block.goRight();
            assertEquals(panel().getCols() - 1, JetrisTestSupport.column(false), where);
            checkTurnAtWall(block);
            block = place(kind, o);
            while (!block.isDown()) block.goDown();
            assertEquals(panel().getRows() - 1, block.getBottom(), where);
            assertEquals(panel().getRows() - 1, cells().last() / 100, where);
            checkTurnAtWall(block);
        }
    }
}
