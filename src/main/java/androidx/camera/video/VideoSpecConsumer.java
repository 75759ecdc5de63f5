/*
 * Consumer that passes a stored int and the incoming VideoSpec.Builder to Recorder.Builder.c when
 * the selector is 0, and to Recorder.Builder.a otherwise.
 */
package androidx.camera.video;

import androidx.core.util.Consumer;

public final class VideoSpecConsumer implements Consumer {
    public final int mIndex;
    public final int mMethod;

    /**
     * The passed value comes first and the selector second, so swapping them silently changes the
     * branch taken.
     */
    public VideoSpecConsumer(int i, int i2) {
        this.mMethod = i2;
        this.mIndex = i;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.mMethod;
        int i2 = this.mIndex;
        switch (i) {
            case 0:
                Recorder.Builder.c(i2, (VideoSpec.Builder) obj);
                return;
            default:
                Recorder.Builder.a(i2, (VideoSpec.Builder) obj);
                return;
        }
    }
}
