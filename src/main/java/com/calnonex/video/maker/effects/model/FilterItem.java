/*
 * Describes one selectable filter: display title, icon id, resource string and default intensity,
 * plus a bitmap that is set separately.
 */
package com.calnonex.video.maker.effects.model;

import android.graphics.Bitmap;

public class FilterItem {

    /**
     * Not set by the constructor, so it stays null until setBitmap is called.
     */
    private Bitmap bitmap;
    private String title;
    private int icon;
    private String resource;
    private float defaultIntensity;

    public FilterItem(String title, int icon, String resource, float defaultIntensity) {
        this.title = title;
        this.icon = icon;
        this.resource = resource;
        this.defaultIntensity = defaultIntensity;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getDefaultIntensity() {
        return defaultIntensity;
    }

    public int getIcon() {
        return icon;
    }

    /**
     * A null resource is returned as an empty string, so callers never get null here; the title
     * getter below does the same.
     */
    public String getResource() {
        return resource == null ? "" : resource;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setDefaultIntensity(float defaultIntensity) {
        this.defaultIntensity = defaultIntensity;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
