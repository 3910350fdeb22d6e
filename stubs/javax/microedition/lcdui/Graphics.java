/*
 * Stand-in for the Graphics class of the maker's MIDP-on-Android layer, which can't be had: a small
 * working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * Draws on a bitmap through android.graphics.Canvas. A new Graphics has the full clip, opaque
 * black and no translation. setAlpha sets the opacity of what is drawn next, fills and images
 * alike. Anchors are the layer's: 64 horizontal centre, 32 vertical centre, 8 right, 2 bottom;
 * anything else is left and top.
 */
public class Graphics {
    private final android.graphics.Canvas canvas;
    private final Paint paint = new Paint();
    private int color;
    private int alpha = 255;
    private int clipX, clipY, clipWidth, clipHeight;

    Graphics(Bitmap bitmap) {
        canvas = new android.graphics.Canvas(bitmap);
        setClip(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    public void setColor(int rgb) {
        color = rgb & 0xFFFFFF;
    }

    public void setColor(int red, int green, int blue) {
        // Components are not range-checked, where MIDP throws IllegalArgumentException outside 0
        // to 255; here a green of 256 becomes 0x10000, the lowest red bit.
        setColor((red << 16) | (green << 8) | blue);
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public void setClip(int x, int y, int width, int height) {
        clipX = x;
        clipY = y;
        clipWidth = width;
        clipHeight = height;
        canvas.restoreToCount(1);
        canvas.save();
        canvas.clipRect(x, y, x + width, y + height);
    }

    public int getClipX() {
        return clipX;
    }

    public int getClipY() {
        return clipY;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    public void fillRect(int x, int y, int width, int height) {
        canvas.drawRect(x, y, x + width, y + height, colorPaint(Paint.Style.FILL));
    }

    /** The outline covers width + 1 by height + 1 pixels. */
    public void drawRect(int x, int y, int width, int height) {
        canvas.drawRect(x + 0.5f, y + 0.5f, x + width + 0.5f, y + height + 0.5f, colorPaint(Paint.Style.STROKE));
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        canvas.drawLine(x1 + 0.5f, y1 + 0.5f, x2 + 0.5f, y2 + 0.5f, colorPaint(Paint.Style.STROKE));
    }

    /** Angles in degrees, counter-clockwise from three o'clock. */
    public void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        canvas.drawArc(new RectF(x, y, x + width, y + height), -startAngle, -arcAngle, true, colorPaint(Paint.Style.FILL));
    }

    public void drawImage(Image img, int x, int y, int anchor) {
        if ((anchor & 64) != 0) {
            x -= img.getWidth() / 2;
        } else if ((anchor & 8) != 0) {
            x -= img.getWidth();
        }
        if ((anchor & 32) != 0) {
            y -= img.getHeight() / 2;
        } else if ((anchor & 2) != 0) {
            y -= img.getHeight();
        }
        canvas.drawBitmap(img.bitmap, x, y, imagePaint());
    }

    /**
     * Draws the width by height region of src at (xSrc, ySrc) with its top left at (xDest, yDest);
     * transform 5 turns it 90 degrees clockwise first.
     */
    public void drawRegion(Image src, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest) {
        // Only transform 5 is honoured and any other draws the region unturned, where MIDP also
        // mirrors it or turns it by 180 or 270 degrees.
        boolean rotated = transform == 5;
        canvas.save();
        canvas.clipRect(xDest, yDest, xDest + (rotated ? height : width), yDest + (rotated ? width : height));
        if (rotated) {
            canvas.translate(xDest + height, yDest);
            canvas.rotate(90);
        } else {
            canvas.translate(xDest, yDest);
        }
        canvas.drawBitmap(src.bitmap, -xSrc, -ySrc, imagePaint());
        canvas.restore();
    }

    private Paint colorPaint(Paint.Style style) {
        paint.setStyle(style);
        paint.setColor((alpha << 24) | color);
        return paint;
    }

    private Paint imagePaint() {
        paint.setColor(0xFF000000);
        paint.setAlpha(alpha);
        return paint;
    }
}
