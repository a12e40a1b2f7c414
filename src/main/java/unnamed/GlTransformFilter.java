/*
 * Draws textured quads with a shader that applies per-keyframe translate, scale, rotation, blur
 * and mask effects. onProgramLinked caches uniform locations and sets the camera. Then draw clears
 * the target and renders up to three passes: an optional top item, a base item, and an optional
 * mask pass over the base. Each pass goes through drawPass, which resets the effect uniforms to
 * neutral values before applyLayerParams overwrites those the inherited keyframes drive at the
 * given time value.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

public class GlTransformFilter extends GlFilter {
    /**
     * Static and reassigned by every constructor, so all instances draw from the buffers of the
     * most recently constructed filter.
     */
    public static FloatBuffer vertexBuffer;
    public static FloatBuffer textureBuffer;

    /**
     * GL gives -1 for a uniform the linked program lacks, and glUniform calls on -1 are ignored.
     */
    public int texelWidthLoc;
    public int texelHeightLoc;
    public int scaleValueLoc;
    public int transXLoc;
    public int transYLoc;
    public int isMirrorLoc;
    public int scaleAnchorXLoc;
    public int scaleAnchorYLoc;
    public int rotateLoc;
    public int radialBlurSizeLoc;
    public int radialBlurStepWidthLoc;
    public int radialBlurStepHeightLoc;
    public int showMaskLoc;
    public int maskColorLoc;
    public int isMirrorHorizontalOnlyLoc;

    public final float vertexCoords[] = createVertexCoords();
    public final float textureCoords[] = createTextureCoords();

    public MatrixStack matrixStack = new MatrixStack();

    public GlTransformFilter() {
        super("simpleMatrix2.vsh", "scaletranxy_gaussradial_blur.fsh");

        vertexBuffer = createFloatBuffer(vertexCoords);
        textureBuffer = createFloatBuffer(textureCoords);
    }

    @Override
    public void onProgramLinked(int programHandle) {
        // Locations must be cached here before draw, since drawPass writes to them on every pass.
        super.onProgramLinked(programHandle);

        this.isMirrorLoc = GLES20.glGetUniformLocation(programHandle, "isMirror");
        this.isMirrorHorizontalOnlyLoc = GLES20.glGetUniformLocation(programHandle, "isMirrorHorizontalOnly");

        this.texelWidthLoc = GLES20.glGetUniformLocation(programHandle, "texelWidthOffset");
        this.texelHeightLoc = GLES20.glGetUniformLocation(programHandle, "texelHeightOffset");

        this.scaleValueLoc = GLES20.glGetUniformLocation(programHandle, "scaleValue");
        this.scaleAnchorXLoc = GLES20.glGetUniformLocation(programHandle, "scaleAnchorX");
        this.scaleAnchorYLoc = GLES20.glGetUniformLocation(programHandle, "scaleAnchorY");

        this.transXLoc = GLES20.glGetUniformLocation(programHandle, "transXValue");
        this.transYLoc = GLES20.glGetUniformLocation(programHandle, "transYValue");

        this.rotateLoc = GLES20.glGetUniformLocation(programHandle, "rotate");

        this.radialBlurSizeLoc = GLES20.glGetUniformLocation(programHandle, "radialBlurSize");

        this.radialBlurStepWidthLoc = GLES20.glGetUniformLocation(programHandle, "radialBlurTextureStepWidth");
        this.radialBlurStepHeightLoc = GLES20.glGetUniformLocation(programHandle, "radialBlurTextureStepHeight");

        this.showMaskLoc = GLES20.glGetUniformLocation(programHandle, "showMask");
        this.maskColorLoc = GLES20.glGetUniformLocation(programHandle, "maskColor");


        // Near plane 1 with half-extent 0.25 and the eye at z=2 looking at the origin: the z=0
        // plane is 2 units away, so the view there spans -0.5 to 0.5 in x and y.
        matrixStack.setFrustum(-1 / 4.0f, 1 / 4.0f, -1 / 4.0f, 1 / 4.0f, 1.0f, 9.0f);
        matrixStack.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> items, float... varParams) {
        // With no items, no time value or no keyframes nothing is drawn, not even the clear, so
        // the target keeps its earlier contents.
        if (items.size() <= 0 || varParams.length < 1) {
            return;
        }

        float layerAuxValue = varParams[0];


        if (this.keyframes == null || this.keyframes.size() <= 0) {
            return;
        }

        // glClear uses the clear color current at this point. The color is set just before it,
        // so this clear uses it.
        if (clearColor != null && clearColor.length == 4) {
            GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        } else {
            // Opaque black when clearColor is missing or not exactly four components.
            GLES20.glClearColor(0, 0, 0, 1);
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);

        GLES20.glEnable(GLES20.GL_BLEND);

        int textureId1 = -1;
        // A negative topItemIndex means no top item; otherwise it must be below items.size() or
        // get throws.
        if (topItemIndex >= 0) {
            AspectFitCalculator item = items.get(topItemIndex);
            textureId1 = item.config.textureId;
            drawPass(textureId1, layerAuxValue, true, false);
        }

        // first item that is not the top item, or the first item if there is none
        int baseMiddleIndex = 0;
        // Three items with topItemIndex 0 give base 1; with topItemIndex 2, base 0. One item that
        // is also the top item is drawn again as the base.
        for (int i = 0; i < items.size(); i++) {
            if (i == topItemIndex) {
                continue;
            }
            baseMiddleIndex = i;
            break;
        }
        AspectFitCalculator item = items.get(baseMiddleIndex);

        drawPass(item.config.textureId, layerAuxValue, false, false);

        boolean hasNegativeLayer = false;
        if (this.keyframes != null && this.keyframes.size() > 0) {
            for (SegmentKeyframe layer : this.keyframes) {
                // Any type-18 keyframe with a positive value at this time adds the mask pass.
                if (layer != null && layer.type == 18 && layer.valueAt(layerAuxValue) > 0.0f) {
                    hasNegativeLayer = true;
                    break;
                }
            }
        }

        if (hasNegativeLayer) {
            // The earlier passes blend with whatever blend function was already current; this one
            // sets source-alpha blending and leaves it set after draw returns.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            drawPass(item.config.textureId, layerAuxValue, false, true);
        }

        GLES20.glDisable(GLES20.GL_BLEND);
    }

    public final void drawPass(int textureId, float layerAuxValue, boolean isTopPipeline, boolean isBottomPipeline) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureHandle, 0);

        // glVertexAttribPointer reads from a buffer's current position, so both buffers are
        // rewound before each use.
        vertexBuffer.position(0);
        textureBuffer.position(0);

        matrixStack.push();
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();

        //write defaults
        GLES20.glUniform1f(scaleAnchorXLoc, 0.5f);
        GLES20.glUniform1f(scaleAnchorYLoc, 0.5f);
        // Scale 1 around the centre and no offset, blur, rotation or mask, so effects not driven
        // in this pass do not carry over from the previous one.
        GLES20.glUniform1f(scaleValueLoc, 1.0f);
        GLES20.glUniform1f(texelWidthLoc, 0.0f);
        GLES20.glUniform1f(texelHeightLoc, 0.0f);
        GLES20.glUniform1f(transXLoc, 0.0f);
        GLES20.glUniform1f(transYLoc, 0.0f);
        GLES20.glUniform1f(radialBlurSizeLoc, 0);
        GLES20.glUniform1f(radialBlurStepWidthLoc, 0);
        GLES20.glUniform1f(radialBlurStepHeightLoc, 0);
        GLES20.glUniform1f(rotateLoc, 0);
        GLES20.glUniform1i(showMaskLoc, 0);

        //write value at the layer-level
        applyLayerParams(keyframes, layerAuxValue, isTopPipeline, isBottomPipeline);

        GLES20.glUniform1i(isMirrorLoc, mirror ? 1 : 0);
        GLES20.glUniform1i(isMirrorHorizontalOnlyLoc, mirrorHorizontalOnly ? 1 : 0);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        // Stride 8 bytes is two floats per vertex; four vertices as a triangle strip make one
        // quad.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        // the draw is repeated only outside the mask pass, when the matching redraw flag is set
        if (isBottomPipeline || !((!isTopPipeline && hasNonInvertedFill) || (isTopPipeline && hasInvertedFill))) {
            return;
        }

        // The uniforms still hold the first draw's values, and applyLayerParams writes the same
        // ones again. The top pass repeats when hasInvertedFill is set, the base pass when
        // hasNonInvertedFill is set.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);

        GLES20.glUniform1i(textureHandle, 0);
        vertexBuffer.position(0);
        textureBuffer.position(0);
        matrixStack.push();
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();

        applyLayerParams(keyframes, layerAuxValue, isTopPipeline, isBottomPipeline);

        GLES20.glUniform1i(isMirrorLoc, mirror ? 1 : 0);
        GLES20.glUniform1i(isMirrorHorizontalOnlyLoc, mirrorHorizontalOnly ? 1 : 0);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Uses only keyframes whose inverted flag equals isTopPipeline, so the top pass takes inverted
     * keyframes and the base and mask passes the others. List order applies, so a later keyframe
     * of the same type overwrites an earlier one.
     */
    public final void applyLayerParams(List<SegmentKeyframe> layerlist, float layerAuxValue, boolean isTopPipeline, boolean isBottomPipeline) {
        for (SegmentKeyframe layer : layerlist) {
            if (isTopPipeline != layer.inverted) {
                continue;
            }
            int id = layer.type;
            float value = layer.valueAt(layerAuxValue);
            switch (id) {
                case 1: // translate x
                    GLES20.glUniform1f(transXLoc, value);
                    break;
                case 2: // translate y
                    GLES20.glUniform1f(transYLoc, value);
                    break;
                case 8: // scale around the anchor
                    PointF anchor = layer.anchor;
                    GLES20.glUniform1f(scaleAnchorXLoc, anchor.x);
                    GLES20.glUniform1f(scaleAnchorYLoc, anchor.y);
                    GLES20.glUniform1f(scaleValueLoc, value);
                    break;
                case 5: // rotation in degrees
                    // 90 degrees becomes 90 × π / 180 ≈ 1.5708 radians.
                    GLES20.glUniform1f(rotateLoc, (float)(value * Math.PI / 180));
                    break;
                case 11: // radial blur
                    GLES20.glUniform1f(radialBlurSizeLoc, value);
                    GLES20.glUniform1f(radialBlurStepWidthLoc, getStepWidth());
                    GLES20.glUniform1f(radialBlurStepHeightLoc, getStepHeight());
                    break;
                case 9: // horizontal blur
                    // The blur value becomes a texel offset: 4 at width 720 gives 4 / 720 ≈
                    // 0.0056. Without a width the screen width is used.
                    float texelSize = getWidth() > 0 ? getWidth() : AppContext.getScreenWidth();
                    GLES20.glUniform1f(texelWidthLoc, value / texelSize);
                    GLES20.glUniform1f(texelHeightLoc, 0.0f);
                    break;
                case 18: // mask color, only applied in the mask pass
                    // The keyframe value becomes the mask alpha: colour {1, 0, 0} at 0.5 gives {1,
                    // 0, 0, 0.5}.
                    if(isBottomPipeline && layer.color != null && layer.color.length == 3){
                        float[] colors = layer.color;
                        GLES20.glUniform1i(showMaskLoc, 1);
                        float[] mask_data = new float[]{colors[0],colors[1],colors[2],value};
                        GLES20.glUniform4fv(maskColorLoc, 1, mask_data, 0);
                    }
                default:
                    break;
            }
        }
    }
}
