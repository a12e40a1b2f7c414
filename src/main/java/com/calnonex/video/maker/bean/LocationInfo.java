/*
 * A plain holder for four int positions, the top and bottom of a logo and of a type area, with
 * public fields and no logic.
 */
package com.calnonex.video.maker.bean;

public class LocationInfo {
    public int logoTop;
    public int logoBottom;
    public int typeTop;
    public int typeBottom;
}
