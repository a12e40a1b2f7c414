/*
 * Draws the first input texture as one quad whose position and rotation follow the progress value,
 * with a colored mask fading in near the end. onProgramLinked looks up the mask uniforms and sets
 * a camera. draw then resets the projection for the current aspect, picks a segment from
 * segmentSelector, and computes x, y and angle either by linear interpolation of the first
 * keyframe channel or from the spring curves. The transform is pushed before and popped after the
 * matrix upload, so each frame starts from the same state.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.util.Pair;

import java.nio.FloatBuffer;
import java.util.List;

public class TwoInputBlendFilter extends GlFilter {

    public TwoInputBlendFilter() {
        super("simpleMatrix.vsh", "twoInputAddBlend.fsh");
        // Assigned after the field initializers and instance block have run; only index 0 is ever
        // read, because segment 1 takes its values from the spring curves.
        keyframes = new KeyframeChannel[]{new KeyframeChannel(
                Pair.create(MathUtils.normalizeDegrees(-56f), MathUtils.normalizeDegrees(360f)),
                Pair.create(MathUtils.normalizeDegrees(496f), MathUtils.normalizeDegrees(360f)),
                Pair.create(1f, 1f),
                Pair.create(-23f, 0f))};
    }

    public final float[] vertexCoords = createVertexCoords();
    public final float[] textureCoords = createTextureCoords();

    public MatrixStack transform = new MatrixStack();
    public KeyframeSet segmentSelector = new KeyframeSet();
    public KeyframeChannel[] keyframes;

    public SpringInterpolator xCurve = new SpringInterpolator(10f, 3, 5, 3.3f, 0f);
    public SpringInterpolator yCurve = new SpringInterpolator(-.38f, 3, 5, 3f, 0f);
    public SpringInterpolator angleCurve = new SpringInterpolator(220.9f, 3, 5, 3.53f, 0f);

    public BezierInterpolator2 fadeCurve = new BezierInterpolator2(new PointF[]{
            new PointF(0f, 1f), new PointF(1f, 0f)});

    public int maskColorLocation;
    public int showMaskLocation;
    public float[] maskRgb = {1f, 246f / 255f, 11f / 255f};

    public FloatBuffer vertexBuffer = createFloatBuffer(vertexCoords);
    public FloatBuffer textureBuffer = createFloatBuffer(textureCoords);

    {
        // Splits progress into segment 0 for 0 to 0.25 and segment 1 for 0.25 to 1; draw handles
        // only these two indexes.
        KeyframeSet sp = segmentSelector;
        sp.addSegment(0, .0f, .25f, ColorUtils.valueOf(90));
        sp.addSegment(1, .25f, 1f, ColorUtils.valueOf(90));
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);

        maskColorLocation = GLES20.glGetUniformLocation(program, "maskColor");
        showMaskLocation = GLES20.glGetUniformLocation(program, "showMask");

        transform.setFrustum(-1, 1, -1, 1, 1, 3);
        // Eye at z 2 looking at the origin with near 1 and far 3, so the quad in the z 0 plane
        // lies inside the view depth.
        transform.setLookAt(0, 0, 2, 0, 0, 0, 0, 1, 0);
    }

    @Override
    public void draw(List<AspectFitCalculator> input, float... progress) {
        // Nothing is drawn without an input or unless exactly one progress value is given.
        if (input.size() <= 0)
            return;
        if (progress.length != 1)
            return;

        final int texture = input.get(0).config.textureId;
        final float p = progress[0];

        final float aspect = MathUtils.inverseScale(ratioType);

        // Replaces the projection set in onProgramLinked on every frame; the y range is scaled by
        // aspect, e.g. aspect 1.5 gives -1.5 to 1.5.
        transform.setFrustum(-1, 1, -1 * aspect, 1 * aspect, 1, 3);

        FloatBuffer vertexBuffer = scaledBuffer(this.vertexBuffer, aspect);
        Segment segment = segmentSelector.segmentAt(p);

        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(textureHandle, 0);

        // The mask is shown only for progress from 0.75 up to but excluding 1; its alpha comes
        // from the fade curve at the remapped position, e.g. p 0.875 gives input (0.875-0.75)/0.25
        // = 0.5.
        if (p >= .75 && p < 1) {
            GLES20.glUniform1i(showMaskLocation, 1);
            float a = (float) fadeCurve.interpolate((p - .75f) / .25f);
            GLES20.glUniform4fv(maskColorLocation, 1, new float[]{
                    maskRgb[0], maskRgb[1], maskRgb[2], a
            }, 0);
        } else {
            GLES20.glUniform1i(showMaskLocation, 0);
        }

        // Rewinds both buffers because glVertexAttribPointer reads a client-side buffer from its
        // current position.
        vertexBuffer.position(0);
        textureBuffer.position(0);
        transform.push();

        // Segment 0 interpolates between keyframes, segment 1 follows the spring curves.
        float x = 0f, y = 0f, angle = 0f;
        {
            float t = segment.progress(p);
            // With keyframes null or any other segment index, x, y and angle stay 0 and only the
            // camera transform applies.
            if (keyframes != null)
                switch (segment.index) {
                    case 0:
                        x = MathUtils.lerp(keyframes[segment.index].x.first, keyframes[segment.index].x.second, t);
                        break;
                    case 1:
                        x = (float) xCurve.interpolate(t);
                        break;
                }
        }
        {
            float t = segment.progress(p);
            if (keyframes != null)
                switch (segment.index) {
                    case 0:
                        y = MathUtils.lerp(keyframes[segment.index].y.first, keyframes[segment.index].y.second, t);
                        break;
                    case 1:
                        y = (float) yCurve.interpolate(t);
                        break;
                }
        }
        {
            float t = segment.progress(p);
            if (keyframes != null)
                switch (segment.index) {
                    case 0:
                        angle = MathUtils.lerp(keyframes[segment.index].angle.first, keyframes[segment.index].angle.second, t);
                        break;
                    case 1:
                        angle = (float) angleCurve.interpolate(t);
                        break;
                }
        }

        transform.translate(x, y, 0);
        transform.scale(1f, 1f, 1);
        transform.rotate(angle, 0, 0, 1);

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, transform.getMvpMatrix(), 0);
        transform.pop();
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        // Stride 8 is two floats of 4 bytes per vertex, and four vertices drawn as a triangle
        // strip form the quad.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);

        StringUtil.disableTextures(this.texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
    }
}
