package com.valmerel.droid.argo.sdk.api;

/**
 * Follows a long device task (user list transfer, firmware update): start, progress as number of
 * total, end. Calls arrive on the main thread.
 */
public interface ArgoTaskProgressListener {

    void onTaskStarted();

    void onTaskProgress(int number, int total);

    void onTaskFinished();

}
