/*
 * Draws each visible blur layer as a textured quad with the gaussianblur.fsh shader and GL
 * blending on. The first pass sets only the horizontal texel offset, and when the layer's radius
 * is positive a second pass sets only the vertical one; both passes read the same input texture.
 * onProgramLinked must run before draw, because it looks up the offset uniforms, sets the camera
 * and gives every layer the texCoordBuffer that draw uses. For each pass, applyTransforms applies
 * the layer's keyframes inside a push/pop on transformMatrix, so they reach only that pass's MVP
 * upload.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

public class GaussianBlurFilter6 extends GlFilter {
    /**
     * Static, so all instances share it and each constructor call replaces it with its own
     * coordinates.
     */
    public static FloatBuffer positionBuffer;
    public final float[] positionCoords = createVertexCoords();
    public int texelWidthLocation;
    public int texelHeightLocation;
    public MatrixStack transformMatrix;
    /**
     * Each layer's id picks its input surface, and onProgramLinked fills its texCoordBuffer.
     */
    public List<FilterLayer> blurLayers;

    public GaussianBlurFilter6(List<FilterLayer> blurPasses) {
        super("simpleMatrix2.vsh", "gaussianblur.fsh");
        transformMatrix = new MatrixStack();
        positionBuffer = createFloatBuffer(positionCoords);
        blurLayers = blurPasses;
    }

    @Override
    public void onProgramLinked(int gl) {
        super.onProgramLinked(gl);
        float f19 = 0.25f;
        this.texelWidthLocation = GLES20.glGetUniformLocation(gl, "texelWidthOffset");
        this.texelHeightLocation = GLES20.glGetUniformLocation(gl, "texelHeightOffset");
        float f2 = -0.25f;
        // The initial frustum is ±0.25 at near plane 1, far 9, with the camera at z=2 facing the
        // origin; draw resets the frustum per layer with an aspect-scaled height.
        this.transformMatrix.setFrustum(f2, f19, f2, f19, 1f, 9f);
        this.transformMatrix.setLookAt(0f, 0f, 2f, 0f, 0f, 0f, 0f, 1f, 0f);
        if (this.blurLayers != null && this.blurLayers.size() > 0) {
            List<FilterLayer> pass = this.blurLayers;
            for (FilterLayer blurPass : pass) {
                // Texture coordinates are built from each layer's anchor point for the current
                // ratioType.
                PointF anchor = blurPass.getTexturePoint(this.ratioType);
                blurPass.texCoordBuffer = createFloatBuffer(createTexCoords(anchor.x, anchor.y));
            }
        }
    }

    @Override
    public void draw(List<AspectFitCalculator> surfaces, float... params) {
        // Draws only with at least one surface, exactly one parameter (the frame time) and a
        // nonempty layer list; otherwise it returns before touching blend state.
        if (surfaces.size() <= 0 || params.length != 1 || this.blurLayers == null || this.blurLayers.size() <= 0) {
            return;
        }
        float frameTime = params[0];
        GLES20.glEnable(GLES20.GL_BLEND);
        for (FilterLayer surface : this.blurLayers) {
            if (!surface.isVisible(frameTime)) {
                continue;
            }
            int inputIndex = surface.id;
            // An id past the end of the list falls back to surface 0, e.g. id 3 with two surfaces
            // uses surface 0.
            if (surfaces.size() <= inputIndex) {
                inputIndex = 0;
            }
            int texturePtr = surfaces.get(inputIndex).config.textureId;
            FloatBuffer renderBuffer = surface.texCoordBuffer;
            float radius = surface.getRadius(frameTime);
            List<LayerKeyframe> keyframes = surface.keyframes;
            float aspectRatio = MathUtils.inverseScale(this.ratioType);
            // The frustum height is scaled by inverseScale(ratioType): a factor of 2 makes y span
            // -0.5..0.5 while x stays ±0.25.
            this.transformMatrix.setFrustum(-0.25f, 0.25f, aspectRatio * -0.25f, aspectRatio * 0.25f, 1.0f, 9.0f);
            FloatBuffer blurPositionBuffer = scaledBuffer(positionBuffer, aspectRatio);
            GLES20.glEnable(GLES20.GL_BLEND);
            // 33984 is GL_TEXTURE0, matching the sampler value 0 set just after.
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texturePtr);
            GLES20.glUniform1i(this.textureHandle, 0);
            // The Java glVertexAttribPointer reads from each buffer's current position, so both
            // are rewound before use.
            blurPositionBuffer.position(0);
            renderBuffer.position(0);
            // The push/pop pair keeps this layer's transforms out of the matrix for the next pass
            // and the next layer.
            this.transformMatrix.push();
            applyTransforms(keyframes, frameTime, surface.ratioType);
            GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.transformMatrix.getMvpMatrix(), 0);
            this.transformMatrix.pop();
            // The offset is the radius over the filter width, e.g. radius 4 at width 800 gives
            // 0.005; with no width, the default scale is the divisor.
            float texelSize = getWidth() > 0.0f ? getWidth() : AppContext.getDefaultScale();
            // Horizontal blur pass.
            if (radius > 0.0f) {
                GLES20.glUniform1f(this.texelWidthLocation, radius / texelSize);
            } else {
                GLES20.glUniform1f(this.texelWidthLocation, 0.0f);
            }
            GLES20.glUniform1f(this.texelHeightLocation, 0.0f);
            GLES20.glEnableVertexAttribArray(this.positionHandle);
            GLES20.glEnableVertexAttribArray(this.texCoordHandle);
            GLES20.glVertexAttribPointer(this.positionHandle, 2, GLES20.GL_FLOAT, false, 8, blurPositionBuffer);
            GLES20.glVertexAttribPointer(this.texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, renderBuffer);
            // Mode 5 is GL_TRIANGLE_STRIP, four vertices for one quad; stride 8 is two floats per
            // vertex.
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(this.positionHandle);
            GLES20.glDisableVertexAttribArray(this.texCoordHandle);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // Vertical blur pass, only when there is something to blur.
            if (radius > 0.0f) {
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texturePtr);
                GLES20.glUniform1i(this.textureHandle, 0);
                this.transformMatrix.push();
                applyTransforms(keyframes, frameTime, surface.ratioType);
                GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.transformMatrix.getMvpMatrix(), 0);
                this.transformMatrix.pop();
                blurPositionBuffer.position(0);
                renderBuffer.position(0);
                // The height replaces the divisor only when positive; otherwise the horizontal
                // pass's divisor stays.
                if (getHeight() > 0.0f) {
                    texelSize = getHeight();
                }
                GLES20.glUniform1f(this.texelWidthLocation, 0.0f);
                GLES20.glUniform1f(this.texelHeightLocation, radius / texelSize);
                GLES20.glEnableVertexAttribArray(this.positionHandle);
                GLES20.glEnableVertexAttribArray(this.texCoordHandle);
                GLES20.glVertexAttribPointer(this.positionHandle, 2, GLES20.GL_FLOAT, false, 8, blurPositionBuffer);
                GLES20.glVertexAttribPointer(this.texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, renderBuffer);
                GLES20.glDrawArrays(5, 0, 4);
                GLES20.glDisableVertexAttribArray(this.positionHandle);
                GLES20.glDisableVertexAttribArray(this.texCoordHandle);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
        }
        // Blending is turned off once, after every layer has been drawn.
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * Applies each keyframe active at time to transformMatrix in list order: type 1 moves x, type
     * 2 moves y scaled by inverseScale(ratioType), type 5 rotates about z, type 8 sets a uniform
     * scale, and other types do nothing. Scale is applied last, with y multiplied by the ratio of
     * this filter's scaleFor to the layer's, and is skipped when all three factors are 1. A null
     * or empty list applies nothing, not even the ratio.
     */
    public final void applyTransforms(List<LayerKeyframe> keyframes, float time, int orientation) {
        if (keyframes != null && keyframes.size() > 0) {
            float scaleX = 1.0f;
            float scaleY = 1.0f;
            for (LayerKeyframe keyframe : keyframes) {
                if (keyframe.isActive(time)) {
                    int type = keyframe.type;
                    float value = keyframe.getValue(time);
                    switch (type) {
                        case 1:
                            this.transformMatrix.translate(value, 0.0f, 0.0f);
                            break;
                        case 2:
                            this.transformMatrix.translate(0.0f, MathUtils.inverseScale(this.ratioType) * value, 0.0f);
                            break;
                        case 5:
                            this.transformMatrix.rotate(value, 0.0f, 0.0f, 1.0f);
                            break;
                        case 8:
                            scaleX = value;
                            // Assigned rather than multiplied, so the last active type-8 keyframe
                            // wins.
                            scaleY = scaleX;
                            break;
                    }
                }
            }
            // E.g. scaleFor giving 2 here and 1 for the layer's orientation doubles y.
            float ratio = MathUtils.scaleFor(this.ratioType) / MathUtils.scaleFor(orientation);
            if (scaleX != 1.0 || scaleY != 1.0 || ratio != 1.0) {
                this.transformMatrix.scale(scaleX, scaleY * ratio, 1.0f);
            }
        }
    }
}
