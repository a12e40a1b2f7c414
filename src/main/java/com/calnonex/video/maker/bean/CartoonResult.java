/*
 * Holds a pair of public URL strings, origin and result, with no logic.
 */
package com.calnonex.video.maker.bean;

public class CartoonResult {

    public String originUrl;
    public String resultUrl;
}
