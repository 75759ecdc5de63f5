/*
 * A callback whose call receives a Task of type C and may throw any exception.
 */
package com.oblevex.justinmobile.obscured;

public interface TaskCallback<C extends Task> extends Callback {
    void call(C result) throws Exception;
}
