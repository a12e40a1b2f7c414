/*
 * Draws a five-phase transition between two frames with OpenGL ES 2.0. Before the last phase it
 * draws a translucent background copy and four small copies that slide diagonally outward and
 * tilt. The central frame is drawn in every phase, at a scale from computeFrameScale, and during
 * the flip phase it also turns about the X axis under a perspective projection. onProgramLinked
 * must run before draw so the alpha uniform location is known.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.List;

public class FlipTransitionFilter extends GlFilter {

    // 顶点坐标
    public final float[] positionData;
    // 纹理坐标
    public final float[] texCoordData;
    // 图片宽高比
    public float aspect = MathUtils.inverseScale(1);
    /**
     * Segment indices 0 to 4 span progress 0 to 1; draw and computeFrameScale switch on
     * these indices.
     */
    public KeyframeSet timeline;

    public PointF startScale;
    public PointF endScale;

    public int alphaLocation;
    /**
     * Used only for the background pass; the corner copies and the central frame are drawn with
     * alpha 1.0.
     */
    public float alphaValue = 0.6f;

    /**
     * Static, so constructing any new instance replaces the buffers that every instance draws
     * from.
     */
    public static FloatBuffer positionBuffer;
    public static FloatBuffer texCoordBuffer;

    public FlipTransitionFilter(Easing enlarge, Easing rest, Easing shrink,
                                int aspectWindowSize) {
        super("simpleMatrix.vsh", "alpha.fsh");

        timeline = new KeyframeSet();
        aspect = MathUtils.inverseScale(aspectWindowSize);
        startScale = new PointF(1.0f, aspect);
        endScale = new PointF(0.3f, aspect * 0.3f);

        positionData = createVertexCoords();
        texCoordData = createTextureCoords();

        positionBuffer = createFloatBuffer(positionData);
        texCoordBuffer = createFloatBuffer(texCoordData);

        // Segment 0 uses the enlarge curve, 1 to 3 the rest curve and 4 the shrink curve; progress
        // 0.5, for example, falls in segment 2, the flip.
        int idx = 0;
        // 初始展示效果
        timeline.addSegment(idx++, 0.0f, 0.3125f, enlarge);
        // 静止一会儿
        timeline.addSegment(idx++, 0.3125f, 0.375f, rest);
        // 翻转
        timeline.addSegment(idx++, 0.375f, 0.625f, rest);
        // 放大
        timeline.addSegment(idx++, 0.625f, 0.875f, rest);
        // 缩小
        timeline.addSegment(idx, 0.875f, 1.0f, shrink);
    }

    @Override
    public void onProgramLinked(int programId) {
        super.onProgramLinked(programId);
        alphaLocation = GLES20.glGetUniformLocation(programId, "alpha");
    }

    @Override
    public void draw(List<AspectFitCalculator> frames, float... data) {
        // Two frames are needed because the texture switches from the first to the second; only
        // data[0] is read.
        if (frames.size() < 2 || data.length < 1) {
            return;
        }

        float progress = data[0];
        Segment seg = timeline.segmentAt(progress);
        // Below progress 0.375, in segments 0 and 1, the first frame is shown; from the flip
        // onward the second frame is shown.
        int texId = seg.index < 2 ? frames.get(0).config.textureId : frames.get(1).config.textureId;

        // 背景区域的绘制处理
        Matrix.orthoM(projectionMatrix, 0, -1, 1, -1, 1, 3, 7);
        // The eye at z=5 puts the z=0 quad between the near plane at 3 and the far plane at 7.
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, 5, 0, 0, 0, 0, 1, 0);

        if (seg.index < 4) {
            // 在缩小之前，需要绘制边框
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
            GLES20.glUniform1i(textureHandle, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
            // 背景按宽高比缩放
            Matrix.scaleM(mvpMatrix, 0, startScale.x, startScale.y, 0.0f);
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);

            GLES20.glUniform1f(alphaLocation, alphaValue);

            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);

            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, positionBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

            // 遍历绘制边框
            for (int i = 0; i < 4; i++) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
                GLES20.glUniform1i(this.textureHandle, 0);

                // 矩阵可能会出现与上一轮循环不相符的情况
                Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

                // 重置缓冲区读取位置
                positionBuffer.position(0);
                texCoordBuffer.position(0);

                // 边框恒定
                Matrix.scaleM(mvpMatrix, 0, endScale.x, endScale.y, 0.0f);

                float angle = 0.0f;

                // 重置计算系数
                float moveFactor = 0.0f;
                // moveFactor rises from 0 to 1 across segment 0, stays at 1 through segments 1 and
                // 2, and falls back to 0 in segment 3.
                int scl = seg.index;
                if (scl == 0) {
                    moveFactor = seg.progress(progress);
                } else if (scl == 3) {
                    moveFactor = 1.0f - seg.progress(progress);
                } else {
                    moveFactor = 1.0f;
                }

                float flipDistX = moveFactor * 2;
                float flipDistY = 1.5f * flipDistX;
                switch (i) {
                    case 1:
                        flipDistY *= -1.0f;
                        break;
                    case 2:
                        flipDistX *= -1.0f;
                        flipDistY *= -1.0f;
                        break;
                    case 3:
                        flipDistX *= -1.0f;
                        break;
                    default:
                        break;
                }

                // Segment 1 tilts each copy from 0 to 45 degrees and segment 2 from -90 back to 0;
                // copies 1 and 3 turn the opposite way, mirroring the pattern.
                int t = seg.index;
                PointF translate = new PointF(flipDistX, flipDistY);
                if (t == 1) {
                    angle = seg.progress(progress) * 45.0f;
                    // 取反
                    if (i == 1 || i == 3) {
                        angle *= -1;
                    }
                } else if (t == 2) {
                    angle = (1.0f - seg.progress(progress)) * -90.0f;
                    if (i == 1 || i == 3) {
                        angle *= -1;
                    }
                }

                // Both calls post-multiply, so the offset is in scaled units and each copy rotates
                // about its own centre: at moveFactor 1, copy 0 sits 0.3*2 = 0.6 right and
                // 0.3*aspect*3 = 0.9*aspect up.
                Matrix.translateM(mvpMatrix, 0, translate.x, translate.y, 0.0f);
                Matrix.rotateM(mvpMatrix, 0, angle, 0.0f, 0.0f, 1.0f);
                GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);

                GLES20.glUniform1f(alphaLocation, 1.0f);

                GLES20.glEnableVertexAttribArray(positionHandle);
                GLES20.glEnableVertexAttribArray(texCoordHandle);

                GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, positionBuffer);
                GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                GLES20.glDisableVertexAttribArray(positionHandle);
                GLES20.glDisableVertexAttribArray(texCoordHandle);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
        }

        // 绘制实际内容
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        GLES20.glUniform1i(this.textureHandle, 0);
        // glVertexAttribPointer starts reading at the buffer's current position, so both positions
        // are set back to 0 first.
        positionBuffer.position(0);
        texCoordBuffer.position(0);
        float angle = 0;

        if (seg.index == 2) {
            // Only the flip replaces these fields with a perspective setup; the orthoM and
            // setLookAtM calls at the start of the next draw overwrite them.
            projectionMatrix = GlUtil.IDENTITY_MATRIX.clone();
            viewMatrix = GlUtil.IDENTITY_MATRIX.clone();

            Matrix.frustumM(projectionMatrix, 0, -1f, 1f, -1f, 1f, 2, 7);
            Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0f, 3f, 0f, 0f, 0.0f, 0f, 1f, 0.0f);

            float[] model = GlUtil.IDENTITY_MATRIX.clone();
            float[] matR = GlUtil.IDENTITY_MATRIX.clone();

            PointF scale = computeFrameScale(seg, progress);
            // The segment 2 scale is 0.5, so the flipping frame is 0.7 wide and 0.7*aspect tall.
            Matrix.scaleM(model, 0, scale.x * 1.4f, scale.y * 1.4f, 0);

            if (seg.index == 2) {
                angle = (1.0f - seg.progress(progress)) * -90.0f;
            }

            // The angle starts at -90, edge-on, and reaches 0, facing the viewer, at the end of
            // segment 2.
            Matrix.rotateM(matR, 0, angle, 1, 0, 0);

            // These three products give P*V*R*M, with model reused as scratch space, so the frame
            // is scaled before it rotates.
            Matrix.multiplyMM(mvpMatrix, 0, matR, 0, model, 0);
            Matrix.multiplyMM(model, 0, viewMatrix, 0, mvpMatrix, 0);
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, model, 0);

        } else {
            Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
            PointF scale = computeFrameScale(seg, progress);
            Matrix.scaleM(mvpMatrix, 0, scale.x, scale.y, 0.0f);
        }

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniform1f(alphaLocation, 1.0f);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, positionBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Per segment, with y always multiplied by aspect: 0.8 to 0.5 in segment 0, 0.5 in segments 1
     * and 2, 0.5 to 2.0 in 3, 2.0 to 1.0 in 4, and 0.8 for any other index; a factor of 0.5 in
     * segment 3 gives 0.5 + 0.75 = 1.25.
     */
    public final PointF computeFrameScale(Segment seg, float p) {
        PointF scale;
        float factor = seg.progress(p);
        switch (seg.index) {
            case 0:
                scale = new PointF(0.8f - factor * 0.3f, aspect * (0.8f - factor * 0.3f));
                break;
            case 1:
            case 2:
                scale = new PointF(0.5f, aspect * 0.5f);
                break;
            case 3:
                scale = new PointF(0.5f + factor * 1.5f, aspect * (0.5f + factor * 1.5f));
                break;
            case 4:
                scale = new PointF(2.0f - factor * 1.0f, aspect * (2.0f - factor * 1.0f));
                break;
            default:
                scale = new PointF(0.8f, aspect * 0.8f);
                break;
        }
        return scale;
    }
}
