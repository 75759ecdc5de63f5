/*
 * Turns Android layout resource ids and root-view tags into concrete ViewDataBinding objects for
 * this app's data-bound layouts, for use by the androidx data binding framework. getDataBinder
 * first converts the sparse R.layout id into a dense index from 1 to 142 through layoutIdIndexes.
 * It then picks one of three helper switches by blocks of fifty, and the chosen case checks the
 * root view's tag string before constructing the matching binding class. getLayoutId runs the
 * other way, from a tag string back to an R.layout id, and convertBrIdToString turns a small set
 * of integer ids into names. The tag and id-name tables live in nested holder classes, and
 * collectDependencies hands the framework two more mappers to consult alongside this one.
 */
package com.caltemex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltemex.databinding.ActivityChallengeDetailBindingImpl;
import com.caltemex.databinding.ActivityCommercialNotificationDetailBindingImpl;
import com.caltemex.databinding.ActivityCustomDashboardBindingImpl;
import com.caltemex.databinding.ActivityEditDarkmodeBindingImpl;
import com.caltemex.databinding.ActivityEditFingerprintBindingImpl;
import com.caltemex.databinding.ActivityEditProfileBindingImpl;
import com.caltemex.databinding.ActivityEvalosBindingImpl;
import com.caltemex.databinding.ActivityEventDetailBindingImpl;
import com.caltemex.databinding.ActivityHomeBindingImpl;
import com.caltemex.databinding.ActivityLanguagesBindingImpl;
import com.caltemex.databinding.ActivityLoginBindingImpl;
import com.caltemex.databinding.ActivityLoginWebviewBindingImpl;
import com.caltemex.databinding.ActivityNewsDetailBindingImpl;
import com.caltemex.databinding.ActivityNewsVideoDetailBindingImpl;
import com.caltemex.databinding.ActivityNoticesBindingImpl;
import com.caltemex.databinding.ActivityNoticesImageBindingImpl;
import com.caltemex.databinding.ActivityNoticesLocationBindingImpl;
import com.caltemex.databinding.ActivityNotificationDetailBindingImpl;
import com.caltemex.databinding.ActivityNotificationTwinpushDetailBindingImpl;
import com.caltemex.databinding.ActivityOnboardingBindingImpl;
import com.caltemex.databinding.ActivityPrivacySettingsBindingImpl;
import com.caltemex.databinding.ActivityPromotionDetailBindingImpl;
import com.caltemex.databinding.ActivitySplashBindingImpl;
import com.caltemex.databinding.ActivityStartBindingImpl;
import com.caltemex.databinding.ActivityTesaBaseBindingImpl;
import com.caltemex.databinding.ActivityTesaDetailBindingImpl;
import com.caltemex.databinding.ActivityTesaListKeysBindingImpl;
import com.caltemex.databinding.ActivityUniversitasBindingImpl;
import com.caltemex.databinding.ActivityUserSubscriptionsBindingImpl;
import com.caltemex.databinding.ActivityWebviewBindingImpl;
import com.caltemex.databinding.ActivityYoutubeBindingImpl;
import com.caltemex.databinding.ActivityYoutubePlayerBindingImpl;
import com.caltemex.databinding.ActivityYoutubePlayerSocialBindingImpl;
import com.caltemex.databinding.AlertAppConfigBindingImpl;
import com.caltemex.databinding.AlertDisclaimerAppBindingImpl;
import com.caltemex.databinding.AlertFormConditionsBindingImpl;
import com.caltemex.databinding.ChallengeAnswerItemLayoutBindingImpl;
import com.caltemex.databinding.ChallengeCarruselItemLayoutBindingImpl;
import com.caltemex.databinding.ChallengePrizeItemLayoutBindingImpl;
import com.caltemex.databinding.ChallengeWidgetItemLayoutBindingImpl;
import com.caltemex.databinding.ChallengesListItemLayoutBindingImpl;
import com.caltemex.databinding.ChallengesWidgetLayoutBindingImpl;
import com.caltemex.databinding.ChipsLayoutBindingImpl;
import com.caltemex.databinding.CustomLoaderBindingImpl;
import com.caltemex.databinding.CustomLoaderWidgetBindingImpl;
import com.caltemex.databinding.EventsLayoutBindingImpl;
import com.caltemex.databinding.EventsListItemLayoutBindingImpl;
import com.caltemex.databinding.EventsWidgetItemLayoutBindingImpl;
import com.caltemex.databinding.EventsWidgetLayoutBindingImpl;
import com.caltemex.databinding.ExamsItemLayoutBindingImpl;
import com.caltemex.databinding.FragmentActionsBindingImpl;
import com.caltemex.databinding.FragmentBaseWebviewBindingImpl;
import com.caltemex.databinding.FragmentChallengeActiveDetailBindingImpl;
import com.caltemex.databinding.FragmentChallengeMultipleAnswerBindingImpl;
import com.caltemex.databinding.FragmentChallengePhotoAnswerBindingImpl;
import com.caltemex.databinding.FragmentChallengePrizeDetailBindingImpl;
import com.caltemex.databinding.FragmentChallengeUniqueAnswerBindingImpl;
import com.caltemex.databinding.FragmentChallengeUniqueAnswerBindingV26Impl;
import com.caltemex.databinding.FragmentChallengesBindingImpl;
import com.caltemex.databinding.FragmentContactInfoBindingImpl;
import com.caltemex.databinding.FragmentEventsBindingImpl;
import com.caltemex.databinding.FragmentExamsBindingImpl;
import com.caltemex.databinding.FragmentFormBindingImpl;
import com.caltemex.databinding.FragmentFormCustomBindingImpl;
import com.caltemex.databinding.FragmentFormDetailBindingImpl;
import com.caltemex.databinding.FragmentGeneralNotificationDetailBindingImpl;
import com.caltemex.databinding.FragmentHomeBindingImpl;
import com.caltemex.databinding.FragmentLessonsBindingImpl;
import com.caltemex.databinding.FragmentMarksBindingImpl;
import com.caltemex.databinding.FragmentMycalendarBindingImpl;
import com.caltemex.databinding.FragmentNavListBindingImpl;
import com.caltemex.databinding.FragmentNavTextBindingImpl;
import com.caltemex.databinding.FragmentNavTextContentBindingImpl;
import com.caltemex.databinding.FragmentNewsBindingImpl;
import com.caltemex.databinding.FragmentNotificationsBindingImpl;
import com.caltemex.databinding.FragmentOnboardingBindingImpl;
import com.caltemex.databinding.FragmentOnboardingBindingXxhdpiImpl;
import com.caltemex.databinding.FragmentOnboardingBindingXxxhdpiImpl;
import com.caltemex.databinding.FragmentPartialWidgetsBindingImpl;
import com.caltemex.databinding.FragmentPerfilBindingImpl;
import com.caltemex.databinding.FragmentPublicInfoBindingImpl;
import com.caltemex.databinding.FragmentSimpleTextBindingImpl;
import com.caltemex.databinding.FragmentSocialBindingImpl;
import com.caltemex.databinding.FragmentSocialTwitterBindingImpl;
import com.caltemex.databinding.FragmentSocialYoutubeBindingImpl;
import com.caltemex.databinding.FragmentSplashBindingImpl;
import com.caltemex.databinding.FragmentTimetableBindingImpl;
import com.caltemex.databinding.FrameNotFoundLoaderBindingImpl;
import com.caltemex.databinding.InfoNotFoundLayoutBindingImpl;
import com.caltemex.databinding.InfoWidgetNotFoundLayoutBindingImpl;
import com.caltemex.databinding.ItemContactItemBindingImpl;
import com.caltemex.databinding.ItemCustomFormfieldAreaBindingImpl;
import com.caltemex.databinding.ItemCustomFormfieldBindingImpl;
import com.caltemex.databinding.ItemEditLanguagesBindingImpl;
import com.caltemex.databinding.ItemFooterListNotificationsBindingImpl;
import com.caltemex.databinding.ItemFullImageBindingImpl;
import com.caltemex.databinding.ItemFullTextBindingImpl;
import com.caltemex.databinding.ItemHeaderCalendarDayBindingImpl;
import com.caltemex.databinding.ItemHeaderCalendarTodayBindingImpl;
import com.caltemex.databinding.ItemLessonsWidgetsGridBindingImpl;
import com.caltemex.databinding.ItemMarksSubjectBindingImpl;
import com.caltemex.databinding.ItemMessagesBindingImpl;
import com.caltemex.databinding.ItemMycalendarEventBindingImpl;
import com.caltemex.databinding.ItemNoticesBindingImpl;
import com.caltemex.databinding.ItemNotificationsBindingImpl;
import com.caltemex.databinding.ItemNotificationsCommercialBindingImpl;
import com.caltemex.databinding.ItemPartialBindingImpl;
import com.caltemex.databinding.ItemPartialImageBindingImpl;
import com.caltemex.databinding.ItemSocialBindingImpl;
import com.caltemex.databinding.ItemSpinnerClosedBindingImpl;
import com.caltemex.databinding.ItemSpinnerOpenedBindingImpl;
import com.caltemex.databinding.ItemSubjectBindingImpl;
import com.caltemex.databinding.ItemSubjectExpandableBindingImpl;
import com.caltemex.databinding.ItemSubjectMessageSelectionBindingImpl;
import com.caltemex.databinding.ItemSubjectTimetableBindingImpl;
import com.caltemex.databinding.ItemSubscriptionCategoryBindingImpl;
import com.caltemex.databinding.ItemSuperPromoBindingImpl;
import com.caltemex.databinding.ItemTesaKeyBindingImpl;
import com.caltemex.databinding.ItemTimetableDayBindingImpl;
import com.caltemex.databinding.ItemWidgetContactBindingImpl;
import com.caltemex.databinding.ItemWidgetLockedBindingImpl;
import com.caltemex.databinding.ItemWidgetSortableBindingImpl;
import com.caltemex.databinding.ItemYoutubeListVideoBindingImpl;
import com.caltemex.databinding.ListProgressLayoutBindingImpl;
import com.caltemex.databinding.NewsListItemLayoutBindingImpl;
import com.caltemex.databinding.NewsWidgetItemLayoutBindingImpl;
import com.caltemex.databinding.NewsWidgetLayoutBindingImpl;
import com.caltemex.databinding.NotificationsPendingHomeBindingImpl;
import com.caltemex.databinding.ProgressBarBindingImpl;
import com.caltemex.databinding.PromosGlobalLayoutBindingImpl;
import com.caltemex.databinding.PromosImportantCarrouselLayoutBindingImpl;
import com.caltemex.databinding.PromosImportantLayoutBindingImpl;
import com.caltemex.databinding.PromosListItemLayoutBindingImpl;
import com.caltemex.databinding.PromosListLayoutBindingImpl;
import com.caltemex.databinding.PromosStaggeredlistItemLayoutBindingImpl;
import com.caltemex.databinding.PromosWidgetItemLayoutBindingImpl;
import com.caltemex.databinding.PromosWidgetLayoutBindingImpl;
import com.caltemex.databinding.QreaderLayoutBindingImpl;
import com.caltemex.databinding.StepQuestionBindingImpl;
import com.caltemex.databinding.ToolbarLayoutBindingImpl;
import com.caltemex.databinding.ViewFingerprintLoginBindingImpl;
import com.caltemex.databinding.ViewFingerprintNotConfiguredBindingImpl;
import com.caltemex.databinding.ViewFingerprintPassRecheckBindingImpl;
import com.caltemex.databinding.ViewFingerprintPassRecheckBindingV26Impl;
import com.caltemex.databinding.ViewFingerprintValidatorBindingImpl;
import com.caltemex.databinding.ViewVersionsLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every table this class reads is filled once in a static initializer and no method writes to it
 * afterwards, so an instance holds no state of its own and any two instances answer every call the
 * same way. The layout index table, the three helpers and the tag table must stay in step with
 * each other, as the comments below explain.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each R.layout id to its dense index. SparseIntArray.get returns 0 for a key that was
   * never put, so 0 is reserved to mean "not one of this module's layouts", which is why the
   * indexes start at 1. The capacity of 142 equals the number of puts: one entry per layout,
   * however many tag variants that layout has.
   */
  private static final SparseIntArray layoutIdIndexes = new SparseIntArray(142);

  static {
    // The order of these puts fixes every index. The number given here must equal the case label
    // that builds the same layout's binding in the helpers below, and the block of fifty it falls
    // in decides which helper is called. A new layout therefore needs three matching edits: a put
    // here, a case in the helper for (index - 1) / 50, and a tag entry in LayoutTagMap.
    layoutIdIndexes.put(R.layout.activity_challenge_detail, 1);
    layoutIdIndexes.put(R.layout.activity_commercial_notification_detail, 2);
    layoutIdIndexes.put(R.layout.activity_custom_dashboard, 3);
    layoutIdIndexes.put(R.layout.activity_edit_darkmode, 4);
    layoutIdIndexes.put(R.layout.activity_edit_fingerprint, 5);
    layoutIdIndexes.put(R.layout.activity_edit_profile, 6);
    layoutIdIndexes.put(R.layout.activity_evalos, 7);
    layoutIdIndexes.put(R.layout.activity_event_detail, 8);
    // Worked lookup: getDataBinder receives R.layout.activity_home, this table yields 9, (9 - 1) /
    // 50 = 0 selects internalGetViewDataBinder0, and its case 9 expects the tag
    // "layout/activity_home_0".
    layoutIdIndexes.put(R.layout.activity_home, 9);
    layoutIdIndexes.put(R.layout.activity_languages, 10);
    layoutIdIndexes.put(R.layout.activity_login, 11);
    layoutIdIndexes.put(R.layout.activity_login_webview, 12);
    layoutIdIndexes.put(R.layout.activity_news_detail, 13);
    layoutIdIndexes.put(R.layout.activity_news_video_detail, 14);
    layoutIdIndexes.put(R.layout.activity_notices, 15);
    layoutIdIndexes.put(R.layout.activity_notices_image, 16);
    layoutIdIndexes.put(R.layout.activity_notices_location, 17);
    layoutIdIndexes.put(R.layout.activity_notification_detail, 18);
    layoutIdIndexes.put(R.layout.activity_notification_twinpush_detail, 19);
    layoutIdIndexes.put(R.layout.activity_onboarding, 20);
    layoutIdIndexes.put(R.layout.activity_privacy_settings, 21);
    layoutIdIndexes.put(R.layout.activity_promotion_detail, 22);
    layoutIdIndexes.put(R.layout.activity_splash, 23);
    layoutIdIndexes.put(R.layout.activity_start, 24);
    layoutIdIndexes.put(R.layout.activity_tesa_base, 25);
    layoutIdIndexes.put(R.layout.activity_tesa_detail, 26);
    layoutIdIndexes.put(R.layout.activity_tesa_list_keys, 27);
    layoutIdIndexes.put(R.layout.activity_universitas, 28);
    layoutIdIndexes.put(R.layout.activity_user_subscriptions, 29);
    layoutIdIndexes.put(R.layout.activity_webview, 30);
    layoutIdIndexes.put(R.layout.activity_youtube, 31);
    layoutIdIndexes.put(R.layout.activity_youtube_player, 32);
    layoutIdIndexes.put(R.layout.activity_youtube_player_social, 33);
    layoutIdIndexes.put(R.layout.alert_app_config, 34);
    layoutIdIndexes.put(R.layout.alert_disclaimer_app, 35);
    layoutIdIndexes.put(R.layout.alert_form_conditions, 36);
    layoutIdIndexes.put(R.layout.challenge_answer_item_layout, 37);
    layoutIdIndexes.put(R.layout.challenge_carrusel_item_layout, 38);
    layoutIdIndexes.put(R.layout.challenge_prize_item_layout, 39);
    layoutIdIndexes.put(R.layout.challenge_widget_item_layout, 40);
    layoutIdIndexes.put(R.layout.challenges_list_item_layout, 41);
    layoutIdIndexes.put(R.layout.challenges_widget_layout, 42);
    layoutIdIndexes.put(R.layout.chips_layout, 43);
    layoutIdIndexes.put(R.layout.custom_loader, 44);
    layoutIdIndexes.put(R.layout.custom_loader_widget, 45);
    layoutIdIndexes.put(R.layout.events_layout, 46);
    layoutIdIndexes.put(R.layout.events_list_item_layout, 47);
    layoutIdIndexes.put(R.layout.events_widget_item_layout, 48);
    layoutIdIndexes.put(R.layout.events_widget_layout, 49);
    // Index 50 is the last one served by internalGetViewDataBinder0, because integer division
    // gives (50 - 1) / 50 = 0.
    layoutIdIndexes.put(R.layout.exams_item_layout, 50);
    // Index 51 opens the second block: (51 - 1) / 50 = 1, so this entry and every index up to 100
    // are handled by internalGetViewDataBinder1.
    layoutIdIndexes.put(R.layout.fragment_actions, 51);
    layoutIdIndexes.put(R.layout.fragment_base_webview, 52);
    layoutIdIndexes.put(R.layout.fragment_challenge_active_detail, 53);
    layoutIdIndexes.put(R.layout.fragment_challenge_multiple_answer, 54);
    layoutIdIndexes.put(R.layout.fragment_challenge_photo_answer, 55);
    layoutIdIndexes.put(R.layout.fragment_challenge_prize_detail, 56);
    // Only one index is stored for this layout even though LayoutTagMap lists two tag strings for
    // it. Case 57 in the second helper tells the two variants apart by the tag alone, so a variant
    // adds a tag branch but never a new index here.
    layoutIdIndexes.put(R.layout.fragment_challenge_unique_answer, 57);
    layoutIdIndexes.put(R.layout.fragment_challenges, 58);
    layoutIdIndexes.put(R.layout.fragment_contact_info, 59);
    layoutIdIndexes.put(R.layout.fragment_events, 60);
    layoutIdIndexes.put(R.layout.fragment_exams, 61);
    layoutIdIndexes.put(R.layout.fragment_form, 62);
    layoutIdIndexes.put(R.layout.fragment_form_custom, 63);
    layoutIdIndexes.put(R.layout.fragment_form_detail, 64);
    layoutIdIndexes.put(R.layout.fragment_general_notification_detail, 65);
    layoutIdIndexes.put(R.layout.fragment_home, 66);
    layoutIdIndexes.put(R.layout.fragment_lessons, 67);
    layoutIdIndexes.put(R.layout.fragment_marks, 68);
    layoutIdIndexes.put(R.layout.fragment_mycalendar, 69);
    layoutIdIndexes.put(R.layout.fragment_nav_list, 70);
    layoutIdIndexes.put(R.layout.fragment_nav_text, 71);
    layoutIdIndexes.put(R.layout.fragment_nav_text_content, 72);
    layoutIdIndexes.put(R.layout.fragment_news, 73);
    layoutIdIndexes.put(R.layout.fragment_notifications, 74);
    // The same pattern with three tags: index 75 is shared by the plain, xxhdpi and xxxhdpi
    // variants, and case 75 chooses among three binding classes from the tag the view carries.
    layoutIdIndexes.put(R.layout.fragment_onboarding, 75);
    layoutIdIndexes.put(R.layout.fragment_partial_widgets, 76);
    layoutIdIndexes.put(R.layout.fragment_perfil, 77);
    layoutIdIndexes.put(R.layout.fragment_public_info, 78);
    layoutIdIndexes.put(R.layout.fragment_simple_text, 79);
    layoutIdIndexes.put(R.layout.fragment_social, 80);
    layoutIdIndexes.put(R.layout.fragment_social_twitter, 81);
    layoutIdIndexes.put(R.layout.fragment_social_youtube, 82);
    layoutIdIndexes.put(R.layout.fragment_splash, 83);
    layoutIdIndexes.put(R.layout.fragment_timetable, 84);
    layoutIdIndexes.put(R.layout.frame_not_found_loader, 85);
    layoutIdIndexes.put(R.layout.info_not_found_layout, 86);
    layoutIdIndexes.put(R.layout.info_widget_not_found_layout, 87);
    layoutIdIndexes.put(R.layout.item_contact_item, 88);
    layoutIdIndexes.put(R.layout.item_custom_formfield, 89);
    layoutIdIndexes.put(R.layout.item_custom_formfield_area, 90);
    layoutIdIndexes.put(R.layout.item_edit_languages, 91);
    layoutIdIndexes.put(R.layout.item_footer_list_notifications, 92);
    layoutIdIndexes.put(R.layout.item_full_image, 93);
    layoutIdIndexes.put(R.layout.item_full_text, 94);
    layoutIdIndexes.put(R.layout.item_header_calendar_day, 95);
    layoutIdIndexes.put(R.layout.item_header_calendar_today, 96);
    layoutIdIndexes.put(R.layout.item_lessons_widgets_grid, 97);
    layoutIdIndexes.put(R.layout.item_marks_subject, 98);
    layoutIdIndexes.put(R.layout.item_messages, 99);
    // (100 - 1) / 50 = 1 keeps index 100 in the second helper; it is the last case that
    // internalGetViewDataBinder1 handles.
    layoutIdIndexes.put(R.layout.item_mycalendar_event, 100);
    // Index 101 gives (101 - 1) / 50 = 2 and starts the block served by
    // internalGetViewDataBinder2.
    layoutIdIndexes.put(R.layout.item_notices, 101);
    layoutIdIndexes.put(R.layout.item_notifications, 102);
    layoutIdIndexes.put(R.layout.item_notifications_commercial, 103);
    layoutIdIndexes.put(R.layout.item_partial, 104);
    layoutIdIndexes.put(R.layout.item_partial_image, 105);
    layoutIdIndexes.put(R.layout.item_social, 106);
    layoutIdIndexes.put(R.layout.item_spinner_closed, 107);
    layoutIdIndexes.put(R.layout.item_spinner_opened, 108);
    layoutIdIndexes.put(R.layout.item_subject, 109);
    layoutIdIndexes.put(R.layout.item_subject_expandable, 110);
    layoutIdIndexes.put(R.layout.item_subject_message_selection, 111);
    layoutIdIndexes.put(R.layout.item_subject_timetable, 112);
    layoutIdIndexes.put(R.layout.item_subscription_category, 113);
    layoutIdIndexes.put(R.layout.item_super_promo, 114);
    layoutIdIndexes.put(R.layout.item_tesa_key, 115);
    layoutIdIndexes.put(R.layout.item_timetable_day, 116);
    layoutIdIndexes.put(R.layout.item_widget_contact, 117);
    layoutIdIndexes.put(R.layout.item_widget_locked, 118);
    layoutIdIndexes.put(R.layout.item_widget_sortable, 119);
    layoutIdIndexes.put(R.layout.item_youtube_list_video, 120);
    layoutIdIndexes.put(R.layout.list_progress_layout, 121);
    layoutIdIndexes.put(R.layout.news_list_item_layout, 122);
    layoutIdIndexes.put(R.layout.news_widget_item_layout, 123);
    layoutIdIndexes.put(R.layout.news_widget_layout, 124);
    layoutIdIndexes.put(R.layout.notifications_pending_home, 125);
    layoutIdIndexes.put(R.layout.progress_bar, 126);
    layoutIdIndexes.put(R.layout.promos_global_layout, 127);
    layoutIdIndexes.put(R.layout.promos_important_carrousel_layout, 128);
    layoutIdIndexes.put(R.layout.promos_important_layout, 129);
    layoutIdIndexes.put(R.layout.promos_list_item_layout, 130);
    layoutIdIndexes.put(R.layout.promos_list_layout, 131);
    layoutIdIndexes.put(R.layout.promos_staggeredlist_item_layout, 132);
    layoutIdIndexes.put(R.layout.promos_widget_item_layout, 133);
    layoutIdIndexes.put(R.layout.promos_widget_layout, 134);
    layoutIdIndexes.put(R.layout.qreader_layout, 135);
    layoutIdIndexes.put(R.layout.step_question, 136);
    layoutIdIndexes.put(R.layout.toolbar_layout, 137);
    layoutIdIndexes.put(R.layout.view_fingerprint_login, 138);
    layoutIdIndexes.put(R.layout.view_fingerprint_not_configured, 139);
    // Index 140 is the third layout with more than one tag: the plain layout and its layout-v26
    // variant both resolve here, and case 140 picks the binding class by tag.
    layoutIdIndexes.put(R.layout.view_fingerprint_pass_recheck, 140);
    layoutIdIndexes.put(R.layout.view_fingerprint_validator, 141);
    // The final index, 142, lands in internalGetViewDataBinder2 because (142 - 1) / 50 = 2. An
    // index of 151 or more would compute 3, for which the dispatch switch in getDataBinder has no
    // case, so growth past 150 layouts needs a fourth helper and a new dispatch case.
    layoutIdIndexes.put(R.layout.view_versions_layout, 142);
  }

  /**
   * Builds the binding for dense indexes 1 to 50. Each case accepts the view only when its tag
   * equals the expected string exactly. A tag that is not a String, or that is spelled
   * differently, fails String.equals and falls through to an IllegalArgumentException naming the
   * layout and echoing the tag received. An index without a case here leaves the switch and yields
   * null.
   */
  private final ViewDataBinding internalGetViewDataBinder0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the dense index from layoutIdIndexes, not the R.layout id. getDataBinder only
    // routes here values whose (internalId - 1) / 50 is 0, which are exactly the labels 1 to 50
    // below.
    switch(internalId) {
      // Index 1 comes from the first put in the static block. It reaches this helper because (1 -
      // 1) / 50 = 0, and it is the lowest value the dispatch can produce, since 0 is filtered out
      // as unknown before dispatch.
      case  1: {
        // The string literal is the receiver of equals, so a tag of any runtime type is compared
        // without a cast or a ClassCastException. getDataBinder has already rejected a null tag
        // before calling this helper.
        if ("layout/activity_challenge_detail_0".equals(tag)) {
          return new ActivityChallengeDetailBindingImpl(component, view);
        }
        // A tag that names another layout, or a variant this case does not list, ends here instead
        // of returning null. The mismatch is reported with the offending tag rather than producing
        // a binding for the wrong view tree.
        throw new IllegalArgumentException("The tag for activity_challenge_detail is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_commercial_notification_detail_0".equals(tag)) {
          return new ActivityCommercialNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_commercial_notification_detail is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_custom_dashboard_0".equals(tag)) {
          return new ActivityCustomDashboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_dashboard is invalid. Received: " + tag);
      }
      // Each case body follows the same two steps: test the tag against the single accepted
      // string, then construct the binding from the component and root view. Only cases 57, 75 and
      // 140 accept more than one tag.
      case  4: {
        if ("layout/activity_edit_darkmode_0".equals(tag)) {
          return new ActivityEditDarkmodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_darkmode is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_edit_fingerprint_0".equals(tag)) {
          return new ActivityEditFingerprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_fingerprint is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_evalos_0".equals(tag)) {
          return new ActivityEvalosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_evalos is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_event_detail_0".equals(tag)) {
          return new ActivityEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_event_detail is invalid. Received: " + tag);
      }
      // Case 9 is the one traced in the static block: R.layout.activity_home maps to 9, and (9 -
      // 1) / 50 = 0 sends it here.
      case  9: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_languages_0".equals(tag)) {
          return new ActivityLanguagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_languages is invalid. Received: " + tag);
      }
      // The label must match the put for activity_login, which is 11. If the two numbers diverged,
      // a view inflated from this layout would be tested against another layout's tag and would
      // throw.
      case  11: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_login_webview_0".equals(tag)) {
          return new ActivityLoginWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_webview is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_news_detail_0".equals(tag)) {
          return new ActivityNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_news_video_detail_0".equals(tag)) {
          return new ActivityNewsVideoDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news_video_detail is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_notices_0".equals(tag)) {
          return new ActivityNoticesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notices is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_notices_image_0".equals(tag)) {
          return new ActivityNoticesImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notices_image is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_notices_location_0".equals(tag)) {
          return new ActivityNoticesLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notices_location is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_notification_detail_0".equals(tag)) {
          return new ActivityNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_notification_twinpush_detail_0".equals(tag)) {
          return new ActivityNotificationTwinpushDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_twinpush_detail is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_onboarding_0".equals(tag)) {
          return new ActivityOnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_onboarding is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_privacy_settings_0".equals(tag)) {
          return new ActivityPrivacySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_settings is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_promotion_detail_0".equals(tag)) {
          return new ActivityPromotionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion_detail is invalid. Received: " + tag);
      }
      // Index 23 is handled in this first block because (23 - 1) / 50 = 0. The tag string must be
      // identical to the key for the same layout in LayoutTagMap, because getLayoutId maps that
      // same string back to R.layout.activity_splash.
      case  23: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_start_0".equals(tag)) {
          return new ActivityStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_tesa_base_0".equals(tag)) {
          return new ActivityTesaBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tesa_base is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_tesa_detail_0".equals(tag)) {
          return new ActivityTesaDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tesa_detail is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_tesa_list_keys_0".equals(tag)) {
          return new ActivityTesaListKeysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tesa_list_keys is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_universitas_0".equals(tag)) {
          return new ActivityUniversitasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_universitas is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_user_subscriptions_0".equals(tag)) {
          return new ActivityUserSubscriptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_subscriptions is invalid. Received: " + tag);
      }
      // Each layout in this block has exactly one accepted tag, so each case has a single equals
      // test before its throw.
      case  30: {
        if ("layout/activity_webview_0".equals(tag)) {
          return new ActivityWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_youtube_0".equals(tag)) {
          return new ActivityYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_youtube_player_0".equals(tag)) {
          return new ActivityYoutubePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_player is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_youtube_player_social_0".equals(tag)) {
          return new ActivityYoutubePlayerSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_youtube_player_social is invalid. Received: " + tag);
      }
      // Cases 34 to 36 cover the alert layouts. They follow the same rule as the activity layouts:
      // one exact tag, otherwise an exception.
      case  34: {
        if ("layout/alert_app_config_0".equals(tag)) {
          return new AlertAppConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_app_config is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/alert_disclaimer_app_0".equals(tag)) {
          return new AlertDisclaimerAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_disclaimer_app is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/alert_form_conditions_0".equals(tag)) {
          return new AlertFormConditionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_form_conditions is invalid. Received: " + tag);
      }
      // (37 - 1) / 50 = 0, so this case belongs here. Moving a layout to a different index would
      // also require moving its case into the helper for the new block.
      case  37: {
        if ("layout/challenge_answer_item_layout_0".equals(tag)) {
          return new ChallengeAnswerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_answer_item_layout is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/challenge_carrusel_item_layout_0".equals(tag)) {
          return new ChallengeCarruselItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_carrusel_item_layout is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/challenge_prize_item_layout_0".equals(tag)) {
          return new ChallengePrizeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_prize_item_layout is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/challenge_widget_item_layout_0".equals(tag)) {
          return new ChallengeWidgetItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenge_widget_item_layout is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/challenges_list_item_layout_0".equals(tag)) {
          return new ChallengesListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenges_list_item_layout is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/challenges_widget_layout_0".equals(tag)) {
          return new ChallengesWidgetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for challenges_widget_layout is invalid. Received: " + tag);
      }
      // The construction receives the DataBindingComponent passed into getDataBinder unchanged.
      // This helper neither inspects it nor checks it for null.
      case  43: {
        if ("layout/chips_layout_0".equals(tag)) {
          return new ChipsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chips_layout is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/custom_loader_0".equals(tag)) {
          return new CustomLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_loader is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/custom_loader_widget_0".equals(tag)) {
          return new CustomLoaderWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_loader_widget is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/events_layout_0".equals(tag)) {
          return new EventsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for events_layout is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/events_list_item_layout_0".equals(tag)) {
          return new EventsListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for events_list_item_layout is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/events_widget_item_layout_0".equals(tag)) {
          return new EventsWidgetItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for events_widget_item_layout is invalid. Received: " + tag);
      }
      // Index 49 is the second to last in this block; both 49 and 50 give 0 when one is subtracted
      // and the result is divided by 50.
      case  49: {
        if ("layout/events_widget_layout_0".equals(tag)) {
          return new EventsWidgetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for events_widget_layout is invalid. Received: " + tag);
      }
      // Index 50 is the upper boundary of this helper. The subtraction in getDataBinder's formula
      // is what keeps it here, since 50 / 50 alone would be 1 and would send it to a helper that
      // has no case 50.
      case  50: {
        if ("layout/exams_item_layout_0".equals(tag)) {
          return new ExamsItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exams_item_layout is invalid. Received: " + tag);
      }
    }
    // Only reached for an index outside 1 to 50. The dispatch formula keeps that from happening,
    // so null here can only appear if the index table and these case labels fall out of step.
    return null;
  }

  /**
   * Builds the binding for dense indexes 51 to 100, with the same tag rule and exception as the
   * first helper. This block holds two layouts with several accepted tags, cases 57 and 75, where
   * the tag decides which of several binding classes is constructed.
   */
  private final ViewDataBinding internalGetViewDataBinder1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Worked dispatch: index 51 gives (51 - 1) / 50 = 1 and index 100 gives 99 / 50 = 1, so every
    // label in this switch lies in 51..100.
    switch(internalId) {
      // Index 51 is the first put after the boundary in the static block. fragment_actions gets 51
      // only because it is the 51st entry in that sequence.
      case  51: {
        if ("layout/fragment_actions_0".equals(tag)) {
          return new FragmentActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_actions is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/fragment_base_webview_0".equals(tag)) {
          return new FragmentBaseWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_webview is invalid. Received: " + tag);
      }
      // The same index must appear in three places: the put in layoutIdIndexes, this case label,
      // and, implicitly, the block range of this helper.
      case  53: {
        if ("layout/fragment_challenge_active_detail_0".equals(tag)) {
          return new FragmentChallengeActiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_challenge_active_detail is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/fragment_challenge_multiple_answer_0".equals(tag)) {
          return new FragmentChallengeMultipleAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_challenge_multiple_answer is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_challenge_photo_answer_0".equals(tag)) {
          return new FragmentChallengePhotoAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_challenge_photo_answer is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/fragment_challenge_prize_detail_0".equals(tag)) {
          return new FragmentChallengePrizeDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_challenge_prize_detail is invalid. Received: " + tag);
      }
      // Two tag strings are accepted for index 57. The layout-v26 tag yields the V26 binding class
      // and the plain layout tag yields the default class. Each test is an exact string match, so
      // at most one branch can succeed and the order of the two checks does not change the result.
      case  57: {
        // The qualifier prefix in the tag is what selects the V26 class. Both strings are also
        // keys in LayoutTagMap, mapping to the same R.layout.fragment_challenge_unique_answer.
        if ("layout-v26/fragment_challenge_unique_answer_0".equals(tag)) {
          return new FragmentChallengeUniqueAnswerBindingV26Impl(component, view);
        }
        if ("layout/fragment_challenge_unique_answer_0".equals(tag)) {
          return new FragmentChallengeUniqueAnswerBindingImpl(component, view);
        }
        // Any tag other than the two above throws, including one with a resource qualifier for
        // which no binding class is listed here.
        throw new IllegalArgumentException("The tag for fragment_challenge_unique_answer is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_challenges_0".equals(tag)) {
          return new FragmentChallengesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_challenges is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_contact_info_0".equals(tag)) {
          return new FragmentContactInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contact_info is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_events_0".equals(tag)) {
          return new FragmentEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_exams_0".equals(tag)) {
          return new FragmentExamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exams is invalid. Received: " + tag);
      }
      // Cases 62 to 64 follow the one-tag rule. Their labels were assigned in the same order as
      // the puts for fragment_form, fragment_form_custom and fragment_form_detail.
      case  62: {
        if ("layout/fragment_form_0".equals(tag)) {
          return new FragmentFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_form_custom_0".equals(tag)) {
          return new FragmentFormCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_custom is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/fragment_form_detail_0".equals(tag)) {
          return new FragmentFormDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_form_detail is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_general_notification_detail_0".equals(tag)) {
          return new FragmentGeneralNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_general_notification_detail is invalid. Received: " + tag);
      }
      // Index 66 resolves here: (66 - 1) / 50 = 1.
      case  66: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/fragment_lessons_0".equals(tag)) {
          return new FragmentLessonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lessons is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/fragment_marks_0".equals(tag)) {
          return new FragmentMarksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_marks is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_mycalendar_0".equals(tag)) {
          return new FragmentMycalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mycalendar is invalid. Received: " + tag);
      }
      // Every label from 51 to 100 is present exactly once in this helper, so any index the
      // dispatch sends here reaches a case rather than the trailing return null.
      case  70: {
        if ("layout/fragment_nav_list_0".equals(tag)) {
          return new FragmentNavListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_list is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_nav_text_0".equals(tag)) {
          return new FragmentNavTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_text is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_nav_text_content_0".equals(tag)) {
          return new FragmentNavTextContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav_text_content is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      // Three tags are accepted for index 75: the xxxhdpi variant, the plain layout and the xxhdpi
      // variant, each with its own binding class. The tests are exact matches and at most one can
      // be true, so their order does not matter to the outcome.
      case  75: {
        // A view carrying the xxxhdpi tag gets FragmentOnboardingBindingXxxhdpiImpl. The plain tag
        // is tested next and gives the default class.
        if ("layout-xxxhdpi/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingBindingXxxhdpiImpl(component, view);
        }
        if ("layout/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingBindingImpl(component, view);
        }
        // The xxhdpi tag is checked last. It maps to the same R.layout id in LayoutTagMap as the
        // other two tags, so getLayoutId returns the same value for all three.
        if ("layout-xxhdpi/fragment_onboarding_0".equals(tag)) {
          return new FragmentOnboardingBindingXxhdpiImpl(component, view);
        }
        // A tag matching none of the three variant strings throws, even if it carries the same
        // layout name under another qualifier.
        throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
      }
      // Index 76 opens the run of one-tag cases that continues to the end of this helper.
      case  76: {
        if ("layout/fragment_partial_widgets_0".equals(tag)) {
          return new FragmentPartialWidgetsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_partial_widgets is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_perfil_0".equals(tag)) {
          return new FragmentPerfilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_perfil is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_public_info_0".equals(tag)) {
          return new FragmentPublicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_public_info is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_simple_text_0".equals(tag)) {
          return new FragmentSimpleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_simple_text is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_social_0".equals(tag)) {
          return new FragmentSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_social_twitter_0".equals(tag)) {
          return new FragmentSocialTwitterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_twitter is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_social_youtube_0".equals(tag)) {
          return new FragmentSocialYoutubeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social_youtube is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_timetable_0".equals(tag)) {
          return new FragmentTimetableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_timetable is invalid. Received: " + tag);
      }
      // (85 - 1) / 50 = 1 places frame_not_found_loader in this block, along with the
      // info_not_found layouts at 86 and 87.
      case  85: {
        if ("layout/frame_not_found_loader_0".equals(tag)) {
          return new FrameNotFoundLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frame_not_found_loader is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/info_not_found_layout_0".equals(tag)) {
          return new InfoNotFoundLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_not_found_layout is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/info_widget_not_found_layout_0".equals(tag)) {
          return new InfoWidgetNotFoundLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for info_widget_not_found_layout is invalid. Received: " + tag);
      }
      // Index 88 is the first of the item layouts. Their indexes run from here through 120, across
      // the boundary into the third helper at 101.
      case  88: {
        if ("layout/item_contact_item_0".equals(tag)) {
          return new ItemContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contact_item is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/item_custom_formfield_0".equals(tag)) {
          return new ItemCustomFormfieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_formfield is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/item_custom_formfield_area_0".equals(tag)) {
          return new ItemCustomFormfieldAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_formfield_area is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/item_edit_languages_0".equals(tag)) {
          return new ItemEditLanguagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_languages is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/item_footer_list_notifications_0".equals(tag)) {
          return new ItemFooterListNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_footer_list_notifications is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/item_full_image_0".equals(tag)) {
          return new ItemFullImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_full_image is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/item_full_text_0".equals(tag)) {
          return new ItemFullTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_full_text is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/item_header_calendar_day_0".equals(tag)) {
          return new ItemHeaderCalendarDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_calendar_day is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/item_header_calendar_today_0".equals(tag)) {
          return new ItemHeaderCalendarTodayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_header_calendar_today is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/item_lessons_widgets_grid_0".equals(tag)) {
          return new ItemLessonsWidgetsGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_lessons_widgets_grid is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/item_marks_subject_0".equals(tag)) {
          return new ItemMarksSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_marks_subject is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/item_messages_0".equals(tag)) {
          return new ItemMessagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_messages is invalid. Received: " + tag);
      }
      // Index 100 is the last case here. item_notices, the next put in the static block, gets 101
      // and is therefore handled by internalGetViewDataBinder2.
      case  100: {
        if ("layout/item_mycalendar_event_0".equals(tag)) {
          return new ItemMycalendarEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mycalendar_event is invalid. Received: " + tag);
      }
    }
    // As in the first helper, this null only appears if an index in 51..100 has no case, that is
    // if the tables and labels disagree.
    return null;
  }

  /**
   * Builds the binding for dense indexes 101 to 142, with the same exact-tag rule and exception.
   * Case 140 accepts two tags.
   */
  private final ViewDataBinding internalGetViewDataBinder2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Worked dispatch: index 101 gives (101 - 1) / 50 = 2 and index 142 gives 141 / 50 = 2.
    // Indexes 143 to 150 would also reach this helper but have no case and would return null.
    switch(internalId) {
      // Index 101 is the first case of the third block and pairs with the put for item_notices.
      case  101: {
        if ("layout/item_notices_0".equals(tag)) {
          return new ItemNoticesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notices is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/item_notifications_0".equals(tag)) {
          return new ItemNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/item_notifications_commercial_0".equals(tag)) {
          return new ItemNotificationsCommercialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notifications_commercial is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/item_partial_0".equals(tag)) {
          return new ItemPartialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_partial is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/item_partial_image_0".equals(tag)) {
          return new ItemPartialImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_partial_image is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/item_social_0".equals(tag)) {
          return new ItemSocialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_social is invalid. Received: " + tag);
      }
      // Cases 107 and 108 are separate layouts with separate binding classes; each accepts only
      // its own tag.
      case  107: {
        if ("layout/item_spinner_closed_0".equals(tag)) {
          return new ItemSpinnerClosedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spinner_closed is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_spinner_opened_0".equals(tag)) {
          return new ItemSpinnerOpenedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_spinner_opened is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_subject_0".equals(tag)) {
          return new ItemSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subject is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_subject_expandable_0".equals(tag)) {
          return new ItemSubjectExpandableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subject_expandable is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_subject_message_selection_0".equals(tag)) {
          return new ItemSubjectMessageSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subject_message_selection is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/item_subject_timetable_0".equals(tag)) {
          return new ItemSubjectTimetableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subject_timetable is invalid. Received: " + tag);
      }
      // The label matches the put for item_subscription_category, 113, and (113 - 1) / 50 = 2
      // sends it here.
      case  113: {
        if ("layout/item_subscription_category_0".equals(tag)) {
          return new ItemSubscriptionCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_category is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_super_promo_0".equals(tag)) {
          return new ItemSuperPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_super_promo is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_tesa_key_0".equals(tag)) {
          return new ItemTesaKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tesa_key is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/item_timetable_day_0".equals(tag)) {
          return new ItemTimetableDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timetable_day is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_widget_contact_0".equals(tag)) {
          return new ItemWidgetContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_contact is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_widget_locked_0".equals(tag)) {
          return new ItemWidgetLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_locked is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_widget_sortable_0".equals(tag)) {
          return new ItemWidgetSortableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_widget_sortable is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_youtube_list_video_0".equals(tag)) {
          return new ItemYoutubeListVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_youtube_list_video is invalid. Received: " + tag);
      }
      // Index 121 follows the last item layout at 120; the list, news and promos layouts continue
      // the sequence in the same order as the puts.
      case  121: {
        if ("layout/list_progress_layout_0".equals(tag)) {
          return new ListProgressLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_progress_layout is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/news_list_item_layout_0".equals(tag)) {
          return new NewsListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_list_item_layout is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/news_widget_item_layout_0".equals(tag)) {
          return new NewsWidgetItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_widget_item_layout is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/news_widget_layout_0".equals(tag)) {
          return new NewsWidgetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_widget_layout is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/notifications_pending_home_0".equals(tag)) {
          return new NotificationsPendingHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notifications_pending_home is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/progress_bar_0".equals(tag)) {
          return new ProgressBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_bar is invalid. Received: " + tag);
      }
      // Cases 127 to 134 cover the promos layouts, each with one accepted tag.
      case  127: {
        if ("layout/promos_global_layout_0".equals(tag)) {
          return new PromosGlobalLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promos_global_layout is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/promos_important_carrousel_layout_0".equals(tag)) {
          return new PromosImportantCarrouselLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promos_important_carrousel_layout is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/promos_important_layout_0".equals(tag)) {
          return new PromosImportantLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promos_important_layout is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/promos_list_item_layout_0".equals(tag)) {
          return new PromosListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promos_list_item_layout is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/promos_list_layout_0".equals(tag)) {
          return new PromosListLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promos_list_layout is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/promos_staggeredlist_item_layout_0".equals(tag)) {
          return new PromosStaggeredlistItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promos_staggeredlist_item_layout is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/promos_widget_item_layout_0".equals(tag)) {
          return new PromosWidgetItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promos_widget_item_layout is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/promos_widget_layout_0".equals(tag)) {
          return new PromosWidgetLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for promos_widget_layout is invalid. Received: " + tag);
      }
      // (135 - 1) / 50 = 2; qreader_layout is handled in this block.
      case  135: {
        if ("layout/qreader_layout_0".equals(tag)) {
          return new QreaderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qreader_layout is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/step_question_0".equals(tag)) {
          return new StepQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for step_question is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/toolbar_layout_0".equals(tag)) {
          return new ToolbarLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_layout is invalid. Received: " + tag);
      }
      // Indexes 138 to 141 are the view_fingerprint layouts. Only 140 among them accepts more than
      // one tag.
      case  138: {
        if ("layout/view_fingerprint_login_0".equals(tag)) {
          return new ViewFingerprintLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fingerprint_login is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/view_fingerprint_not_configured_0".equals(tag)) {
          return new ViewFingerprintNotConfiguredBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fingerprint_not_configured is invalid. Received: " + tag);
      }
      // Index 140 accepts the plain tag and its layout-v26 variant. The plain tag is tested first
      // here, the reverse of case 57, but both tests are exact matches, so the order changes
      // nothing.
      case  140: {
        // The plain tag gives ViewFingerprintPassRecheckBindingImpl. The layout-v26 tag, tested
        // next, gives the V26 class.
        if ("layout/view_fingerprint_pass_recheck_0".equals(tag)) {
          return new ViewFingerprintPassRecheckBindingImpl(component, view);
        }
        if ("layout-v26/view_fingerprint_pass_recheck_0".equals(tag)) {
          return new ViewFingerprintPassRecheckBindingV26Impl(component, view);
        }
        // Tags other than the two accepted strings throw, reporting the layout name and the tag
        // received.
        throw new IllegalArgumentException("The tag for view_fingerprint_pass_recheck is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/view_fingerprint_validator_0".equals(tag)) {
          return new ViewFingerprintValidatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_fingerprint_validator is invalid. Received: " + tag);
      }
      // Index 142 is the last put and the last case. A layout added after it would take 143 and
      // need a case in this helper.
      case  142: {
        if ("layout/view_versions_layout_0".equals(tag)) {
          return new ViewVersionsLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_versions_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an index from 143 to 150, or for a label missing from this block.
    return null;
  }

  /**
   * Entry point for a single root view. It maps the R.layout id to a dense index, requires the
   * view to carry a tag, and hands both to the helper for the index's block of fifty. A layout not
   * in layoutIdIndexes returns null without looking at the tag, while a known layout with a
   * missing tag throws a RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an R.layout id that was never put, get returns its default of 0 and the method skips
    // straight to null. For R.layout.activity_home it returns 9.
    int localizedLayoutId = layoutIdIndexes.get(layoutId);
    // Only strictly positive indexes are dispatched. 0 is the "absent" value, and the puts never
    // store 0 or a negative number.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views from unrelated
      // layouts are never required to carry one.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a RuntimeException rather than
      // reaching a helper, where the tag test would otherwise fail and throw
      // IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into groups of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked dispatch: index 57 gives (57 - 1) / 50 = 1 and goes to the second helper, which
      // holds case 57. Index 101 gives 100 / 50 = 2. Index 1 gives 0. Without the subtraction, 50
      // and 100 would be sent one helper too high.
      switch(methodIndex) {
        case 0: {
          // The dense index, not layoutId, is passed on, because the helpers' case labels are
          // dense indexes.
          return internalGetViewDataBinder0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinder1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinder2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout, or when a helper returns null for an index without a case. No
    // binding is built in either case.
    return null;
  }

  /**
   * Overload for a layout with several root views. It returns null for a null or empty array,
   * reads the tag of the first root only, and throws if that root of a known layout has no tag.
   * Every path through it ends in null, so no binding is built through this overload for any
   * layout in this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking both null and zero length first guarantees that views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same index table as the single-view overload; 0 means the layout is not one of this
    // module's.
    int localizedLayoutId = layoutIdIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is examined. Later roots are neither read nor checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check succeeds, control still falls through to this return. Unknown layouts
    // and empty input arrive here too.
    return null;
  }

  /**
   * Maps a layout tag string to its R.layout id. It returns 0 for a null tag and for any tag not
   * in LayoutTagMap, including a well-formed tag for a layout that is not listed.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so a null tag never reaches the map lookup.
    if (tag == null) {
      return 0;
    }
    // The first call touches the LayoutTagMap holder class, whose static initializer then builds
    // the 146-entry map. Variant tags map to the same R.layout id as their plain tag, so
    // "layout-v26/fragment_challenge_unique_answer_0" and
    // "layout/fragment_challenge_unique_answer_0" give equal results.
    Integer tmpVal = LayoutTagMap.layoutTagToId.get(tag);
    // Unboxing happens only after the null test, so an unknown tag yields 0 instead of a
    // NullPointerException from unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name registered for an integer id. SparseArray.get returns null for a key that
   * was never put, so any id other than 0 through 4 yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes the BrIdNameMap holder. Later calls only read the already-filled
    // array.
    String tmpVal = BrIdNameMap.brIdToName.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers, the androidx base adapters mapper and the mapper in
   * net.cyritro.libuniversiacore, so that the data binding framework can consult them alongside
   * this one. A new list with new mapper instances is built on every call; nothing is cached here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This mapper comes from the androidx data binding library itself, under
    // androidx.databinding.library.baseAdapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from another package is constructed by its fully qualified name, because the import
    // list has no entry for it and it shares its simple name with this class.
    result.add(new net.cyritro.libuniversiacore.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a nested static class, its initializer runs on first
   * access, which happens through convertBrIdToString, so the table is built only if a name is
   * ever requested.
   */
  private static class BrIdNameMap {
    /**
     * Five puts fill ids 0 to 4, which are consecutive.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(6);
    static {
      // Id 0 is paired with "_all"; the other four ids map to the names given below, one name per
      // id.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "homeinfo");
      brIdToName.put(2, "size");
      brIdToName.put(3, "challenges");
      brIdToName.put(4, "publicinfo");
    }
  }

  /**
   * Holder for the tag-to-id table, initialized on first access from getLayoutId. Each key is a
   * tag string that the helpers also accept in one of their cases, and each value is the R.layout
   * id that layoutIdIndexes maps to the matching dense index.
   */
  private static class LayoutTagMap {
    /**
     * The capacity of 146 equals the entries put below: 142 layouts plus four extra variant tags,
     * one layout-v26 tag for fragment_challenge_unique_answer, two density tags for
     * fragment_onboarding and one layout-v26 tag for view_fingerprint_pass_recheck.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<>(146);
    static {
      // The key strings must match the helpers' literals character for character. A layout renamed
      // in one place but not the other would map here yet throw in getDataBinder, or the reverse.
      layoutTagToId.put("layout/activity_challenge_detail_0", R.layout.activity_challenge_detail);
      layoutTagToId.put("layout/activity_commercial_notification_detail_0", R.layout.activity_commercial_notification_detail);
      layoutTagToId.put("layout/activity_custom_dashboard_0", R.layout.activity_custom_dashboard);
      layoutTagToId.put("layout/activity_edit_darkmode_0", R.layout.activity_edit_darkmode);
      layoutTagToId.put("layout/activity_edit_fingerprint_0", R.layout.activity_edit_fingerprint);
      layoutTagToId.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      layoutTagToId.put("layout/activity_evalos_0", R.layout.activity_evalos);
      layoutTagToId.put("layout/activity_event_detail_0", R.layout.activity_event_detail);
      layoutTagToId.put("layout/activity_home_0", R.layout.activity_home);
      layoutTagToId.put("layout/activity_languages_0", R.layout.activity_languages);
      layoutTagToId.put("layout/activity_login_0", R.layout.activity_login);
      layoutTagToId.put("layout/activity_login_webview_0", R.layout.activity_login_webview);
      layoutTagToId.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
      layoutTagToId.put("layout/activity_news_video_detail_0", R.layout.activity_news_video_detail);
      layoutTagToId.put("layout/activity_notices_0", R.layout.activity_notices);
      layoutTagToId.put("layout/activity_notices_image_0", R.layout.activity_notices_image);
      layoutTagToId.put("layout/activity_notices_location_0", R.layout.activity_notices_location);
      layoutTagToId.put("layout/activity_notification_detail_0", R.layout.activity_notification_detail);
      layoutTagToId.put("layout/activity_notification_twinpush_detail_0", R.layout.activity_notification_twinpush_detail);
      layoutTagToId.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      layoutTagToId.put("layout/activity_privacy_settings_0", R.layout.activity_privacy_settings);
      layoutTagToId.put("layout/activity_promotion_detail_0", R.layout.activity_promotion_detail);
      layoutTagToId.put("layout/activity_splash_0", R.layout.activity_splash);
      layoutTagToId.put("layout/activity_start_0", R.layout.activity_start);
      layoutTagToId.put("layout/activity_tesa_base_0", R.layout.activity_tesa_base);
      layoutTagToId.put("layout/activity_tesa_detail_0", R.layout.activity_tesa_detail);
      layoutTagToId.put("layout/activity_tesa_list_keys_0", R.layout.activity_tesa_list_keys);
      layoutTagToId.put("layout/activity_universitas_0", R.layout.activity_universitas);
      layoutTagToId.put("layout/activity_user_subscriptions_0", R.layout.activity_user_subscriptions);
      layoutTagToId.put("layout/activity_webview_0", R.layout.activity_webview);
      layoutTagToId.put("layout/activity_youtube_0", R.layout.activity_youtube);
      layoutTagToId.put("layout/activity_youtube_player_0", R.layout.activity_youtube_player);
      layoutTagToId.put("layout/activity_youtube_player_social_0", R.layout.activity_youtube_player_social);
      layoutTagToId.put("layout/alert_app_config_0", R.layout.alert_app_config);
      layoutTagToId.put("layout/alert_disclaimer_app_0", R.layout.alert_disclaimer_app);
      layoutTagToId.put("layout/alert_form_conditions_0", R.layout.alert_form_conditions);
      layoutTagToId.put("layout/challenge_answer_item_layout_0", R.layout.challenge_answer_item_layout);
      layoutTagToId.put("layout/challenge_carrusel_item_layout_0", R.layout.challenge_carrusel_item_layout);
      layoutTagToId.put("layout/challenge_prize_item_layout_0", R.layout.challenge_prize_item_layout);
      layoutTagToId.put("layout/challenge_widget_item_layout_0", R.layout.challenge_widget_item_layout);
      layoutTagToId.put("layout/challenges_list_item_layout_0", R.layout.challenges_list_item_layout);
      layoutTagToId.put("layout/challenges_widget_layout_0", R.layout.challenges_widget_layout);
      layoutTagToId.put("layout/chips_layout_0", R.layout.chips_layout);
      layoutTagToId.put("layout/custom_loader_0", R.layout.custom_loader);
      layoutTagToId.put("layout/custom_loader_widget_0", R.layout.custom_loader_widget);
      layoutTagToId.put("layout/events_layout_0", R.layout.events_layout);
      layoutTagToId.put("layout/events_list_item_layout_0", R.layout.events_list_item_layout);
      layoutTagToId.put("layout/events_widget_item_layout_0", R.layout.events_widget_item_layout);
      layoutTagToId.put("layout/events_widget_layout_0", R.layout.events_widget_layout);
      layoutTagToId.put("layout/exams_item_layout_0", R.layout.exams_item_layout);
      layoutTagToId.put("layout/fragment_actions_0", R.layout.fragment_actions);
      layoutTagToId.put("layout/fragment_base_webview_0", R.layout.fragment_base_webview);
      layoutTagToId.put("layout/fragment_challenge_active_detail_0", R.layout.fragment_challenge_active_detail);
      layoutTagToId.put("layout/fragment_challenge_multiple_answer_0", R.layout.fragment_challenge_multiple_answer);
      layoutTagToId.put("layout/fragment_challenge_photo_answer_0", R.layout.fragment_challenge_photo_answer);
      layoutTagToId.put("layout/fragment_challenge_prize_detail_0", R.layout.fragment_challenge_prize_detail);
      // The first of two keys that share R.layout.fragment_challenge_unique_answer. A HashMap
      // allows equal values under different keys, so both tags resolve to the same id.
      layoutTagToId.put("layout-v26/fragment_challenge_unique_answer_0", R.layout.fragment_challenge_unique_answer);
      layoutTagToId.put("layout/fragment_challenge_unique_answer_0", R.layout.fragment_challenge_unique_answer);
      layoutTagToId.put("layout/fragment_challenges_0", R.layout.fragment_challenges);
      layoutTagToId.put("layout/fragment_contact_info_0", R.layout.fragment_contact_info);
      layoutTagToId.put("layout/fragment_events_0", R.layout.fragment_events);
      layoutTagToId.put("layout/fragment_exams_0", R.layout.fragment_exams);
      layoutTagToId.put("layout/fragment_form_0", R.layout.fragment_form);
      layoutTagToId.put("layout/fragment_form_custom_0", R.layout.fragment_form_custom);
      layoutTagToId.put("layout/fragment_form_detail_0", R.layout.fragment_form_detail);
      layoutTagToId.put("layout/fragment_general_notification_detail_0", R.layout.fragment_general_notification_detail);
      layoutTagToId.put("layout/fragment_home_0", R.layout.fragment_home);
      layoutTagToId.put("layout/fragment_lessons_0", R.layout.fragment_lessons);
      layoutTagToId.put("layout/fragment_marks_0", R.layout.fragment_marks);
      layoutTagToId.put("layout/fragment_mycalendar_0", R.layout.fragment_mycalendar);
      layoutTagToId.put("layout/fragment_nav_list_0", R.layout.fragment_nav_list);
      layoutTagToId.put("layout/fragment_nav_text_0", R.layout.fragment_nav_text);
      layoutTagToId.put("layout/fragment_nav_text_content_0", R.layout.fragment_nav_text_content);
      layoutTagToId.put("layout/fragment_news_0", R.layout.fragment_news);
      layoutTagToId.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      // Three keys resolve to R.layout.fragment_onboarding: the xxxhdpi, plain and xxhdpi tags.
      // This matches the three branches of case 75.
      layoutTagToId.put("layout-xxxhdpi/fragment_onboarding_0", R.layout.fragment_onboarding);
      layoutTagToId.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      layoutTagToId.put("layout-xxhdpi/fragment_onboarding_0", R.layout.fragment_onboarding);
      layoutTagToId.put("layout/fragment_partial_widgets_0", R.layout.fragment_partial_widgets);
      layoutTagToId.put("layout/fragment_perfil_0", R.layout.fragment_perfil);
      layoutTagToId.put("layout/fragment_public_info_0", R.layout.fragment_public_info);
      layoutTagToId.put("layout/fragment_simple_text_0", R.layout.fragment_simple_text);
      layoutTagToId.put("layout/fragment_social_0", R.layout.fragment_social);
      layoutTagToId.put("layout/fragment_social_twitter_0", R.layout.fragment_social_twitter);
      layoutTagToId.put("layout/fragment_social_youtube_0", R.layout.fragment_social_youtube);
      layoutTagToId.put("layout/fragment_splash_0", R.layout.fragment_splash);
      layoutTagToId.put("layout/fragment_timetable_0", R.layout.fragment_timetable);
      layoutTagToId.put("layout/frame_not_found_loader_0", R.layout.frame_not_found_loader);
      layoutTagToId.put("layout/info_not_found_layout_0", R.layout.info_not_found_layout);
      layoutTagToId.put("layout/info_widget_not_found_layout_0", R.layout.info_widget_not_found_layout);
      layoutTagToId.put("layout/item_contact_item_0", R.layout.item_contact_item);
      layoutTagToId.put("layout/item_custom_formfield_0", R.layout.item_custom_formfield);
      layoutTagToId.put("layout/item_custom_formfield_area_0", R.layout.item_custom_formfield_area);
      layoutTagToId.put("layout/item_edit_languages_0", R.layout.item_edit_languages);
      layoutTagToId.put("layout/item_footer_list_notifications_0", R.layout.item_footer_list_notifications);
      layoutTagToId.put("layout/item_full_image_0", R.layout.item_full_image);
      layoutTagToId.put("layout/item_full_text_0", R.layout.item_full_text);
      layoutTagToId.put("layout/item_header_calendar_day_0", R.layout.item_header_calendar_day);
      layoutTagToId.put("layout/item_header_calendar_today_0", R.layout.item_header_calendar_today);
      layoutTagToId.put("layout/item_lessons_widgets_grid_0", R.layout.item_lessons_widgets_grid);
      layoutTagToId.put("layout/item_marks_subject_0", R.layout.item_marks_subject);
      layoutTagToId.put("layout/item_messages_0", R.layout.item_messages);
      layoutTagToId.put("layout/item_mycalendar_event_0", R.layout.item_mycalendar_event);
      // item_notices, whose index 101 starts the third helper, is still listed in the one flat map
      // here; the tag table is not split into blocks.
      layoutTagToId.put("layout/item_notices_0", R.layout.item_notices);
      layoutTagToId.put("layout/item_notifications_0", R.layout.item_notifications);
      layoutTagToId.put("layout/item_notifications_commercial_0", R.layout.item_notifications_commercial);
      layoutTagToId.put("layout/item_partial_0", R.layout.item_partial);
      layoutTagToId.put("layout/item_partial_image_0", R.layout.item_partial_image);
      layoutTagToId.put("layout/item_social_0", R.layout.item_social);
      layoutTagToId.put("layout/item_spinner_closed_0", R.layout.item_spinner_closed);
      layoutTagToId.put("layout/item_spinner_opened_0", R.layout.item_spinner_opened);
      layoutTagToId.put("layout/item_subject_0", R.layout.item_subject);
      layoutTagToId.put("layout/item_subject_expandable_0", R.layout.item_subject_expandable);
      layoutTagToId.put("layout/item_subject_message_selection_0", R.layout.item_subject_message_selection);
      layoutTagToId.put("layout/item_subject_timetable_0", R.layout.item_subject_timetable);
      layoutTagToId.put("layout/item_subscription_category_0", R.layout.item_subscription_category);
      layoutTagToId.put("layout/item_super_promo_0", R.layout.item_super_promo);
      layoutTagToId.put("layout/item_tesa_key_0", R.layout.item_tesa_key);
      layoutTagToId.put("layout/item_timetable_day_0", R.layout.item_timetable_day);
      layoutTagToId.put("layout/item_widget_contact_0", R.layout.item_widget_contact);
      layoutTagToId.put("layout/item_widget_locked_0", R.layout.item_widget_locked);
      layoutTagToId.put("layout/item_widget_sortable_0", R.layout.item_widget_sortable);
      layoutTagToId.put("layout/item_youtube_list_video_0", R.layout.item_youtube_list_video);
      layoutTagToId.put("layout/list_progress_layout_0", R.layout.list_progress_layout);
      layoutTagToId.put("layout/news_list_item_layout_0", R.layout.news_list_item_layout);
      layoutTagToId.put("layout/news_widget_item_layout_0", R.layout.news_widget_item_layout);
      layoutTagToId.put("layout/news_widget_layout_0", R.layout.news_widget_layout);
      layoutTagToId.put("layout/notifications_pending_home_0", R.layout.notifications_pending_home);
      layoutTagToId.put("layout/progress_bar_0", R.layout.progress_bar);
      layoutTagToId.put("layout/promos_global_layout_0", R.layout.promos_global_layout);
      layoutTagToId.put("layout/promos_important_carrousel_layout_0", R.layout.promos_important_carrousel_layout);
      layoutTagToId.put("layout/promos_important_layout_0", R.layout.promos_important_layout);
      layoutTagToId.put("layout/promos_list_item_layout_0", R.layout.promos_list_item_layout);
      layoutTagToId.put("layout/promos_list_layout_0", R.layout.promos_list_layout);
      layoutTagToId.put("layout/promos_staggeredlist_item_layout_0", R.layout.promos_staggeredlist_item_layout);
      layoutTagToId.put("layout/promos_widget_item_layout_0", R.layout.promos_widget_item_layout);
      layoutTagToId.put("layout/promos_widget_layout_0", R.layout.promos_widget_layout);
      layoutTagToId.put("layout/qreader_layout_0", R.layout.qreader_layout);
      layoutTagToId.put("layout/step_question_0", R.layout.step_question);
      layoutTagToId.put("layout/toolbar_layout_0", R.layout.toolbar_layout);
      layoutTagToId.put("layout/view_fingerprint_login_0", R.layout.view_fingerprint_login);
      layoutTagToId.put("layout/view_fingerprint_not_configured_0", R.layout.view_fingerprint_not_configured);
      // This key and the next both give R.layout.view_fingerprint_pass_recheck, matching the two
      // tags accepted by case 140.
      layoutTagToId.put("layout/view_fingerprint_pass_recheck_0", R.layout.view_fingerprint_pass_recheck);
      layoutTagToId.put("layout-v26/view_fingerprint_pass_recheck_0", R.layout.view_fingerprint_pass_recheck);
      layoutTagToId.put("layout/view_fingerprint_validator_0", R.layout.view_fingerprint_validator);
      // The last key pairs with index 142 in layoutIdIndexes and the final case of the third
      // helper.
      layoutTagToId.put("layout/view_versions_layout_0", R.layout.view_versions_layout);
    }
  }
}
