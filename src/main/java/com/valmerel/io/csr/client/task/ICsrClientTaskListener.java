/*
 * Callbacks a task invokes when it starts, as its progress advances, and when it finishes.
 */
package com.valmerel.io.csr.client.task;

public interface ICsrClientTaskListener {

    public abstract void onTaskFinished();

    public abstract void onTaskProgress(int progress, int max);

    public abstract void onTaskStarted();

}
