/*
 * A GL program using the "simpleMatrix2.vsh" and "simple.fsh" shaders with a vMatrix uniform. Once
 * the program is linked, the camera is set up. Each frame applies the keyframed transforms for the
 * given time to the matrix, uploads it, and undoes them.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.List;

public class SimpleMatrixProgram extends SimpleTextureProgram {

    public int matrixLocation;
    public MatrixStack matrix = new MatrixStack();
    public List<SegmentKeyframe> transforms;

    public SimpleMatrixProgram(List<SegmentKeyframe> transforms) {
        super("simpleMatrix2.vsh", "simple.fsh");
        this.transforms = transforms;
    }

    @Override
    public void onProgramLinked(int programHandle) {
        matrixLocation = GLES20.glGetUniformLocation(programHandle, "vMatrix");
        // Sets the frustum to ±0.25 wide and tall with near 1 and far 9. The eye sits at z = 2
        // looking at the origin with +Y up.
        matrix.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1f, 9f);
        matrix.setLookAt(0f, 0f, 2f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void applyUniforms(float... uniforms) {
        // uniforms[0] is the time and must be present. Frame transforms sit between push and pop,
        // so they do not build up from one call to the next.
        float time = uniforms[0];
        matrix.push();

        if (transforms != null) {
            for (SegmentKeyframe f : transforms) {
                int type = f.type;
                float value = f.valueAt(time);
                // Type 1 moves along X and type 2 along Y. Type 8 scales X and Y by the same
                // value, with Z scaled by 0. Type 5 rotates around the Z axis. Other types are
                // skipped.
                switch (type) {
                    case 1:
                        matrix.translate(value, 0, 0);
                        break;
                    case 2:
                        matrix.translate(0, value, 0);
                        break;
                    case 8:
                        matrix.scale(value, value, 0);
                        break;
                    case 5:
                        matrix.rotate(value, 0, 0, 1);
                        break;
                }
            }
        }

        GLES20.glUniformMatrix4fv(matrixLocation, 1, false, matrix.getMvpMatrix(), 0);
        matrix.pop();
    }
}
