/*
 * On API 23 and above, onCreate opens the system screen for managing this app's overlay permission
 * and waits for its result under a fixed request code; on older releases the activity finishes at
 * once. When that result comes back, onActivityResult checks the overlay permission in a way that
 * depends on the API level: a WindowManager probe on 26, Settings.canDrawOverlays on other levels
 * from 23, and a reflective AppOpsManager.checkOp call below 23. It then finishes.
 */
package com.ralrilor.common.videoplayer.ui.overlay;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Method;

import unnamed.StringUtil;

public class FloatActivity extends Activity {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code sent from onCreate is handled; any other result goes straight to
        // finish.
        if (requestCode == 756232212) {
            if (Build.VERSION.SDK_INT == 26) {
                // On API 26 the overlay permission is probed by adding and removing a throwaway view
                try {
                    WindowManager windowManager = (WindowManager)getSystemService("window");
                    if (windowManager != null) {
                        View addView = new View(this);
                        WindowManager.LayoutParams wmLayoutParams = new WindowManager.LayoutParams(0, 0, Build.VERSION.SDK_INT >= 26 ? 2038 : 2003, 24, -2);
                        addView.setLayoutParams(wmLayoutParams);
                        windowManager.addView(addView, wmLayoutParams);
                        // The probe view is removed straight after it is added so nothing stays on
                        // screen; if addView throws, the removal is skipped and the catch takes
                        // over.
                        windowManager.removeView(addView);
                    }
                } catch (Exception e) {
                    e.toString();
                }
            } else if (Build.VERSION.SDK_INT >= 23) {
                boolean on = Settings.canDrawOverlays(this);
            } else {
                try {
                    AppOpsManager manager = (AppOpsManager)this.getSystemService(Context.APP_OPS_SERVICE);
                    // checkOp is looked up by reflection with an (int, int, String) signature; a
                    // failed lookup or invoke is swallowed by the empty catch.
                    Method dispatchMethod = AppOpsManager.class.getMethod("checkOp", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                    int mode = (Integer)dispatchMethod.invoke(manager, 24, Binder.getCallingUid(), getApplicationContext().getPackageName());
                } catch (Exception ex) {
                }
            }
        }
        // finish runs whether or not the request code matched, so the activity closes once the
        // settings screen returns.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ACTION_MANAGE_OVERLAY_PERMISSION exists only from API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
            // The data URI is "package:" followed by this app's package name, which points the
            // settings screen at this app.
            intent.setData(Uri.parse(StringUtil.newBuilder("package:").append(getPackageName()).toString()));
            startActivityForResult(intent, 756232212);
        } else {
            // Below API 23 there is no overlay settings screen to open, so the activity closes
            // immediately.
            finish();
        }
    }
}
