/*
 * Two-pass GL filter that runs a blur pass on the first render item's texture and then draws it
 * with a transform driven by the fraction in ints[0]. The constructor splits 0 to 1 into three
 * segments at 1/7 and 5/7, each with its own easing. In the first two segments, draw moves the
 * quad vertically, scales it and turns it about the z axis. In the third, it moves the camera to z
 * 3 and turns the quad about the x axis. onProgramLinked sets the frustum and the default camera
 * at z 2.
 */
package unnamed;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.util.List;

public class GaussianBlurFilter3 extends TwoPassFilter {
    public KeyframeSet ranges;

    public GaussianBlurFilter3(Easing upPI, Easing downPI, Easing scalePI) {
        super("simpleMatrix2.vsh", "gaussianblur.fsh");
        ranges = new KeyframeSet();
        ranges.addSegment(0, 0, 1F / 7, upPI);
        ranges.addSegment(1, 1F / 7, 5F / 7, downPI);
        ranges.addSegment(2, 5F / 7, 1, scalePI);
    }

    @Override
    public void onProgramLinked(int program) {
        super.onProgramLinked(program);
        matrixStack.setFrustum(-0.25F, 0.25F, -0.25F, 0.25F, 1, 9);
        matrixStack.setLookAt(0F, 0F, 2F, 0F, 0F, 0F, 0F, 1F, 0F);
    }

    @Override
    public void draw(List<AspectFitCalculator> renderItems, float... ints) {
        // Needs at least one render item and one fraction; otherwise nothing is drawn.
        if (renderItems.size() <= 0 || ints.length < 1) return;
        // Only the first render item's texture is used.
        final int texture2dId = renderItems.get(0).config.textureId;

        renderTwoPass(2, texture2dId, 6F);

        final float fraction = ints[0];
        final Segment segment = ranges.segmentAt(fraction);

        // Bind the source texture as the first (0-index) texture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture2dId);
        GLES20.glUniform1i(textureHandle, 0);

        ((Buffer) this.vertexBuffer).position(0);
        ((Buffer) this.textureBuffer).position(0);
        matrixStack.push();
        float y = 0;
        switch (segment.index) {
            case 0:
                y = 0.5F - segment.progress(fraction);
                break;
            case 1:
                y = (segment.progress(fraction) - 1) * 0.5F;
                break;
            case 2:
                y = -1 * segment.progress(fraction);
                break;
        } float ua = segment.index <= 1 ? 10 * y / .5F : 70 * -1 * segment.progress(fraction);
        if (segment.index <= 1) {
            matrixStack.translate(0F, y, 0F);
            matrixStack.scale(0.665F, 0.665F, 0F);
            matrixStack.rotate(ua, 0F, 0F, 1F);
        } else {
            // Segment 2 replaces the camera from onProgramLinked with one further back on z.
            matrixStack.setLookAt(0F, 0F, 3F, 0F, 0F, 0F, 0F, 1F, 0F);
            matrixStack.rotate(ua, 1F, 0F, 0F);
            matrixStack.translate(0F, y, 0F);
        }
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);

        // Pop comes after the matrix is uploaded, so the transforms above still reach the shader.
        matrixStack.pop();

        // Both texel offsets are zeroed for this draw.
        GLES20.glUniform1f(this.texelWidthOffsetLocation, 0F);
        GLES20.glUniform1f(this.texelHeightOffsetLocation, 0F);

        // Draw the texture.
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        // A stride of 8 bytes is two floats per vertex, and the four vertices form the quad as a
        // triangle strip.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, this.vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 8, this.textureBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // Done -- disable vertex array.
        GLES20.glDisableVertexAttribArray(positionHandle);
        StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
    }
}
