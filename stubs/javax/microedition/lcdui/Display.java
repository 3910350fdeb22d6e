/*
 * Stand-in for the Display class of the maker's MIDP-on-Android layer, which can't be had: a small
 * working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.lcdui;

import javax.microedition.midlet.MIDlet;

import inlogic.android.app.InlogicMidletActivity;

public class Display {
    private final MIDlet midlet;

    private Display(MIDlet midlet) {
        this.midlet = midlet;
    }

    public static Display getDisplay(MIDlet midlet) {
        // A new Display on every call, where MIDP gives a MIDlet the same Display each time.
        return new Display(midlet);
    }

    /** Makes the MIDlet's activity show the canvas. */
    public void setCurrent(Displayable displayable) {
        ((InlogicMidletActivity) midlet.getActivity()).show((Canvas) displayable);
    }
}
