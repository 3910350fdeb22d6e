/*
 * Stand-in for the RecordStoreException class of the maker's MIDP-on-Android layer, which can't be
 * had: a small working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.rms;

/**
 * Record store failure carrying only a message; unlike MIDP, this stub lacks the no-argument
 * constructor.
 */
public class RecordStoreException extends Exception {
    public RecordStoreException(String message) {
        super(message);
    }
}
