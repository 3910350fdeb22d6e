/*
 * Drives the whole game from tests on top of Robolectric. launch or start builds the activity,
 * stops the game's own frame thread and takes the content view; from then on only frames advances
 * time, one 33 ms update and one repaint per frame. Input helpers turn canvas coordinates into
 * view coordinates and dispatch real touch and key events. Reflection reads screens' private
 * fields. The navigation helpers toMenu, toPacks, pickPack and pickLevel must run in that order,
 * which play does, each waiting with until for the mode it expects.
 */
package sk.minotra.tower;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import inlogic.android.app.InlogicMidletActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.media.Player;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Starts the app as Android does and plays it: frames as MainCanvas's loop runs them, touches and
 * keys on the app's view.
 */
class App {
    static ActivityController<InlogicMidletActivity> controller;
    static View view;
    /**
     * Sound ids in the order the shadow's _play received them; launch clears the list.
     */
    static final List<Integer> playedSounds = new ArrayList<Integer>();

    /** SoundPool can't load from a file descriptor under Robolectric: give ids, record plays. */
    @Implements(android.media.SoundPool.class)
    public static class SoundPoolShadow extends ShadowSoundPool {
        /**
         * Ids are handed out from 1001 upward; the counter is never reset, so ids keep growing
         * across launches in one class loader.
         */
        private static int nextId = 1000;

        @Implementation
        protected int _load(java.io.FileDescriptor fd, long offset, long length, int priority) {
            return ++nextId;
        }

        @Implementation
        protected int _play(int soundID, float leftVolume, float rightVolume, int priority, int loop, float rate, int playerIId) {
            playedSounds.add(soundID);
            return 1;
        }
    }

    /** Launches the app on a fresh device: no saved data, the frame thread stopped after start. */
    static InlogicMidletActivity launch() {
        // These statics outlive an activity, so a fresh device means clearing the game, the level
        // scores and the music and sound switches by hand.
        XX.game = null;
        Arrays.fill(Globals.iLevels, 0);
        Settings.bMusic = true;
        SoundManager.bSoundsOn = true;
        playedSounds.clear();
        return start();
    }

    /** Starts the activity again, keeping what the app saved and its statics. */
    static InlogicMidletActivity start() {
        // Every media source gets a 2000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        controller = Robolectric.buildActivity(InlogicMidletActivity.class).setup();
        // Without this the canvas's own thread would update the game alongside the test's frames;
        // after it ends, only frames moves the game on.
        stopFrameThread();
        // Runs the main looper's pending tasks so that work posted during startup is done before
        // the view is read.
        shadowOf(Looper.getMainLooper()).idle();
        view = ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        return controller.get();
    }

    static void stopFrameThread() {
        Thread thread = MainCanvas.mainThread;
        MainCanvas.mainThread = null;
        try {
            // join blocks until the thread has ended, so start never returns while that thread
            // still runs.
            thread.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs n frames of MainCanvas's loop: update, then repaint. */
    static void frames(int n) {
        for (int i = 0; i < n; i++) {
            // Every frame reports a 33 ms tick, so the 600 frames of until are about 20 s of game
            // time.
            MainCanvas.activeScreen.update(33);
            MainCanvas.canvas.repaint();
        }
    }

    interface Condition {
        boolean holds();
    }

    /** Runs frames until the condition holds; fails after 600. */
    static void until(Condition condition) {
        for (int i = 0; i < 600; i++) {
            if (condition.holds()) {
                return;
            }
            frames(1);
        }
        throw new AssertionError("the game did not get there");
    }

    /** From start to the main menu. */
    static InlogicMidletActivity toMenu() {
        InlogicMidletActivity activity = launch();
        until(() -> MainCanvas.activeScreen instanceof ScreenMenu && mode() == 1);
        frames(1);
        return activity;
    }

    /** Where the canvas point (x, y) shows on the view. */
    private static float[] onView(int x, int y) {
        // The canvas is scaled to fit the view with its aspect kept, then centred; the +0.5 aims
        // at the middle of a canvas pixel. Example: a 480x800 view and a 240x320 canvas give scale
        // min(2, 2.5) = 2, left 0 and top 80, so canvas point (10, 10) lands at (21, 101).
        float scale = Math.min((float) view.getWidth() / MainCanvas.canvas.getWidth(), (float) view.getHeight() / MainCanvas.canvas.getHeight());
        float left = (view.getWidth() - MainCanvas.canvas.getWidth() * scale) / 2;
        float top = (view.getHeight() - MainCanvas.canvas.getHeight() * scale) / 2;
        return new float[] {left + (x + 0.5f) * scale, top + (y + 0.5f) * scale};
    }

    static void touch(int action, int x, int y) {
        float[] at = onView(x, y);
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with no meta state. The event comes from a pool
        // through obtain, so it is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(now, now, action, at[0], at[1], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap at canvas point (x, y), then a frame. */
    static void tap(int x, int y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        frames(1);
    }

    /** A press and release of an Android key on the app's view, then a frame. */
    static void key(int keyCode) {
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(1);
    }

    /** A private field of a screen, as the player reads it off the screen. */
    static Object get(Object screen, String name) {
        try {
            // getDeclaredField searches only the screen's own class, not its superclasses.
            Field field = screen.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static int field(Object screen, String name) {
        // Throws ClassCastException unless the field holds an int.
        return (Integer) get(screen, name);
    }

    static void rightButton() {
        // x is the centre of a button whose right edge lies iButtonsW/4 in from the screen's right
        // edge: with WIDTH 240 and iButtonsW 40 it is 240 - 10 - 20 = 210. y is the button's
        // vertical middle.
        tap(Defines.WIDTH - (Resources.iButtonsW >> 2) - Resources.iButtonsW / 2, Resources.iBtnY + Resources.iButtonsH / 2);
    }

    static void leftButton() {
        // This is the mirror of rightButton: with iButtonsW 40 the tap lands at x = 10 + 20 = 30.
        tap((Resources.iButtonsW >> 2) + Resources.iButtonsW / 2, Resources.iBtnY + Resources.iButtonsH / 2);
    }

    /** Row i of the main menu. */
    static void menuRow(int i) {
        // Rows start at iMenuPosY and lie menuItemH apart; the tap hits the middle of row i.
        tap(Defines.WIDTH / 2, MainCanvas.scrMenu.iMenuPosY + MainCanvas.scrMenu.menuItemH * i + MainCanvas.scrMenu.menuItemH / 2);
    }

    static int mode() {
        return MainCanvas.activeScreen.getActualMode();
    }

    /** From the menu to the pack list. */
    static ScreenGame toPacks() {
        menuRow(0);
        // Row 0 of the menu leads to the pack list, which is ScreenGame's MODE_LEVEL_SELECT2.
        until(() -> MainCanvas.activeScreen instanceof ScreenGame && mode() == ScreenGame.MODE_LEVEL_SELECT2);
        return MainCanvas.scrGame;
    }

    /** Taps pack p in the pack list and waits for its level grid. */
    static void pickPack(int p) {
        ScreenGame screen = MainCanvas.scrGame;
        // Packs are listed _itemHeight apart, starting at _iLevelSelectionY.
        int y = field(screen, "_iLevelSelectionY") + screen._itemHeight * p + screen._itemHeight / 2;
        tap(Defines.WIDTH / 2, y);
        // Besides the mode, the wait lasts until _iAlpha reaches 255.
        until(() -> mode() == ScreenGame.MODE_LEVEL_SELECT && field(screen, "_iAlpha") == 255);
    }

    /** Taps level n (0..24) of the level grid and waits until it is in play. */
    static void pickLevel(int n) {
        ScreenGame screen = MainCanvas.scrGame;
        int w = field(screen, "_iLevelSelectionItmW");
        int h = field(screen, "_iLevelSelectionItmH");
        // The grid has 5 columns: level 7 is column 2, row 1, and the tap lands in the middle of
        // that cell.
        tap(field(screen, "_iLevelSelectionX") + (n % 5) * w + w / 2, field(screen, "_iLevelSelectionY") + (n / 5) * h + h / 2);
        until(() -> mode() == ScreenGame.MODE_PLAYING);
    }

    /** From start to level n (0..24) of pack p in play. */
    static Game play(int p, int n) {
        toMenu();
        toPacks();
        pickPack(p);
        pickLevel(n);
        return MainCanvas.scrGame.game;
    }

    /** The centre of cell (col, row) of the board. */
    static int[] cell(int col, int row) {
        // The pitch is one less than iGameSelectorW. Example: with iGameSelectorW 25 the pitch is
        // 24, and cell (2, 1) is centred at gridX + 60, gridY + 36.
        int pitch = Resources.iGameSelectorW - 1;
        Game game = MainCanvas.scrGame.game;
        return new int[] {game.getGridX() + col * pitch + pitch / 2, game.getGridY() + row * pitch + pitch / 2};
    }

    /** Presses on the first cell, drags through the others and releases on the last, then a frame. */
    static void drag(List<int[]> cells) {
        int[] at = cell(cells.get(0)[0], cells.get(0)[1]);
        // Since the loop starts at index 0, the first cell gets a press and then a move onto
        // itself; the release comes on the last cell.
        touch(MotionEvent.ACTION_DOWN, at[0], at[1]);
        for (int[] c : cells) {
            at = cell(c[0], c[1]);
            touch(MotionEvent.ACTION_MOVE, at[0], at[1]);
        }
        touch(MotionEvent.ACTION_UP, at[0], at[1]);
        frames(1);
    }

    /** Item i of the pause menu. */
    static void pauseItem(int i) {
        ScreenGame screen = MainCanvas.scrGame;
        int h = field(screen, "_iPauseMenuItmH");
        tap(Defines.WIDTH / 2, field(screen, "_iPauseMenuPosY") + i * h + h / 2);
    }

    /** Draws every path of a solution of the level in play. */
    static void solve() {
        // Solver.solve gives one list of cells per pair for the board the game has loaded; each
        // list is drawn as one drag, followed by a frame.
        for (List<int[]> path : Solver.solve(MainCanvas.scrGame.game.level)) {
            drag(path);
        }
    }

    /** Whether the track of that Play ID (0 menu, 1 game) is playing. */
    static boolean musicPlaying(int id) {
        // apPlayers is indexed by Play ID, and a track counts as playing only in Player.STARTED.
        return ((Player[]) get(XX.soundManager, "apPlayers"))[id].getState() == Player.STARTED;
    }

    static boolean played(String sound) {
        // Compares ids, so a sound is found only if SoundManager registered its name and the
        // shadow saw that id played.
        return playedSounds.contains(SoundManager.mapSfxPlayers.get(sound));
    }
}
