/*
 * Holds a video template description read with Gson. Short JSON keys map onto fields for the
 * background and foreground clips, a mask clip with start and end, ratios and version numbers. The
 * last field is an ordered list of segments, each with a clip path, a type, number lists and extra
 * image paths.
 */
package com.ralrilor.app.common.ve.play;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TemplateConfig {
    @SerializedName("cv")
    public int configVersion;

    @SerializedName("av")
    public int appVersionCode;

    @SerializedName("id")
    public int id;

    @SerializedName("bgm")
    public String bgm;

    @SerializedName("tpl")
    public String tpl;

    @SerializedName("bg")
    public Video bg;

    @SerializedName("fg")
    public Video fg;

    @SerializedName("mask")
    public Mask mask;

    @SerializedName("ra")
    public int ratio;

    @SerializedName("imgra")
    public int imgRatio;

    /**
     * Gson keeps this initializer when the key is absent, since the class has a no-arg
     * constructor, so a missing "cdd" reads as false.
     */
    @SerializedName("cdd")
    public boolean iSCdd = false;

    @SerializedName("cddV")
    public int cddVersion;

    @SerializedName("segments")
    public List<Segment> segments;

    public static class Mask {
        @SerializedName("path")
        public String path;
        @SerializedName("start")
        public long start;
        @SerializedName("end")
        public long end;
    }

    public static class Video {
        @SerializedName("mv")
        public String path;
        @SerializedName("start")
        public long start;
        @SerializedName("end")
        public long end;
        /**
         * Likewise stays 0 when "type" is missing from the JSON.
         */
        @SerializedName("type")
        public int type = 0;
    }

    public static class Segment {

        @SerializedName("mv")
        public String path;

        @SerializedName("type")
        public int type;

        @SerializedName("ctr")
        public int constructor;

        @SerializedName("cart")
        public List<Integer> cartoon;

        @SerializedName("params")
        public List<Float> params;

        @SerializedName("extimgs")
        public List<String> extImgs;

    }
}
