/*
 * Saves and loads Globals.iLevels in the record store "RMS_GLOBALS" as a single record of
 * consecutive ints. saveGlobals deletes the store first, so the store never holds more than that
 * one record. loadGlobals reads the first enumerated record back into the same array in the same
 * order, so the array length must match the length used when saving.
 */
package sk.minotra.tower;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class state {
    public state() { }

    static void saveGlobals() {
    	System.out.println( "ukladame" );
        String rstoreName = "RMS_GLOBALS";
        RecordStore rs = null;

        // Deleting first leaves a single record to read back. If writing fails, the half-written
        // store is deleted again.
        deleteGlobals();
        try {
            rs = RecordStore.openRecordStore(rstoreName, true);
            ByteArrayOutputStream a_os = new ByteArrayOutputStream();
            DataOutputStream d_os = new DataOutputStream(a_os);
            for(int i=0; i < Globals.iLevels.length; i++) {
                d_os.writeInt( Globals.iLevels[i] );
            }
            rs.addRecord(a_os.toByteArray(), 0, a_os.toByteArray().length);
            rs.closeRecordStore();
        } catch (Exception e) {
            deleteGlobals();
        } finally {
            // After a successful close, this second close throws and the exception is ignored.
            if (rs != null) { try { rs.closeRecordStore(); } catch (Exception ex) {} }
        }
    }
    
    
    
    static void loadGlobals() {
    	System.out.println( "loadujeme" );
        String rstoreName = "RMS_GLOBALS";
        RecordStore rs = null;

        try {
            rs = RecordStore.openRecordStore(rstoreName, false);
            RecordEnumeration rset = rs.enumerateRecords(null, null, false);
            byte [] a_bufferI;
            DataInputStream d_is;

            a_bufferI = rs.getRecord(rset.nextRecordId());
            d_is = new DataInputStream(new ByteArrayInputStream(a_bufferI));
            // If the record holds fewer ints than the array, readInt throws EOFException. Entries
            // read before that keep their new values, and the rest keep their old values.
            for(int i = 0; i < Globals.iLevels.length; i++) {
                Globals.iLevels[i] = d_is.readInt();
            }

            rs.closeRecordStore();
        } catch (Exception e) {
            /* no data saved or exception */
        } finally {
            if (rs != null) { try { rs.closeRecordStore(); } catch (Exception ex) {} }
        }
    }

    static void deleteGlobals()
    {
        String rstoreName = "RMS_GLOBALS";
        try {
            // This throws when the store does not exist, which happens on the first save; the
            // exception is ignored.
            RecordStore.deleteRecordStore(rstoreName);
        } catch (Exception e) {
        }
    }

}
