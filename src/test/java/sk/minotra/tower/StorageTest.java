/*
 * Checks that progress (state.saveGlobals/loadGlobals) and the music setting
 * (Settings.saveSettings/loadSettings) round-trip through storage after App.launch. It also checks
 * that loading with nothing stored leaves the values in memory as they were.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Progress and settings in the record stores, and a first start without them. */
@RunWith(GameRunner.class)
@Config(shadows = App.SoundPoolShadow.class)
public class StorageTest {

    @Test
    public void progressRoundTripsAndAMissingStoreChangesNothing() {
        App.launch();
        // An arbitrary value set before the load survives, because nothing is stored at first
        // start.
        Globals.iLevels[3] = 8;
        state.loadGlobals();
        assertEquals("no store at first start", 8, Globals.iLevels[3]);

        for (int i = 0; i < Globals.iLevels.length; i++) {
            // A distinct value per slot (i × 3) means a shifted or swapped slot fails the check.
            Globals.iLevels[i] = i * 3;
        }
        state.saveGlobals();
        // The second save writes over an existing store, and the values must still read back.
        state.saveGlobals();
        Arrays.fill(Globals.iLevels, 0);
        state.loadGlobals();
        for (int i = 0; i < Globals.iLevels.length; i++) {
            assertEquals(i * 3, Globals.iLevels[i]);
        }
    }

    @Test
    public void theMusicSettingRoundTrips() {
        App.launch();
        assertTrue("on at first start", Settings.bMusic);
        Settings.bMusic = false;
        Settings.saveSettings();
        // Each load starts from the opposite value, so a passing check proves the load set it.
        Settings.bMusic = true;
        Settings.loadSettings();
        assertFalse(Settings.bMusic);
        Settings.bMusic = true;
        Settings.saveSettings();
        Settings.bMusic = false;
        Settings.loadSettings();
        assertTrue(Settings.bMusic);
    }
}
