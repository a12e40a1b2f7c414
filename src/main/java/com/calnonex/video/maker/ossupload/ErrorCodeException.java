/*
 * Exception that carries an integer error code along with either a message or a wrapped cause.
 */
package com.calnonex.video.maker.ossupload;

public class ErrorCodeException extends Exception {

    public int errorCode;

    public ErrorCodeException(int code, String message) {
        super(message);
        this.errorCode = code;
    }

    public ErrorCodeException(int code, Throwable throwable) {
        super(throwable);
        this.errorCode = code;
    }
}
