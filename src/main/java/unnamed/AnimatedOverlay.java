package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public abstract class AnimatedOverlay {
    public int visibilityState = 1;
    public AlphaAnimation fadeIn;
    public AlphaAnimation fadeOut;

    public boolean visible;
    public final View view;

    /**
     * True after the view is shown via {@link #show()} until {@link #hide()} is called.
     */
    public boolean showing;
    /**
     * True after the view is hidden via {@link #hide()} until {@link #show()} is called.
     */
    public boolean hiding;


    /**
     * Inflates the overlay layout and adds it as a child of the given ViewGroup.
     *
     * @param context The context.
     * @param parentView The parent ViewGroup that this overlay should be a child of.
     */
    public AnimatedOverlay(Context context, ViewGroup parentView) {
        // The view is inflated unattached and then added explicitly, so it takes the parent's
        // layout params and is added exactly once.
        view = LayoutInflater.from(context).inflate(getLayoutId(), parentView, false);
        parentView.addView(view);
        bindViews(view);
    }

    /**
     * Show the overlay with a fade-in animation.
     */
    public void show() {
        // The flags are set before the early return, so a fade-out still running sees showing and
        // leaves the view visible.
        showing = true;
        hiding = false;

        // This stops any pending fade-out. An already visible overlay returns without fading in
        // again.
        view.clearAnimation();
        if (visible) {
            return;
        }
        visible = true;

        // The animation and its listener are created on first use and reused after that.
        if (fadeIn == null) {
            fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setDuration(200);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // A hide() that comes before the fade-in starts leaves the view to its fade-out
                    // instead of being made visible here.
                    if (hiding) {
                        return;
                    }
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                        visible = true;
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        view.setVisibility(View.VISIBLE);
        view.setAnimation(fadeIn);
        fadeIn.start();
    }

    /** Hide the overlay with a fade-out animation. */
    public void hide() {
        hiding = true;
        showing = false;

        // Hiding an overlay that is not visible only updates the flags.
        if (!visible) {
            return;
        }
        view.clearAnimation();

        if (fadeOut == null) {
            fadeOut = new AlphaAnimation(1, 0);
            // The fade-out waits 400 ms, then runs for 400 ms, so the view is gone after 800 ms.
            // The fade-in takes 200 ms.
            fadeOut.setDuration(400);
            fadeOut.setStartOffset(400);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // A show() during the fade-out keeps the view from being set to GONE.
                    if (showing) {
                        return;
                    }
                    if (AnimatedOverlay.this.view != null) {
                        AnimatedOverlay.this.view.setVisibility(View.GONE);
                        AnimatedOverlay.this.visible = false;
                    }
                }
            });
        }
        view.setAnimation(fadeOut);
        fadeOut.start();
    }

    /**
     * Get the layout id for this view.
     * @return The layout id.
     */
    public abstract int getLayoutId();

    /**
     * Bind the overlay layout view.
     * @param view The inflated overlay view.
     */
    public abstract void bindViews(View view);
}
