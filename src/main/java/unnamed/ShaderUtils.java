package unnamed;

import android.opengl.GLES20;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/** Loads the engine's shader sources from assets and links them into GL programs. */
public class ShaderUtils {

    /** The text of an asset, or "" when it can't be read. */
    public static String loadAsset(String name) {
        try (InputStream in = AppContext.getApp().getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    /** The named asset sources one after another, as one shader source. */
    public static String combine(String... names) {
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            builder.append(loadAsset(name)).append('\n');
        }
        return builder.toString();
    }

    /** A source itself, or the asset it names when it ends in .vsh or .fsh. */
    public static String resolve(String sourceOrAsset) {
        return sourceOrAsset.endsWith(".vsh") || sourceOrAsset.endsWith(".fsh") ? loadAsset(sourceOrAsset) : sourceOrAsset;
    }

    /** Clears any error left from earlier GL calls so the next check reports only new ones. */
    public static void prepare() {
        while (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
        }
    }

    /** Compiles and links the two sources, 0 when either fails. */
    public static int createProgram(String vertexSource, String fragmentSource) {
        int vertex = GlUtil.loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = GlUtil.loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (vertex == 0 || fragment == 0) {
            GLES20.glDeleteShader(vertex);
            GLES20.glDeleteShader(fragment);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }
}
