/*
 * Manages text output with two kinds of font: MIDP system fonts chosen by size, and six bitmap
 * fonts loaded from PNG images. initFont builds the system fonts and selects the small one.
 * prepareFonts reads Defines.WIDTH and builds the bitmap fonts. Both must run before the drawing
 * and measuring helpers, which otherwise dereference null fields. Callers pick a font by a small
 * integer code, and each helper maps those codes in its own way.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

class Fonts {

    static int iFontHeight = 0;

    /**
     * Holds the system font chosen by setFontSize; once it is set, stringWidth and
     * getGraphicsFontH use it for type 0 instead of gf1.
     */
    static Font font = null;

    static Font fontLarge = null;
    static Font fontMedium = null;
    static Font fontSmall = null;

    static BmpFont gf1 = null;
    static BmpFont gf2 = null;
    static BmpFont gf3 = null;
    static BmpFont gf4 = null;
    static BmpFont gf5 = null;
    static BmpFont gf6 = null;

    
    static BmpFont grf = null;

    static boolean bUseGraphicFont = true;

    static final void initFont(int w, int h) {
        fontLarge = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE );
        // Size 12 is the same key that setFontSize maps to fontMedium.
        fontMedium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, 12 );
        fontSmall = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL   );
        setFontSize(Font.SIZE_SMALL);
    }
    
     /**
      * Scales a gap to three quarters (times 3, shifted right by 2) on screens up to 176 wide or
      * exactly 320 wide; for example, 8 becomes 6.
      */
     private static int getSpaceSize(int space)
     {
            if (Defines.WIDTH<=176)
                    space = (space*3) >> 2;
            else if (Defines.WIDTH==320)
                    space = (space*3) >> 2;
            
            return space;
     }

      static final void prepareFonts() 
     {  
        // Integer division gives the gap between glyphs: width 480 gives 1920/720 = 2, while 176
        // gives 0, which is raised to 1.
        int iSpaceBetween = (Defines.WIDTH*4) / 720;
        if (iSpaceBetween<=0) iSpaceBetween = 1;

        gf1 = new BmpFont(Common.createImage("/fnt1.png"), Fnt.charset_txt, Fnt.char_txt_x, Fnt.char_txt_w, iSpaceBetween, false);
        gf2 = new BmpFont(Common.createImage("/fnt2.png"), Fnt.charset_txt, Fnt.char_txt_x, Fnt.char_txt_w, iSpaceBetween, false);
        gf3 = new BmpFont(Common.createImage("/fnt3.png"), Fnt.charset_txt, Fnt.char_txt_x, Fnt.char_txt_w, iSpaceBetween, false);
        gf4 = new BmpFont(Common.createImage("/fnt4.png"), Fnt.charset_txt, Fnt.char_txt_x, Fnt.char_txt_w, iSpaceBetween, false);
        gf5 = new BmpFont(Common.createImage("/fnt5.png"), Fnt.charset_txt, Fnt.char_txt_x, Fnt.char_txt_w, iSpaceBetween, false);
        gf6 = new BmpFont(Common.createImage("/fnt6.png"), Fnt.charset_txt2, Fnt.char_txt_x2, Fnt.char_txt_w2, iSpaceBetween, false);
    }

    /**
     * Code 1 draws with gf2; any other code, including 0, draws with gf6.
     */
    static final void drawString( Graphics g, int x, int y, String str, int fnt)
    {
            if (fnt==1)
                    gf2.DrawText(g, x, y, str );
            else 
                    gf6.DrawText(g, x, y, str );
    }

    static final int getFontHeight(int fnt)
    {
            return 0;
    }

    static final BmpFont getFont(int idx)
    {
            // Maps 9 to gf6 and 0 to gf1; every other index gets gf2.
            return (idx==9?gf6:(idx==0?gf1:gf2));
    }


    static final int stringWidth(String txt, int iType)
    {
            // For type 0 the system font wins whenever one is set, which is always true after
            // initFont; types 1 and 9 use bitmap fonts, and unknown types give width 0.
            return (iType==0 && font!=null? font.stringWidth(txt) : (iType==0? gf1.GetTextWidth(txt): (iType==1? gf2.GetTextWidth(txt): (iType==9? gf6.GetTextWidth(txt): 0))));
    }

    static final int getGraphicsFontH(int iType)
    {
            return  (iType==0 && font!=null? font.getHeight() : (iType==0? gf1.iHeight: (iType==1? gf2.iHeight: (iType==9? gf6.iHeight: 0))));
    }

    /**
     * Sets bUseGraphicFont to true on every call, whichever size is asked for.
     */
    static final void setFontSize(int size)
    {
            bUseGraphicFont = true;
            switch (size)
            {
                    case Font.SIZE_SMALL:
                                    font = fontSmall;
                                    break;
                    case 12:
                                    font = fontMedium;
                                    break;
                    case Font.SIZE_LARGE:
                                    font = fontLarge;
                                    break;
            }
            // Sizes outside the three cases leave font as it was; before initFont, font is null
            // here and getHeight throws NullPointerException.
            iFontHeight = font.getHeight();
    }    
}
