/*
 * Draws one or two textures as a single quad through the latticemove shader, passing a cell count,
 * a mirror flag, a horizontal flag and an eased progress as uniforms. With two textures, the first
 * is drawn at progress 0 and the second is drawn over it at the eased progress, with blending
 * enabled. With one texture, only that texture is drawn at the eased progress. onProgramLinked
 * resolves the uniform locations and sets the fixed camera that drawTexture uploads.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * 格子移动
 */
public class LatticeMoveRenderer extends GlFilter {
    /**
     * Static, so the buffer built by the most recently constructed instance is the one every
     * instance draws from.
     */
    public static FloatBuffer positionBuffer;

    public final float[] positions;

    public static FloatBuffer texCoordBuffer;

    public final float[] texCoords;

    public int isMirrorLocation;

    public int isHorizontalLocation;

    public int sepCountLocation;

    public int tranValueLocation;

    public MatrixStack matrix = new MatrixStack();

    public Easing speedCurve;

    public int sepCount;

    public boolean isMirror;

    public boolean isHorizontal;

    /**
     * Builds the shared buffers immediately, so they exist before any draw.
     */
    public LatticeMoveRenderer(int sepCount, boolean isMirror, boolean isHorizontal,
                               Easing icurve) {
        super("simpleMatrix2.vsh", "latticemove.fsh");
        positions = createVertexCoords();
        texCoords = createTextureCoords();
        positionBuffer = createFloatBuffer(positions);
        texCoordBuffer = createFloatBuffer(texCoords);
        speedCurve = icurve;
        this.sepCount = sepCount;
        this.isMirror = isMirror;
        this.isHorizontal = isHorizontal;
    }

    @Override
    public void onProgramLinked(int mProgram) {
        super.onProgramLinked(mProgram);
        sepCountLocation = GLES20.glGetUniformLocation(mProgram, "sepCount");
        isMirrorLocation = GLES20.glGetUniformLocation(mProgram, "isMirror");
        // Each name must match the shader's uniform name exactly; a name with no match yields -1,
        // and uploads to -1 are ignored.
        isHorizontalLocation = GLES20.glGetUniformLocation(mProgram, "isHorization");
        tranValueLocation = GLES20.glGetUniformLocation(mProgram, "tranValue");

        // The eye sits 2 units from the origin with near plane 1 and far plane 9, so z 0 lies
        // within the depth range.
        matrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1, 9f);
        matrix.setLookAt(0, 0, 2f,
                0, 0, 0,
                0, 1, 0);
    }

    @Override
    public void draw(List<AspectFitCalculator> textureIds, float... param) {
        // This returns when there is no texture or no parameter, and param[0] is read before
        // the speedCurve check.
        if (textureIds.size() < 1 || param.length < 1) return;
        float p = param[0];
        // With no curve nothing is drawn, since every pass needs the eased progress.
        if (speedCurve == null) return;
        GLES20.glEnable(GLES20.GL_BLEND);
        boolean isCombine = textureIds.size() > 1;
        float r = speedCurve.interpolate(p);
        if (isCombine) {
            drawTexture(textureIds.get(0).config.textureId, 0f);
            // Drawn second with blending on, so it lands over the first texture.
            drawTexture(textureIds.get(1).config.textureId, r);
        } else {
            drawTexture(textureIds.get(0).config.textureId, r);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    public final void drawTexture(int texture, float progress) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(textureHandle, 0);

        // Positions are reset before each pass because glVertexAttribPointer reads from the
        // buffer's current position.
        positionBuffer.position(0);
        texCoordBuffer.position(0);
        // Nothing is applied between push and pop, so the uploaded MVP is the camera set in
        // onProgramLinked.
        matrix.push();
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrix.getMvpMatrix(), 0);
        matrix.pop();

        GLES20.glUniform1f(tranValueLocation, progress);
        GLES20.glUniform1i(sepCountLocation, sepCount);
        GLES20.glUniform1i(isMirrorLocation,isMirror?1:0);
        GLES20.glUniform1i(isHorizontalLocation, isHorizontal ? 1 : 0);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        // A stride of 8 bytes means two floats per vertex; the four vertices form one quad as a
        // triangle strip.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, positionBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // Attributes and the texture binding are released after each pass so later draws do not
        // inherit them.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
