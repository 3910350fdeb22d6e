/*
 * Keeps the music flag between runs. saveSettings rewrites the store from scratch with the current
 * bMusic. loadSettings reads the first record back and treats any nonzero byte as on.
 */
package sk.minotra.tower;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * The player's settings. The music choice is stored in the record store "RMS_SETTINGS" as one
 * record of one byte, 1 for on.
 */
public class Settings {

    /** Music and sound effects; on at the first start. */
    public static boolean bMusic = true;

    static void saveSettings() {
        String rstoreName = "RMS_SETTINGS";
        RecordStore rs = null;

        // Deleting first keeps the store at a single record.
        Common.deleteRecordStore(rstoreName);
        try {
            rs = RecordStore.openRecordStore(rstoreName, true);
            byte[] data = { (byte) (bMusic ? 1 : 0) };
            rs.addRecord(data, 0, data.length);
        } catch (Exception e) {
            Debug.trace("Settings.saveSettings() exception : " + e.getMessage());
        } finally {
            // Closing in finally releases the store even when adding the record fails; errors
            // while closing are ignored.
            if (rs != null) { try { rs.closeRecordStore(); } catch (Exception ex) {} }
        }
    }

    static void loadSettings() {
        String rstoreName = "RMS_SETTINGS";
        RecordStore rs = null;

        try {
            // The store is not created here; if it is missing, bMusic keeps its value.
            rs = RecordStore.openRecordStore(rstoreName, false);
            RecordEnumeration rset = rs.enumerateRecords(null, null, false);
            // Only the first byte of the first enumerated record is read. An empty store throws
            // from nextRecordId and is handled like a missing store.
            bMusic = rs.getRecord(rset.nextRecordId())[0] != 0;
        } catch (Exception e) {
            /* no settings saved yet */
        } finally {
            if (rs != null) { try { rs.closeRecordStore(); } catch (Exception ex) {} }
        }
    }
}
