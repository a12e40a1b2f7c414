/*
 * Watches a trim path's start, end and offset animations and passes their change notices on to its
 * own listeners. The constructor registers each animation with the base layer and subscribes to
 * all three. Any one of them changing therefore triggers onValueChanged, which notifies the
 * listeners in list order.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent2 implements Node, AnimatableValue.AnimationListener {
    public final boolean hidden;
    public final List<AnimatableValue.AnimationListener> listeners = new ArrayList<>();
    public final ShapeTrimPath.Type type;
    public final AnimatableValue<?, Float> startAnimation;
    public final AnimatableValue<?, Float> endAnimation;
    public final AnimatableValue<?, Float> offsetAnimation;

    public TrimPathContent2(BaseLayer baseLayer, ShapeTrimPath trimPath) {
        this.hidden = trimPath.f;
        this.type = trimPath.b;
        this.startAnimation = trimPath.c.a();
        this.endAnimation = trimPath.d.a();
        this.offsetAnimation = trimPath.e.a();
        baseLayer.addAnimation(this.startAnimation);
        baseLayer.addAnimation(this.endAnimation);
        baseLayer.addAnimation(this.offsetAnimation);
        this.startAnimation.listeners.add(this);
        this.endAnimation.listeners.add(this);
        this.offsetAnimation.listeners.add(this);
    }

    @Override
    public void onValueChanged() {
        // The size is read again on each step, so a listener added during notification is also
        // called in this pass.
        for (int i = 0; i < this.listeners.size(); i++) {
            this.listeners.get(i).onValueChanged();
        }
    }


    @Override
    public void collectNodes(List<Node> subList, List<Node> stack) {
    }
}
