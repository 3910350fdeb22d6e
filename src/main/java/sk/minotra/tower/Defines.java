/*
 * Holds game-wide constants and screen-dependent layout values. When the class loads, a static
 * initializer parses a "WxH" display string into WIDTH and HEIGHT. prepareGraphics then sets the
 * block offsets for a few exact resolutions. Direction codes, key bit masks and an RGB colour
 * table are shared as plain static fields.
 */
package sk.minotra.tower;

public class Defines {

    public static int WIDTH = 0; // Screen Width
    public static int HEIGHT = 0; // Screen Height

    public static final int FPS = 40; // FPS rendering

    public static final int INT_NULL = -9999;

    // Anchor flags
    public static final int ANCHOR_CENTER         = 96;
    public static final int ANCHOR_LEFTTOP        = 20;
    public static final int ANCHOR_LEFTBOTTOM     = 6;
    public static final int ANCHOR_LEFTCENTER     = 36;
    public static final int ANCHOR_RIGHTTOP       = 24;
    public static final int ANCHOR_RIGHTBOTTOM    = 10;
    public static final int ANCHOR_CENTERTOP      = 80;
    public static final int ANCHOR_CENTERBOTTOM   = 66;

    /**
     * These offsets can be changed and are set only by prepareGraphics; for a resolution it does
     * not list they keep their previous value, which starts at 0.
     */
    static public int BLOCK_SHIFT_X = 0;
    static public int BLOCK_SHIFT_Y = 0;

    static public int MENU_WINDOW_W = 160;
    static public int WOOD_BACK_POS_Y = 85;

    // Directions
    public static final int DIR_DOWN      = 0;
    public static final int DIR_UP        = 1;
    public static final int DIR_LEFT      = 3;
    public static final int DIR_RIGHT     = 2;
    public static final int DIR_UPLEFT    = 4;
    public static final int DIR_UPRIGHT   = 5;
    public static final int DIR_DOWNLEFT  = 6;
    public static final int DIR_DOWNRIGHT = 7;
    /**
     * Values 0 to 7 cover the eight moves, and 8 marks no move.
     */
    public static final int DIR_NONE      = 8;

    // Keys
    public static final int UP_PRESSED    = 2;
    /**
     * Each key value, including UP_PRESSED above, is a single bit, so several pressed keys fit in
     * one int and are tested with &; for example, 2|256 = 258 means up and fire together.
     */
    public static final int DOWN_PRESSED  = 64;
    public static final int LEFT_PRESSED  = 4;
    public static final int RIGHT_PRESSED = 32;
    public static final int FIRE_PRESSED  = 256;
    public static final int GAME_A_PRESSED = 512;
    public static final int GAME_B_PRESSED = 1024;
    public static final int GAME_D_PRESSED = 4096;

    /**
     * Each row is a red, green, blue triple with components from 0 to 255; there are seventeen
     * rows, indexed from 0.
     */
    static int[][] colors = {
        {189,0,43},    // CRIMSON
        {255,255,30},  // YELLOW
        {126,238,0},   // GREEN
        {0,255,255},   // CYAN
        {255,116,0},   // ORANGE
        {255,164,255}, // MAGNETA
        {0,156,159},   // TEAL
        {240,215,179}, // CREAM
        {250,0,133},   // PINK
        {255,176,0},   // AMBER
        {74,94,255},   // BLUE
        {255,149,106},  // ORANGE
        {241,29,0},    // RED
        {255, 255, 255}, // WHITE 2
        {197, 0, 255}, // VIOLET
        {0, 160, 0},   // Dark green
        {188, 190, 192},  // GRAY
    };

    /**
     * Matches the screen size exactly against nine known pairs; any other size leaves
     * BLOCK_SHIFT_X and BLOCK_SHIFT_Y unchanged.
     */
    public static void prepareGraphics(int w, int h){
        // The branches test distinct pairs, so at most one applies; for example, a 320x240 screen
        // gives X 85 and Y 65.
        if (w==176 && h==220){
            BLOCK_SHIFT_X = 16;
            BLOCK_SHIFT_Y = 60;
        }
        if (w==240 && h==320){
            BLOCK_SHIFT_X = 16;
            BLOCK_SHIFT_Y = 89;
        }
        if (w==240 && h==400){
            BLOCK_SHIFT_X = 12;
            BLOCK_SHIFT_Y = 138;
        }

        if (w==320 && h==240){
            BLOCK_SHIFT_X = 85;
            BLOCK_SHIFT_Y = 65;
        }
        if (w==320 && h==480){
            BLOCK_SHIFT_X = 16;
            BLOCK_SHIFT_Y = 148;
        }

        if (w==360 && h==640){
            BLOCK_SHIFT_X = 24;
            BLOCK_SHIFT_Y = 218;
        }
        if (w==480 && h==640){
            BLOCK_SHIFT_X = 24;
            BLOCK_SHIFT_Y = 184;
        }
        if (w==480 && h==800){
            BLOCK_SHIFT_X = 32;
            BLOCK_SHIFT_Y = 250;
        }
        if (w==480 && h==854){
            BLOCK_SHIFT_X = 24;
            BLOCK_SHIFT_Y = 250;
        }
    }

    static {
            String sWidthHeight = "%display%";
            System.out.println("fullCanvasSize: "+sWidthHeight);
            try {
                    // indexOf returns -1 when there is no 'x', and substring(0, -1) then throws;
                    // the empty catch swallows it and leaves both sizes at 0. For "240x320" the
                    // text before the 'x' gives WIDTH 240.
                    WIDTH = Integer.valueOf(sWidthHeight.substring(0, sWidthHeight.indexOf("x")));
                    // If this line fails after the one above succeeded, WIDTH keeps its parsed
                    // value while HEIGHT stays 0.
                    HEIGHT = Integer.valueOf(sWidthHeight.substring(sWidthHeight.indexOf("x")+1));
            } catch (Exception e) {}
    }
}
