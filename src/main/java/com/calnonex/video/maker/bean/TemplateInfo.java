/*
 * Describes a template's package and image requirements and derives usable values from its raw
 * fields. getResImageNum falls back from the stored count to resolveImageNum's table keyed by
 * templateId, and finally to 8. getMinResImageNum clamps against that result, and both methods
 * write the corrected value back into their field. getVideoRatio turns the ratio string into an
 * int code, and getCartoonImgIndexs parses the digit runs of cartImages into a list. The class is
 * Serializable, so instances can travel in a Java serialization stream.
 */
package com.calnonex.video.maker.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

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
     * Splits cartImages at every non-digit. For example, "[1, 3,5]" becomes "_1__3_5_", and
     * splitting gives "", "1", "", "3", "5". The empty pieces throw in parseInt and are skipped,
     * leaving [1, 3, 5]. A minus sign is replaced too, so "-2" yields 2, and a digit run too large
     * for int is skipped. The result is an empty list when cartImages is null or empty.
     */
    public List<Integer> getCartoonImgIndexs() {
        List<Integer> indexList = new ArrayList<>();
        if (!TextUtils.isEmpty(cartImages)) {
            // Overwrites the field with the sanitized text; running the replacement again changes
            // nothing, so repeated calls return the same list.
            cartImages = cartImages.replaceAll("[^0-9]", "_");
            String[] indexs = cartImages.split("_");
            for (String index : indexs) {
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
     * Clamps to the range 0 to getResImageNum() and stores the result: with minResImageNum 12 and
     * resImageNum 8 it returns 8, and with -3 it returns 0. The call may also fill resImageNum
     * through getResImageNum.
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
     * A stored value of 0 or less is replaced by resolveImageNum(templateId), and by 8 if that
     * gives 0. The result is kept, so later calls skip the lookup unless setResImageNum puts a
     * non-positive value back.
     */
    public int getResImageNum() {
        if (resImageNum <= 0) {
            resImageNum = resolveImageNum(templateId);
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
     * Matches the ratio string exactly; null, an unknown string and "1:1" all give 3.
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

    /**
     * Only the low 32 bits of the argument are compared because of the int cast: 4294967297L casts
     * to 1 and returns 9. Any key not listed returns 0, which getResImageNum treats as unknown.
     */
    public static int resolveImageNum(long metaIdOrKey) {
        int key = (int) metaIdOrKey;
        if (key == -42) {
            return 11;
        }
        if (key == -37) {
            return 8;
        }
        if (key == -32) {
            return 1;
        }
        if (key == -29) {
            return 6;
        }
        if (key == -28 || key == -21 || key == -17 || key == -13) {
            return 3;
        }
        if (key == -26 || key == -25 || key == 9) {
            return 1;
        }
        if (key == 10) {
            return 6;
        }
        if (key == -23 || key == -22 || key == -20 || key == -19 || key == -18 || key == -15 || key == -14 || key == -11) {
            return 1;
        }
        if (key == -16) {
            return 7;
        }
        if (key == -12) {
            return 10;
        }
        if (key == -10) {
            return 5;
        }
        if (key == -9) {
            return 2;
        }
        if (key == 1 || key == 6) {
            return 9;
        }
        if (key == 2 || key == 4 || key == 5) {
            return 8;
        }
        if (key == 3) {
            return 12;
        }
        if (key == 10001
                || key == 10002
                || key == 10003
                || key == 10004
                || key == 10005
                || key == 10006
                || key == 10007
                || key == 10008
                || key == 10009
                || key == 10010) {
            return 8;
        }
        return 0;
    }
}
