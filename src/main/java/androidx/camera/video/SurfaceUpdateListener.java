/*
 * Passes each new encoder input surface to the recorder's E method, so a Recorder can subscribe to
 * surface updates without implementing the listener itself.
 */
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.video.internal.encoder.Encoder;

public final class SurfaceUpdateListener implements Encoder.SurfaceInput.OnSurfaceUpdateListener {
    public final Recorder mRecorder;

    public SurfaceUpdateListener(Recorder recorder) {
        this.mRecorder = recorder;
    }

    @Override // androidx.camera.video.internal.encoder.Encoder.SurfaceInput.OnSurfaceUpdateListener
    public final void onSurfaceUpdate(Surface surface) {
        this.mRecorder.E(surface);
    }
}
