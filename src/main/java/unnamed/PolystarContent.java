/*
 * Builds a star or polygon outline as an Android Path from animated values and caches it until a
 * value changes. The constructor takes the animations from the shape model, registers them with
 * the layer and listens to each one. onValueChanged then clears the cache and asks the drawable to
 * redraw. collectNodes adds simultaneous trim paths that come before this content to
 * shapeModifiers. getPath rebuilds the path lazily, applies those modifiers and marks it valid,
 * and addValueCallback lets callers override single animated properties.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class PolystarContent implements PathContent, AnimatableValue.AnimationListener, CombinedListener {
  /**
   * Runs as listener of each animation, so the next getPath rebuilds instead of returning the
   * cached path.
   */
  @Override public void onValueChanged() {
    isPathValid = false;
    lottieDrawable.invalidateSelf();
  }
  public final String name;
  public final LottieDrawable lottieDrawable;
  public final boolean hidden;
  public final Path path = new Path();
  public final PolystarShape.Type starType;
  public final AnimatableValue<?, Float> pointsAnimation;
  public final AnimatableValue<?, PointF> positionAnimation;
  public final AnimatableValue<?, Float> rotationAnimation;
  public final AnimatableValue<?, Float> innerRadiusAnimation;
  public final AnimatableValue<?, Float> outerRadiusAnimation;
  public final AnimatableValue<?, Float> innerRoundednessAnimation;
  public final AnimatableValue<?, Float> outerRoundednessAnimation;

  public PathAnimator shapeModifiers = new PathAnimator();
  /**
   * False until getPath builds the path; cleared again by onValueChanged.
   */
  public boolean isPathValid;

  public PolystarContent(LottieDrawable lottieDrawable, BaseLayer layer, PolystarShape polystarShape) {
    this.lottieDrawable = lottieDrawable;
    name = polystarShape.a;
    starType = polystarShape.b;
    hidden = polystarShape.j;
    pointsAnimation = polystarShape.c.a();
    positionAnimation = polystarShape.d.a();
    rotationAnimation = polystarShape.e.a();
    outerRadiusAnimation = polystarShape.g.a();
    outerRoundednessAnimation = polystarShape.i.a();
    // Inner radius and inner roundedness exist only for stars; for polygons they stay null, which
    // addValueCallback checks before assigning.
    if (starType == PolystarShape.Type.STAR) {
      innerRadiusAnimation = polystarShape.f.a();
      innerRoundednessAnimation = polystarShape.h.a();
    } else {
      innerRadiusAnimation = null;
      innerRoundednessAnimation = null;
    }

    layer.addAnimation(pointsAnimation);
    layer.addAnimation(positionAnimation);
    layer.addAnimation(rotationAnimation);
    layer.addAnimation(outerRadiusAnimation);
    layer.addAnimation(outerRoundednessAnimation);
    if (starType == PolystarShape.Type.STAR) {
      layer.addAnimation(innerRadiusAnimation);
      layer.addAnimation(innerRoundednessAnimation);
    }

    pointsAnimation.listeners.add(this);
    positionAnimation.listeners.add(this);
    rotationAnimation.listeners.add(this);
    outerRadiusAnimation.listeners.add(this);
    outerRoundednessAnimation.listeners.add(this);
    if (starType == PolystarShape.Type.STAR) {
      innerRadiusAnimation.listeners.add(this);
      innerRoundednessAnimation.listeners.add(this);
    }
  }

  /**
   * Only trim paths in contentsBefore with type SIMULTANEOUSLY are kept, and this content also
   * joins their listeners.
   */
  @Override
  public void collectNodes(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent2) {
        TrimPathContent2 trimPath = (TrimPathContent2) content;
        if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
          shapeModifiers.keyframes.add(trimPath);
          ((TrimPathContent2) content).listeners.add(PolystarContent.this);
        }
      }
    }
  }

  @Override public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    MathUtils2.addVisible(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public Path getPath() {
    if (isPathValid) {
      return path;
    }
    path.reset();
    // A hidden shape is cached as an empty path, so nothing is drawn until a value change forces a
    // rebuild.
    if (hidden) {
      isPathValid = true;
      return path;
    }
    switch (starType) {
      case STAR:
        createStarPath();
        break;
      case POLYGON:
        createPolygonPath();
        break;
    }
    path.close();
    // Trim modifiers act on the finished, closed outline after it has been moved to its position.
    shapeModifiers.applyTo(path);
    isPathValid = true;
    return path;
  }

  /**
   * Emits ceil(numPoints)*2 vertices that alternate between inner and outer radius after a first
   * vertex on the outer radius. With a fractional count, the first and last vertices take
   * partialPointRadius and the angle steps next to them shrink to the fraction, so the incomplete
   * point sits where the outline starts and ends.
   */
  private void createStarPath() {
    float numPoints = pointsAnimation.getValue();
    double currentAngle = rotationAnimation != null ? rotationAnimation.getValue() : 0;
    // Start on the top of the star.
    currentAngle -= 90;
    currentAngle = Math.toRadians(currentAngle);
    // Each point has a point, an inner vertex, and an outer vertex
    float anglePerPoint = (float) (Math.PI * 2 / numPoints);
    float halfAnglePerPoint = anglePerPoint / 2f;
    // Fractional part of the count, e.g. 0.5 for 5.5; there each point spans 2π/5.5 ≈ 1.142 rad
    // and the start angle moves forward by 0.5*0.571 ≈ 0.286 rad.
    float partialPointAmount = numPoints - (int) numPoints;
    if (partialPointAmount != 0) {
      currentAngle += (1f - partialPointAmount) * halfAnglePerPoint;
    }

    float outerRadius = outerRadiusAnimation.getValue();
    float innerRadius = innerRadiusAnimation.getValue();

    // Roundedness arrives as a percentage, so 50 becomes 0.5.
    float innerRoundedness =
        innerRoundednessAnimation != null ? (innerRoundednessAnimation.getValue() / 100f) : 0;
    float outerRoundedness =
        outerRoundednessAnimation != null ? (outerRoundednessAnimation.getValue() / 100f) : 0;

    float x;
    float y;

    float previousX;
    float previousY;

    float partialPointRadius = 0;
    if (partialPointAmount != 0) {
      // Compute the fractional x and y values.
      partialPointRadius = MathOps.interpolate(outerRadius, innerRadius, partialPointAmount, innerRadius);
      x = (float) (partialPointRadius * Math.cos(currentAngle));
      y = (float) (partialPointRadius * Math.sin(currentAngle));
      path.moveTo(x, y);
      currentAngle += anglePerPoint * partialPointAmount / 2f;
    } else {
      x = (float) (outerRadius * Math.cos(currentAngle));
      y = (float) (outerRadius * Math.sin(currentAngle));
      path.moveTo(x, y);

      // Move half a point since the first point begins halfway between an outer and inner point.
      currentAngle += halfAnglePerPoint;
    }

    // Two vertices per point, rounded up: 5 points give 10, 5.5 give 12.
    double numPointsDouble = Math.ceil(numPoints) * 2;
    boolean reverse = false;

    for (int i = 0; i < numPointsDouble; i++) {
      // The moveTo vertex was on the outer or partial radius, so the loop starts on the inner
      // radius and alternates.
      float radius = reverse ? outerRadius : innerRadius;

      float angleDelta = halfAnglePerPoint;
      // For a fractional count the second-to-last step shrinks to the fraction of a half point,
      // and the last vertex uses the partial radius, closing the incomplete point where the
      // outline began.
      if (partialPointRadius != 0 && i == numPointsDouble - 2) {
        angleDelta = anglePerPoint * partialPointAmount / 2f;
      }
      if (partialPointRadius != 0 && i == numPointsDouble - 1) {
        radius = partialPointRadius;
      }
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));
      if (innerRoundedness == 0 && outerRoundedness == 0) {
        path.lineTo(x, y);
      } else {
        // Each handle runs along the radius direction of its end turned back by 90 degrees, i.e.
        // tangent to the circle through that vertex; the first is pulled back from the previous
        // vertex, the second pushed out from the new one.
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);

        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // On a step toward the inner radius (reverse false) the start handle uses the outer radius
        // and roundedness and the end handle the inner ones; the roles swap on the next step.
        float cp1Radius = reverse ? innerRadius : outerRadius;
        float cp1Roundedness = reverse ? innerRoundedness : outerRoundedness;
        float cp2Radius = reverse ? outerRadius : innerRadius;
        float cp2Roundedness = reverse ? outerRoundedness : innerRoundedness;

        // Control point length grows with radius and roundedness.
        float cp1Length = cp1Radius * cp1Roundedness * 0.47829f;
        float cp1x = cp1Dx * cp1Length;
        float cp1y = cp1Length * cp1Dy;
        float cp2Length = cp2Radius * cp2Roundedness * 0.47829f;
        float cp2x = cp2Dx * cp2Length;
        float cp2y = cp2Length * cp2Dy;

        // With a fractional count, the first handle of the first edge and the second handle of the
        // last edge shrink by the fraction, to half length at 0.5.
        if (partialPointAmount != 0) {
          if (i == 0) {
            cp1x *= partialPointAmount;
            cp1y *= partialPointAmount;
          } else if (i == numPointsDouble - 1) {
            cp2x *= partialPointAmount;
            cp2y *= partialPointAmount;
          }
        }
        path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
      }

      currentAngle += angleDelta;
      reverse = !reverse;
    }

    // Vertices are built around the origin and moved to the animated position only at the end.
    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();
  }

  /**
   * Builds a regular polygon with the count floored, so 5.7 draws 5 sides. It starts at the top
   * vertex and steps one full point per edge, so the last edge lands back on the first vertex.
   */
  private void createPolygonPath() {
    int points = (int) Math.floor(pointsAnimation.getValue());
    double currentAngle = rotationAnimation != null ? rotationAnimation.getValue() : 0;
    // Start on the top of the polygon.
    currentAngle -= 90;
    currentAngle = Math.toRadians(currentAngle);
    double anglePerPoint = (float) (Math.PI * 2 / points);
    // Only the outer radius and roundedness apply; both handles share length
    // radius*roundedness*0.25, so radius 100 at 50 percent gives 12.5.
    float roundedness = outerRoundednessAnimation.getValue() / 100f;
    float radius = outerRadiusAnimation.getValue();
    float x;
    float y;

    float previousX;
    float previousY;
    x = (float) (radius * Math.cos(currentAngle));
    y = (float) (radius * Math.sin(currentAngle));
    path.moveTo(x, y);

    currentAngle += anglePerPoint;

    double numPointsCeil = Math.ceil(points);

    for (int i = 0; i < numPointsCeil; i++) {
      previousX = x;
      previousY = y;
      x = (float) (radius * Math.cos(currentAngle));
      y = (float) (radius * Math.sin(currentAngle));

      if (roundedness != 0) {
        float cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2);
        float cp1Dx = (float) Math.cos(cp1Theta);
        float cp1Dy = (float) Math.sin(cp1Theta);

        float cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2);
        float cp2Dx = (float) Math.cos(cp2Theta);
        float cp2Dy = (float) Math.sin(cp2Theta);

        // Control point length grows with radius and roundedness.
        float cpLength = radius * roundedness * 0.25f;
        path.cubicTo(previousX - cp1Dx * cpLength, previousY - cp1Dy * cpLength, x + cp2Dx * cpLength, y + cpLength * cp2Dy, x, y);
      } else {
        path.lineTo(x, y);
      }
      currentAngle += anglePerPoint;
    }
    PointF position = positionAnimation.getValue();
    path.offset(position.x, position.y);
    path.close();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public <T> void addValueCallback(T property, ValueCallback2<T> callback) {
    if (property == AnimationProperty.POLYSTAR_POINTS) {
      pointsAnimation.valueCallback = (ValueCallback2<Float>) callback;
    } else if (property == AnimationProperty.POLYSTAR_ROTATION) {
      rotationAnimation.valueCallback = (ValueCallback2<Float>) callback;
    } else if (property == AnimationProperty.POSITION) {
      positionAnimation.valueCallback = (ValueCallback2<PointF>) callback;
    } else if (property == AnimationProperty.POLYSTAR_INNER_RADIUS && innerRadiusAnimation != null) {
      innerRadiusAnimation.valueCallback = (ValueCallback2<Float>) callback;
    } else if (property == AnimationProperty.POLYSTAR_OUTER_RADIUS) {
      outerRadiusAnimation.valueCallback = (ValueCallback2<Float>) callback;
    } else if (property == AnimationProperty.POLYSTAR_INNER_ROUNDEDNESS && innerRoundednessAnimation != null) {
      innerRoundednessAnimation.valueCallback = (ValueCallback2<Float>) callback;
    } else if (property == AnimationProperty.POLYSTAR_OUTER_ROUNDEDNESS) {
      outerRoundednessAnimation.valueCallback = (ValueCallback2<Float>) callback;
    }
  }


}
