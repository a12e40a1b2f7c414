package com.calnonex.video.maker;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.ralrilor.app.common.cv.effect.EffectRenderManager;

import unnamed.EffectResPaths;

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
        // The effect SDK's start: its filter and beautify resources go to the app's files folder.
        EffectRenderManager.copyResources(this, EffectResPaths.getMagicFilterDir(), EffectResPaths.getBeautifyDir());
    }
}
