/*
 * Stand-in for the MIDlet class of the maker's MIDP-on-Android layer, which can't be had: a small
 * working replacement written from the game's calls, not the maker's code.
 */
package javax.microedition.midlet;

import android.app.Activity;
import android.os.Bundle;

import inlogic.android.app.InlogicMidletActivity;

/**
 * The application: InlogicMidletActivity creates it and drives its life cycle.
 */
public abstract class MIDlet {
    /** The MIDlet the activity runs. */
    public static MIDlet DEFAULT_MIDLET;

    protected MIDlet() {
        DEFAULT_MIDLET = this;
    }

    public abstract void startApp();

    public abstract void pauseApp();

    /** Called when the activity stops. */
    public void stopApp() {
    }

    public abstract void destroyApp(boolean unconditional);

    public Activity getActivity() {
        return InlogicMidletActivity.DEFAULT_ACTIVITY;
    }

    /** An attribute of the app descriptor: the activity's meta-data of that name, or null. */
    public String getAppProperty(String key) {
        Bundle metaData = InlogicMidletActivity.DEFAULT_ACTIVITY.getDescriptor();
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : value.toString();
    }

    /** The MIDlet has ended: the activity finishes. */
    public void notifyDestroyed() {
        // Finishing runs the activity's onStop and onDestroy, so stopApp and destroyApp(true)
        // still follow, where MIDP never calls destroyApp after notifyDestroyed.
        getActivity().finish();
    }
}
