/*
 * Runnable pairing a receiver object and one argument with a static handler chosen by the int. It
 * covers recording events, session config updates, encoder input surfaces, source state changes,
 * encoders and deferrable surfaces. Selectors 0 to 4 each pick their own target. 5 and every
 * unknown value go to VideoCapture.x, so there the pair must be a VideoCapture and a
 * DeferrableSurface.
 */
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.video.internal.encoder.Encoder;

public final class RecorderEventRunnable implements Runnable {
    public final int mHost;
    public final Object mParam1;
    public final Object mThis;

    public RecorderEventRunnable(int i, Object obj, Object obj2) {
        this.mHost = i;
        this.mThis = obj;
        this.mParam1 = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mHost;
        Object obj = this.mParam1;
        Object obj2 = this.mThis;
        switch (i) {
            case 0:
                // In every case mThis is the first argument and mParam1 the second.
                Recorder.RecordingRecord.f((Recorder.RecordingRecord) obj2, (VideoRecordEvent) obj);
                return;
            case 1:
                VideoCapture$2.a((VideoCapture$2) obj2, (SessionConfig.Builder) obj);
                return;
            case 2:
                VideoEncoderSession.c((VideoEncoderSession) obj2, (Surface) obj);
                return;
            case 3:
                Recorder.k((Recorder) obj2, (VideoOutput.SourceState) obj);
                return;
            case 4:
                Recorder.h((Recorder) obj2, (Encoder) obj);
                return;
            default:
                VideoCapture.x((VideoCapture) obj2, (DeferrableSurface) obj);
                return;
        }
    }
}
