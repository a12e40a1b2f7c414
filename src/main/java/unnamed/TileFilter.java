/*
 * Draws one cell of a 3x3 grid: tileIndex selects, row by row from the top-left, one ninth of the
 * output area and the matching ninth of the input texture. The constructor turns the eighteen
 * coordinate arrays into float buffers. On each call, drawContent only points the position and
 * texture-coordinate attributes at the chosen pair, reading neither items nor passthrough.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Draws one tile of a 3x3 grid, chosen by the tile index.
 */
public class TileFilter extends MatrixTransformFilter {

    /**
     * 0 to 2 pick the top row, 3 to 5 the middle row and 6 to 8 the bottom row, left to right; any
     * other value binds no buffers in drawContent.
     */
    public final int tileIndex;

    /**
     * Clip-space rectangles with edges at -1, ±1/3 and 1, each listed bottom-left, bottom-right,
     * top-left, top-right, the order a four-vertex triangle strip needs to cover a rectangle. This
     * cell spans x -1 to -1/3 and y 1/3 to 1.
     */
    public final float[] TOP_LEFT_VERTICES = {
            -1.0f, 0.33333337f,
            -0.3333333f, 0.33333337f,
            -1.0f, 1.0f,
            -0.3333333f, 1.0f
    };

    public final float[] TOP_CENTER_VERTICES = {
            -0.3333333f, 0.33333337f,
            0.3333333f, 0.33333337f,
            -0.3333333f, 1.0f,
            0.3333333f, 1.0f
    };

    public final float[] TOP_RIGHT_VERTICES = {
            0.3333333f, 0.33333337f,
            1.0f, 0.33333337f,
            0.3333333f, 1.0f,
            1.0f, 1.0f
    };

    public final float[] MIDDLE_LEFT_VERTICES = {
            -1.0f, -0.3333333f,
            -0.3333333f, -0.3333333f,
            -1.0f, 0.3333333f,
            -0.3333333f, 0.3333333f
    };

    public final float[] CENTER_VERTICES = {
            -0.3333333f, -0.3333333f,
            0.3333333f, -0.3333333f,
            -0.3333333f, 0.3333333f,
            0.3333333f, 0.3333333f
    };

    public final float[] MIDDLE_RIGHT_VERTICES = {
            0.3333333f, -0.3333333f,
            1.0f, -0.3333333f,
            0.3333333f, 0.3333333f,
            1.0f, 0.3333333f
    };

    public final float[] BOTTOM_LEFT_VERTICES = {
            -1.0f, -1.0f,
            -0.3333333f, -1.0f,
            -1.0f, -0.33333337f,
            -0.3333333f, -0.33333337f
    };

    public final float[] BOTTOM_CENTER_VERTICES = {
            -0.3333333f, -1.0f,
            0.3333333f, -1.0f,
            -0.3333333f, -0.33333337f,
            0.3333333f, -0.33333337f
    };

    public final float[] BOTTOM_RIGHT_VERTICES = {
            0.3333333f, -1.0f,
            1.0f, -1.0f,
            0.3333333f, -0.33333337f,
            1.0f, -0.33333337f
    };

    /**
     * Texture cells of side 1/3, in the same vertex order, but with t falling as the vertex rises:
     * here the lower edge gets t 1/3 and the upper edge t 0. The names follow t, so this "bottom"
     * band (t 0 to 1/3) is drawn in the top screen row.
     */
    public final float[] BOTTOM_LEFT_TEXCOORDS = {
            0.0f, 0.33333334f,
            0.33333334f, 0.33333334f,
            0.0f, 0.0f,
            0.33333334f, 0.0f
    };

    public final float[] BOTTOM_CENTER_TEXCOORDS = {
            0.33333334f, 0.33333334f,
            0.6666667f, 0.33333334f,
            0.33333334f, 0.0f,
            0.6666667f, 0.0f
    };

    public final float[] BOTTOM_RIGHT_TEXCOORDS = {
            0.6666667f, 0.33333334f,
            1.0f, 0.33333334f,
            0.6666667f, 0.0f,
            1.0f, 0.0f
    };

    public final float[] MIDDLE_LEFT_TEXCOORDS = {
            0.0f, 0.6666667f,
            0.33333334f, 0.6666667f,
            0.0f, 0.33333334f,
            0.33333334f, 0.33333334f
    };

    public final float[] CENTER_TEXCOORDS = {
            0.33333334f, 0.6666667f,
            0.6666667f, 0.6666667f,
            0.33333334f, 0.33333334f,
            0.6666667f, 0.33333334f
    };

    public final float[] MIDDLE_RIGHT_TEXCOORDS = {
            0.6666667f, 0.6666667f,
            1.0f, 0.6666667f,
            0.6666667f, 0.33333334f,
            1.0f, 0.33333334f
    };

    public final float[] TOP_LEFT_TEXCOORDS = {
            0.0f, 1.0f,
            0.33333334f, 1.0f,
            0.0f, 0.6666667f,
            0.33333334f, 0.6666667f
    };

    public final float[] TOP_CENTER_TEXCOORDS = {
            0.33333334f, 1.0f,
            0.6666667f, 1.0f,
            0.33333334f, 0.6666667f,
            0.6666667f, 0.6666667f
    };

    public final float[] TOP_RIGHT_TEXCOORDS = {
            0.6666667f, 1.0f,
            1.0f, 1.0f,
            0.6666667f, 0.6666667f,
            1.0f, 0.6666667f
    };

    /**
     * All nine pairs are built in the constructor whatever tileIndex is; drawContent reads one
     * pair per call.
     */
    public final FloatBuffer bottomLeftTexBuffer;
    public final FloatBuffer bottomCenterTexBuffer;
    public final FloatBuffer bottomRightTexBuffer;
    public final FloatBuffer middleLeftTexBuffer;
    public final FloatBuffer centerTexBuffer;
    public final FloatBuffer middleRightTexBuffer;
    public final FloatBuffer topRightTexBuffer;
    public final FloatBuffer topCenterTexBuffer;
    public final FloatBuffer topLeftTexBuffer;

    public final FloatBuffer topLeftVertexBuffer;
    public final FloatBuffer topCenterVertexBuffer;
    public final FloatBuffer topRightVertexBuffer;
    public final FloatBuffer middleLeftVertexBuffer;
    public final FloatBuffer centerVertexBuffer;
    public final FloatBuffer middleRightVertexBuffer;
    public final FloatBuffer bottomLeftVertexBuffer;
    public final FloatBuffer bottomCenterVertexBuffer;
    public final FloatBuffer bottomRightVertexBuffer;

    public TileFilter(int tileIndex) {
        super("simple.fsh", true);
        this.tileIndex = tileIndex;
        bottomLeftTexBuffer = createFloatBuffer(BOTTOM_LEFT_TEXCOORDS);
        bottomCenterTexBuffer = createFloatBuffer(BOTTOM_CENTER_TEXCOORDS);
        bottomRightTexBuffer = createFloatBuffer(BOTTOM_RIGHT_TEXCOORDS);
        middleLeftTexBuffer = createFloatBuffer(MIDDLE_LEFT_TEXCOORDS);
        centerTexBuffer = createFloatBuffer(CENTER_TEXCOORDS);
        middleRightTexBuffer = createFloatBuffer(MIDDLE_RIGHT_TEXCOORDS);
        topLeftTexBuffer = createFloatBuffer(TOP_LEFT_TEXCOORDS);
        topCenterTexBuffer = createFloatBuffer(TOP_CENTER_TEXCOORDS);
        topRightTexBuffer = createFloatBuffer(TOP_RIGHT_TEXCOORDS);
        topLeftVertexBuffer = createFloatBuffer(TOP_LEFT_VERTICES);
        topCenterVertexBuffer = createFloatBuffer(TOP_CENTER_VERTICES);
        topRightVertexBuffer = createFloatBuffer(TOP_RIGHT_VERTICES);
        middleLeftVertexBuffer = createFloatBuffer(MIDDLE_LEFT_VERTICES);
        centerVertexBuffer = createFloatBuffer(CENTER_VERTICES);
        middleRightVertexBuffer = createFloatBuffer(MIDDLE_RIGHT_VERTICES);
        bottomLeftVertexBuffer = createFloatBuffer(BOTTOM_LEFT_VERTICES);
        bottomCenterVertexBuffer = createFloatBuffer(BOTTOM_CENTER_VERTICES);
        bottomRightVertexBuffer = createFloatBuffer(BOTTOM_RIGHT_VERTICES);

    }

    /**
     * Callback method when a program is linked.
     */
    @Override
    public void onProgramLinked(int program) {
        // The tile is chosen entirely by attribute pointers in drawContent, so no extra uniforms
        // are looked up.
        super.onProgramLinked(program);
    }

    /**
     * Binds the vertex and texture coordinates of the selected tile.
     */
    @Override
    public void drawContent(List<AspectFitCalculator> items, float[] passthrough) {
        if (tileIndex == 0) {
            // Tile 0 pairs the top-left screen cell with s 0 to 1/3 and t 0 to 1/3, giving t 0 at
            // the cell's top and t 1/3 at its bottom. The image is therefore flipped against a
            // mapping where t grows with y, and every branch keeps that flip.
            bindVertexAttributes(topLeftVertexBuffer, bottomLeftTexBuffer);
        } else if (tileIndex == 1) {
            bindVertexAttributes(topCenterVertexBuffer, bottomCenterTexBuffer);
        } else if (tileIndex == 2) {
            bindVertexAttributes(topRightVertexBuffer, bottomRightTexBuffer);
        } else if (tileIndex == 3) {
            bindVertexAttributes(middleLeftVertexBuffer, middleLeftTexBuffer);
        } else if (tileIndex == 4) {
            bindVertexAttributes(centerVertexBuffer, centerTexBuffer);
        } else if (tileIndex == 5) {
            bindVertexAttributes(middleRightVertexBuffer, middleRightTexBuffer);
        } else if (tileIndex == 6) {
            // The bottom screen row takes the TOP_ texture buffers, t 2/3 to 1, which completes
            // the swap of row names between vertices and texture coordinates.
            bindVertexAttributes(bottomLeftVertexBuffer, topLeftTexBuffer);
        } else if (tileIndex == 7) {
            bindVertexAttributes(bottomCenterVertexBuffer, topCenterTexBuffer);
        } else if (tileIndex == 8) {
            bindVertexAttributes(bottomRightVertexBuffer, topRightTexBuffer);
        }
    }

    /**
     * A stride of 8 is two four-byte floats per vertex, matching the two values per vertex in
     * every array.
     */
    public final void bindVertexAttributes(FloatBuffer vertex, FloatBuffer texCoord) {
        /* Point the position and texture attributes at the buffers */
        vertex.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false,
                8, vertex);
        texCoord.position(0);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false,
                8, texCoord);
    }

}
