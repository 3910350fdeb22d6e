/*
 * Plays through packs and levels with App helpers. toPacks and pickPack choose a board size,
 * play(pack, level) and pickLevel start a level, and drag replays a Solver path as touch events.
 * solve and frames finish a level and let the result appear. Globals.iLevels holds progress
 * indexed pack × 25 + level, where 0 is unfinished and a finished level keeps its move count.
 * Globals.iActualLevelPerc is the board coverage in percent. ScreenGame modes give the current
 * step, and private fields are read with App.field and App.get.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.KeyEvent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Jobs 7 to 14: packs, levels, play, results, pause, progress and the background. */
@RunWith(GameRunner.class)
@Config(shadows = App.SoundPoolShadow.class)
public class PlayTest {

    @Test
    public void packListCountsFinishedLevels() {
        App.toMenu();
        // Marks two levels of pack 1 (indices 0 and 24) and one of pack 6 (149 = 5 × 25 + 24)
        // finished. Each info line reads "side X side ( finished | 25 )".
        Globals.iLevels[0] = 4;
        Globals.iLevels[24] = 9;
        Globals.iLevels[149] = 30;
        ScreenGame screen = App.toPacks();
        assertEquals("5 X 5 ( 2 | 25 )", screen.strPackInfo[0]);
        assertEquals("6 X 6 ( 0 | 25 )", screen.strPackInfo[1]);
        assertEquals("10 X 10 ( 1 | 25 )", screen.strPackInfo[5]);

        // Index 3 is the 8 × 8 pack. Going back to the pack list keeps it selected, so of the
        // three presses down, two reach index 5 and the third stays there.
        App.pickPack(3);
        assertEquals("8 X 8", Globals.difficulties[screen.iSelectedDifficulty]);
        App.rightButton();
        App.until(() -> App.mode() == ScreenGame.MODE_LEVEL_SELECT2);
        App.key(KeyEvent.KEYCODE_DPAD_DOWN);
        App.key(KeyEvent.KEYCODE_DPAD_DOWN);
        App.key(KeyEvent.KEYCODE_DPAD_DOWN);
        App.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("keys move on from the pack chosen last to the last", 5, screen.iSelectedDifficulty);
        assertEquals(ScreenGame.MODE_LEVEL_SELECT, App.mode());
        // The right button steps back from the level grid to the pack list, then from the list to
        // the menu.
        App.rightButton();
        App.until(() -> App.mode() == ScreenGame.MODE_LEVEL_SELECT2);
        App.rightButton();
        assertTrue(MainCanvas.activeScreen instanceof ScreenMenu);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void levelGridMarksFinishedLevelsAndStartsTheChosenOne() {
        App.toMenu();
        // Index 26 is pack 2 (6 × 6), second level, which is level 27 counted from 1.
        Globals.iLevels[26] = 5;
        ScreenGame screen = App.toPacks();
        App.pickPack(1);
        MainCanvas.canvas.repaint();
        Bitmap shown = MainCanvas.canvas.getBuffer();
        // The grid cell width and offsets come from ScreenGame's private fields. Each marker dot
        // sits iStarsW plus half a dot into a cell and below the top of the first row. x + w +
        // dotX samples the second cell and x + dotX the first.
        int w = App.field(screen, "_iLevelSelectionItmW");
        int dotX = App.field(screen, "_iStarsW") + Resources.iSmallDotsW / 2;
        int dotY = App.field(screen, "_iLevelSelectionY") + App.field(screen, "_iStarsH") + Resources.iSmallDotsH / 2;
        int x = App.field(screen, "_iLevelSelectionX");
        assertEquals("level 27 is finished", 0xFFFFE066, shown.getPixel(x + w + dotX, dotY));
        assertEquals("level 26 is not", 0xFF707070, shown.getPixel(x + dotX, dotY));

        App.pickLevel(7);
        // _iLevel is the zero-based global index: 1 × 25 + 7 = 32.
        assertEquals("level 33, the 8th of pack 2", 32, App.field(screen, "_iLevel"));
        assertEquals(6, screen.game.level.length);

        // The right button pauses, two presses down and centre pick LEVELS, and the wait lets the
        // grid's fade reach full alpha before keys are sent.
        App.rightButton();
        App.key(KeyEvent.KEYCODE_DPAD_DOWN);
        App.key(KeyEvent.KEYCODE_DPAD_DOWN);
        App.key(KeyEvent.KEYCODE_DPAD_CENTER);
        App.until(() -> App.mode() == ScreenGame.MODE_LEVEL_SELECT && App.field(screen, "_iAlpha") == 255);
        // The grid has five columns. Index 7 sits at column 2, row 1; right then down gives 13,
        // and 25 + 13 = 38.
        App.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        App.key(KeyEvent.KEYCODE_DPAD_DOWN);
        App.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(ScreenGame.MODE_PLAYING, App.mode());
        assertEquals("keys move on from level 33: column 4, row 3", 38, App.field(screen, "_iLevel"));
    }

    @Test
    public void pathsJoinStepBackRedrawAndDrop() {
        // Level 1 of the 5 × 5 pack; the first path from Solver is dragged in full.
        Game game = App.play(0, 0);
        List<List<int[]>> solution = Solver.solve(game.level);
        List<int[]> path = solution.get(0);

        App.drag(path);
        assertTrue(game.connections[0].isClosed());
        assertTrue(game.nodes[path.get(0)[0]][path.get(0)[1]].isConnected());
        // Coverage is path cells × 100 / 25 in integer maths, so a 7-cell path gives 28.
        assertEquals(path.size() * 100 / 25, Globals.iActualLevelPerc);
        assertEquals("COVERAGE " + Globals.iActualLevelPerc + "%", game.sb1.toString());
        assertEquals("MOVES 1", game.sb2.toString());
        assertTrue(App.played("pick1.wav") && App.played("flow.wav") && App.played("win1.wav"));

        // starting again from a joined dot: a step back takes the last cell off, the rest stays drawn
        int[] start = App.cell(path.get(0)[0], path.get(0)[1]);
        int[] next = App.cell(path.get(1)[0], path.get(1)[1]);
        App.touch(android.view.MotionEvent.ACTION_DOWN, start[0], start[1]);
        // Touching a dot of a joined pair reopens its connection.
        assertFalse("the joined colour is taken up again", game.nodes[path.get(0)[0]][path.get(0)[1]].isConnected());
        App.touch(android.view.MotionEvent.ACTION_MOVE, next[0], next[1]);
        // Start plus one cell is 2 cells: 2 × 100 / 25 = 8. Moving back onto the start cuts it to
        // 1 cell, 4.
        assertEquals(2 * 100 / 25, Globals.iActualLevelPerc);
        App.touch(android.view.MotionEvent.ACTION_MOVE, start[0], start[1]);
        assertEquals(100 / 25, Globals.iActualLevelPerc);
        App.touch(android.view.MotionEvent.ACTION_MOVE, next[0], next[1]);
        App.touch(android.view.MotionEvent.ACTION_UP, next[0], next[1]);
        assertEquals("released off a dot: dropped", 0, Globals.iActualLevelPerc);
        assertFalse(game.connections[0].isClosed());
        assertNull(game.actualConnection);

        // a drag that skips cells moves nothing until it is next to the path again
        int[] far = path.get(2);
        App.touch(android.view.MotionEvent.ACTION_DOWN, start[0], start[1]);
        int[] skip = App.cell(far[0], far[1]);
        App.touch(android.view.MotionEvent.ACTION_MOVE, skip[0], skip[1]);
        // The skipped-to cell is not adjacent, so the path stays at its start cell.
        assertEquals(100 / 25, Globals.iActualLevelPerc);
        App.touch(android.view.MotionEvent.ACTION_UP, start[0], start[1]);
        assertNull("released on its own start: dropped", game.actualConnection);
        assertEquals(0, Globals.iActualLevelPerc);
    }

    @Test
    public void aSolvedLevelShowsTheResultSavesItAndGoesOn() {
        Game game = App.play(0, 0);
        // getMinConnections is the move count expected for a perfect result.
        int pairs = game.getMinConnections();
        App.rightButton();
        App.pauseItem(0);
        App.solve();
        // Two frames let the game notice the solved board and switch to MODE_LEVEL_DONE.
        App.frames(2);
        ScreenGame screen = MainCanvas.scrGame;
        assertEquals(ScreenGame.MODE_LEVEL_DONE, App.mode());
        // Taps where the pause menu's MENU item would be; the result screen must ignore it.
        App.pauseItem(3);
        assertEquals("a tap on the result is not taken for the pause menu", ScreenGame.MODE_LEVEL_DONE, App.mode());
        assertEquals("PERFECT!", App.get(screen, "strHeader"));
        // The result text wraps into two lines, joined here with a space, with the move count
        // inside.
        assertEquals("LEVEL COMPLETED IN " + pairs + " MOVES.", Resources.vecText.get(0) + " " + Resources.vecText.get(1));
        assertTrue(App.played("result.wav"));
        // Clearing the slot and reloading proves the result was written to storage.
        Globals.iLevels[0] = 0;
        state.loadGlobals();
        assertEquals("saved", pairs, Globals.iLevels[0]);

        // The left button retries the same level from zero coverage.
        App.leftButton();
        assertEquals("retry", ScreenGame.MODE_PLAYING, App.mode());
        assertEquals(0, Globals.iActualLevelPerc);
        App.solve();
        App.frames(2);
        // Taps the middle of the NEXT button on the result screen.
        App.tap(Resources.iBtnNxtX + Resources.iBtnNxtW / 2, Resources.iBtnNxtY + Resources.iNxtBtnH / 2);
        assertEquals("NEXT", ScreenGame.MODE_PLAYING, App.mode());
        // _iLevel 1 is the second level of pack 1.
        assertEquals(1, App.field(screen, "_iLevel"));
        App.solve();
        App.frames(2);
        App.rightButton();
        assertTrue("the right button goes to the menu", MainCanvas.activeScreen instanceof ScreenMenu);
        assertTrue(Globals.iLevels[1] > 0);
    }

    @Test
    public void nextAfterTheLastLevelOfAPackGoesToThePackList() {
        // Index 24 is the last level of pack 1. NEXT there returns to the pack list, which now
        // counts it as finished.
        App.play(0, 24);
        App.solve();
        App.frames(2);
        App.tap(Resources.iBtnNxtX + Resources.iBtnNxtW / 2, Resources.iBtnNxtY + Resources.iNxtBtnH / 2);
        App.until(() -> App.mode() == ScreenGame.MODE_LEVEL_SELECT2);
        assertEquals("5 X 5 ( 1 | 25 )", MainCanvas.scrGame.strPackInfo[0]);
    }

    @Test
    public void joinedButNotFullAsksOnceAttemptToFill() {
        Game game = App.play(0, 1);
        // These paths join every pair but leave at least one cell empty.
        List<List<int[]>> paths = Solver.joinWithoutFilling(game.level);
        for (List<int[]> path : paths) {
            App.drag(path);
        }
        App.frames(1);
        // MODE_LEVEL_CONTINUE is the question to fill the board, and a tap in its window goes back
        // to play.
        assertEquals(ScreenGame.MODE_LEVEL_CONTINUE, App.mode());
        assertTrue(Globals.iActualLevelPerc < 100);
        assertTrue(Resources.vecText.get(0).toString().startsWith("ALL PAIRS ARE JOINED"));
        App.tap(Defines.WIDTH / 2, Resources.getWindowPosY() + Resources.getWindowH() / 2);
        assertEquals(ScreenGame.MODE_PLAYING, App.mode());

        // Dragging the first path again closes every pair once more, but the question stays away
        // within the same attempt.
        App.drag(paths.get(0));
        App.frames(1);
        assertEquals("once per attempt", ScreenGame.MODE_PLAYING, App.mode());

        // RESTART (item 1) begins a new attempt, so the question returns. The right button closes
        // it back to play.
        App.rightButton();
        App.pauseItem(1);
        for (List<int[]> path : paths) {
            App.drag(path);
        }
        App.frames(1);
        assertEquals("again after a restart", ScreenGame.MODE_LEVEL_CONTINUE, App.mode());
        App.rightButton();
        assertEquals(ScreenGame.MODE_PLAYING, App.mode());
    }

    @Test
    public void pauseMenuItemsDoWhatTheySay() {
        Game game = App.play(0, 0);
        ScreenGame screen = MainCanvas.scrGame;
        App.rightButton();
        assertEquals(ScreenGame.MODE_GAME_PAUSE, App.mode());
        // These positions are the indices pauseItem taps.
        assertArrayEquals(new String[] {"CONTINUE", "RESTART", "LEVELS", "MENU", "MUSIC ON"}, (String[]) App.get(screen, "strPauseMenu"));
        App.pauseItem(0);
        assertEquals(ScreenGame.MODE_PLAYING, App.mode());

        // A joined path must be cleared by RESTART.
        App.drag(Solver.solve(game.level).get(0));
        App.rightButton();
        App.pauseItem(1);
        assertEquals("RESTART", ScreenGame.MODE_PLAYING, App.mode());
        assertEquals(0, Globals.iActualLevelPerc);
        assertFalse(game.connections[0].isClosed());

        App.rightButton();
        // Item 4 turns music off; BACK then closes the pause menu.
        App.pauseItem(4);
        assertFalse(Settings.bMusic);
        assertFalse(App.musicPlaying(XX.MUSIC_GAME_ID));
        assertEquals("MUSIC OFF", ((String[]) App.get(screen, "strPauseMenu"))[4]);
        App.key(KeyEvent.KEYCODE_BACK);
        assertEquals(ScreenGame.MODE_PLAYING, App.mode());
        App.rightButton();
        // Five presses down are enough to land on the last item, MUSIC, which turns music back on.
        for (int i = 0; i < 5; i++) {
            App.key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        App.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue("keys reach MUSIC", Settings.bMusic);
        assertTrue(App.musicPlaying(XX.MUSIC_GAME_ID));
        App.key(KeyEvent.KEYCODE_BACK);

        App.rightButton();
        // LEVELS leads to the level grid. Once its fade is complete, level index 3 of pack 1 is
        // started, and MENU then leaves it.
        App.pauseItem(2);
        App.until(() -> App.mode() == ScreenGame.MODE_LEVEL_SELECT && App.field(screen, "_iAlpha") == 255);
        App.pickLevel(3);
        App.rightButton();
        App.pauseItem(3);
        assertTrue("MENU", MainCanvas.activeScreen instanceof ScreenMenu);
    }

    @Test
    public void progressSurvivesARestart() {
        App.play(0, 0);
        App.solve();
        App.frames(2);
        // Keeps the stored move count, destroys the activity, and clears XX.game and all progress
        // so only storage can restore them.
        int moves = Globals.iLevels[0];
        App.controller.pause().stop().destroy();

        XX.game = null;
        Arrays.fill(Globals.iLevels, 0);
        App.start();
        App.until(() -> MainCanvas.activeScreen instanceof ScreenMenu && App.mode() == 1);
        assertEquals(moves, Globals.iLevels[0]);
        assertEquals("5 X 5 ( 1 | 25 )", App.toPacks().strPackInfo[0]);
    }

    @Test
    public void theBackgroundPausesTheGameAndStopsTheMusic() {
        App.play(0, 0);
        assertTrue(App.musicPlaying(XX.MUSIC_GAME_ID));
        // Sending the activity to the background pauses the game and stops its music. On return
        // the music plays again but play stays paused. The same is then checked for the menu
        // track.
        App.controller.pause();
        assertEquals(ScreenGame.MODE_GAME_PAUSE, App.mode());
        assertFalse(App.musicPlaying(XX.MUSIC_GAME_ID));
        App.controller.resume();
        assertTrue(App.musicPlaying(XX.MUSIC_GAME_ID));
        assertEquals(ScreenGame.MODE_GAME_PAUSE, App.mode());

        App.pauseItem(3);
        App.controller.pause();
        assertFalse(App.musicPlaying(XX.MUSIC_MENU_ID));
        App.controller.resume();
        assertTrue(App.musicPlaying(XX.MUSIC_MENU_ID));
    }
}
