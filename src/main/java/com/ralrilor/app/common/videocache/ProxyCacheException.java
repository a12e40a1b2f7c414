package com.ralrilor.app.common.videocache;

import unnamed.StringUtil;

/**
 * Thrown on proxy cache errors.
 */
public class ProxyCacheException extends Exception {
    /**
     * The message always goes through StringUtil.concatPair with an empty suffix before it reaches
     * Exception.
     */
    public ProxyCacheException(String message) {
        super(StringUtil.concatPair(message, ""));
    }

    /**
     * Same message handling as the one-argument form, and the cause is kept for chaining.
     */
    public ProxyCacheException(String message, Throwable cause) {
        super(StringUtil.concatPair(message, ""), cause);
    }
}
