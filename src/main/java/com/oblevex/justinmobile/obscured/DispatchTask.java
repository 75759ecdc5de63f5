/*
 * Packs a deferred call to one of thirty static helpers into a Runnable. The constructor stores an
 * integer code and two untyped values, and run picks the helper by code and casts both values to
 * the types that helper takes. Because the fields are Object, nothing checks at construction that
 * the values fit the code. A mismatch only surfaces as a ClassCastException when run executes.
 */
package com.oblevex.justinmobile.obscured;

import android.bluetooth.le.ScanSettings;
import android.graphics.Rect;

import com.google.common.util.concurrent.ListenableFuture;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.oblevex.justinmobile.sdk.exceptions.JustinException;
import com.ralsania.twinpush.sdk.DefaultTwinPushSDK;

import es.seldatro.android.asistencia.interactor.CrearNuevaActividad;
import es.seldatro.android.asistencia.interactor.DoOpenEvent;
import es.seldatro.android.asistencia.interactor.EnviarAsistenciaAlBackend;
import es.seldatro.android.asistencia.interactor.SincronizadorBackend;
import es.seldatro.android.asistencia.interactor.SolicitarConfigBackend;
import es.seldatro.android.asistencia.modelo.EventInfo;
import es.seldatro.android.asistencia.modelo.GeneralParams;
import es.seldatro.android.asistencia.modelo.RegistroAsistencia;
import es.seldatro.android.asistencia.modelo.Topic;
import es.seldatro.android.asistencia.scanner.ScopedExecutor;
import es.seldatro.android.asistencia.viewmodel.BLEReceptorBeaconViewModel;
import es.seldatro.android.asistencia.viewmodel.CameraXViewModel;
import es.seldatro.android.asistencia.viewmodel.TimetableViewModel;
import es.seldatro.android.commons.network.objects.ErrorResponse;
import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.room.repository.ESCConfigRepository;
import es.seldatro.android.tui.room.repository.UsoTuiRepository;

import java.io.File;
import java.util.List;

import net.cyritro.features.actions.ActionButton;
import net.cyritro.features.actions.view.ActionsFragment;
import net.cyritro.features.challenges.fragments.mvvm.view.ChallengesPhotoAnswerFragment;
import net.cyritro.features.mycalendar.fragments.mvvm.view.MyCalendarFragment;
import net.cyritro.features.notices.fragments.NoticesImageFragment;
import net.cyritro.features.notifications.fragments.mvvm.view.TabCommNotificationsFragment;
import net.cyritro.features.notifications.fragments.mvvm.view.TabNotificationsFragment;
import net.cyritro.features.onboardbiometrics.fragments.mvvm.views.OnboardTuiFinalFragment;
import net.cyritro.libuniversiaconnect.LogAnalyticsItem;
import net.cyritro.libuniversiaconnect.LogParamsItem;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtFormActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtPdfPreviewActivity;
import net.cyritro.network.requests.ChallengeAnswerRequest;
import net.cyritro.network.responses.CommercialNotificationsResponse;
import net.cyritro.network.responses.NotificationsResponse;
import net.cyritro.spec.AppCrueSpec;
import net.cyritro.utils.logs.LogsViewerService;

@SuppressWarnings("unused")
public final class DispatchTask implements Runnable{
    /**
     * Selects the branch in run. Codes 0 to 28 have their own cases, and every other value,
     * negative or above 28, takes the default branch.
     */
    public final int code;
    /**
     * Usually the object the helper acts on. For codes 18, 21, 24, 28 and the default it is the
     * first of a swapped pair instead: a future or a log item.
     */
    public final Object target;
    /**
     * Second parameter of the helper. For the swapped codes it carries the fragment or the
     * LogsViewerService rather than a payload.
     */
    public final Object argument;

    public DispatchTask(int code, Object target, Object argument) {
        this.code = code;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Casting null succeeds in Java, so a null target or argument is handed on to the helper
        // rather than failing here.
        switch (code) {
            case 0:
                BleUnlockingSession.invokeCallOnSuccess((BleUnlockingSession) target, (OpResultReport) argument);
                break;
            case 1:
                BleUnlockingSession.invokeCallOnFailure((BleUnlockingSession) target, (JustinException) argument);
                break;
            case 2:
                DefaultTwinPushSDK.a((DefaultTwinPushSDK) target, (Exception) argument);
                break;
            case 3:
                CrearNuevaActividad.runSaveActivity((CrearNuevaActividad) target, (Topic) argument);
                break;
            case 4:
                DoOpenEvent.invokeSaveSignUp((DoOpenEvent) target, (RegistroAsistencia) argument);
                break;
            case 5:
                EnviarAsistenciaAlBackend.invokeSaveAttendance((EnviarAsistenciaAlBackend) target, (EventInfo) argument);
                break;
            case 6:
                // The List casts here and in cases 10 and 16 are raw, so element types are never
                // checked at this point. A wrong element type can only fail later, where elements
                // are read.
                SincronizadorBackend.updateDayActivities((SincronizadorBackend) target, (List) argument);
                break;
            case 7:
                SincronizadorBackend.notifyErrorActivities((SincronizadorBackend) target, (ErrorResponse) argument);
                break;
            case 8:
                SolicitarConfigBackend.invokeSaveGeneralConfig((SolicitarConfigBackend) target, (GeneralParams) argument);
                break;
            case 9:
                // Codes 9 and 14 call runScoped on two different ScopedExecutor classes from
                // separate packages, so the code decides which class the target must be. The same
                // split holds for the CameraXViewModel of code 11 versus code 13.
                ScopedExecutor.runScoped((ScopedExecutor) target, (Runnable) argument);
                break;
            case 10:
                BLEReceptorBeaconViewModel.forwardOnBeaconsPresentes((BLEReceptorBeaconViewModel) target, (List) argument);
                break;
            case 11:
                CameraXViewModel.deliverCameraProvider((CameraXViewModel) target, (ListenableFuture) argument);
                break;
            case 12:
                TimetableViewModel.ejecutarGuardarTopic((TimetableViewModel) target, (Topic) argument);
                break;
            case 13:
                es.seldatro.android.qractivation.scanner.CameraXViewModel.handleCameraProviderFuture((es.seldatro.android.qractivation.scanner.CameraXViewModel) target, (ListenableFuture) argument);
                break;
            case 14:
                es.seldatro.android.qractivation.scanner.ScopedExecutor.runScoped((es.seldatro.android.qractivation.scanner.ScopedExecutor) target, (Runnable) argument);
                break;
            case 15:
                // Codes 15 and 16 both call clearAndInsert, but on different repository classes,
                // with a single ESCConfig here versus a List there.
                ESCConfigRepository.clearAndInsert((ESCConfigRepository) target, (ESCConfig) argument);
                break;
            case 16:
                UsoTuiRepository.clearAndInsert((UsoTuiRepository) target, (List) argument);
                break;
            case 17:
                ActionsFragment.moveButtonIntoPlace((ActionsFragment) target, (ActionButton) argument);
                break;
            case 18:
                // Here the future is the target and the fragment the argument, the reverse of most
                // cases; codes 21 and 24 use the same order.
                ChallengesPhotoAnswerFragment.startCameraWhenReady((ListenableFuture) target, (ChallengesPhotoAnswerFragment) argument);
                break;
            case 19:
                ChallengesPhotoAnswerFragment.sendAnswerOnUiThread((ChallengesPhotoAnswerFragment) target, (ChallengeAnswerRequest.ChallengeResponseAttributes) argument);
                break;
            case 20:
                MyCalendarFragment.onMonthDaySelected((MyCalendarFragment) target, (CalendarDay) argument);
                break;
            case 21:
                NoticesImageFragment.bindCameraWhenReady((ListenableFuture) target, (NoticesImageFragment) argument);
                break;
            case 22:
                TabCommNotificationsFragment.handleValidCommercialResponse((TabCommNotificationsFragment) target, (CommercialNotificationsResponse) argument);
                break;
            case 23:
                TabNotificationsFragment.relayValidNotifications((TabNotificationsFragment) target, (NotificationsResponse) argument);
                break;
            case 24:
                OnboardTuiFinalFragment.onCameraProviderReady((ListenableFuture) target, (OnboardTuiFinalFragment) argument);
                break;
            case 25:
                EtFormActivity.smoothScrollToRect((EtFormActivity) target, (Rect) argument);
                break;
            case 26:
                EtPdfPreviewActivity.showPdfAfterDownload((EtPdfPreviewActivity) target, (File) argument);
                break;
            case 27:
                AppCrueSpec.runStartScanning((AppCrueSpec) target, (ScanSettings) argument);
                break;
            case 28:
                // The log item comes first and the service second, matching the parameter order
                // dispatchOpenParamsItem takes.
                LogsViewerService.dispatchOpenParamsItem((LogParamsItem) target, (LogsViewerService) argument);
                break;
            default:
                // Reached by every code outside 0 to 28, so a mistyped code such as 30 runs this
                // analytics dispatch. It then throws ClassCastException unless target is a
                // LogAnalyticsItem and argument a LogsViewerService, or they are null.
                LogsViewerService.dispatchAnalyticsItem((LogAnalyticsItem) target, (LogsViewerService) argument);
                break;
        }
    }
}
