package com.ralrilor.app.common.cv.effect;

/**
 * Stands in for the constants of the maker's face-effect SDK (a native library that can't be
 * loaded here): the texture kinds a frame can be handed over as.
 */
public class EffectConstants {

    public enum TextureFormat {
        Texure2D,
        Texture_Oes
    }
}
