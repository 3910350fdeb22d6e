/*
 * Stand-in for the Manager class of the maker's MIDP-on-Android layer, which can't be had: a small
 * working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.media;

import java.io.IOException;

import javax.microedition.midlet.MIDlet;

public class Manager {
    /** A player of the app's asset of that name ("menu.mp3"); the asset must exist. */
    public static Player createPlayer(String locator) throws IOException, MediaException {
        // The locator is taken as an asset name, not as a MIDP media locator such as a URI.
        MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(locator).close();
        return new Player(locator);
    }
}
