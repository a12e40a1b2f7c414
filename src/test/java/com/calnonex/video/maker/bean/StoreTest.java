/*
 * Checks that BoxManager and ConfigHolder persist data, by reading it back through a second
 * BoxStore opened on the same directory. reopen() takes the directory from BoxManager's store by
 * reflection. One test stores a boolean and a long setting, and finds them as DBLongCache rows.
 * The other saves an upload record twice for the same keys, and expects one row that holds the
 * second save. It then looks that row up, checks that the user id narrows the lookup, and removes
 * it.
 */
package com.calnonex.video.maker.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BoxManager;
import unnamed.ConfigHolder;

/**
 * The local store: what BoxManager writes is read back by a store opened again on the same files,
 * through the generated cursors and converters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreTest {

    /**
     * A second store on the files of the app that BoxManager opened its store for.
     */
    private BoxStore reopen() throws Exception {
        // BoxStore keeps its location in a private field named file; the directory is that file's
        // parent.
        Field file = BoxStore.class.getDeclaredField("file");
        file.setAccessible(true);
        File directory = ((File) file.get(BoxManager.Holder.INSTANCE.boxStore)).getParentFile();
        // Same entity model as the app, so the boxes and generated cursors match what BoxManager
        // wrote.
        return new BoxStore(directory, MyObjectBox.builder().entityInfos);
    }

    @Test
    public void settingsFlagsAreKeptAsLongCaches() throws Exception {
        ConfigHolder config = ConfigHolder.Holder.INSTANCE;
        // The default true comes back because the key has not been stored yet; the test relies on
        // starting without it.
        assertTrue(config.getBoolean("store_test_flag", true));
        config.putBoolean("store_test_flag", false);
        config.putLong("store_test_time", 42L);

        Box<DBLongCache> box = reopen().boxFor(DBLongCache.class);
        // The boolean false is kept as the long 0, in the same DBLongCache rows that hold long
        // settings.
        assertEquals(0, box.query().equal(DBLongCache_.key, "store_test_flag").build().findFirst().value);
        assertEquals(42L, box.query().equal(DBLongCache_.key, "store_test_time").build().findFirst().value);
        // Once stored, false is returned, not the default of true.
        assertEquals(false, config.getBoolean("store_test_flag", true));
    }

    @Test
    public void uploadRecordsAreFoundUpdatedAndRemoved() throws Exception {
        BoxManager boxManager = BoxManager.Holder.INSTANCE;
        VideoInfo videoInfo = new VideoInfo();
        videoInfo.setVideoUrl("/v.mp4");
        videoInfo.setImageUrl("/v.jpg");
        UploadVideoInfo upload = new UploadVideoInfo();
        upload.setLoginUserId("u1");
        upload.setVideoFilePath("/v.mp4");
        upload.setPickImgPath("/v.jpg");
        upload.setVideoInfo(videoInfo);
        upload.setUploadState(UploadVideoInfo.STATE_UPLOADING);
        boxManager.saveUploadInfo(upload);
        // A new record for the same video, cover and user replaces the stored one.
        UploadVideoInfo again = new UploadVideoInfo();
        again.setLoginUserId("u1");
        again.setVideoFilePath("/v.mp4");
        again.setPickImgPath("/v.jpg");
        again.setVideoInfo(videoInfo);
        again.setUploadState(UploadVideoInfo.STATE_UPLOADSUC);
        again.setPublishVideoUrl("https://cdn.example/v.mp4");
        again.setPubliseImgUrl("https://cdn.example/v.jpg");
        boxManager.saveUploadInfo(again);

        // Exactly one row after two saves shows that the second save replaced the first.
        List<UploadVideoInfo> stored = reopen().boxFor(UploadVideoInfo.class).query().build().find();
        assertEquals(1, stored.size());
        UploadVideoInfo found = boxManager.findUploadInfo("/v.mp4", "/v.jpg", "u1");
        assertTrue(found.isUploadSuc());
        assertEquals("https://cdn.example/v.mp4", found.getPublishVideoUrl());
        // The nested VideoInfo survives the round trip through its converter.
        assertEquals("/v.mp4", found.getVideoInfo().getVideoUrl());
        // The user id is part of the lookup, so the same video and cover under u2 find nothing.
        assertNull(boxManager.findUploadInfo("/v.mp4", "/v.jpg", "u2"));

        // Removal is by user and VideoInfo, after which the three-key lookup returns null.
        boxManager.removeUploadVideo("u1", found.getVideoInfo());
        assertNull(boxManager.findUploadInfo("/v.mp4", "/v.jpg", "u1"));
    }
}
