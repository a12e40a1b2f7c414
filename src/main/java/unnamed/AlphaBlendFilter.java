/*
 * Draws each input texture as a textured quad, stacked vertically, with vertical offset and
 * opacity taken from keyframe layers at the given progress. The constructor builds the quad
 * buffers. onProgramLinked looks up the alpha uniform and sets up the camera, so it must run
 * before draw. draw then issues one blended quad per texture.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public class AlphaBlendFilter extends GlFilter {
    /**
     * Static, so every instance shares these buffers, and each new instance's constructor replaces
     * them.
     */
    public static FloatBuffer positionBuffer;
    public static FloatBuffer texCoordBuffer;

    public final float[] vertexCoords = createVertexCoords();
    public final float[] texCoords = createTextureCoords();

    public int alphaLoc;

    public MatrixStack transform;

    public AlphaBlendFilter() {
        super("simpleMatrix2.vsh", "alpha.fsh");
        transform = new MatrixStack();
        positionBuffer = createFloatBuffer(vertexCoords);
        texCoordBuffer = createFloatBuffer(texCoords);
    }

    @Override
    public void onProgramLinked(int programHandle) {
        super.onProgramLinked(programHandle);
        alphaLoc = GLES20.glGetUniformLocation(programHandle, "alpha");
        // frustrum
        transform.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1, 9);
        // The eye sits at z=2 looking at the origin; with the near plane at distance 1 spanning
        // ±0.25, the z=0 plane shows ±0.5 in x and y.
        transform.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0, 1, 0.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> texIds, float... offset) {
        // Nothing is drawn without at least one texture and a progress value in offset[0].
        if (texIds.size() <= 0 || offset.length < 1) return;
        float progress = offset[0];

        if (keyframes == null || keyframes.size() <= 0) return;

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glEnable(GLES20.GL_BLEND);
        for (int i = 0; i < texIds.size(); i++) {
            int texture = texIds.get(i).config.textureId;
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glUniform1i(textureHandle, 0);

            // Load the vertex position
            ((Buffer) positionBuffer).position(0);

            // Load the texture coordinate
            ((Buffer) texCoordBuffer).position(0);

            GLES20.glUniform1f(alphaLoc, 1.0f);

            // Default opacity when no type 12 layer is present; a type 12 layer below overrides
            // it.
            GLES20.glUniform1f(alphaLoc, 0.6f);
            // Push so this texture's translation is undone by the pop after upload, leaving only
            // the camera matrix for the next texture.
            transform.push();

            for (SegmentKeyframe layer : keyframes) {
                int type = layer.type;
                float value = layer.valueAt(progress);
                switch (type){
                    case 2: // translate Y
                        // Texture i is shifted up by i units plus the keyframe value; for example,
                        // i=1 with value -0.5 translates by 0.5.
                        transform.translate(0, i * 1.0f + value, 0);
                        break;
                    case 12: // alpha
                        GLES20.glUniform1f(alphaLoc, value);
                        break;
                    default:
                        break;
                }
            }

            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, transform.getMvpMatrix(), 0);
            transform.pop();

            // Draw the texture.
            // Set the position.
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            // Two floats per vertex give an 8-byte stride, and four vertices drawn as a triangle
            // strip form one quad.
            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, positionBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
    }
}
