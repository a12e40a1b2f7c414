/*
 * Draws a textured vertex model over a two-pass blurred render, with the effects taken from
 * keyframes. onProgramLinked builds shared vertex and texture-coordinate buffers and sets a
 * frustum with the camera at z=4. Each draw call reads the blur radius, camera distance and Y
 * rotation from the keyframe list at the given progress. It runs the two-pass render, then draws
 * the model with depth testing and blending. Both tests are switched off again at the end.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * 模糊渐变
 */
public class CubeTransitionFilter2 extends TwoPassFilter {
    public static FloatBuffer vertexBuffer3;
    public static FloatBuffer texCoordBuffer;

    public CubeTransitionFilter2() {
        super("simpleMatrix.vsh", "cubetranswithblur.fsh");
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        // The buffers are static, so every link of any instance rebuilds them and all instances
        // share the last ones built.
        vertexBuffer3 = createFloatBuffer(ProxyRouter.VERTICES);
        texCoordBuffer = createFloatBuffer(ProxyRouter.TEXTURE_COORDS);

        // 设置矩阵
        matrixStack.setFrustum(-1f, 1f, -1f, 1f, 2f, 100);
        // The frustum spans ±1 at a near plane of 2 and a far plane of 100, and the camera looks
        // from z=4 toward the origin with the Y axis up.
        matrixStack.setLookAt(0f, 0f, 4f, 0f, 0f, 0f, 0f, 1f, 0f);
    }

    @Override
    public void draw(List<AspectFitCalculator> inputFrame, float... args) {
        // Draw needs at least one input frame and exactly one argument, the progress. Anything
        // else draws nothing.
        if (inputFrame.size() <= 0 || args.length != 1) return;
        int frameRgbBuffer = inputFrame.get(0).config.textureId;
        float progress = args[0];

        // 检查是否需要应用场效果
        List<SegmentKeyframe> keyframe2List;
        // With no keyframes nothing is drawn at all, not even the blur pass.
        if ((keyframe2List = keyframes) == null || keyframe2List.size() <= 0) return;

        // 开启混合
        GLES20.glEnable(GLES20.GL_BLEND);

        // Only an enabled type-9 keyframe sets the blur. The first match wins, and when none is
        // found the radius stays 0.
        float blurRadius = 0f;
        for (SegmentKeyframe keyframe2 : keyframe2List) {
            if (keyframe2.type == 9 && keyframe2.enabled) {
                blurRadius = keyframe2.valueAt(progress);
                break;
            }
        }

        // 进行模型渲染
        renderTwoPass(2f, frameRgbBuffer, blurRadius);

        // A type-20 keyframe moves the camera along z, and the later setLookAt replaces the z=4
        // set at link time. For example, a value of 6 places the eye at (0,0,6). Without a type-20
        // keyframe the distance stays 4.
        float scale = 4f;
        for (SegmentKeyframe keyframe2 : keyframe2List) {
            if (keyframe2.type == 20) {
                scale = keyframe2.valueAt(progress);
                break;
            }
        }
        // resetModelViewMatrix
        matrixStack.setLookAt(0f, 0f, scale, 0f, 0f, 0f, 0f, 1f, 0f);

        // Depth testing is turned on only for the model, and the depth buffer is cleared so the
        // earlier pass cannot hide it.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        // 清屏
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);

        // 绑定数据
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Each vertex is read as 3 floats and each texture coordinate as 2, which is why the draw
        // count below is VERTICES.length / 3.
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 0, vertexBuffer3);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);

        // 绑定纹理
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameRgbBuffer);

        // Pass stepWidth and stepHeight to shader
        GLES20.glUniform1f(texelWidthOffsetLocation, 0);
        // Both texel offsets are zeroed for the model draw.
        GLES20.glUniform1f(texelHeightOffsetLocation, 0);

        // The first type-4 keyframe gives the rotation in degrees about Y, and it defaults to 0.
        float yrotate = 0f;
        for (SegmentKeyframe keyframe2 : keyframe2List) {
            if (keyframe2.type == 4) {
                yrotate = keyframe2.valueAt(progress);
                break;
            }
        }

        // Push and pop keep the rotation out of the stored model-view matrix, so the next frame
        // starts unrotated.
        matrixStack.push();
        matrixStack.rotate(yrotate, 0f, 1f, 0f);
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
        matrixStack.pop();

        // Draw
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, ProxyRouter.VERTICES.length / 3);

        // Both states are switched off so later rendering is not affected by this filter.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        GLES20.glDisable(GLES20.GL_BLEND);
    }
}
