/*
 * Callbacks for task start, progress as a progress/total pair, and finish.
 */
package com.valmerel.io.simplybt.client.task;

public interface ISbtClientTaskListener {

    void onTaskFinished();

    void onTaskProgress(int progress, int total);

    void onTaskStarted();

}
