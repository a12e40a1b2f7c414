/*
 * A guide card filled once from a ViewInfo when it is constructed, using the same layout as the
 * step-by-step guide. It starts hidden. show makes it visible and fades it in, and dismiss hides
 * it at once. The close button only notifies the listener and does not hide the card itself.
 */
package permissionguide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonex.video.maker.R;

/**
 * A guide card telling the user what to switch on; its close button tells the listener.
 */
public class GuideView extends FrameLayout {

    public interface GuideListener {
        void onGuideDismissed();
    }

    public final GuideListener listener;

    public GuideView(Context context, ViewInfo viewInfo, GuideListener listener) {
        super(context);
        this.listener = listener;
        LayoutInflater.from(context).inflate(R.layout.layout_permission_guide, this);
        ((ImageView) findViewById(R.id.guide_icon)).setImageResource(viewInfo.iconResId);
        ((TextView) findViewById(R.id.guide_title)).setText(viewInfo.title);
        ((TextView) findViewById(R.id.guide_desc)).setText(viewInfo.desc);
        findViewById(R.id.guide_close).setOnClickListener(v -> listener.onGuideDismissed());
        // Starting gone means the card appears only after show is called.
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_alpha));
    }

    public void dismiss() {
        setVisibility(GONE);
    }
}
