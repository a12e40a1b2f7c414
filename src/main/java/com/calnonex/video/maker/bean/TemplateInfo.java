package com.calnonex.video.maker.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.MathUtils;

public class TemplateInfo implements Serializable {


    private String uid;
    private long templateId;
    private String videoRatio;
    private int packageSize;
    private String packageMd5;
    private String packageUrl;
    private int resImageNum;
    private int minResImageNum;
    private int minDecodeInstance;
    private String cartImages;

    /**
     * Reads image indexes from cartImages, whatever non-digit separators it uses. Every non-digit
     * becomes '_', and the field itself is overwritten with that form. Example: "[1, 3,5]" becomes
     * "_1__3_5_" and yields [1, 3, 5]. A minus sign is also a separator, so "-2" yields 2.
     */
    public List<Integer> getCartoonImgIndexs() {
        List<Integer> indexList = new ArrayList<>();
        if (!TextUtils.isEmpty(cartImages)) {
            cartImages = cartImages.replaceAll("[^0-9]", "_");
            String[] indexs = cartImages.split("_");
            for (String index : indexs) {
                // Empty pieces between adjacent separators, and numbers too large for int, throw
                // here and are skipped.
                try {
                    int imgIndex = Integer.parseInt(index);
                    if (imgIndex >= 0) {
                        indexList.add(imgIndex);
                    }
                } catch (Exception e) {
                }
            }
        }
        return indexList;
    }

    public int getMinDecodeInstance() {
        return minDecodeInstance;
    }

    /**
     * Clamps the value to 0..getResImageNum() and stores the result back. Calling it may also fill
     * in resImageNum.
     */
    public int getMinResImageNum() {
        if (minResImageNum <= 0) {
            minResImageNum = 0;
        } else if (minResImageNum > getResImageNum()) {
            minResImageNum = getResImageNum();
        }
        return minResImageNum;
    }

    public String getPackageMd5() {
        return packageMd5;
    }

    public int getPackageSize() {
        return packageSize;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    /**
     * Falls back first to a value derived from templateId, then to 8, and caches the result in the
     * field. The result is therefore never below 1.
     */
    public int getResImageNum() {
        if (resImageNum <= 0) {
            resImageNum = MathUtils.resolveImageNum(templateId);
        }
        if (resImageNum <= 0) {
            resImageNum = 8;
        }
        return resImageNum;
    }

    public long getTemplateId() {
        return templateId;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Unknown, null or differently spaced ratio strings fall back to 3, the same code as "1:1".
     */
    public int getVideoRatio() {
        int ratio;
        if (TextUtils.equals(videoRatio, "9:16")) {
            ratio = 1;
        } else if (TextUtils.equals(videoRatio, "1:1")) {
            ratio = 3;
        } else if (TextUtils.equals(videoRatio, "3:4")) {
            ratio = 2;
        } else if (TextUtils.equals(videoRatio, "16:9")) {
            ratio = 4;
        } else if (TextUtils.equals(videoRatio, "4:3")) {
            ratio = 5;
        } else {
            ratio = 3;
        }
        return ratio;
    }

    public void setCartImages(String cartImages) {
        this.cartImages = cartImages;
    }

    public void setMinDecodeInstance(int minDecodeInstance) {
        this.minDecodeInstance = minDecodeInstance;
    }

    public void setMinResImageNum(int minResImageNum) {
        this.minResImageNum = minResImageNum;
    }

    public void setPackageMd5(String packageMd5) {
        this.packageMd5 = packageMd5;
    }

    public void setPackageSize(int packageSize) {
        this.packageSize = packageSize;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public void setResImageNum(int resImageNum) {
        this.resImageNum = resImageNum;
    }

    public void setTemplateId(long templateId) {
        this.templateId = templateId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVideoRatio(String videoRatio) {
        this.videoRatio = videoRatio;
    }
}
