package com.calnonex.video.maker;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The application: keeps itself in {@link #instance} for code that has no context at hand.
 */
public class VibeApplication extends Application {
    public static VibeApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }
}
