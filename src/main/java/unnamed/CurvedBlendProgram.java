/*
 * Renders an animated transition that draws the first input texture twice, as two quads, from one
 * progress value treated as a fraction of 967 ms. draw enables blending, sets the clear color,
 * then draws layer 1 before layer 0 so that layer 0 blends on top. Each layer passes progress
 * through mapProgress into a 0–533 ms or 533–967 ms window, eases it with a cubic curve, and feeds
 * the result to a two-point curve that gives the quad's x offset or scale. The projection and
 * camera set in onProgramLinked stay in matrixStack; each layer pushes, transforms, uploads the
 * MVP matrix, then pops.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

public class CurvedBlendProgram extends GlFilter {
    public final float[] vertexCoords = createVertexCoords();
    public final float[] texCoords = createTextureCoords();
    /**
     * alphaCurve reads these values when the object is built, so assigning them later does not
     * change the curve; its output is used as layer 1's scale, not as an alpha.
     */
    public float startAlpha = 0.85f, endAlpha = 0.30f;

    /**
     * Static, so every constructor replaces the buffers that all instances draw from.
     */
    public static FloatBuffer vertexBuffer;
    public static FloatBuffer texCoordBuffer;

    public int texelWidthLocation;
    public int texelHeightLocation;
    public final float[] clearColorRgba;
    public MatrixStack matrixStack = new MatrixStack();

    /**
     * Gives layer 0's x offset from the eased first-window progress; rightCurve does the same for
     * layer 1.
     */
    public BezierInterpolator2 leftCurve = new BezierInterpolator2(new PointF[]{new PointF(0.0f,MathUtils.normalizeDegrees(-311)),
            new PointF(1.0f,MathUtils.normalizeDegrees(360))});
    public BezierInterpolator2 rightCurve = new BezierInterpolator2(new PointF[]{new PointF(0.0f,MathUtils.normalizeDegrees(1032)),
            new PointF(1.0f,MathUtils.normalizeDegrees(360))});
    public CubicBezierInterpolator tintColor = new CubicBezierInterpolator(0.32f,0.94f,0.6f,1.0f);
    public CubicBezierInterpolator shadowColor = new CubicBezierInterpolator(0.4f,0.0f,0.68f,0.06f);
    public BezierInterpolator2 alphaCurve = new BezierInterpolator2(new PointF[]{new PointF(0.0f,startAlpha),
            new PointF(1.0f,endAlpha)});

    public CurvedBlendProgram(float[] clearColorRgba) {
        super("simpleMatrix2.vsh","simple.fsh");
        vertexBuffer =createFloatBuffer(vertexCoords);
        texCoordBuffer = createFloatBuffer(texCoords);
        this.clearColorRgba = clearColorRgba;
    }

    @Override
    public void onProgramLinked(int programId) {
        super.onProgramLinked(programId);
        texelWidthLocation = GLES20.glGetUniformLocation(programId,"texelWidthOffset");
        texelHeightLocation = GLES20.glGetUniformLocation(programId,"texelHeightOffset");
        // Set once after linking; drawLayer wraps its transforms in push/pop, so this projection
        // and view carry over to every frame.
        matrixStack.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1.0f, 9.0f);
        matrixStack.setLookAt(0f, 0f, 2f,  0, 0f, .0f,0f, 1.0f, 0.0f);

    }


    @Override
    public void draw(List<AspectFitCalculator> aspectFitCalculators, float... params) {
        // 动画时长 967ms
        if(aspectFitCalculators.size() > 0 && params.length == 1) {

            final float progress = params[0];
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glClearColor(clearColorRgba[0], clearColorRgba[1],
                    clearColorRgba[2], clearColorRgba[3]);
            int inputTexture = aspectFitCalculators.get(0).config.textureId;
            // Both layers sample the same texture; only their transforms differ.
            drawLayer(inputTexture,1,progress);
            drawLayer(inputTexture,0,progress);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    public final void drawLayer(final int textureId,final int layerIdx,float progressNow) {
        if (layerIdx == 0) {
            // 0.55118924 × 967 ≈ 533 ms, the end of layer 0's window, so layer 0 is hidden once
            // its motion is over.
            if (progressNow > 0.55118924f) {
                return;
            }
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        // 指定片段着色器需要用的纹理单元
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // 将此纹理单元绑定到片段着色器的 Uniform 变量上
        GLES20.glUniform1i(textureHandle, 0);
        // The MVP matrix is uploaded before pop, so the translate and scale reach the shader but
        // not the next layer.
        matrixStack.push();
        if (layerIdx == 0) {
            // Layer 0: 0–533 ms window eased by tintColor sets x through leftCurve; scale stays
            // fixed at 0.85.
            float progress = tintColor.interpolate(mapProgress(progressNow, false));
            float x = leftCurve.interpolate(progress);
            matrixStack.translate(x, MathUtils.normalizeDegrees(360), 0.0f);
            matrixStack.scale(0.85f, 0.85f, 1.0f);
        } else {
            // Layer 1 takes its scale from the 533–967 ms window through shadowColor and
            // alphaCurve (0.85 toward 0.30). Its x comes from the first window, so it moves early
            // and shrinks late.
            float progress = shadowColor.interpolate(mapProgress(progressNow, true));
            float x = rightCurve.interpolate(tintColor.interpolate(mapProgress(progressNow, false)));
            matrixStack.translate(x, MathUtils.normalizeDegrees(360), 0.0f);
            float scale = alphaCurve.interpolate(progress);
            matrixStack.scale(scale, scale, 1.0f);
        }
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();


        // Both texel offsets are zero on every draw.
        GLES20.glUniform1f(texelWidthLocation, 0.0f);
        GLES20.glUniform1f(texelHeightLocation, 0.0f);

        // 启用位置和纹理坐标属性
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        // 加载顶点数据
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        // 加载纹理坐标数据
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);

        // 绘制矩形
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // 禁用位置和纹理坐标属性以完成渲染
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        // restore default;
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }


    /**
     * Scales progress to milliseconds over 967 and passes fractionInRange the window: 533–967 when
     * z is true, 0–533 otherwise. Example: progress 0.5 gives 483.5 ms, inside the first window
     * and before the second.
     */
    public final float mapProgress(float f, boolean z) {
        if (z) {
            return fractionInRange(f * 967.0f, 533.0f, 967.0f);
        }
         return fractionInRange(f * 967.0f, 0.0f, 533.0f);
    }


}
