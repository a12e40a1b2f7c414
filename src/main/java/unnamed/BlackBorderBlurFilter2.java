/*
 * Renders a transition between two textures whose progress is split at 0.5 into two eased
 * segments. Each frame draw derives a corner offset, two diagonal shifts and a camera distance
 * from the current segment. It then draws a background, an optional third-texture overlay before
 * and after the first quad, and two textured quads, one per shift. The shifts and offset are
 * stored in fields that drawBorderPass, drawBorderOverlay and applyBorderMatrix read later, so
 * draw must run first in each frame. reversed flips the sign of every x translation; y
 * translations always use the negated value.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class BlackBorderBlurFilter2 extends BaseShaderFilter {
    /**
     * Translation size for the first quad (pass 0); computeShift rewrites it on every draw call.
     */
    public float primaryShift;
    public boolean reversed = false;
    /**
     * Translation size for the second quad (pass 1), set right after primaryShift in draw.
     */
    public float secondaryShift;
    /**
     * Stays null until the first draw, which assigns a new PointF every frame; drawBorderOverlay
     * and applyBorderMatrix need draw to have run first.
     */
    public PointF offset;
    public KeyframeSet keyframes;

    public BlackBorderBlurFilter2(boolean reversed, Easing firstInterpolator, Easing secondInterpolator) {
        super("simpleMatrix2.vsh", "blackborderwithblur.fsh");
        this.reversed = reversed;
        KeyframeSet keyframeSet = new KeyframeSet();
        this.keyframes = keyframeSet;
        // Segment 0 spans progress 0 to 0.5 with the first easing, and segment 1 spans 0.5 to 1
        // with the second; draw branches on these indices.
        keyframeSet.addSegment(0, 0.0f, 0.5f, firstInterpolator);
        this.keyframes.addSegment(1, 0.5f, 1.0f, secondInterpolator);
    }

    @Override
    public void applyParams(float... values) {
        // values[0] is truncated to pick the pass, so 0.9 selects pass 0 and 1.2 selects pass 1.
        drawBorderPass((int) values[0]);
        GLES20.glUniform1i(this.borderFlagLocation, 0);
    }

    public final float computeShift(Segment segment, float progress, int pass) {
        // The base depends on segment and pass, and the eased segment progress e is subtracted
        // after scaling by 0.44. Pass 0 is 0 - 0.44e in segment 0 and -0.44 - 0.44e in segment 1.
        // Pass 1 is 0.88 - 0.44e and then 0.44 - 0.44e. If e runs from 0 to 1 in each segment,
        // pass 0 slides from 0 to -0.88 and pass 1 from 0.88 to 0 with no jump at 0.5. At e = 0.5
        // in segment 0 the two shifts are -0.22 and 0.66.
        return (segment.index == 0 ? pass == 0 ? 0.0f : 0.88f : pass == 0 ? -0.44f : 0.44f) - (segment.progress(progress) * 0.44f);
    }

    public final void drawBorderPass(int pass) {
        // Push, translate, upload, then pop, so the shift reaches only this MVP upload and the
        // stack is unchanged for the next pass.
        this.matrixStack.push();
        if (pass == 0) {
            // With shift s, a reversed filter moves by (-s, -s) and a normal one by (s, -s); only
            // the x sign differs.
            if (this.reversed) {
                MatrixStack matrixStack = this.matrixStack;
                float shift = this.primaryShift;
                matrixStack.translate(-shift, -shift, 0.0f);
            } else {
                MatrixStack matrixStack2 = this.matrixStack;
                float shift2 = this.primaryShift;
                matrixStack2.translate(shift2, -shift2, 0.0f);
            }
        } else if (this.reversed) {
            MatrixStack matrixStack3 = this.matrixStack;
            float shift3 = this.secondaryShift;
            matrixStack3.translate(-shift3, -shift3, 0.0f);
        } else {
            MatrixStack matrixStack4 = this.matrixStack;
            float shift4 = this.secondaryShift;
            matrixStack4.translate(shift4, -shift4, 0.0f);
        }
        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.matrixStack.getMvpMatrix(), 0);
        this.matrixStack.pop();
        GLES20.glUniform1i(this.borderFlagLocation, 0);
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        // The near plane is 1 and the far plane 9, so the camera distances of 2.0 to 2.4 used in
        // draw stay inside the clip range.
        this.matrixStack.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1.0f, 9.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> list, float... values) {
        int secondTexture;
        int firstTexture;
        // An empty texture list or an empty values array draws nothing and leaves every field as
        // it was.
        if (list.size() > 0 && values.length > 0) {
            if (list.size() > 1) {
                firstTexture = list.get(0).config.textureId;
                secondTexture = list.get(1).config.textureId;
            } else {
                firstTexture = list.get(0).config.textureId;
                // With a single input, that texture is used for both quads.
                secondTexture = firstTexture;
            }
            // A third input becomes the overlay; -1 marks that there is none, which skips both
            // drawOverlay calls.
            int overlayTexture = list.size() > 2 ? list.get(2).config.textureId : -1;
            float progress = values[0];
            Segment segment = this.keyframes.segmentAt(progress);
            // The background shows the first texture in the first half and the second texture in
            // the second half.
            int backgroundTexture = segment.index == 0 ? firstTexture : secondTexture;
            this.offset = new PointF(0.0f, 0.0f);
            int segmentIndex = segment.index;
            float end = segment.end;
            float start = segment.start;
            // This fraction is linear, not eased: progress 0.25 gives 0.5 in segment 0, and
            // progress 0.75 gives 0.5 in segment 1.
            float fraction = (progress - start) / (end - start);
            if (segmentIndex == 0) {
                PointF pointF = this.offset;
                // In segment 0 the offset grows from (0, 0) to (-0.16, -0.256), with y fixed at
                // 1.6 times x.
                pointF.x = (-0.16f) * fraction;
                pointF.y = pointF.x * 1.6f;
            } else {
                PointF pointF2 = this.offset;
                // In segment 1 the offset shrinks from (0.14, 0.147) to (0, 0); at fraction 0.5 it
                // is (0.07, 0.0735).
                pointF2.x = (1.0f - fraction) * 0.14f;
                pointF2.y = pointF2.x * 1.05f;
            }
            this.primaryShift = computeShift(segment, progress, 0);
            this.secondaryShift = computeShift(segment, progress, 1);
            // The background is drawn before both quads so they are composited over it.
            drawBackground(1.4f, backgroundTexture, 6.0f);
            float value = segment.progress(progress);
            // The camera distance goes from 2.0 out to 2.4 in segment 0 and back to 2.0 in segment
            // 1; eased value 0.5 gives 2.2 in either segment.
            float distance = segment.index == 0 ? (value * 0.4f) + 2.0f : 2.4f - (value * 0.4f);
            if (overlayTexture >= 0) {
                drawOverlay(distance, overlayTexture, 0.0f);
            }
            // The camera is placed on the z axis looking at the origin, before the two passes that
            // upload getMvpMatrix.
            this.matrixStack.setLookAt(0.0f, 0.0f, distance, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
            // Texture unit 0 (GL_TEXTURE0) gets the first texture as GL_TEXTURE_2D, and the
            // sampler uniform is pointed at unit 0.
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, firstTexture);
            GLES20.glUniform1i(this.textureHandle, 0);
            // Both buffers are rewound to 0 because glVertexAttribPointer reads from the buffer's
            // current position.
            FloatBuffer floatBuffer = this.vertexBuffer;
            ((Buffer) floatBuffer).position(0);
            FloatBuffer floatBuffer2 = this.textureCoordBuffer;
            ((Buffer) floatBuffer2).position(0);
            // Uploads the MVP carrying primaryShift; the flag is then set to 1 for the quad draw
            // itself.
            drawBorderPass(0);
            GLES20.glUniform1f(this.blurLocation, 0.0f);
            GLES20.glUniform1f(this.borderLocation, 0.0f);
            GLES20.glUniform1i(this.borderFlagLocation, 1);
            GLES20.glEnableVertexAttribArray(this.positionHandle);
            GLES20.glEnableVertexAttribArray(this.texCoordHandle);
            // Each attribute has 2 GL_FLOAT components per vertex, packed with an 8-byte stride.
            GLES20.glVertexAttribPointer(this.positionHandle, 2, 5126, false, 8, floatBuffer);
            GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 8, floatBuffer2);
            // Four vertices are drawn as a triangle strip, which forms one quad.
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(this.positionHandle);
            GLES20.glDisableVertexAttribArray(this.texCoordHandle);
            GLES20.glBindTexture(3553, 0);
            if (overlayTexture >= 0) {
                // The second overlay call, with 1.0 in place of 0.0, falls between the two quads.
                drawOverlay(distance, overlayTexture, 1.0f);
            }
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, secondTexture);
            GLES20.glUniform1i(this.textureHandle, 0);
            FloatBuffer floatBuffer3 = this.vertexBuffer;
            ((Buffer) floatBuffer3).position(0);
            FloatBuffer floatBuffer4 = this.textureCoordBuffer;
            ((Buffer) floatBuffer4).position(0);
            // The second quad uses secondaryShift and the second texture; otherwise its state
            // setup matches the first quad's.
            drawBorderPass(1);
            GLES20.glUniform1f(this.blurLocation, 0.0f);
            GLES20.glUniform1f(this.borderLocation, 0.0f);
            GLES20.glUniform1i(this.borderFlagLocation, 1);
            GLES20.glEnableVertexAttribArray(this.positionHandle);
            GLES20.glEnableVertexAttribArray(this.texCoordHandle);
            GLES20.glVertexAttribPointer(this.positionHandle, 2, 5126, false, 8, floatBuffer3);
            GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 8, floatBuffer4);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(this.positionHandle);
            StringUtil.disableTextures(this.texCoordHandle, 3553, 0, 3042);
        }
    }

    @Override
    public void drawBorderOverlay() {
        // Both branches negate offset.y: at the end of segment 0 the offset is (-0.16, -0.256), so
        // a normal filter translates by (-0.16, 0.256).
        this.matrixStack.push();
        if (this.reversed) {
            MatrixStack matrixStack = this.matrixStack;
            PointF pointF = this.offset;
            matrixStack.translate(-pointF.x, -pointF.y, 0.0f);
        } else {
            MatrixStack matrixStack2 = this.matrixStack;
            PointF pointF2 = this.offset;
            matrixStack2.translate(pointF2.x, -pointF2.y, 0.0f);
        }
        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.matrixStack.getMvpMatrix(), 0);
        this.matrixStack.pop();
        GLES20.glUniform1i(this.borderFlagLocation, 0);
    }

    @Override
    public void applyBorderMatrix() {
        // This method applies the same offset translation as drawBorderOverlay but leaves the
        // border flag uniform untouched.
        this.matrixStack.push();
        if (this.reversed) {
            MatrixStack matrixStack = this.matrixStack;
            PointF pointF = this.offset;
            matrixStack.translate(-pointF.x, -pointF.y, 0.0f);
        } else {
            MatrixStack matrixStack2 = this.matrixStack;
            PointF pointF2 = this.offset;
            matrixStack2.translate(pointF2.x, -pointF2.y, 0.0f);
        }
        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.matrixStack.getMvpMatrix(), 0);
        this.matrixStack.pop();
    }
}
