/*
 * Unit tests of Connection, run without Android. Two paths share one track array, and every cell a
 * path holds adds 4% to the static Globals.iActualLevelPerc, which the tests use as a count of
 * held cells.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The rules of one path on a 5x5 board; every cell is 4%. */
public class ConnectionTest {
    private int[][] track;
    private Connection path;
    private Connection other;

    @Before
    public void board() {
        track = new int[5][5];
        // Both paths are built for the same 5x5 board and differ only in the last argument. path
        // starts at (0, 0), so one cell, 4%, is held before each test.
        path = new Connection(5, 5, 10, 10, 0);
        other = new Connection(5, 5, 10, 10, 1);
        path.setTrackArray(track);
        other.setTrackArray(track);
        path.start(0, 0);
    }

    @Test
    public void addsFreeCellsInsideTheBoard() {
        assertEquals(4, Globals.iActualLevelPerc);
        assertTrue(path.addPoint(0, 0, 1, 0, false));
        assertEquals(1, track[1][0]);
        assertEquals(8, Globals.iActualLevelPerc);
        // (1, -1) and (5, 0) lie one step outside the 0..4 range, on either side.
        assertFalse("off the board", path.addPoint(1, 0, 1, -1, false));
        assertFalse(path.addPoint(1, 0, 5, 0, false));
    }

    @Test
    public void aCellAnotherPathHoldsIsClosed() {
        other.start(2, 0);
        assertTrue(path.addPoint(0, 0, 1, 0, false));
        assertFalse(path.addPoint(1, 0, 2, 0, false));
        // path holds (0, 0) and (1, 0) and other holds (2, 0): three cells, 12%.
        assertEquals("both paths count", 12, Globals.iActualLevelPerc);
    }

    @Test
    public void steppingBackTakesTheLastCellOffButAPathCannotTurnIntoItself() {
        path.addPoint(0, 0, 1, 0, false);
        path.addPoint(1, 0, 1, 1, false);
        path.addPoint(1, 1, 0, 1, false);
        assertFalse("into its own start", path.addPoint(0, 1, 0, 0, false));
        // path held (0, 0), (1, 0), (1, 1) and (0, 1). Stepping onto (1, 1) removes (0, 1) and
        // leaves three cells, 12%.
        assertTrue("back onto the cell before", path.addPoint(0, 1, 1, 1, false));
        assertEquals(0, track[0][1]);
        assertEquals(12, Globals.iActualLevelPerc);
        assertTrue(path.addPoint(1, 1, 1, 2, false));
    }

    @Test
    public void aPathEndsOnADotReachedFromElsewhereThanItsStart() {
        // The last argument marks the target cell as a dot; here the first step leaves the path's
        // own start dot.
        assertTrue("the start dot lets the path out", path.addPoint(0, 0, 1, 0, true));
        path.addPoint(1, 0, 2, 0, false);
        assertFalse("another dot does not", path.addPoint(2, 0, 3, 0, true));
        assertTrue("but a step back is still allowed", path.addPoint(2, 0, 1, 0, true));
    }

    @Test
    public void deleteFreesEveryCell() {
        path.addPoint(0, 0, 1, 0, false);
        // sucessfull closes the path at its end cell.
        path.sucessfull(1, 0);
        assertTrue(path.isClosed());
        path.delete();
        assertFalse(path.isClosed());
        assertEquals(0, Globals.iActualLevelPerc);
        assertEquals(0, track[0][0] + track[1][0]);
    }
}
