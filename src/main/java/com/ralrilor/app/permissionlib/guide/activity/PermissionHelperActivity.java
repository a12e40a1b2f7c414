package com.ralrilor.app.permissionlib.guide.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Invisible page the guide returns to between settings screens; PermissionActivityCallbacks
 * drives the run from its lifecycle. Started with KEY_FINISH_SELF it only closes itself.
 */
public class PermissionHelperActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("KEY_FINISH_SELF", false)) {
            finish();
        }
    }
}
