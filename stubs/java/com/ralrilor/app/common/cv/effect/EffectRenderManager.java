package com.ralrilor.app.common.cv.effect;

import android.content.Context;

import java.util.HashMap;

/**
 * Stands in for the render manager of the maker's face-effect SDK, a native library that can't be
 * loaded here. It keeps the filter, its intensity, the compose nodes and their values it is given,
 * and hands each frame's texture back unchanged.
 */
public class EffectRenderManager {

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
