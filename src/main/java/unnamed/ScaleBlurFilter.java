/*
 * Draws its input texture twice with the shader pair named in the constructor: first with a
 * horizontal texel offset, then with a vertical one, while scale, horizontal shift and blur
 * strength follow the elapsed time passed in. The constructor builds the quad buffers and a
 * two-segment timeline. onProgramLinked looks up the uniform locations and sets the projection and
 * camera. draw then finds the segment for the current time, derives this frame's uniform values
 * and issues both passes with blending enabled.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Two-pass blur that also animates scale and horizontal shift over two
 * timeline segments.
 */
public class ScaleBlurFilter extends GlFilter {
    /**
     * Static, so each construction replaces these for every instance. draw rewinds them before
     * each pass because the Buffer form of glVertexAttribPointer reads from the buffer's current
     * position.
     */
    public static FloatBuffer VERTEX_BUFFER;
    public static FloatBuffer TEXCOORD_BUFFER;

    public final float [] VERTICES = createVertexCoords();

    public final float [] TEXCOORDS = createTextureCoords();

    public int texelWidthOffsetLoc;
    public int texelHeightOffsetLoc;

    public int scaleValueLoc;

    public int transXValueLoc;

    public int scaleAnchorXLoc;
    public int scaleAnchorYLoc;

    public int isMirrorLoc;

    public KeyframeSet timeline;

    public MatrixStack transformMatrix = new MatrixStack();

    public ScaleBlurFilter(Easing scale, Easing transX) {
        super("simpleMatrix2.vsh", "scaletranx_gaussianblur.fsh");

        VERTEX_BUFFER = createFloatBuffer(VERTICES);
        TEXCOORD_BUFFER = createFloatBuffer(TEXCOORDS);

        // Segment 0 is registered with bounds 0 and 0.5 and the scale easing, segment 1 with 0.5
        // and 1 and the transX easing. draw chooses its formulas by seg.index, not by which easing
        // a segment holds.
        timeline = new KeyframeSet();
        timeline.addSegment(0, 0, 0.5f, scale);
        timeline.addSegment(1, 0.5f, 1, transX);

    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);

        // A name the linked shader does not use yields -1, and glUniform calls on location -1 are
        // ignored, so a missing uniform does nothing rather than failing.
        texelWidthOffsetLoc = GLES20.glGetUniformLocation(program, "texelWidthOffset");
        texelHeightOffsetLoc = GLES20.glGetUniformLocation(program, "texelHeightOffset");
        scaleValueLoc = GLES20.glGetUniformLocation(program, "scaleValue");
        transXValueLoc = GLES20.glGetUniformLocation(program, "transXValue");
        scaleAnchorXLoc = GLES20.glGetUniformLocation(program, "scaleAnchorX");
        scaleAnchorYLoc = GLES20.glGetUniformLocation(program, "scaleAnchorY");
        isMirrorLoc = GLES20.glGetUniformLocation(program, "isMirror");

        // Set once per link and read by every later draw, so a relinked program gets the same
        // view.
        transformMatrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1.0f, 9.0f);
        transformMatrix.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> items, float... passthrough){
        // Nothing is drawn without a texture or an elapsed time. passthrough[0] is read as the
        // time, and items.get(0) supplies the only texture sampled.
        if (items.size() <= 0 || passthrough.length < 1) {
            return;
        }

        int inputTexture = items.get(0).config.textureId;
        float elapsed = passthrough[0];

        // Find the timeline segment for the current time
        Segment seg = timeline.segmentAt(elapsed);

        float texelOffset = 0;
        // The blur fades out during the first segment
        if (seg.index == 0) {
            // The radius falls from 6 to 0 across segment 0: progress 0 gives 6, progress 0.5
            // gives 3 and progress 1 gives 0. In any other segment it stays 0, so both passes then
            // sample with no offset.
            texelOffset = (1.0f - seg.progress(elapsed)) * 6.0f;
        }

        //enable blend
        GLES20.glEnable(GLES20.GL_BLEND);

        // Horizontal shift
        float transXValue = 0;
        if (seg.index == 0) {
            // Segment 0 ends on -0.03, which is segment 1's starting value, and the scale formulas
            // share 0.95 the same way. Any segment index other than 0 or 1 leaves shift 0 and
            // scale 1.
            transXValue = MathUtils.lerp(0, -0.03f, seg.progress(elapsed));
        } else if (seg.index == 1) {
            transXValue = MathUtils.lerp(-0.03f, 0.4f , seg.progress(elapsed));
        }

        // Scale
        float scaleValue = 1;
        if (seg.index == 0) {
            scaleValue = MathUtils.lerp(1.6f, 0.95f, seg.progress(elapsed));
        } else if (seg.index == 1) {
            scaleValue = MathUtils.lerp(0.95f, 0.6f, seg.progress(elapsed));
        }

        // Falls back to the screen width when the filter width is unknown
        float width = getWidth() > 0 ?
                getWidth() : AppContext.getScreenWidth();

        // Dividing by the size turns the pixel radius into texture units: with width 1080 and
        // texelOffset 6, the first pass steps 6 / 1080 ≈ 0.0056 along x. The vertical step divides
        // by the height, or by the width again when the height is unknown.
        float texelWidthOffsetV = texelOffset / width;

        float texelHeightOffsetV = 0;

        float texelWidthOffsetH = 0;

        float texelHeightOffsetH = texelOffset / (getHeight() > 0 ?
                getHeight() : width) ;

        // Horizontal blur pass
        {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
            GLES20.glUniform1i(textureHandle, 0);
            /* Rewind the position and texture data. */
            VERTEX_BUFFER.position(0);
            TEXCOORD_BUFFER.position(0);

            transformMatrix.push();
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, transformMatrix.getMvpMatrix(), 0);
            transformMatrix.pop();

            GLES20.glUniform1f(texelWidthOffsetLoc, texelWidthOffsetV);
            GLES20.glUniform1f(texelHeightOffsetLoc, texelHeightOffsetV);
            GLES20.glUniform1f(scaleValueLoc, scaleValue);
            GLES20.glUniform1f(transXValueLoc, transXValue);
            GLES20.glUniform1i(isMirrorLoc, 0);
            GLES20.glUniform1f(scaleAnchorXLoc, 1);
            GLES20.glUniform1f(scaleAnchorYLoc, 0.5f);

            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            // A stride of 2 * 4 is two four-byte floats per vertex, and four strip vertices cover
            // one rectangle.
            GLES20.glVertexAttribPointer(positionHandle,
                    2, GLES20.GL_FLOAT, false,
                    2 * 4, VERTEX_BUFFER);
            GLES20.glVertexAttribPointer(texCoordHandle,
                    2, GLES20.GL_FLOAT, false,
                    2 * 4, TEXCOORD_BUFFER);

            /* Draw the rectangle. */
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            /* Disable the position and texture data. */
            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }

        // Vertical blur pass
        {
            // Both passes sample inputTexture, not each other's output, so their results combine
            // only through the blending enabled above.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
            GLES20.glUniform1i(textureHandle, 0);
            /* Rewind the position and texture data. */
            VERTEX_BUFFER.position(0);
            TEXCOORD_BUFFER.position(0);

            transformMatrix.push();
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, transformMatrix.getMvpMatrix(), 0);
            transformMatrix.pop();

            GLES20.glUniform1f(texelWidthOffsetLoc, texelWidthOffsetH);
            GLES20.glUniform1f(texelHeightOffsetLoc, texelHeightOffsetH);
            GLES20.glUniform1f(scaleValueLoc, scaleValue);
            GLES20.glUniform1f(transXValueLoc, transXValue);
            GLES20.glUniform1i(isMirrorLoc, 0);
            GLES20.glUniform1f(scaleAnchorXLoc, 1);
            GLES20.glUniform1f(scaleAnchorYLoc, 0.5f);

            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            GLES20.glVertexAttribPointer(positionHandle,
                    2, GLES20.GL_FLOAT, false,
                    2 * 4, VERTEX_BUFFER);
            GLES20.glVertexAttribPointer(texCoordHandle,
                    2, GLES20.GL_FLOAT, false,
                    2 * 4, TEXCOORD_BUFFER);

            /* Draw the rectangle. */
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            /* Disable the position data. */
            GLES20.glDisableVertexAttribArray(positionHandle);

        }

        // The second pass disables only the position array and leaves the texture bound. This
        // closing call is handed texCoordHandle, the 2D target with texture 0, and GL_BLEND, which
        // matches the state still set.
        StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
    }

}
