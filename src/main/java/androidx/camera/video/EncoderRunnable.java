/*
 * Runnable over one stored object whose static handler is picked by the int. 0 targets a
 * VideoEncoderSession, 1 an Encoder through Recorder.n, and any other value a VideoCapture. The
 * cast happens only in run, so the object's type must match the selector.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

public final class EncoderRunnable implements Runnable {
    public final int mHost;
    public final Object mThis;

    public EncoderRunnable(Object obj, int i) {
        this.mHost = i;
        this.mThis = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mHost;
        Object obj = this.mThis;
        switch (i) {
            case 0:
                VideoEncoderSession.f((VideoEncoderSession) obj);
                return;
            case 1:
                Recorder.n((Encoder) obj);
                return;
            default:
                VideoCapture.w((VideoCapture) obj);
                return;
        }
    }
}
