package unnamed;

import android.view.View;

/**
 * Works out a render view's size from the video size, its rotation and the scale type: 1001 fits
 * inside, 1002 is 16:9, 1003 is 4:3, 1004 fills, 1005 keeps the original size, 1006 crops to fill,
 * 1008 fills the width and 1009 the height.
 */
public class SizeMeasurer {

    public int videoWidth;
    public int videoHeight;
    public int scaleType = 1001;
    public int rotation;
    /**
     * Set once a size has been worked out from a known video size.
     */
    public boolean fixedSize;
    /**
     * Measure passes since the last reset.
     */
    public int layoutPass;

    /**
     * Returns {width, height}.
     */
    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        layoutPass++;
        if (rotation == 90 || rotation == 270) {
            int spec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = spec;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth == 0 || videoHeight == 0) {
            return new int[]{width, height};
        }
        fixedSize = true;
        switch (scaleType) {
            case 1002:
                return fit(width, height, 16, 9);
            case 1003:
                return fit(width, height, 4, 3);
            case 1004:
                return new int[]{width, height};
            case 1005:
                return new int[]{videoWidth, videoHeight};
            case 1006:
                if (videoWidth * height > width * videoHeight) {
                    return new int[]{height * videoWidth / videoHeight, height};
                }
                return new int[]{width, width * videoHeight / videoWidth};
            case 1008:
                return new int[]{width, width * videoHeight / videoWidth};
            case 1009:
                return new int[]{height * videoWidth / videoHeight, height};
            default:
                return fit(width, height, videoWidth, videoHeight);
        }
    }

    public final int[] fit(int width, int height, int ratioWidth, int ratioHeight) {
        // For a 1920x1080 video in a 1080x1920 view: 1080 wide and 607 high.
        if (ratioWidth * height > width * ratioHeight) {
            return new int[]{width, width * ratioHeight / ratioWidth};
        }
        return new int[]{height * ratioWidth / ratioHeight, height};
    }
}
