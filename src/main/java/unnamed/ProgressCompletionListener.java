/*
 * Keeps a layer's visible flag in step with its visibility animation: the layer counts as visible
 * only at progress exactly 1.0, and its drawable is invalidated only when the flag changes, which
 * avoids redundant redraws.
 */
package unnamed;

public class ProgressCompletionListener implements AnimatableValue.AnimationListener {
    public final BaseLayer layer;

    public ProgressCompletionListener(BaseLayer baseLayer) {
        this.layer = baseLayer;
    }

    @Override
    public void onProgressChanged() {
        BaseLayer layer = this.layer;
        boolean visible = layer.visibilityAnimation.getProgress() == 1.0f;
        if (visible != layer.visible) {
            layer.visible = visible;
            layer.drawable.invalidateSelf();
        }
    }
}
