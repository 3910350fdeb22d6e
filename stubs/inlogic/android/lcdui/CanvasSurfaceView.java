/*
 * Stand-in for the canvas view of the maker's MIDP-on-Android layer, which can't be had: a small
 * working replacement written from the game's calls, not the maker's code.
 */
package inlogic.android.lcdui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import javax.microedition.lcdui.Canvas;

/**
 * Shows a canvas's back buffer scaled to fit and centred on the colour setColor last got, and
 * hands touches (in canvas pixels) and keys (as MIDP key codes) to the canvas.
 */
public class CanvasSurfaceView extends View {
    private static int backColor = Color.BLACK;

    private final Canvas canvas;
    private final Rect target = new Rect();

    public CanvasSurfaceView(Context context, Canvas canvas) {
        super(context);
        this.canvas = canvas;
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    /** The colour around the canvas, "#rrggbb". */
    public static void setColor(String color) {
        backColor = Color.parseColor(color);
    }

    /** Where the canvas shows: scaled to fit the view, centred. */
    private Rect fit() {
        float scale = Math.min((float) getWidth() / canvas.getWidth(), (float) getHeight() / canvas.getHeight());
        int width = Math.round(canvas.getWidth() * scale);
        int height = Math.round(canvas.getHeight() * scale);
        target.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        return target;
    }

    @Override
    protected void onDraw(android.graphics.Canvas c) {
        c.drawColor(backColor);
        c.drawBitmap(canvas.getBuffer(), null, fit(), null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Rect shown = fit();
        int x = (int) ((event.getX() - shown.left) * canvas.getWidth() / shown.width());
        int y = (int) ((event.getY() - shown.top) * canvas.getHeight() / shown.height());
        canvas.pointerEvent(event.getActionMasked(), x, y);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int key = toMidpKey(keyCode);
        if (key == 0) {
            return super.onKeyDown(keyCode, event);
        }
        canvas.keyEvent(true, key);
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        int key = toMidpKey(keyCode);
        if (key == 0) {
            return super.onKeyUp(keyCode, event);
        }
        canvas.keyEvent(false, key);
        return true;
    }

    /** Arrows and fire -1..-5, the soft keys -6 (left, menu) and -7 (right, back); else 0. */
    private static int toMidpKey(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_UP: return -1;
            case KeyEvent.KEYCODE_DPAD_DOWN: return -2;
            case KeyEvent.KEYCODE_DPAD_LEFT: return -3;
            case KeyEvent.KEYCODE_DPAD_RIGHT: return -4;
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER: return -5;
            case KeyEvent.KEYCODE_SOFT_LEFT:
            case KeyEvent.KEYCODE_MENU: return -6;
            case KeyEvent.KEYCODE_SOFT_RIGHT:
            case KeyEvent.KEYCODE_BACK: return -7;
        }
        return 0;
    }
}
