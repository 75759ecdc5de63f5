/*
 * Packs a static call with four arguments into a Runnable, so it can be posted to an executor or
 * handler and run later. The int picks the target: a DefaultSurfaceProcessor helper, a Media3
 * event dispatch, a datatransport scheduling step, two Trusted Web Activity launch paths, or a
 * door-open result handler run on the UI. The four objects are stored untyped and cast only when
 * run executes. A wrong type therefore shows up as a ClassCastException at run time, not at
 * construction.
 */
package androidx.camera.core.processing;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import androidx.camera.core.DynamicRange;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.MediaSourceEventListener;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;
import com.solravex.tesalocklibrary.TESALockLib;

import net.cyritro.features.tesa.activities.mvvm.view.TesaSiteCardDetailActivity;
import net.cyritro.features.tesa.activities.mvvm.view.TesaSiteCardDetailActivity$openDoor$1;

public final class ActionRunnable implements Runnable {
    /**
     * Selector for run, not a host object. 0 to 4 pick specific targets, and every other value,
     * negatives included, takes the default branch.
     */
    public final int mHost;
    public final Object mMParam1;
    public final Object mMParam2;
    public final Object mMParam3;
    /**
     * Always the first argument of the target call; mMParam1, mMParam2 and mMParam3 follow in that
     * order. The constructor's object order matches the call's argument order.
     */
    public final Object mMerhod;

    public ActionRunnable(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.mHost = i;
        this.mMerhod = obj;
        this.mMParam1 = obj2;
        this.mMParam2 = obj3;
        this.mMParam3 = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The locals are named in reverse: obj4 holds the first call argument and obj holds the
        // last. Keep this mapping when adding a case.
        int i = this.mHost;
        Object obj = this.mMParam3;
        Object obj2 = this.mMParam2;
        Object obj3 = this.mMParam1;
        Object obj4 = this.mMerhod;
        switch (i) {
            case 0:
                DefaultSurfaceProcessor.k((DefaultSurfaceProcessor) obj4, (DynamicRange) obj3, (ShaderProvider) obj2, (CallbackToFutureAdapter.Completer) obj);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) obj4, (MediaSourceEventListener) obj3, (MediaSource.MediaPeriodId) obj2, (MediaLoadData) obj);
                return;
            case 2:
                DefaultScheduler.a((DefaultScheduler) obj4, (TransportContext) obj3, (TransportScheduleCallback) obj2, (EventInternal) obj);
                return;
            case 3:
                TwaLauncher.c((TwaLauncher) obj4, (TrustedWebActivityIntentBuilder) obj3, (SplashScreenStrategy) obj2, (Runnable) obj);
                return;
            case 4:
                TwaLauncher.d((TwaLauncher) obj4, (TwaLauncher.FallbackStrategy) obj3, (TrustedWebActivityIntentBuilder) obj2, (Runnable) obj);
                return;
            // Selector 5 and every unknown value land here. A wrong selector fails with a
            // ClassCastException unless the four objects happen to fit this call.
            default:
                TesaSiteCardDetailActivity$openDoor$1.handleOpenResultOnUi((TesaSiteCardDetailActivity) obj4, (TESALockLib.RESULT) obj3, (TesaSiteCardDetailActivity$openDoor$1) obj2, (String) obj);
                return;
        }
    }
}
