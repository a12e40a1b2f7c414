package com.calnonex.video.maker.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A long value kept in the store under a unique key.
 */
@Entity
public class DBLongCache {
    @Id
    private long id;
    public String key;
    public long value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
