package unnamed;

import java.nio.FloatBuffer;

/** The buffers one video quad is drawn from: three floats a vertex, two per texture coordinate. */
public class QuadBuffers {
    public static final float[] VERTICES = {-1.0f, -1.0f, 0.0f, 1.0f, -1.0f, 0.0f, -1.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f};
    public static final float[] TEX_COORDS = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public final FloatBuffer vertexBuffer = GlUtil.createFloatBuffer(VERTICES);
    public final FloatBuffer texCoordBuffer = GlUtil.createFloatBuffer(TEX_COORDS);
}
