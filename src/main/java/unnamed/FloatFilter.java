/*
 * Draws a list of layers, each sampling one of the supplied textures, onto a cleared target
 * through one linked shader program that combines blur, scale, rotation and mask code.
 * onProgramLinked caches uniform locations, sets up the projection and view matrices and builds
 * each layer's texture-coordinate buffer, so it must run before draw. draw takes a single time
 * value and skips layers that are not visible then. For each remaining layer it resets the effect
 * uniforms, applies the layer's active keyframes and draws a quad. A layer with a positive blur
 * radius gets a second quad, with the blur offset on the vertical axis instead of the horizontal
 * one.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * A layered image filter that can apply multiple rendering adjustments
 * to a single frame.
 */
public class FloatFilter extends GlFilter {

    // Shared vertex buffer
    public static FloatBuffer vertexBuffer;

    // Clear color
    public float[] clearColor;

    // Shader variable locations
    public int mirrorLocation;
    /**
     * Each location here is looked up by uniform name in onProgramLinked and stays at the int
     * default 0 until then.
     */
    public int scaleXLocation;
    public int scaleYLocation;
    public int texelWidthOffsetLocation;
    public int texelHeightOffsetLocation;
    public int rotateLocation;
    public int rotateAnchorLocation;
    public int transXLocation;
    public int transYLocation;
    public int inputWidthLocation;
    public int inputHeightLocation;
    public int radialBlurSizeLocation;
    public int maskAlphaLocation;
    public int maskColorLocation;

    // Shared vertex coordinate values
    public final float[] vertexCoords = createVertexCoords();

    // Projection and view matrix
    public MatrixStack matrix = new MatrixStack();

    // Layers
    public List<FilterLayer> layers;

    /**
     * Create new layered filter with clear color and layers.
     *
     * @param clearColor RGBA clear color, or null for opaque black
     * @param layers     layers to draw
     */
    public FloatFilter(float[] clearColor, List<FilterLayer> layers) {
        // The fragment source is several shader pieces combined, so one program carries every
        // effect that draw and applyEffects can switch on.
        super(
                "simpleMatrix2.vsh",
                ShaderUtils.combine(
                        "gaussradial_blur_action.fsh",
                        "method_radialblur.fsh",
                        "method_gaussblur.fsh",
                        "method_scale.fsh",
                        "method_rotate2d.fsh",
                        "method_mask.fsh")
        );
        // vertexBuffer is static, so building a new instance replaces the buffer that every
        // instance draws from.
        vertexBuffer = createFloatBuffer(vertexCoords);
        this.layers = layers;
        this.clearColor = clearColor;
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        mirrorLocation = GLES20.glGetUniformLocation(program, "mirror");
        texelWidthOffsetLocation = GLES20.glGetUniformLocation(program, "texelWidthOffset");
        texelHeightOffsetLocation = GLES20.glGetUniformLocation(program, "texelHeightOffset");
        scaleXLocation = GLES20.glGetUniformLocation(program, "scaleValueX");
        scaleYLocation = GLES20.glGetUniformLocation(program, "scaleValueY");
        transXLocation = GLES20.glGetUniformLocation(program, "transXValue");
        transYLocation = GLES20.glGetUniformLocation(program, "transYValue");
        rotateLocation = GLES20.glGetUniformLocation(program, "rotate");
        rotateAnchorLocation = GLES20.glGetUniformLocation(program, "rotateAnchor");
        radialBlurSizeLocation = GLES20.glGetUniformLocation(program, "radialBlurSize");
        maskAlphaLocation = GLES20.glGetUniformLocation(program, "maskAlpha");
        maskColorLocation = GLES20.glGetUniformLocation(program, "maskColor");
        inputWidthLocation = GLES20.glGetUniformLocation(program, "inputWidth");
        inputHeightLocation = GLES20.glGetUniformLocation(program, "inputHeight");
        // Projection and camera are fixed: a narrow frustum from near 1 to far 9, viewed from z =
        // 2 toward the origin with y up.
        matrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1f, 9f);
        matrix.setLookAt(0f, 0.0f, 2.0f, 0f, 0f, 0f, 0f, 1f, 0f);
        if (layers != null && layers.size() > 0) {
            for (FilterLayer layer : layers) {
                // Texture coordinates come from each layer for this filter's ratioType, so only
                // layers present in the list at link time receive a texCoordBuffer.
                PointF pos = layer.getTexturePoint(ratioType);
                layer.texCoordBuffer = createFloatBuffer(createTexCoords(pos.x, pos.y));
            }
        }
    }

    @Override
    public void draw(List<AspectFitCalculator> bitmapHolders, float... values) {
        // draw needs at least one texture holder and exactly one value, the time in milliseconds;
        // otherwise nothing is drawn and the target is not cleared.
        if (bitmapHolders.size() <= 0 || values.length != 1) {
            return;
        }
        if (layers == null || layers.size() <= 0) {
            return;
        }
        float timeMs = values[0];
        // A clear color is used only when it has exactly four components; otherwise the clear is
        // opaque black.
        if (clearColor != null && clearColor.length == 4) {
            GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        } else {
            GLES20.glClearColor(0f, 0f, 0f, 1f);
        }
        // Refresh buffers and clear background color
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        // Blending stays on for all layers, so each layer, drawn in list order, is blended with
        // what earlier layers left.
        GLES20.glEnable(GLES20.GL_BLEND);
        for (FilterLayer layer : layers) {
            if (!layer.isVisible(timeMs)) {
                continue;
            }
            int holderSize = bitmapHolders.size();
            // A layer id at or past the number of holders falls back to holder 0; with two
            // holders, id 1 picks holder 1 and id 3 picks holder 0.
            AspectFitCalculator holder = bitmapHolders.get(holderSize <= layer.id ? 0 : layer.id);
            int textureId = holder.config.textureId;
            float layerBlur = layer.getRadius(timeMs);
            FloatBuffer texBuffer = layer.texCoordBuffer;
            int mirror = layer.mirror;
            List<LayerKeyframe> layerEffects = layer.keyframes;
            // First pass: horizontal blur offset
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
            GLES20.glUniform1i(textureHandle, 0);
            // Both buffers are rewound so glVertexAttribPointer reads from their first float.
            vertexBuffer.position(0);
            texBuffer.position(0);
            // push and pop around the upload leave the shared matrix unchanged after its MVP
            // matrix is read.
            matrix.push();
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrix.getMvpMatrix(), 0);
            matrix.pop();
            // Defaults go in before the blur offsets and keyframe effects so values set for a
            // previous layer do not carry into this one.
            resetUniforms();
            // With no width the default size is used, and height falls back to width, so the blur
            // divisors below stay nonzero as long as the default size is positive.
            float width = getWidth() > 0f
                    ? getWidth() : (float) AppContext.getDefaultSize();
            float height = getHeight() > 0f
                    ? getHeight() : width;
            if (layerBlur > 0) {
                // The horizontal offset is the blur radius in texture units: radius 5 on a width
                // of 1000 gives 0.005.
                GLES20.glUniform1f(texelWidthOffsetLocation, layerBlur / width);
            } else {
                GLES20.glUniform1f(texelWidthOffsetLocation, 0f);
            }
            GLES20.glUniform1f(inputWidthLocation, width);
            GLES20.glUniform1f(inputHeightLocation, height);
            GLES20.glUniform1f(texelHeightOffsetLocation, 0f);
            // Keyframe effects are applied after the reset so they override the defaults; mirror
            // is set per layer because resetUniforms does not touch it.
            applyEffects(layerEffects, timeMs, layer.ratioType);
            GLES20.glUniform1i(mirrorLocation, mirror);
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            // Stride 8 is two floats of four bytes per vertex, for both positions and texture
            // coordinates.
            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texBuffer);
            // Four vertices as a triangle strip make the single quad of this layer.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            // Second pass: vertical blur offset
            if (layerBlur > 0) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
                GLES20.glUniform1i(textureHandle, 0);
                matrix.push();
                GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrix.getMvpMatrix(), 0);
                matrix.pop();
                vertexBuffer.position(0);
                texBuffer.position(0);
                resetUniforms();
                applyEffects(layerEffects, timeMs, layer.ratioType);
                GLES20.glUniform1f(inputWidthLocation, width);
                GLES20.glUniform1f(inputHeightLocation, height);
                GLES20.glUniform1f(texelWidthOffsetLocation, 0f);
                GLES20.glUniform1f(texelHeightOffsetLocation, layerBlur / height);
                GLES20.glEnableVertexAttribArray(positionHandle);
                GLES20.glEnableVertexAttribArray(texCoordHandle);
                GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
                GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texBuffer);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                GLES20.glDisableVertexAttribArray(positionHandle);
                GLES20.glDisableVertexAttribArray(texCoordHandle);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
        }
        // Blending is turned off only after every layer has been drawn.
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * Reset effect uniforms to default values.
     */
    public final void resetUniforms() {
        // Set default value for layer effect
        GLES20.glUniform1f(scaleXLocation, 1f);
        // rotateAnchor, maskColor and mirror are not reset here and keep whatever value was last
        // uploaded.
        GLES20.glUniform1f(scaleYLocation, 1f);
        GLES20.glUniform1f(texelWidthOffsetLocation, 0f);
        GLES20.glUniform1f(texelHeightOffsetLocation, 0f);
        GLES20.glUniform1f(transXLocation, 0f);
        GLES20.glUniform1f(transYLocation, 0f);
        GLES20.glUniform1f(radialBlurSizeLocation, 0f);
        GLES20.glUniform1f(rotateLocation, 0f);
        GLES20.glUniform1f(maskAlphaLocation, 0f);
    }

    /**
     * Apply effect values.
     *
     * @param effects        effect keyframes of the layer
     * @param timeMs         current time
     * @param frameDimension source size of the layer
     */
    public final void applyEffects(List<LayerKeyframe> effects, float timeMs, int frameDimension) {
        // Scale starts at 1 and is uploaded only after the loop, so when several active scale
        // keyframes exist the last one in the list wins.
        float scaleX = 1f, scaleY = 1f;
        if (effects != null && effects.size() > 0) {
            for (LayerKeyframe layerKeyframe : effects) {
                if (!layerKeyframe.isActive(timeMs)) {
                    continue;
                }
                int keyframeType = layerKeyframe.type;
                float keyframeValue = layerKeyframe.getValue(timeMs);
                // Types map to uniforms: 1 and 2 translate, 8 scales both axes equally, 5 rotates,
                // 18 sets the mask and 11 sets the radial blur size; any other type is ignored.
                switch (keyframeType) {
                    case 1:
                        GLES20.glUniform1f(transXLocation, keyframeValue);
                        break;
                    case 2:
                        GLES20.glUniform1f(transYLocation, keyframeValue);
                        break;
                    case 8:
                        scaleY = scaleX = keyframeValue;
                        break;
                    case 5: {
                        // Rotation uses the keyframe's own anchor when it carries one, else the
                        // texture centre 0.5, 0.5.
                        if (layerKeyframe instanceof AnchorKeyframe) {
                            PointF anchor = ((AnchorKeyframe) layerKeyframe).anchor;
                            GLES20.glUniform1f(rotateLocation, keyframeValue);
                            GLES20.glUniform2fv(rotateAnchorLocation, 1, new float[]{anchor.x, anchor.y}, 0);
                        } else {
                            GLES20.glUniform1f(rotateLocation, keyframeValue);
                            GLES20.glUniform2fv(rotateAnchorLocation, 1, new float[]{0.5f, 0.5f}, 0);
                        }
                    }
                    break;
                    case 18:
                        if (layerKeyframe instanceof ColorKeyframe) {
                            float[] color = ((ColorKeyframe) layerKeyframe).color;
                            // The mask needs a three-component color; its fourth component is
                            // fixed at 0 and maskAlpha carries the keyframe value, otherwise
                            // maskAlpha keeps its reset value 0.
                            if (color != null && color.length == 3) {
                                GLES20.glUniform1f(maskAlphaLocation, keyframeValue);
                                GLES20.glUniform4fv(maskColorLocation, 1, new float[]{color[0], color[1], color[2], 0f}, 0);
                            }
                        }
                        break;
                    case 11:
                        GLES20.glUniform1f(radialBlurSizeLocation, keyframeValue);
                        break;
                }
            }
        }
        // baseScale compares the filter's ratioType with the layer's; if scaleFor gave 1 for the
        // filter and 0.5 for the layer, baseScale is 2 and only scaleY is doubled.
        float baseScale = MathUtils.scaleFor(ratioType) / MathUtils.scaleFor(frameDimension);
        // The upload is skipped when all three are 1 because resetUniforms has already written 1
        // to both scale uniforms.
        if (scaleX != 1.0 || scaleY != 1.0 || baseScale != 1.0) {
            GLES20.glUniform1f(scaleXLocation, scaleX);
            GLES20.glUniform1f(scaleYLocation, scaleY * baseScale);
        }
    }

}
