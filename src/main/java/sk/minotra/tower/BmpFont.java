/*
 * Draws strings with a bitmap font and measures them. Each character is found in the charset by
 * linear search. DrawText clips to that glyph's cell and draws the whole font image shifted left
 * by the glyph's x, so only that glyph shows. getCharsWidth sums the same advances that DrawText
 * uses. Both skip characters the charset lacks, so a drawn string moves x by GetTextWidth plus one
 * trailing iSpacing.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A bitmap font from Fnt's tables: the glyph of charset[i] is the part of the font image from x[i],
 * w[i] wide and as high as the image. Glyphs are drawn iSpacing apart; a character the charset
 * lacks is left out.
 */
class BmpFont {

    int iHeight;

    private Image img;
    private short[] charset;
    private short[] charX;
    private byte[] charW;
    private int iSpacing;

    /** The last argument, false from every caller, has no effect. */
    BmpFont(Image img, short[] charset, short[] charX, byte[] charW, int iSpacing, boolean bUnused) {
        this.img = img;
        this.charset = charset;
        this.charX = charX;
        this.charW = charW;
        this.iSpacing = iSpacing;
        iHeight = img.getHeight();
    }

    void DrawText(Graphics g, int x, int y, String str) {
        // The clip is saved first because every glyph narrows it; restoring it at the end gives
        // the caller back the clip it had.
        Common.saveClipState(g);
        for (int i = 0; i < str.length(); i++) {
            int idx = getCharIndex(str.charAt(i));
            if (idx >= 0) {
                // Only this glyph's cell is visible while the image is drawn shifted under it.
                g.setClip(x, y, charW[idx], iHeight);
                g.drawImage(img, x - charX[idx], y, Defines.ANCHOR_LEFTTOP);
                // Example: glyphs 5 and 6 wide with iSpacing 1 move x by 6, then by 7.
                x += charW[idx] + iSpacing;
            }
        }
        Common.restoreClipState(g);
    }

    int GetTextWidth(String str) {
        return getCharsWidth(str.toCharArray(), 0, str.length());
    }

    int getCharsWidth(char[] acText, int iOffset, int iLength) {
        int width = 0;
        // iOffset through iOffset + iLength - 1 must lie inside acText.
        for (int i = iOffset; i < iOffset + iLength; i++) {
            int idx = getCharIndex(acText[i]);
            if (idx >= 0) {
                // Example: widths 5 and 6 with spacing 1 sum to 13, and the returned width after
                // the trailing spacing comes off is 12.
                width += charW[idx] + iSpacing;
            }
        }
        // no spacing after the last glyph
        return width > 0 ? width - iSpacing : 0;
    }

    /**
     * Returns the first matching index, or -1 when the character is absent; every character costs
     * a scan of the whole charset in the worst case.
     */
    private int getCharIndex(char c) {
        for (int i = 0; i < charset.length; i++) {
            if (charset[i] == c) {
                return i;
            }
        }
        return -1;
    }
}
