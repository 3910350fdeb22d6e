/*
 * Plays background music through J2ME Players, one per playlist entry, and short effects through
 * one shared Android SoundPool keyed by asset name. LoadPlayList must run before Play, Stop or
 * pauseAll, and Play takes an index into the list given to LoadPlayList. Effect sample IDs are
 * cached in mapSfxPlayers: LoadSfxList preloads a set, and playSfx loads any other name the first
 * time it is asked for. The one static flag bSoundsOn gates both music and effects, so the sound
 * and music getters and setters all read or write the same value.
 */
package sk.minotra.tower;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.SoundPool;

import inlogic.android.app.InlogicMidletActivity;

import java.io.IOException;
import java.util.HashMap;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class SoundManager
{
    public static boolean bSoundsOn = true;
    /**
     * Parallel arrays of equal length, one slot per playlist name; abPaused is set by pauseAll and
     * cleared by Play.
     */
    private Player apPlayers[] = null;
    private boolean abPaused[] = null;
    static HashMap<String, Integer> mapSfxPlayers = new HashMap<String, Integer>();
    /**
     * At most 10 effect streams play at once, all on the music stream.
     */
    static SoundPool pSoundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);



    public void LoadPlayList(String [] asSoundFiles)
    {
        apPlayers = null;
        System.gc( );
        apPlayers = new Player[asSoundFiles.length];
        abPaused = new boolean[asSoundFiles.length];

        for( int i = 0; i < asSoundFiles.length; i++)
        {
            abPaused[i] = false;

            // Only names ending in "mid" or "mp3" get a player; any other entry stays null and is
            // skipped by Play, Stop and pauseAll.
            if( asSoundFiles[i].endsWith("mid") || asSoundFiles[i].endsWith("mp3")  )
            {
                try
                {
                    apPlayers[i] = Manager.createPlayer(asSoundFiles[i]);
                }
                catch(IOException e)
                {
                	// A file that cannot be opened leaves a null slot, so the rest of the list
                	// still loads.
                	apPlayers[i] = null;
                	e.printStackTrace();
                }
                catch(MediaException e)
                {
                	apPlayers[i] = null;
                	e.printStackTrace();
                }
            }            
        }

    }

    public void Stop()
    {
        if (apPlayers != null)
        {
            for (int i = 0; i < apPlayers.length; i++)
            {
            	if( apPlayers[i] != null )
            	{
                    if( apPlayers[i].getState() == 4)
                    {
                        try { apPlayers[i].stop(); } catch (MediaException e) { e.printStackTrace(); }
                    }
            	}
            }
        }
    }
    public void pauseAll()
    {
        if (apPlayers != null)
        {
            for (int i = 0; i < apPlayers.length; i++)
            {
            	if( apPlayers[i] != null )
            	{
                    // Only players whose getState() returns 4 are stopped and flagged as paused;
                    // the others keep their flag.
                    if( apPlayers[i].getState() == 4)
                    {
                        abPaused[i] = true;
                        try { apPlayers[i].stop(); } catch (MediaException e) { e.printStackTrace(); }
                    }
            	}
            }
        }        
    }

    public boolean IsSoundOn(){ return bSoundsOn;}
    public boolean IsMusicOn(){ return bSoundsOn;}	
    public void SetSoundOn(boolean bSound){ bSoundsOn = bSound;}
    public void SetMusicOn(boolean bSound){ bSoundsOn = bSound;}

    /**
     * The index is read inside the condition, outside the try, so an index outside the playlist
     * throws instead of being ignored. Music also stays silent while the screen is locked or the
     * user is absent.
     */
    public void Play( int iSoundID, int iLoops)
    {
    	System.out.println("Play Music ---> ");
        if (bSoundsOn && apPlayers != null && apPlayers[iSoundID] != null && !InlogicMidletActivity.DEFAULT_ACTIVITY.bScreenLocked && InlogicMidletActivity.DEFAULT_ACTIVITY.bUserPresent) 
        {
            try 
            {
                // A player already reporting state 4 is left alone, so repeated calls do not
                // restart the track; otherwise it is rewound to the start before starting.
                if( apPlayers[iSoundID].getState() != 4 )
                {
                    apPlayers[iSoundID].setMediaTime( 0 );
                    apPlayers[iSoundID].setLoopCount(iLoops);
                    apPlayers[iSoundID].prefetch();
                    apPlayers[iSoundID].start();
                    abPaused[iSoundID] = false;
                }
            }
            catch (Exception e) { e.printStackTrace(); }
        }
    }

    public static void LoadSfxList( String [] asSoundNames )
    {
    	// Every sample loaded before leaves the pool. Names left out of the new list are not cached
    	// any more, and are loaded again on their first playSfx.
    	for( Integer pID : mapSfxPlayers.values() )
    		pSoundPool.unload( pID );
    	mapSfxPlayers.clear();
    	
        for( int i = 0; i < asSoundNames.length; i++)
        {
            try
            {        
                // SoundPool.load returns the sample ID at once and decodes in the background; a
                // name that fails here is not cached, so playSfx tries it again later.
                AssetFileDescriptor pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(asSoundNames[i]);
                Integer pID = Integer.valueOf(pSoundPool.load( pAFD, 1 ));
                pAFD.close();
                mapSfxPlayers.put( asSoundNames[i], pID);                
            }
            catch ( Exception e )
            {
                e.printStackTrace();
            }
        }
    }
    public static void playSfx( String strFileName )
    {
        // The one-argument form is also gated by Settings.bMusic, then plays at normal speed (rate
        // 1.0).
        if (Settings.bMusic) 
        {
        	playSfx( strFileName, 1.0f );
        }    	
    }
    public static void playSfx( String strFileName, float fRate )
    {
        Integer pID = null;
        if (bSoundsOn)
        {
        	if( mapSfxPlayers.containsKey( strFileName ))
        	{
        		pID = mapSfxPlayers.get( strFileName );
        	} 
        	else
        	{
            	try
                {            
                    AssetFileDescriptor pAFD = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(strFileName);
                    pID = Integer.valueOf(pSoundPool.load( pAFD, 1 ));
                    pAFD.close();
                    mapSfxPlayers.put( strFileName, pID);
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }
        		
        	}
            
            // the sound could not be loaded
            if (pID != null)
            {
                // Full volume on both channels, priority 1, no repeats (loop 0), at the requested
                // playback rate.
                pSoundPool.play( pID, 1, 1, 1, 0, fRate );
            }
        }
    }
    public static boolean isSfxPlaying()
    {
    	return false;
    }

}
