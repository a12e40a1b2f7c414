/*
 * Shows the logo edge to edge, starts a Prefetcher task on an I/O thread and opens MainActivity
 * after a one-second delay posted on the logo view. The delay is removed in onStop and posted
 * again in onRestart. The navigated flag makes the switch to MainActivity happen at most once.
 */
package com.calnonex.video.maker.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.R;

import unnamed.BaseActivity;
import unnamed.OpenMainRunnable;
import unnamed.PrefetchTask;
import unnamed.Prefetcher;

public class SplashActivity extends BaseActivity {
    public ImageView logoView;
    public boolean navigated = false;
    public Runnable openMainRunnable;

    /**
     * Guarded by navigated, so a second call, such as from a reposted runnable, does nothing.
     */
    public static void openMain(SplashActivity activity) {
        if (!activity.navigated) {
            activity.navigated = true;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupContentView(View.inflate(this, R.layout.activity_splash, null), false, false);
        Intent launchIntent = getIntent();
        // Unlike in MainActivity, this check comes after setupContentView; a brought-to-front
        // launch finishes before any prefetch or timer starts.
        if ((launchIntent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setTitleBarVisible(false);
        this.logoView = (ImageView) findViewById(R.id.iv_logo);
        // Draw behind the status and navigation bars
        getWindow().getDecorView().setSystemUiVisibility(1792);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        Prefetcher prefetcher = Prefetcher.Holder.INSTANCE;
        Prefetcher.PrefetchListener listener = new Prefetcher.PrefetchListener() {};
        ThreadUtils.executeByIo(new PrefetchTask(prefetcher, listener));

        this.openMainRunnable = new OpenMainRunnable(this);
        this.logoView.postDelayed(this.openMainRunnable, 1000);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reposts the full one-second delay unless the switch to MainActivity has already
        // happened.
        if (this.logoView != null && this.openMainRunnable != null && !this.navigated) {
            this.logoView.postDelayed(this.openMainRunnable, 1000);
        }
    }

    @Override
    public void onStop() {
        if (this.logoView != null && this.openMainRunnable != null) {
            this.logoView.removeCallbacks(this.openMainRunnable);
        }
        super.onStop();
    }
}
