/*
 * Tests Keys through real key events on the app's view. It checks that flags are set and cleared
 * as keys go down and up, that the soft-left and back keys count as fn1 and fn2, and that a tapped
 * soft button does not make a later hardware key count as that button.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Keys: a flag is true while its key is held; touches on the soft buttons leave none behind. */
@RunWith(GameRunner.class)
@Config(shadows = App.SoundPoolShadow.class)
public class KeysTest {

    @Test
    public void flagsFollowTheHeldKeys() {
        App.toMenu();
        // Both keys are held at once; nothing is released between the two presses.
        App.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        App.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(Keys.key_left && Keys.key_down && Keys.keyDown);
        // The mask holds exactly the bits of the two held keys.
        assertEquals(Defines.LEFT_PRESSED | Defines.DOWN_PRESSED, Keys.keyStates);
        App.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT));
        assertFalse(Keys.key_left);
        assertTrue(Keys.key_down);
        App.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        assertFalse(Keys.key_down || Keys.keyDown);

        App.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SOFT_LEFT));
        assertTrue(Keys.key_fn1);
        App.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_SOFT_LEFT));
        // The back key counts as the right soft key and sets fn2; the left soft key was released
        // just before, so fn1 is clear.
        App.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(Keys.key_fn2 && !Keys.key_fn1);
        App.view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(Keys.key_fn2);
    }

    @Test
    public void aKeyAfterATappedSoftButtonIsNotTakenForIt() {
        App.play(0, 0);
        // The right button opens the pause menu and its first item is tapped; that tap leaves
        // key_fn2 set.
        App.rightButton();
        App.pauseItem(0);
        assertTrue("a tap sets the flag", Keys.key_fn2);
        // Fire must not be read as the right soft key while fn2 is still set, so the game stays in
        // play.
        App.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("fire is not also the right button", ScreenGame.MODE_PLAYING, App.mode());
    }
}
