package com.ralrilor.app.common.cdd;

/**
 * Stand-in for the app's native CDD template library, which can't be loaded here: no CDD template
 * is ever loaded, and releasing does nothing.
 */
public class CddUtils {
    public static boolean isCddLoaded(String template, boolean reload) {
        return false;
    }

    public static int getCddVersion() {
        return 0;
    }

    public static void release() {
    }
}
