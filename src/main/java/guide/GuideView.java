package guide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnonex.video.maker.R;
import com.ralrilor.app.permissionlib.guide.bean.PermissionGuideBean;

/**
 * The permission guide's card: app icon and name, step "2/3", and what to switch on. It shows a
 * spinner until the first content is bound; its close button tells the listener.
 */
public class GuideView extends FrameLayout {

    public interface Listener {
        void onCancel();
    }

    public final GuideContent content;
    public final Listener listener;
    public final View topView;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView stepView;
    public final TextView descView;
    public final View loadingView;

    public GuideView(Context context, GuideContent content, Listener listener) {
        super(context);
        this.content = content;
        this.listener = listener;
        LayoutInflater.from(context).inflate(R.layout.layout_permission_guide, this);
        topView = findViewById(R.id.guide_top);
        iconView = findViewById(R.id.guide_icon);
        titleView = findViewById(R.id.guide_title);
        stepView = findViewById(R.id.guide_step);
        descView = findViewById(R.id.guide_desc);
        loadingView = findViewById(R.id.guide_loading);
        findViewById(R.id.guide_close).setOnClickListener(v -> listener.onCancel());
        descView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
    }

    /**
     * Shows the guide for the given permission.
     */
    public void showGuide(PermissionGuideBean bean) {
        content.desc = bean.getDesc();
        nextPermission();
    }

    /**
     * Shows the guide for the step the content now holds.
     */
    public void nextPermission() {
        if (content.topBgColor != 0) {
            topView.setBackgroundColor(content.topBgColor);
        }
        iconView.setImageResource(content.iconResId);
        titleView.setText(content.appName);
        stepView.setText((content.index + 1) + "/" + content.count);
        descView.setText(content.desc);
        descView.setVisibility(VISIBLE);
        loadingView.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void hideGuide() {
        setVisibility(GONE);
    }
}
