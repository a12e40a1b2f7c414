/*
 * A ProxyCacheException subtype for caching that was interrupted, so callers can catch it on its
 * own or together with other proxy cache errors.
 */
package com.ralrilor.app.common.videocache;

/**
 * Indicates interruption while caching.
 */
public class InterruptedProxyCacheException extends ProxyCacheException {
    public InterruptedProxyCacheException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
