package com.oblevex.justinmobile.obscured;

/**
 * Checked failure that callers of Task.dispatch must handle or declare.
 */
public class TaskException extends Exception {
    private static final long serialVersionUID = 904045792722645067L;

    public TaskException(String message) {
        super(message);
    }
}
