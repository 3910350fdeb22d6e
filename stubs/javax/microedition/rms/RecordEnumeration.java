/*
 * Stand-in for the RecordEnumeration class of the maker's MIDP-on-Android layer, which can't be
 * had: a small working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.rms;

/** The record ids of a store, in ascending order. */
public class RecordEnumeration {
    private final Integer[] ids;
    private int next;

    RecordEnumeration(Integer[] ids) {
        this.ids = ids;
    }

    public int nextRecordId() throws RecordStoreException {
        if (next >= ids.length) {
            // MIDP throws the subclass InvalidRecordIDException here.
            throw new RecordStoreException("no more records");
        }
        return ids[next++];
    }
}
