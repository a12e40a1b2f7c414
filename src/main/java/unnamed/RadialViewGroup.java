package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnonex.video.maker.R;

import java.util.Objects;

/**
 * A custom {@link ViewGroup} that lays out any child views in a circle shape around a single
 * view with {@code id} {@code circle_center}.
 *
 * <p>This custom ViewGroup is a wrapper around {@link ConstraintLayout}; children without an
 * {@code id} get a generated one.
 *
 * <p>Views tagged "skip" are not laid out radially around the {@code circle_center} view.
 */
public class RadialViewGroup extends ConstraintLayout {
  public ShapeDrawable2 shapeDrawable;
  public int radius;

  /**
   * Adding and removing a view both cancel any pending run before posting, so several changes
   * before it runs lead to one layout update.
   */
  public final Runnable layoutUpdater = new Runnable() {
    @Override
    public void run() {
      updateCircleLayout();
    }
  };

  public RadialViewGroup(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public RadialViewGroup(
      Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    final LayoutInflater inflater = LayoutInflater.from(context);
    inflater.inflate(R.layout.material_radial_view_group, this);

    // The background is white, and setBackgroundColor changes only this fill.
    shapeDrawable = new ShapeDrawable2();
    // Fully rounded corners: every corner at half the size.
    RelativeCornerSize cornerSize = new RelativeCornerSize(0.5F);
    ShapeAppearanceModel model = shapeDrawable.drawableState.shapeAppearanceModel;
    Objects.requireNonNull(model);
    ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
    builder.topLeftCornerSize = cornerSize;
    builder.topRightCornerSize = cornerSize;
    builder.bottomRightCornerSize = cornerSize;
    builder.bottomLeftCornerSize = cornerSize;
    shapeDrawable.drawableState.shapeAppearanceModel = builder.build();
    shapeDrawable.invalidateSelf();
    shapeDrawable.setFillColor(ColorStateList.valueOf(0xFFFFFFFF));
    setBackground(shapeDrawable);

    TypedArray a =
        context.obtainStyledAttributes(
            attrs, StyleableAttrs.RADIAL_VIEW_GROUP, defStyleAttr, 0);
    // Reads the first attribute of the styleable, in pixels, and uses 0 when it is absent.
    radius = a.getDimensionPixelSize(0, 0);
    a.recycle();
  }

  @Override
  public void addView(View child, int index, ViewGroup.LayoutParams params) {
    super.addView(child, index, params);
    // The id is set after super.addView but before the posted update reads it.
    if (child.getId() == View.NO_ID) {
      // Radial views must have ids for the ConstraintSet to work. We generate one if none was set.
      child.setId(generateViewId());
    }

    // Before attach there is no handler, so nothing is posted. onFinishInflate lays out inflated
    // children.
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(layoutUpdater);
      handler.post(layoutUpdater);
    }
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    updateCircleLayout();
  }

  @Override
  public void onViewRemoved(View child) {
    super.onViewRemoved(child);
    Handler handler = getHandler();
    if (handler != null) {
      handler.removeCallbacks(layoutUpdater);
      handler.post(layoutUpdater);
    }
  }

  public void updateCircleLayout() {
    int controlPointCount = 0;
    int childCount = getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = getChildAt(i);
      if ("skip".equals(child.getTag())) {
        controlPointCount++;
      }
    }

    // The extra one is circle_center. Example: 6 children with 1 skipped leave 4 on the circle, 90
    // degrees apart.
    int circleCenterControlPointCount = controlPointCount + 1;
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.cloneFrom(this);

    float angle = 0;
    for (int i = 0; i < childCount; i++) {
      View view = getChildAt(i);
      if (view.getId() == R.id.circle_center) {
        continue;
      }
      if ("skip".equals(view.getTag())) {
        continue;
      }
      ConstraintSet.Layout layout = constraintSet.getConstraint(view.getId()).layout;
      layout.circleConstraint = R.id.circle_center;
      layout.circleRadius = radius;
      layout.circleAngle = angle;
      // Angles start at 0 and advance in equal steps in child order.
      angle += 360f / (childCount - circleCenterControlPointCount);
    }
    constraintSet.applyTo(this, true);
    setConstraintSet(null);
    requestLayout();
  }

  /**
   * Changes only the drawable's fill, so the rounded shape stays.
   */
  @Override
  public void setBackgroundColor(int backgroundColor) {
    shapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
  }
}
