/*
 * Shows the logged-in user's page, with a title-bar menu and a pager of template fragments.
 * onCreate leaves early when the session is not logged in. Otherwise it logs an analytics event,
 * takes the user info from the session, binds the views, attaches a page listener and the popup
 * menu, and posts UserLoadRunnable onto the divider view so loading starts after onCreate returns.
 * The menu is shown from onViewClick and dismissed in onDestroy.
 */
package com.calnonex.video.maker.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.UserInfo;
import com.calnonex.video.maker.widget.ComTitle;
import com.calnonex.video.maker.widget.indicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.BaseVisibilityFragment;
import unnamed.DensityUtils;
import unnamed.TemplatePagerAdapter;
import unnamed.UserLoadRunnable;
import unnamed.UserMenuPopup;
import unnamed.UserPageChangeListener;
import unnamed.UserSession;

public class UserActivity extends BaseActivity implements UserMenuPopup.OnMenuClickListener {

    public UserInfo userInfo;

    public List<BaseVisibilityFragment> templates = new ArrayList<>();
    public List<String> templateTitles = new ArrayList<>();

    public View dividerView;
    public ImageView avatarView;
    public TextView userNameView;
    public MagicIndicator indicatorView;
    public ViewPager templatePager;
    public BaseVisibilityFragment currentTemplate;
    public ViewPager.OnPageChangeListener pageChangeListener;
    public TemplatePagerAdapter pagerAdapter;
    public UserMenuPopup popupMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user);
        UserSession session = UserSession.Holder.INSTANCE;
        // On this path finish() plus return skips all setup, so every view field and popupMenu
        // stay null, and the null check in onDestroy allows for that.
        if (!session.isLoggedIn()) {
            finish();
            return;
        }

        Analytics.Holder.INSTANCE.logEvent("user_enter_my");

        this.userInfo = session.userInfo;

        ComTitle title = this.comTitle;
        Drawable drawable = title.getResources().getDrawable(R.drawable.ic_more);
        title.rightImage.setImageDrawable(drawable);
        title.rightImage.setVisibility(View.VISIBLE);
        ImageView rightView = this.comTitle.rightImage;
        // This activity becomes the click listener, and onViewClick below acts only on the view
        // with id iv_right.
        if (rightView != null) {
            rightView.setOnClickListener(this);
        }
        dividerView = findViewById(R.id.view_divide);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        userNameView = (TextView) findViewById(R.id.tv_user);
        indicatorView = (MagicIndicator) findViewById(R.id.magic_indicator);
        templatePager = (ViewPager) findViewById(R.id.vp_template);
        pageChangeListener = new UserPageChangeListener(this);
        templatePager.addOnPageChangeListener(pageChangeListener);
        popupMenu = new UserMenuPopup(this, this);
        // post queues the runnable on the main thread behind onCreate, so it runs only after the
        // fields above are set.
        dividerView.post(new UserLoadRunnable(this));
    }

    public volatile boolean isLoading;
    public volatile boolean isInitialized = false;


    @Override
    public void onViewClick(View view) {
        int vId = view.getId();
        if (vId == R.id.iv_right) {
            UserMenuPopup popup = popupMenu;
            if (popup != null) {
                ImageView rightImageView = comTitle.getRightImageView();
                // Worked example: if dp2px(8) gives 16 px and the popup measures 200 px wide, the
                // x offset is 16 - 200 = -184, so the popup's left edge sits 184 px left of the
                // anchor's left edge. The negative y offset lifts the popup 22dp above a plain
                // drop-down position.
                int offsetX = DensityUtils.dp2px(8.0F);
                int offsetY = -DensityUtils.dp2px(22.0F);
                // A PopupWindow needs a live window token, so the menu is shown only while
                // isActivityAlive reports its activity as alive.
                if (rightImageView != null && AppContext.isActivityAlive(popup.activity)) {
                    // Measure first so the popup can be right-aligned to the anchor
                    popup.contentView.measure(0, 0);
                    // Both measure specs are 0, which means UNSPECIFIED, so the measured width is
                    // the content's natural width.
                    popup.showAsDropDown(rightImageView, offsetX - popup.contentView.getMeasuredWidth(), offsetY);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // popupMenu is null if onCreate returned early; otherwise dismissing it here keeps the
        // popup window from outliving the activity.
        super.onDestroy();
        PopupWindow window = popupMenu;
        if (window != null) {
            window.dismiss();
        }
    }


}
