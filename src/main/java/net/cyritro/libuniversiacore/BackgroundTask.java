/*
 * Runs a task in three steps: onPreExecute on the thread that calls execute, doInBackground on
 * this instance's own single worker thread, then onPostExecute on the main thread. Each step after
 * the first is reached through a BackgroundTaskRunnable whose mode picks the worker step or the
 * main-thread step. Repeated execute calls queue on the same worker in order, and shutdown stops
 * new work.
 */
package net.cyritro.libuniversiacore;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundTask {

    /**
     * Runs on the calling thread before doInBackground is handed to the worker thread.
     */
    public abstract void onPreExecute();

    /**
     * Runs on a worker thread; long-running work goes here.
     * onPostExecute is posted to the main thread through a Handler afterwards.
     */
    public abstract void doInBackground();

    /**
     * onPreExecute finishes before the work is queued; after shutdown, execute still runs
     * onPreExecute and then rejects the runnable with RejectedExecutionException.
     */
    private void startBackground() {
        onPreExecute();

        BackgroundTaskRunnable doInBackgroundRunnable = new BackgroundTaskRunnable(this, BackgroundTaskRunnable.MODE_DO_IN_BACKGROUND);
        executors.execute(doInBackgroundRunnable);
    }

    private void runInBackground() {
        doInBackground();
        // A Handler on the main looper runs onPostExecute after doInBackground returns; if
        // doInBackground throws, nothing is posted.
        Handler handler = new Handler(Looper.getMainLooper());
        BackgroundTaskRunnable postExecuteRunnable = new BackgroundTaskRunnable(this, BackgroundTaskRunnable.MODE_POST_EXECUTE);
        handler.post(postExecuteRunnable);
    }

    /**
     * Runs on the main thread after doInBackground has finished.
     */
    public abstract void onPostExecute();

    private void runOnPostExecute() {
        onPostExecute();
    }

    private static void runPostExecute(BackgroundTask task) {
        task.runOnPostExecute();
    }

    private static void runBackgroundAndPost(BackgroundTask task) {
        task.runInBackground();
    }

    /**
     * Each instance owns one worker thread, kept until shutdown is called.
     */
    private final ExecutorService executors = Executors.newSingleThreadExecutor();

    public void execute() {
        startBackground();
    }

    public void shutdown() {
        executors.shutdown();
    }

    public boolean isShutdown() {
        return executors.isShutdown();
    }

    public static class BackgroundTaskRunnable implements Runnable {
        public static final int MODE_DO_IN_BACKGROUND = 0;
        public static final int MODE_POST_EXECUTE = 1;

        private final BackgroundTask task;
        private final int mode;
        public BackgroundTaskRunnable(BackgroundTask task, int mode) {
            this.task = task;
            this.mode = mode;
        }

        @Override
        public void run() {
            // Any mode other than MODE_DO_IN_BACKGROUND runs the post-execute step.
            if (mode == MODE_DO_IN_BACKGROUND) {
                runBackgroundAndPost(task);
                return;
            }

            runPostExecute(task);
        }
    }
}
