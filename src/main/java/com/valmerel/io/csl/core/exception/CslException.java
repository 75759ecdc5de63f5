package com.valmerel.io.csl.core.exception;

import java.io.IOException;

/**
 * Generische {@link IOException} für CSL.
 */
public class CslException extends IOException {
    /**
     * Serial Version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * @see Exception#Exception()
     */
    public CslException() {
        // Being an IOException, this is checked, and any catch of IOException also catches it and
        // every subclass.
        super();
    }

    /**
     * @see Exception#Exception(String,Throwable)
     */
    public CslException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * @see Exception#Exception(String)
     */
    public CslException(String message) {
        super(message);
    }

    /**
     * @see Exception#Exception(Throwable)
     */
    public CslException(Throwable cause) {
        super(cause);
    }
}
