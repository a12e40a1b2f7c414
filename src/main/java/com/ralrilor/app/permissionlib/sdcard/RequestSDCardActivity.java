/*
 * Obtains persistable read/write access to removable storage through the Storage Access Framework.
 * On API 24+ with fewer than two recorded refusals, it asks directly with a StorageVolume access
 * intent. Otherwise it shows a dialog from the registered RequestSDCardCallback, passing confirm,
 * cancel and dismiss listeners built with this activity. onActivityResult persists the granted
 * tree URI or the refusal count in preferences from SdCardSettings. It reports success to the
 * helper's callback and failure through the static resultListener, which
 * SDCardPermissionHelper.requestSDCard sets before launch.
 */
package com.ralrilor.app.permissionlib.sdcard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import com.calnonex.video.maker.R;

import java.io.File;

import unnamed.SdCardCancelClickListener;
import unnamed.ConfirmClickListener;
import unnamed.DismissListener;
import unnamed.SdCardSettings;
import unnamed.SystemUtils;

public class RequestSDCardActivity extends Activity {

    /**
     * Only failures come through here; success is reported through SDCardPermissionHelper's
     * RequestSDCardCallback.
     */
    public interface ResultListener {
        void onFailure(Exception e);
    }

    public Dialog requestDialog;
    /**
     * Count of refused requests, restored from preferences in onCreate; once it reaches 2, the
     * direct volume intent is no longer used.
     */
    public int refuseTimes = 0;
    public boolean canRetry = true;

    public final void requestSdCardAccess() {
        Intent i = null;
        boolean useVolumeIntent = false;
        // For example, API 24 with refuseTimes 1 uses the volume intent, while refuseTimes 2
        // switches to the document tree picker.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && refuseTimes < 2) {
            useVolumeIntent = true;
        }
        if (useVolumeIntent) {
            StorageManager sm = getSystemService(StorageManager.class);
            if (sm != null) {
                StorageVolume volume = sm.getStorageVolume(new File(SystemUtils.getRemovableStoragePath(RequestSDCardActivity.this)));
                if (volume != null) {
                    // Passing null to createAccessIntent requests the whole volume; a missing
                    // StorageManager or volume leaves i null for the fallback below.
                    i = volume.createAccessIntent(null);
                }
            }
        } else {
            i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            i.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        }
        // This fallback, used when the volume could not be resolved, lacks the prefix grant flag
        // that the else branch adds.
        if (i == null) {
            i = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        }
        try {
            // Request code 1 is the value onActivityResult checks.
            startActivityForResult(i, 1);
        } catch (Exception e) {
            ResultListener listener = resultListener;
            if (listener != null) {
                listener.onFailure(e);
            }
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        try {
            if (resultCode == Activity.RESULT_OK) {
                // A successful result carrying another request code returns without finishing or
                // reporting anything.
                if (requestCode != 1) {
                    return;
                }
                Uri treeUri = resultData.getData();
                // Taking a persistable grant keeps the read/write access after the app process
                // ends.
                getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // The tree path must end at a volume root, with ":" or its encoded form "%3A", and
                // must not contain "primary", which names internal shared storage in these URIs. A
                // subfolder pick or the internal volume is reported as a failure.
                if ((treeUri.getPath().endsWith(":") || treeUri.getPath().endsWith("%3A")) && !treeUri.getPath().contains("primary")) {
                    // the most possible is the external storage
                    // save the granted uri
                    SdCardSettings settings = SdCardSettings.Holder.settings;
                    String uriString = treeUri.toString();
                    if (!TextUtils.isEmpty(uriString)) {
                        SharedPreferences preferences = settings.getPreferences(RequestSDCardActivity.this);
                        if (preferences != null) {
                            try {
                                SharedPreferences.Editor editor = preferences.edit();
                                editor.putString("request_sdcard__uri", uriString);
                                editor.apply();
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Success reaches the helper's stored callback only when resultListener is
                    // set, and the callback is cleared afterwards so it fires once.
                    if (resultListener != null) {
                        SDCardPermissionHelper helper = SDCardPermissionHelper.getInstance();
                        if (helper.requestSDCardCallback != null) {
                            helper.requestSDCardCallback.onRequestSuc();
                        }
                        helper.requestSDCardCallback = null;
                    }
                } else if (resultListener != null) {
                    resultListener.onFailure(null);
                }
            } else {
                //request sdcard refuse
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Refusals are counted only on API 24+, where the count chooses between the
                    // volume intent and the dialog.
                    refuseTimes++;
                    SharedPreferences preferences = SdCardSettings.Holder.settings.getPreferences(this);
                    if (preferences != null) {
                        try {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putInt("request_sdcard__refusetimes", refuseTimes);
                            editor.apply();
                        } catch (Exception e) {
                        }
                    }
                }
                if (resultListener != null) {
                    resultListener.onFailure(null);
                }
            }
            // Both result branches finish here; the code after the try runs only when an exception
            // was thrown, for example by a null resultData on RESULT_OK.
            finish();
            return;
        } catch (Exception e) {
            // handled below by reporting a failure without the exception
        }
        ResultListener listener = resultListener;
        if (listener != null) {
            listener.onFailure(null);
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sd_auth);
        SharedPreferences preferences = SdCardSettings.Holder.settings.getPreferences(RequestSDCardActivity.this);
        if (preferences == null) {
            refuseTimes = 0;
        } else {
            // Restoring the count from preferences makes refusals accumulate across launches, not
            // just within one instance.
            refuseTimes = preferences.getInt("request_sdcard__refusetimes", 0);
        }
        boolean useVolumeIntent = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && refuseTimes < 2) {
            useVolumeIntent = true;
        }
        if (useVolumeIntent) {
            requestSdCardAccess();
        } else {
            // Without a registered callback there is no dialog to show, so the request fails at
            // once.
            RequestSDCardCallback callback = SDCardPermissionHelper.getInstance().getRequestSDCardCallback();
            if(callback == null) {
                if(resultListener != null) {
                    resultListener.onFailure(null);
                }
                finish();
            } else {
                requestDialog = callback.showRequestDialog(this, SystemUtils.getRemovableStoragePath(this),
                        new ConfirmClickListener(this),
                        new SdCardCancelClickListener(this),
                        new DismissListener(this));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // A dialog that is still showing is closed whenever the activity finishes, including on
        // every failure path that calls finish.
        if (requestDialog != null && requestDialog.isShowing()) {
            requestDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        ResultListener listener = resultListener;
        if (listener != null) {
            listener.onFailure(null);
        }
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ResultListener listener = resultListener;
        if (listener != null) {
            listener.onFailure(null);
        }
        finish();
    }

    /**
     * This is static, so it is shared across instances. SDCardPermissionHelper.requestSDCard sets
     * it before launch, and nothing in this class clears it.
     */
    public static ResultListener resultListener;
}
