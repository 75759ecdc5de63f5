/*
 * One immutable object that can stand in for any of a dozen single-method callback interfaces.
 * Each callback casts the stored fields b and c to the types its target expects and hands them,
 * together with the callback's own arguments, to a static method elsewhere. Callbacks with two or
 * more possible targets pick one by the tag a; the rest ignore it. An instance should only be
 * invoked through the callback that matches how it was built, because any other callback's casts
 * fail with ClassCastException.
 */
package com.huawei.agconnect.common.api;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.CameraX;
import androidx.camera.core.impl.Config;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.navigation.NavigationView;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.ralsania.twinpush.sdk.DefaultTwinPushSDK;
import com.ralsania.twinpush.sdk.entities.Platform;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesWidgetFragment;
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesWidgetFragment$mListenerChallengesResponse$1;
import net.cyritro.features.events.fragments.mvvm.view.EventsWidgetFragment;
import net.cyritro.features.events.fragments.mvvm.view.EventsWidgetFragment$mEventsResponseListener$1;
import net.cyritro.features.login.activities.mvvm.view.LoginActivity;
import net.cyritro.features.splash.fragments.mvvm.view.SplashFragment;
import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.utils.IRefreshListener;

import org.mockito.internal.util.reflection.ReflectionMemberAccessor;
import org.mockito.plugins.MemberAccessor;

public final class b_2 implements OnCompleteListener, Config.OptionMatcher, CallbackToFutureAdapter.Resolver, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory, NavigationView.OnNavigationItemSelectedListener, SynchronizationGuard.CriticalSection, DefaultTwinPushSDK.GetTokenAndPlatformListener, IRefreshListener, SplashFragment.OnLoadResourceListener, MemberAccessor.ConstructionDispatcher {
    /**
     * Tag chosen by the creator. It is read only in onRefreshView, invoke(Object), onComplete,
     * create and execute, where an unlisted value falls to the default branch.
     */
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Stores the values without checks, so a null b or c is passed on to the target method as is.
     */
    public b_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    /**
     * Ignores the tag: b must be the LoginActivity and c the user info, and the loaded drawable is
     * appended as the third argument.
     */
    @Override // net.cyritro.features.splash.fragments.mvvm.view.SplashFragment.OnLoadResourceListener
    public final void onLoaded(Drawable drawable) {
        LoginActivity.invokeContinueLoginLogic((LoginActivity) this.b, (UserInfoResponse) this.c, drawable);
    }

    @Override // net.cyritro.utils.IRefreshListener
    public final void onRefreshView(Boolean[] boolArr) {
        // Tag 19 retries the challenges load; any other tag retries the events load. In both cases
        // b is the fragment and c its response listener.
        switch (this.a) {
            case 19:
                ChallengesWidgetFragment$mListenerChallengesResponse$1.retryChallengesLoad((ChallengesWidgetFragment) this.b, (ChallengesWidgetFragment$mListenerChallengesResponse$1) this.c, boolArr);
                break;
            default:
                EventsWidgetFragment$mEventsResponseListener$1.retryEventsLoad((EventsWidgetFragment) this.b, (EventsWidgetFragment$mEventsResponseListener$1) this.c, boolArr);
                break;
        }
    }

    /**
     * Called by ListenerSet for each registered listener, with b as the event time, c as the
     * payload and obj as the listener. For example, tag 3 with listener L calls q0(eventTime,
     * parameters, L).
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.a) {
            case 2:
                DefaultAnalyticsCollector.f((AnalyticsListener.EventTime) this.b, (PlaybackParameters) this.c, (AnalyticsListener) obj);
                return;
            case 3:
                DefaultAnalyticsCollector.q0((AnalyticsListener.EventTime) this.b, (TrackSelectionParameters) this.c, (AnalyticsListener) obj);
                return;
            case 4:
                DefaultAnalyticsCollector.B((AnalyticsListener.EventTime) this.b, (Player.Commands) this.c, (AnalyticsListener) obj);
                return;
            case 5:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) this.b, (DeviceInfo) this.c, (AnalyticsListener) obj);
                return;
            case 6:
                DefaultAnalyticsCollector.s((AnalyticsListener.EventTime) this.b, (Tracks) this.c, (AnalyticsListener) obj);
                return;
            case 8:
                DefaultAnalyticsCollector.H((AnalyticsListener.EventTime) this.b, (List) this.c, (AnalyticsListener) obj);
                return;
            case 9:
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) this.b, (Metadata) this.c, (AnalyticsListener) obj);
                return;
            case 10:
                DefaultAnalyticsCollector.b0((AnalyticsListener.EventTime) this.b, (CueGroup) this.c, (AnalyticsListener) obj);
                return;
            case 11:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) this.b, (AudioAttributes) this.c, (AnalyticsListener) obj);
                return;
            // Tag 7 is not listed, so it and any other unlisted tag reach this VideoSize branch.
            default:
                DefaultAnalyticsCollector.d((AnalyticsListener.EventTime) this.b, (VideoSize) this.c, (AnalyticsListener) obj);
                return;
        }
    }

    /**
     * Runs after a listener iteration. b is the collector and c the player, both fixed at
     * creation, while obj and flagSet come from ListenerSet.
     */
    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.Y((DefaultAnalyticsCollector) this.b, (Player) this.c, (AnalyticsListener) obj, flagSet);
    }

    @Override // com.huawei.hmf.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        // Tag 0 passes the bridge and its sync callback; any other tag treats b as a String and c
        // as a Bundle.
        switch (this.a) {
            case 0:
                HaBridge.a((HaBridge) this.b, (HaSyncCallBack) this.c, task);
                break;
            default:
                HaBridge.e((String) this.b, (Bundle) this.c, task);
                break;
        }
    }

    /**
     * The platform and string delivered to this listener are appended after the stored SDK
     * instance and string.
     */
    @Override // com.ralsania.twinpush.sdk.DefaultTwinPushSDK.GetTokenAndPlatformListener
    public final void onResult(Platform platform, String str) {
        DefaultTwinPushSDK.d((DefaultTwinPushSDK) this.b, (String) this.c, platform, str);
    }

    /**
     * Tag 13 expects an int array in c; any other tag expects a String. Both use the parameters in
     * b and return the target's list as the factory result.
     */
    @Override // androidx.media3.exoplayer.trackselection.DefaultTrackSelector.TrackInfo.Factory
    public final List create(int i, TrackGroup trackGroup, int[] iArr) {
        switch (this.a) {
            case 13:
                return DefaultTrackSelector.h((DefaultTrackSelector.Parameters) this.b, (int[]) this.c, i, trackGroup, iArr);
            default:
                return DefaultTrackSelector.j((DefaultTrackSelector.Parameters) this.b, (String) this.c, i, trackGroup, iArr);
        }
    }

    /**
     * The boolean from the navigation helper becomes the selection result returned to
     * NavigationView.
     */
    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        return NavigationUI.b((NavController) this.b, (NavigationView) this.c, menuItem);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Note the argument order: c, the CameraX, comes before b, the provider, unlike the other
        // forwards here.
        ProcessCameraProvider processCameraProvider = (ProcessCameraProvider) this.b;
        return ProcessCameraProvider.c((CameraX) this.c, processCameraProvider, completer);
    }

    /**
     * Runs inside the synchronization guard's critical section. Tag 16 passes an Iterable in c and
     * any other tag a Map, and the target's result is returned.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        switch (this.a) {
            case 16:
                return Uploader.g((Uploader) this.b, (Iterable) this.c);
            default:
                return Uploader.c((Uploader) this.b, (Map) this.c);
        }
    }

    /**
     * c is a Config forwarded alongside the builder in b and the matched option, and the boolean
     * result decides the match outcome.
     */
    @Override // androidx.camera.core.impl.Config.OptionMatcher
    public final boolean onOptionMatched(Config.Option option) {
        return CaptureRequestOptions.Builder.a((CaptureRequestOptions.Builder) this.b, (Config) this.c, option);
    }

    /**
     * Builds an object by passing the Constructor in b and its argument array in c to the
     * reflection accessor.
     */
    @Override // org.mockito.plugins.MemberAccessor.ConstructionDispatcher
    public final Object newInstance() {
        return ReflectionMemberAccessor.b((Constructor) this.b, (Object[]) this.c);
    }
}
