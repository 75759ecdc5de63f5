package net.cyritro.libuniversiacore;

/**
 * Runnable utilizado en BackgroundTask como intermediario para el Handler de UI
 * en donde se ejecuta el metodo run()
 */
public final class BackgroundTaskRunnable implements Runnable {

    public final BackgroundTask task;
    public final int step; // 0 == runBackgroundAndPost(), otro valor runPostExecute()

    public BackgroundTaskRunnable(BackgroundTask task, int step) {
        this.step = step;
        this.task = task;
    }

    @Override
    public final void run() {
        // Any step other than 0, including negative values, runs the post-execute phase.
        switch (step) {
            case 0:
                BackgroundTask.runBackgroundAndPost(task);
                break;
            default:
                BackgroundTask.runPostExecute(task);
                break;
        }
    }

}
