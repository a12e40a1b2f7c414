/*
 * Draws one source texture as a four-tile transition plus a blurred layer, driven by one progress
 * value passed as draw's first argument. draw turns blending on and calls drawPass five times:
 * index 0 uses the offset coordinates with blur size 5, and indices 1 to 4 use the plain texture
 * coordinates with no blur. For each index, drawPass derives a scale, a z rotation and an x-axis
 * flip from progress, builds the matrix on the shared MatrixStack and draws a four-vertex strip.
 * When blurSize is positive, it draws the quad a second time in the vertical direction. The three
 * vertex buffers are static, so all instances share them and each constructor replaces them.
 */
package unnamed;

import android.graphics.PointF;

import java.nio.FloatBuffer;
import java.util.List;

import static android.opengl.GLES20.*;

public class FourSepBlurFilter
        extends GlFilter
{

    /**
     * These are static and reassigned by every constructor, so every instance draws from the
     * buffers set by the most recently constructed filter.
     */
    public static FloatBuffer positionBuffer;
    public static FloatBuffer offsetBuffer;
    public static FloatBuffer texCoordBuffer;

    public final float[] positions = createVertexCoords();
    /**
     * Only pass 0 reads these coordinates, through offsetBuffer; passes 1 to 4 use texCoordBuffer.
     */
    public final float[] offsets = createTexCoords(0.21875f, 0.0f);
    public final float[] texCoords = createTextureCoords();

    /**
     * One matrix serves every pass: onProgramLinked sets the camera once, and drawPass replaces
     * the frustum before each pass.
     */
    public MatrixStack matrix = new MatrixStack();
    public CubicBezierInterpolator easing = new CubicBezierInterpolator(0.4f, 0.0f, 0.83f, 0.88f);
    /**
     * The end points 0.8 and 1.36 match the fixed scales drawPass uses before and after its
     * scaling window, so the scale has no jump at either edge.
     */
    public BezierInterpolator2 curve = new BezierInterpolator2(new PointF[]{
            new PointF(0.0f, 0.8f),
            new PointF(1.0f, 1.36f)});
    /**
     * These locations are filled in by onProgramLinked; until then they are 0.
     */
    public int showIndexLocation;
    public int texelWidthLocation;
    public int texelHeightLocation;

    public FourSepBlurFilter()
    {
        super("simpleMatrix2.vsh", "foursepwithblur.fsh");
        positionBuffer = createFloatBuffer(positions);
        offsetBuffer = createFloatBuffer(offsets);
        texCoordBuffer = createFloatBuffer(texCoords);
    }

    @Override
    public void onProgramLinked(int programId)
    {
        super.onProgramLinked(programId);
        showIndexLocation = glGetUniformLocation(programId, "showIndex");
        texelWidthLocation = glGetUniformLocation(programId, "texelWidthOffset");
        texelHeightLocation = glGetUniformLocation(programId, "texelHeightOffset");

        // The eye sits at z = 2 looking at the origin with y up, so quads at z = 0 fall between
        // near 1 and far 9.
        matrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1.0f, 9.0f);
        matrix.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> sources, float... args)
    {
        // Nothing is drawn without at least one source and one argument; only the first source and
        // the first argument are used.
        if (sources.size() <= 0 || args.length < 1) {
            return;
        }
        int textureId = sources.get(0).config.textureId;
        float params = args[0];
        glEnable(GL_BLEND);
        // With blending on, the order matters: the blurred pass 0 goes down first and tiles 1 to 4
        // are blended over it.
        drawPass(textureId, params, 0, 5, 1, offsetBuffer);
        drawPass(textureId, params, 1, 0, 3, texCoordBuffer);
        drawPass(textureId, params, 2, 0, 3, texCoordBuffer);
        drawPass(textureId, params, 3, 0, 3, texCoordBuffer);
        drawPass(textureId, params, 4, 0, 3, texCoordBuffer);
        glDisable(GL_BLEND);
    }

    public final void drawPass(int textureId, float progress, int showIndex, float blurSize, int textureScale, FloatBuffer texCoorsdBuffer)
    {
        // The aspect value is recomputed on every pass, so a change to ratioType shows on the next
        // draw without relinking; it scales both the frustum height and the positions.
        float targetAspectRatio = MathUtils.inverseScale(ratioType);
        matrix.setFrustum(-0.25f, 0.25f, -0.25f * targetAspectRatio, 0.25f * targetAspectRatio, 1.0f, 9.0f);
        FloatBuffer positionBuffer = scaledBuffer(FourSepBlurFilter.positionBuffer, targetAspectRatio);
        float scale;
        float tx;
        // Tile 0 keeps scale 1. The other tiles hold 0.8, then over a window 0.61904764 wide (the
        // gap between the two thresholds) map progress to 0..1, ease it and run it through curve,
        // then hold 1.36. Example: progress 0.5 gives (0.5 - 0.3265306) / 0.61904764 ≈ 0.280
        // before easing.
        if (showIndex == 0) {
            scale = 1f;
        }
        else {
            if (progress < 0.3265306f) {
                scale = 0.8f;
            }
            else if (progress < 0.9455782f) {
                float normalized = (progress - 0.3265306f) / 0.61904764f;
                float interpolated = easing.interpolate(normalized);
                scale = curve.interpolate(interpolated);
            }
            else {
                scale = 1.36f;
            }
        }
        // Tiles 1 to 4 start at tx 15 and unwind linearly to 0 at 0.9455782. Example: progress 0.5
        // gives 0.5 / 0.9455782 ≈ 0.529, so tx ≈ (1 - 0.529) * 15 ≈ 7.07.
        if ((showIndex != 0) && (progress < 0.9455782f)) {
            float range = 15;
            float normalized = progress / 0.9455782f;
            tx = (1.0f - normalized) * range;
        }
        else {
            tx = 0;
        }
        // flip angle of each tile around the x axis
        float flip;
        if (showIndex != 0) {
            // A flipping tile rises linearly from 0 to 90, jumps to -90 and climbs back to 0; each
            // divisor is the width of its own window. Example for tile 1: progress 0.05 gives 0.05
            // / 0.07482993 ≈ 0.668, so flip ≈ 60.1.
            if (showIndex == 1) {
                if (progress < 0.07482993f) {
                    float normalized = progress / 0.07482993f;
                    float range = 90;
                    flip = range * normalized;
                }
                else if (progress < 0.17006803f) {
                    float delta = progress - 0.07482993f;
                    float normalized = delta / 0.0952381f;
                    float range = 90;
                    flip = -range + range * normalized;
                }
                else {
                    flip = 0;
                }
            }
            else if (showIndex == 2) {
                if (progress < 0.08163265f) {
                    flip = 0;
                }
                else if (progress < 0.15646258f) {
                    float delta = progress - 0.08163265f;
                    float normalized = delta / 0.07482993f;
                    float range = 90;
                    flip = range * normalized;
                }
                else if (progress < 0.25170067f) {
                    float delta = progress - 0.15646258f;
                    float normalized = delta / 0.0952381f;
                    float range = 90;
                    flip = -range + range * normalized;
                }
                else {
                    flip = 0;
                }
            }
            else if (showIndex == 3) {
                // Tile 3 uses the latest windows, flipping after tiles 1, 2 and 4.
                if (progress < 0.1632653f) {
                    flip = 0;
                }
                else if (progress < 0.25170067f) {
                    float delta = progress - 0.1632653f;
                    float normalized = delta / 0.088435374f;
                    float range = 90;
                    flip = range * normalized;
                }
                else if (progress < 0.33333334f) {
                    float delta = progress - 0.25170067f;
                    float normalized = delta / 0.08163265f;
                    float range = 90;
                    flip = -range + range * normalized;
                }
                else {
                    flip = 0;
                }
            }
            else if (showIndex == 4) {
                // These windows are identical to tile 2's, so tiles 2 and 4 flip in step.
                if (progress < 0.08163265f) {
                    flip = 0;
                }
                else if (progress < 0.15646258f) {
                    float delta = progress - 0.08163265f;
                    float normalized = delta / 0.07482993f;
                    float range = 90;
                    flip = range * normalized;
                }
                else if (progress < 0.25170067f) {
                    float delta = progress - 0.15646258f;
                    float normalized = delta / 0.0952381f;
                    float range = 90;
                    flip = -range + range * normalized;
                }
                else {
                    flip = 0;
                }
            }
            else {
                flip = 0;
            }
        }
        else {
            flip = 0;
        }
        glActiveTexture(GL_TEXTURE0);
        glBindTexture(GL_TEXTURE_2D, textureId);
        glUniform1i(textureHandle, 0);
        // Both buffers are rewound because glVertexAttribPointer reads a Java buffer from its
        // current position.
        positionBuffer.position(0);
        texCoorsdBuffer.position(0);
        matrix.push();
        // Transforms apply in this call order: scale, z rotation by tx, the optional corner flip,
        // then the ratio correction.
        matrix.scale(scale, scale, 0.0f);
        matrix.rotate(tx, 0f, 0f, 1f);
        if (flip != 0) {
            // corner of the tile that the flip pivots around
            PointF pivot;
            // Tile 1 pivots on (-1, 1), 2 on (1, 1), 3 on (1, -1) and 4 on (-1, -1); these are
            // scaled by 0.25, the frustum's half-width.
            if (showIndex == 1) {
                pivot = new PointF(-1, 1);
            }
            else if (showIndex == 2) {
                pivot = new PointF(1, 1);
            }
            else if (showIndex == 4) {
                pivot = new PointF(-1, -1);
            }
            else if (showIndex == 3) {
                pivot = new PointF(1, -1);
            }
            else {
                pivot = new PointF(1, 1);
            }
            // Translating to the pivot, rotating about x and translating back turns the tile about
            // a horizontal axis through that corner, not through the origin.
            matrix.translate(pivot.x * 0.25f, pivot.y * 0.25f, 0.0f);
            matrix.rotate(flip, 1, 0, 0);
            matrix.translate(pivot.x * -0.25f, pivot.y * -0.25f, 0.0f);
        }
        // y is stretched only when scaleFor(ratioType) and scaleFor(textureScale) differ; pass 0
        // passes textureScale 1 and the tiles pass 3.
        float scaleRatio = MathUtils.scaleFor(ratioType) / MathUtils.scaleFor(textureScale);
        if (scaleRatio != 1) {
            matrix.scale(1.0f, scaleRatio, 1.0f);
        }
        glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrix.getMvpMatrix(), 0);
        matrix.pop();
        // The horizontal blur step is blurSize / width; for example, 5 / 1080. A width of 0 or
        // less falls back to AppContext.getDefaultSize(), so the division never uses zero.
        float texelWidth = getWidth() > 0 ? getWidth() : AppContext.getDefaultSize();
        glUniform1f(texelWidthLocation, blurSize / texelWidth);
        // A height step of 0 makes this first draw blur horizontally only.
        glUniform1f(texelHeightLocation, 0.0f);
        glUniform1i(showIndexLocation, showIndex);
        glEnableVertexAttribArray(positionHandle);
        glEnableVertexAttribArray(texCoordHandle);
        // Each vertex has two floats, hence the stride of 8; four vertices make the quad as a
        // triangle strip.
        glVertexAttribPointer(positionHandle, 2, GL_FLOAT, false, 8, positionBuffer);
        glVertexAttribPointer(texCoordHandle, 2, GL_FLOAT, false, 8, texCoorsdBuffer);
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
        glDisableVertexAttribArray(positionHandle);
        glDisableVertexAttribArray(texCoordHandle);
        glBindTexture(GL_TEXTURE_2D, 0);
        // Only pass 0 has a positive blurSize, so only pass 0 gets this second, vertical draw.
        if (blurSize > 0.0f) {
            glActiveTexture(GL_TEXTURE0);
            glBindTexture(GL_TEXTURE_2D, textureId);
            glUniform1i(textureHandle, 0);
            positionBuffer.position(0);
            texCoorsdBuffer.position(0);
            matrix.push();
            // Unlike the first draw, no scale, rotation, flip or ratio correction is applied
            // before the matrix is read here.
            glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrix.getMvpMatrix(), 0);
            matrix.pop();
            glUniform1i(showIndexLocation, showIndex);
            // Unlike the width fallback, only a height of exactly 0 falls back to the default
            // size.
            float texelHeight = getHeight() == 0 ? AppContext.getDefaultSize() : getHeight();
            // A width step of 0 and a height step of blurSize / height make this the vertical
            // direction.
            glUniform1f(texelWidthLocation, 0.0f);
            glUniform1f(texelHeightLocation, blurSize / texelHeight);
            glEnableVertexAttribArray(positionHandle);
            glEnableVertexAttribArray(texCoordHandle);
            glVertexAttribPointer(positionHandle, 2, GL_FLOAT, false, 8, positionBuffer);
            glVertexAttribPointer(texCoordHandle, 2, GL_FLOAT, false, 8, texCoorsdBuffer);
            glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
            glDisableVertexAttribArray(positionHandle);
            glDisableVertexAttribArray(texCoordHandle);
            glBindTexture(GL_TEXTURE_2D, 0);
        }
    }
}
