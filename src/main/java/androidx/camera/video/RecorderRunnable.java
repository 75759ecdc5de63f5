/*
 * Runs one of two recorder actions as a Runnable. With 0 it calls the instance method K; any other
 * value calls the static Recorder.c on the same recorder.
 */
package androidx.camera.video;

public final class RecorderRunnable implements Runnable {
    public final int mHost;
    public final Recorder mRecorder;

    public RecorderRunnable(Recorder recorder, int i) {
        this.mHost = i;
        this.mRecorder = recorder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mHost;
        Recorder recorder = this.mRecorder;
        switch (i) {
            case 0:
                recorder.K();
                return;
            default:
                Recorder.c(recorder);
                return;
        }
    }
}
