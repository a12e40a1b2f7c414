/*
 * Draws one input texture with an animated blur, scale and rotation, all driven by a single frame
 * time. The constructor splits the timeline into three eased segments. For each frame, draw finds
 * the segment, interpolates the radius, scale and rotation from hard-coded endpoints, and draws
 * the quad twice: first with a horizontal texel offset, then with a vertical one. onProgramLinked
 * sets the camera that every draw pushes onto and pops back to, so it must run before draw.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.List;

public class GaussianBlurFilter7 extends TwoPassFilter {
    public KeyframeSet keyframes;

    public GaussianBlurFilter7(Easing interpolator1, Easing interpolator2, Easing interpolator3) {
        super(
                "simpleMatrix2.vsh",
                "gaussianblur.fsh"
        );
        // Segments 0, 1 and 2 span frame times 0–0.2, 0.2–0.8 and 0.8–1, and their indices pick
        // the cases in the helpers below.
        keyframes = new KeyframeSet();
        keyframes.addSegment(0, 0f, 0.2f, interpolator1);
        keyframes.addSegment(1, 0.2f, 0.8f, interpolator2);
        keyframes.addSegment(2, 0.8f, 1f, interpolator3);
    }

    @Override
    public void onProgramLinked(int programHandle) {
        super.onProgramLinked(programHandle);
        // The camera sits at z=2 and looks at the origin, with the near plane at 1 and the far
        // plane at 9.
        matrixStack.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1, 9);
        matrixStack.setLookAt(0, 0, 2, 0, 0, 0, 0, 1, 0);
    }

    @Override
    public void draw(List<AspectFitCalculator> calculators, float... frameTimes) {
        // draw needs at least one calculator and exactly one frame time, and only the first
        // calculator's texture is drawn.
        if (calculators.size() <= 0) return;
        if (frameTimes.length != 1) return;
        int texId = calculators.get(0).config.textureId;
        float frameTime = frameTimes[0];
        Segment segment = keyframes.segmentAt(frameTime);
        // For example, progress 0.5 in segment 1 gives a radius of 1.5, a scale of 1.375 and a
        // rotation of -5.
        float radius = interpolatedBlurRadiusInPixels(segment.index, segment.progress(frameTime));
        float scale = interpolatedScale(segment.index, segment.progress(frameTime));
        float rotate = interpolatedRotation(segment.index, segment.progress(frameTime));

        GLES20.glEnable(GLES20.GL_BLEND);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GLES20.glUniform1i(textureHandle, 0);
        vertexBuffer.position(0);
        textureBuffer.position(0);
        // The push and pop make each pass start again from the camera matrix, and z is scaled by 0
        // because the positions are 2D.
        matrixStack.push();
        matrixStack.scale(scale, scale, 0);
        matrixStack.rotate(rotate, 0, 0, 1);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();

        float viewWidth = getWidth() > 0 ? getWidth() : AppContext.getDisplaySize();
        // The horizontal offset is the radius as a fraction of the width: radius 3 on a 600-pixel
        // view gives 0.005. The display size is used while the width is unknown.
        GLES20.glUniform1f(texelWidthOffsetLocation, radius / viewWidth);
        GLES20.glUniform1f(texelHeightOffsetLocation, 0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GLES20.glUniform1i(textureHandle, 0);
        vertexBuffer.position(0);
        textureBuffer.position(0);
        matrixStack.push();
        matrixStack.scale(scale, scale, 0);
        matrixStack.rotate(rotate, 0, 0, 1);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();
        GLES20.glUniform1f(texelWidthOffsetLocation, 0);
        // If the height is unknown, the divisor stays at the value the first pass used.
        viewWidth = getHeight() > 0 ? getHeight() : viewWidth;
        GLES20.glUniform1f(texelHeightOffsetLocation, radius / viewWidth);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
    }

    /**
     * The radius goes from 6 to 3, then from 3 to 0. Segment 2 falls through to 0, so both passes
     * there draw with zero offset.
     */
    private float interpolatedBlurRadiusInPixels(int segmentType, float progress) {
        float radius = 0;
        switch (segmentType) {
            case 0:
                radius = MathUtils.lerp(6, 3, progress);
                break;
            case 1:
                radius = MathUtils.lerp(3, 0, progress);
                break;
        }
        return radius;
    }

    /**
     * The rotation runs from -13 to -10, from -10 to 0, then from 0 to -9, and it is continuous at
     * each boundary.
     */
    private float interpolatedRotation(int segmentType, float progress) {
        float rotate;
        switch (segmentType) {
            case 0:
                rotate = MathUtils.lerp(-13, -10, progress);
                break;
            case 1:
                rotate = MathUtils.lerp(-10, 0, progress);
                break;
            default:
                rotate = MathUtils.lerp(0, -9, progress);
                break;
        }
        return rotate;
    }

    /**
     * The scale goes from 1.2 to 1.15, then up to 1.6, then back to 1.15.
     */
    private float interpolatedScale(int segmentType, float progress) {
        float scale;
        switch (segmentType) {
            case 0:
                scale = MathUtils.lerp(1.2f, 1.15f, progress);
                break;
            case 1:
                scale = MathUtils.lerp(1.15f, 1.6f, progress);
                break;
            default:
                scale = MathUtils.lerp(1.6f, 1.15f, progress);
                break;
        }
        return scale;
    }
}
