/*
 * Builds a Lottie ellipse path from animated size and position, and caches it between changes. The
 * constructor registers both animations with the layer and listens to them. collectNodes also
 * listens to simultaneous trim paths that come before it. getPath traces four cubic curves around
 * the origin, moves them to the position and applies the trims. It then sets pathDirty to true,
 * and later calls return the cached path until onValueChanged sets it back to false.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class EllipseContent implements PathContent, AnimatableValue.AnimationListener, CombinedListener {

    /**
     * A single Path object is reused: getPath resets and refills it, so callers see later rebuilds
     * in the object they hold.
     */
    public final Path path = new Path();
    public final LottieDrawable lottieDrawable;

    public final String name;
    public final EllipseShape shapeData;
    public final AnimatableValue<?, PointF> sizeAnimation;
    public final AnimatableValue<?, PointF> positionAnimation;

    /**
     * When true, getPath returns the stored path without rebuilding it.
     */
    public boolean pathDirty;

    public PathAnimator trimPaths = new PathAnimator();

    public EllipseContent(LottieDrawable lottieDrawable, BaseLayer layer, EllipseShape shapeData) {
        this.name = shapeData.name;
        this.lottieDrawable = lottieDrawable;
        sizeAnimation = shapeData.size.getKeyframeAnimation();
        positionAnimation = shapeData.position.getKeyframeAnimation();
        this.shapeData = shapeData;

        // Adding the animations to the layer lets the layer drive their progress.
        layer.addAnimation(this.sizeAnimation);
        layer.addAnimation(this.positionAnimation);

        this.sizeAnimation.listeners.add(this);
        this.positionAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // Any size, position or trim change marks the cached path for a rebuild and asks the
        // drawable to redraw.
        pathDirty = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void collectNodes(List<Node> contentsBefore, List<Node> contentsAfter) {
        // Only trim paths set to SIMULTANEOUSLY are collected. This shape also listens to them, so
        // a trim change triggers a rebuild.
        for (int i = 0; i < contentsBefore.size(); i++) {
            Node content = contentsBefore.get(i);
            if (content instanceof TrimPathContent2) {
                TrimPathContent2 trimPath = (TrimPathContent2) content;
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.keyframes.add(trimPath);
                    trimPath.listeners.add(this);
                }
            }
        }
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MathUtils2.addVisible(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public Path getPath() {
        if (pathDirty) {
            return path;
        }
        path.reset();
        // A hidden shape yields an empty path, which is cached like a real one.
        if (shapeData.hidden) {
            pathDirty = true;
            return path;
        }

        PointF size = sizeAnimation.getValue();
        float halfWidth = size.x / 2f;
        float halfHeight = size.y / 2f;
        // Control point factor for approximating a quarter ellipse with a cubic bezier curve:
        // (4/3) * tan(theta/4) where theta is the sweep angle, here 90 degrees.
        float arcConstantX = halfWidth * 0.55228f;
        // 0.55228 is the control-point factor for a quarter ellipse from the comment above. For
        // example, a size of 100×60 gives half sizes of 50 and 30 and control offsets of about
        // 27.61 and 16.57.
        float arcConstantY = halfHeight * 0.55228f;

        path.reset();
        // Both directions start at the top point (0, -halfHeight). Reversed goes left, bottom,
        // right and back to the top; the other branch goes right, bottom, left.
        if (shapeData.reversed) {
            // Draw it counterclockwise.
            path.moveTo(0, -halfHeight);
            path.cubicTo(
                    0 - arcConstantX, -halfHeight,
                    -halfWidth, 0 - arcConstantY,
                    -halfWidth, 0);
            path.cubicTo(
                    -halfWidth, 0 + arcConstantY,
                    0 - arcConstantX, halfHeight,
                    0, halfHeight);
            path.cubicTo(
                    0 + arcConstantX, halfHeight,
                    halfWidth, 0 + arcConstantY,
                    halfWidth, 0);
            path.cubicTo(
                    halfWidth, 0 - arcConstantY,
                    0 + arcConstantX, -halfHeight,
                    0, -halfHeight);
        } else {
            // Draw it clockwise.
            path.moveTo(0, -halfHeight);
            path.cubicTo(
                    0 + arcConstantX, -halfHeight,
                    halfWidth, 0 - arcConstantY,
                    halfWidth, 0);
            path.cubicTo(
                    halfWidth, 0 + arcConstantY,
                    0 + arcConstantX, halfHeight,
                    0, halfHeight);
            path.cubicTo(
                    0 - arcConstantX, halfHeight,
                    -halfWidth, 0 + arcConstantY,
                    -halfWidth, 0);
            path.cubicTo(
                    -halfWidth, 0 - arcConstantY,
                    0 - arcConstantX, -halfHeight,
                    0, -halfHeight);
        }

        PointF position = positionAnimation.getValue();
        // The curves are built around the origin and then shifted as a whole. A position of
        // (200,100) moves the top point to (200, 100-halfHeight).
        path.offset(position.x, position.y);
        path.close();

        // Trims are applied after the offset, so they cut the final positioned path.
        trimPaths.applyTo(path);
        pathDirty = true;
        return path;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public <T> void setValueCallback(T property, ValueCallback2<T> callback) {
        // Properties are matched by identity, and any property other than SIZE or POSITION is
        // ignored.
        if (property == PropertyKeys.SIZE) {
            sizeAnimation.valueCallback = (ValueCallback2<PointF>) callback;
        } else if (property == PropertyKeys.POSITION) {
            positionAnimation.valueCallback = (ValueCallback2<PointF>) callback;
        }
    }
}
