/*
 * Routes clicks for many unrelated screens, adapters and a service through one listener class.
 * Whoever builds it pairs a target object with an id; on a click the id chooses a static handler,
 * the target is cast to the type that handler takes, and both the target and the clicked view are
 * passed on. The id must therefore match the target's type, since a mismatch only shows up as a
 * ClassCastException when the view is clicked. Ids 0 to 28 name specific handlers and every other
 * id reaches the Samov handler.
 */
package net.cyritro.features.notices.activities.mvvm.view;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import net.cyritro.databinding.CalendarSubjectTimetableBinding;
import net.cyritro.features.promotions.activities.mvvm.view.CashbackWebViewActivity;
import net.cyritro.features.qreader.activities.mvvm.view.QRCaptureActivity;
import net.cyritro.features.qreader.activities.mvvm.view.QReaderActivity;
import net.cyritro.features.settings.activities.darkmode.EditDarkModeActivity;
import net.cyritro.features.settings.activities.fingerprint.EditFingerprintActivity;
import net.cyritro.features.settings.activities.languages.LanguagesActivity;
import net.cyritro.features.settings.activities.privacy.PrivacySettingsActivity;
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.view.UserSubscriptionsActivity;
import net.cyritro.features.social.mvvm.fragments.social.mvvm.view.SocialFragment;
import net.cyritro.features.timetable.fragments.TimetableSubjectsAdapter;
import net.cyritro.features.timetable.fragments.mvvm.view.TimetableFragment;
import net.cyritro.features.twinpush.activities.UserInboxDetailActivity;
import net.cyritro.features.webview.fragments.mvvm.view.WebviewBaseFragment;
import net.cyritro.libuniversiacore.ChipView;
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtForeignersResidenceDetailActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtPdfPreviewActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidenceDetailActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtResidencesTypesActivity;
import net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtUserDataResumeActivity;
import net.cyritro.libuniversiaet.ui.fragments.EtBookingAddPartnerFragment;
import net.cyritro.utils.logs.LogsAnalyticsAdapter;
import net.cyritro.utils.logs.LogsNetworkAdapter;
import net.cyritro.utils.logs.LogsParamsAdapter;
import net.cyritro.utils.logs.LogsViewerService;
import net.cyritro.utils.navigation.NavigationManager;

import org.dratalia.mobile.samov.ui.SamovActivity;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the handler; it is fixed at construction, so one instance always dispatches to the
     * same place.
     */
    public final int targetId;
    /**
     * Kept as Object so one class can hold any target type; the cast in onClick restores the type
     * expected for the chosen id.
     */
    public final Object target;

    public ViewClickDispatcher(Object target, int targetId) {
        this.targetId = targetId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case returns right away, so exactly one handler runs per click.
        switch (this.targetId) {
            case 0:
                NoticesActivity.onToolbarNavigationClick((NoticesActivity) this.target, view);
                return;
            case 1:
                CashbackWebViewActivity.onNavigationClick((CashbackWebViewActivity) this.target, view);
                return;
            case 2:
                QRCaptureActivity.handleCloseClick((QRCaptureActivity) this.target, view);
                return;
            case 3:
                QReaderActivity.onBackButtonClick((QReaderActivity) this.target, view);
                return;
            case 4:
                // Id 4 targets the nested ScanFragment of QReaderActivity, not the activity
                // itself, which id 3 uses.
                QReaderActivity.ScanFragment.onScanButtonClick((QReaderActivity.ScanFragment) this.target, view);
                return;
            case 5:
                EditDarkModeActivity.onToolbarBackClicked((EditDarkModeActivity) this.target, view);
                return;
            case 6:
                EditFingerprintActivity.onToolbarNavigationClick((EditFingerprintActivity) this.target, view);
                return;
            case 7:
                LanguagesActivity.onBackClicked((LanguagesActivity) this.target, view);
                return;
            case 8:
                PrivacySettingsActivity.onToolbarNavigationClick((PrivacySettingsActivity) this.target, view);
                return;
            case 9:
                UserSubscriptionsActivity.onNavigationClick((UserSubscriptionsActivity) this.target, view);
                return;
            case 10:
                SocialFragment.onNavigationClick((SocialFragment) this.target, view);
                return;
            case 11:
                // Id 11 expects a view binding for a timetable subject row rather than a screen,
                // and hands it to the adapter's show-more handler.
                TimetableSubjectsAdapter.onShowMoreClick((CalendarSubjectTimetableBinding) this.target, view);
                return;
            case 12:
                TimetableFragment.onNavigationClick((TimetableFragment) this.target, view);
                return;
            case 13:
                UserInboxDetailActivity.onNavigationClick((UserInboxDetailActivity) this.target, view);
                return;
            case 14:
                WebviewBaseFragment.handleNavigationClick((WebviewBaseFragment) this.target, view);
                return;
            case 15:
                ChipView.forwardClick((ChipView) this.target, view);
                return;
            case 16:
                // Id 16 takes any AppCompatActivity, so the target can be any activity of that
                // kind rather than one screen class.
                CollapsingToolbarConfigurator.navigateBack((AppCompatActivity) this.target, view);
                return;
            case 17:
                EtForeignersResidenceDetailActivity.onBackClick((EtForeignersResidenceDetailActivity) this.target, view);
                return;
            case 18:
                EtPdfPreviewActivity.onToolbarBackClick((EtPdfPreviewActivity) this.target, view);
                return;
            case 19:
                EtResidenceDetailActivity.onBackClick((EtResidenceDetailActivity) this.target, view);
                return;
            case 20:
                EtResidencesActivity.handleBackClick((EtResidencesActivity) this.target, view);
                return;
            case 21:
                EtResidencesTypesActivity.onBackClicked((EtResidencesTypesActivity) this.target, view);
                return;
            case 22:
                EtUserDataResumeActivity.onBackClick((EtUserDataResumeActivity) this.target, view);
                return;
            case 23:
                EtBookingAddPartnerFragment.onCloseAddPartnerClick((EtBookingAddPartnerFragment) this.target, view);
                return;
            case 24:
                // Ids 24 to 26 take view holders from the log viewer adapters, so the target is a
                // single row's holder rather than a screen.
                LogsAnalyticsAdapter.toggleDescription((LogsAnalyticsAdapter.LogsAnalyticsViewHolder) this.target, view);
                return;
            case 25:
                LogsNetworkAdapter.onHeaderClick((LogsNetworkAdapter.LogsViewHolder) this.target, view);
                return;
            case 26:
                LogsParamsAdapter.onHeaderClick((LogsParamsAdapter.LogsParamsViewHolder) this.target, view);
                return;
            case 27:
                // Id 27 targets a service rather than an activity or fragment.
                LogsViewerService.handleCleanClick((LogsViewerService) this.target, view);
                return;
            case 28:
                // Id 28 accepts any Context, which the snackbar action handler receives as it is.
                NavigationManager.onSettingsSnackBarAction((Context) this.target, view);
                return;
            // Reached by any id outside 0 to 28, negative ones included, so such an id ends in the
            // cast to SamovActivity.
            default:
                SamovActivity.onNavigationClick((SamovActivity) this.target, view);
                return;
        }
    }
}
