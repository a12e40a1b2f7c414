package com.ralrilor.app.common.ve.play;

import android.content.Context;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * The engine's GL view: the platform GLSurfaceView with a config chooser that picks the first
 * config with at least the asked depth and stencil sizes and exactly the asked colour sizes.
 */
public class GLSurfaceView extends android.opengl.GLSurfaceView {

    public GLSurfaceView(Context context) {
        super(context);
    }

    public GLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Chooses an ES 2 config by component sizes. */
    public class ConfigChooser implements EGLConfigChooser {
        public final int redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize;
        private final int[] value = new int[1];

        public ConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
            redSize = red;
            greenSize = green;
            blueSize = blue;
            alphaSize = alpha;
            depthSize = depth;
            stencilSize = stencil;
        }

        @Override
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
            // 4 is EGL_OPENGL_ES2_BIT.
            int[] spec = {EGL10.EGL_RED_SIZE, redSize, EGL10.EGL_GREEN_SIZE, greenSize,
                    EGL10.EGL_BLUE_SIZE, blueSize, EGL10.EGL_ALPHA_SIZE, alphaSize,
                    EGL10.EGL_DEPTH_SIZE, depthSize, EGL10.EGL_STENCIL_SIZE, stencilSize,
                    EGL10.EGL_RENDERABLE_TYPE, 4, EGL10.EGL_NONE};
            int[] count = new int[1];
            egl.eglChooseConfig(display, spec, null, 0, count);
            if (count[0] <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            }
            EGLConfig[] configs = new EGLConfig[count[0]];
            egl.eglChooseConfig(display, spec, configs, count[0], count);
            for (EGLConfig config : configs) {
                int d = attr(egl, display, config, EGL10.EGL_DEPTH_SIZE);
                int s = attr(egl, display, config, EGL10.EGL_STENCIL_SIZE);
                if (d >= depthSize && s >= stencilSize
                        && attr(egl, display, config, EGL10.EGL_RED_SIZE) == redSize
                        && attr(egl, display, config, EGL10.EGL_GREEN_SIZE) == greenSize
                        && attr(egl, display, config, EGL10.EGL_BLUE_SIZE) == blueSize
                        && attr(egl, display, config, EGL10.EGL_ALPHA_SIZE) == alphaSize) {
                    return config;
                }
            }
            return configs[0];
        }

        private int attr(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
            return egl.eglGetConfigAttrib(display, config, attribute, value) ? value[0] : 0;
        }
    }
}
