/*
 * MIDlet entry point for the game. The constructor registers the screen resolutions the game
 * accepts, stores the singleton, creates the texts, loads settings, loads the music playlist and
 * preloads the sound effects, then sets the game language. startApp builds and starts the
 * MainCanvas on its first call and resumes the active screen on later calls. pauseApp and stopApp
 * both open the game menu and pause music. destroyApp stops music and turns sound off, and quitApp
 * runs destroyApp before notifyDestroyed.
 */
package sk.minotra.tower;

import android.content.Context;
import android.os.Vibrator;

import inlogic.android.app.InlogicMidletActivity;
import inlogic.android.lcdui.CanvasSurfaceView;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class XX extends MIDlet
{
    public static XX singleton;

    public static MainCanvas game = null;
    public static ResTexts texts = null;

    /**
     * Positions in this list are the indices Play expects: 0 matches MUSIC_MENU_ID and 1 matches
     * MUSIC_GAME_ID.
     */
    private static final String [] GAME_MUSIC_FILES = { "menu.mp3", "game.mp3" };
    /**
     * These samples go into the SoundPool at startup; any other name passed to playSfx is loaded
     * on its first use.
     */
    private static final String [] GAME_SOUNDFX_FILES = { "click.wav", "flow.wav", "done.wav",
    														"pick.wav", "pick1.wav", "pick2.wav", "pick3.wav", "pick4.wav", "pick5.wav", "pick6.wav", "pick7.wav", "pick8.wav",
    														"in1.wav",
                                                            "win2.wav", "win3.wav", "win4.wav", "win5.wav", "win6.wav", "win7.wav", "win8.wav",
                                                            "result.wav" 
    													};

    public static final String [] SFX_INDEX = {"pick1.wav", "pick2.wav", "pick3.wav", "pick4.wav", "pick5.wav", "pick6.wav", "pick7.wav", "pick8.wav"};
    /**
     * The first entry, win1.wav, is not in the preload list, so it is loaded the first time it is
     * played.
     */
    public static final String [] SFX_INDEX2 = {"win1.wav", "win2.wav", "win3.wav", "win4.wav", "win5.wav", "win6.wav", "win7.wav", "win8.wav"};
    public static int MUSIC_MENU_ID =  0;
    public static int MUSIC_GAME_ID =  1;
    public static int MUSIC_COMPLETED_ID =  2;
    public static int MUSIC_FAILED_ID =  3;
    
    public static int SOUND_CLICK_ID =  0;
    public static int SOUND_CLING_ID =  1;
    public static int SOUND_EXPL1_ID =  2;
    public static int SOUND_EXPL2_ID =  3;
    public static int SOUND_EXPL3_ID =  4;
    public static int SOUND_EXPL4_ID =  5;
    public static int SOUND_HIT_ID =  6;
    public static int SOUND_LIFE_ID =  7;
    public static int SOUND_MANA_ID =  8;
    public static int SOUND_SHIELD_ID =  9;
    public static SoundManager soundManager = null;

    public XX(  ) {
        super();
        InlogicMidletActivity.addSupportedResolution( 240,  320);
        InlogicMidletActivity.addSupportedResolution( 240,  400);
        InlogicMidletActivity.addSupportedResolution( 240,  432);
        InlogicMidletActivity.addSupportedResolution( 320,  480);
        InlogicMidletActivity.addSupportedResolution( 360,  640);
        InlogicMidletActivity.addSupportedResolution( 480,  696);
        InlogicMidletActivity.addSupportedResolution( 480,  800);
        InlogicMidletActivity.addSupportedResolution( 480,  854);
        InlogicMidletActivity.addSupportedResolution( 720, 1184);
        InlogicMidletActivity.addSupportedResolution( 720, 1280);
        InlogicMidletActivity.addSupportedResolution(1080, 1920);
        InlogicMidletActivity.addSupportedResolution(1200, 1920);
        InlogicMidletActivity.addSupportedResolution(1280, 1920);
        // In each replacement call the first pair is a size missing from the supported list and
        // the second pair is one of the listed sizes.
        InlogicMidletActivity.addReplacementResolution(480, 640, 240, 320);
        InlogicMidletActivity.addReplacementResolution(600, 1024, 720, 1280);
        InlogicMidletActivity.addReplacementResolution(1152, 2048, 1080, 1920);
        InlogicMidletActivity.addReplacementResolution(1440, 2560, 1080, 1920);
        InlogicMidletActivity.addReplacementResolution(1600, 2560, 1200, 1920);

        // Set before anything else can call getInstance, which startApp uses to get the Display.
        singleton = this;

        texts = new ResTexts();

        Settings.loadSettings();
              
        soundManager = new SoundManager();
        soundManager.LoadPlayList( GAME_MUSIC_FILES );
        SoundManager.LoadSfxList( GAME_SOUNDFX_FILES );
        
        ResTexts.setGameLanguage();

    }


    public void vibrate()
    {
        Vibrator vibrator = (Vibrator)InlogicMidletActivity.DEFAULT_ACTIVITY.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates once for 50 milliseconds.
        vibrator.vibrate( 50 );
    }

    public static void setBackColor( String color )
    {
        CanvasSurfaceView.setColor( color );
    }

    @Override
    public void startApp()
    {
        // The canvas is built only once. Later starts resume the existing active screen and set
        // iRunCounter to 5.
        if (game == null )
        {
        	game = new MainCanvas();
        	game.startCanvas();        	
        }
        else 
        {
            MainCanvas.activeScreen.resume();
            game.iRunCounter = 5;
        }
        
        Display.getDisplay( XX.getInstance() ).setCurrent(game);
    }

    public static XX getInstance( )
    {
        return singleton;
    }

    @Override
    public void pauseApp()
    {
        // Any exception is swallowed, so pausing never fails. If invokeGameMenu throws, though,
        // pauseAll is skipped and music keeps playing.
        try
        {        	
            MainCanvas.activeScreen.invokeGameMenu();
            soundManager.pauseAll();
        }
        catch (Exception e) {}
    }

    @Override
    public void stopApp()
    {
        try
        {        	
            MainCanvas.activeScreen.invokeGameMenu();
            soundManager.pauseAll();
        }
        catch (Exception e) {}
    }

    @Override
    public void destroyApp(boolean flag)
    {
        soundManager.Stop();
        // Clears the shared static flag, so every later Play and playSfx call does nothing.
        soundManager.SetSoundOn( false );
    }

    static void quitApp() {
        singleton.destroyApp(true);
        singleton.notifyDestroyed();
    }
}
