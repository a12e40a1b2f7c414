package com.calnonex.video.maker.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.ModelBuilder;

/**
 * The local store: rows written through the generated cursors are read back by a store opened
 * again on the same files.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StoreTest {

    private BoxStore open() {
        ModelBuilder builder = new ModelBuilder(new byte[0]);
        builder.entityInfos.add(DBLongCache_.__INSTANCE);
        builder.entityInfos.add(LikeVideoUid_.__INSTANCE);
        return builder.androidContext(RuntimeEnvironment.getApplication()).build();
    }

    @Test
    public void cachedValueIsUpdatedAndSurvivesReopening() {
        Box<DBLongCache> box = open().boxFor(DBLongCache.class);
        DBLongCache cache = new DBLongCache();
        cache.key = "first_in_app_time";
        cache.value = 5L;
        box.put(cache);
        cache.value = 7L;
        box.put(cache);

        List<DBLongCache> read = open().boxFor(DBLongCache.class).query()
                .equal(DBLongCache_.key, "first_in_app_time").build().find();
        assertEquals(1, read.size());
        assertEquals(7L, read.get(0).value);
        assertEquals(cache.getId(), read.get(0).getId());
    }

    @Test
    public void likedUidsRoundTripAndAreReplaced() {
        Box<LikeVideoUid> box = open().boxFor(LikeVideoUid.class);
        LikeVideoUid like = new LikeVideoUid();
        like.setVideoUid("video-1");
        like.setUserId("u1");
        box.put(like);
        List<LikeVideoUid> likes = open().boxFor(LikeVideoUid.class).query()
                .equal(LikeVideoUid_.userId, "u1").build().find();
        assertEquals("video-1", likes.get(0).getVideoUid());

        // As VideoLikeManager replaces the stored likes with the server's list.
        Cursor<LikeVideoUid> cursor = box.getWriter();
        try {
            cursor.deleteAll();
            box.commitWriter(cursor);
        } finally {
            box.releaseWriter(cursor);
        }
        assertTrue(open().boxFor(LikeVideoUid.class).query().build().find().isEmpty());
    }
}
