/*
 * Runs the app under different device configurations through Robolectric qualifiers. One test
 * checks the German texts on the menu and the help screen. The other loops over screen sizes: each
 * time it relaunches to the menu, checks the chosen canvas size and art set, and plays through to
 * a solved level.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Jobs 15 and 16: the device's language and screen size. */
@RunWith(GameRunner.class)
@Config(shadows = App.SoundPoolShadow.class)
public class DeviceTest {

    @Test
    @Config(qualifiers = "de")
    public void textsComeInTheDevicesLanguage() {
        App.toMenu();
        assertArrayEquals(new String[] {"SPIELEN", "ANLEITUNG", "INFO", "MUSIK AN", "BEENDEN"}, MainCanvas.scrMenu.strMainMenu);
        App.menuRow(1);
        assertTrue(Resources.vecText.get(0).toString().startsWith("VERBINDE JEDES PAAR"));
    }

    /** Screen, canvas and art set: exact sizes, a replacement and the largest size that fits. */
    @Test
    public void everyScreenSizeReachesTheMenuAndPlays() {
        // Each row holds the qualifier, the expected canvas width x height and the expected art
        // prefix. Where these differ from the screen, another canvas or a smaller art set is
        // chosen; for example, a 320x470 screen gets a 240x432 canvas drawn with 240x320 art.
        String[][] sizes = {
            {"w240dp-h320dp", "240x320", "240x320"}, {"w320dp-h480dp", "320x480", "320x480"},
            {"w360dp-h640dp", "360x640", "360x640"}, {"w480dp-h800dp", "480x800", "480x800"},
            {"w720dp-h1280dp", "720x1280", "720x1280"}, {"w1080dp-h1920dp", "1080x1920", "1080x1920"},
            {"w1280dp-h1920dp", "1280x1920", "1280x1920"}, {"w480dp-h640dp", "240x320", "240x320"},
            {"w320dp-h470dp", "240x432", "240x320"}, {"w480dp-h860dp", "480x854", "480x800"},
        };
        for (String[] size : sizes) {
            RuntimeEnvironment.setQualifiers(size[0]);
            // toMenu goes through launch, so every size starts from reset statics.
            App.toMenu();
            assertEquals(size[0], size[1], MainCanvas.canvas.getWidth() + "x" + MainCanvas.canvas.getHeight());
            assertEquals(size[0], size[2], MainCanvas.strPrefixRes);
            // All five menu rows must end above the top of the buttons.
            assertTrue(size[0], MainCanvas.scrMenu.iMenuPosY + 5 * MainCanvas.scrMenu.menuItemH <= Resources.iBtnY);

            App.toPacks();
            App.pickPack(5);
            // Pack 5 holds the largest board, ten cells across, which must fit the screen width.
            assertTrue(size[0], Resources.sprNodes != null && 10 * (Resources.iGameSelectorW - 1) <= Defines.WIDTH);
            App.rightButton();
            // The right button leads back from the level grid to the pack list.
            App.until(() -> App.mode() == ScreenGame.MODE_LEVEL_SELECT2);
            App.pickPack(0);
            App.pickLevel(0);
            Game game = MainCanvas.scrGame.game;
            assertTrue(size[0], game.getGridY() + 5 * (Resources.iGameSelectorW - 1) <= Resources.iBtnY);
            App.solve();
            // Two more frames pass before the solved board is checked for the level-done mode.
            App.frames(2);
            assertEquals(size[0], ScreenGame.MODE_LEVEL_DONE, App.mode());
        }
    }
}
