package com.ralrilor.app.common.ve.play;

import java.util.List;

import unnamed.JsonKey;

public class TemplateConfig {
    @JsonKey("cv")
    public int configVersion;

    @JsonKey("av")
    public int appVersionCode;

    @JsonKey("id")
    public int id;

    @JsonKey("bgm")
    public String bgm;

    @JsonKey("tpl")
    public String tpl;

    @JsonKey("bg")
    public Video bg;

    @JsonKey("fg")
    public Video fg;

    @JsonKey("mask")
    public Mask mask;

    @JsonKey("ra")
    public int ratio;

    @JsonKey("imgra")
    public int imgRatio;

    /**
     * Starts false, as Video.type starts at 0, so the value stays unless the data sets it.
     */
    @JsonKey("cdd")
    public boolean iSCdd = false;

    @JsonKey("cddV")
    public int cddVersion;

    @JsonKey("segments")
    public List<Segment> segments;

    public static class Mask {
        @JsonKey("path")
        public String path;
        @JsonKey("start")
        public long start;
        @JsonKey("end")
        public long end;
    }

    public static class Video {
        @JsonKey("mv")
        public String path;
        @JsonKey("start")
        public long start;
        @JsonKey("end")
        public long end;
        @JsonKey("type")
        public int type = 0;
    }

    public static class Segment {

        @JsonKey("mv")
        public String path;

        @JsonKey("type")
        public int type;

        @JsonKey("ctr")
        public int constructor;

        @JsonKey("cart")
        public List<Integer> cartoon;

        @JsonKey("params")
        public List<Float> params;

        @JsonKey("extimgs")
        public List<String> extImgs;

    }
}
