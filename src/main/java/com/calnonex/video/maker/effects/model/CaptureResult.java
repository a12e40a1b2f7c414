/*
 * Holds a frame's pixel buffer together with its width and height; the buffer reference is kept as
 * given, so the caller and this object share it.
 */
package com.calnonex.video.maker.effects.model;

import java.nio.ByteBuffer;

/**
 * The RGBA pixels of one captured frame with its size.
 */
public class CaptureResult {

    /**
     * All three fields are final and set only by the constructor.
     */
    private final ByteBuffer byteBuffer;
    private final int width;
    private final int height;

    public CaptureResult(ByteBuffer byteBuffer, int width, int height) {
        this.byteBuffer = byteBuffer;
        this.width = width;
        this.height = height;
    }

    public ByteBuffer getByteBuffer() {
        return byteBuffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
