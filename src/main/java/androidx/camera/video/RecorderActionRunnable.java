/*
 * Runnable that carries three stored objects to a static helper chosen by the int. Cases 0 and 1
 * give a Recorder a SurfaceRequest and its Timebase, through Recorder.a or Recorder.i. Any other
 * value hands an AtomicBoolean, a SessionConfig.Builder and a CameraCaptureCallback to
 * VideoCapture.t.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RecorderActionRunnable implements Runnable {
    public final int mHost;
    /**
     * Holds the first call argument, a Recorder or the AtomicBoolean, not a method despite the
     * name.
     */
    public final Object mMethod;
    public final Object mParam1;
    public final Object mParam2;

    public RecorderActionRunnable(Object obj, int i, Object obj2, Object obj3) {
        this.mHost = i;
        this.mMethod = obj;
        this.mParam1 = obj2;
        this.mParam2 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mHost;
        Object obj = this.mParam2;
        Object obj2 = this.mParam1;
        Object obj3 = this.mMethod;
        switch (i) {
            case 0:
                Recorder.a((Recorder) obj3, (SurfaceRequest) obj2, (Timebase) obj);
                return;
            case 1:
                Recorder.i((Recorder) obj3, (SurfaceRequest) obj2, (Timebase) obj);
                return;
            default:
                VideoCapture.t((AtomicBoolean) obj3, (SessionConfig.Builder) obj2, (CameraCaptureCallback) obj);
                return;
        }
    }
}
