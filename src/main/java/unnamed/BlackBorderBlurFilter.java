/*
 * Draws a textured quad that swings and zooms over a blurred background as progress runs from 0 to
 * 1, split at 0.5 into two eased segments. draw picks the segment and derives rotation,
 * translateY, translateX and scale. It stores them in fields that applyTransform,
 * applyBorderMatrix and drawBorderOverlay read, so draw must run first in each frame. Each matrix
 * change is wrapped in push and pop, so the base state of matrixStack is kept between calls.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.List;

public class BlackBorderBlurFilter extends BaseShaderFilter {
    public KeyframeSet segments;
    public Segment segment;
    public float rotation;
    public float translateX;
    public float translateY;
    public float scale;

    public BlackBorderBlurFilter(Easing inTangent, Easing outTangent) {
        super("simpleMatrix2.vsh", "blackborderwithblur.fsh");

        segments = new KeyframeSet();
        // Segment 0 covers progress 0 to 0.5 with the in easing, and segment 1 covers 0.5 to 1
        // with the out easing.
        segments.addSegment(0, 0.0F, 0.5F, inTangent);
        segments.addSegment(1, 0.5F, 1.0F, outTangent);
    }

    @Override
    public void applyParams(float... params) {
        applyTransform();
        GLES20.glUniform1i(borderFlagLocation, 0);
    }

    /**
     * segment stays null until draw has run, so calling this earlier throws
     * NullPointerException. push and pop keep this transform out of later draws.
     */
    public final void applyTransform() {
        matrixStack.push();
        matrixStack.translate(0.0F, translateY, 0.0F);
        matrixStack.scale(scale, scale, 1.0F);
        // The first segment tilts around a diagonal axis, the second around the y axis
        if (segment.index == 0) {
            // translateX is passed here as the rotation angle, not as an offset.
            matrixStack.rotate(translateX, -1.0F, 1.0F, 0.0F);
        } else {
            matrixStack.rotate(translateX, 0.0F, 1.0F, 0.0F);
        }

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        // Narrow frustum with near 1 and far 9; draw later places the camera at z 2.5 inside it.
        matrixStack.setFrustum(-0.25F, 0.25F, -0.25F, 0.25F, 1.0F, 9.0F);
    }

    @Override
    public void draw(List<AspectFitCalculator> bitmaps, float... params) {
        // Needs at least one bitmap and exactly one progress value; otherwise nothing is drawn.
        if (bitmaps.size() > 0 && params.length == 1) {
            int textureId = bitmaps.get(0).config.textureId;
            float progress = params[0];
            segment = segments.segmentAt(progress);
            // The z rotation used by applyBorderMatrix and drawBorderOverlay runs from 45 at progress 0 to
            // -90 at progress 1.
            rotation = MathUtils.lerp(45.0F, -90.0F, progress);
            float segmentProgress = segment.progress(progress);
            // With segment progress p, segment 0 takes translateY from 0.16 to 0, translateX from
            // -80 to 0 and scale from 1.3 to 1. Segment 1 keeps translateY at 0 and takes
            // translateX from 0 to 80 and scale from 1 to 1.3. At p 0.5 in segment 0 the values
            // are 0.08, -40 and 1.15.
            translateY = (segment.index != 0 ? 0.0F : MathUtils.lerp(0.16F, 0.0F, segmentProgress));
            segmentProgress = segment.progress(progress);
            translateX = (segment.index == 0 ? -80.0F * (1.0F - segmentProgress) : 80.0F * segmentProgress);
            float scaleProgress = segment.progress(progress);
            scale = (segment.index == 0 ? 1.3F - 0.3F * scaleProgress : 1.0F + 0.3F * scaleProgress);
            drawBackground(1.4F, textureId, 6.0F);
            // A second bitmap, when present, is drawn as an overlay before the main quad.
            if (bitmaps.size() > 1) {
                drawOverlay(2.5F, (bitmaps.get(1)).config.textureId, 0.0F);
            }

            matrixStack.setLookAt(0.0F, 0.0F, 2.5F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, textureId);
            GLES20.glUniform1i(textureHandle, 0);
            // Rewinding makes glVertexAttribPointer read from the first vertex.
            vertexBuffer.position(0);
            textureCoordBuffer.position(0);
            applyTransform();
            GLES20.glUniform1f(blurLocation, 0.0F);
            GLES20.glUniform1f(borderLocation, 0.0F);
            // The flag is 1 only for this main quad; applyParams and the border methods set it
            // back to 0.
            GLES20.glUniform1i(borderFlagLocation, 1);
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            // Two floats per vertex with an 8-byte stride, drawn as a 4-vertex triangle strip.
            GLES20.glVertexAttribPointer(positionHandle, 2, 5126, false, 8, vertexBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, 5126, false, 8, textureCoordBuffer);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(positionHandle);
            StringUtil.disableTextures(texCoordHandle, 3553, 0, 3042);
        }
    }

    @Override
    public void applyBorderMatrix() {
        // Applies only the z rotation that draw derived from progress on top of the current
        // matrices.
        matrixStack.push();
        matrixStack.rotate(rotation, 0.0F, 0.0F, 1.0F);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();
        GLES20.glUniform1i(borderFlagLocation, 0);
    }

    @Override
    public void drawBorderOverlay() {
        matrixStack.push();
        matrixStack.rotate(rotation, 0.0F, 0.0F, 1.0F);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();
        GLES20.glUniform1i(borderFlagLocation, 0);
    }
}
