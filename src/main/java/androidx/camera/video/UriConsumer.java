/*
 * Consumer that pairs its stored target with the incoming value and calls one of five static
 * helpers picked by the int. The helpers are two recording record helpers that take a Uri, a
 * VideoEncoderSession handler for a surface result, a Recorder Uri handler, and a builder step
 * that takes a QualitySelector and a VideoSpec.Builder.
 */
package androidx.camera.video;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public final class UriConsumer implements Consumer {
    public final Object mTarget;
    public final int mMsgId;

    public UriConsumer(Object obj, int i) {
        this.mMsgId = i;
        this.mTarget = obj;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.mMsgId;
        Object obj2 = this.mTarget;
        switch (i) {
            case 0:
                Recorder.RecordingRecord.a((MediaStoreOutputOptions) obj2, (Uri) obj);
                return;
            case 1:
                Recorder.RecordingRecord.c((ParcelFileDescriptor) obj2, (Uri) obj);
                return;
            case 2:
                VideoEncoderSession.b((VideoEncoderSession) obj2, (SurfaceRequest.Result) obj);
                return;
            case 3:
                Recorder.e((Recorder) obj2, (Uri) obj);
                return;
            // Selector 4 and every value above it land here.
            default:
                Recorder.Builder.b((QualitySelector) obj2, (VideoSpec.Builder) obj);
                return;
        }
    }
}
