/*
 * Immutable description of a rectangle shape: a name, animatable position and size, keyframed
 * corner roundness and a hidden flag. create turns it into a RectangleContent bound to the given
 * drawable and layer.
 */
package unnamed;

import android.graphics.PointF;

public class RectangleShape implements RequestFactory {
	public final String name;

	public final AnimatableValue<PointF, PointF> position;
	public final AnimatableValue<PointF, PointF> size;
	public final FloatKeyframeSource roundness;
	public final boolean hidden;

	public RectangleShape(String name, AnimatableValue<PointF, PointF> position,
				   AnimatableValue<PointF, PointF> size, FloatKeyframeSource roundness,
				   boolean hidden) {
		this.name = name;
		this.position = position;
		this.size = size;
		this.roundness = roundness;
		this.hidden = hidden;
	}

	@Override
	public Node create(LottieDrawable drawable, BaseLayer layer) {
		return new RectangleContent(drawable, layer, this);
	}

	@Override
	public String toString() {
		// Name, roundness and hidden are left out of the text.
		return "RectangleShape{" + "position=" + position +
				", size=" + size +
				'}';
	}
}
