/*
 * Draws several layers, each sampling one input texture through its own texture coordinates, each
 * with its own blur and keyframed 3D transforms. onProgramLinked builds the camera and each
 * layer's coordinate buffer. draw walks the layers in list order and skips invisible ones. For
 * each layer it draws a quad with a horizontal blur offset, then draws a second, vertical pass
 * when the layer's radius is positive. Between a push and a pop, applyEffects turns the layer's
 * active keyframes into a scale and pivoted rotations, and it corrects the y scale when the
 * layer's ratio type differs from the filter's.
 */
package unnamed;

import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

public class MultiSurfaceBlurFilter extends GlFilter{

    /**
     * This array feeds vertexBuffer, while each layer supplies its own texture coordinate buffer.
     */
    public final float[] texCoords = createVertexCoords();
    public List<FilterLayer> layers;
    public int texelWidthOffsetLocation;
    public int texelHeightOffsetLocation;
    /**
     * The field is static, so every instance shares it, and each constructor replaces it with a
     * buffer built from its own array.
     */
    public static FloatBuffer vertexBuffer;
    public MatrixStack viewMatrix = new MatrixStack();

    public MultiSurfaceBlurFilter(List<FilterLayer> layers) {
        super(
                "simpleMatrix2.vsh",
                "multisurwithblurbg.fsh"

        );
        vertexBuffer = createFloatBuffer(texCoords);
        this.layers = layers;
    }

    @Override
    public void onProgramLinked(int program) {
        // Per-layer texture coordinates are fixed here from the offset at init time. draw
        // dereferences layer.texCoordBuffer, so onProgramLinked must run before any draw, and a later
        // change to ratio or offset applies only after the next init.
        super.onProgramLinked(program);
        texelWidthOffsetLocation = GLES20.glGetUniformLocation(programHandle, "texelWidthOffset");
        texelHeightOffsetLocation = GLES20.glGetUniformLocation(programHandle, "texelHeightOffset");
        viewMatrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1, 9);
        viewMatrix.setLookAt(0, 0, 2, 0, 0, 0, 0, 1, 0);
        FloatBuffer texCoordBuffer;
        if (layers != null && layers.size() > 0) {
            for (FilterLayer layer : layers) {
                PointF offset = layer.getTexturePoint(ratioType);
                texCoordBuffer = createFloatBuffer(createTexCoords(offset.x, offset.y));
                layer.texCoordBuffer = texCoordBuffer;
            }
        }
    }

    @Override
    public void draw(List<AspectFitCalculator> calculators, float... frameTimes) {
        // draw needs at least three calculators, one frame time and two layers, and otherwise it
        // returns before touching GL state.
        if (calculators.size() < 3) return;
        if (frameTimes.length != 1) {
            return;
        }
        if (layers == null || layers.size() < 2) return;

        float frameTime = frameTimes[0];
        GLES20.glEnable(GLES20.GL_BLEND);

        for (int i = 0; i < layers.size(); i++) {
            FilterLayer layer = layers.get(i);
            if (!layer.isVisible(frameTime)) continue;

            int id = layer.id;
            // A layer id beyond the calculator list falls back to calculator 0, so id 4 with three
            // calculators draws texture 0.
            if (calculators.size() <= id) {
                id = 0;
            }
            int texId = calculators.get(id).config.textureId;
            FloatBuffer texCoordBuffer = layer.texCoordBuffer;

            float radius = layer.getRadius(frameTime);
            final List<LayerKeyframe> effects = layer.keyframes;

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
            GLES20.glUniform1i(textureHandle, 0);
            vertexBuffer.position(0);
            texCoordBuffer.position(0);
            // The height offset stays 0 for the whole first pass, so that pass blurs only
            // horizontally.
            GLES20.glUniform1f(texelWidthOffsetLocation, 0);
            GLES20.glUniform1f(texelHeightOffsetLocation, 0);
            viewMatrix.push();
            // The list index, not layer.id, chooses the hinge used in applyEffects, so reordering
            // the layers changes their pivots.
            applyEffects(effects, frameTime, i, layer.ratioType);
            GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, viewMatrix.getMvpMatrix(), 0);
            viewMatrix.pop();

            float viewWidth = getWidth() > 0 ? getWidth() : AppContext.getDisplaySize();
            // The offset is the radius over the view width, so radius 4 on 800 pixels gives 0.005.
            // A radius of zero or less draws the layer unblurred.
            if (radius > 0) {
                GLES20.glUniform1f(texelWidthOffsetLocation, radius / viewWidth);
            } else {
                GLES20.glUniform1f(texelWidthOffsetLocation, 0);
            }
            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

            GLES20.glDisableVertexAttribArray(positionHandle);
            GLES20.glDisableVertexAttribArray(texCoordHandle);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

            if (radius > 0) {
                //对垂直方向做模糊，需要复位矩阵

                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
                GLES20.glUniform1i(textureHandle, 0);
                vertexBuffer.position(0);
                texCoordBuffer.position(0);
                viewMatrix.push();
                // The first pass popped the matrix, so the same transforms are rebuilt here from
                // the keyframes.
                applyEffects(effects, frameTime, i, layer.ratioType);
                GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, viewMatrix.getMvpMatrix(), 0);
                viewMatrix.pop();

                // If the height is unknown, the divisor stays at the width value used by the
                // horizontal pass.
                viewWidth = getHeight() > 0 ? getHeight() : viewWidth;
                GLES20.glUniform1f(texelWidthOffsetLocation, 0);
                GLES20.glUniform1f(texelHeightOffsetLocation, radius / viewWidth);
                GLES20.glEnableVertexAttribArray(positionHandle);
                GLES20.glEnableVertexAttribArray(texCoordHandle);
                GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
                GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

                GLES20.glDisableVertexAttribArray(positionHandle);
                GLES20.glDisableVertexAttribArray(texCoordHandle);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }

        }

        // Blending is on for the whole loop, so layers later in the list draw over earlier ones.
        GLES20.glDisable(GLES20.GL_BLEND);
    }

    /**
     * The scale argument receives the layer's ratioType. A null or empty effects list leaves the
     * matrix unchanged, including the ratio correction.
     */
    public final void applyEffects(List<LayerKeyframe> effects, float frameTime, int index, int scale) {
        if (effects != null && effects.size() > 0) {

            float scaleX = 1f;
            float scaleY = 1f;
            for (LayerKeyframe e : effects) {
                // Inactive keyframes are skipped. Among active scale keyframes the last in the
                // list wins, while rotations build up in list order.
                if (!e.isActive(frameTime)) continue;
                int type = e.type;
                float value = e.getValue(frameTime);
                switch (type) {
                    case 8: // uniform scale
                        scaleX = scaleY = value;
                        break;
                    case 4: // rotation around the y axis
                        // Translating out, rotating and translating back hinges the rotation on an
                        // axis moved 0.2 along x. List index 3 moves it one way and index 1 the
                        // other, index 2 rotates about the centre, and other indices do not
                        // rotate.
                        if (index == 3) {
                            viewMatrix.translate(0.2f, 0, 0);
                            viewMatrix.rotate(value, 0f, 1f, 0f);
                            viewMatrix.translate(-0.2f, 0, 0);
                        } else if (index == 1) {
                            viewMatrix.translate(-0.2f, 0, 0);
                            viewMatrix.rotate(value, 0f, 1f, 0f);
                            viewMatrix.translate(0.2f, 0, 0);
                        } else if (index == 2) {
                            viewMatrix.rotate(value, 0f, 1f, 0);
                        }
                        break;
                    case 3: // rotation around the x axis
                        // The same hinge scheme is used along y for rotation about the x axis.
                        if (index == 3) {
                            viewMatrix.translate(0, 0.2f, 0);
                            viewMatrix.rotate(value, 1f, 0f, 0f);
                            viewMatrix.translate(0, -0.2f, 0);
                        } else if (index == 1) {
                            viewMatrix.translate(0, -0.2f, 0);
                            viewMatrix.rotate(value, 1f, 0f, 0f);
                            viewMatrix.translate(0, 0.2f, 0);
                        } else if (index == 2) {
                            viewMatrix.rotate(value, 1f, 0f, 0);
                        }
                        break;
                }
            }
            // Equal ratio types give 1. Otherwise y is stretched by the filter's inverse scale
            // divided by the layer's.
            float scaleDiv = MathUtils.inverseScale(ratioType) / MathUtils.inverseScale(scale);
            // The scale is applied after the rotations, and only when it is not the identity.
            if (scaleX != 1 || scaleY != 1 || scaleDiv != 1) {
                viewMatrix.scale(scaleX, scaleY * scaleDiv, 1);
            }
        }
    }
}
