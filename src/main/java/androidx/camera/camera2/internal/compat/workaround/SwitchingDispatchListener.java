/*
 * Routes callbacks from many unrelated listener interfaces to static helpers on other classes,
 * passing the stored target plus the callback's own arguments. An instance is built once with a
 * target and a case number, and both fields are final, so one instance always forwards to the same
 * target. Methods that serve a single interface ignore the case number. Methods shared by several
 * call sites switch on it, and every value a switch does not list goes to its default branch. A
 * case number only means something for the method being called: 0, 10, 16, 21 and 23 each pick
 * different handlers in different methods.
 */
package androidx.camera.camera2.internal.compat.workaround;

import android.graphics.Canvas;
import android.location.Location;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.impl.CameraRepository;
import androidx.camera.core.impl.LiveDataObservable;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.extensions.ExtensionsManager;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.os.CancellationSignal;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Player;
import androidx.media3.common.SimpleBasePlayer;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.trackselection.ExoTrackSelection;
import androidx.media3.exoplayer.trackselection.RandomTrackSelection;
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil;
import androidx.media3.exoplayer.video.VideoFrameReleaseHelper;
import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.FlacStreamMetadata;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener;
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.solravex.tesalocklibrary.TESALockLib;
import com.ralsania.twinpush.sdk.DefaultTwinPushSDK;
import com.ralsania.twinpush.sdk.TwinPushSDK;
import com.ralsania.twinpush.sdk.util.PushPermissionRequest;

import es.seldatro.android.asistencia.adapter.sucesos.SucesosAdapter;
import es.seldatro.android.asistencia.ui.main.MainActivity;
import es.seldatro.android.asistencia.ui.timetable.TimetableFragment;
import es.seldatro.android.asistencia.ui.ubicacion.UtilidadesBaseFragment;
import es.seldatro.android.commons.utils.view.MensajeModal;
import es.seldatro.android.elatecble.ui.ElatecBLEMainActivity;
import es.seldatro.android.elatecble.viewmodel.ElatecBLEViewModel;
import es.seldatro.android.elatecble.viewmodel.TemporizadorConexion;
import es.seldatro.android.iseolock.domain.usecase.BuscarCerradurasUseCase;
import es.seldatro.android.iseolock.ui.viewmodel.EstadoBLEViewModel;
import es.seldatro.android.qractivation.livedata.LocationLiveData;

import it.evverel.modules.jagosdk.callback.DeviceFoundCallback;
import it.evverel.modules.jagosdk.dto.SmartLockIseo;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.tasks.TasksKt;

import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesListFragment;
import net.cyritro.features.contact.fragments.mvvm.view.ContactFragment;
import net.cyritro.features.contact.fragments.mvvm.view.ContactWidgetFragment;
import net.cyritro.features.events.activities.view.EventsDetailActivity;
import net.cyritro.features.events.fragments.mvvm.view.EventsListFragment;
import net.cyritro.features.form.fragments.general.mvvm.view.FormFragment;
import net.cyritro.features.lessons.mvvm.view.LessonsFragment;
import net.cyritro.features.login.fingerprint.PasswordFingerprintDialog;
import net.cyritro.features.marks.fragments.mvvm.view.MarksFragment;
import net.cyritro.features.navlist.fragments.mvvm.view.NavListFragment;
import net.cyritro.features.news.activities.mvvm.view.NewsDetailBaseActivity;
import net.cyritro.features.news.fragments.mvvm.view.NewsListFragment;
import net.cyritro.features.notices.fragments.NoticesLocationFragment;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.features.notifications.fragments.mvvm.view.TabCommNotificationsFragment;
import net.cyritro.features.notifications.fragments.mvvm.view.TabNotificationsFragment;
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment;
import net.cyritro.features.publicinfo.fragments.mvvm.view.PublicInfoFragment;
import net.cyritro.features.simpletext.fragments.mvvm.view.SimpleTextFragment;
import net.cyritro.features.social.mvvm.fragments.social.mvvm.view.SocialFragment;
import net.cyritro.features.tesa.activities.mvvm.view.TesaBaseActivity;
import net.cyritro.libuniversiaet.models.EtPartner;
import net.cyritro.libuniversiaet.models.EtResidence;
import net.cyritro.libuniversiaet.models.EtResidenceType;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesTypesActivity;
import net.cyritro.libuniversiaet.ui.fragments.EtBookingFifthStepFragment;
import net.cyritro.libuniversiaet.utils.EtPartnersClickListener;
import net.cyritro.libuniversiaet.utils.EtResidencesClickListener;
import net.cyritro.libuniversiaet.utils.EtResidencesTypesClickListener;
import net.cyritro.utils.IRefreshListener;
import net.cyritro.utils.sharing.ShareUtils;

/**
 * Shared callback implementation: the callback that runs is chosen by the
 * interface method invoked and, where several share one method, by {@code dispatchCase}.
 */
public final class SwitchingDispatchListener implements CallbackToFutureAdapter.Resolver, Interpolator,
        InputConnectionCompat.OnCommitContentListener, FragmentResultListener, CancellationSignal.OnCancelListener,
        ListenerSet.Event, TrackSelectionUtil.AdaptiveTrackSelectionFactory,
        VideoFrameReleaseHelper.DisplayHelper.Listener, BinarySearchSeeker.SeekTimestampConverter,
        NavigationBarView.OnItemSelectedListener, SynchronizationGuard.CriticalSection, AccessibilityViewCommand,
        CanvasCompat.CanvasOperation, Deferred.DeferredHandler, Continuation, Transformer, ActivityResultCallback,
        OnCompleteListener, MensajeModal.OnVisibleListener, SucesosAdapter.OnOpcionesClickListener,
        TemporizadorConexion.RutinaTemporizada, DeviceFoundCallback, OnSuccessListener, ShareUtils.ShareReadyListener,
        IRefreshListener, GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
        TabLayoutMediator.TabConfigurationStrategy, TESALockLib.OnWebserviceResponseReceivedListener,
        OnMonthChangedListener, EtResidencesClickListener, EtResidencesTypesClickListener, EtPartnersClickListener {
    /**
     * Selects the handler inside the methods that switch on it. It is never checked against the
     * target's type, so a wrong pairing only shows up as a ClassCastException when a branch casts
     * target.
     */
    public final int dispatchCase;
    /**
     * Receiver handed to every forwarded call after a cast to the type that method expects.
     * Depending on the interface in use it may be a screen component, a plain value such as a
     * String, Tracks or CountDownLatch, or a function object.
     */
    public final Object target;

    /**
     * Stores both values without checks; the arguments come target first and case second. A null
     * target passes every cast and reaches the helper as null.
     */
    public SwitchingDispatchListener(Object obj, int i) {
        this.dispatchCase = i;
        this.target = obj;
    }

    @Override // com.google.android.datatransport.Transformer
    public final Object apply(Object obj) {
        // Ignores dispatchCase; the incoming object must be a SessionEvent, and whatever
        // EventGDTLogger.a returns becomes the transformed value.
        return EventGDTLogger.a((EventGDTLogger) this.target, (SessionEvent) obj);
    }

    /**
     * The adapter keeps the object a Resolver returns only as a debugging label for its future.
     * Completion happens through completer, which each branch passes on to its helper.
     */
    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (this.dispatchCase) {
            case 0:
                return WaitForRepeatingRequestStart.a((WaitForRepeatingRequestStart) this.target, completer);
            case 1:
                return CameraRepository.a((CameraRepository) this.target, completer);
            case 2:
                return LiveDataObservable.d((LiveDataObservable) this.target, completer);
            case 3:
                return Futures.a((ListenableFuture) this.target, completer);
            case 4:
                return ExtensionsManager.b((ExtensionsManager) this.target, completer);
            // Reached for 5 and for every value not listed, so dispatchCase 7 or a negative value
            // also ends at AudioSource.c and needs an AudioSource target.
            default:
                return AudioSource.c((AudioSource) this.target, completer);
        }
    }

    /**
     * Single-purpose: the selection built from definition comes from the
     * RandomTrackSelection.Factory held in target, whatever dispatchCase holds.
     */
    @Override // androidx.media3.exoplayer.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.target, definition);
    }

    /**
     * Runs while the synchronization guard holds its lock, and the guard hands this value back to
     * whoever started the critical section. Cases 16 and 17 call instance methods directly; 18 and
     * the default go through static helpers.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        switch (this.dispatchCase) {
            case 16:
                return ((ClientHealthMetricsStore) this.target).loadClientMetrics();
            case 17:
                return ((EventStore) this.target).cleanUp();
            case 18:
                return Uploader.i((Uploader) this.target);
            // Every value other than 16, 17 and 18, such as 0 or 19, ends here, so target must
            // then be a WorkInitializer.
            default:
                return WorkInitializer.a((WorkInitializer) this.target);
        }
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // Here target is a String rather than a component; the input fraction f is passed with it,
        // and the helper's float is returned as the interpolated value.
        return Transition.f((String) this.target, f);
    }

    /**
     * Called with the provider once the deferred dependency is available, so the branch work can
     * run later than registration.
     */
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        switch (this.dispatchCase) {
            case 23:
                CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) this.target, provider);
                return;
            // Any value but 23 casts target to CrashlyticsRemoteConfigListener while calling the
            // helper on RemoteConfigDeferredProxy, so target in this branch is the listener
            // object, not a proxy.
            default:
                RemoteConfigDeferredProxy.a((CrashlyticsRemoteConfigListener) this.target, provider);
                return;
        }
    }

    /**
     * The listener set calls this once per registered listener, so the single Tracks or
     * MediaMetadata held in target reaches each Player.Listener in turn. Value 10 selects the
     * tracks helper; any other value selects the metadata helper.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.dispatchCase) {
            case 10:
                SimpleBasePlayer.i((Tracks) this.target, (Player.Listener) obj);
                return;
            default:
                SimpleBasePlayer.w((MediaMetadata) this.target, (Player.Listener) obj);
                return;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // The result is cast to Boolean; a result of any other type fails the cast before the
        // helper runs.
        PushPermissionRequest.a((PushPermissionRequest) this.target, (Boolean) obj);
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // The signal passes nothing in, so only the stored operation reaches the helper, and each
        // such listener is bound to one operation.
        SpecialEffectsController.Operation.a((SpecialEffectsController.Operation) this.target);
    }

    @Override // es.seldatro.android.asistencia.adapter.sucesos.SucesosAdapter.OnOpcionesClickListener
    public final void onClick(View view, int i) {
        // Passes the clicked view and the int from the adapter on unchanged and ignores
        // dispatchCase.
        TimetableFragment.onSucesoOpcionesClick((TimetableFragment) this.target, view, i);
    }

    @Override // net.cyritro.libuniversiaet.utils.EtPartnersClickListener
    public final void onClickPartner(EtPartner etPartner) {
        // Forwards the clicked partner to the fragment in target; the partner is not checked here.
        EtBookingFifthStepFragment.onPartnerClicked((EtBookingFifthStepFragment) this.target, etPartner);
    }

    @Override // net.cyritro.libuniversiaet.utils.EtResidencesClickListener
    public final void onClickResidence(EtResidence etResidence) {
        // Same single-target pattern as the partner click, with an activity as the receiver.
        EtResidencesActivity.onResidenceClicked((EtResidencesActivity) this.target, etResidence);
    }

    @Override // net.cyritro.libuniversiaet.utils.EtResidencesTypesClickListener
    public final void onClickResidenceType(EtResidenceType etResidenceType) {
        EtResidencesTypesActivity.onResidenceTypeClicked((EtResidencesTypesActivity) this.target, etResidenceType);
    }

    /**
     * The boolean from InputConnectionCompat.a goes back to the input connection, where true tells
     * the editor the committed content was handled; target must be a View.
     */
    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    /**
     * The Task passed in is already complete, and each branch receives it unread, so success or
     * failure is judged by the helper. Values 0 to 5 are listed; every other value goes to the
     * default.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.dispatchCase) {
            case 0:
                DefaultTwinPushSDK.e((TwinPushSDK.GetTokenListener) this.target, task);
                return;
            case 1:
                UtilidadesBaseFragment.onLocationSettingsComplete((UtilidadesBaseFragment) this.target, task);
                return;
            case 2:
                ElatecBLEMainActivity.onLocationSettingsComplete((ElatecBLEMainActivity) this.target, task);
                return;
            case 3:
                EstadoBLEViewModel.onLocationSettingsComplete((EstadoBLEViewModel) this.target, task);
                return;
            case 4:
                // This EstadoBLEViewModel is written fully qualified because it is a different
                // class from the one used in case 3, so targets for 3 and 4 cannot be swapped.
                es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel.onLocationSettingsComplete(
                        (es.seldatro.android.saltolock.ui.ble.EstadoBLEViewModel) this.target, task);
                return;
            case 5:
                // Here target is a CompletableDeferred from kotlinx.coroutines rather than a
                // screen, and the finished task is handed to TasksKt.a together with it.
                TasksKt.a((CompletableDeferred) this.target, task);
                return;
            // Reached for 6 and for any value above 5 or below 0, so target must then be a
            // PasswordFingerprintDialog.
            default:
                PasswordFingerprintDialog.onCredentialTaskComplete((PasswordFingerprintDialog) this.target, task);
                return;
        }
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        // The mediator calls this for each tab position i with the tab to set up; dispatchCase is
        // ignored.
        NotificationsActivity.configureTab((NotificationsActivity) this.target, tab, i);
    }

    @Override // androidx.media3.exoplayer.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        // Hands the new default display to the VideoFrameReleaseHelper held in target.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.target, display);
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String str, Bundle bundle) {
        // Here target is a Kotlin Function2; the request key and result bundle are passed with it
        // to FragmentKt.a.
        FragmentKt.a((Function2) this.target, str, bundle);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMapClickListener
    public final void onMapClick(LatLng latLng) {
        // Forwards the tapped map position to the fragment in target, whatever dispatchCase holds.
        NoticesLocationFragment.onMapClicked((NoticesLocationFragment) this.target, latLng);
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
    public final boolean onMarkerClick(Marker marker) {
        // Returning true tells the map the click was consumed, so its default marker behaviour is
        // skipped; false lets it run. The value comes straight from
        // ContactFragment.onMarkerClicked.
        return ContactFragment.onMarkerClicked((ContactFragment) this.target, marker);
    }

    @Override // com.prolificinteractive.materialcalendarview.OnMonthChangedListener
    public final void onMonthChanged(MaterialCalendarView materialCalendarView, CalendarDay calendarDay) {
        // Uses the TimetableFragment from the features timetable package, a different class from
        // the TimetableFragment that receives adapter clicks, and passes both calendar arguments
        // unchanged.
        net.cyritro.features.timetable.fragments.mvvm.view.TimetableFragment.onCalendarMonthChanged(
                (net.cyritro.features.timetable.fragments.mvvm.view.TimetableFragment) this.target,
                materialCalendarView, calendarDay);
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // Here target is a NavController; the boolean returned decides whether the navigation bar
        // shows menuItem as selected.
        return NavigationUI.e((NavController) this.target, menuItem);
    }

    @Override // net.cyritro.utils.sharing.ShareUtils.ShareReadyListener
    public final void onReadyToShare() {
        // Takes no arguments, so the target's own state is all the helper gets; 5 and 9 pick the
        // challenge and event screens.
        switch (this.dispatchCase) {
            case 5:
                ChallengeDetailActivity.onShareReady((ChallengeDetailActivity) this.target);
                return;
            case 9:
                EventsDetailActivity.onShareReady((EventsDetailActivity) this.target);
                return;
            // Any other value, such as 6 or 0, treats target as a NewsDetailBaseActivity.
            default:
                NewsDetailBaseActivity.onShareReady((NewsDetailBaseActivity) this.target);
                return;
        }
    }

    @Override // net.cyritro.utils.IRefreshListener
    public final void onRefreshView(Boolean[] boolArr) {
        // The Boolean array from the refresh source is passed on untouched; only dispatchCase
        // decides which fragment receives it.
        switch (this.dispatchCase) {
            case 6:
                ChallengesListFragment.handleRefresh((ChallengesListFragment) this.target, boolArr);
                return;
            case 8:
                ContactWidgetFragment.handleRefresh((ContactWidgetFragment) this.target, boolArr);
                return;
            case 10:
                EventsListFragment.handleRefresh((EventsListFragment) this.target, boolArr);
                return;
            case 11:
                FormFragment.handleRefresh((FormFragment) this.target, boolArr);
                return;
            case 12:
                LessonsFragment.handleRefresh((LessonsFragment) this.target, boolArr);
                return;
            case 13:
                MarksFragment.handleRefresh((MarksFragment) this.target, boolArr);
                return;
            case 14:
                NavListFragment.handleRefresh((NavListFragment) this.target, boolArr);
                return;
            case 16:
                NewsListFragment.handleRefresh((NewsListFragment) this.target, boolArr);
                return;
            case 19:
                TabCommNotificationsFragment.handleRefresh((TabCommNotificationsFragment) this.target, boolArr);
                return;
            case 20:
                TabNotificationsFragment.handleRefresh((TabNotificationsFragment) this.target, boolArr);
                return;
            case 21:
                PromotionsWidgetFragment.handleRefresh((PromotionsWidgetFragment) this.target, boolArr);
                return;
            case 22:
                PublicInfoFragment.handleRefresh((PublicInfoFragment) this.target, boolArr);
                return;
            case 23:
                SimpleTextFragment.handleRefresh((SimpleTextFragment) this.target, boolArr);
                return;
            // Unlisted values, for example 7, 9, 15, 17, 18 or anything above 23, fall here and
            // require a SocialFragment target.
            default:
                SocialFragment.handleRefresh((SocialFragment) this.target, boolArr);
                return;
        }
    }

    @Override // it.evverel.modules.jagosdk.callback.DeviceFoundCallback
    public final void onSmartLockFound(SmartLockIseo smartLockIseo) {
        // Forwards the found lock to the use case held in target and ignores dispatchCase.
        BuscarCerradurasUseCase.onSmartLockFound((BuscarCerradurasUseCase) this.target, smartLockIseo);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The successful result is cast to Location; by Java rules a null result passes the cast
        // and reaches the helper as null.
        LocationLiveData.onLocationReceived((LocationLiveData) this.target, (Location) obj);
    }

    @Override // es.seldatro.android.commons.utils.view.MensajeModal.OnVisibleListener
    public final void onVisible(boolean z) {
        // Forwards the modal's visibility flag to the activity in target unchanged.
        MainActivity.onModalVisible((MainActivity) this.target, z);
    }

    @Override // com.solravex.tesalocklibrary.TESALockLib.OnWebserviceResponseReceivedListener
    public final void onWebserviceResponseReceived(boolean z) {
        // Forwards the response flag unchanged to the activity held in target.
        TesaBaseActivity.onWebserviceResponse((TesaBaseActivity) this.target, z);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // The boolean from the drag-handle helper is returned as whether the accessibility action
        // was performed.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        // The operation draws into the supplied canvas; 21 selects the maskable layout and any
        // other value the navigation view.
        switch (this.dispatchCase) {
            case 21:
                MaskableFrameLayout.a((MaskableFrameLayout) this.target, canvas);
                return;
            default:
                // For every value except 21, including 0, target must be a NavigationView.
                NavigationView.b((NavigationView) this.target, canvas);
                return;
        }
    }

    @Override // es.seldatro.android.elatecble.viewmodel.TemporizadorConexion.RutinaTemporizada
    public final void rutina() {
        // Called by the connection timer when its timed routine fires; the view model in target
        // handles the timeout.
        ElatecBLEViewModel.onSearchTimeout((ElatecBLEViewModel) this.target);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The value returned becomes the result of the task built by the continuation, and an
        // exception thrown here fails that task; 25 selects the session coordinator.
        switch (this.dispatchCase) {
            case 25:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) this.target, task);
            default:
                // Any value but 25 passes target as a CountDownLatch, together with the completed
                // task, to Utils.c.
                return Utils.c((CountDownLatch) this.target, task);
        }
    }

    @Override // androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long j) {
        // The seeker searches in the stream's own units, so the time in microseconds becomes a
        // FLAC sample number; at a 44100 Hz sample rate, 2,000,000 µs maps to sample 88200.
        return ((FlacStreamMetadata) this.target).getSampleNumber(j);
    }
}
