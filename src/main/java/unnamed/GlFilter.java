package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * A GL program that draws a segment's photos for one frame. prepare() builds and links it (then
 * onProgramLinked looks up the handles), setBounds() gives it the area it draws into, and apply()
 * draws the items at the given progress through the subclass's draw(). The segment playing hands
 * on its keyframes, fill flags, mirror flags, top item and rect before each draw. ratioType is the canvas ratio (1 9:16, 2 3:4,
 * 3 1:1).
 */
public class GlFilter {
    public final String vertexShader;
    public final String fragmentShader;
    public int programHandle;
    public int positionHandle;
    public int texCoordHandle;
    public int textureHandle;
    public int mvpMatrixHandle;
    public int width;
    public int height;
    public int ratioType = 3;
    public float[] clearColor;
    public MatrixStack matrixStack = new MatrixStack();
    public List<SegmentKeyframe> keyframes;
    public boolean hasNonInvertedFill;
    public boolean hasInvertedFill;
    public boolean mirror;
    public boolean mirrorHorizontalOnly;
    public int topItemIndex = -1;
    public float roundRectRadius;
    public float[] matrixValues;
    public final Easing[] interpolators;
    public boolean initialized;
    public final FloatBuffer quadVertices = createFloatBuffer(createVertexCoords());
    public final FloatBuffer quadTexCoords = createFloatBuffer(createTextureCoords());

    /**
     * Each shader is a source or the name of a .vsh / .fsh asset; the interpolators shape the
     * progress of the filter's stages (computeProgress).
     */
    public GlFilter(String vertexShader, String fragmentShader, Easing... interpolators) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
        this.interpolators = interpolators;
    }

    /** Builds and links the program, then looks up its handles. */
    public void prepare() {
        programHandle = ShaderUtils.createProgram(ShaderUtils.resolve(vertexShader), ShaderUtils.resolve(fragmentShader));
        onProgramLinked(programHandle);
        initialized = true;
    }

    public void onProgramLinked(int program) {
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "vCoordinate");
        textureHandle = GLES20.glGetUniformLocation(program, "vTexture");
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "vMatrix");
    }

    public void setBounds(int left, int top, int right, int bottom) {
        width = right - left;
        height = bottom - top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** One texel across, in texture units. */
    public float getStepWidth() {
        return width > 0 ? 1.0f / width : 0.0f;
    }

    /** One texel down, in texture units. */
    public float getStepHeight() {
        return height > 0 ? 1.0f / height : 0.0f;
    }

    /** Draws items at progress params[0] with this program in use. */
    public void apply(List<AspectFitCalculator> items, float... params) {
        if (programHandle == 0 || !GLES20.glIsProgram(programHandle)) {
            prepare();
        }
        GLES20.glUseProgram(programHandle);
        draw(items, params);
    }

    /** Draws the first item over the whole area, after applyUniforms has set the stage's uniforms. */
    public void draw(List<AspectFitCalculator> items, float... params) {
        if (items.isEmpty() || items.get(0) == null || items.get(0).config == null) {
            return;
        }
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, items.get(0).config.textureId);
        GLES20.glUniform1i(textureHandle, 0);
        applyUniforms(params);
        quadVertices.position(0);
        quadTexCoords.position(0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, quadVertices);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, quadTexCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /** Sets the program's own uniforms for params before draw() draws the quad. */
    public void applyUniforms(float... params) {
    }

    /** progress through the index-th interpolator; unchanged when there is none. */
    public float computeProgress(float progress, int index) {
        return index < interpolators.length && interpolators[index] != null ? interpolators[index].interpolate(progress) : progress;
    }

    public FloatBuffer createFloatBuffer(float[] coords) {
        return GlUtil.createFloatBuffer(coords);
    }

    /** The full-screen quad as a triangle strip, two floats a vertex. */
    public float[] createVertexCoords() {
        return new float[]{-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    }

    /** The whole texture for createVertexCoords(). */
    public float[] createTextureCoords() {
        return createTexCoords(1.0f, 1.0f);
    }

    /** The middle width x height share of the texture, for createVertexCoords(). */
    public float[] createTexCoords(float width, float height) {
        float left = (1.0f - width) / 2, bottom = (1.0f - height) / 2;
        return new float[]{left, 1.0f - bottom, left + width, 1.0f - bottom, left, bottom, left + width, bottom};
    }

    /** positions with every y stretched by aspect. */
    public FloatBuffer scaledBuffer(FloatBuffer positions, float aspect) {
        float[] coords = new float[positions.capacity()];
        positions.position(0);
        positions.get(coords);
        positions.position(0);
        for (int i = 1; i < coords.length; i += 2) {
            coords[i] *= aspect;
        }
        return createFloatBuffer(coords);
    }

    /** Where value lies in [start, end], from 0 to 1, clamped. */
    public float fractionInRange(float value, float start, float end) {
        return end <= start ? 1.0f : Math.max(0.0f, Math.min(1.0f, (value - start) / (end - start)));
    }

    /** Projection, view and their product, for subclasses that build the matrix by hand instead of through matrixStack. */
    public float[] projectionMatrix = new float[16];
    public float[] viewMatrix = new float[16];
    public float[] mvpMatrix = new float[16];

    /** The whole texture for createVertexCoords()' quad as three floats a vertex (u, v, 0). */
    public float[] createTexCoords3D() {
        return new float[]{0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f};
    }
}
