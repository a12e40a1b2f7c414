/*
 * Shows a GuideView pinned to the bottom of an edge-to-edge screen, built from a ViewInfo passed
 * as a serializable intent extra. launchGuide puts that extra into an intent and starts the
 * activity in a new task with a fade transition. onCreate reads the extra back and finishes at
 * once if it is absent. The activity is its own GuideListener, so onGuideDismissed dismisses the
 * view and then finishes.
 */
package com.ralrilor.app.permissionlib.guide.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.calnonex.video.maker.R;

import permissionguide.GuideView;
import permissionguide.ViewInfo;

import unnamed.FinishOnClickListener;

public class DialogActivity extends Activity implements GuideView.GuideListener {

    public GuideView guideView;
    public FrameLayout container;
    public ViewInfo viewInfo;

    @Override
    public void onGuideDismissed() {
        if (guideView != null) {
            guideView.dismiss();
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mVersion = Build.VERSION.SDK_INT;
        // Drawing the system bar backgrounds and clearing translucent status lets the transparent
        // status bar colour take effect; the layout flags then let content extend beneath the
        // status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Portrait is forced only below API 26 (O); on newer releases the requested orientation is
        // left alone.
        if (mVersion < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Intent transIntent = getIntent();
        // With no intent or no view info there is nothing to show, so the activity closes before
        // any views are built.
        if (transIntent == null || !transIntent.hasExtra("key_view_info")) {
            finish();
            return;
        }
        container = new FrameLayout(this);
        viewInfo = (ViewInfo) transIntent.getSerializableExtra("key_view_info");
        guideView = new GuideView(this, viewInfo, this);
        // The guide spans the full width, is only as tall as its content, and sits at the bottom
        // of the container.
        FrameLayout.LayoutParams lpGuide = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpGuide.gravity = Gravity.BOTTOM;
        container.addView(guideView, lpGuide);
        setContentView(container);
        guideView.show();
        // Taps on the container go to this listener, while the clickable guide consumes taps on
        // itself, so they never reach the container.
        container.setOnClickListener(new FinishOnClickListener(this));
        guideView.setClickable(true);
    }

    /**
     * Nothing happens when either argument is null, and any exception while starting is swallowed,
     * so the caller gets no sign of failure.
     */
    public static void launchGuide(Activity activity, ViewInfo viewInfo) {
        if (activity != null && viewInfo != null) {
            try {
                Intent intent = new Intent(activity, DialogActivity.class);
                intent.putExtra("key_view_info", viewInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in_alpha, R.anim.fade_out_alpha);
            } catch (Exception e) {
            }
        }
    }
}
