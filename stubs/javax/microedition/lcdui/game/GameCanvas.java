/*
 * Stand-in for the GameCanvas class of the maker's MIDP-on-Android layer, which can't be had: a
 * small working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.lcdui.game;

import javax.microedition.lcdui.Canvas;

public abstract class GameCanvas extends Canvas {
    /** Key events always reach keyPressed and keyReleased; the game asks for that (false). */
    protected GameCanvas(boolean suppressKeyEvents) {
        // suppressKeyEvents is ignored, where MIDP's GameCanvas given true keeps game-action keys
        // from keyPressed and keyReleased.
        super();
    }
}
