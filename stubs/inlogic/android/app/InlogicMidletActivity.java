/*
 * Stand-in for the launcher activity of the maker's MIDP-on-Android layer, which can't be had: a
 * small working replacement written from the game's calls, not the maker's code.
 */
package inlogic.android.app;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

/**
 * Runs the MIDlet that the MIDlet-1 meta-data names: creates it, picks the canvas size from the
 * resolutions it registered and the screen, shows the current canvas, and drives its life cycle.
 */
public class InlogicMidletActivity extends Activity {
    public static InlogicMidletActivity DEFAULT_ACTIVITY;

    private static final List<int[]> supportedResolutions = new ArrayList<int[]>();
    private static final List<int[]> replacementResolutions = new ArrayList<int[]>();

    /** Music plays only with the screen unlocked and the user present. */
    public boolean bScreenLocked = false;
    public boolean bUserPresent = true;

    /** The size of the canvas the MIDlet paints. */
    public int iCanvasWidth;
    public int iCanvasHeight;

    private MIDlet midlet;
    private Canvas current;
    private boolean bResumed;

    private final BroadcastReceiver userPresentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            bScreenLocked = false;
            bUserPresent = true;
            if (bResumed) {
                midlet.startApp();
            }
        }
    };

    public static void addSupportedResolution(int width, int height) {
        supportedResolutions.add(new int[] {width, height});
    }

    /** A screen of width x height shows a canvas of the supported size newWidth x newHeight. */
    public static void addReplacementResolution(int width, int height, int newWidth, int newHeight) {
        replacementResolutions.add(new int[] {width, height, newWidth, newHeight});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DEFAULT_ACTIVITY = this;
        String midlet1 = getDescriptor().getString("MIDlet-1");
        try {
            midlet = (MIDlet) Class.forName(midlet1.substring(midlet1.lastIndexOf(',') + 1).trim()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't create the MIDlet of " + midlet1, e);
        }
        DisplayMetrics screen = getResources().getDisplayMetrics();
        pickCanvasSize(screen.widthPixels, screen.heightPixels);
        registerReceiver(userPresentReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    /**
     * The screen size if it is supported, else its replacement, else the largest supported size
     * that fits the screen; the screen size when none fits.
     */
    private void pickCanvasSize(int width, int height) {
        iCanvasWidth = width;
        iCanvasHeight = height;
        for (int[] size : supportedResolutions) {
            if (size[0] == width && size[1] == height) {
                return;
            }
        }
        for (int[] size : replacementResolutions) {
            if (size[0] == width && size[1] == height) {
                iCanvasWidth = size[2];
                iCanvasHeight = size[3];
                return;
            }
        }
        int largest = 0;
        for (int[] size : supportedResolutions) {
            if (size[0] <= width && size[1] <= height && size[0] * size[1] > largest) {
                largest = size[0] * size[1];
                iCanvasWidth = size[0];
                iCanvasHeight = size[1];
            }
        }
    }

    /** The app descriptor: this activity's meta-data. */
    public Bundle getDescriptor() {
        try {
            return getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Shows the canvas (Display.setCurrent). */
    public void show(Canvas canvas) {
        current = canvas;
        View view = canvas.getView(this);
        if (view.getParent() == null) {
            setContentView(view);
        }
        view.requestFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bResumed = true;
        bScreenLocked = ((KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
        bUserPresent = !bScreenLocked;
        midlet.startApp();
        current.visibilityChanged(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        bResumed = false;
        current.visibilityChanged(false);
        midlet.pauseApp();
    }

    @Override
    protected void onStop() {
        super.onStop();
        midlet.stopApp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(userPresentReceiver);
        midlet.destroyApp(true);
    }
}
