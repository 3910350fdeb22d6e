package sk.minotra.flowfewer;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
