package unnamed;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.widget.ComTitle;

/**
 * Base of the app's screens: a title bar (ComTitle) above the screen's own content, with dialog
 * and lifetime helpers. The title's left image closes the screen; a second click on the same view
 * within the click interval is dropped.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    public ComTitle comTitle;
    public FrameLayout contentLayout;
    /** Set by screens that style the title themselves. */
    public boolean customTitleStyle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Shows content below the title bar. With lightStatusBar the status bar icons turn dark; with
     * fitSystemWindows the content keeps clear of the system bars.
     */
    public void setupContentView(View content, boolean lightStatusBar, boolean fitSystemWindows) {
        super.setContentView(R.layout.activity_base);
        comTitle = findViewById(R.id.com_title);
        contentLayout = findViewById(R.id.fl_content);
        comTitle.leftImage.setOnClickListener(this);
        contentLayout.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        findViewById(R.id.ll_base_root).setFitsSystemWindows(fitSystemWindows);
        setLightStatusBar(lightStatusBar);
    }

    @Override
    public void setContentView(int layoutResID) {
        setupContentView(getLayoutInflater().inflate(layoutResID, null), false, false);
    }

    @Override
    public void setContentView(View view) {
        setupContentView(view, false, false);
    }

    public void setTitleBarVisible(boolean visible) {
        comTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setLightStatusBar(boolean light) {
        BarUtils.setStatusBarLightMode(this, light);
    }

    public void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public boolean isActivityAlive() {
        return AppContext.isActivityAlive(this);
    }

    public void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing() && isActivityAlive()) {
            dialog.show();
        }
    }

    public void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Id and time of the last click that passed the debounce in onClick. */
    public int lastDebouncedId;
    public long lastDebouncedTime;

    /** Debounce window in milliseconds; screens override it or getTimeoutMillis. */
    public long getClickInterval() {
        return getTimeoutMillis();
    }

    public long getTimeoutMillis() {
        return 500;
    }

    // Drops a click on the same view within the click interval, as PermissionActivity does.
    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (v.getId() == lastDebouncedId && Math.abs(now - lastDebouncedTime) <= getClickInterval()) {
            return;
        }
        lastDebouncedId = v.getId();
        lastDebouncedTime = now;
        if (comTitle != null && v == comTitle.leftImage) {
            onBackClick();
        } else {
            onViewClick(v);
        }
    }

    /** Clicks on the screen's own views. */
    public void onViewClick(View v) {
    }

    /** The title's back image and the system back; screens that ask first override it. */
    public void onBackClick() {
        onExit();
    }

    @Override
    public void onBackPressed() {
        onBackClick();
    }

    public PermissionCallback permissionCallback;

    /** Asks for one runtime permission; the callback hears at once when it is already granted. */
    public void requestPermission(String permission, PermissionCallback callback) {
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted(permission, -1);
        } else {
            permissionCallback = callback;
            ActivityCompat.requestPermissions(this, new String[]{permission}, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionCallback callback = permissionCallback;
        permissionCallback = null;
        if (callback == null || permissions.length == 0) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted(permissions[0], requestCode);
        } else {
            callback.onDenied(permissions[0], requestCode);
        }
    }

    /** Leaves the screen; screens that log or clean up on leaving override it. */
    public void onExit() {
        finish();
    }
}
