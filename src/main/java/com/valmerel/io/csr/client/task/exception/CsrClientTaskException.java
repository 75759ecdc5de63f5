/*
 * Base failure type for client tasks, extending the client I/O exception. Its four constructors
 * pass message and cause straight to the superclass in the usual combinations.
 */
package com.valmerel.io.csr.client.task.exception;

import com.valmerel.io.csr.client.exception.CsrClientIoException;

public class CsrClientTaskException extends CsrClientIoException {

    private static final long serialVersionUID = 1;

    public CsrClientTaskException() {
        super();
    }

    public CsrClientTaskException(String msg, Throwable cause) {
        super(msg, cause);
    }

    public CsrClientTaskException(String msg) {
        super(msg);
    }

    public CsrClientTaskException(Throwable cause) {
        super(cause);
    }
}
