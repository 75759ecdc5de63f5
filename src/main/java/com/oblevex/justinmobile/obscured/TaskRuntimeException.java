/*
 * An unchecked exception that carries only a message, so throwing it needs no throws clause.
 */
package com.oblevex.justinmobile.obscured;

public class TaskRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 2660004392130947539L;

    public TaskRuntimeException(String message) {
        super(message);
    }
}
