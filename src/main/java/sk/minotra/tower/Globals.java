/*
 * Static fields shared across the game: language names, graphic unlock and cost tables, money and
 * score, per-level arrays, and the current level's coverage, percent per cell and move counter.
 */
package sk.minotra.tower;

public class Globals {

    public static String[] strLanguages = new String[]{"English".toUpperCase(), "Deutsch".toUpperCase(), "Espa\u00f1ol".toUpperCase(), "Fran\u00e7ais".toUpperCase(), "Portugu\u00eas".toUpperCase()};
    public static int[] enabledGraphic = new int[]{1, 0, 0};
    public static int[] graphicsCost = new int[]{0, 1000, 1500};
    public static int[] buiedBonus = new int[]{0, 0, 0};
    public static int[] costs = new int[]{500, 1000, 750, 100, 500};
    public static int iLifeCounter = 0;
    public static int iGlobalMoney = 500000;
    public static int iMaxScore = 0;
    static final String[] difficulties = new String[]{"5 X 5", "6 X 6", "7 X 7", "8 X 8", "9 X 9", "10 X 10"};
    public static int[] iLevels = new int[150];
    /**
     * One entry per difficulty label, six in all.
     */
    public static int[] iLevelFinished = new int[difficulties.length];
    public static int iActualLevelPerc = 0;
    public static int iPercPerQuad = 0;
    public static int iAttempts = 0;
}
