/*
 * Stand-in for the Image class of the maker's MIDP-on-Android layer, which can't be had: a small
 * working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

public class Image {
    final Bitmap bitmap;

    private Image(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Decodes the app's asset of that name; a leading "/" is dropped. */
    public static Image createImage(String name) throws IOException {
        // Reads the app's assets, where MIDP's createImage(String) reads a resource of the
        // application JAR.
        InputStream in = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().open(name.startsWith("/") ? name.substring(1) : name);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + name);
            }
            return new Image(bitmap);
        } finally {
            in.close();
        }
    }

    /** A blank white image to draw on through getGraphics. */
    public static Image createImage(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        return new Image(bitmap);
    }

    public Graphics getGraphics() {
        return new Graphics(bitmap);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }
}
