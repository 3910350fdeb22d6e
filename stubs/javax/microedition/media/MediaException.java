/*
 * Stand-in for the MediaException class of the maker's MIDP-on-Android layer, which can't be had: a
 * small working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.media;

public class MediaException extends Exception {
    /**
     * Only the message constructor; MIDP also has one without arguments.
     */
    public MediaException(String reason) {
        super(reason);
    }
}
