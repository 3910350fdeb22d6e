/*
 * Runs the start-up sequence before the menu in a chain of modes. First paint reads the canvas
 * size into Defines and moves to MODE_LOADING once both sides are non-zero; update then loads
 * resources, globals and settings. Next, the company image fades in, holds for modeDelay ticks and
 * fades out; the game logo then fades in, holds, and slides up to Resources.iFinalLogoPosY.
 * Finally a new ScreenMenu replaces this screen. A key release or tap clears modeDelay to skip the
 * current hold.
 */
package sk.minotra.tower;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ScreenSplash implements IScreen {

    /** Mode definition */
    static final int MODE_SET_RES = 0;
    static final int MODE_LOADING = 1;
    static final int MODE_COMPANY_LOGO = 2;
    static final int MODE_GAME_LOGO = 3;
    /** Actual mode */
    int mode;    
    /**
     * Remaining hold time in update tick units, counted down only while alpha is at 255.
     */
    long modeDelay;
    /** FADE-IN/OUT */
    private int _iAlpha;
    private int _iAlphaInc;

    /** LOGO PARAMETERS */
    private int iLogoPosY = 0;
    Canvas canvas;

    ScreenSplash(Canvas canvas) {
        this.canvas=canvas;
        prepareFirstRun();
    }

    public int getActualMode() {
        return mode;
    }

    public String getActualModeName() {
        return "Screen splash";
    }

    public void invokeGameMenu() {
    }

    public void update(long tick) {
        switch (mode) {
            case MODE_LOADING:
                // Runs in one update, then moves straight to the company logo, so loading happens
                // before any logo is shown.
                Resources.loadGame();
                Resources.loadMenu();
                state.loadGlobals();
                Settings.loadSettings();
                callModeLogo();
                break;
            case MODE_COMPANY_LOGO:
                updateAlpha();

                // Fades in by 15 per update (17 steps from 0 to 255), holds while modeDelay is
                // positive, then sets the step to -15.
                if (_iAlpha >= 255) {
                    if (modeDelay > 0) {
                        modeDelay -= tick;
                        _iAlpha = 255;
                        _iAlphaInc = 0;
                    } else {
                        _iAlphaInc = -15;
                    }
                } else if (_iAlpha <= 0) {
                    // After the hold ends, the next update drops alpha to 240, below both tests,
                    // so the fade continues until alpha reaches 0.
                    callModeGameLogo();
                }
                break;
            case MODE_GAME_LOGO:
                updateAlpha();

                if (_iAlpha >= 255) {
                    if (modeDelay > 0) {
                        _iAlpha = 255;
                        _iAlphaInc = 0;
                        modeDelay -= tick;
                    } else if (iLogoPosY != Resources.iFinalLogoPosY) {
                        if (iLogoPosY - Resources.iLogoSpeed > Resources.iFinalLogoPosY) {
                            iLogoPosY -= Resources.iLogoSpeed;
                        } else {
                            // Snaps to the final position when one more step would reach or pass
                            // it, e.g. start 160, final 50, speed 30: 130, 100, 70, then 50.
                            iLogoPosY -= iLogoPosY - Resources.iFinalLogoPosY;
                        }
                    } else {
                        // Called only on the update after the logo has reached its final position.
                        callMenu();
                    }
                }
                break;
        }
    }

    public void updateAlpha() {

        // Keeps alpha within 0..255 whatever the step, so the tests in update match exactly at the
        // ends.
        _iAlpha += _iAlphaInc;

        if (_iAlpha >= 255) {
            _iAlpha = 255;
        }

        if (_iAlpha <= 0) {
            _iAlpha = 0;
        }
    }

    public void paint(Graphics g) {
        switch (mode) {
            case MODE_SET_RES:
                paintInitialScreen(g);
                break;
            case MODE_COMPANY_LOGO:
                paintCompanyLogo(g);
                break;
            case MODE_GAME_LOGO:
                paintGameLogo(g);
                break;


        }
    }

    public void prepareFirstRun() {
        mode = MODE_SET_RES;
    }

    public void paintInitialScreen(Graphics g) {
        // The size is read during paint and copied into Defines, and the layout is derived from it
        // through setParamsByRes.
        MainCanvas.iRealWidth = canvas.getWidth();
        MainCanvas.iRealHeight = canvas.getHeight();

        Defines.WIDTH = MainCanvas.iRealWidth;
        Defines.HEIGHT = MainCanvas.iRealHeight;

        Resources.setParamsByRes(Defines.WIDTH, Defines.HEIGHT);

        Resources.paintGameBackground(g);

        // A canvas may report zero size before it is shown, so the mode stays at MODE_SET_RES and
        // retries on each paint until both sides are known.
        if (MainCanvas.iRealWidth != 0 && MainCanvas.iRealHeight != 0) {
            mode = MODE_LOADING;
        }
    }

    public void paintCompanyLogo(Graphics g) {
        Resources.paintGameBackground(g);
        if (Resources.imgBackground != null) {
            // Draws with the current fade alpha; a null image leaves only the background.
            g.setAlpha(_iAlpha);
            g.drawImage(Resources.imgBackground, Defines.WIDTH >> 1, Defines.HEIGHT >> 1, Defines.ANCHOR_CENTER);
        }
    }

    public void paintGameLogo(Graphics g) {
        Resources.paintGameBackground(g);
        if (Resources.imgLogo != null) {
            g.setAlpha(_iAlpha);
            g.drawImage(Resources.imgLogo, Defines.WIDTH >> 1, iLogoPosY, Defines.ANCHOR_CENTER);
        }
    }

    public void keyPressed(int keyCode) {
    }

    public void keyReleased(int keyCode) {
        // Releasing any key during either logo ends its hold, which starts the fade-out or the
        // slide on the next update.
        switch (mode){
            case MODE_COMPANY_LOGO:
                    modeDelay=0;
                break;
            case MODE_GAME_LOGO:
                    modeDelay=0;
                break;
        }

    }

    public void pointerPressed(int x, int y) {
    }

    public void pointerReleased(int x, int y) {
        // Soft-button taps set the fn flags and replay through keyReleased; any other tap clears
        // the hold directly, so every release skips the wait.
        if (Resources.isInLeftButton(x, y)) {
            Keys.key_fn1 = true;
            Keys.key_fn2 = false;
            keyReleased(Keys.iLeftKey);
        } else if (Resources.isInRightButton(x, y)) {
            Keys.key_fn1 = false;
            Keys.key_fn2 = true;
            keyReleased(Keys.iRightKey);
        } else {
            switch (mode) {
                case MODE_COMPANY_LOGO:
                    modeDelay = 0;
                    break;
                case MODE_GAME_LOGO:
                    modeDelay = 0;
                    break;
            }
        }
    }

    public void pointerDragged(int x, int y) {
    }

    public void callModeLogo() {
        _iAlpha = 0;
        _iAlphaInc = 15;
        modeDelay = 1000;
        // The company image is stored in the shared Resources.imgBackground field that
        // paintCompanyLogo draws.
        Resources.imgBackground = Common.createImage("/inl.png");
        mode = MODE_COMPANY_LOGO;
    }

    /**
     * Restarts the fade and hold for the game logo and places it at mid-screen, below its final
     * position, so the slide in update moves it up.
     */
    public void callModeGameLogo() {
        _iAlpha = 0;
        _iAlphaInc = 15;
        modeDelay = 1000;

        //reset iLogoPosY
        iLogoPosY = Defines.HEIGHT >> 1;

        mode = MODE_GAME_LOGO;
        // Layout values are computed here, before the menu reads them through Resources.
        Resources.calculateVariables();
    }

    public void callMenu() {
        
        iLogoPosY = Resources.iFinalLogoPosY;

        // The new ScreenMenu becomes the active screen, and MainCanvas drops its reference to the
        // splash screen.
        MainCanvas.scrMenu = new ScreenMenu(canvas, false);
        MainCanvas.activeScreen = MainCanvas.scrMenu;
        MainCanvas.scrSplash = null;
    }

    public void resume() {
    }
}
