/*
 * Draws the first item's texture twice per frame with a mask shader: once with tranValue -1 and
 * once with the eased progress, blending the second draw over the first. Start, end, mask color
 * and direction are fixed per instance and set as uniforms on both draws. Uniform locations are
 * looked up once after linking, and the camera matrix is fixed at that point too.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

public class MaskWipeProgram extends GlFilter {
    public MatrixStack matrix = new MatrixStack();
    public Easing interpolator;
    public final float startValue;
    public final float[] maskColor;
    public final float endValue;
    public boolean horizontal;

    public int horizontalLocation;
    public int tranValueLocation;
    public int maskColorLocation;
    public int startLocation;
    public int endLocation;

    public final float[] vertexCoords = createVertexCoords();
    public final float[] texCoords= createTextureCoords();
    /**
     * Both buffers are static, so each new instance's constructor replaces the buffers that every
     * instance draws from.
     */
    public static FloatBuffer vertexBuffer;
    public static FloatBuffer texCoordBuffer;

    public MaskWipeProgram(float startValue, float endValue, float[] maskColor, boolean horizontal, Easing interpolator) {
        super("simpleMatrix2.vsh", "maskmove.fsh");
        vertexBuffer = createFloatBuffer(vertexCoords);
        texCoordBuffer = createFloatBuffer(texCoords);

        this.interpolator = interpolator;
        this.startValue = startValue;
        this.maskColor = maskColor;
        this.endValue = endValue;
        this.horizontal = horizontal;
    }

    @Override
    public void onProgramLinked(int program){
        super.onProgramLinked(program);
        startLocation = GLES20.glGetUniformLocation(program,"start");
        endLocation = GLES20.glGetUniformLocation(program,"end");
        maskColorLocation = GLES20.glGetUniformLocation(program,"maskColor");
        // Uniform names must match the shader exactly, including "isHorization"; a missing name
        // gives location -1, and GL ignores uniform calls made at -1.
        horizontalLocation = GLES20.glGetUniformLocation(program,"isHorization");
        tranValueLocation = GLES20.glGetUniformLocation(program,"tranValue");

        matrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1.0f, 9.0f);

        matrix.setLookAt(0, 0, 2f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> items, float... params) {
        // Nothing is drawn without an item or a progress value.
        if (items.size() < 1 || params.length < 1)
            return;
        float ratio = params[0];
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        // params[0] passes through the easing before it reaches the shader, so progress may differ
        // from the raw ratio.
        float progress = interpolator.interpolate(ratio);
        // First pass draws the texture unmasked, second pass applies the mask at the current progress.
        drawTextureLayer(items.get(0).config.textureId, -1.0F);

        drawTextureLayer(items.get(0).config.textureId, progress);

        GLES20.glDisable(GLES20.GL_BLEND);
    }

    public final void drawTextureLayer(int textureId, float tranValue) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(this.textureHandle, 0);

        vertexBuffer.position(0);
        texCoordBuffer.position(0);

        // No model transform is applied between push and pop, so the MVP is just the frustum and
        // look-at set after linking.
        matrix.push();
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrix.getMvpMatrix(), 0);
        matrix.pop();

        GLES20.glUniform1f(tranValueLocation,tranValue);
        GLES20.glUniform1f(startLocation,startValue);
        // maskColor is uploaded as one vec4, so the array needs at least four floats.
        GLES20.glUniform4fv(maskColorLocation,1,maskColor,0);
        GLES20.glUniform1f(endLocation,endValue);
        GLES20.glUniform1i(horizontalLocation,horizontal?1:0);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);

        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, texCoordBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        // Unbinding here leaves texture unit 0 empty for whatever draws next.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
