/*
 * One object that can serve as five callback types, each forwarding its three stored values, plus
 * any callback argument, to a static helper. Only the future-resolver path reads mDispatchType.
 * The critical section, construction dispatcher, failure listener and splash-finished callback
 * make the same call whatever the selector is. Callers must fill mTarget, mFirstArg and mSecondArg
 * with the types the chosen interface expects, because every cast waits until the callback fires.
 */
package androidx.camera.core.processing;

import android.content.Context;

import androidx.browser.trusted.TrustedWebActivityIntentBuilder;
import androidx.camera.core.CameraProvider;
import androidx.camera.core.DynamicRange;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.extensions.internal.ClientVersion;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.dynamicfeatures.DynamicInstallManager;
import androidx.navigation.dynamicfeatures.DynamicInstallMonitor;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.androidbrowserhelper.trusted.splashscreens.PwaWrapperSplashScreenStrategy;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashImageTransferTask;

import java.lang.reflect.Constructor;

import org.mockito.plugins.MemberAccessor;

public final class MultiActionHandler implements CallbackToFutureAdapter.Resolver, OnFailureListener, SynchronizationGuard.CriticalSection, SplashImageTransferTask.Callback, MemberAccessor.ConstructionDispatcher {
    public final Object mTarget;
    public final Object mFirstArg;
    public final Object mSecondArg;
    /**
     * Read only by attachCompleter: 0 selects the DefaultSurfaceProcessor path and any other value
     * the ExtensionsManager path.
     */
    public final int mDispatchType;

    public MultiActionHandler(Object obj, int i, Object obj2, Object obj3) {
        this.mDispatchType = i;
        this.mTarget = obj;
        this.mFirstArg = obj2;
        this.mSecondArg = obj3;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        int i = this.mDispatchType;
        Object obj = this.mSecondArg;
        Object obj2 = this.mFirstArg;
        Object obj3 = this.mTarget;
        switch (i) {
            case 0:
                return DefaultSurfaceProcessor.e((DefaultSurfaceProcessor) obj3, (DynamicRange) obj2, (ShaderProvider) obj, completer);
            default:
                // In this path mTarget must be a ClientVersion and mFirstArg a Context, unlike
                // case 0 where mTarget is the processor.
                return ExtensionsManager.a((ClientVersion) obj3, (Context) obj2, (CameraProvider) obj, completer);
        }
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        return DefaultScheduler.b((DefaultScheduler) this.mTarget, (TransportContext) this.mFirstArg, (EventInternal) this.mSecondArg);
    }

    @Override // org.mockito.plugins.MemberAccessor.ConstructionDispatcher
    public final Object newInstance() {
        return MemberAccessor.a((MemberAccessor) this.mTarget, (Constructor) this.mFirstArg, (Object[]) this.mSecondArg);
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // The failure exception goes last, after the stored string, install monitor and live data.
        DynamicInstallManager.b((String) this.mTarget, (DynamicInstallMonitor) this.mFirstArg, (MutableLiveData) this.mSecondArg, exc);
    }

    @Override // com.google.androidbrowserhelper.trusted.splashscreens.SplashImageTransferTask.Callback
    public final void onFinished(boolean z) {
        // The splash image transfer's success flag is passed as the final argument.
        PwaWrapperSplashScreenStrategy.a((PwaWrapperSplashScreenStrategy) this.mTarget, (TrustedWebActivityIntentBuilder) this.mFirstArg, (Runnable) this.mSecondArg, z);
    }
}
