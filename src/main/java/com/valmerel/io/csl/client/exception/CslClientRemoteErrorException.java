package com.valmerel.io.csl.client.exception;

import com.valmerel.io.csl.core.frame.CslErrorCode;

/**
 * The remote side answered with an error frame; the error code it sent is kept.
 */
public class CslClientRemoteErrorException extends CslClientIoException {
    private static final long serialVersionUID = 1L;

    private final CslErrorCode errorCode;

    public CslClientRemoteErrorException(CslErrorCode errorCode) {
        super("remote error: " + errorCode);
        this.errorCode = errorCode;
    }

    public CslErrorCode getErrorCode() {
        return errorCode;
    }
}
