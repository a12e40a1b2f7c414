/*
 * Holds transform values sampled from keyframe curves and maps a normalized point through them.
 * Each apply method leaves a field unchanged when its parameter is null, and transformPoint uses
 * whatever values were last applied, reading the base position from result and overwriting it.
 */
package unnamed;

public class ImageTransform {
  public float scaleX;
  public float scaleY;
  public float translateX;
  public float translateY;
  public float rotation;
  public float scale;

  public void applyRotationKeyframes(SplineParameter parameter, float frameDelta) {
    if (parameter != null) {
      // Scale takes the curve's slope and rotation takes its value at the same frame position.
      this.scale = (float) parameter.curve.getSlope(frameDelta, 0);
      this.rotation = (float) parameter.curve.getValue(frameDelta, 0);
    }
  }

  public void applyScaleKeyframes(CycleParameter scaleXParameter, CycleParameter scaleYParameter, float frameDelta) {
    if (scaleXParameter == null && scaleYParameter == null) {
      return;
    }
    if (scaleXParameter != null) {
      this.scaleX = scaleXParameter.valueAt(frameDelta);
    }
    if (scaleYParameter != null) {
      this.scaleY = scaleYParameter.valueAt(frameDelta);
    }
  }

  public void applyScaleXYKeyframes(SplineParameter scaleXParameter, SplineParameter scaleYParameter, float frameDelta) {
    if (scaleXParameter != null) {
      // Scale X and Y here, like both translations below, take the slope of the curve, not its
      // value.
      this.scaleX = (float) scaleXParameter.curve.getSlope(frameDelta, 0);
    }

    if (scaleYParameter != null) {
      this.scaleY = (float) scaleYParameter.curve.getSlope(frameDelta, 0);
    }
  }

  public void applyTranslationKeyframes(SplineParameter translationX, SplineParameter translationY, float frameDelta) {
    if (translationX != null) {
      this.translateX = (float) translationX.curve.getSlope(frameDelta, 0);
    }

    if (translationY != null) {
      this.translateY = (float) translationY.curve.getSlope(frameDelta, 0);
    }
  }

  public void transformPoint(float normalizedX, float normalizedY, int width, int height, float[] result) {
    float left = result[0];
    float top = result[1];
    // Maps 0..1 onto -1..1, so 0.75 becomes 0.5 and 0.5 becomes 0.
    float x = (normalizedX - 0.5F) * 2.0F;
    float y = (normalizedY - 0.5F) * 2.0F;
    float tx = left + this.translateX;
    float ty = top + this.translateY;
    float finalX = tx + (this.scaleX * x);
    float finalY = ty + (this.scaleY * y);
    float rad = (float) Math.toRadians(rotation);
    // Scale goes through the same degrees-to-radians conversion as rotation and then multiplies
    // the rotated offset.
    float scaleTemp = (float) Math.toRadians(scale);
    double cos = Math.cos(rad);
    double sin = Math.sin(rad);
    // Rotates the offset scaled by width and height; with rotation 0, width 100, x 0.5 and y 0,
    // this gives rx 0 and ry 50.
    double rx = (-width * x) * sin - (height * y) * cos;
    double ry = (width * x) * cos - (height * y) * sin;
    finalX += (float) rx * scaleTemp;
    finalY += (float) ry * scaleTemp;
    result[0] = finalX;
    result[1] = finalY;
  }
}
