/*
 * Stand-in for the Font class of the maker's MIDP-on-Android layer, which can't be had: a small
 * working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;

/** A system font measured with Android's default typeface. */
public class Font {
    public static final int FACE_SYSTEM = 0;
    public static final int STYLE_PLAIN = 0;
    public static final int SIZE_SMALL = 8;
    public static final int SIZE_LARGE = 16;

    private final Paint paint = new Paint();

    private Font(int pixels) {
        paint.setTextSize(pixels);
    }

    /** SIZE_SMALL is 12 pixels, SIZE_LARGE 20, any other size 16. */
    public static Font getFont(int face, int style, int size) {
        // face and style are ignored and no value is rejected, where MIDP throws
        // IllegalArgumentException for an unknown one.
        return new Font(size == SIZE_SMALL ? 12 : size == SIZE_LARGE ? 20 : 16);
    }

    public int getHeight() {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        return metrics.descent - metrics.ascent;
    }

    public int stringWidth(String str) {
        return (int) Math.ceil(paint.measureText(str));
    }
}
