/*
 * Checks the texts of each language, the bitmap fonts' widths and the wrapping of text into
 * windows. Every language must define each key in KEYS, using only characters in Fnt.charset_txt
 * once upper-cased. Widths of gf1 follow Fnt.char_txt_w with a gap of WIDTH × 4 / 720 between
 * glyphs. The wrapping checks call Resources.separateText and prepareText and read the lines, x
 * positions and page state that prepareText leaves in Resources.
 */
package sk.minotra.tower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** Texts by language, the bitmap fonts' measures and the wrapping of text into windows. */
@RunWith(GameRunner.class)
@Config(shadows = App.SoundPoolShadow.class)
public class TextTest {
    /**
     * Text keys that every language must define.
     */
    static final String[] KEYS = {"ABOUT", "BEST_SCORE", "CONTINUE", "CONTINUE_FILL", "COVERAGE", "INSTRUCTIONS",
        "INSTRUCTIONS_TOUCH", "LEVEL_COMPLETED", "LEVEL_DONE", "MENU", "MOVES", "MUSIC", "OFF", "ON", "PERFECT", "PLAY",
        "QUIT", "REALLY_QUIT", "RESTART"};

    @Test
    public void everyLanguageHasEveryTextInTheFontsCharacters() {
        App.launch();
        for (String language : new String[] {"en", "de", "es", "fr", "pt"}) {
            XX.texts.load(language);
            for (String key : KEYS) {
                String text = XX.texts.getHashedString(key);
                assertNotNull(language + " " + key, text);
                // Upper-cased because the charset has no lower case, as the width test below
                // shows.
                for (char c : text.toUpperCase().toCharArray()) {
                    boolean inFont = false;
                    for (short glyph : Fnt.charset_txt) {
                        inFont |= glyph == c;
                    }
                    assertTrue(language + " " + key + " " + c, inFont);
                }
            }
            // LEVEL_COMPLETED must keep the [X] marker in every language.
            assertTrue(language, XX.texts.getHashedString("LEVEL_COMPLETED").contains("[X]"));
        }
    }

    @Test
    public void aLanguageTheGameLacksGivesEnglish() {
        App.launch();
        Locale device = Locale.getDefault();
        try {
            // Japanese is not among the game's languages, so the English text is expected. The
            // finally block restores the device locale for other tests.
            Locale.setDefault(Locale.JAPAN);
            ResTexts.setGameLanguage();
            assertEquals("PLAY", XX.texts.getHashedString("PLAY").toUpperCase());
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void fontsMeasureTheirGlyphsAndSkipWhatTheyLack() {
        App.toMenu();
        // The test takes the first two width entries as those of A and B.
        int a = Fnt.char_txt_w[0];
        int b = Fnt.char_txt_w[1];
        // The gap between glyphs: 4 px on a 720-wide screen, 6 px on a 1080-wide one.
        int space = (Defines.WIDTH * 4) / 720;
        assertEquals(a + space + b, Fonts.gf1.GetTextWidth("AB"));
        // A character missing from the charset adds neither width nor a gap.
        assertEquals("lower case is not in the charset", a + space + b, Fonts.gf1.GetTextWidth("AxB"));
        assertEquals(0, Fonts.gf1.GetTextWidth(""));
        // Offset 1 and length 2 measure just "AB" out of "XAB".
        assertEquals(Fonts.gf1.GetTextWidth("AB"), Resources.getCharsWidth("XAB".toCharArray(), 1, 2, 0));
        assertEquals(Fnt.char_txt_w2[0], Fonts.gf6.GetTextWidth("A"));
    }

    @Test
    public void wrappingBreaksAtSpacesAndNewlinesToFitTheWidth() {
        App.toMenu();
        // The width is one pixel more than the longer expected line, so no third word fits. A
        // break at a space keeps the space at the start of the next line, while a newline ends a
        // line and is dropped.
        int width = Math.max(Fonts.gf6.GetTextWidth("AAAA BBBB"), Fonts.gf6.GetTextWidth(" CCCC DDDD")) + 1;
        Vector lines = Resources.separateText("AAAA BBBB CCCC DDDD\nEE", width, 9);
        assertEquals(3, lines.size());
        assertEquals("AAAA BBBB", lines.get(0));
        assertEquals(" CCCC DDDD", lines.get(1));
        assertEquals("EE", lines.get(2));
        // A 12-letter word wider than half the width stands alone, and B goes to the next line.
        assertEquals("a word wider than the line stands alone", 2, Resources.separateText("AAAAAAAAAAAA B", width / 2, 9).size());

        // With room for ten lines all three fit, so no arrows are shown. prepareText drops the
        // leading space that separateText kept, and centres each line: x = (WIDTH − line width) /
        // 2.
        Resources.prepareText("AAAA BBBB CCCC DDDD\nEE", width, 10 * Fonts.gf6.iHeight, 9);
        assertEquals("CCCC DDDD", Resources.vecText.get(1));
        assertEquals((Defines.WIDTH - Fonts.gf6.GetTextWidth("EE")) >> 1, Resources.iTextPosX[2]);
        assertEquals(3, Resources.iLinesOnSite);
        assertFalse(Resources.bShowArrows);
        // With room for three lines only two are shown, one line's height is kept free, and arrows
        // appear.
        Resources.prepareText("AAAA BBBB CCCC DDDD\nEE", width, 3 * Fonts.gf6.iHeight, 9);
        assertEquals("a line of the height is kept free", 2, Resources.iLinesOnSite);
        assertTrue(Resources.bShowArrows);
    }
}
