/*
 * Stand-in for the Canvas class of the maker's MIDP-on-Android layer, which can't be had: a small
 * working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;

import inlogic.android.app.InlogicMidletActivity;
import inlogic.android.lcdui.CanvasSurfaceView;

/**
 * A screen the game paints through paint(Graphics) into a back buffer of the size the activity
 * picked; CanvasSurfaceView shows that buffer. Input and painting are serialized on the canvas.
 */
public abstract class Canvas extends Displayable {
    public static final int UP = 1;
    public static final int DOWN = 6;
    public static final int LEFT = 2;
    public static final int RIGHT = 5;
    public static final int FIRE = 8;

    private final Bitmap buffer;
    private CanvasSurfaceView view;

    protected Canvas() {
        InlogicMidletActivity activity = InlogicMidletActivity.DEFAULT_ACTIVITY;
        buffer = Bitmap.createBitmap(activity.iCanvasWidth, activity.iCanvasHeight, Bitmap.Config.ARGB_8888);
    }

    public int getWidth() {
        return buffer.getWidth();
    }

    public int getHeight() {
        return buffer.getHeight();
    }

    /** The canvas always fills the screen. */
    public void setFullScreenMode(boolean mode) {
    }

    /** The game action of the usual arrow and fire key codes, 0 for any other key. */
    public int getGameAction(int keyCode) {
        // Any other code gives 0 here, where MIDP throws IllegalArgumentException for a code that
        // is not a valid key.
        switch (keyCode) {
            case -1: return UP;
            case -2: return DOWN;
            case -3: return LEFT;
            case -4: return RIGHT;
            case -5: return FIRE;
        }
        return 0;
    }

    /** Paints the back buffer with a fresh Graphics and has the view show it. */
    public final void repaint() {
        // Paints at once on the caller's thread and under the canvas lock, where MIDP's repaint
        // only asks for a later paint on its event thread and may merge several requests into one.
        synchronized (this) {
            paint(new Graphics(buffer));
        }
        if (view != null) {
            view.postInvalidate();
        }
    }

    public Bitmap getBuffer() {
        return buffer;
    }

    /** The view that shows this canvas in the given activity. */
    public CanvasSurfaceView getView(Context context) {
        if (view == null || view.getContext() != context) {
            view = new CanvasSurfaceView(context, this);
        }
        return view;
    }

    /** Delivers a key of the view: keyPressed or keyReleased. */
    public synchronized void keyEvent(boolean pressed, int keyCode) {
        if (pressed) {
            keyPressed(keyCode);
        } else {
            keyReleased(keyCode);
        }
    }

    /** Delivers a touch of the view, already in canvas coordinates. */
    public synchronized void pointerEvent(int action, int x, int y) {
        switch (action) {
            case MotionEvent.ACTION_DOWN: pointerPressed(x, y); break;
            case MotionEvent.ACTION_MOVE: pointerDragged(x, y); break;
            case MotionEvent.ACTION_UP: pointerReleased(x, y); break;
        }
    }

    /** Tells the canvas it was shown (showNotify) or hidden (hideNotify). */
    public synchronized void visibilityChanged(boolean shown) {
        if (shown) {
            showNotify();
        } else {
            hideNotify();
        }
    }

    protected abstract void paint(Graphics g);

    protected void keyPressed(int keyCode) {
    }

    protected void keyReleased(int keyCode) {
    }

    protected void pointerPressed(int x, int y) {
    }

    protected void pointerDragged(int x, int y) {
    }

    protected void pointerReleased(int x, int y) {
    }

    protected void showNotify() {
    }

    protected void hideNotify() {
    }
}
