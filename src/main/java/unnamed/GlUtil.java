/*
 * Static OpenGL ES 2.0 helpers. They provide a shared identity matrix, a glGetError check, direct
 * float buffers in native order, shader compilation, and bitmap upload to a new texture. Two
 * methods build the vertex and texture-coordinate buffers for a quad: createVertexBuffer can
 * squeeze the quad's x/y into a mask rect given in view fractions, and createTexCoordBuffer maps a
 * pixel rect into 0..1 coordinates of a viewport. Every method assumes a current GL context on the
 * calling thread, except the buffer builders and the null/recycled check in loadTexture.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class GlUtil {
    public static final String TAG = "tv2";
    public static final float[] IDENTITY_MATRIX = new float[16];

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    /**
     * Reads and clears one pending error code. It never throws, so callers carry on after any GL
     * error.
     */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != 0) {
            Integer.toHexString(error);
        }
    }

    public static FloatBuffer createFloatBuffer(float[] coords) {
        // Four bytes per float, in a direct buffer with native byte order, as GL requires for
        // client-side arrays.
        FloatBuffer floatBuffer = ByteBuffer.allocateDirect(coords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        floatBuffer.put(coords);
        ((Buffer) floatBuffer).position(0);
        return floatBuffer;
    }

    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compiled, 0);
        // On failure the shader object is deleted and 0 is returned, so callers must treat 0 as
        // "no shader".
        if (compiled[0] == 0) {
            GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    public static int loadTexture(Bitmap texture) {
        int[] textures = new int[1];
        // A null or recycled bitmap returns -1 before any GL call, so callers must check for -1
        // rather than a real texture id.
        if (texture == null || texture.isRecycled()) {
            return -1;
        }
        GLES20.glGenTextures(1, textures, 0);
        checkGlError("glGenTextures");
        GLES20.glBindTexture(3553, textures[0]);
        checkGlError("glBindTexture");
        // Sets two parameters on the bound texture, then uploads the bitmap as level 0 of it.
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        checkGlError("loadImageTexture");
        GLUtils.texImage2D(3553, 0, texture, 0);
        checkGlError("loadImageTexture");
        return textures[0];
    }

    /**
     * The quad's x, y, z vertices (x and y from -1 to 1) squeezed into mask, a rect in 0..1 units
     * of the view; a null mask keeps the whole view.
     */
    public static FloatBuffer createVertexBuffer(float[] quad, RectF mask) {
        // Works on a clone, so the caller's quad array is never modified.
        float[] out = quad.clone();
        if (mask != null) {
            // Steps three floats per vertex (x, y, z), touching only x and y; i + 1 < length skips
            // a trailing vertex with no y.
            for (int i = 0; i + 1 < out.length; i += 3) {
                // Mask left 0.5 and width 0.5: x = -1 maps to (0.5 + 0) * 2 - 1 = 0, and x = 1
                // maps to (0.5 + 0.5) * 2 - 1 = 1, so the quad covers the right half.
                out[i] = (mask.left + (out[i] + 1) / 2 * mask.width()) * 2 - 1;
                // The mask top is measured downward while GL y points up. With top 0 and height
                // 0.5, y = 1 stays at 1 and y = -1 becomes 1 - 0.5 * 2 = 0, so the quad covers the
                // top half.
                out[i + 1] = 1 - (mask.top + (1 - out[i + 1]) / 2 * mask.height()) * 2;
            }
        }
        return createFloatBuffer(out);
    }

    /** Texture coordinates of rect, in pixels of viewPort, for the quad's four corners. */
    public static FloatBuffer createTexCoordBuffer(Rect viewPort, RectF rect) {
        // Clamping to 1 avoids dividing by zero for an empty viewport.
        float width = Math.max(1, viewPort.width());
        float height = Math.max(1, viewPort.height());
        float left = (rect.left - viewPort.left) / width;
        float right = (rect.right - viewPort.left) / width;
        float top = (rect.top - viewPort.top) / height;
        float bottom = (rect.bottom - viewPort.top) / height;
        // For viewport (0, 0, 100, 100) and rect (25, 25, 75, 75), every value is 0.25 or 0.75.
        // The pairs follow the order left-bottom, right-bottom, left-top, right-top.
        return createFloatBuffer(new float[]{left, bottom, right, bottom, left, top, right, top});
    }
}
