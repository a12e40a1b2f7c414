/*
 * A test screen whose click handlers each send one fixed template id down one of two launch paths,
 * and both paths first request WRITE_EXTERNAL_STORAGE through the inherited requestPermission.
 * openImagePicker builds a TemplateInfo holding the id and its image count, wraps it in a new
 * VideoInfo and starts ImagePickerActivity once the permission is granted. openTemplateSelector
 * gives the id and this activity to a TemplateSelectListener, which serves as the permission
 * callback. The remaining handlers open MainActivity behind the same permission gate, open
 * LoginActivity directly, or run ImageCacheUtil.processImage on a fixed file path.
 */
package com.calnonex.video.maker.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.image.activity.ImagePickerActivity;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import unnamed.ImageCacheUtil;
import unnamed.PermissionActivity;
import unnamed.PermissionCallback;
import unnamed.TemplateSelectListener;

/**
 * requestPermission comes from PermissionActivity, and each storage-dependent path below passes it
 * WRITE_EXTERNAL_STORAGE and a callback object; the real work starts only in that callback's
 * onGranted.
 */
public class TestActivity extends PermissionActivity {

    /**
     * This method only asks for the permission; the TemplateSelectListener, built with this
     * activity and the id, is the grant callback, so what happens with the id after a grant is
     * decided there, not here.
     */
    public final void openTemplateSelector(final int type) {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new TemplateSelectListener(this, type));
    }

    /**
     * Nothing is built or started until the grant arrives, because all the work sits inside
     * onGranted, which reads templateId from the final parameter captured by the anonymous
     * callback.
     */
    public final void openImagePicker(final int templateId) {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void onGranted(String permission, int requestCode) {
                // For example, openImagePicker(5) yields a TemplateInfo with id 5 and whatever
                // count resolveImageNum(5) returns, wrapped in a fresh VideoInfo that carries
                // nothing else.
                TemplateInfo templateInfo = new TemplateInfo();
                templateInfo.setTemplateId(templateId);
                // The count comes only from TemplateInfo for this id; nothing here checks it, so an
                // id it does not know reaches the picker as is.
                int imageNum = TemplateInfo.resolveImageNum(templateId);
                templateInfo.setResImageNum(imageNum);
                VideoInfo video = new VideoInfo();
                video.setTemplateInfo(templateInfo);
                // TestActivity.this is needed because a plain this here refers to the anonymous
                // PermissionCallback, which is not a Context.
                ImagePickerActivity.start(TestActivity.this, video);
            }

            // A denial leaves the screen unchanged: no message is shown and the picker is not
            // opened.
            @Override
            public void onDenied(String permission, int requestCode) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    /**
     * Each picker handler forwards one fixed int unchanged. Besides the positive ids 1 to 9, these
     * include the negative ids -1, -2, -3, -6, -7 and -8 and the range 10001 to 10010, and all of
     * them reach TemplateInfo.resolveImageNum the same way.
     */
    public void go2Beat30230(View view) {
        openImagePicker(5);
    }

    public void go2Beat30155(View view) {
        openImagePicker(1);
    }

    public void go2Beat30240(View view) {
        openImagePicker(7);
    }

    public void go2Beat30264(View view) {
        openImagePicker(8);
    }

    public void go2Beat30241(View view) {
        openImagePicker(6);
    }

    public void go2Beat30224(View view) {
        openImagePicker(4);
    }

    public void go2Beat30173(View view) {
        openImagePicker(3);
    }

    public void go2Beat30155Reverse(View view) {
        openImagePicker(-7);
    }

    public void go2Beat30155Derive(View view) {
        openImagePicker(-6);
    }

    public void go2Beat30107(View view) {
        openImagePicker(2);
    }

    public void go2Beat30107_9_16(View view) {
        openImagePicker(-8);
    }

    public void go2Test1(View view) {
        openImagePicker(-1);
    }

    public void go2Test2(View view) {
        openImagePicker(-2);
    }

    public void go2Test1207_02(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        // Only the id reaches openTemplateSelector. The selector handlers in this file pass
        // negative ids between -9 and -42, with gaps in that range, and also the single positive
        // id 10.
        openTemplateSelector(-34);
    }

    public void go2Test1207_05(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-37);
    }

    public void go2Test1207_06(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-38);
    }

    public void go2Test1207_08(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-40);
    }

    public void go2Test1207_10(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-42);
    }

    public void goToPreviewWindowSplit(View view) {
        openImagePicker(-3);
    }

    /**
     * The custom handlers map N to 10000 + N, so go2Custom3 passes 10003 and go2Custom10 passes
     * 10010.
     */
    public void go2Custom1(View view) {
        openImagePicker(10001);
    }

    public void go2Custom2(View view) {
        openImagePicker(10002);
    }

    public void go2Custom3(View view) {
        openImagePicker(10003);
    }

    public void go2Custom4(View view) {
        openImagePicker(10004);
    }

    public void go2Custom5(View view) {
        openImagePicker(10005);
    }

    public void go2Custom6(View view) {
        openImagePicker(10006);
    }

    public void go2Custom7(View view) {
        openImagePicker(10007);
    }

    public void go2Custom8(View view) {
        openImagePicker(10008);
    }

    public void go2Custom9(View view) {
        openImagePicker(10009);
    }

    public void go2Custom10(View view) {
        openImagePicker(10010);
    }

    /**
     * This uses the same permission gate as the picker, but a grant only starts MainActivity with
     * a plain Intent that has no extras, and a denial does nothing.
     */
    public void go2NewMainActivity(View view) {
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void onGranted(String permission, int requestCode) {
                Intent intent = new Intent(TestActivity.this, MainActivity.class);
                TestActivity.this.startActivity(intent);
            }

            @Override
            public void onDenied(String permission, int requestCode) {

            }
        });
    }

    public void go2Video13(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-21);
    }


    public void go2Video12(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-20);
    }

    public void go2Video11(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-19);
    }

    public void go2Video10(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-18);
    }

    public void go2Video9(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-17);
    }

    public void go2Video8(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-16);
    }

    public void go2Video7(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-15);
    }

    public void go2Video6(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-14);
    }

    public void go2Video5(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-13);
    }

    public void go2Video4(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-12);
    }

    public void go2Video3(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-11);
    }

    public void go2Video2(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-10);
    }

    public void go2Video1(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-9);
    }

    public void go2Test1123_11(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-32);
    }

    public void getCartoonizedPhoto(View view) {
        // This runs directly on the click, with no permission request first. The latch is created
        // here with a count of 1 and no reference to it is kept, so this method never waits on it
        // and returns as soon as processImage returns.
        ImageCacheUtil.processImage("/sdcard/Download/test02.jpeg", null, new CountDownLatch(1));
    }

    public void login(View view) {
        // Opens LoginActivity with no permission check and no extras.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    public void go2Test1123_10(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-31);
    }

    public void go2Test1123_09(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-30);
    }

    public void go2Test1123_08(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-29);
    }

    public void go2Test1123_07(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-28);
    }

    public void go2Test1123_06(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-27);
    }

    public void go2Test1123_05(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-26);
    }

    public void go2Test1123_04(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-25);
    }

    public void go2Test1123_03(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-24);
    }

    public void go2Test1123_02(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-23);
    }

    public void go2Test1123_01(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        openTemplateSelector(-22);
    }

    public void go2NineCellAlbum(View view) {
        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String separator = File.separator;
        // This is the only positive id sent down the template-selector path; the positive ids 1 to
        // 9 all go to the picker.
        openTemplateSelector(10);
    }

    public void goTeris(View view) {
        // Id 9 goes to the picker, even though id 10 in the handler just above goes to the
        // selector.
        openImagePicker(9);
    }
}
