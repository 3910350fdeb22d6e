/*
 * Starts the launcher activity under Robolectric and follows the splash to the main menu. The
 * first test lets the app's own frame thread run, polling the main looper until the menu (mode 1)
 * is active or 30 seconds pass. It then stops the thread, saves a screenshot and checks pixels in
 * the canvas buffer. The second test steps frames by hand through App to check that a tap or key
 * ends each splash logo's hold.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import inlogic.android.app.InlogicMidletActivity;

/** Job 1: from the launcher activity through the splash to the main menu. */
@RunWith(GameRunner.class)
@Config(shadows = App.SoundPoolShadow.class)
public class StartTest {

    /**
     * The README's start command: the app runs on its own frame thread to the main menu, and what
     * the screen shows is written to target/menu.png.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void runsToTheMainMenu() throws Exception {
        // Cleared so the activity builds a new game instead of reusing one from an earlier test.
        XX.game = null;
        // Gives every media source a length of 2000 ms and no preparation delay, so the players
        // can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        App.controller = Robolectric.buildActivity(InlogicMidletActivity.class).setup();
        long end = System.currentTimeMillis() + 30000;
        // Runs the main looper's posted work every 50 ms. The deadline keeps a stuck start from
        // hanging; the assertions below then fail instead.
        while (!(MainCanvas.activeScreen instanceof ScreenMenu && App.mode() == 1) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Waits briefly, stops the frame thread, then repaints so the buffer holds the menu.
        Thread.sleep(200);
        App.stopFrameThread();
        MainCanvas.canvas.repaint();
        App.view = App.controller.get().findViewById(android.R.id.content);
        Bitmap screen = Bitmap.createBitmap(App.view.getWidth(), App.view.getHeight(), Bitmap.Config.ARGB_8888);
        App.view.draw(new android.graphics.Canvas(screen));
        try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Bitmap canvas = MainCanvas.canvas.getBuffer();
        assertEquals("the logo", 0xFF2AA198, canvas.getPixel(Defines.WIDTH / 2, Resources.iFinalLogoPosY));
        // Counts white pixels across the band of the first menu row, one gf1 line high from
        // iMenuPosY. More than 20 means text was drawn.
        int white = 0;
        for (int x = 0; x < Defines.WIDTH; x++) {
            for (int y = MainCanvas.scrMenu.iMenuPosY; y < MainCanvas.scrMenu.iMenuPosY + Fonts.gf1.iHeight; y++) {
                white += canvas.getPixel(x, y) == 0xFFFFFFFF ? 1 : 0;
            }
        }
        assertTrue("PLAY is written", white > 20);
    }

    @Test
    public void aTapOrAKeySkipsTheHolds() {
        App.launch();
        MainCanvas.canvas.initCanvas();
        ScreenSplash splash = MainCanvas.scrSplash;
        // Waits for the company logo to fade in fully; three more frames show it holding at 255.
        App.until(() -> splash.mode == ScreenSplash.MODE_COMPANY_LOGO && App.field(splash, "_iAlpha") == 255);
        App.frames(3);
        assertEquals("the company logo holds", 255, App.field(splash, "_iAlpha"));
        // A tap anywhere ends the hold, so the next frame starts the fade-out.
        App.tap(10, 10);
        App.frames(1);
        assertTrue("then fades out", App.field(splash, "_iAlpha") < 255);

        App.until(() -> splash.mode == ScreenSplash.MODE_GAME_LOGO && App.field(splash, "_iAlpha") == 255);
        App.frames(3);
        // The game logo holds at half the height until a key starts its slide up. It stops at
        // iFinalLogoPosY once the menu is active.
        assertEquals("the game logo holds in the middle", Defines.HEIGHT >> 1, App.field(splash, "iLogoPosY"));
        App.key(KeyEvent.KEYCODE_DPAD_CENTER);
        App.frames(1);
        assertTrue("then slides up", App.field(splash, "iLogoPosY") < Defines.HEIGHT >> 1);
        App.until(() -> MainCanvas.activeScreen instanceof ScreenMenu);
        assertEquals(Resources.iFinalLogoPosY, App.field(splash, "iLogoPosY"));
    }
}
