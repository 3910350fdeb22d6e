/*
 * Stand-in for the Player class of the maker's MIDP-on-Android layer, which can't be had: a small
 * working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.media;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import javax.microedition.midlet.MIDlet;

/** Plays one asset track with Android's MediaPlayer; a loop count of -1 loops for ever. */
public class Player {
    /** The state of a player that is playing. */
    public static final int STARTED = 4;

    private final String asset;
    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private int loopCount = 1;
    private long mediaTime;

    Player(String asset) {
        this.asset = asset;
    }

    /** STARTED while playing, else 0. */
    public int getState() {
        // STARTED is 4 here but 400 in MIDP, and the 0 returned for every other state is MIDP's
        // CLOSED.
        return mediaPlayer != null && mediaPlayer.isPlaying() ? STARTED : 0;
    }

    public void setLoopCount(int count) {
        loopCount = count;
    }

    /** Where the next start begins, in microseconds. */
    public long setMediaTime(long now) {
        mediaTime = now;
        return now;
    }

    public void prefetch() throws MediaException {
        try {
            if (mediaPlayer == null) {
                AssetFileDescriptor fd = MIDlet.DEFAULT_MIDLET.getActivity().getAssets().openFd(asset);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            }
            if (!prepared) {
                mediaPlayer.prepare();
                prepared = true;
            }
            // Any count but -1 plays once, where MIDP plays a count of 3 three times and rejects
            // 0.
            mediaPlayer.setLooping(loopCount == -1);
            mediaPlayer.seekTo((int) (mediaTime / 1000));
        } catch (Exception e) {
            throw new MediaException(asset + ": " + e);
        }
    }

    public void start() throws MediaException {
        prefetch();
        mediaPlayer.start();
    }

    public void stop() throws MediaException {
        if (prepared) {
            mediaPlayer.stop();
            prepared = false;
        }
    }
}
