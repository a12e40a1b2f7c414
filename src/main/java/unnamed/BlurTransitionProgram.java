/*
 * Draws one frame of a blur-and-motion transition for the first item's texture, driven by a
 * progress value in params[0]. A four-segment KeyframeSet splits progress. Every frame first runs
 * the inherited two-pass render. In segments after the first, the same texture is drawn again with
 * blending on, scaled, shifted and rotated according to the segment.
 */
package unnamed;

import android.opengl.GLES20;

import java.util.List;

public class BlurTransitionProgram extends TwoPassFilter {
  public KeyframeSet timeline;

  public BlurTransitionProgram(Easing interpolator1,
      Easing interpolator2,Easing interpolator3) {
    super("simpleMatrix2.vsh", "gaussianblur.fsh");

    // The segments run contiguously from 0 to 1, and the first has no easing; the segment index
    // selects the transform in draw.
    timeline = new KeyframeSet();
    timeline.addSegment(0, 0.0f, 0.18181819f, null);
    timeline.addSegment(1, 0.18181819f, 0.36363637f, interpolator1);
    timeline.addSegment(2, 0.36363637f, 0.6363636f, interpolator2);
    timeline.addSegment(3, 0.6363636f, 1.0f,interpolator3);
  }

  @Override
  public void onProgramLinked(int program) {
    super.onProgramLinked(program);
    // Projection and view are fixed here once per link, with the eye at z=2 looking at the origin;
    // draw only adds model transforms.
    matrixStack.setFrustum(-0.25f, 0.25f, -0.25f, 0.25f, 1.0f, 9.0f);
    matrixStack.setLookAt(0, 0, 2f, 0, 0, 0, 0, 1, 0);

  }

  @Override
  public void draw(List<AspectFitCalculator> items, float... params) {
    // An empty item list or a missing progress value draws nothing.
    if (items.size() <= 0 || params.length < 1)
      return;


    int textureId = items.get(0).config.textureId;
    float progress = params[0];
    Segment segment = timeline.segmentAt(progress);

    renderTwoPass(2, textureId, 10);

    // The first segment only shows the blurred pass.
    if (segment.index <= 0) {
      return;
    }

    GLES20.glEnable(GLES20.GL_BLEND);

    // time comes from the current segment and serves as the weight for every lerp and as the sine
    // phase below.
    float time = segment.progress(progress);
    float zooming;

    switch (segment.index) {
      case 0: {

        zooming = 1;
        break;
      }
      case 1: {
        zooming = MathUtils.lerp(1.05f, 1.15f, time);
        break;
      }
      case 2: {
        zooming = MathUtils.lerp(1.15f, 1.3f, time);
        break;
      }
      default: {
        zooming = MathUtils.lerp(1.3f, 1.05f, time);
      }
    }

    float moveYValue;
    float rotationValue;

    switch (segment.index) {
      case 1: {

        // This traces one full sine cycle over the segment: 0 at time 0, +0.4 at 0.25, back to 0
        // at 0.5, and -0.4 at 0.75.
        moveYValue =  (float) (0.4f * Math.sin(2 * Math.PI * time));
        rotationValue = MathUtils.lerp(-20, -10, time);
        break;
      }
      case 2: {
        moveYValue = 0;
        rotationValue = MathUtils.lerp(-10, 3, time);
        break;
      }
      default: {
        moveYValue = 0;
        rotationValue=0;
      }
    }

    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
    GLES20.glUniform1i(this.textureHandle, 0);

    vertexBuffer.position(0);
    textureBuffer.position(0);


    // The per-frame transforms sit between push and pop, so they do not accumulate on the stack
    // across frames.
    matrixStack.push();
    matrixStack.translate(0, moveYValue, 0);
    matrixStack.scale(zooming, zooming, 1);
    matrixStack.rotate(rotationValue, 0, 0,1);
    GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, matrixStack.getMvpMatrix(), 0);
    matrixStack.pop();

    GLES20.glUniform1f(texelWidthOffsetLocation, 0.0f);
    GLES20.glUniform1f(texelHeightOffsetLocation, 0.0f);

    GLES20.glEnableVertexAttribArray(positionHandle);
    GLES20.glEnableVertexAttribArray(texCoordHandle);

    // Each vertex has two floats with an 8-byte stride, and four vertices drawn as a triangle
    // strip form two triangles.
    GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, vertexBuffer);
    GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, textureBuffer);

    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

    GLES20.glDisableVertexAttribArray(positionHandle);
    StringUtil.disableTextures(texCoordHandle, GLES20.GL_TEXTURE_2D, 0, GLES20.GL_BLEND);
  }
}
