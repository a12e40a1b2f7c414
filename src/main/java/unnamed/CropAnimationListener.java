package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.calnonex.video.maker.ui.image.crop.UCropActivity;

/**
 * Shows the controls and fits the image to the crop bounds when the animation starts.
 */
public class CropAnimationListener implements Animation.AnimationListener {

  public final UCropActivity.ControlsAnimator owner;

  public CropAnimationListener(UCropActivity.ControlsAnimator owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    this.owner.activity.controlsView.setVisibility(View.VISIBLE);
    this.owner.activity.cropImageView.setImageToWrapCropBounds(true);
  }

  @Override
  public void onAnimationEnd(Animation animation) {
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }
}
