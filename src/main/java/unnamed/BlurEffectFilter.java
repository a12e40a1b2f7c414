/*
 * Draws a list of animated layers into the current GL target, each as a textured quad with
 * keyframed scale, translation, rotation and mirroring, plus an optional two-pass blur.
 * onProgramLinked looks up the shader uniforms, sets the camera and builds each layer's texture
 * coordinates from ratioType, so it must run before draw. draw takes exactly one progress value.
 * For each layer visible at that progress, it picks a texture from the list, resets every uniform,
 * applies the active keyframes and draws once with a horizontal blur offset. When the layer's
 * radius is positive, it then draws again with a vertical offset.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

public class BlurEffectFilter extends GlFilter {

    /**
     * Applied only when it holds exactly four values; any other value, including null, clears to
     * opaque black.
     */
    public float[] clearColor;
    public List<FilterLayer> layers;

    public final float[] quadVertices = createVertexCoords();
    /**
     * Static: each constructor replaces it, so all instances draw with the quad built last.
     */
    public static FloatBuffer vertexBuffer;

    public MatrixStack camera = new MatrixStack();

    public int texelWidthLocation;
    public int texelHeightLocation;
    public int scaleXLocation;
    public int scaleYLocation;
    public int transXLocation;
    public int transYLocation;
    public int rotateBlurIntensityLocation;
    public int inputWidthLocation;
    public int inputHeightLocation;
    public int rotateLocation;
    public int rotateAnchorLocation;
    public int mirrorLocation;
    public int maskAlphaLocation;

    public BlurEffectFilter(float[] clearColor, List<FilterLayer> layerList) {
        super("simpleMatrix2.vsh", ShaderUtils.combine("gaussrotate_blur_action.fsh", "method_rotateblur.fsh", "method_gaussblur.fsh", "method_scale.fsh", "method_rotate2d.fsh", "method_mask.fsh"));
        vertexBuffer = createFloatBuffer(quadVertices);
        this.layers = layerList;
        this.clearColor = clearColor;
    }

    @Override
    public void onProgramLinked(int i) {
        super.onProgramLinked(i);
        texelWidthLocation = GLES20.glGetUniformLocation(i, "texelWidthOffset");
        texelHeightLocation = GLES20.glGetUniformLocation(i, "texelHeightOffset");
        scaleXLocation = GLES20.glGetUniformLocation(i, "scaleValueX");
        scaleYLocation = GLES20.glGetUniformLocation(i, "scaleValueY");
        transXLocation = GLES20.glGetUniformLocation(i, "transXValue");
        transYLocation = GLES20.glGetUniformLocation(i, "transYValue");
        mirrorLocation = GLES20.glGetUniformLocation(i, "mirror");
        rotateLocation = GLES20.glGetUniformLocation(i, "rotate");
        rotateAnchorLocation = GLES20.glGetUniformLocation(i, "rotateAnchor");
        inputHeightLocation = GLES20.glGetUniformLocation(i, "inputHeight");
        inputWidthLocation = GLES20.glGetUniformLocation(i, "inputWidth");
        rotateBlurIntensityLocation = GLES20.glGetUniformLocation(i, "rotateBlurIntensity");
        maskAlphaLocation = GLES20.glGetUniformLocation(i, "maskAlpha");
        GLES20.glGetUniformLocation(i, "maskColor");

        // The camera is fixed at link time; draw only reads its MVP matrix between push and pop
        // and applies no transform of its own.
        camera.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1.0f, 9.0f);
        camera.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        if (layers == null || layers.size() <= 0) return;
        // Only layers in the list at link time get a texCoordBuffer here, and draw reads that
        // buffer for every visible layer.
        for (FilterLayer layer2 : layers) {
            PointF point = layer2.getTexturePoint(ratioType);
            layer2.texCoordBuffer = createFloatBuffer(createTexCoords(point.x, point.y));
        }
    }

    @Override
    public void draw(List<AspectFitCalculator> list, float... progress) {
        // Nothing is cleared or drawn without textures, with other than exactly one progress
        // value, or without layers.
        if (list.size() <= 0 || progress.length != 1 || layers == null || layers.size() <= 0) return;
        float progressValue = progress[0];
        if (clearColor != null && clearColor.length == 4)
            GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3]);
        else
            GLES20.glClearColor(0f, 0f, 0f, 1f);
        // 17408 clears the color and stencil buffers, and 3042 is blending, which stays on for
        // every layer until the loop ends.
        GLES20.glClear(17408);
        GLES20.glEnable(3042);
        for (FilterLayer item : layers) {

            if (item.isVisible(progressValue)) {
                int size = list.size();
                int i = item.id;
                // An id past the end of the texture list falls back to the first texture: with 2
                // textures, id 3 draws list.get(0).
                if (size <= i) i = 0;
                int textureId = list.get(i).config.textureId;

                float blurRadius = item.getRadius(progressValue);
                FloatBuffer buffer = item.texCoordBuffer;
                int mirror = item.mirror;
                List<LayerKeyframe> keyframeList = item.keyframes;

                //绘制主艺术原图

                //绑定原图图像数据到纹理
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, textureId);
                GLES20.glUniform1i(this.textureHandle, 0);

                // glVertexAttribPointer reads from each buffer's current position, so both buffers
                // are rewound before every draw.
                vertexBuffer.position(0);
                buffer.position(0);

                //启用MVPMatrix
                camera.push();
                GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, camera.getMvpMatrix(), 0);
                camera.pop();

                // Every uniform is reset for each layer so that the previous layer's keyframe
                // values do not leak into this one.
                GLES20.glUniform1f(scaleXLocation, 1f);
                GLES20.glUniform1f(scaleYLocation, 1f);
                GLES20.glUniform1f(texelWidthLocation, 0f);
                GLES20.glUniform1f(texelHeightLocation, 0f);
                GLES20.glUniform1f(transXLocation, 0f);
                GLES20.glUniform1f(transYLocation, 0f);
                GLES20.glUniform1f(rotateBlurIntensityLocation, 0f);
                GLES20.glUniform1f(inputWidthLocation, 0f);
                GLES20.glUniform1f(inputHeightLocation, 0f);
                GLES20.glUniform1f(rotateLocation, 0f);
                GLES20.glUniform1f(maskAlphaLocation, 0f);

                float inputWidth, inputHeight;
                // Without a filter size, the width falls back to the screen width and the height
                // to that same width; for example, a 1080 screen gives 1080 by 1080.
                if (getWidth() > 0) {
                    inputWidth = getWidth();
                } else {
                    inputWidth = AppContext.getScreenWidth();
                }
                if (getHeight() > 0) {
                    inputHeight = getHeight();
                } else {
                    inputHeight = inputWidth;
                }
                // The first pass blurs along x: radius 5 over width 1080 gives a texel offset of
                // about 0.0046.
                if (blurRadius > 0) {
                    GLES20.glUniform1f(this.texelWidthLocation, (float) (blurRadius / inputWidth));
                } else {
                    GLES20.glUniform1f(this.texelWidthLocation, 0f);
                }

                GLES20.glUniform1f(this.inputWidthLocation, inputWidth);
                GLES20.glUniform1f(this.inputHeightLocation, inputHeight);
                GLES20.glUniform1f(this.texelHeightLocation, 0f);

                int baseSize = item.ratioType;
                // Scale uniforms, including the aspect correction, are only touched when the layer
                // has keyframes.
                if (keyframeList != null && keyframeList.size() > 0) {
                    float scaleX = 1, scaleY = 1;
                    // Active keyframes apply in list order, so a later one of the same type
                    // overwrites an earlier one's value.
                    for (LayerKeyframe keyframe : keyframeList) {
                        if (keyframe.isActive(progressValue)) {
                            int actionType = keyframe.type;
                            float curValue = keyframe.getValue(progressValue);
                            switch (actionType) {
                                case 8:
                                    // uniform scale
                                    scaleX = scaleY = curValue;
                                    break;
                                case 5:
                                    // rotation around an anchor
                                    GLES20.glUniform1f(this.rotateLocation, curValue);
                                    if (keyframe instanceof AnchorKeyframe) {
                                        AnchorKeyframe anchorKeyframe = (AnchorKeyframe) keyframe;
                                        PointF anchor = anchorKeyframe.anchor;
                                        GLES20.glUniform2fv(this.rotateAnchorLocation, 1, new float[]{anchor.x, anchor.y}, 0);
                                    } else {
                                        GLES20.glUniform2fv(this.rotateAnchorLocation, 1, new float[]{0.5f, 0.5f}, 0);
                                    }
                                    break;
                                case 1:
                                    // horizontal translation
                                    GLES20.glUniform1f(this.transXLocation, curValue);
                                    break;
                                case 2:
                                    // vertical translation
                                    GLES20.glUniform1f(this.transYLocation, curValue);
                                    break;
                                case 10:
                                    // rotate blur intensity
                                    GLES20.glUniform1f(rotateBlurIntensityLocation, curValue);
                                    GLES20.glUniform1f(this.inputWidthLocation, inputWidth);
                                    GLES20.glUniform1f(this.inputHeightLocation, inputHeight);
                                    break;
                            }
                        }
                    }
                    // aspect corrects between the filter's ratioType and the layer's own; only the
                    // y scale is multiplied by it.
                    float aspect = MathUtils.inverseScale(ratioType) / MathUtils.inverseScale(baseSize);
                    // When nothing changed, the uniforms keep the reset value 1; for example,
                    // scale keyframe 1.2 with aspect 0.5 sends 1.2 for x and 0.6 for y.
                    boolean scale = scaleX != 1f || scaleY != 1f || aspect != 1;
                    if (scale) {
                        GLES20.glUniform1f(this.scaleXLocation, scaleX);
                        GLES20.glUniform1f(this.scaleYLocation, scaleY * aspect);
                    }
                }
                // Mirror is set for every layer, whether or not it has keyframes.
                GLES20.glUniform1i(this.mirrorLocation, mirror);

                GLES20.glEnableVertexAttribArray(this.positionHandle);
                GLES20.glEnableVertexAttribArray(this.texCoordHandle);

                // Two floats per vertex give a stride of 8 bytes; 5126 is GL_FLOAT, and the draw
                // below is a four-vertex triangle strip.
                GLES20.glVertexAttribPointer(this.positionHandle, 2, 5126, false, 8, vertexBuffer);
                GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 8, buffer);

                GLES20.glDrawArrays(5, 0, 4);

                GLES20.glDisableVertexAttribArray(this.positionHandle);
                GLES20.glDisableVertexAttribArray(this.texCoordHandle);

                GLES20.glBindTexture(3553, 0);

                //绘制主艺术模糊
                if (blurRadius > 0) {
                    //模糊操作 垂直方向模糊
                    {
                        // This is the second pass for the same layer. Only the texel offsets
                        // change: texelWidth is 0 and texelHeight is radius over height (5 over
                        // 1920 is about 0.0026). Scale, translation, rotation and mirror keep the
                        // values set in the first pass.
                        GLES20.glActiveTexture(33984);
                        GLES20.glBindTexture(3553, textureId);
                        GLES20.glUniform1i(this.textureHandle, 0);
                        camera.push();
                        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, camera.getMvpMatrix(), 0);
                        camera.pop();

                        vertexBuffer.position(0);
                        buffer.position(0);
                        GLES20.glUniform1f(this.inputWidthLocation, inputWidth);
                        GLES20.glUniform1f(this.inputHeightLocation, inputHeight);
                        GLES20.glUniform1f(this.texelWidthLocation, 0f);
                        GLES20.glUniform1f(this.texelHeightLocation, (float) (blurRadius / inputHeight));
                        GLES20.glEnableVertexAttribArray(this.positionHandle);
                        GLES20.glEnableVertexAttribArray(this.texCoordHandle);

                        GLES20.glVertexAttribPointer(this.positionHandle, 2, 5126, false, 8, vertexBuffer);
                        GLES20.glVertexAttribPointer(this.texCoordHandle, 2, 5126, false, 8, buffer);

                        GLES20.glDrawArrays(5, 0, 4);

                        GLES20.glDisableVertexAttribArray(this.positionHandle);
                        GLES20.glDisableVertexAttribArray(this.texCoordHandle);

                        GLES20.glBindTexture(3553, 0);
                    }
                }
            }

        }
        GLES20.glDisable(3042);
    }

}
