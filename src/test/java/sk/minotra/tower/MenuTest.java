/*
 * Drives the main menu through App helpers (toMenu, menuRow, key, touch, rightButton) and reads
 * the screen's mode from App.mode(). Mode 1 is the menu, and the INSTRUCTIONS and ABOUT rows open
 * modes 4 and 5, which the right button or BACK closes again. Each test starts from App.toMenu().
 * The music toggle is checked again after the activity is destroyed and started anew. QUIT is
 * checked by clearing progress in memory and reloading it with state.loadGlobals().
 */
package sk.minotra.tower;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Jobs 2 to 6: the main menu and what its rows open. */
@RunWith(GameRunner.class)
@Config(shadows = App.SoundPoolShadow.class)
public class MenuTest {

    @Test
    public void rowsOpenByTapAndByKeys() {
        App.toMenu();
        assertArrayEquals(new String[] {"PLAY", "INSTRUCTIONS", "ABOUT", "MUSIC ON", "QUIT"}, MainCanvas.scrMenu.strMainMenu);
        // Row 1 is INSTRUCTIONS, and a click sound plays because music is on at this point.
        App.menuRow(1);
        assertEquals(4, App.mode());
        assertTrue(App.played("click.wav"));
        App.rightButton();
        assertEquals(1, App.mode());

        // After INSTRUCTIONS closes, keys start from the row chosen last, so one press down and
        // centre opens row 2, ABOUT.
        App.key(KeyEvent.KEYCODE_DPAD_DOWN);
        App.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("the row below INSTRUCTIONS", 5, App.mode());
        App.key(KeyEvent.KEYCODE_BACK);
        assertEquals(1, App.mode());
        // From row 2 the first two presses reach PLAY. The third must stay on row 0 rather than
        // wrap to QUIT, or the assertion below fails.
        App.key(KeyEvent.KEYCODE_DPAD_UP);
        App.key(KeyEvent.KEYCODE_DPAD_UP);
        App.key(KeyEvent.KEYCODE_DPAD_UP);
        App.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue("PLAY", MainCanvas.activeScreen instanceof ScreenGame);
    }

    @Test
    public void instructionsScrollWhileTextIsHidden() {
        App.toMenu();
        App.menuRow(1);
        App.frames(1);
        // The room for text is the window width less twice Resources.iWindowW, and every wrapped
        // line must fit inside it.
        int width = Resources.getWindowW() - (Resources.iWindowW << 1);
        assertTrue(Resources.iTextLines > Resources.iLinesOnSite);
        assertTrue("arrows while text is hidden", Resources.bShowArrows);
        for (Object line : Resources.vecText) {
            assertTrue(line.toString(), Fonts.gf6.GetTextWidth(line.toString()) < width);
        }
        assertTrue(Resources.vecText.get(0).toString().startsWith("JOIN EVERY PAIR"));

        // The drag starts mid-window and moves up by two font heights, so iActualLine should end
        // at 2.
        int y = Resources.getWindowPosY() + Resources.getWindowH() / 2;
        App.touch(android.view.MotionEvent.ACTION_DOWN, Defines.WIDTH / 2, y);
        App.touch(android.view.MotionEvent.ACTION_MOVE, Defines.WIDTH / 2, y - Fonts.gf6.iHeight);
        App.touch(android.view.MotionEvent.ACTION_MOVE, Defines.WIDTH / 2, y - 2 * Fonts.gf6.iHeight);
        App.touch(android.view.MotionEvent.ACTION_UP, Defines.WIDTH / 2, y - 2 * Fonts.gf6.iHeight);
        assertEquals("a drag up scrolls a line per font height", 2, Resources.iActualLine);
        App.key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(1, Resources.iActualLine);
        // Pressing down iTextLines times is more than enough. The position clamps at iTextLines −
        // iLinesOnSite, so 20 lines with 8 on a page stop at 12.
        for (int i = 0; i < Resources.iTextLines; i++) {
            App.key(KeyEvent.KEYCODE_DPAD_DOWN);
        }
        assertEquals("stops at the last page", Resources.iTextLines - Resources.iLinesOnSite, Resources.iActualLine);

        App.rightButton();
        assertEquals(1, App.mode());
    }

    @Test
    public void aboutShowsTheCompanyAndTheVersion() {
        App.toMenu();
        App.menuRow(2);
        assertEquals(5, App.mode());
        assertEquals("ACME GAMES", Resources.vecText.get(0));
        assertEquals("VERSION 1.0.0", Resources.vecText.get(1));
        App.rightButton();
        assertEquals(1, App.mode());
    }

    @Test
    public void musicOffStopsTheTrackAndSurvivesARestart() {
        App.toMenu();
        assertTrue(App.musicPlaying(XX.MUSIC_MENU_ID));
        App.menuRow(3);
        assertFalse(Settings.bMusic);
        assertFalse(App.musicPlaying(XX.MUSIC_MENU_ID));
        assertEquals("MUSIC OFF", MainCanvas.scrMenu.strMainMenu[3]);
        // Clearing the record means the check below sees only sounds played after music went off.
        App.playedSounds.clear();
        App.menuRow(2);
        assertFalse("effects play only while music is on", App.played("click.wav"));
        App.rightButton();

        // Tears the activity down and clears XX.game so App.start builds a new game. bMusic is
        // forced back to true, so the false read after the restart can only come from the stored
        // setting.
        App.controller.pause().stop().destroy();
        XX.game = null;
        Settings.bMusic = true;
        App.start();
        App.until(() -> MainCanvas.activeScreen instanceof ScreenMenu && App.mode() == 1);
        assertFalse(Settings.bMusic);
        assertEquals("MUSIC OFF", MainCanvas.scrMenu.strMainMenu[3]);
        assertFalse(App.musicPlaying(XX.MUSIC_MENU_ID));
        App.menuRow(3);
        assertTrue(App.musicPlaying(XX.MUSIC_MENU_ID));
        assertEquals("MUSIC ON", MainCanvas.scrMenu.strMainMenu[3]);
    }

    @Test
    public void quitSavesProgressAndClosesTheApp() {
        App.toMenu();
        // A value of 6 at index 7 is set before QUIT. It is cleared in memory afterwards, so
        // reading 6 back proves QUIT saved it.
        Globals.iLevels[7] = 6;
        App.menuRow(4);
        assertTrue(App.controller.get().isFinishing());

        Globals.iLevels[7] = 0;
        state.loadGlobals();
        assertEquals(6, Globals.iLevels[7]);
    }
}
