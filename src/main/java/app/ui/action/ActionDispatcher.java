/*
 * Picks one handler by kind each time run() is called and hands it the stored target, cast to the
 * type that handler takes. Kinds 0 to 22 each have their own case, and every other value falls to
 * the default case. The cast is checked only when run() executes, so a target that does not match
 * its kind fails then with a ClassCastException, not at construction. Both fields are final and
 * set once, so one instance always runs the same handler.
 */
package app.ui.action;

// Dispatches a call to Runnable.run() to a captured object.
public final class ActionDispatcher implements Runnable
{
  /**
   * Chooses the switch case in run(). Negative values and values above 22 all reach the default
   * case rather than being rejected.
   */
  public final int kind;
  /**
   * Held as a plain Object. Its runtime type must match the cast in the case chosen by kind. For
   * example, kind 20 needs an android.app.Activity and kind 21 needs a
   * ShareUtils.ShareReadyListener.
   */
  public final Object target;

  /**
   * Takes target first and kind second, the reverse of the field order. Neither argument is
   * checked here, so a wrong pairing shows up only when run() is called.
   */
  public ActionDispatcher(Object target, int kind)
  {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void run()
  {
    switch(kind)
    {
      // Most cases pass the target to a static method on the same class the target is cast to,
      // rather than calling an instance method on it.
      case 0:
        net.cyritro.features.events.fragments.mvvm.view.EventsListFragment.fetchEvents((net.cyritro.features.events.fragments.mvvm.view.EventsListFragment) target);
        break;

      case 1:
        net.cyritro.features.form.fragments.general.mvvm.view.FormFragment.startObservingViewModels((net.cyritro.features.form.fragments.general.mvvm.view.FormFragment) target);
        break;

      case 2:
        net.cyritro.features.login.fingerprint.ValidateFingerprintDialog.hideErrorIndicator((net.cyritro.features.login.fingerprint.ValidateFingerprintDialog) target);
        break;

      case 3:
        net.cyritro.features.navlist.fragments.mvvm.view.NavListFragment.onViewModelsReady((net.cyritro.features.navlist.fragments.mvvm.view.NavListFragment) target);
        break;

      case 4:
        net.cyritro.features.navtext.fragments.mvvm.view.NavTextFragment.runObserveViewModels((net.cyritro.features.navtext.fragments.mvvm.view.NavTextFragment) target);
        break;

      case 5:
        net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity.runNewScrollAnimation((net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity) target);
        break;

      case 6:
        net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity.scrollVideoNewToTop((net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity) target);
        break;

      case 7:
        net.cyritro.features.news.fragments.mvvm.view.NewsListFragment.triggerLoadMore((net.cyritro.features.news.fragments.mvvm.view.NewsListFragment) target);
        break;

      case 8:
        net.cyritro.features.notices.activities.mvvm.view.NoticesActivity$setClicks$1.triggerCreateMessage((net.cyritro.features.notices.activities.mvvm.view.NoticesActivity$setClicks$1) target);
        break;

      case 9:
        net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity.animateRelatedWidgetIn((net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity) target);
        break;

      case 10:
        net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity.dismissLoader((net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity) target);
        break;

      case 11:
        // Here the static method's class differs from the cast type: a SettingsActivity target is
        // handed to a method on the nested alert class.
        net.cyritro.features.settings.activities.SettingsActivity$showLogoutAlert$alertLogoutUser$1.confirmLogout((net.cyritro.features.settings.activities.SettingsActivity) target);
        break;

      case 12:
        net.cyritro.features.simpletext.fragments.mvvm.view.SimpleTextFragment.scheduleViewModelObservers((net.cyritro.features.simpletext.fragments.mvvm.view.SimpleTextFragment) target);
        break;

      case 13:
        net.cyritro.features.social.mvvm.fragments.social.mvvm.view.SocialFragment.runObserveViewModels((net.cyritro.features.social.mvvm.fragments.social.mvvm.view.SocialFragment) target);
        break;

      case 14:
        net.cyritro.features.spec.mvvm.views.activities.SpecActivity.showNoBluetoothToast((net.cyritro.features.spec.mvvm.views.activities.SpecActivity) target);
        break;

      case 15:
        net.cyritro.features.webview.fragments.mvvm.view.WebviewBaseFragment.logoutUser((net.cyritro.features.webview.fragments.mvvm.view.WebviewBaseFragment) target);
        break;

      case 16:
        net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtFormActivity.scrollToBottomOfForm((net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtFormActivity) target);
        break;

      case 17:
        net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtPdfPreviewActivity.downloadPdfInBackground((net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtPdfPreviewActivity) target);
        break;

      case 18:
        net.cyritro.libuniversiaet.utils.EtLoader.runBackPressed((net.cyritro.libuniversiaet.utils.EtLoader) target);
        break;

      case 19:
        net.cyritro.spec.AppCrueSpec.runSendCommandIdsense((net.cyritro.spec.AppCrueSpec) target);
        break;

      case 20:
        ((android.app.Activity) target).finish();
        break;

      case 21:
        ((net.cyritro.utils.sharing.ShareUtils.ShareReadyListener) target).onReadyToShare();
        break;

      case 22:
        net.cyritro.utils.views.Loader.hideLoader((net.cyritro.utils.views.Loader) target);
        break;

      default:
        // Also runs for any unlisted kind, so a bad kind value calls this handler and casts the
        // target to SurveyDetailFragment.
        org.dratalia.mobile.survey.ui.detail.SurveyDetailFragment.onPauseSaveResponses((org.dratalia.mobile.survey.ui.detail.SurveyDetailFragment) target);
        break;
    }
  }
}
