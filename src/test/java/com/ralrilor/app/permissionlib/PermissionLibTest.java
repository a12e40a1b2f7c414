/*
 * Covers two permission flows, each run through the activities it starts. The guide test passes
 * one permission of type 2 to PermissionGuideHelper and expects the helper page to open the
 * overlay settings. Once the permission is granted and the page resumes, the listener should get
 * the state change and then the finish. The SD card test expects RequestSDCardActivity to ask for
 * a document tree. It feeds back a tree URI and checks the success callback, that the page
 * finishes, and that the URI is stored in shared preferences.
 */
package com.ralrilor.app.permissionlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.calnonex.video.maker.R;
import com.ralrilor.app.permissionlib.guide.PermissionGuideHelper;
import com.ralrilor.app.permissionlib.guide.activity.PermissionHelperActivity;
import com.ralrilor.app.permissionlib.guide.bean.PermissionGuideBean;
import com.ralrilor.app.permissionlib.guide.callback.IPSChangedListener;
import com.ralrilor.app.permissionlib.guide.config.PermissionGuideConfig;
import com.ralrilor.app.permissionlib.sdcard.RequestSDCardActivity;
import com.ralrilor.app.permissionlib.sdcard.RequestSDCardCallback;
import com.ralrilor.app.permissionlib.sdcard.SDCardPermissionHelper;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

/** The permission guide and the SD card request, each reporting its result to its callback. */
@RunWith(RobolectricTestRunner.class)
public class PermissionLibTest {

    @Test
    public void guideRequestsWindowPermissionAndReportsGrant() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 2 is the permission this test links with the overlay settings action and with the
        // "2:true" event below.
        PermissionGuideConfig config = new PermissionGuideConfig(Collections.singletonList(
                new PermissionGuideBean(2, "Allow drawing over other apps", false, null)), R.drawable.ic_logo, "App", 0);
        List<String> events = new ArrayList<>();
        // The helper gets the activity through a WeakReference and starts the helper page from it.
        // The test builds that page itself from the intent the activity recorded.
        new PermissionGuideHelper(new WeakReference<>(activity), config).start(new IPSChangedListener() {
            @Override
            public void onStateChanged(int permissionType, boolean granted) {
                events.add(permissionType + ":" + granted);
            }

            @Override
            public void onRequestFinished(boolean allGranted) {
                events.add("finished:" + allGranted);
            }
        });
        ActivityController<PermissionHelperActivity> helperPage = Robolectric.buildActivity(
                PermissionHelperActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // The helper page is expected to send the user to the system's overlay permission screen.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(helperPage.get()).getNextStartedActivity().getAction());

        // Grants the permission before the looper runs, so tasks due within the next 1.2 s and the
        // resume check both see it as granted.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        // Pausing and resuming stands for the user coming back from settings. The exact list then
        // requires one state event and then one finish event, with nothing else.
        helperPage.pause().resume();
        assertEquals(List.of("2:true", "finished:true"), events);
    }

    @Test
    public void sdCardActivityReportsGrantedTree() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // The callback's showRequestDialog returns null, and the test still expects the request
        // page to be started.
        SDCardPermissionHelper.getInstance().requestSDCard(activity, new RequestSDCardCallback() {
            @Override
            public Dialog showRequestDialog(Activity a, String path, View.OnClickListener confirm,
                                            View.OnClickListener cancel, DialogInterface.OnDismissListener dismiss) {
                return null;
            }

            @Override
            public void onRequestSuc() {
                results.add("granted");
            }

            @Override
            public void onRequestFail(Exception e) {
                results.add("failed");
            }
        });
        RequestSDCardActivity page = Robolectric.buildActivity(RequestSDCardActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // The page must start the picker with startActivityForResult; otherwise this record is
        // null.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        // The tree URI of a storage volume's root. The %3A is an encoded colon after the volume
        // id.
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/1A2B-3C4D%3A");
        // Delivers the picker's answer, as the system would, to the page's result handler.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(List.of("granted"), results);
        assertTrue(page.isFinishing());
        // Mode 0 is MODE_PRIVATE. The granted tree is expected under the key request_sdcard__uri
        // in the file request_sdcard.
        assertEquals(tree.toString(), page.getSharedPreferences("request_sdcard", 0).getString("request_sdcard__uri", null));
    }
}
