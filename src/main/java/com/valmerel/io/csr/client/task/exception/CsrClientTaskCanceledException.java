/*
 * Task exception with no cause, thrown by a task that finds its cancel flag set.
 */
package com.valmerel.io.csr.client.task.exception;

public class CsrClientTaskCanceledException extends CsrClientTaskException {

    private static final long serialVersionUID = 1;

    public CsrClientTaskCanceledException() {
        super();
    }

    public CsrClientTaskCanceledException(String msg) {
        super(msg);
    }

}
