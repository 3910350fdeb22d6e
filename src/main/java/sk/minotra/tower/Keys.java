/*
 * Tracks which keys are held. Each press or release maps the key code to one bit and sets or
 * clears it in keyStates. The previous mask is kept in lastKeyStates, and then every boolean flag
 * is recomputed from the mask, so flags and mask agree after each call. All state is static and
 * shared by every Keys instance; the instance only supplies the Canvas whose getGameAction maps
 * key codes.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Canvas;

/**
 * Held keys. MainCanvas passes every press and release here; the screens read the flags, which
 * stay true while that key is held. keyStates holds the held keys as the bits Defines names.
 */
class Keys {

    /** Soft key codes: left (fn1) and right (fn2). */
    static final int iLeftKey = -6;
    static final int iRightKey = -7;

    static boolean key_up = false;
    static boolean key_down = false;
    static boolean key_left = false;
    static boolean key_right = false;
    static boolean key_fire = false;
    static boolean key_fn1 = false;
    static boolean key_fn2 = false;

    static int keyStates = 0;
    static int lastKeyStates = 0;
    /** Game action of the last key pressed, 9999 for none. */
    static int gameKey = 9999;
    static boolean keyDown = false;

    private Canvas canvas;

    Keys(Canvas canvas) {
        this.canvas = canvas;
    }

    void keyPressed(int keyCode) {
        // lastKeyStates is the mask as it was before this event, so comparing the two shows what
        // this event changed.
        lastKeyStates = keyStates;
        keyStates |= getKeyBit(keyCode);
        // gameKey is set only on a press; a release leaves it at the action of the last key
        // pressed.
        gameKey = canvas.getGameAction(keyCode);
        keyDown = true;
        updateFlags();
    }

    void keyReleased(int keyCode) {
        lastKeyStates = keyStates;
        keyStates &= ~getKeyBit(keyCode);
        // A key with no bit still sets keyDown when pressed, but on release keyDown is rebuilt
        // from the mask alone.
        keyDown = keyStates != 0;
        updateFlags();
    }

    /** The soft keys are GAME_A (left) and GAME_B (right); other keys by their game action. */
    private int getKeyBit(int keyCode) {
        // The soft keys are checked before getGameAction, so their codes never reach the switch.
        if (keyCode == iLeftKey) {
            return Defines.GAME_A_PRESSED;
        }
        if (keyCode == iRightKey) {
            return Defines.GAME_B_PRESSED;
        }
        switch (canvas.getGameAction(keyCode)) {
            case Canvas.UP:
                return Defines.UP_PRESSED;
            case Canvas.DOWN:
                return Defines.DOWN_PRESSED;
            case Canvas.LEFT:
                return Defines.LEFT_PRESSED;
            case Canvas.RIGHT:
                return Defines.RIGHT_PRESSED;
            case Canvas.FIRE:
                return Defines.FIRE_PRESSED;
        }
        // A key with no mapped game action gives 0, which leaves the mask as it was.
        return 0;
    }

    private static void updateFlags() {
        key_up = (keyStates & Defines.UP_PRESSED) != 0;
        key_down = (keyStates & Defines.DOWN_PRESSED) != 0;
        key_left = (keyStates & Defines.LEFT_PRESSED) != 0;
        key_right = (keyStates & Defines.RIGHT_PRESSED) != 0;
        key_fire = (keyStates & Defines.FIRE_PRESSED) != 0;
        key_fn1 = (keyStates & Defines.GAME_A_PRESSED) != 0;
        key_fn2 = (keyStates & Defines.GAME_B_PRESSED) != 0;
    }
}
