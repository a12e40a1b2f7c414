/*
 * Supplies a Lottie shape's path, cached in one Path object and rebuilt only after a change marks
 * it invalid. The constructor registers the shape's animation on the layer and listens to it, and
 * setContents also subscribes to each preceding SIMULTANEOUSLY trim node and adds it to trimmer.
 * Any change notification clears pathValid and invalidates the drawable, so getPath recomputes on
 * the next draw.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class TrimPathContent implements PathContent, AnimatableValue.AnimationListener {
    public final Path path = new Path();
    public final boolean simultaneous;
    public final LottieDrawable drawable;
    public final AnimatableValue<?, Path> pathAnimation;
    public boolean pathValid;
    public PathAnimator trimmer = new PathAnimator();

    public TrimPathContent(LottieDrawable drawable, BaseLayer baseLayer, ShapePath shapePath) {
        simultaneous = shapePath.closed;
        this.drawable = drawable;
        pathAnimation = shapePath.shapeType.createAnimation();
        baseLayer.addAnimation(pathAnimation);
        pathAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // Clearing the flag is what forces getPath to rebuild; invalidateSelf then requests the
        // redraw that calls it.
        pathValid = false;
        drawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Node> before, List<Node> after) {
        TrimPathContent2 trimNode;
        for (int i = 0; i < before.size(); i++) {
            Node candidate = before.get(i);
            if (candidate instanceof TrimPathContent2) {
                trimNode = (TrimPathContent2) candidate;
                // Only SIMULTANEOUSLY trims found in the before list are collected; other nodes
                // are ignored.
                if (trimNode.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimmer.keyframes.add(trimNode);
                    trimNode.listeners.add(this);
                }
            }
        }
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }
        path.reset();
        // When the shape's closed flag, stored in simultaneous, is set, the reset path is returned
        // empty and cached as valid.
        if (simultaneous) {
            pathValid = true;
            return path;
        }
        Path trimmed = pathAnimation.getValue();
        path.set(trimmed);
        path.setFillType(Path.FillType.EVEN_ODD);
        // The trim runs on the copied path after the fill type is set, and the result stays cached
        // until the next change.
        trimmer.applyTo(path);
        pathValid = true;
        return path;
    }
}
