/*
 * Consumer that passes the result of an async step on with two stored objects. With 0 it sends a
 * Uri, together with MediaStoreOutputOptions and a Context, to a recording record helper. Any
 * other value sends a Throwable, together with a Recorder and its completer, to Recorder.g.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Consumer;

public final class CompletionConsumer implements Consumer {
    public final Object mHost;
    public final int mMethod;
    public final Object mParam1;

    public CompletionConsumer(int i, Object obj, Object obj2) {
        this.mMethod = i;
        this.mHost = obj;
        this.mParam1 = obj2;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        Object obj2 = this.mParam1;
        Object obj3 = this.mHost;
        switch (this.mMethod) {
            case 0:
                Recorder.RecordingRecord.b((MediaStoreOutputOptions) obj3, (Context) obj2, (Uri) obj);
                return;
            default:
                Recorder.g((Recorder) obj3, (CallbackToFutureAdapter.Completer) obj2, (Throwable) obj);
                return;
        }
    }
}
