/*
 * Abstract GL filter that draws the first input texture as a quad whose matrix is rebuilt from
 * keyframes every frame. At link time two stacks are configured, an orthographic one
 * (projectionMatrix) and a perspective one (viewMatrix), each with a camera at z = 2. mirrored
 * decides which stack's MVP is uploaded and how type 8 keyframes act. draw binds the texture and
 * vertices, applies transforms between push and pop, uploads the matrix, and lets drawContent run
 * before the strip is drawn.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.List;

public abstract class MatrixTransformFilter extends GlFilter {
    public MatrixStack projectionMatrix = new MatrixStack();
    public MatrixStack viewMatrix = new MatrixStack();
    /**
     * The vertex buffer is built once, when the filter is constructed.
     */
    public FloatBuffer vertexBuffer = createFloatBuffer(createVertexCoords());
    public boolean mirrored = false;

    public MatrixTransformFilter(String fragmentShader, boolean mirrored) {
        super("simpleMatrix.vsh", fragmentShader);
        this.mirrored = mirrored;
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        this.mvpMatrixHandle = GLES20.glGetUniformLocation(program, "vMatrix");
        // The orthographic box spans ±1 with near 1 and far 3; with the camera at z = 2 the quad
        // at z = 0 lies midway between the planes.
        this.projectionMatrix.setOrtho(-1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 3.0f);
        this.projectionMatrix.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
        // A half-width of 0.5 at near plane 1 gives a half-width of 1 at distance 2, so the unit
        // quad just fills this view.
        this.viewMatrix.setFrustum(-0.5f, 0.5f, -0.5f, 0.5f, 1.0f, 9.0f);
        this.viewMatrix.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> list, float... values) {
        // No values or no textures means nothing is set up or drawn.
        if (values.length > 0 && list.size() > 0) {
            float[] color = this.clearColor;
            // Only sets the clear colour when one is present; this call itself clears nothing.
            if (color != null) {
                GLES20.glClearColor(color[0], color[1], color[2], color[3]);
            }
            float progress = values[0];
            // Enables GL_BLEND; the final disableTextures call also receives 3042.
            GLES20.glEnable(3042);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, list.get(0).config.textureId);
            GLES20.glUniform1i(this.textureHandle, 0);
            GLES20.glEnableVertexAttribArray(this.positionHandle);
            GLES20.glEnableVertexAttribArray(this.texCoordHandle);
            FloatBuffer floatBuffer = this.vertexBuffer;
            ((Buffer) floatBuffer).position(0);
            GLES20.glVertexAttribPointer(this.positionHandle, 2, 5126, false, 8, floatBuffer);
            // Push and pop on both stacks stop each frame's transforms from stacking onto the next
            // frame's, whichever stack a keyframe type changes.
            if (this.mirrored) {
                this.projectionMatrix.push();
                this.viewMatrix.push();
                applyTransforms(this.keyframes, progress);
                // The mirrored path uploads projectionMatrix and the other path uploads
                // viewMatrix; transforms made on the stack that is not uploaded have no effect on
                // this frame.
                GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.projectionMatrix.getMvpMatrix(), 0);
                this.viewMatrix.pop();
                this.projectionMatrix.pop();
            } else {
                this.projectionMatrix.push();
                this.viewMatrix.push();
                applyTransforms(this.keyframes, progress);
                GLES20.glUniformMatrix4fv(this.mvpMatrixHandle, 1, false, this.viewMatrix.getMvpMatrix(), 0);
                this.viewMatrix.pop();
                this.projectionMatrix.pop();
            }
            // drawContent runs after the matrix upload and before glDrawArrays, so subclasses can
            // set further uniforms for the same draw.
            drawContent(list, values);
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(this.positionHandle);
            StringUtil.disableTextures(this.texCoordHandle, 3553, 0, 3042);
        }
    }

    /**
     * Applies each keyframe's value at progress in list order, and order matters because matrix
     * operations do not commute. Types 1, 2 and 5 change projectionMatrix, types 3 and 4 change
     * viewMatrix, and type 8 depends on mirrored. Any other type is ignored.
     */
    public final void applyTransforms(List<SegmentKeyframe> list, float progress) {
        for (SegmentKeyframe keyframe : list) {
            int type = keyframe.type;
            float value = keyframe.valueAt(progress);
            if (type == 1) {
                MatrixStack matrixStack = this.projectionMatrix;
                if (matrixStack != null) {
                    matrixStack.translate(value, 0.0f, 0.0f);
                }
            } else if (type == 2) {
                MatrixStack matrixStack2 = this.projectionMatrix;
                if (matrixStack2 != null) {
                    // The y value is negated, so a positive value moves the quad down.
                    matrixStack2.translate(0.0f, -value, 0.0f);
                }
            } else if (type != 3) {
                if (type == 4) {
                    MatrixStack matrixStack3 = this.viewMatrix;
                    if (matrixStack3 != null) {
                        // Type 4 rotates by value degrees about the negative y axis, while type 3
                        // below rotates about the negative x axis.
                        matrixStack3.rotate(value, 0.0f, -1.0f, 0.0f);
                    }
                } else if (type == 5) {
                    MatrixStack matrixStack4 = this.projectionMatrix;
                    if (matrixStack4 != null) {
                        matrixStack4.rotate(value, 0.0f, 0.0f, 1.0f);
                    }
                } else if (type == 8) {
                    if (this.mirrored) {
                        MatrixStack matrixStack5 = this.projectionMatrix;
                        if (matrixStack5 != null) {
                            // z is scaled by 0, which flattens depth while x and y scale
                            // uniformly.
                            matrixStack5.scale(value, value, 0.0f);
                        }
                    } else {
                        // Here value is the camera distance: 4 instead of the default 2 roughly
                        // halves the quad's apparent size under the frustum.
                        this.viewMatrix.setLookAt(0.0f, 0.0f, value, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
                    }
                }
            } else {
                MatrixStack matrixStack6 = this.viewMatrix;
                if (matrixStack6 != null) {
                    matrixStack6.rotate(value, -1.0f, 0.0f, 0.0f);
                }
            }
        }
    }

    public abstract void drawContent(List<AspectFitCalculator> list, float[] values);
}
