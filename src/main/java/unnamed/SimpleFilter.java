/*
 * Matrix-transform filter using simple.fsh whose content step only points the texture coordinate
 * attribute at a buffer built once in the constructor. The buffer is rewound to position 0 on each
 * draw, so the attribute reads from its first coordinate.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class SimpleFilter extends MatrixTransformFilter {
    public final FloatBuffer vertices;

    public SimpleFilter(boolean highp) {
        super("simple.fsh", highp);
        vertices = createFloatBuffer(createTextureCoords());
    }

    @Override
    public void drawContent(List<AspectFitCalculator> renderItems, float[] ints) {
        ((Buffer) this.vertices).position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, this.vertices);
    }
}
