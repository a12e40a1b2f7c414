/*
 * Renders one or two input textures as transformed quads whose position, rotation, scale, blur,
 * border, offset copies and mask come from keyframe layers evaluated at a progress value. draw
 * chooses the textures and the number of passes, and drawPass renders one quad. drawPass resets
 * the shader uniforms, builds the model-view-projection matrix from transform layers, sets effect
 * uniforms from the other layers, then draws. Layers are split by their inverted flag, so the top
 * item and the other item each see only their own layers. onProgramLinked must run first to
 * resolve the uniform locations and set up the camera.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class MatrixEffectFilter extends GlFilter {
    public static FloatBuffer positionBuffer;
    public static FloatBuffer texCoordBuffer;

    public final float[] vertexCoords = createVertexCoords();
    public final float[] texCoords = createTextureCoords();

    public int stepWidthLoc;
    public int stepHeightLoc;

    public int useRadialBlurLoc;
    public int radialBlurLoc;

    public int useSpiriFreedLoc;
    public int maxSpiriFreedScaleLoc;
    public int spiriFreedLoc;

    public int showIndexLoc;
    public int borderWidthLoc;
    public int borderColorLoc;

    public int showMaskLoc;
    public int maskColorLoc;

    public int roundRectRadiusLoc;

    public MatrixStack transform;
    /**
     * Caches whether any layer has type 14; null means it has not been computed yet.
     */
    public Boolean cachedFlag;

    public MatrixEffectFilter() {
        super("simpleMatrix2.vsh", "simpleaction.fsh");
        cachedFlag = null;
        transform = new MatrixStack();
        positionBuffer = createFloatBuffer(vertexCoords);
        texCoordBuffer = createFloatBuffer(texCoords);
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        stepWidthLoc = GLES20.glGetUniformLocation(programHandle, "textureStepWidth");
        stepHeightLoc = GLES20.glGetUniformLocation(programHandle, "textureStepHeight");
        useRadialBlurLoc = GLES20.glGetUniformLocation(programHandle, "useRadialBlur");
        radialBlurLoc = GLES20.glGetUniformLocation(programHandle, "radialBlur");

        useSpiriFreedLoc = GLES20.glGetUniformLocation(programHandle, "useSpiriFreed");
        spiriFreedLoc = GLES20.glGetUniformLocation(programHandle, "spiriFreed");
        maxSpiriFreedScaleLoc = GLES20.glGetUniformLocation(programHandle, "maxSpiriFreedScale");

        showIndexLoc = GLES20.glGetUniformLocation(programHandle, "showIndex");
        borderColorLoc = GLES20.glGetUniformLocation(programHandle, "borderColor");
        borderWidthLoc = GLES20.glGetUniformLocation(programHandle, "borderWidth");

        showMaskLoc = GLES20.glGetUniformLocation(programHandle, "showMask");
        maskColorLoc = GLES20.glGetUniformLocation(programHandle, "maskColor");

        roundRectRadiusLoc = GLES20.glGetUniformLocation(programHandle, "roundRectRadius");

        // frustrum
        transform.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1, 9);
        // The eye sits at z=2 looking at the origin; with the near plane at distance 1 spanning
        // ±0.25, the z=0 plane shows ±0.5 in x and y.
        transform.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0, 1, 0.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> texIds, float... offset) {
        // Requires at least one texture and a progress value in offset[0].
        if (texIds.size() < 1 || offset.length < 1) return;
        float progress = offset[0];
        if(keyframes == null) return;

        // Only a four-component clearColor is used; anything else gives opaque black.
        if (clearColor != null && clearColor.length == 4) {
            GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        } else {
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        }

        GLES20.glEnable(GLES20.GL_BLEND);
        // With no top item, only texIds[0] is drawn. It is drawn as four offset copies (passes 1
        // to 4) when a type 14 layer exists, or otherwise as a single pass 0.
        if (topItemIndex == -1) {
            if(hasSpiriFreed(keyframes)){
                for(int i=1;i<5;i++) {
                    AspectFitCalculator texture1 = texIds.get(0);
                    drawPass(progress, texture1.config.textureId, i,false, false);
                }
            }else {
                AspectFitCalculator texture1 = texIds.get(0);
                drawPass(progress, texture1.config.textureId, 0,false, false);
            }
        } else {
            // Indices above 1 are clamped to 1. Either way both texIds[0] and texIds[1] are read,
            // so this branch needs two textures.
            if(topItemIndex > 1) topItemIndex = 1;
            AspectFitCalculator texture2 = texIds.get(topItemIndex == 0 ? 1 : 0);
            AspectFitCalculator texture1 = texIds.get(topItemIndex);
            if(hasSpiriFreed(keyframes)) {
                // The top item is drawn first with the layers marked inverted, and the other item
                // follows with the remaining layers.
                drawPass(progress, texture1.config.textureId, 0,true,false);
                for(int i=1;i< 5;i++) {
                    drawPass(progress, texture2.config.textureId, i,false, false);
                }
            }else {
                drawPass(progress, texture1.config.textureId, 0,true,false);
                drawPass(progress, texture2.config.textureId, 0,false,false);
            }
        }


        // A mask pass is added only when some type 18 layer has a positive value at this progress.
        boolean showMask = false;
        if (keyframes != null && keyframes.size() > 0) {
            for (SegmentKeyframe layer : keyframes) {
                if (layer.type == 18) {
                    float alpha = layer.valueAt(progress);
                    if(alpha > 0){
                        showMask = true;
                        break;
                    }
                }
            }
        }

        if (showMask) {
            // Standard alpha blending for the mask quad, which is drawn with texIds[0] and the
            // non-inverted layers.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            AspectFitCalculator texture1 = texIds.get(0);
            drawPass(progress, texture1.config.textureId, 0,false, true);
        }

        GLES20.glDisable(GLES20.GL_BLEND);
    }

    // 是否有spiriFreed效果
    public final boolean hasSpiriFreed(List<SegmentKeyframe> layers){
        // The result is computed once, so later changes to the layer list are not seen until
        // cachedFlag is set back to null.
        if(cachedFlag != null) return cachedFlag;
        cachedFlag = false;
        if(layers != null && layers.size() > 0){
            for(SegmentKeyframe layer : layers){
                if(layer.type == 14){
                    cachedFlag = true;
                    break;
                }
            }
        }
        return cachedFlag;
    }


    /**
     * Pass 0 draws the plain quad, and passes 1 to 4 each pick a diagonal offset for one copy.
     * drawContent selects the layers whose inverted flag matches it, and drawRadialBlurScaleMask
     * enables the type 18 mask colour.
     */
    public final void drawPass(float progress, int textureId, int pass, boolean drawContent, boolean drawRadialBlurScaleMask) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureHandle, 0);

        // Load the vertex position
        ((Buffer) positionBuffer).position(0);

        // Load the texture coordinate
        ((Buffer) texCoordBuffer).position(0);

        // Set the radial blur
        GLES20.glUniform1i(useRadialBlurLoc, 0);
        // Every effect uniform is reset to off or zero so values from an earlier pass or texture
        // do not carry over; the second layer loop turns on only what this pass needs.
        GLES20.glUniform1f(radialBlurLoc, 0.0f);
        GLES20.glUniform1f(stepWidthLoc, 0.0f);
        GLES20.glUniform1f(stepHeightLoc, 0.0f);

        GLES20.glUniform1i(useSpiriFreedLoc, 0);
        GLES20.glUniform1f(spiriFreedLoc, 0.0f);
        GLES20.glUniform1f(maxSpiriFreedScaleLoc, 0.0f);

        GLES20.glUniform1f(borderWidthLoc, 0.0f);
        GLES20.glUniform4fv(borderColorLoc, 1, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, 0);

        GLES20.glUniform1i(showMaskLoc, 0);

        GLES20.glUniform1i(showIndexLoc, pass);

        // Push so all layer transforms are undone by the pop after upload, leaving only the camera
        // matrix for the next pass.
        transform.push();

        for (SegmentKeyframe layer : keyframes) {
            // Skip layers that belong to the other item; list order sets the order in which
            // transforms are composed.
            if(layer.inverted != drawContent) continue;
            int type = layer.type;
            float value = layer.valueAt(progress);
            switch(type){
                case 1: // translate X
                    transform.translate(value, 0, 0);
                    break;
                case 2: // translate Y
                    transform.translate(0, value, 0);
                    break;
                case 3: // rotate around X
                    transform.rotate(value, 1.0f, 0.0f, 0.0f);
                    break;
                case 5: // rotate around Z about the layer's center
                    PointF center = layer.anchor;
                    // An anchor at the centre needs no shift. Otherwise the code shifts by the
                    // anchor offset, rotates and shifts back; for example, anchor (0.75, 0.5)
                    // gives translate(0.25, 0), rotate, translate(-0.25, 0).
                    if(center.x == 0.5 && center.y == 0.5){
                        transform.rotate(value, 0.0f, 0.0f, 1.0f);
                    }else{
                        transform.translate(center.x - 0.5f, center.y - 0.5f, 0);
                        transform.rotate(value, 0.0f, 0.0f, 1.0f);
                        transform.translate(0.5f - center.x,  0.5f - center.y, 0);
                    }
                    break;
                case 4: // rotate around Y
                    transform.rotate(value, 0.0f, 1.0f, 0.0f);
                    break;
                case 8: // scale
                    transform.scale(value, value, 0.0f);
                    break;
                case 14: // spiriFreed: offset each copy diagonally
                    // Pass 0 is the unshifted original and gets no offset.
                    if(pass == 0) break;
                    float maxScale = 1.0f;
                    // The offset is divided by the value of the first type 8 layer, or by 1 when
                    // there is none; for example, value 0.2 with scale 2 gives 0.1.
                    if(keyframes != null && keyframes.size() > 0) {
                        for(SegmentKeyframe layer2 : keyframes){
                            if(layer2.type == 8){
                                cachedFlag = true;
                                maxScale = layer2.valueAt(progress);
                                break;
                            }
                        }
                    }
                    float scaleX = value / maxScale;
                    // Passes 1 to 4 place the copies at (-d, d), (d, d), (d, -d) and (-d, -d),
                    // where d is the divided offset.
                    switch(pass){
                        case 1:
                            transform.translate(-scaleX, scaleX, 0);
                            break;
                        case 2:
                            transform.translate(scaleX, scaleX, 0);
                            break;
                        case 3:
                            transform.translate(scaleX, -scaleX, 0);
                            break;
                        case 4:
                            transform.translate(-scaleX, -scaleX, 0);
                            break;
                    }
                    break;
                default:
                    break;
            }
        }

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, transform.getMvpMatrix(), 0);

        transform.pop();

        // A second walk over the same layers sets the effect uniforms that do not touch the
        // matrix.
        for (SegmentKeyframe layer : keyframes) {
            if(layer.inverted != drawContent) continue;
            int type = layer.type;
            float value = layer.valueAt(progress);
            switch(type){
                case 11:
                    // 径向模糊
                    GLES20.glUniform1i(useRadialBlurLoc, 1);
                    GLES20.glUniform1f(radialBlurLoc, value);
                    GLES20.glUniform1f(stepWidthLoc, getStepWidth());
                    GLES20.glUniform1f(stepHeightLoc, getStepHeight());
                    break;
                case 17: // border
                    // Border width and colour come from the layer's fixed amount and color, not
                    // from the animated value.
                    GLES20.glUniform1f(borderWidthLoc, layer.amount);
                    GLES20.glUniform4fv(borderColorLoc, 1, layer.color, 0);
                    break;
                case 15: // spiriFreed
                    GLES20.glUniform1i(useSpiriFreedLoc, 1);
                    GLES20.glUniform1f(spiriFreedLoc, value);
                    // The animated value and the layer's fixed valueB are passed as the effect
                    // amount and its maximum scale.
                    GLES20.glUniform1f(maxSpiriFreedScaleLoc, layer.valueB);
                    break;
                case 18:
                    // Mask
                    if(!drawRadialBlurScaleMask) break;
                    // Applied only in the mask pass and only with an RGB colour. The animated
                    // value becomes the mask alpha; for example, colour (1,0,0) at value 0.5 gives
                    // (1,0,0,0.5).
                    if (layer.color != null && layer.color.length == 3) {
                        GLES20.glUniform1i(showMaskLoc, 1);
                        float[] color = new float[4];
                        color[0] = layer.color[0];
                        color[1] = layer.color[1];
                        color[2] = layer.color[2];
                        color[3] = value;
                        GLES20.glUniform4fv(maskColorLoc, 1, color, 0);
                    }
                    break;
                default:
                    break;
            }
        }

        // The corner radius comes from the base filter and is set on every pass.
        GLES20.glUniform1f(roundRectRadiusLoc, roundRectRadius);

        // Draw the texture.
        // Set the position.
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        // Two floats per vertex give an 8-byte stride, and four vertices drawn as a triangle strip
        // form one quad.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, positionBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
