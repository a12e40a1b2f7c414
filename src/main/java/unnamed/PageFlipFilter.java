/*
 * Draws a four-phase page-flip transition with OpenGL ES 2.0 from a progress value. The progress
 * picks a segment in segmentSchedule, the segment picks which of the first two surfaces supplies
 * the texture, and three quads are drawn from that one texture. The first is a backdrop whose
 * alpha fades with the segment's progress; the other two are opaque copies whose rotation,
 * translation and scale come from computeRotation, computeTranslation and computeScale for copy
 * indices 1 and 2. onProgramLinked must run before draw, since it fills the alpha uniform location
 * and the projection and view matrices that draw multiplies.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.util.List;

public class PageFlipFilter extends GlFilter {
    /**
     * Static, so all instances share these buffers and each construction replaces them; draw
     * rewinds them before the second and third quads.
     */
    public static FloatBuffer positionBuffer;
    public static FloatBuffer texCoordBuffer;
    public int alphaLocation;
    public float[] positionCoords;
    public float[] texCoords;
    /**
     * Maps overall progress 0..1 to four consecutive segments, each with its own easing, whose
     * index and local progress drive every per-frame value.
     */
    public KeyframeSet segmentSchedule;
    /**
     * x stays 1 and y is scaleFor(scaleMode); it is applied to every quad's MVP before that quad's
     * own transforms.
     */
    public PointF scaleFactor;

    public PageFlipFilter(Easing animInterpolator1, Easing animInterpolator2, int scaleMode) {
        super("simpleMatrix.vsh", "alpha.fsh");
        positionCoords = createVertexCoords();
        texCoords = createTextureCoords();
        segmentSchedule = new KeyframeSet();
        float f = 1.0f;
        float scaleValue = MathUtils.scaleFor(scaleMode);
        this.scaleFactor = new PointF(f, scaleValue);
        positionBuffer = createFloatBuffer(positionCoords);
        texCoordBuffer = createFloatBuffer(texCoords);
        KeyframeSet keyframeSet = this.segmentSchedule;
        float f18 = 0.27272728f;
        // The segments cover 0–0.273, 0.273–0.455, 0.455–0.727 and 0.727–1, with the two easings
        // alternating: segments 0 and 2 use the first, and segments 1 and 3 use the second.
        keyframeSet.addSegment(0, 0.0f, 0.27272728f, animInterpolator1);
        float f13 = 0.45454547f;
        keyframeSet.addSegment(1, f18, f13, animInterpolator2);
        float f14 = 0.72727275f;
        keyframeSet.addSegment(2, f13, f14, animInterpolator1);
        keyframeSet.addSegment(3, f14, 1.0f, animInterpolator2);
    }

    @Override
    public void onProgramLinked(int programId) {
        super.onProgramLinked(programId);
        this.alphaLocation = GLES20.glGetUniformLocation(programId, "alpha");
        // The orthographic box spans -1..1 in x and y with depth 3..7; with the camera at z=5
        // looking at the origin, the z=0 quads sit at depth 5, inside that range.
        Matrix.orthoM(this.projectionMatrix, 0, -1.0f, 1.0f, -1.0f, 1.0f, 3.0f, 7.0f);
        Matrix.setLookAtM(this.viewMatrix, 0, 0.0f, 0.0f, 5.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> surfaces, float... params) {
        float normalizedProgress;
        int textureId1;
        // Needs at least two surfaces and a progress parameter; otherwise nothing is drawn.
        if (surfaces.size() < 2 || params.length < 1) {
            return;
        }
        float progress = params[0];
        KeyframeSet keyframeSet = this.segmentSchedule;
        Segment segment2 = keyframeSet.segmentAt(progress);
        // Segments 0 and 1 take their texture from surface 0, and segments 2 and 3 from surface 1;
        // all three quads below use it.
        int index1 = segment2.index < 2 ? 0 : 1;
        textureId1 = surfaces.get(index1).config.textureId;
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId1);
        GLES20.glUniform1i(this.textureHandle, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
        float[] matrix1 = this.mvpMatrix;
        float scaleX = this.scaleFactor.x;
        float scaleY = this.scaleFactor.y;
        float scaleZ = 0;
        // A z scale of 0 flattens the quad onto z=0; the MVP is rebuilt from projection and view
        // before each quad so transforms don't carry over.
        Matrix.scaleM(matrix1, 0, scaleX, scaleY, scaleZ);
        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.mvpMatrix, 0);
        int segmentType = segment2.index;
        float normalizedProgress2 = segment2.progress(progress);
        int quadIndex = 0;
        float alpha;
        float f5 = 1.0f;
        // Backdrop alpha, with p the segment's local progress: segment 0 fades from 1 to 0.5
        // (p=0.5 gives 0.75), segment 1 from 0.5 to 0 (p=0.5 gives 0.25), and later segments hold
        // 0.5.
        if (segmentType == 0) {
            alpha = f5 - (normalizedProgress2 * 0.5f);
        } else if (segmentType == 1) {
            alpha = 0.5f * (f5 - normalizedProgress2);
        } else {
            alpha = 0.5f;
        }
        GLES20.glUniform1f(this.alphaLocation, alpha);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        GLES20.glVertexAttribPointer(this.positionHandle, 2, GLES20.GL_FLOAT, false, 8, positionBuffer);
        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        // Mode 5 is GL_TRIANGLE_STRIP, so four vertices make the quad; stride 8 is two floats per
        // vertex.
        GLES20.glDrawArrays(5, quadIndex, 4);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glDisableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, quadIndex);
        // The first opaque copy uses index 1 in the compute methods.
        int imageIndex = 1;
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId1);
        GLES20.glUniform1i(this.textureHandle, 0);
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
        positionBuffer.position(0);
        texCoordBuffer.position(0);
        float[] matrix2 = this.mvpMatrix;
        float scaleX2 = this.scaleFactor.x;
        float scaleY2 = this.scaleFactor.y;
        Matrix.scaleM(matrix2, 0, scaleX2, scaleY2, 0);
        normalizedProgress = computeRotation(imageIndex, segment2, progress);
        float translateY = -1.0f;
        // Rotate the page around its top-right corner.
        Matrix.translateM(this.mvpMatrix, 0, 1.0f, translateY, 0);
        float[] matrix3 = this.mvpMatrix;
        float ry = normalizedProgress;
        Matrix.rotateM(matrix3, 0, ry, 0.0f, 0.0f, 1.0f);
        Matrix.translateM(this.mvpMatrix, 0, -1.0f, 1.0f, 0);
        PointF translation = computeTranslation(imageIndex, segment2, progress);
        // Translation and scale come after the pivot rotation in the matrix, so they act on the
        // vertices before it does.
        Matrix.translateM(this.mvpMatrix, 0, translation.x, translation.y, 0);
        PointF scale = computeScale(imageIndex, segment2, progress);
        Matrix.scaleM(this.mvpMatrix, 0, scale.x, scale.y, 0);
        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, imageIndex, false, this.mvpMatrix, 0);
        GLES20.glUniform1f(this.alphaLocation, 1.0f);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        GLES20.glVertexAttribPointer(this.positionHandle, 2, GLES20.GL_FLOAT, false, 8, positionBuffer);
        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GLES20.glDrawArrays(5, quadIndex, 4);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glDisableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, quadIndex);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId1);
        GLES20.glUniform1i(this.textureHandle, 0);
        // The second opaque copy uses index 2 and rotates about the origin with no pivot shift.
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, this.viewMatrix, 0);
        positionBuffer.position(0);
        texCoordBuffer.position(0);
        float[] projMatrix = this.mvpMatrix;
        float sx = this.scaleFactor.x;
        float sy = this.scaleFactor.y;
        Matrix.scaleM(projMatrix, 0, sx, sy, 0);
        float rx = computeRotation(2, segment2, progress);
        Matrix.rotateM(this.mvpMatrix, 0, rx, 0.0f, 0.0f, 1.0f);
        translation = computeTranslation(2, segment2, progress);
        Matrix.translateM(this.mvpMatrix, 0, translation.x, translation.y, 0);
        // Index 1 is passed here, but computeScale returns the same value for indices 1 and 2 in
        // every segment.
        scale = computeScale(1, segment2, progress);
        Matrix.scaleM(this.mvpMatrix, 0, scale.x, scale.y, 0);
        GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.mvpMatrix, 0);
        GLES20.glUniform1f(this.alphaLocation, 1.0f);
        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glEnableVertexAttribArray(this.texCoordHandle);
        GLES20.glVertexAttribPointer(this.positionHandle, 2, GLES20.GL_FLOAT, false, 8, positionBuffer);
        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GLES20.glDrawArrays(5, quadIndex, 4);
        GLES20.glDisableVertexAttribArray(this.positionHandle);
        GLES20.glDisableVertexAttribArray(this.texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Rotation in degrees for a copy, with p the segment's local progress. Copy 1 holds 5 in
     * segments 0–1, sweeps from -8 to 7 in segment 2, then holds 7. Copy 2 sweeps 0 to -10, then
     * -10 to 5, then -8 to 2, then holds 2. Other indices and segment values give 0.
     */
    public final float computeRotation(int surfaceIndex, Segment segment, float progress) {
        float value = segment.progress(progress);
        int type = segment.index;
        if (type == 0) {
            if (surfaceIndex == 1) {
                return 5.0f;
            }
            if (surfaceIndex == 2) {
                return value * -10.0f;
            }
            return 0.0f;
        } else if (type == 1) {
            if (surfaceIndex == 1) {
                return 5.0f;
            }
            if (surfaceIndex == 2) {
                return value * 15.0f + -10.0f;
            }
            return 0.0f;
        } else if (type == 2) {
            if (surfaceIndex == 1) {
                return value * 15.0f + -8.0f;
            }
            if (surfaceIndex == 2) {
                return value * 10.0f + -8.0f;
            }
            return 0.0f;
        } else if (type != 3) {
            return 0.0f;
        } else {
            if (surfaceIndex == 1) {
                return 7.0f;
            }
            if (surfaceIndex == 2) {
                return 2.0f;
            }
            return 0.0f;
        }
    }

    /**
     * Uniform scale for copies 1 and 2. Segment 0 takes it from StringUtil.lerp on p, segments 1
     * and 2 fix it at 0.5, and segment 3 grows it from 0.5 to 1.3 (p=0.5 gives 0.9). Any other
     * index gets 1.
     */
    public final PointF computeScale(int surfaceIndex, Segment segment, float progress) {
        float scale;
        float value = segment.progress(progress);
        int type = segment.index;
        if (type == 0) {
            scale = StringUtil.lerp(1.0f, value, 0.5f, 0.5f);
            if (surfaceIndex == 1) {
                return new PointF(scale, scale);
            }
            if (surfaceIndex == 2) {
                return new PointF(scale, scale);
            }
            return new PointF(1.0f, 1.0f);
        } else if (type != 1 && type != 2) {
            if (type == 3 && (surfaceIndex == 1 || surfaceIndex == 2)) {
                scale = value * 0.8f + 0.5f;
                return new PointF(scale, scale);
            }
            return new PointF(1.0f, 1.0f);
        } else if (surfaceIndex != 1 && surfaceIndex != 2) {
            return new PointF(1.0f, 1.0f);
        } else {
            return new PointF(0.5f, 0.5f);
        }
    }

    /**
     * Offset per copy; in segments 1–3, copy 2 is the negation of copy 1. Segment 0 holds fixed
     * offsets. Segment 1 moves out with ty = 1.2p, so p=1 gives copy 1 (0.444, -1.2). Segment 2
     * moves back with ty = 0.6(1.3 - p), and segment 3 holds (0.031, 0.18).
     */
    public final PointF computeTranslation(int surfaceIndex, Segment segment, float progress) {
        float ty;
        float value = segment.progress(progress);
        int type = segment.index;
        if (type == 0) {
            if (surfaceIndex == 1) {
                return new PointF(0.12f, 0.12f);
            }
            if (surfaceIndex == 2) {
                return new PointF(0.0f, 0.15f);
            }
            return new PointF(0.0f, 0.0f);
        } else if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    return new PointF(0.0f, 0.0f);
                } else if (surfaceIndex == 1) {
                    return new PointF(0.031f, 0.18f);
                } else {
                    if (surfaceIndex == 2) {
                        return new PointF(-0.031f, -0.18f);
                    }
                    return new PointF(0.0f, 0.0f);
                }
            } else if (surfaceIndex == 1) {
                // At p=0, ty is 0.78, giving copy 1 (0.211, 0.78); y reaches 0.18 at p=1, matching
                // segment 3's hold.
                ty = (1.3f - value) * 0.6f;
                return new PointF(ty / 3.7f, ty);
            } else if (surfaceIndex == 2) {
                ty = (1.3f - value) * 0.6f;
                return new PointF(-(ty / 3.7f), -ty);
            } else {
                return new PointF(0.0f, 0.0f);
            }
        } else if (surfaceIndex == 1) {
            ty = value * 1.2f;
            return new PointF(ty / 2.7f, -ty);
        } else if (surfaceIndex == 2) {
            ty = value * 1.2f;
            return new PointF(-(ty / 2.7f), ty);
        } else {
            return new PointF(0.0f, 0.0f);
        }
    }
}
