/*
 * Draws a tilted photo-wall transition from two input values: progress and a step type. In type 0,
 * one quad of the first texture is drawn while its x and y tilt shrink to zero. In type 1, that
 * quad keeps the full tilt and is scaled, then a second quad drawn over it untilts, spins about z
 * and swaps to the second texture halfway through. onProgramLinked looks up the vMatrix and step
 * uniforms and resets the camera.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

public class PhotoWallFilter2 extends GlFilter {

    public MatrixStack camera = new MatrixStack();
    public int vMatrixLocation;
    public int stepLocation;

    public int angleX = -15;
    public int angleY = 20 * -1;
    public int angleZ = 180 * -1;

    public float startScale = 1f;
    public float endScale = 0.9f;
    public float startDepthScale = 1f;
    public float endDepthScale = 1.75f;

    public PhotoWallFilter2(Easing... interpolator2Array) {
        super("simpleMatrix.vsh", "photowallrotate.fsh", interpolator2Array);
    }

    @Override
    public void onProgramLinked(int i) {
        super.onProgramLinked(i);
        vMatrixLocation = GLES20.glGetUniformLocation(i, "vMatrix");
        stepLocation = GLES20.glGetUniformLocation(i, "step");

        camera = new MatrixStack();
        camera.setFrustum(-0.45f, 0.45f, -0.45f, 0.45f, 1.65f, 3f);
        camera.setLookAt(0.0f, 0.0f, 2.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> list, float... currentValue) {
        // Anything but exactly two values is ignored; the second value, truncated to int, picks
        // the step: 0, 1, or any other value, which draws one untransformed quad.
        if (currentValue.length != 2) return;
        int type = 0;
        float rotateX = 0f, rotateY = 0f, rotateZ = 0f, scale = 1f;
        float rotateX2 = 0f, rotateY2 = 0f, rotateZ2 = 0f, scaleDepth2 = 1f;
        type = (int) currentValue[1];
        if (type == 0) {
            float progressValue = computeProgress(currentValue[0], 0);
            // The tilt fades linearly: at progress 0.25 the x tilt is -15 * 0.75 = -11.25.
            rotateX = angleX * (1f - progressValue);
            rotateY = angleY * (1f - progressValue);
        } else if (type == 1) {
            float progressValue = computeProgress(currentValue[0], 1);

            rotateX = angleX;
            rotateY = angleY;
            scale = StringUtil.lerp(endScale, startScale, progressValue, startScale);
            rotateZ = angleZ * progressValue;
            rotateZ2 = -angleZ * (1f - progressValue);
            scaleDepth2 = StringUtil.lerp(endDepthScale, startDepthScale, progressValue, startDepthScale);

            rotateX2 = angleX * (1f - progressValue);
            rotateY2 = angleY * (1f - progressValue);

        }
        // Buffers are rebuilt on each call from the first entry's source and target rectangles;
        // positions use three components.
        FloatBuffer vb1 = GlUtil.createVertexBuffer(QuadBuffers.VERTICES, null);
        FloatBuffer vb2 = GlUtil.createTexCoordBuffer(list.get(0).sourceRect, list.get(0).targetRect);

        GLES20.glEnable(3042);

        vb1.position(0);
        vb2.position(0);

        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle, 3, 5126, false, 0, vb1);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, 5126, false, 0, vb2);

        camera.push();
        camera.rotate(rotateX, 1f, 0f, 0f);
        camera.rotate(rotateY, 0f, 1f, 0f);
        camera.scale(scale, scale, scale);
        GLES20.glUniformMatrix4fv(vMatrixLocation, 1, false, camera.getMvpMatrix(), 0);
        // The step uniform is 1 for type 1's first quad, 0 otherwise, and 2 for the second quad
        // below.
        GLES20.glUniform1i(stepLocation, type == 1 ? 1 : 0);
        camera.pop();

        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, list.get(0).config.textureId);

        GLES20.glDrawArrays(5, 0, 4);

        GLES20.glDisableVertexAttribArray(positionHandle);
        StringUtil.disableTextures(texCoordHandle, 3553, 0, 3042);

        if (type == 1) {
            GLES20.glEnable(3042);

            vb1.position(0);
            vb2.position(0);

            GLES20.glEnableVertexAttribArray(positionHandle);
            GLES20.glVertexAttribPointer(positionHandle, 3, 5126, false, 0, vb1);
            GLES20.glEnableVertexAttribArray(texCoordHandle);
            GLES20.glVertexAttribPointer(texCoordHandle, 2, 5126, false, 0, vb2);

            camera.push();
            camera.rotate(rotateX2, 1f, 0f, 0f);
            camera.rotate(rotateY2, 0f, 1f, 0f);
            // rotateZ is -180 * progress, so below progress 0.5 the quad turns by that angle on
            // the first texture; from 0.5 on, it uses rotateZ2 = 180 * (1 - progress) instead,
            // e.g. progress 0.75 gives rotateZ -135, so rotateZ2 = 45 is used with list.get(1).
            if (rotateZ > -90f) {
                camera.rotate(rotateZ, 0f, 0f, 1f);
            } else {
                camera.rotate(rotateZ2, 0f, 0f, 1f);
            }

            camera.scale(scaleDepth2, scaleDepth2, scaleDepth2);

            GLES20.glUniformMatrix4fv(vMatrixLocation, 1, false, camera.getMvpMatrix(), 0);
            GLES20.glUniform1i(stepLocation, 2);
            camera.pop();

            GLES20.glActiveTexture(33984);

            if (rotateZ > -90f) {
                GLES20.glBindTexture(3553, list.get(0).config.textureId);
            } else {
                // Past the halfway point, the list must hold a second texture.
                GLES20.glBindTexture(3553, list.get(1).config.textureId);
            }

            GLES20.glDrawArrays(5, 0, 4);

            GLES20.glDisableVertexAttribArray(positionHandle);
            StringUtil.disableTextures(texCoordHandle, 3553, 0, 3042);
        }
    }
}
