/*
 * Defines the contract between MainCanvas and each screen: every frame brings update with the
 * elapsed time and then paint, input callbacks come between frames, and the app's background and
 * foreground calls come on top.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Graphics;

/**
 * A screen of the game. MainCanvas runs the active one: update and paint every frame, and the key
 * and pointer events in between.
 */
interface IScreen {

    /**
     * The screen's current mode number, which the tests read through App.mode to tell where the
     * game is.
     */
    int getActualMode();

    String getActualModeName();

    /** tick is the duration of the previous frame in milliseconds. */
    void update(long tick);

    void paint(Graphics g);

    void keyPressed(int keyCode);

    void keyReleased(int keyCode);

    void pointerPressed(int x, int y);

    void pointerDragged(int x, int y);

    void pointerReleased(int x, int y);

    /** The app goes to the background: a game in play opens its pause menu. */
    void invokeGameMenu();

    /** The app comes back: the screen starts its music again. */
    void resume();
}
