/*
 * Defers one of three completer-based starts until CallbackToFutureAdapter supplies its Completer.
 * Two are Recorder helpers taking a recording record and the recorder; the third is a VideoCapture
 * helper taking a session config builder. The helper's return value becomes the resolver's result.
 */
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterResolver implements CallbackToFutureAdapter.Resolver {
    public final Object mHost;
    public final int mMethod;
    public final Object mParam1;

    public CompleterResolver(int i, Object obj, Object obj2) {
        this.mMethod = i;
        this.mHost = obj;
        this.mParam1 = obj2;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Object obj = this.mParam1;
        Object obj2 = this.mHost;
        switch (this.mMethod) {
            case 0:
                // For both Recorder cases mParam1 goes first and mHost second, the reverse of the
                // VideoCapture case.
                return Recorder.d((Recorder.RecordingRecord) obj, (Recorder) obj2, completer);
            case 1:
                return Recorder.j((Recorder.RecordingRecord) obj, (Recorder) obj2, completer);
            default:
                return VideoCapture.u((VideoCapture) obj2, (SessionConfig.Builder) obj, completer);
        }
    }
}
