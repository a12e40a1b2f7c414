/*
 * An ObjectBox entity that links a videoUid to a userId. Its id starts at 0 and is filled in by
 * the store when the record is put.
 */
package com.calnonex.video.maker.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class LikeVideoUid {
    @Id
    public long id;
    private String videoUid;
    private String userId;

    /**
     * ObjectBox uses this no-argument constructor to create objects when reading records.
     */
    public LikeVideoUid() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getVideoUid() {
        return videoUid;
    }

    public void setVideoUid(String videoUid) {
        this.videoUid = videoUid;
    }
}
