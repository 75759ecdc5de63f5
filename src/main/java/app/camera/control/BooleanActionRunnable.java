/*
 * A Runnable that defers one call, taking a stored object and a boolean, to one of seven static
 * helpers chosen by an integer mode. The constructors record mode, target and flag. run() casts
 * the target to the type that the chosen helper expects and passes the flag along.
 */
package app.camera.control;

import android.view.View;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.AudioStreamImpl;
import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import com.airbnb.lottie.LottieCompositionFactory;
import com.google.android.material.internal.ViewUtils;
import com.journeyapps.barcodescanner.camera.CameraInstance;

import java.io.InputStream;

import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;

public final class BooleanActionRunnable implements Runnable {

    public final int mode;
    public final boolean flag;
    public final Object source;

    /**
     * The source must match the type that this mode's branch casts to, or run() throws
     * ClassCastException; nothing is checked at construction.
     */
    public BooleanActionRunnable(int mode, Object source, boolean flag) {
        this.mode = mode;
        this.source = source;
        this.flag = flag;
    }

    /**
     * Fixes mode 3, so run() hands the flag first and then the stream to
     * LottieCompositionFactory.k.
     */
    public BooleanActionRunnable(boolean flag, InputStream inputStream) {
        this.mode = 3;
        this.flag = flag;
        this.source = inputStream;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Camera2CameraControl.g((Camera2CameraControl) source, flag);
                return;
            case 1:
                AudioStreamImpl.a((AudioStream.AudioStreamCallback) source, flag);
                return;
            case 2:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) source, flag);
                return;
            case 3:
                LottieCompositionFactory.k(flag, (InputStream) source);
                return;
            case 4:
                ViewUtils.a((View) source, flag);
                return;
            case 5:
                CameraInstance.c((CameraInstance) source, flag);
                return;
            // Every mode outside 0 to 5, including negative values, reaches this branch and casts
            // source to PromotionsActivity.
            default:
                PromotionsActivity.setPromosMenuItemVisible((PromotionsActivity) source, flag);
                return;
        }
    }

}
