/*
 * Drives the main menu screen and its sub-screens through an integer mode that update, keyPressed,
 * pointerPressed and paint each switch on. Construction leaves the mode at MODE_LOADING_RES, so
 * the first update call runs initMenu, which builds the item labels and layout and moves to
 * MODE_MENU. Touch input on the soft buttons is turned into the shared Keys flags and sent through
 * keyPressed, so keys and touch take the same paths. Choosing an item opens the instructions, the
 * about window, toggles music, quits, or hands control to a new ScreenGame through the static
 * fields of MainCanvas.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenMenu implements IScreen {

    /** Mode definition */
    final int MODE_LOADING_RES=0;
    final int MODE_SHOP=2;
    final int MODE_TOPSCORE=3;
    final int MODE_INSTRUCTIONS=4;
    final int MODE_ABOUT=5;
    final int MODE_PROFILE=6;
    final int MODE_SELECT_GRAPHICS=7;
    final int MODE_CONFIRM_QUIT=8;
    final int MODE_OPTIONS=9;
    final int MODE_CONFIRM_RESET=10;
    final int MODE_CONFIRM_BUY=11;
    final int MODE_MENU=1;
    final int MODE_LEVEL_SELECTION=12;
    /** Difficulty definition */
    static final int DIFFICULTY_EASY = 0;
    /**
     * Difficulty values double as sprite frame indexes and select a block of 25 entries in
     * Globals.iLevels, one per cell of the 5x5 level grid.
     */
    static final int DIFFICULTY_MEDIUM = 1;
    static final int DIFFICULTY_HARD = 2;
    /** Actual mode */
    int mode;
    /**
     * ************ MENU PARAMETERS  ************* *
     */
    private int iMenuItemsCnt = 0;
    private int iSelectedMenuItem = 0;
    private static boolean bReddirect = false;
    /**
     * Music/Sounds
     */
    private int iVolume = 100;
    /* Temp values */
    int _iMenuSize = 5;
    /**
     * LEVEL_X times LEVEL_Y gives the 25 cells per difficulty that the level numbering in
     * paintLevelSelection relies on.
     */
    int LEVEL_X = 5;
    int LEVEL_Y = 5;
    /* Level properties */
    int iDifficulty = DIFFICULTY_EASY;
    int iLevelSet = 0;
    int _iNumX;
    int _iNumY;
    int _num;
    int _iLockW;
    int _iLockH;
    int iSelectedGraphics = 0;
    /**
     * Grid column and row of the highlighted level; the scroll methods keep both in 0..4.
     */
    private int iSelectedLevelX = 0;
    private int iSelectedLevelY = 0;
    /**
     * Accumulates update ticks until a 250-tick interval passes and bSelectorBlink flips.
     */
    private int iSelectorCounter = 0;
    private boolean bSelectorBlink = false;
    /* Text box parameters */
    StringBuffer sbTxt = new StringBuffer();
    int iTextPosX;
    int iTextPosY;
    /**
     * ***************** MENU VARIABLES ****************** *
     */
    String[] strMainMenu;
    int[] iMenuPosX;
    int iMenuPosY;
    int[][] iMenuDots;
    int iMenuH;
    int menuItemH;
    int iMenuX;
    int iMenuY;
    int iDotsDiff;
    int iSelectedItem;
    boolean bUseLogo = true;
    int iMenuGapH = 3;
    int iMenuSize = 4;
    int iItmW;
    int iItmH = 0;
    int iItmX;
    int iItmY;
    int iBckW;
    int iBckH = 0;
    int iBckX;
    int iBckY;
    int iTxtY;
    public static boolean bPointerDown = false;

    /**
     * ***************** TEXT DEFINITION ****************** *
     */
    int iTextDiff;

    int _iActX;
    int _iActY;

    /**
     * ***************** Level Selection variables *************** *
     */
    int _iStarsW;
    int _iStarsH;
    int _iLevelSelectionY;
    int _iLevelSelectionX;
    int _iStarGap;
    int _iGapSize;
    Canvas canvas;

    /**
     * Resets the shared key state, starts or stops the menu music from Settings.bMusic, and leaves
     * the mode at MODE_LOADING_RES so the first update builds the menu.
     */
    ScreenMenu(Canvas canvas, boolean bOpenLevels) {
        this.canvas = canvas;
        mode = MODE_LOADING_RES;
        iMenuItemsCnt = 4;
        bReddirect = bOpenLevels;

        // Clears key flags left over from the previous screen so the menu does not react to them.
        Keys.gameKey = 9999;
        Keys.keyStates = 0;
        Keys.lastKeyStates = 0;
        Keys.keyDown = false;
        // Music is stopped before restarting so the menu track is not layered on a track already
        // playing.
        if (Settings.bMusic) {
            XX.soundManager.Stop();
            XX.soundManager.SetSoundOn(Settings.bMusic);
            XX.soundManager.Play(XX.MUSIC_MENU_ID, -1);
        } else {
            XX.soundManager.Stop();
        }
        XX.setBackColor("#323232");
    }

    public int getActualMode() {
        return mode;
    }

    public String getActualModeName() {
        return "Screen menu";
    }

    public void update(long tick) {
        switch (mode) {
            case MODE_LOADING_RES:
                // initMenu ends by setting MODE_MENU, so this case runs only on the first update
                // after construction.
                initMenu();

                break;
            case MODE_LEVEL_SELECTION:
                // The tick is narrowed to int and added to the blink counter.
                selectorBlink((int) tick);
                break;
        }
    }

    /**
     * Acts on the Keys direction and fire flags rather than on keyCode, so several flags set at
     * once all apply in the same call.
     */
    public void keyPressed(int keyCode) {
        switch (mode) {
            case MODE_MENU:
                if (Keys.key_up) {
                    scrollUp();
                }
                if (Keys.key_down) {
                    scrollDn();
                }
                if (Keys.key_fire) {
                    executeMenuSelection();
                }
                break;
            case MODE_ABOUT:
                // The about and instructions views return to the menu only on the right soft key,
                // with click feedback first.
                if (Keys.key_fn2) {
                    clickButton();
                    callMenu();
                }
                break;
            case MODE_LEVEL_SELECTION:
                if (Keys.key_left) {
                    scrollDiffL();
                }
                if (Keys.key_right) {
                    scrollDiffR();
                }
                if (Keys.key_up) {
                    scrollLvlUp();
                }
                if (Keys.key_down) {
                    scrollLvlDn();
                }
                if (Keys.key_fire) {
                    startGame();
                }
                if (Keys.key_fn2) {
                    clickButton();
                    callMenu();
                }
                break;
            case MODE_INSTRUCTIONS:
                if (Keys.key_up) {
                    Resources.scrollTextUp();
                }
                if (Keys.key_down) {
                    Resources.scrollTextDown();
                }
                if (Keys.key_fn2) {
                    clickButton();
                    callMenu();
                }
                break;
        }
    }

    void quitApp() {
        // Global progress is saved before the application exits.
        state.saveGlobals();
        XX.quitApp();
    }

    public void keyReleased(int keyCode) {
    }

    public void paintBackground(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, Defines.WIDTH, Defines.HEIGHT);
    }

    /**
     * ********************** MENU METHODS ********************** *
     */
    void initMenu() {
        // The five labels here must stay in the order executeMenuSelection and pointerPressed
        // assume: play, instructions, about, music, quit.
        _iMenuSize = 5;
        strMainMenu = new String[_iMenuSize];
        iMenuPosX = new int[_iMenuSize];
        iMenuDots = new int[_iMenuSize][2];

        strMainMenu[0] = XX.texts.getHashedString("PLAY").toUpperCase();
        strMainMenu[1] = XX.texts.getHashedString("INSTRUCTIONS").toUpperCase();
        strMainMenu[2] = XX.texts.getHashedString("ABOUT").toUpperCase();
        strMainMenu[3] = XX.texts.getHashedString("MUSIC").toUpperCase() + " "
                + ((Settings.bMusic) ? XX.texts.getHashedString("ON").toUpperCase() : XX.texts.getHashedString("OFF").toUpperCase());
        strMainMenu[4] = XX.texts.getHashedString("QUIT").toUpperCase();

        for (int i = 0; i < _iMenuSize; i++) {
            // Centres each label, e.g. screen width 240 and label width 100 give x = 70.
            iMenuPosX[i] = (Defines.WIDTH - Fonts.stringWidth(strMainMenu[i], 0)) >> 1;
            // The left dot sits two dot widths before the label, and the right dot sits one dot
            // width past its end.
            iMenuDots[i][0] = iMenuPosX[i] - Resources.iSmallDotsW * 2;
            iMenuDots[i][1] = iMenuPosX[i] + Fonts.stringWidth(strMainMenu[i], 0) + Resources.iSmallDotsW;
        }
        menuItemH = Resources.iGapBetweenLines + Fonts.getGraphicsFontH(0);
        // The first item starts two font heights below the bottom edge of the logo, which is drawn
        // centred on iFinalLogoPosY.
        iMenuPosY = Resources.iFinalLogoPosY + (Resources.iLogoH >> 1) + Fonts.getGraphicsFontH(0) * 2;
        // Vertical offset that centres a dot on a text line, raised one more pixel.
        iDotsDiff = ((Fonts.getGraphicsFontH(0) - Resources.iSmallDotsH) >> 1) - 1;

        // Total height of the five rows, used by pointerPressed to hit-test taps on the items.
        iMenuH = menuItemH * 5;
        mode = MODE_MENU;
    }

    public void callMenu() {
        mode = MODE_MENU;
    }

    public void paintMenu(Graphics g) {
        Resources.paintGameBackground(g);

        for (int i = 0; i < strMainMenu.length; i++) {
            Fonts.gf1.DrawText(g, iMenuPosX[i], iMenuPosY + menuItemH * i, strMainMenu[i]);
        }
        
        g.drawImage(Resources.imgLogo, Defines.WIDTH >> 1, Resources.iFinalLogoPosY, Defines.ANCHOR_CENTER);
    }

    public void scrollDn() {

        iSelectedItem++;

        // Clamps at the last item instead of wrapping; scrollUp clamps at the first in the same
        // way.
        if (iSelectedItem >= _iMenuSize) {
            iSelectedItem = _iMenuSize - 1;
        }
    }

    public void scrollUp() {
        iSelectedItem--;

        if (iSelectedItem < 0) {
            iSelectedItem = 0;
        }
    }

    /**
     * Plays click feedback, then acts on the item index; an index outside 0..4 does nothing.
     */
    public void executeMenuSelection() {
        clickButton();
        if (iSelectedItem == 0) {
            startGame();
        } else if (iSelectedItem == 1) {
            prepareInstruction();
        } else if (iSelectedItem == 2) {
            prepareAbout();
        } else if (iSelectedItem == 3) {
            swapMusic();
        } else if (iSelectedItem == 4) {
            quitApp();
        }
    }

    /**
     * ********************** LEVEL SELECTION ********************** *
     */
    private void paintLevelSelection(Graphics g) {
        paintBackground(g);
        _iActX = _iLevelSelectionX;
        _iActY = _iLevelSelectionY;
        // Cells are painted column by column: the inner loop moves down one row, and the outer
        // loop moves right and resets y.
        for (int x = 0; x < LEVEL_X; x++) {
            for (int y = 0; y < LEVEL_Y; y++) {
                Resources.sprLevelSelection.setFrame(iDifficulty);
                Resources.sprLevelSelection.setPosition(_iActX, _iActY);
                Resources.sprLevelSelection.paint(g);

                if (bSelectorBlink && iSelectedLevelX == x && iSelectedLevelY == y) {
                    g.drawImage(Resources.imgLevelSelector, _iActX, _iActY, 0);
                }
                // Level number from grid position and difficulty, e.g. x = 2, y = 3, medium
                // difficulty: 5*3 + 2 + 25 = 42.
                _num = (LEVEL_X * y + x) + (iDifficulty * 25);
                // A stored value of 5 draws a lock instead of the number and stars; other values
                // are read as a star count.
                if (Globals.iLevels[_num] == 5) {
                    Resources.sprLock.setFrame(iDifficulty);
                    Resources.sprLock.setPosition(_iActX + _iLockW, _iActY + _iLockH);
                    Resources.sprLock.paint(g);
                } else {
                    // Numbers of two or more digits shift left by half a digit width so they stay
                    // centred in the cell.
                    Resources.drawNumbers(g, Integer.toString(_num), _iActX + ((_num < 10) ? _iNumX : _iNumX - (Resources.iFontSizes[iDifficulty][0] >> 1)), _iActY + _iNumY, iDifficulty);
                    paintStars(g, _iActX, _iActY, ((LEVEL_X * y + x) + (iDifficulty * 25)), iDifficulty);
                }
                _iActY += Resources.iLevelSelectionH + _iGapSize;
            }
            _iActX += Resources.iLevelSelectionW + _iGapSize;
            _iActY = _iLevelSelectionY;
        }
        Resources.paintRightButton(9, iDifficulty, g);
    }

    private void paintStars(Graphics g, int x, int y, int idx, int iDiff) {
        for (int i = 0; i < 3; i++) {
            // The first iLevels[idx] stars use the difficulty frame and the rest use frame 3; for
            // example, a value of 2 gives two coloured stars and one frame-3 star.
            Resources.sprSmallDots.setFrame((i < Globals.iLevels[idx]) ? iDiff : 3);
            Resources.sprSmallDots.setPosition((_iStarsW + x) + ((Resources.iSmallDotsW + _iStarGap) * i), _iStarsH + y);
            Resources.sprSmallDots.paint(g);
        }
    }

    private void scrollDiffL() {
        // Moving left past column 0 jumps to column 4 of the next lower difficulty, e.g. medium
        // column 0 becomes easy column 4; the difficulty is clamped at easy.
        if (--iSelectedLevelX < 0) {
            if (--iDifficulty <= 0) {
                iDifficulty = 0;
            }
            iSelectedLevelX = 4;
        }
    }

    private void scrollDiffR() {
        // Moving right past column 4 goes to column 0 of the next higher difficulty, which is
        // clamped at hard.
        if (++iSelectedLevelX > 4) {
            if (++iDifficulty >= 2) {
                iDifficulty = 2;
            }
            iSelectedLevelX = 0;
        }
    }

    private void scrollLvlUp() {
        if (--iSelectedLevelY < 0) {
            iSelectedLevelY = 0;
        }
    }

    private void scrollLvlDn() {
        if (++iSelectedLevelY > 4) {
            iSelectedLevelY = 4;
        }
    }

    private void selectorBlink(int tick) {
        iSelectorCounter += tick;

        // Subtracting 250 instead of zeroing keeps the remainder, e.g. ticks of 100 reach 300,
        // flip, and leave 50.
        if (iSelectorCounter > 250) {
            iSelectorCounter -= 250;
            bSelectorBlink = !bSelectorBlink;
        }
    }

    private void startGame() {
        // The new ScreenGame becomes the active screen, and MainCanvas drops its reference to this
        // menu.
        MainCanvas.scrGame = new ScreenGame(canvas, iSelectedGraphics);
        MainCanvas.activeScreen = MainCanvas.scrGame;
        MainCanvas.scrMenu = null;
    }

    void executeBuy() {
    }

    /**
     * ********************** PAINT METHODS ********************** *
     */
    public void paint(Graphics g) {
        switch (mode) {
            case MODE_MENU:
                paintMenu(g);
                break;
            case MODE_INSTRUCTIONS:
                paintInstructions(g);
                break;
            case MODE_ABOUT:
                paintAbout(g);
                break;
            case MODE_CONFIRM_BUY:
                paintConfirmation(g);
                break;
            case MODE_CONFIRM_QUIT:
                paintConfirmation(g);
                break;
            case MODE_CONFIRM_RESET:
                paintConfirmation(g);
                break;
            case MODE_LEVEL_SELECTION:
                paintLevelSelection(g);
                break;
        }
    }

    private void swapMusic() {
        // Switching music off stops playback; switching it on turns sound on and loops the menu
        // track.
        Settings.bMusic = !Settings.bMusic;
        if (!Settings.bMusic) {
            XX.soundManager.Stop();
        } else {
            XX.soundManager.SetSoundOn(Settings.bMusic);
            XX.soundManager.Play(XX.MUSIC_MENU_ID, -1);
        }
        // Rebuilds the music label so the menu shows the new ON or OFF state at once.
        strMainMenu[3] = XX.texts.getHashedString("MUSIC").toUpperCase() + " " + ((Settings.bMusic) ? XX.texts.getHashedString("ON").toUpperCase() : XX.texts.getHashedString("OFF").toUpperCase());
        // Persists the toggle so the next launch starts with the same music setting.
        Settings.saveSettings();
    }

    private void paintConfirmation(Graphics g) {
        Resources.paintGameBackground(g);
        g.drawImage(Resources.imgLogo, Defines.WIDTH >> 1, Resources.iFinalLogoPosY, Defines.ANCHOR_CENTER);
        Resources.paintPauseWindow(g);
        // The text offsets come from prepareQuit and are relative to the window set up there.
        Fonts.gf2.DrawText(g, iTextPosX, Resources.getWindowPosY() + iTextPosY, sbTxt.toString());
        Resources.paintLeftButton(10, 3, g);
        Resources.paintRightButton(6, 3, g);
    }

    public void prepareInstruction() {
        // Creates the shared window, then wraps the instruction text to it; paintInstructions and
        // the drag handlers depend on this set-up.
        Resources.createWindow(Resources.iWinCntX, Resources.iWinCntY, 0);
        iTextDiff = (Fonts.getGraphicsFontH(0) >> 1);
        sbTxt.setLength(0);
        sbTxt.append(XX.texts.getHashedString("INSTRUCTIONS_TOUCH").toUpperCase());
        // Wrap width is the window width minus twice Resources.iWindowW.
        Resources.prepareText(sbTxt.toString(), Resources.getWindowW() - (Resources.iWindowW << 1), Resources.getWindowH(), 9);
        mode = MODE_INSTRUCTIONS;
    }

    private void paintInstructions(Graphics g) {
        Resources.paintGameBackground(g);
        Resources.paintPauseWindow(g);
        Resources.paintRightButton(9, 3, g);
        Resources.paintText(g, Resources.getWindowPosX(), Resources.getWindowPosY() + iTextDiff);
        Resources.paintArrows(g);
    }

    public void prepareAbout() {
        Resources.createWindow(Resources.iWinCntX, Resources.iWinCntY, 0);
        // Leaves room for the logo above the text: with a logo height of 40 the text starts half a
        // font height plus 60 below the window top.
        iTextDiff = (Fonts.getGraphicsFontH(0) >> 1) + Resources.iLogoH * 3 / 2;
        sbTxt.setLength(0);
        sbTxt.append("ACME GAMES\n");
        sbTxt.append("VERSION ");
        // Shows the version string from the MIDlet-Version application property.
        sbTxt.append(XX.singleton.getAppProperty("MIDlet-Version"));
        // Wrap height is reduced by the same one and a half logo heights reserved above the text.
        Resources.prepareText(sbTxt.toString(), Resources.getWindowW(), Resources.getWindowH() - Resources.iLogoH * 3 / 2, 9);
        mode = MODE_ABOUT;
    }

    private void paintAbout(Graphics g) {
        Resources.paintGameBackground(g);
        Resources.paintPauseWindow(g);

        // The logo is centred one logo height below the window top, inside the space left free by
        // prepareAbout.
        g.drawImage(Resources.imgLogo, Defines.WIDTH >> 1, Resources.getWindowPosY()+ Resources.iLogoH, Defines.ANCHOR_CENTER);
        Resources.paintText(g, Resources.getWindowPosX(), Resources.getWindowPosY() + iTextDiff);
        Resources.paintRightButton(9, 3, g);
    }

    public void invokeGameMenu() {
    }

    public void pointerPressed(int x, int y) {
        // Taps on the soft buttons set exactly one of the fn flags and replay through keyPressed,
        // so touch and keys share one code path.
        if (Resources.isInLeftButton(x, y)) {
            Keys.key_fn1 = true;
            Keys.key_fn2 = false;
            keyPressed(Keys.iLeftKey);
        } else if (Resources.isInRightButton(x, y)) {
            Keys.key_fn1 = false;
            Keys.key_fn2 = true;
            keyPressed(Keys.iRightKey);
        } else {
            switch (mode) {
                case MODE_MENU:
                    // Tap y picks a row only strictly inside the item area, e.g. iMenuPosY = 100,
                    // menuItemH = 20, y = 145 gives (45)/20 = 2, the about item.
                    if (y > iMenuPosY && y < (iMenuPosY + iMenuH)) {
                        iSelectedItem = (y - iMenuPosY) / menuItemH;
                        executeMenuSelection();
                    }
                    break;
                case MODE_INSTRUCTIONS:
                    // Taps and drags in the instructions view go to Resources, which scrolls the
                    // prepared text.
                    Resources.pickText(y);
                    break;
            }
        }
    }

    public void pointerDragged(int x, int y) {
        switch (mode) {
            case MODE_INSTRUCTIONS:
                Resources.dragText(y);
                break;
        }
    }

    public void pointerReleased(int x, int y) {
    }

    public void clickButton() {
        // Each selection gives vibration and a click sound.
        XX.singleton.vibrate();
        SoundManager.playSfx("click.wav");
    }

    public void prepareQuit() {
        Resources.createWindow(Resources.iQuitWinCntX, Resources.iQuitWinCntY, 0);
        sbTxt.setLength(0);
        sbTxt.append(XX.texts.getHashedString("REALLY_QUIT").toUpperCase());
        // Centres the question horizontally with font 1, while iTextPosY centres it vertically in
        // the window using the font 0 height.
        iTextPosX = (Defines.WIDTH - Fonts.stringWidth(sbTxt.toString(), 1)) >> 1;
        iTextPosY = (Resources.getWindowH() - Fonts.getGraphicsFontH(0)) >> 1;
        mode = MODE_CONFIRM_QUIT;
    }

    public void resume() {
        // Restores menu music after the application resumes, the same way the constructor does.
        if (Settings.bMusic) {
            XX.soundManager.Stop();
            XX.soundManager.SetSoundOn(Settings.bMusic);
            XX.soundManager.Play(XX.MUSIC_MENU_ID, -1);
        } else {
            XX.soundManager.Stop();
        }
    }
}
