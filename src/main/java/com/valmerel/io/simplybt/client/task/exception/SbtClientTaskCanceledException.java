/*
 * Task failure with no state, raised by AbstractSbtClientTask.throwIfCanceled once the canceled
 * flag is set.
 */
package com.valmerel.io.simplybt.client.task.exception;

public class SbtClientTaskCanceledException extends SbtClientTaskException {

    private static final long serialVersionUID = 1L;

    public SbtClientTaskCanceledException() {
        super();
    }

    public SbtClientTaskCanceledException(String message) {
        super(message);
    }

}
