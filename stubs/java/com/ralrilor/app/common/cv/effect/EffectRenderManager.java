package com.ralrilor.app.common.cv.effect;

import android.content.Context;

import java.io.File;
import java.util.HashMap;

/**
 * Stands in for the render manager of the maker's face-effect SDK, a native library that can't be
 * loaded here. It keeps the filter, its intensity, the compose nodes and their values it is given,
 * and hands each frame's texture back unchanged. Its resource step at the app's start makes the
 * filter and beautify folders (it has no resources to copy into them) and records it in the
 * "nox_av" preferences as resource_copied.
 */
public class EffectRenderManager {

    /** The SDK's resource copy into the given folders; the flag is set once both exist. */
    public static void copyResources(Context context, String filterDir, String beautifyDir) {
        new File(filterDir).mkdirs();
        new File(beautifyDir).mkdirs();
        boolean copied = new File(filterDir).isDirectory() && new File(beautifyDir).isDirectory();
        context.getSharedPreferences("nox_av", Context.MODE_PRIVATE).edit().putBoolean("resource_copied", copied).apply();
    }

    public String filter = "";
    public float filterIntensity;
    public String[] composerNodes = new String[0];
    public final HashMap<String, Float> nodeValues = new HashMap<>();

    /** 0 when the engine started. */
    public int init(Context context) {
        return 0;
    }

    public void setFilter(String resource) {
        filter = resource == null ? "" : resource;
    }

    public void updateFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public void setComposerNodes(String[] nodes) {
        composerNodes = nodes == null ? new String[0] : nodes;
    }

    public void updateComposerNode(String node, String key, float value) {
        nodeValues.put(node + ":" + key, value);
    }

    /** The output texture for the input one. */
    public int process(int srcTexture, int width, int height) {
        return srcTexture;
    }

    public void release() {
        nodeValues.clear();
    }
}
