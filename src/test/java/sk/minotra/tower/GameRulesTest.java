/*
 * Plays real levels through the view to test the rules of Game: when a drawn path is kept or
 * dropped, which cell a tap picks on the largest board, how a level's result and best score are
 * recorded, and how a level file with a board wider than high is loaded. Each test starts from a
 * fresh device through App.play, and Solver supplies paths that solve the board.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Game.execute's branches, the board's cells under a tap, and the result of a level. */
@RunWith(GameRunner.class)
@Config(shadows = App.SoundPoolShadow.class)
public class GameRulesTest {

    @Test
    public void aPathIsDroppedOnAnotherColourOrItsStartAndKeptOnItsPair() {
        Game game = App.play(0, 0);
        // level is indexed [row][col] while cells are given as (col, row). dot is the first cell
        // of the first solution path, one dot of a pair.
        List<int[]> path = Solver.solve(game.level).get(0);
        int[] dot = path.get(0);
        int[] at = App.cell(dot[0], dot[1]);

        App.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        assertNotNull("a press on a dot starts a path", game.actualConnection);
        // Releasing on the dot the path started from leaves no path and no held cells.
        App.touch(MotionEvent.ACTION_UP, at[0], at[1]);
        assertNull("released on its start: dropped", game.actualConnection);
        assertEquals(0, Globals.iActualLevelPerc);

        boolean[][] dots = new boolean[5][5];
        int[] otherDot = null;
        // Scans for a dot of another colour; the last one found, column by column, is used.
        for (int col = 0; col < 5; col++) {
            for (int row = 0; row < 5; row++) {
                dots[col][row] = game.level[row][col] != 0;
                if (dots[col][row] && game.level[row][col] != game.level[dot[1]][dot[0]]) {
                    otherDot = new int[] {col, row};
                }
            }
        }
        // The chosen dot is unmarked in the grid passed to route; every other dot stays marked.
        dots[otherDot[0]][otherDot[1]] = false;
        App.drag(Solver.route(dots, dot, otherDot));
        assertNull("released on another colour: dropped", game.actualConnection);
        assertEquals(0, Globals.iActualLevelPerc);
        assertFalse(game.nodes[dot[0]][dot[1]].isConnected());
        assertFalse(game.connections[0].isClosed());

        // The real solution path joins the pair, counting as one attempt and one joined colour.
        App.drag(path);
        assertTrue(game.nodes[dot[0]][dot[1]].isConnected());
        assertEquals(1, Globals.iAttempts);
        assertEquals(1, Game.iCountOfConnections);
        // A press on a joined dot takes that connection up again: the count falls to 0 and only
        // the pressed start cell stays held, 100 / 25 = 4%.
        App.touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        assertEquals("taking up a joined colour", 0, Game.iCountOfConnections);
        assertEquals(100 / 25, Globals.iActualLevelPerc);
        assertFalse(game.connections[0].isClosed());
    }

    /** Cells are drawn Resources.iGameSelectorW - 1 apart, and a tap picks the cell under it. */
    @Test
    public void aTapOnAnyCellOfTheLargestBoardPicksThatCell() {
        Game game = App.play(5, 0);
        // Cells lie iGameSelectorW - 1 pixels apart; the loop walks the diagonal of the 10x10
        // board.
        int pitch = Resources.iGameSelectorW - 1;
        for (int i = 0; i < 10; i++) {
            // Offsets 1 and pitch - 1 sit just inside each cell's two borders, so a tap one pixel
            // from a border must still pick that cell.
            for (int edge : new int[] {1, pitch - 1}) {
                int x = game.getGridX() + i * pitch + edge;
                int y = game.getGridY() + i * pitch + edge;
                assertTrue(game.isInGameBoard(x, y));
                assertEquals(i, game.getSelectorXWithoutMove(x, y));
                assertEquals(i, game.getSelectorYWithoutMove(x, y));
                assertEquals(i, game.getSelectorX(x, y));
                assertEquals(i, game.getSelectorY(x, y));
            }
        }
    }

    @Test
    public void moreMovesThanPairsIsNotPerfectAndOnlyTheBestScoreIsKept() {
        Game game = App.play(0, 0);
        // getMinConnections gives the number of pairs, the fewest moves the level can take.
        int pairs = game.getMinConnections();
        List<List<int[]>> paths = Solver.solve(game.level);
        App.drag(paths.get(0));
        // paths[0] is drawn twice, once here and again inside solve, so the level ends in pairs +
        // 1 moves.
        App.solve();
        App.frames(2);
        ScreenGame screen = MainCanvas.scrGame;
        assertEquals("LEVEL DONE", App.get(screen, "strHeader"));
        // iLevels[0] holds the move count of the first level's best result, and iLevelFinished[0]
        // marks the level finished.
        assertEquals(pairs + 1, Globals.iLevels[0]);
        assertFalse("no best score yet", Resources.vecText.toString().contains("BEST"));
        assertEquals(1, Globals.iLevelFinished[0]);

        // The left button starts the same level again, as this test uses it.
        App.leftButton();
        App.solve();
        App.frames(2);
        assertEquals("PERFECT!", App.get(screen, "strHeader"));
        // The result shows the best stored before this run, pairs + 1, while iLevels[0] drops to
        // pairs.
        assertEquals("the previous best", "BEST SCORE: " + (pairs + 1), Resources.vecText.lastElement());
        assertEquals(pairs, Globals.iLevels[0]);

        App.leftButton();
        App.drag(paths.get(0));
        // Two extra drags make pairs + 2 moves, worse than the stored best.
        App.drag(paths.get(0));
        App.solve();
        App.frames(2);
        assertEquals("BEST SCORE: " + pairs, Resources.vecText.lastElement());
        assertEquals("a worse result keeps the best", pairs, Globals.iLevels[0]);
        assertEquals(1, Globals.iLevelFinished[0]);
    }

    /** A board wider than high: the cells come column by column, each column top to bottom. */
    @Test
    public void aBoardWiderThanHighLoadsColumnByColumn() throws IOException {
        // The level file goes into the compiled test resources so the game's resource loader finds
        // it; init(150) reads this l151.b.
        Path dir = Paths.get("target/test-classes/assets/levels");
        Files.createDirectories(dir);
        Files.write(dir.resolve("l151.b"), new byte[] {3, 2, 10, 0, 0, 11, 10, 11});
        Game game = App.play(0, 0);
        game.init(150);
        // The rows read top to bottom: the file's cells fill column 0 first, then columns 1 and 2.
        assertEquals("[[10, 0, 10], [0, 11, 11]]", Arrays.deepToString(game.level));
        // Two pairs, 10 and 11, so the level takes at least two moves.
        assertEquals(2, game.getMinConnections());
    }
}
