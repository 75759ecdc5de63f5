/*
 * Turns an inflated layout's root view into the matching data-binding object, and answers two
 * reverse lookups: tag string to layout id, and binding variable id to name. A layout resource id
 * first goes through INTERNAL_LAYOUT_ID_LOOKUP to get an internal number from 1 to 184.
 * getDataBinder splits that range into blocks of fifty and passes the number, the view and its tag
 * to one of four internalGetViewDataBinding methods, which check the tag string and construct the
 * binding class. getLayoutId reads InnerLayoutIdLookup and convertBrIdToString reads
 * InnerBrLookup, and all three tables are filled by static initializers before their first use.
 */
package net.cyritro;

import app.text.StringOps;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.draw.MiscHelpers;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.cyritro.databinding.ActivityCancelPushBindingImpl;
import net.cyritro.databinding.ActivityCashbackBindingImpl;
import net.cyritro.databinding.ActivityUniversitasBindingImpl;
import net.cyritro.databinding.ActivityWebviewBindingImpl;
import net.cyritro.databinding.AlertAppConfigBindingImpl;
import net.cyritro.databinding.AlertDiscExpDialogFragmentBindingImpl;
import net.cyritro.databinding.AlertDisclaimerAppBindingImpl;
import net.cyritro.databinding.AppcrueCameraBindingImpl;
import net.cyritro.databinding.Appstyle1ButtonCalendarBindingImpl;
import net.cyritro.databinding.Appstyle1ButtonTuiBindingImpl;
import net.cyritro.databinding.Appstyle1ChallengeItemBindingImpl;
import net.cyritro.databinding.Appstyle1EventItemBindingImpl;
import net.cyritro.databinding.Appstyle1HomeFragmentBindingImpl;
import net.cyritro.databinding.Appstyle1MenuHomeBindingImpl;
import net.cyritro.databinding.Appstyle1MenuItemBindingImpl;
import net.cyritro.databinding.Appstyle1NewItemBindingImpl;
import net.cyritro.databinding.Appstyle1NotificationsFragmentBindingImpl;
import net.cyritro.databinding.Appstyle1NotificationsPendingHomeBindingImpl;
import net.cyritro.databinding.Appstyle1PromoItemBindingImpl;
import net.cyritro.databinding.Appstyle1PublicinfoFragmentBindingImpl;
import net.cyritro.databinding.Appstyle1WidgetFullImageBindingImpl;
import net.cyritro.databinding.Appstyle1WidgetFullTextBindingImpl;
import net.cyritro.databinding.Appstyle1WidgetPartialBindingImpl;
import net.cyritro.databinding.Appstyle1WidgetPartialImageBindingImpl;
import net.cyritro.databinding.Appstyle2ButtonProfileBindingImpl;
import net.cyritro.databinding.Appstyle2ButtonTuiBindingImpl;
import net.cyritro.databinding.Appstyle2ChallengeItemBindingImpl;
import net.cyritro.databinding.Appstyle2EventItemBindingImpl;
import net.cyritro.databinding.Appstyle2HomeFragmentBindingImpl;
import net.cyritro.databinding.Appstyle2MenuHomeBindingImpl;
import net.cyritro.databinding.Appstyle2MenuItemBindingImpl;
import net.cyritro.databinding.Appstyle2NewItemBindingImpl;
import net.cyritro.databinding.Appstyle2NotificationsFragmentBindingImpl;
import net.cyritro.databinding.Appstyle2NotificationsPendingHomeBindingImpl;
import net.cyritro.databinding.Appstyle2PromoItemBindingImpl;
import net.cyritro.databinding.Appstyle2PublicinfoFragmentBindingImpl;
import net.cyritro.databinding.Appstyle2TemplateHighlightItemBindingImpl;
import net.cyritro.databinding.Appstyle2WidgetFullImageBindingImpl;
import net.cyritro.databinding.Appstyle2WidgetFullTextBindingImpl;
import net.cyritro.databinding.Appstyle2WidgetPartialBindingImpl;
import net.cyritro.databinding.Appstyle2WidgetPartialImageBindingImpl;
import net.cyritro.databinding.CalendarFragmentMycalendarBindingImpl;
import net.cyritro.databinding.CalendarHeaderDayBindingImpl;
import net.cyritro.databinding.CalendarHeaderTodayBindingImpl;
import net.cyritro.databinding.CalendarMycalendarEventBindingImpl;
import net.cyritro.databinding.CalendarSubjectTimetableBindingImpl;
import net.cyritro.databinding.CalendarTimetableDayBindingImpl;
import net.cyritro.databinding.CalendarTimetableFragmentBindingImpl;
import net.cyritro.databinding.ChallengesActiveDetailFragmentBindingImpl;
import net.cyritro.databinding.ChallengesAnswerItemBindingImpl;
import net.cyritro.databinding.ChallengesCarruselItemBindingImpl;
import net.cyritro.databinding.ChallengesDetailActivityBindingImpl;
import net.cyritro.databinding.ChallengesFragmentBindingImpl;
import net.cyritro.databinding.ChallengesMultipleAnswerFragmentBindingImpl;
import net.cyritro.databinding.ChallengesPhotoAnswerFragmentBindingImpl;
import net.cyritro.databinding.ChallengesPrizeDetailFragmentBindingImpl;
import net.cyritro.databinding.ChallengesPrizeItemBindingImpl;
import net.cyritro.databinding.ChallengesUniqueAnswerFragmentBindingImpl;
import net.cyritro.databinding.ChallengesWidgetLayoutBindingImpl;
import net.cyritro.databinding.ChipsLayoutBindingImpl;
import net.cyritro.databinding.CommonLoginActivityBindingImpl;
import net.cyritro.databinding.ContactsInfoFragmentBindingImpl;
import net.cyritro.databinding.ContactsItemBindingImpl;
import net.cyritro.databinding.ContactsWidgetBindingImpl;
import net.cyritro.databinding.CustomDashboardActivityBindingImpl;
import net.cyritro.databinding.CustomDashboardWidgetLockedBindingImpl;
import net.cyritro.databinding.CustomDashboardWidgetSortableBindingImpl;
import net.cyritro.databinding.DigitekActivityBindingImpl;
import net.cyritro.databinding.EventsActivityDetailBindingImpl;
import net.cyritro.databinding.EventsFragmentBindingImpl;
import net.cyritro.databinding.EventsLayoutBindingImpl;
import net.cyritro.databinding.EventsWidgetLayoutBindingImpl;
import net.cyritro.databinding.ExamsFragmentBindingImpl;
import net.cyritro.databinding.ExamsItemLayoutBindingImpl;
import net.cyritro.databinding.FingerprintLoginBindingImpl;
import net.cyritro.databinding.FingerprintNotConfiguredBindingImpl;
import net.cyritro.databinding.FingerprintPassRecheckBindingImpl;
import net.cyritro.databinding.FingerprintValidatorBindingImpl;
import net.cyritro.databinding.FormsCustomFormfieldAreaBindingImpl;
import net.cyritro.databinding.FormsCustomFormfieldBindingImpl;
import net.cyritro.databinding.FormsCustomFragmentBindingImpl;
import net.cyritro.databinding.FormsDetailFragmentBindingImpl;
import net.cyritro.databinding.FormsFragmentBindingImpl;
import net.cyritro.databinding.FormsItemBindingImpl;
import net.cyritro.databinding.FragmentActionsBindingImpl;
import net.cyritro.databinding.FragmentBaseWebviewBindingImpl;
import net.cyritro.databinding.FragmentNavListBindingImpl;
import net.cyritro.databinding.FragmentNavTextBindingImpl;
import net.cyritro.databinding.FragmentNavTextContentBindingImpl;
import net.cyritro.databinding.FragmentPartialWidgetsBindingImpl;
import net.cyritro.databinding.FragmentSimpleTextBindingImpl;
import net.cyritro.databinding.FrameNotFoundLoaderBindingImpl;
import net.cyritro.databinding.HomeBarProfileBindingImpl;
import net.cyritro.databinding.InfoNotFoundLayoutBindingImpl;
import net.cyritro.databinding.InfoWidgetNotFoundLayoutBindingImpl;
import net.cyritro.databinding.ItemCancelPushReasonBindingImpl;
import net.cyritro.databinding.ItemLessonsFullTextBindingImpl;
import net.cyritro.databinding.ItemLogAnalyticsViewBindingImpl;
import net.cyritro.databinding.ItemLogNetworkViewBindingImpl;
import net.cyritro.databinding.ItemLogParamViewBindingImpl;
import net.cyritro.databinding.ItemSpinnerClosedBindingImpl;
import net.cyritro.databinding.ItemSpinnerOpenedBindingImpl;
import net.cyritro.databinding.LessonsFragmentBindingImpl;
import net.cyritro.databinding.LessonsWidgetsGridBindingImpl;
import net.cyritro.databinding.ListProgressLayoutBindingImpl;
import net.cyritro.databinding.LoginAccessHelpBindingImpl;
import net.cyritro.databinding.LoginActivityStartBindingImpl;
import net.cyritro.databinding.LoginHelpItemBindingImpl;
import net.cyritro.databinding.LoginLogoutWebviewActivityBindingImpl;
import net.cyritro.databinding.LoginSplashActivityBindingImpl;
import net.cyritro.databinding.LoginSplashFragmentBindingImpl;
import net.cyritro.databinding.LoginWebviewActivityBindingImpl;
import net.cyritro.databinding.MarksFragmentBindingImpl;
import net.cyritro.databinding.MarksSubjectBindingImpl;
import net.cyritro.databinding.NavListItemBindingImpl;
import net.cyritro.databinding.NewsActivityBindingImpl;
import net.cyritro.databinding.NewsDetailActivityBindingImpl;
import net.cyritro.databinding.NewsFragmentBindingImpl;
import net.cyritro.databinding.NewsVideoDetailActivityBindingImpl;
import net.cyritro.databinding.NewsWidgetLayoutBindingImpl;
import net.cyritro.databinding.NoticesActivityBindingImpl;
import net.cyritro.databinding.NoticesImageFragmentBindingImpl;
import net.cyritro.databinding.NoticesItemBindingImpl;
import net.cyritro.databinding.NoticesLocationBindingImpl;
import net.cyritro.databinding.NotificationsActivityBindingImpl;
import net.cyritro.databinding.NotificationsCommDetailActivityBindingImpl;
import net.cyritro.databinding.NotificationsCommItemBindingImpl;
import net.cyritro.databinding.NotificationsDetailActivityBindingImpl;
import net.cyritro.databinding.NotificationsFooterListBindingImpl;
import net.cyritro.databinding.NotificationsFragmentBindingImpl;
import net.cyritro.databinding.NotificationsGeneralDetailFragmentBindingImpl;
import net.cyritro.databinding.NotificationsItemBindingImpl;
import net.cyritro.databinding.NotificationsTwinpushDetailActivityBindingImpl;
import net.cyritro.databinding.OnboardingActivityBindingImpl;
import net.cyritro.databinding.OnboardingFragmentBindingImpl;
import net.cyritro.databinding.OnboardingImageFragmentBindingImpl;
import net.cyritro.databinding.OnboardtuiBiocheckFragmentBindingImpl;
import net.cyritro.databinding.OnboardtuiBiometricsFragmentBindingImpl;
import net.cyritro.databinding.OnboardtuiFinishFragmentBindingImpl;
import net.cyritro.databinding.OnboardtuiInitFragmentBindingImpl;
import net.cyritro.databinding.OnboardtuiListitemBindingImpl;
import net.cyritro.databinding.OnboardtuiResultFragmentBindingImpl;
import net.cyritro.databinding.ProgressBarBindingImpl;
import net.cyritro.databinding.PromosBtnCashbackBindingImpl;
import net.cyritro.databinding.PromosDetailActivityBindingImpl;
import net.cyritro.databinding.PromosGlobalBindingImpl;
import net.cyritro.databinding.PromosImportantCarrouselBindingImpl;
import net.cyritro.databinding.PromosListBindingImpl;
import net.cyritro.databinding.PromosNpsItemBindingImpl;
import net.cyritro.databinding.PromosSuperpromoItemBindingImpl;
import net.cyritro.databinding.PromosTitleInsideBindingImpl;
import net.cyritro.databinding.PromosTitleUnderBindingImpl;
import net.cyritro.databinding.PromosWidgetLayoutBindingImpl;
import net.cyritro.databinding.QreaderLayoutBindingImpl;
import net.cyritro.databinding.RedesignFingerprintValidatorBindingImpl;
import net.cyritro.databinding.ScrollableDialogLayoutBindingImpl;
import net.cyritro.databinding.SettingsActivityBindingImpl;
import net.cyritro.databinding.SettingsDarkmodeActivityBindingImpl;
import net.cyritro.databinding.SettingsFingerprintActivityBindingImpl;
import net.cyritro.databinding.SettingsLanguagesActivityBindingImpl;
import net.cyritro.databinding.SettingsLanguagesBindingImpl;
import net.cyritro.databinding.SettingsPrivacyActivityBindingImpl;
import net.cyritro.databinding.SettingsProfileActivityBindingImpl;
import net.cyritro.databinding.SettingsSubscriptionCategoryBindingImpl;
import net.cyritro.databinding.SettingsUserSubscriptionsActivityBindingImpl;
import net.cyritro.databinding.SocialFragmentBindingImpl;
import net.cyritro.databinding.SocialListitemBindingImpl;
import net.cyritro.databinding.SpecActivityBindingImpl;
import net.cyritro.databinding.SubjectsExpandableItemBindingImpl;
import net.cyritro.databinding.SubjectsListItemBindingImpl;
import net.cyritro.databinding.SubjectsListItemDotlinedEndBindingImpl;
import net.cyritro.databinding.SubjectsListItemDotlinedMediumBindingImpl;
import net.cyritro.databinding.SubjectsMessageSelectionItemBindingImpl;
import net.cyritro.databinding.TesaActivityBindingImpl;
import net.cyritro.databinding.TesaDetailActivityBindingImpl;
import net.cyritro.databinding.TesaKeyItemBindingImpl;
import net.cyritro.databinding.TesaKeysListBindingImpl;
import net.cyritro.databinding.ToolbarLayoutBindingImpl;
import net.cyritro.databinding.TutorialDialogFragmentBindingImpl;
import net.cyritro.databinding.TutorialFullImageBindingImpl;
import net.cyritro.databinding.TutorialFullTextBindingImpl;
import net.cyritro.databinding.TutorialImageAndTextBindingImpl;
import net.cyritro.databinding.TutorialOnlyButtonBindingImpl;
import net.cyritro.databinding.ViewVersionsLayoutBindingImpl;

/**
 * Extends DataBinderMapper and overrides five of its methods: the two getDataBinder overloads,
 * getLayoutId, convertBrIdToString and collectDependencies. Instances hold no fields of their own.
 * All state lives in static tables, which every instance shares and which this class only writes
 * inside its static initializers, so the mapping is fixed once class loading is done and does not
 * depend on which instance is asked.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Internal layout numbers run from 1 to 184 without gaps or repeats, one per binding class
     * imported above. getDataBinder picks a block method with (n - 1) / 50, so every number must
     * stay in that range for its four-way switch to find a case. The case labels in the block
     * methods and the put calls in the static block below must use these same values, or a layout
     * would be routed to a case for a different layout and fail the tag check there.
     */
    private static final int LAYOUT_ACTIVITYCANCELPUSH = 1;
    private static final int LAYOUT_ACTIVITYCASHBACK = 2;
    private static final int LAYOUT_ACTIVITYUNIVERSITAS = 3;
    private static final int LAYOUT_ACTIVITYWEBVIEW = 4;
    private static final int LAYOUT_ALERTAPPCONFIG = 5;
    private static final int LAYOUT_ALERTDISCEXPDIALOGFRAGMENT = 6;
    private static final int LAYOUT_ALERTDISCLAIMERAPP = 7;
    private static final int LAYOUT_APPCRUECAMERA = 8;
    private static final int LAYOUT_APPSTYLE1BUTTONCALENDAR = 9;
    private static final int LAYOUT_APPSTYLE1BUTTONTUI = 10;
    private static final int LAYOUT_APPSTYLE1CHALLENGEITEM = 11;
    private static final int LAYOUT_APPSTYLE1EVENTITEM = 12;
    private static final int LAYOUT_APPSTYLE1HOMEFRAGMENT = 13;
    private static final int LAYOUT_APPSTYLE1MENUHOME = 14;
    private static final int LAYOUT_APPSTYLE1MENUITEM = 15;
    private static final int LAYOUT_APPSTYLE1NEWITEM = 16;
    private static final int LAYOUT_APPSTYLE1NOTIFICATIONSFRAGMENT = 17;
    private static final int LAYOUT_APPSTYLE1NOTIFICATIONSPENDINGHOME = 18;
    private static final int LAYOUT_APPSTYLE1PROMOITEM = 19;
    private static final int LAYOUT_APPSTYLE1PUBLICINFOFRAGMENT = 20;
    private static final int LAYOUT_APPSTYLE1WIDGETFULLIMAGE = 21;
    private static final int LAYOUT_APPSTYLE1WIDGETFULLTEXT = 22;
    private static final int LAYOUT_APPSTYLE1WIDGETPARTIAL = 23;
    private static final int LAYOUT_APPSTYLE1WIDGETPARTIALIMAGE = 24;
    private static final int LAYOUT_APPSTYLE2BUTTONPROFILE = 25;
    private static final int LAYOUT_APPSTYLE2BUTTONTUI = 26;
    private static final int LAYOUT_APPSTYLE2CHALLENGEITEM = 27;
    private static final int LAYOUT_APPSTYLE2EVENTITEM = 28;
    private static final int LAYOUT_APPSTYLE2HOMEFRAGMENT = 29;
    private static final int LAYOUT_APPSTYLE2MENUHOME = 30;
    private static final int LAYOUT_APPSTYLE2MENUITEM = 31;
    private static final int LAYOUT_APPSTYLE2NEWITEM = 32;
    private static final int LAYOUT_APPSTYLE2NOTIFICATIONSFRAGMENT = 33;
    private static final int LAYOUT_APPSTYLE2NOTIFICATIONSPENDINGHOME = 34;
    private static final int LAYOUT_APPSTYLE2PROMOITEM = 35;
    private static final int LAYOUT_APPSTYLE2PUBLICINFOFRAGMENT = 36;
    private static final int LAYOUT_APPSTYLE2TEMPLATEHIGHLIGHTITEM = 37;
    private static final int LAYOUT_APPSTYLE2WIDGETFULLIMAGE = 38;
    private static final int LAYOUT_APPSTYLE2WIDGETFULLTEXT = 39;
    private static final int LAYOUT_APPSTYLE2WIDGETPARTIAL = 40;
    private static final int LAYOUT_APPSTYLE2WIDGETPARTIALIMAGE = 41;
    /**
     * 42 is the first calendar layout and still belongs to the first block, because (42 - 1) / 50
     * = 0. Blocks follow the numbers, not the feature groups the layout names suggest. The
     * challenges layouts, for example, are split: 49 and 50 are handled by
     * internalGetViewDataBinding0, and 51 to 59 by internalGetViewDataBinding1.
     */
    private static final int LAYOUT_CALENDARFRAGMENTMYCALENDAR = 42;
    private static final int LAYOUT_CALENDARHEADERDAY = 43;
    private static final int LAYOUT_CALENDARHEADERTODAY = 44;
    private static final int LAYOUT_CALENDARMYCALENDAREVENT = 45;
    private static final int LAYOUT_CALENDARSUBJECTTIMETABLE = 46;
    private static final int LAYOUT_CALENDARTIMETABLEDAY = 47;
    private static final int LAYOUT_CALENDARTIMETABLEFRAGMENT = 48;
    private static final int LAYOUT_CHALLENGESACTIVEDETAILFRAGMENT = 49;
    /**
     * 50 closes the first block: (50 - 1) / 50 = 0 sends it to internalGetViewDataBinding0, while
     * 51 gives 50 / 50 = 1. If a number were inserted anywhere below this point, every later
     * layout would move up by one and some would cross a block boundary. The case labels in all
     * four block methods would then have to move with them.
     */
    private static final int LAYOUT_CHALLENGESANSWERITEM = 50;
    /**
     * 51 opens the second block, whose switch in internalGetViewDataBinding1 runs from here to
     * 100. A number in this range that reached internalGetViewDataBinding0 instead would match
     * none of its cases and come back as null from its default.
     */
    private static final int LAYOUT_CHALLENGESCARRUSELITEM = 51;
    private static final int LAYOUT_CHALLENGESDETAILACTIVITY = 52;
    private static final int LAYOUT_CHALLENGESFRAGMENT = 53;
    private static final int LAYOUT_CHALLENGESMULTIPLEANSWERFRAGMENT = 54;
    private static final int LAYOUT_CHALLENGESPHOTOANSWERFRAGMENT = 55;
    private static final int LAYOUT_CHALLENGESPRIZEDETAILFRAGMENT = 56;
    private static final int LAYOUT_CHALLENGESPRIZEITEM = 57;
    private static final int LAYOUT_CHALLENGESUNIQUEANSWERFRAGMENT = 58;
    private static final int LAYOUT_CHALLENGESWIDGETLAYOUT = 59;
    private static final int LAYOUT_CHIPSLAYOUT = 60;
    private static final int LAYOUT_COMMONLOGINACTIVITY = 61;
    private static final int LAYOUT_CONTACTSINFOFRAGMENT = 62;
    private static final int LAYOUT_CONTACTSITEM = 63;
    private static final int LAYOUT_CONTACTSWIDGET = 64;
    private static final int LAYOUT_CUSTOMDASHBOARDACTIVITY = 65;
    private static final int LAYOUT_CUSTOMDASHBOARDWIDGETLOCKED = 66;
    private static final int LAYOUT_CUSTOMDASHBOARDWIDGETSORTABLE = 67;
    private static final int LAYOUT_DIGITEKACTIVITY = 68;
    private static final int LAYOUT_EVENTSACTIVITYDETAIL = 69;
    private static final int LAYOUT_EVENTSFRAGMENT = 70;
    private static final int LAYOUT_EVENTSLAYOUT = 71;
    private static final int LAYOUT_EVENTSWIDGETLAYOUT = 72;
    private static final int LAYOUT_EXAMSFRAGMENT = 73;
    private static final int LAYOUT_EXAMSITEMLAYOUT = 74;
    private static final int LAYOUT_FINGERPRINTLOGIN = 75;
    private static final int LAYOUT_FINGERPRINTNOTCONFIGURED = 76;
    private static final int LAYOUT_FINGERPRINTPASSRECHECK = 77;
    private static final int LAYOUT_FINGERPRINTVALIDATOR = 78;
    private static final int LAYOUT_FORMSCUSTOMFORMFIELD = 79;
    private static final int LAYOUT_FORMSCUSTOMFORMFIELDAREA = 80;
    private static final int LAYOUT_FORMSCUSTOMFRAGMENT = 81;
    private static final int LAYOUT_FORMSDETAILFRAGMENT = 82;
    private static final int LAYOUT_FORMSFRAGMENT = 83;
    private static final int LAYOUT_FORMSITEM = 84;
    private static final int LAYOUT_FRAGMENTACTIONS = 85;
    private static final int LAYOUT_FRAGMENTBASEWEBVIEW = 86;
    private static final int LAYOUT_FRAGMENTNAVLIST = 87;
    private static final int LAYOUT_FRAGMENTNAVTEXT = 88;
    private static final int LAYOUT_FRAGMENTNAVTEXTCONTENT = 89;
    private static final int LAYOUT_FRAGMENTPARTIALWIDGETS = 90;
    private static final int LAYOUT_FRAGMENTSIMPLETEXT = 91;
    private static final int LAYOUT_FRAMENOTFOUNDLOADER = 92;
    private static final int LAYOUT_HOMEBARPROFILE = 93;
    private static final int LAYOUT_INFONOTFOUNDLAYOUT = 94;
    private static final int LAYOUT_INFOWIDGETNOTFOUNDLAYOUT = 95;
    private static final int LAYOUT_ITEMCANCELPUSHREASON = 96;
    private static final int LAYOUT_ITEMLESSONSFULLTEXT = 97;
    private static final int LAYOUT_ITEMLOGANALYTICSVIEW = 98;
    private static final int LAYOUT_ITEMLOGNETWORKVIEW = 99;
    /**
     * 100 is the top of the second block, because (100 - 1) / 50 = 99 / 50 = 1; integer division
     * drops the remainder 49. The next number, 101, gives 100 / 50 = 2 exactly and moves to the
     * third block.
     */
    private static final int LAYOUT_ITEMLOGPARAMVIEW = 100;
    /**
     * 101 opens the third block, handled by internalGetViewDataBinding2 up to 150. The
     * item_spinner pair at 101 and 102 therefore sits in a different block from the item_log
     * layouts at 98 to 100, even though all of their names start with item_.
     */
    private static final int LAYOUT_ITEMSPINNERCLOSED = 101;
    private static final int LAYOUT_ITEMSPINNEROPENED = 102;
    private static final int LAYOUT_LESSONSFRAGMENT = 103;
    private static final int LAYOUT_LESSONSWIDGETSGRID = 104;
    private static final int LAYOUT_LISTPROGRESSLAYOUT = 105;
    private static final int LAYOUT_LOGINACCESSHELP = 106;
    private static final int LAYOUT_LOGINACTIVITYSTART = 107;
    private static final int LAYOUT_LOGINHELPITEM = 108;
    private static final int LAYOUT_LOGINLOGOUTWEBVIEWACTIVITY = 109;
    private static final int LAYOUT_LOGINSPLASHACTIVITY = 110;
    private static final int LAYOUT_LOGINSPLASHFRAGMENT = 111;
    private static final int LAYOUT_LOGINWEBVIEWACTIVITY = 112;
    private static final int LAYOUT_MARKSFRAGMENT = 113;
    private static final int LAYOUT_MARKSSUBJECT = 114;
    private static final int LAYOUT_NAVLISTITEM = 115;
    private static final int LAYOUT_NEWSACTIVITY = 116;
    private static final int LAYOUT_NEWSDETAILACTIVITY = 117;
    private static final int LAYOUT_NEWSFRAGMENT = 118;
    private static final int LAYOUT_NEWSVIDEODETAILACTIVITY = 119;
    private static final int LAYOUT_NEWSWIDGETLAYOUT = 120;
    private static final int LAYOUT_NOTICESACTIVITY = 121;
    private static final int LAYOUT_NOTICESIMAGEFRAGMENT = 122;
    private static final int LAYOUT_NOTICESITEM = 123;
    private static final int LAYOUT_NOTICESLOCATION = 124;
    private static final int LAYOUT_NOTIFICATIONSACTIVITY = 125;
    private static final int LAYOUT_NOTIFICATIONSCOMMDETAILACTIVITY = 126;
    private static final int LAYOUT_NOTIFICATIONSCOMMITEM = 127;
    private static final int LAYOUT_NOTIFICATIONSDETAILACTIVITY = 128;
    private static final int LAYOUT_NOTIFICATIONSFOOTERLIST = 129;
    private static final int LAYOUT_NOTIFICATIONSFRAGMENT = 130;
    private static final int LAYOUT_NOTIFICATIONSGENERALDETAILFRAGMENT = 131;
    private static final int LAYOUT_NOTIFICATIONSITEM = 132;
    private static final int LAYOUT_NOTIFICATIONSTWINPUSHDETAILACTIVITY = 133;
    private static final int LAYOUT_ONBOARDINGACTIVITY = 134;
    private static final int LAYOUT_ONBOARDINGFRAGMENT = 135;
    private static final int LAYOUT_ONBOARDINGIMAGEFRAGMENT = 136;
    private static final int LAYOUT_ONBOARDTUIBIOCHECKFRAGMENT = 137;
    private static final int LAYOUT_ONBOARDTUIBIOMETRICSFRAGMENT = 138;
    private static final int LAYOUT_ONBOARDTUIFINISHFRAGMENT = 139;
    private static final int LAYOUT_ONBOARDTUIINITFRAGMENT = 140;
    private static final int LAYOUT_ONBOARDTUILISTITEM = 141;
    private static final int LAYOUT_ONBOARDTUIRESULTFRAGMENT = 142;
    private static final int LAYOUT_PROGRESSBAR = 143;
    private static final int LAYOUT_PROMOSBTNCASHBACK = 144;
    private static final int LAYOUT_PROMOSDETAILACTIVITY = 145;
    private static final int LAYOUT_PROMOSGLOBAL = 146;
    private static final int LAYOUT_PROMOSIMPORTANTCARROUSEL = 147;
    private static final int LAYOUT_PROMOSLIST = 148;
    private static final int LAYOUT_PROMOSNPSITEM = 149;
    /**
     * 150 is the last value sent to internalGetViewDataBinding2, since 149 / 50 = 2. The promos
     * layouts straddle this boundary: promos_superpromo_item is handled at 150 in the third block,
     * while promos_title_inside at 151 and the next two promos layouts go to the fourth.
     */
    private static final int LAYOUT_PROMOSSUPERPROMOITEM = 150;
    private static final int LAYOUT_PROMOSTITLEINSIDE = 151;
    private static final int LAYOUT_PROMOSTITLEUNDER = 152;
    private static final int LAYOUT_PROMOSWIDGETLAYOUT = 153;
    private static final int LAYOUT_QREADERLAYOUT = 154;
    private static final int LAYOUT_REDESIGNFINGERPRINTVALIDATOR = 155;
    private static final int LAYOUT_SCROLLABLEDIALOGLAYOUT = 156;
    private static final int LAYOUT_SETTINGSACTIVITY = 157;
    private static final int LAYOUT_SETTINGSDARKMODEACTIVITY = 158;
    private static final int LAYOUT_SETTINGSFINGERPRINTACTIVITY = 159;
    private static final int LAYOUT_SETTINGSLANGUAGES = 160;
    private static final int LAYOUT_SETTINGSLANGUAGESACTIVITY = 161;
    private static final int LAYOUT_SETTINGSPRIVACYACTIVITY = 162;
    private static final int LAYOUT_SETTINGSPROFILEACTIVITY = 163;
    private static final int LAYOUT_SETTINGSSUBSCRIPTIONCATEGORY = 164;
    private static final int LAYOUT_SETTINGSUSERSUBSCRIPTIONSACTIVITY = 165;
    private static final int LAYOUT_SOCIALFRAGMENT = 166;
    private static final int LAYOUT_SOCIALLISTITEM = 167;
    private static final int LAYOUT_SPECACTIVITY = 168;
    private static final int LAYOUT_SUBJECTSEXPANDABLEITEM = 169;
    private static final int LAYOUT_SUBJECTSLISTITEM = 170;
    private static final int LAYOUT_SUBJECTSLISTITEMDOTLINEDEND = 171;
    private static final int LAYOUT_SUBJECTSLISTITEMDOTLINEDMEDIUM = 172;
    private static final int LAYOUT_SUBJECTSMESSAGESELECTIONITEM = 173;
    private static final int LAYOUT_TESAACTIVITY = 174;
    private static final int LAYOUT_TESADETAILACTIVITY = 175;
    private static final int LAYOUT_TESAKEYITEM = 176;
    private static final int LAYOUT_TESAKEYSLIST = 177;
    private static final int LAYOUT_TOOLBARLAYOUT = 178;
    private static final int LAYOUT_TUTORIALDIALOGFRAGMENT = 179;
    private static final int LAYOUT_TUTORIALFULLIMAGE = 180;
    private static final int LAYOUT_TUTORIALFULLTEXT = 181;
    private static final int LAYOUT_TUTORIALIMAGEANDTEXT = 182;
    private static final int LAYOUT_TUTORIALONLYBUTTON = 183;
    /**
     * 184 is the highest number and also the number of layouts, and (184 - 1) / 50 = 3 selects
     * internalGetViewDataBinding3. A number from 185 to 200 would still pick that method but match
     * none of its cases and return null from its default. From 201 upward the division gives 4,
     * which getDataBinder has no case for, so that also ends in null.
     */
    private static final int LAYOUT_VIEWVERSIONSLAYOUT = 184;
    /**
     * Maps an R.layout resource id to the internal number above. The initial capacity of 184
     * equals the number of put calls in the static block, so the array does not have to grow while
     * it is filled. SparseIntArray.get returns 0 for a key that was never put. That is why the
     * internal numbers start at 1, and why getDataBinder treats any result not above 0 as a layout
     * this mapper does not know.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(184);

    static {
        // The first four entries pass the literals 1 to 4 instead of the named constants. These
        // equal LAYOUT_ACTIVITYCANCELPUSH through LAYOUT_ACTIVITYWEBVIEW, so the stored numbers
        // match cases 1 to 4 in internalGetViewDataBinding0. Changing one of the constants would
        // not change these four entries, so they would need editing by hand.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_push, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cashback, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_universitas, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, 4);
        // From here on the entries use the named constants. R.layout.alert_app_config stores
        // LAYOUT_ALERTAPPCONFIG, which is 5, and that value is what the matching case label in
        // internalGetViewDataBinding0 uses, so the resource id and the case for the same layout
        // agree.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_app_config, LAYOUT_ALERTAPPCONFIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_disc_exp_dialog_fragment, LAYOUT_ALERTDISCEXPDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_disclaimer_app, LAYOUT_ALERTDISCLAIMERAPP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appcrue_camera, LAYOUT_APPCRUECAMERA);
        // SparseIntArray.put replaces the value of a key that is already present. Each R.layout id
        // therefore has to appear only once in this block: if the same id were listed twice, only
        // the later internal number would survive, and the binding class tied to the earlier
        // number could not be reached through getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_button_calendar, LAYOUT_APPSTYLE1BUTTONCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_button_tui, LAYOUT_APPSTYLE1BUTTONTUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_challenge_item, LAYOUT_APPSTYLE1CHALLENGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_event_item, LAYOUT_APPSTYLE1EVENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_home_fragment, LAYOUT_APPSTYLE1HOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_menu_home, LAYOUT_APPSTYLE1MENUHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_menu_item, LAYOUT_APPSTYLE1MENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_new_item, LAYOUT_APPSTYLE1NEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_notifications_fragment, LAYOUT_APPSTYLE1NOTIFICATIONSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_notifications_pending_home, LAYOUT_APPSTYLE1NOTIFICATIONSPENDINGHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_promo_item, LAYOUT_APPSTYLE1PROMOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_publicinfo_fragment, LAYOUT_APPSTYLE1PUBLICINFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_widget_full_image, LAYOUT_APPSTYLE1WIDGETFULLIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_widget_full_text, LAYOUT_APPSTYLE1WIDGETFULLTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_widget_partial, LAYOUT_APPSTYLE1WIDGETPARTIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle1_widget_partial_image, LAYOUT_APPSTYLE1WIDGETPARTIALIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_button_profile, LAYOUT_APPSTYLE2BUTTONPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_button_tui, LAYOUT_APPSTYLE2BUTTONTUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_challenge_item, LAYOUT_APPSTYLE2CHALLENGEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_event_item, LAYOUT_APPSTYLE2EVENTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_home_fragment, LAYOUT_APPSTYLE2HOMEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_menu_home, LAYOUT_APPSTYLE2MENUHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_menu_item, LAYOUT_APPSTYLE2MENUITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_new_item, LAYOUT_APPSTYLE2NEWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_notifications_fragment, LAYOUT_APPSTYLE2NOTIFICATIONSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_notifications_pending_home, LAYOUT_APPSTYLE2NOTIFICATIONSPENDINGHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_promo_item, LAYOUT_APPSTYLE2PROMOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_publicinfo_fragment, LAYOUT_APPSTYLE2PUBLICINFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_template_highlight_item, LAYOUT_APPSTYLE2TEMPLATEHIGHLIGHTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_widget_full_image, LAYOUT_APPSTYLE2WIDGETFULLIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_widget_full_text, LAYOUT_APPSTYLE2WIDGETFULLTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_widget_partial, LAYOUT_APPSTYLE2WIDGETPARTIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appstyle2_widget_partial_image, LAYOUT_APPSTYLE2WIDGETPARTIALIMAGE);
        // calendar_fragment_mycalendar stores 42, which still routes to the first block. The order
        // of the entries here matches the order of the constants, so reading down this block gives
        // the same sequence as the case labels across the four block methods.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_fragment_mycalendar, LAYOUT_CALENDARFRAGMENTMYCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_header_day, LAYOUT_CALENDARHEADERDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_header_today, LAYOUT_CALENDARHEADERTODAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_mycalendar_event, LAYOUT_CALENDARMYCALENDAREVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_subject_timetable, LAYOUT_CALENDARSUBJECTTIMETABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_timetable_day, LAYOUT_CALENDARTIMETABLEDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_timetable_fragment, LAYOUT_CALENDARTIMETABLEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_active_detail_fragment, LAYOUT_CHALLENGESACTIVEDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_answer_item, LAYOUT_CHALLENGESANSWERITEM);
        // challenges_carrusel_item stores 51, making it the first entry routed to
        // internalGetViewDataBinding1. The two challenges entries just above it store 49 and 50
        // and stay in internalGetViewDataBinding0, so one group of related layouts is served by
        // two different methods.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_carrusel_item, LAYOUT_CHALLENGESCARRUSELITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_detail_activity, LAYOUT_CHALLENGESDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_fragment, LAYOUT_CHALLENGESFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_multiple_answer_fragment, LAYOUT_CHALLENGESMULTIPLEANSWERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_photo_answer_fragment, LAYOUT_CHALLENGESPHOTOANSWERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_prize_detail_fragment, LAYOUT_CHALLENGESPRIZEDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_prize_item, LAYOUT_CHALLENGESPRIZEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_unique_answer_fragment, LAYOUT_CHALLENGESUNIQUEANSWERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.challenges_widget_layout, LAYOUT_CHALLENGESWIDGETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chips_layout, LAYOUT_CHIPSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_login_activity, LAYOUT_COMMONLOGINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_info_fragment, LAYOUT_CONTACTSINFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_item, LAYOUT_CONTACTSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contacts_widget, LAYOUT_CONTACTSWIDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dashboard_activity, LAYOUT_CUSTOMDASHBOARDACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dashboard_widget_locked, LAYOUT_CUSTOMDASHBOARDWIDGETLOCKED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dashboard_widget_sortable, LAYOUT_CUSTOMDASHBOARDWIDGETSORTABLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.digitek_activity, LAYOUT_DIGITEKACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_activity_detail, LAYOUT_EVENTSACTIVITYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_fragment, LAYOUT_EVENTSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_layout, LAYOUT_EVENTSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.events_widget_layout, LAYOUT_EVENTSWIDGETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exams_fragment, LAYOUT_EXAMSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exams_item_layout, LAYOUT_EXAMSITEMLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_login, LAYOUT_FINGERPRINTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_not_configured, LAYOUT_FINGERPRINTNOTCONFIGURED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_pass_recheck, LAYOUT_FINGERPRINTPASSRECHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fingerprint_validator, LAYOUT_FINGERPRINTVALIDATOR);
        // forms_custom_formfield is put before forms_custom_formfield_area, with 79 and 80. The
        // case labels in internalGetViewDataBinding1 use the same pairing, even though the two
        // binding classes are imported in the opposite order. Swapping the two numbers here
        // without swapping the cases would make each layout fail the other's tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_custom_formfield, LAYOUT_FORMSCUSTOMFORMFIELD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_custom_formfield_area, LAYOUT_FORMSCUSTOMFORMFIELDAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_custom_fragment, LAYOUT_FORMSCUSTOMFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_detail_fragment, LAYOUT_FORMSDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_fragment, LAYOUT_FORMSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forms_item, LAYOUT_FORMSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_actions, LAYOUT_FRAGMENTACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_webview, LAYOUT_FRAGMENTBASEWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_list, LAYOUT_FRAGMENTNAVLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_text, LAYOUT_FRAGMENTNAVTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_nav_text_content, LAYOUT_FRAGMENTNAVTEXTCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_partial_widgets, LAYOUT_FRAGMENTPARTIALWIDGETS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_simple_text, LAYOUT_FRAGMENTSIMPLETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frame_not_found_loader, LAYOUT_FRAMENOTFOUNDLOADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_bar_profile, LAYOUT_HOMEBARPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_not_found_layout, LAYOUT_INFONOTFOUNDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_widget_not_found_layout, LAYOUT_INFOWIDGETNOTFOUNDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cancel_push_reason, LAYOUT_ITEMCANCELPUSHREASON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_lessons_full_text, LAYOUT_ITEMLESSONSFULLTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_analytics_view, LAYOUT_ITEMLOGANALYTICSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_network_view, LAYOUT_ITEMLOGNETWORKVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_log_param_view, LAYOUT_ITEMLOGPARAMVIEW);
        // item_spinner_closed stores 101 and is the first entry routed to
        // internalGetViewDataBinding2, since (101 - 1) / 50 = 2. Every entry from here down to
        // promos_superpromo_item belongs to that third block.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner_closed, LAYOUT_ITEMSPINNERCLOSED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner_opened, LAYOUT_ITEMSPINNEROPENED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lessons_fragment, LAYOUT_LESSONSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lessons_widgets_grid, LAYOUT_LESSONSWIDGETSGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_progress_layout, LAYOUT_LISTPROGRESSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_access_help, LAYOUT_LOGINACCESSHELP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_start, LAYOUT_LOGINACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_help_item, LAYOUT_LOGINHELPITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_logout_webview_activity, LAYOUT_LOGINLOGOUTWEBVIEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_splash_activity, LAYOUT_LOGINSPLASHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_splash_fragment, LAYOUT_LOGINSPLASHFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_webview_activity, LAYOUT_LOGINWEBVIEWACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_fragment, LAYOUT_MARKSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.marks_subject, LAYOUT_MARKSSUBJECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_list_item, LAYOUT_NAVLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_activity, LAYOUT_NEWSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_detail_activity, LAYOUT_NEWSDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_fragment, LAYOUT_NEWSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_video_detail_activity, LAYOUT_NEWSVIDEODETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_widget_layout, LAYOUT_NEWSWIDGETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notices_activity, LAYOUT_NOTICESACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notices_image_fragment, LAYOUT_NOTICESIMAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notices_item, LAYOUT_NOTICESITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notices_location, LAYOUT_NOTICESLOCATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_activity, LAYOUT_NOTIFICATIONSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_comm_detail_activity, LAYOUT_NOTIFICATIONSCOMMDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_comm_item, LAYOUT_NOTIFICATIONSCOMMITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_detail_activity, LAYOUT_NOTIFICATIONSDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_footer_list, LAYOUT_NOTIFICATIONSFOOTERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_fragment, LAYOUT_NOTIFICATIONSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_general_detail_fragment, LAYOUT_NOTIFICATIONSGENERALDETAILFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_item, LAYOUT_NOTIFICATIONSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notifications_twinpush_detail_activity, LAYOUT_NOTIFICATIONSTWINPUSHDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_activity, LAYOUT_ONBOARDINGACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_fragment, LAYOUT_ONBOARDINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_image_fragment, LAYOUT_ONBOARDINGIMAGEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_biocheck_fragment, LAYOUT_ONBOARDTUIBIOCHECKFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_biometrics_fragment, LAYOUT_ONBOARDTUIBIOMETRICSFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_finish_fragment, LAYOUT_ONBOARDTUIFINISHFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_init_fragment, LAYOUT_ONBOARDTUIINITFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_listitem, LAYOUT_ONBOARDTUILISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboardtui_result_fragment, LAYOUT_ONBOARDTUIRESULTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar, LAYOUT_PROGRESSBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_btn_cashback, LAYOUT_PROMOSBTNCASHBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_detail_activity, LAYOUT_PROMOSDETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_global, LAYOUT_PROMOSGLOBAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_important_carrousel, LAYOUT_PROMOSIMPORTANTCARROUSEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_list, LAYOUT_PROMOSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_nps_item, LAYOUT_PROMOSNPSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_superpromo_item, LAYOUT_PROMOSSUPERPROMOITEM);
        // promos_title_inside stores 151, the first number for internalGetViewDataBinding3, since
        // (151 - 1) / 50 = 3. This and the remaining 33 entries make up the smallest block, 34
        // layouts in all.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_title_inside, LAYOUT_PROMOSTITLEINSIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_title_under, LAYOUT_PROMOSTITLEUNDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.promos_widget_layout, LAYOUT_PROMOSWIDGETLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.qreader_layout, LAYOUT_QREADERLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.redesign_fingerprint_validator, LAYOUT_REDESIGNFINGERPRINTVALIDATOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scrollable_dialog_layout, LAYOUT_SCROLLABLEDIALOGLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_activity, LAYOUT_SETTINGSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_darkmode_activity, LAYOUT_SETTINGSDARKMODEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_fingerprint_activity, LAYOUT_SETTINGSFINGERPRINTACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_languages, LAYOUT_SETTINGSLANGUAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_languages_activity, LAYOUT_SETTINGSLANGUAGESACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_privacy_activity, LAYOUT_SETTINGSPRIVACYACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_profile_activity, LAYOUT_SETTINGSPROFILEACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_subscription_category, LAYOUT_SETTINGSSUBSCRIPTIONCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_user_subscriptions_activity, LAYOUT_SETTINGSUSERSUBSCRIPTIONSACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_fragment, LAYOUT_SOCIALFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_listitem, LAYOUT_SOCIALLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.spec_activity, LAYOUT_SPECACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_expandable_item, LAYOUT_SUBJECTSEXPANDABLEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_list_item, LAYOUT_SUBJECTSLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_list_item_dotlined_end, LAYOUT_SUBJECTSLISTITEMDOTLINEDEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_list_item_dotlined_medium, LAYOUT_SUBJECTSLISTITEMDOTLINEDMEDIUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subjects_message_selection_item, LAYOUT_SUBJECTSMESSAGESELECTIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tesa_activity, LAYOUT_TESAACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tesa_detail_activity, LAYOUT_TESADETAILACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tesa_key_item, LAYOUT_TESAKEYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tesa_keys_list, LAYOUT_TESAKEYSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_layout, LAYOUT_TOOLBARLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_dialog_fragment, LAYOUT_TUTORIALDIALOGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_full_image, LAYOUT_TUTORIALFULLIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_full_text, LAYOUT_TUTORIALFULLTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_image_and_text, LAYOUT_TUTORIALIMAGEANDTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_only_button, LAYOUT_TUTORIALONLYBUTTON);
        // The last entry stores 184 for view_versions_layout. Once this block has run, the array
        // holds one key for each of the 184 put calls, as long as every R.layout id listed is
        // distinct.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_versions_layout, LAYOUT_VIEWVERSIONSLAYOUT);
    }

    /**
     * Builds the binding for a layout with one root view. The resource id i is turned into an
     * internal number, the root view's tag must be present, and the internal number picks one of
     * four block methods, which compare the tag with the expected string and construct the
     * binding. The result is null when i is not one of the 184 layouts listed above. A known
     * layout with a missing or wrong tag throws instead of returning null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        // An id with no entry reads back as 0 here. For example, R.layout.activity_webview gives
        // 4, while an id that was never put gives 0, and the method returns null without reading
        // the view at all.
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        if (i2 > 0) {
            // The tag is read only after the layout is known, so an unknown layout returns null
            // even when its view has no tag.
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked against its expected tag
            // string. It is rejected here with a RuntimeException rather than falling through to
            // null, so a caller sees an exception, not null, when a known layout arrives with an
            // untagged view. Because of this check, the block methods never receive a null obj.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Integer division spreads the 184 internal numbers over four block methods of at most
            // fifty cases each. Worked values: 1 gives 0 / 50 = 0, 50 gives 49 / 50 = 0, 51 gives
            // 50 / 50 = 1, 100 gives 99 / 50 = 1, 101 gives 2, 151 gives 3, and 184 gives 183 / 50
            // = 3. Subtracting 1 first is what keeps 50, 100 and 150 in the lower block.
            switch ((i2 - 1) / 50) {
                case 0:
                    // Each block method receives the internal number, not the resource id, so its
                    // case labels are the LAYOUT_ values. The tag object is passed on unchanged
                    // for the string comparison there.
                    return internalGetViewDataBinding0(dataBindingComponent, view, i2, tag);
                case 1:
                    return internalGetViewDataBinding1(dataBindingComponent, view, i2, tag);
                case 2:
                    return internalGetViewDataBinding2(dataBindingComponent, view, i2, tag);
                case 3:
                    return internalGetViewDataBinding3(dataBindingComponent, view, i2, tag);
            }
        }
        // Reached when the resource id had no entry, so i2 is 0. Internal numbers stored in the
        // lookup are only 1 to 184, so (i2 - 1) / 50 is always 0 to 3 for a known layout, and that
        // switch does not fall through to this line.
        return null;
    }

    /**
     * Overload for a layout that inflates into several root views. No path here constructs a
     * binding. It returns null for a null or empty array, for a resource id not in the lookup, or
     * when the first view has a tag. It throws only when the layout is known and the first view
     * has no tag. Only viewArr[0] is ever examined; later elements are not read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // The tests are ordered so that each one is safe to evaluate, and || stops at the first
        // true test. The null test guards the length read, and the length test guards viewArr[0].
        // Example: an empty array returns null before the lookup is consulted. A one-element array
        // for R.layout.forms_item whose view has a tag passes the first three tests as false and
        // returns null on the fourth.
        if (viewArr == null || viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        // Only a known layout with an untagged first view gets here. The message is the same as in
        // the single-view overload, so both report a missing tag in the same words.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Handles internal numbers 1 to 50 for getDataBinder. Every case follows one pattern: compare
     * the expected tag string with obj, construct the matching binding from the component and the
     * root view when they are equal, and otherwise throw. Calling equals on the string literal
     * means an obj of another type is simply unequal, with no cast failure. Each successful call
     * creates a new binding with new; nothing is cached, so two calls for the same view give two
     * separate instances.
     */
    private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        switch (i) {
            case 1:
                // The expected tag is the layout name with the layout/ prefix and the _0 suffix.
                // The same string is also registered in InnerLayoutIdLookup. Renaming a layout
                // therefore means changing this string, the put call, the putLayoutTags argument
                // and the exception text together; otherwise getDataBinder and getLayoutId would
                // disagree about the tag.
                if ("layout/activity_cancel_push_0".equals(obj)) {
                    return new ActivityCancelPushBindingImpl(dataBindingComponent, view);
                }
                // A tag that differs from the expected string by any character fails the equals
                // and ends here, instead of producing a binding for this layout. The message is
                // built by StringOps.appendObject from fixed text naming activity_cancel_push and
                // the received tag, so the log shows which tag actually arrived.
                throw new IllegalArgumentException(StringOps.appendObject("The tag for activity_cancel_push is invalid. Received: ", obj));
            case 2:
                if ("layout/activity_cashback_0".equals(obj)) {
                    return new ActivityCashbackBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for activity_cashback is invalid. Received: ", obj));
            case 3:
                if ("layout/activity_universitas_0".equals(obj)) {
                    return new ActivityUniversitasBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for activity_universitas is invalid. Received: ", obj));
            case 4:
                // Case 4 is the last case label written as a bare literal. Like 1 to 3, it equals
                // the LAYOUT_ constant of the same layout, so the number stored for
                // R.layout.activity_webview still leads here.
                if ("layout/activity_webview_0".equals(obj)) {
                    return new ActivityWebviewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for activity_webview is invalid. Received: ", obj));
            // From 5 on, the case labels use the LAYOUT_ constants. The value is unchanged, so
            // this case still matches what INTERNAL_LAYOUT_ID_LOOKUP stored for
            // R.layout.alert_app_config.
            case LAYOUT_ALERTAPPCONFIG /*5*/:
                if ("layout/alert_app_config_0".equals(obj)) {
                    return new AlertAppConfigBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for alert_app_config is invalid. Received: ", obj));
            case LAYOUT_ALERTDISCEXPDIALOGFRAGMENT /*6*/:
                if ("layout/alert_disc_exp_dialog_fragment_0".equals(obj)) {
                    return new AlertDiscExpDialogFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for alert_disc_exp_dialog_fragment is invalid. Received: ", obj));
            case LAYOUT_ALERTDISCLAIMERAPP /*7*/:
                if ("layout/alert_disclaimer_app_0".equals(obj)) {
                    return new AlertDisclaimerAppBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for alert_disclaimer_app is invalid. Received: ", obj));
            case LAYOUT_APPCRUECAMERA /*8*/:
                if ("layout/appcrue_camera_0".equals(obj)) {
                    return new AppcrueCameraBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appcrue_camera is invalid. Received: ", obj));
            // The appstyle1 layouts take 9 to 24 and the appstyle2 layouts 25 to 41, all in this
            // block. Each style has its own tag string and binding class. A root view tagged for
            // one style but passed with the other style's resource id reaches that case's
            // exception, because the style digit inside the tag differs.
            case LAYOUT_APPSTYLE1BUTTONCALENDAR /*9*/:
                if ("layout/appstyle1_button_calendar_0".equals(obj)) {
                    return new Appstyle1ButtonCalendarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_button_calendar is invalid. Received: ", obj));
            case 10:
                if ("layout/appstyle1_button_tui_0".equals(obj)) {
                    return new Appstyle1ButtonTuiBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_button_tui is invalid. Received: ", obj));
            case 11:
                if ("layout/appstyle1_challenge_item_0".equals(obj)) {
                    return new Appstyle1ChallengeItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_challenge_item is invalid. Received: ", obj));
            case 12:
                if ("layout/appstyle1_event_item_0".equals(obj)) {
                    return new Appstyle1EventItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_event_item is invalid. Received: ", obj));
            case 13:
                if ("layout/appstyle1_home_fragment_0".equals(obj)) {
                    return new Appstyle1HomeFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_home_fragment is invalid. Received: ", obj));
            case 14:
                if ("layout/appstyle1_menu_home_0".equals(obj)) {
                    return new Appstyle1MenuHomeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_menu_home is invalid. Received: ", obj));
            case 15:
                if ("layout/appstyle1_menu_item_0".equals(obj)) {
                    return new Appstyle1MenuItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_menu_item is invalid. Received: ", obj));
            case 16:
                if ("layout/appstyle1_new_item_0".equals(obj)) {
                    return new Appstyle1NewItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_new_item is invalid. Received: ", obj));
            case 17:
                if ("layout/appstyle1_notifications_fragment_0".equals(obj)) {
                    return new Appstyle1NotificationsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_notifications_fragment is invalid. Received: ", obj));
            case 18:
                if ("layout/appstyle1_notifications_pending_home_0".equals(obj)) {
                    return new Appstyle1NotificationsPendingHomeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_notifications_pending_home is invalid. Received: ", obj));
            // appstyle1_promo_item at 19 and appstyle2_promo_item at 35 differ in their tags only
            // by the style digit. equals compares the full string, so that one character decides
            // which case accepts a view and which one throws.
            case 19:
                if ("layout/appstyle1_promo_item_0".equals(obj)) {
                    return new Appstyle1PromoItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_promo_item is invalid. Received: ", obj));
            case 20:
                if ("layout/appstyle1_publicinfo_fragment_0".equals(obj)) {
                    return new Appstyle1PublicinfoFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_publicinfo_fragment is invalid. Received: ", obj));
            case 21:
                if ("layout/appstyle1_widget_full_image_0".equals(obj)) {
                    return new Appstyle1WidgetFullImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_widget_full_image is invalid. Received: ", obj));
            case 22:
                if ("layout/appstyle1_widget_full_text_0".equals(obj)) {
                    return new Appstyle1WidgetFullTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_widget_full_text is invalid. Received: ", obj));
            case 23:
                if ("layout/appstyle1_widget_partial_0".equals(obj)) {
                    return new Appstyle1WidgetPartialBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_widget_partial is invalid. Received: ", obj));
            case 24:
                if ("layout/appstyle1_widget_partial_image_0".equals(obj)) {
                    return new Appstyle1WidgetPartialImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle1_widget_partial_image is invalid. Received: ", obj));
            case 25:
                if ("layout/appstyle2_button_profile_0".equals(obj)) {
                    return new Appstyle2ButtonProfileBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_button_profile is invalid. Received: ", obj));
            case 26:
                if ("layout/appstyle2_button_tui_0".equals(obj)) {
                    return new Appstyle2ButtonTuiBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_button_tui is invalid. Received: ", obj));
            case 27:
                if ("layout/appstyle2_challenge_item_0".equals(obj)) {
                    return new Appstyle2ChallengeItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_challenge_item is invalid. Received: ", obj));
            case 28:
                if ("layout/appstyle2_event_item_0".equals(obj)) {
                    return new Appstyle2EventItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_event_item is invalid. Received: ", obj));
            case 29:
                if ("layout/appstyle2_home_fragment_0".equals(obj)) {
                    return new Appstyle2HomeFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_home_fragment is invalid. Received: ", obj));
            case 30:
                if ("layout/appstyle2_menu_home_0".equals(obj)) {
                    return new Appstyle2MenuHomeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_menu_home is invalid. Received: ", obj));
            case 31:
                if ("layout/appstyle2_menu_item_0".equals(obj)) {
                    return new Appstyle2MenuItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_menu_item is invalid. Received: ", obj));
            case 32:
                if ("layout/appstyle2_new_item_0".equals(obj)) {
                    return new Appstyle2NewItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_new_item is invalid. Received: ", obj));
            case 33:
                if ("layout/appstyle2_notifications_fragment_0".equals(obj)) {
                    return new Appstyle2NotificationsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_notifications_fragment is invalid. Received: ", obj));
            case 34:
                if ("layout/appstyle2_notifications_pending_home_0".equals(obj)) {
                    return new Appstyle2NotificationsPendingHomeBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_notifications_pending_home is invalid. Received: ", obj));
            case 35:
                if ("layout/appstyle2_promo_item_0".equals(obj)) {
                    return new Appstyle2PromoItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_promo_item is invalid. Received: ", obj));
            case 36:
                if ("layout/appstyle2_publicinfo_fragment_0".equals(obj)) {
                    return new Appstyle2PublicinfoFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_publicinfo_fragment is invalid. Received: ", obj));
            // appstyle2_template_highlight_item has no appstyle1 counterpart in this table. That
            // is why the appstyle2 run is one number longer than the appstyle1 run: 17 numbers, 25
            // to 41, against 16, 9 to 24.
            case 37:
                if ("layout/appstyle2_template_highlight_item_0".equals(obj)) {
                    return new Appstyle2TemplateHighlightItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_template_highlight_item is invalid. Received: ", obj));
            case 38:
                if ("layout/appstyle2_widget_full_image_0".equals(obj)) {
                    return new Appstyle2WidgetFullImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_widget_full_image is invalid. Received: ", obj));
            case 39:
                if ("layout/appstyle2_widget_full_text_0".equals(obj)) {
                    return new Appstyle2WidgetFullTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_widget_full_text is invalid. Received: ", obj));
            case 40:
                if ("layout/appstyle2_widget_partial_0".equals(obj)) {
                    return new Appstyle2WidgetPartialBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_widget_partial is invalid. Received: ", obj));
            case 41:
                if ("layout/appstyle2_widget_partial_image_0".equals(obj)) {
                    return new Appstyle2WidgetPartialImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for appstyle2_widget_partial_image is invalid. Received: ", obj));
            case LAYOUT_CALENDARFRAGMENTMYCALENDAR /*42*/:
                if ("layout/calendar_fragment_mycalendar_0".equals(obj)) {
                    return new CalendarFragmentMycalendarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for calendar_fragment_mycalendar is invalid. Received: ", obj));
            case LAYOUT_CALENDARHEADERDAY /*43*/:
                if ("layout/calendar_header_day_0".equals(obj)) {
                    return new CalendarHeaderDayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for calendar_header_day is invalid. Received: ", obj));
            // calendar_header_today at 44 and calendar_header_day at 43 are separate layouts with
            // separate binding classes. Their tags differ in the word after header_, so a view for
            // one is rejected by the other's case.
            case 44:
                if ("layout/calendar_header_today_0".equals(obj)) {
                    return new CalendarHeaderTodayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for calendar_header_today is invalid. Received: ", obj));
            case 45:
                if ("layout/calendar_mycalendar_event_0".equals(obj)) {
                    return new CalendarMycalendarEventBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for calendar_mycalendar_event is invalid. Received: ", obj));
            case 46:
                if ("layout/calendar_subject_timetable_0".equals(obj)) {
                    return new CalendarSubjectTimetableBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for calendar_subject_timetable is invalid. Received: ", obj));
            case 47:
                if ("layout/calendar_timetable_day_0".equals(obj)) {
                    return new CalendarTimetableDayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for calendar_timetable_day is invalid. Received: ", obj));
            case 48:
                if ("layout/calendar_timetable_fragment_0".equals(obj)) {
                    return new CalendarTimetableFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for calendar_timetable_fragment is invalid. Received: ", obj));
            case 49:
                if ("layout/challenges_active_detail_fragment_0".equals(obj)) {
                    return new ChallengesActiveDetailFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_active_detail_fragment is invalid. Received: ", obj));
            // Case 50 is the last label in this switch. getDataBinder sends 51 and above to
            // internalGetViewDataBinding1, so challenges_carrusel_item, which comes right after
            // challenges_answer_item in the layout list, is handled there.
            case 50:
                if ("layout/challenges_answer_item_0".equals(obj)) {
                    return new ChallengesAnswerItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_answer_item is invalid. Received: ", obj));
            // getDataBinder calls this method only with 1 to 50, and each of those has a case
            // above, so this null is not returned through that call.
            default:
                return null;
        }
    }

    /**
     * Same tag check and construction pattern, for internal numbers 51 to 100. Example:
     * R.layout.forms_item maps to 84, and (84 - 1) / 50 = 1 selects this method. Case 84 then
     * compares the tag with layout/forms_item_0 and returns a new FormsItemBindingImpl built on
     * the given root view, or throws if the tag differs.
     */
    private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        switch (i) {
            case LAYOUT_CHALLENGESCARRUSELITEM /*51*/:
                // challenges_carrusel_item is the first case of this block. The challenges layouts
                // numbered 49 and 50 have their cases in internalGetViewDataBinding0, so a search
                // for every challenges case has to cover both methods.
                if ("layout/challenges_carrusel_item_0".equals(obj)) {
                    return new ChallengesCarruselItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_carrusel_item is invalid. Received: ", obj));
            case LAYOUT_CHALLENGESDETAILACTIVITY /*52*/:
                if ("layout/challenges_detail_activity_0".equals(obj)) {
                    return new ChallengesDetailActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_detail_activity is invalid. Received: ", obj));
            case 53:
                if ("layout/challenges_fragment_0".equals(obj)) {
                    return new ChallengesFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_fragment is invalid. Received: ", obj));
            case LAYOUT_CHALLENGESMULTIPLEANSWERFRAGMENT /*54*/:
                if ("layout/challenges_multiple_answer_fragment_0".equals(obj)) {
                    return new ChallengesMultipleAnswerFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_multiple_answer_fragment is invalid. Received: ", obj));
            case LAYOUT_CHALLENGESPHOTOANSWERFRAGMENT /*55*/:
                if ("layout/challenges_photo_answer_fragment_0".equals(obj)) {
                    return new ChallengesPhotoAnswerFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_photo_answer_fragment is invalid. Received: ", obj));
            case LAYOUT_CHALLENGESPRIZEDETAILFRAGMENT /*56*/:
                if ("layout/challenges_prize_detail_fragment_0".equals(obj)) {
                    return new ChallengesPrizeDetailFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_prize_detail_fragment is invalid. Received: ", obj));
            case LAYOUT_CHALLENGESPRIZEITEM /*57*/:
                if ("layout/challenges_prize_item_0".equals(obj)) {
                    return new ChallengesPrizeItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_prize_item is invalid. Received: ", obj));
            case LAYOUT_CHALLENGESUNIQUEANSWERFRAGMENT /*58*/:
                if ("layout/challenges_unique_answer_fragment_0".equals(obj)) {
                    return new ChallengesUniqueAnswerFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_unique_answer_fragment is invalid. Received: ", obj));
            case LAYOUT_CHALLENGESWIDGETLAYOUT /*59*/:
                if ("layout/challenges_widget_layout_0".equals(obj)) {
                    return new ChallengesWidgetLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for challenges_widget_layout is invalid. Received: ", obj));
            case 60:
                if ("layout/chips_layout_0".equals(obj)) {
                    return new ChipsLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for chips_layout is invalid. Received: ", obj));
            case LAYOUT_COMMONLOGINACTIVITY /*61*/:
                if ("layout/common_login_activity_0".equals(obj)) {
                    return new CommonLoginActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for common_login_activity is invalid. Received: ", obj));
            case LAYOUT_CONTACTSINFOFRAGMENT /*62*/:
                if ("layout/contacts_info_fragment_0".equals(obj)) {
                    return new ContactsInfoFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for contacts_info_fragment is invalid. Received: ", obj));
            case LAYOUT_CONTACTSITEM /*63*/:
                if ("layout/contacts_item_0".equals(obj)) {
                    return new ContactsItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for contacts_item is invalid. Received: ", obj));
            case 64:
                if ("layout/contacts_widget_0".equals(obj)) {
                    return new ContactsWidgetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for contacts_widget is invalid. Received: ", obj));
            // custom_dashboard_activity at 65 and the two custom_dashboard_widget layouts at 66
            // and 67 each have their own tag. A view tagged
            // layout/custom_dashboard_widget_locked_0 is accepted only by case 66.
            case 65:
                if ("layout/custom_dashboard_activity_0".equals(obj)) {
                    return new CustomDashboardActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for custom_dashboard_activity is invalid. Received: ", obj));
            case LAYOUT_CUSTOMDASHBOARDWIDGETLOCKED /*66*/:
                if ("layout/custom_dashboard_widget_locked_0".equals(obj)) {
                    return new CustomDashboardWidgetLockedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for custom_dashboard_widget_locked is invalid. Received: ", obj));
            case 67:
                if ("layout/custom_dashboard_widget_sortable_0".equals(obj)) {
                    return new CustomDashboardWidgetSortableBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for custom_dashboard_widget_sortable is invalid. Received: ", obj));
            case 68:
                if ("layout/digitek_activity_0".equals(obj)) {
                    return new DigitekActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for digitek_activity is invalid. Received: ", obj));
            case 69:
                if ("layout/events_activity_detail_0".equals(obj)) {
                    return new EventsActivityDetailBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for events_activity_detail is invalid. Received: ", obj));
            case 70:
                if ("layout/events_fragment_0".equals(obj)) {
                    return new EventsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for events_fragment is invalid. Received: ", obj));
            case 71:
                if ("layout/events_layout_0".equals(obj)) {
                    return new EventsLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for events_layout is invalid. Received: ", obj));
            case 72:
                if ("layout/events_widget_layout_0".equals(obj)) {
                    return new EventsWidgetLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for events_widget_layout is invalid. Received: ", obj));
            case LAYOUT_EXAMSFRAGMENT /*73*/:
                if ("layout/exams_fragment_0".equals(obj)) {
                    return new ExamsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for exams_fragment is invalid. Received: ", obj));
            case LAYOUT_EXAMSITEMLAYOUT /*74*/:
                if ("layout/exams_item_layout_0".equals(obj)) {
                    return new ExamsItemLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for exams_item_layout is invalid. Received: ", obj));
            // The four fingerprint_ layouts take 75 to 78. redesign_fingerprint_validator is
            // listed under r and takes 155 in internalGetViewDataBinding3. The two validator
            // layouts have different tags and bindings, so a view tagged
            // layout/fingerprint_validator_0 is accepted only by case 78, not by case 155.
            case LAYOUT_FINGERPRINTLOGIN /*75*/:
                if ("layout/fingerprint_login_0".equals(obj)) {
                    return new FingerprintLoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fingerprint_login is invalid. Received: ", obj));
            case LAYOUT_FINGERPRINTNOTCONFIGURED /*76*/:
                if ("layout/fingerprint_not_configured_0".equals(obj)) {
                    return new FingerprintNotConfiguredBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fingerprint_not_configured is invalid. Received: ", obj));
            case LAYOUT_FINGERPRINTPASSRECHECK /*77*/:
                if ("layout/fingerprint_pass_recheck_0".equals(obj)) {
                    return new FingerprintPassRecheckBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fingerprint_pass_recheck is invalid. Received: ", obj));
            case LAYOUT_FINGERPRINTVALIDATOR /*78*/:
                if ("layout/fingerprint_validator_0".equals(obj)) {
                    return new FingerprintValidatorBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fingerprint_validator is invalid. Received: ", obj));
            case LAYOUT_FORMSCUSTOMFORMFIELD /*79*/:
                if ("layout/forms_custom_formfield_0".equals(obj)) {
                    return new FormsCustomFormfieldBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for forms_custom_formfield is invalid. Received: ", obj));
            // forms_custom_formfield_area is a different layout from case 79. The tag for case 79,
            // layout/forms_custom_formfield_0, shares its start with the string expected here but
            // is not equal to it, so that view is rejected here with the exception below.
            case LAYOUT_FORMSCUSTOMFORMFIELDAREA /*80*/:
                if ("layout/forms_custom_formfield_area_0".equals(obj)) {
                    return new FormsCustomFormfieldAreaBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for forms_custom_formfield_area is invalid. Received: ", obj));
            case LAYOUT_FORMSCUSTOMFRAGMENT /*81*/:
                if ("layout/forms_custom_fragment_0".equals(obj)) {
                    return new FormsCustomFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for forms_custom_fragment is invalid. Received: ", obj));
            case LAYOUT_FORMSDETAILFRAGMENT /*82*/:
                if ("layout/forms_detail_fragment_0".equals(obj)) {
                    return new FormsDetailFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for forms_detail_fragment is invalid. Received: ", obj));
            // forms_fragment at 83 and forms_custom_fragment at 81 differ only by the custom_
            // segment. Because equals needs the whole string, neither tag is accepted by the
            // other's case.
            case 83:
                if ("layout/forms_fragment_0".equals(obj)) {
                    return new FormsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for forms_fragment is invalid. Received: ", obj));
            case 84:
                if ("layout/forms_item_0".equals(obj)) {
                    return new FormsItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for forms_item is invalid. Received: ", obj));
            case LAYOUT_FRAGMENTACTIONS /*85*/:
                if ("layout/fragment_actions_0".equals(obj)) {
                    return new FragmentActionsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fragment_actions is invalid. Received: ", obj));
            case LAYOUT_FRAGMENTBASEWEBVIEW /*86*/:
                if ("layout/fragment_base_webview_0".equals(obj)) {
                    return new FragmentBaseWebviewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fragment_base_webview is invalid. Received: ", obj));
            case LAYOUT_FRAGMENTNAVLIST /*87*/:
                if ("layout/fragment_nav_list_0".equals(obj)) {
                    return new FragmentNavListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fragment_nav_list is invalid. Received: ", obj));
            case LAYOUT_FRAGMENTNAVTEXT /*88*/:
                if ("layout/fragment_nav_text_0".equals(obj)) {
                    return new FragmentNavTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fragment_nav_text is invalid. Received: ", obj));
            case LAYOUT_FRAGMENTNAVTEXTCONTENT /*89*/:
                if ("layout/fragment_nav_text_content_0".equals(obj)) {
                    return new FragmentNavTextContentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fragment_nav_text_content is invalid. Received: ", obj));
            case LAYOUT_FRAGMENTPARTIALWIDGETS /*90*/:
                if ("layout/fragment_partial_widgets_0".equals(obj)) {
                    return new FragmentPartialWidgetsBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fragment_partial_widgets is invalid. Received: ", obj));
            case 91:
                if ("layout/fragment_simple_text_0".equals(obj)) {
                    return new FragmentSimpleTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for fragment_simple_text is invalid. Received: ", obj));
            case 92:
                if ("layout/frame_not_found_loader_0".equals(obj)) {
                    return new FrameNotFoundLoaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for frame_not_found_loader is invalid. Received: ", obj));
            case LAYOUT_HOMEBARPROFILE /*93*/:
                if ("layout/home_bar_profile_0".equals(obj)) {
                    return new HomeBarProfileBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for home_bar_profile is invalid. Received: ", obj));
            // info_not_found_layout at 94 and info_widget_not_found_layout at 95 are two layouts
            // whose tags differ only by the widget_ segment. Each returns its own binding class,
            // so the resource id passed in must match the tag on the view.
            case 94:
                if ("layout/info_not_found_layout_0".equals(obj)) {
                    return new InfoNotFoundLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for info_not_found_layout is invalid. Received: ", obj));
            case LAYOUT_INFOWIDGETNOTFOUNDLAYOUT /*95*/:
                if ("layout/info_widget_not_found_layout_0".equals(obj)) {
                    return new InfoWidgetNotFoundLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for info_widget_not_found_layout is invalid. Received: ", obj));
            case 96:
                if ("layout/item_cancel_push_reason_0".equals(obj)) {
                    return new ItemCancelPushReasonBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for item_cancel_push_reason is invalid. Received: ", obj));
            case 97:
                if ("layout/item_lessons_full_text_0".equals(obj)) {
                    return new ItemLessonsFullTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for item_lessons_full_text is invalid. Received: ", obj));
            case 98:
                if ("layout/item_log_analytics_view_0".equals(obj)) {
                    return new ItemLogAnalyticsViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for item_log_analytics_view is invalid. Received: ", obj));
            case 99:
                if ("layout/item_log_network_view_0".equals(obj)) {
                    return new ItemLogNetworkViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for item_log_network_view is invalid. Received: ", obj));
            // Last case of this block. 101 and above go to internalGetViewDataBinding2.
            case 100:
                if ("layout/item_log_param_view_0".equals(obj)) {
                    return new ItemLogParamViewBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for item_log_param_view is invalid. Received: ", obj));
            // From getDataBinder, numbers outside 51 to 100 never reach this method, because (n -
            // 1) / 50 equals 1 only for that range. This default is therefore not reached through
            // that call.
            default:
                return null;
        }
    }

    /**
     * Internal numbers 101 to 150. Worked example: R.layout.notifications_item maps to 132, and
     * (132 - 1) / 50 = 131 / 50 = 2, so getDataBinder calls this method. It returns a
     * NotificationsItemBindingImpl only if the view's tag equals layout/notifications_item_0, and
     * throws otherwise.
     */
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        switch (i) {
            case LAYOUT_ITEMSPINNERCLOSED /*101*/:
                if ("layout/item_spinner_closed_0".equals(obj)) {
                    return new ItemSpinnerClosedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for item_spinner_closed is invalid. Received: ", obj));
            case 102:
                if ("layout/item_spinner_opened_0".equals(obj)) {
                    return new ItemSpinnerOpenedBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for item_spinner_opened is invalid. Received: ", obj));
            case LAYOUT_LESSONSFRAGMENT /*103*/:
                if ("layout/lessons_fragment_0".equals(obj)) {
                    return new LessonsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for lessons_fragment is invalid. Received: ", obj));
            case LAYOUT_LESSONSWIDGETSGRID /*104*/:
                if ("layout/lessons_widgets_grid_0".equals(obj)) {
                    return new LessonsWidgetsGridBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for lessons_widgets_grid is invalid. Received: ", obj));
            case LAYOUT_LISTPROGRESSLAYOUT /*105*/:
                if ("layout/list_progress_layout_0".equals(obj)) {
                    return new ListProgressLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for list_progress_layout is invalid. Received: ", obj));
            case LAYOUT_LOGINACCESSHELP /*106*/:
                if ("layout/login_access_help_0".equals(obj)) {
                    return new LoginAccessHelpBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for login_access_help is invalid. Received: ", obj));
            case LAYOUT_LOGINACTIVITYSTART /*107*/:
                if ("layout/login_activity_start_0".equals(obj)) {
                    return new LoginActivityStartBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for login_activity_start is invalid. Received: ", obj));
            case LAYOUT_LOGINHELPITEM /*108*/:
                if ("layout/login_help_item_0".equals(obj)) {
                    return new LoginHelpItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for login_help_item is invalid. Received: ", obj));
            // login_logout_webview_activity here and login_webview_activity at 112 are different
            // layouts. Their tags share the login_ prefix and the webview_activity_0 ending, so
            // only the full string decides which case accepts a view.
            case LAYOUT_LOGINLOGOUTWEBVIEWACTIVITY /*109*/:
                if ("layout/login_logout_webview_activity_0".equals(obj)) {
                    return new LoginLogoutWebviewActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for login_logout_webview_activity is invalid. Received: ", obj));
            case LAYOUT_LOGINSPLASHACTIVITY /*110*/:
                if ("layout/login_splash_activity_0".equals(obj)) {
                    return new LoginSplashActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for login_splash_activity is invalid. Received: ", obj));
            case LAYOUT_LOGINSPLASHFRAGMENT /*111*/:
                if ("layout/login_splash_fragment_0".equals(obj)) {
                    return new LoginSplashFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for login_splash_fragment is invalid. Received: ", obj));
            case LAYOUT_LOGINWEBVIEWACTIVITY /*112*/:
                if ("layout/login_webview_activity_0".equals(obj)) {
                    return new LoginWebviewActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for login_webview_activity is invalid. Received: ", obj));
            case LAYOUT_MARKSFRAGMENT /*113*/:
                if ("layout/marks_fragment_0".equals(obj)) {
                    return new MarksFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for marks_fragment is invalid. Received: ", obj));
            case LAYOUT_MARKSSUBJECT /*114*/:
                if ("layout/marks_subject_0".equals(obj)) {
                    return new MarksSubjectBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for marks_subject is invalid. Received: ", obj));
            case LAYOUT_NAVLISTITEM /*115*/:
                if ("layout/nav_list_item_0".equals(obj)) {
                    return new NavListItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for nav_list_item is invalid. Received: ", obj));
            case LAYOUT_NEWSACTIVITY /*116*/:
                if ("layout/news_activity_0".equals(obj)) {
                    return new NewsActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for news_activity is invalid. Received: ", obj));
            case LAYOUT_NEWSDETAILACTIVITY /*117*/:
                if ("layout/news_detail_activity_0".equals(obj)) {
                    return new NewsDetailActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for news_detail_activity is invalid. Received: ", obj));
            case LAYOUT_NEWSFRAGMENT /*118*/:
                if ("layout/news_fragment_0".equals(obj)) {
                    return new NewsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for news_fragment is invalid. Received: ", obj));
            case LAYOUT_NEWSVIDEODETAILACTIVITY /*119*/:
                if ("layout/news_video_detail_activity_0".equals(obj)) {
                    return new NewsVideoDetailActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for news_video_detail_activity is invalid. Received: ", obj));
            case LAYOUT_NEWSWIDGETLAYOUT /*120*/:
                if ("layout/news_widget_layout_0".equals(obj)) {
                    return new NewsWidgetLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for news_widget_layout is invalid. Received: ", obj));
            case LAYOUT_NOTICESACTIVITY /*121*/:
                if ("layout/notices_activity_0".equals(obj)) {
                    return new NoticesActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notices_activity is invalid. Received: ", obj));
            case LAYOUT_NOTICESIMAGEFRAGMENT /*122*/:
                if ("layout/notices_image_fragment_0".equals(obj)) {
                    return new NoticesImageFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notices_image_fragment is invalid. Received: ", obj));
            case LAYOUT_NOTICESITEM /*123*/:
                if ("layout/notices_item_0".equals(obj)) {
                    return new NoticesItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notices_item is invalid. Received: ", obj));
            case LAYOUT_NOTICESLOCATION /*124*/:
                if ("layout/notices_location_0".equals(obj)) {
                    return new NoticesLocationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notices_location is invalid. Received: ", obj));
            // Nine notifications layouts run from 125 to 133 in this block.
            // appstyle1_notifications_fragment at 17 and appstyle2_notifications_fragment at 33
            // are handled in internalGetViewDataBinding0. All of these tags are distinct, so each
            // one is accepted by one case only.
            case LAYOUT_NOTIFICATIONSACTIVITY /*125*/:
                if ("layout/notifications_activity_0".equals(obj)) {
                    return new NotificationsActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notifications_activity is invalid. Received: ", obj));
            case LAYOUT_NOTIFICATIONSCOMMDETAILACTIVITY /*126*/:
                if ("layout/notifications_comm_detail_activity_0".equals(obj)) {
                    return new NotificationsCommDetailActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notifications_comm_detail_activity is invalid. Received: ", obj));
            case LAYOUT_NOTIFICATIONSCOMMITEM /*127*/:
                if ("layout/notifications_comm_item_0".equals(obj)) {
                    return new NotificationsCommItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notifications_comm_item is invalid. Received: ", obj));
            case LAYOUT_NOTIFICATIONSDETAILACTIVITY /*128*/:
                if ("layout/notifications_detail_activity_0".equals(obj)) {
                    return new NotificationsDetailActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notifications_detail_activity is invalid. Received: ", obj));
            case LAYOUT_NOTIFICATIONSFOOTERLIST /*129*/:
                if ("layout/notifications_footer_list_0".equals(obj)) {
                    return new NotificationsFooterListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notifications_footer_list is invalid. Received: ", obj));
            case LAYOUT_NOTIFICATIONSFRAGMENT /*130*/:
                if ("layout/notifications_fragment_0".equals(obj)) {
                    return new NotificationsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notifications_fragment is invalid. Received: ", obj));
            case LAYOUT_NOTIFICATIONSGENERALDETAILFRAGMENT /*131*/:
                if ("layout/notifications_general_detail_fragment_0".equals(obj)) {
                    return new NotificationsGeneralDetailFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notifications_general_detail_fragment is invalid. Received: ", obj));
            case LAYOUT_NOTIFICATIONSITEM /*132*/:
                if ("layout/notifications_item_0".equals(obj)) {
                    return new NotificationsItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notifications_item is invalid. Received: ", obj));
            case LAYOUT_NOTIFICATIONSTWINPUSHDETAILACTIVITY /*133*/:
                if ("layout/notifications_twinpush_detail_activity_0".equals(obj)) {
                    return new NotificationsTwinpushDetailActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for notifications_twinpush_detail_activity is invalid. Received: ", obj));
            // The onboarding_ layouts at 134 to 136 and the onboardtui_ layouts at 137 to 142 are
            // separate series. Their tags differ right after onboard, so a view tagged for one
            // series throws if it is passed with a resource id from the other.
            case LAYOUT_ONBOARDINGACTIVITY /*134*/:
                if ("layout/onboarding_activity_0".equals(obj)) {
                    return new OnboardingActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for onboarding_activity is invalid. Received: ", obj));
            case LAYOUT_ONBOARDINGFRAGMENT /*135*/:
                if ("layout/onboarding_fragment_0".equals(obj)) {
                    return new OnboardingFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for onboarding_fragment is invalid. Received: ", obj));
            case LAYOUT_ONBOARDINGIMAGEFRAGMENT /*136*/:
                if ("layout/onboarding_image_fragment_0".equals(obj)) {
                    return new OnboardingImageFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for onboarding_image_fragment is invalid. Received: ", obj));
            case LAYOUT_ONBOARDTUIBIOCHECKFRAGMENT /*137*/:
                if ("layout/onboardtui_biocheck_fragment_0".equals(obj)) {
                    return new OnboardtuiBiocheckFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for onboardtui_biocheck_fragment is invalid. Received: ", obj));
            case LAYOUT_ONBOARDTUIBIOMETRICSFRAGMENT /*138*/:
                if ("layout/onboardtui_biometrics_fragment_0".equals(obj)) {
                    return new OnboardtuiBiometricsFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for onboardtui_biometrics_fragment is invalid. Received: ", obj));
            case LAYOUT_ONBOARDTUIFINISHFRAGMENT /*139*/:
                if ("layout/onboardtui_finish_fragment_0".equals(obj)) {
                    return new OnboardtuiFinishFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for onboardtui_finish_fragment is invalid. Received: ", obj));
            case LAYOUT_ONBOARDTUIINITFRAGMENT /*140*/:
                if ("layout/onboardtui_init_fragment_0".equals(obj)) {
                    return new OnboardtuiInitFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for onboardtui_init_fragment is invalid. Received: ", obj));
            case LAYOUT_ONBOARDTUILISTITEM /*141*/:
                if ("layout/onboardtui_listitem_0".equals(obj)) {
                    return new OnboardtuiListitemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for onboardtui_listitem is invalid. Received: ", obj));
            case LAYOUT_ONBOARDTUIRESULTFRAGMENT /*142*/:
                if ("layout/onboardtui_result_fragment_0".equals(obj)) {
                    return new OnboardtuiResultFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for onboardtui_result_fragment is invalid. Received: ", obj));
            // progress_bar at 143 and list_progress_layout at 105 are unrelated entries that fall
            // in different blocks. Their tags share no prefix after layout/, so neither case can
            // accept the other's view.
            case LAYOUT_PROGRESSBAR /*143*/:
                if ("layout/progress_bar_0".equals(obj)) {
                    return new ProgressBarBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for progress_bar is invalid. Received: ", obj));
            case LAYOUT_PROMOSBTNCASHBACK /*144*/:
                if ("layout/promos_btn_cashback_0".equals(obj)) {
                    return new PromosBtnCashbackBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for promos_btn_cashback is invalid. Received: ", obj));
            case LAYOUT_PROMOSDETAILACTIVITY /*145*/:
                if ("layout/promos_detail_activity_0".equals(obj)) {
                    return new PromosDetailActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for promos_detail_activity is invalid. Received: ", obj));
            case LAYOUT_PROMOSGLOBAL /*146*/:
                if ("layout/promos_global_0".equals(obj)) {
                    return new PromosGlobalBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for promos_global is invalid. Received: ", obj));
            case LAYOUT_PROMOSIMPORTANTCARROUSEL /*147*/:
                if ("layout/promos_important_carrousel_0".equals(obj)) {
                    return new PromosImportantCarrouselBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for promos_important_carrousel is invalid. Received: ", obj));
            case LAYOUT_PROMOSLIST /*148*/:
                if ("layout/promos_list_0".equals(obj)) {
                    return new PromosListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for promos_list is invalid. Received: ", obj));
            case LAYOUT_PROMOSNPSITEM /*149*/:
                if ("layout/promos_nps_item_0".equals(obj)) {
                    return new PromosNpsItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for promos_nps_item is invalid. Received: ", obj));
            // promos_superpromo_item is the last case here. The remaining promos layouts, 151 to
            // 153, are handled by internalGetViewDataBinding3, since (151 - 1) / 50 = 3.
            case LAYOUT_PROMOSSUPERPROMOITEM /*150*/:
                if ("layout/promos_superpromo_item_0".equals(obj)) {
                    return new PromosSuperpromoItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for promos_superpromo_item is invalid. Received: ", obj));
            // getDataBinder passes only 101 to 150 to this method, and all of them have cases
            // above, so this null does not come back through it.
            default:
                return null;
        }
    }

    /**
     * Internal numbers 151 to 184, the only block with fewer than fifty cases. Example:
     * R.layout.toolbar_layout maps to 178, and (178 - 1) / 50 = 177 / 50 = 3. Case 178 then
     * constructs a ToolbarLayoutBindingImpl when the tag is layout/toolbar_layout_0, and throws
     * with the received tag in the message otherwise.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent dataBindingComponent, View view, int i, Object obj) {
        switch (i) {
            case LAYOUT_PROMOSTITLEINSIDE /*151*/:
                if ("layout/promos_title_inside_0".equals(obj)) {
                    return new PromosTitleInsideBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for promos_title_inside is invalid. Received: ", obj));
            case LAYOUT_PROMOSTITLEUNDER /*152*/:
                if ("layout/promos_title_under_0".equals(obj)) {
                    return new PromosTitleUnderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for promos_title_under is invalid. Received: ", obj));
            case LAYOUT_PROMOSWIDGETLAYOUT /*153*/:
                if ("layout/promos_widget_layout_0".equals(obj)) {
                    return new PromosWidgetLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for promos_widget_layout is invalid. Received: ", obj));
            case 154:
                if ("layout/qreader_layout_0".equals(obj)) {
                    return new QreaderLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for qreader_layout is invalid. Received: ", obj));
            // redesign_fingerprint_validator sits in this block because of its number, 155, while
            // fingerprint_validator is handled at 78 in internalGetViewDataBinding1. Each accepts
            // only its own tag.
            case 155:
                if ("layout/redesign_fingerprint_validator_0".equals(obj)) {
                    return new RedesignFingerprintValidatorBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for redesign_fingerprint_validator is invalid. Received: ", obj));
            case 156:
                if ("layout/scrollable_dialog_layout_0".equals(obj)) {
                    return new ScrollableDialogLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for scrollable_dialog_layout is invalid. Received: ", obj));
            case LAYOUT_SETTINGSACTIVITY /*157*/:
                if ("layout/settings_activity_0".equals(obj)) {
                    return new SettingsActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for settings_activity is invalid. Received: ", obj));
            case LAYOUT_SETTINGSDARKMODEACTIVITY /*158*/:
                if ("layout/settings_darkmode_activity_0".equals(obj)) {
                    return new SettingsDarkmodeActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for settings_darkmode_activity is invalid. Received: ", obj));
            case LAYOUT_SETTINGSFINGERPRINTACTIVITY /*159*/:
                if ("layout/settings_fingerprint_activity_0".equals(obj)) {
                    return new SettingsFingerprintActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for settings_fingerprint_activity is invalid. Received: ", obj));
            // settings_languages at 160 and settings_languages_activity at 161 are separate
            // resources with separate numbers. The put calls and these cases keep the same
            // pairing. Their tags differ only by the _activity part, and equals treats them as
            // entirely different strings.
            case LAYOUT_SETTINGSLANGUAGES /*160*/:
                if ("layout/settings_languages_0".equals(obj)) {
                    return new SettingsLanguagesBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for settings_languages is invalid. Received: ", obj));
            case LAYOUT_SETTINGSLANGUAGESACTIVITY /*161*/:
                if ("layout/settings_languages_activity_0".equals(obj)) {
                    return new SettingsLanguagesActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for settings_languages_activity is invalid. Received: ", obj));
            case LAYOUT_SETTINGSPRIVACYACTIVITY /*162*/:
                if ("layout/settings_privacy_activity_0".equals(obj)) {
                    return new SettingsPrivacyActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for settings_privacy_activity is invalid. Received: ", obj));
            case LAYOUT_SETTINGSPROFILEACTIVITY /*163*/:
                if ("layout/settings_profile_activity_0".equals(obj)) {
                    return new SettingsProfileActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for settings_profile_activity is invalid. Received: ", obj));
            case LAYOUT_SETTINGSSUBSCRIPTIONCATEGORY /*164*/:
                if ("layout/settings_subscription_category_0".equals(obj)) {
                    return new SettingsSubscriptionCategoryBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for settings_subscription_category is invalid. Received: ", obj));
            // settings_user_subscriptions_activity at 165 and settings_subscription_category at
            // 164 are neighbours only in number. They have different tags and bindings, so a view
            // from one is rejected by the other's case.
            case LAYOUT_SETTINGSUSERSUBSCRIPTIONSACTIVITY /*165*/:
                if ("layout/settings_user_subscriptions_activity_0".equals(obj)) {
                    return new SettingsUserSubscriptionsActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for settings_user_subscriptions_activity is invalid. Received: ", obj));
            case LAYOUT_SOCIALFRAGMENT /*166*/:
                if ("layout/social_fragment_0".equals(obj)) {
                    return new SocialFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for social_fragment is invalid. Received: ", obj));
            case LAYOUT_SOCIALLISTITEM /*167*/:
                if ("layout/social_listitem_0".equals(obj)) {
                    return new SocialListitemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for social_listitem is invalid. Received: ", obj));
            case LAYOUT_SPECACTIVITY /*168*/:
                if ("layout/spec_activity_0".equals(obj)) {
                    return new SpecActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for spec_activity is invalid. Received: ", obj));
            case LAYOUT_SUBJECTSEXPANDABLEITEM /*169*/:
                if ("layout/subjects_expandable_item_0".equals(obj)) {
                    return new SubjectsExpandableItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for subjects_expandable_item is invalid. Received: ", obj));
            case LAYOUT_SUBJECTSLISTITEM /*170*/:
                if ("layout/subjects_list_item_0".equals(obj)) {
                    return new SubjectsListItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for subjects_list_item is invalid. Received: ", obj));
            case LAYOUT_SUBJECTSLISTITEMDOTLINEDEND /*171*/:
                if ("layout/subjects_list_item_dotlined_end_0".equals(obj)) {
                    return new SubjectsListItemDotlinedEndBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for subjects_list_item_dotlined_end is invalid. Received: ", obj));
            case LAYOUT_SUBJECTSLISTITEMDOTLINEDMEDIUM /*172*/:
                if ("layout/subjects_list_item_dotlined_medium_0".equals(obj)) {
                    return new SubjectsListItemDotlinedMediumBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for subjects_list_item_dotlined_medium is invalid. Received: ", obj));
            case LAYOUT_SUBJECTSMESSAGESELECTIONITEM /*173*/:
                if ("layout/subjects_message_selection_item_0".equals(obj)) {
                    return new SubjectsMessageSelectionItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for subjects_message_selection_item is invalid. Received: ", obj));
            case LAYOUT_TESAACTIVITY /*174*/:
                if ("layout/tesa_activity_0".equals(obj)) {
                    return new TesaActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for tesa_activity is invalid. Received: ", obj));
            case LAYOUT_TESADETAILACTIVITY /*175*/:
                if ("layout/tesa_detail_activity_0".equals(obj)) {
                    return new TesaDetailActivityBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for tesa_detail_activity is invalid. Received: ", obj));
            case LAYOUT_TESAKEYITEM /*176*/:
                if ("layout/tesa_key_item_0".equals(obj)) {
                    return new TesaKeyItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for tesa_key_item is invalid. Received: ", obj));
            case LAYOUT_TESAKEYSLIST /*177*/:
                if ("layout/tesa_keys_list_0".equals(obj)) {
                    return new TesaKeysListBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for tesa_keys_list is invalid. Received: ", obj));
            case LAYOUT_TOOLBARLAYOUT /*178*/:
                if ("layout/toolbar_layout_0".equals(obj)) {
                    return new ToolbarLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for toolbar_layout is invalid. Received: ", obj));
            case LAYOUT_TUTORIALDIALOGFRAGMENT /*179*/:
                if ("layout/tutorial_dialog_fragment_0".equals(obj)) {
                    return new TutorialDialogFragmentBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for tutorial_dialog_fragment is invalid. Received: ", obj));
            case LAYOUT_TUTORIALFULLIMAGE /*180*/:
                if ("layout/tutorial_full_image_0".equals(obj)) {
                    return new TutorialFullImageBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for tutorial_full_image is invalid. Received: ", obj));
            case LAYOUT_TUTORIALFULLTEXT /*181*/:
                if ("layout/tutorial_full_text_0".equals(obj)) {
                    return new TutorialFullTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for tutorial_full_text is invalid. Received: ", obj));
            case LAYOUT_TUTORIALIMAGEANDTEXT /*182*/:
                if ("layout/tutorial_image_and_text_0".equals(obj)) {
                    return new TutorialImageAndTextBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for tutorial_image_and_text is invalid. Received: ", obj));
            case LAYOUT_TUTORIALONLYBUTTON /*183*/:
                if ("layout/tutorial_only_button_0".equals(obj)) {
                    return new TutorialOnlyButtonBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for tutorial_only_button is invalid. Received: ", obj));
            // Case 184 is the highest label. A number from 185 to 200 would reach this method but
            // match none of its cases and return null from the default below.
            case 184:
                if ("layout/view_versions_layout_0".equals(obj)) {
                    return new ViewVersionsLayoutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException(StringOps.appendObject("The tag for view_versions_layout is invalid. Received: ", obj));
            // Only 151 to 184 are passed here by getDataBinder, and each of them has a case above,
            // so this default is not reached through that call.
            default:
                return null;
        }
    }

    /**
     * Returns three further mappers, each a DataBinderMapperImpl from another package: the one in
     * androidx.databinding.library.baseAdapters and two from net.cyritro library packages. The
     * list is built fresh on every call, and its initial capacity is exactly the three entries.
     * The adds run in a fixed order, which is the order of the returned list.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        // Each entry is a new instance, so the returned mappers are not shared between calls.
        // Changing the package of any of these classes means changing its fully qualified name
        // here, since they are not imported.
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new net.cyritro.libuniversiaconnect.DataBinderMapperImpl());
        arrayList.add(new net.cyritro.libuniversiacore.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Holds the names of binding variable ids for convertBrIdToString. The private constructor
     * stops instances from being made; only the static array is used. Java initializes the class
     * on first access to that field, so the two names are in place before convertBrIdToString
     * first reads them.
     */
    public static class InnerBrLookup {
        /**
         * The array is public, and its contents are exactly what convertBrIdToString reports. Its
         * capacity of 2 matches the two entries put below.
         */
        public static final SparseArray brNamesById = new SparseArray(2);

        private InnerBrLookup() {
        }

        static {
            // Id 0 is named _all and id 1 is named challenges. Any other id has no entry,
            // SparseArray.get returns null for it, and convertBrIdToString passes that null
            // straight back.
            brNamesById.put(0, "_all");
            brNamesById.put(1, "challenges");
        }
    }

    /**
     * Holds the table that getLayoutId reads, keyed by tag string. The map is filled by 46 calls
     * to MiscHelpers.putLayoutTags, each passing four R.layout ids with their tag strings, 184 in
     * all. The tag strings are the same ones the block methods compare against, so the two lookup
     * directions use the same tag for each layout.
     */
    public static class InnerLayoutIdLookup {
        /**
         * A raw HashMap with initial capacity 184. getLayoutId looks up by String and casts the
         * value to Integer, so any value stored here that is not an Integer would make that cast
         * throw ClassCastException.
         */
        public static final HashMap layoutIdsByTag = new HashMap(184);

        /**
         * Cannot be instantiated. The static initializer below runs the first time layoutIdsByTag
         * is accessed, which getLayoutId does, so no separate set-up call is needed before using
         * it.
         */
        private InnerLayoutIdLookup() {
        }

        static {
            // The arguments come in a fixed shape: the first layout id, then the map, then that
            // layout's tag, followed by three more id and tag pairs. The map sits in second
            // position, so when editing a line the first id and the first tag must stay on either
            // side of layoutIdsByTag, or an id would be paired with the wrong tag.
            MiscHelpers.putLayoutTags(R.layout.activity_cancel_push, layoutIdsByTag, "layout/activity_cancel_push_0", R.layout.activity_cashback, "layout/activity_cashback_0", R.layout.activity_universitas, "layout/activity_universitas_0", R.layout.activity_webview, "layout/activity_webview_0");
            MiscHelpers.putLayoutTags(R.layout.alert_app_config, layoutIdsByTag, "layout/alert_app_config_0", R.layout.alert_disc_exp_dialog_fragment, "layout/alert_disc_exp_dialog_fragment_0", R.layout.alert_disclaimer_app, "layout/alert_disclaimer_app_0", R.layout.appcrue_camera, "layout/appcrue_camera_0");
            MiscHelpers.putLayoutTags(R.layout.appstyle1_button_calendar, layoutIdsByTag, "layout/appstyle1_button_calendar_0", R.layout.appstyle1_button_tui, "layout/appstyle1_button_tui_0", R.layout.appstyle1_challenge_item, "layout/appstyle1_challenge_item_0", R.layout.appstyle1_event_item, "layout/appstyle1_event_item_0");
            MiscHelpers.putLayoutTags(R.layout.appstyle1_home_fragment, layoutIdsByTag, "layout/appstyle1_home_fragment_0", R.layout.appstyle1_menu_home, "layout/appstyle1_menu_home_0", R.layout.appstyle1_menu_item, "layout/appstyle1_menu_item_0", R.layout.appstyle1_new_item, "layout/appstyle1_new_item_0");
            MiscHelpers.putLayoutTags(R.layout.appstyle1_notifications_fragment, layoutIdsByTag, "layout/appstyle1_notifications_fragment_0", R.layout.appstyle1_notifications_pending_home, "layout/appstyle1_notifications_pending_home_0", R.layout.appstyle1_promo_item, "layout/appstyle1_promo_item_0", R.layout.appstyle1_publicinfo_fragment, "layout/appstyle1_publicinfo_fragment_0");
            MiscHelpers.putLayoutTags(R.layout.appstyle1_widget_full_image, layoutIdsByTag, "layout/appstyle1_widget_full_image_0", R.layout.appstyle1_widget_full_text, "layout/appstyle1_widget_full_text_0", R.layout.appstyle1_widget_partial, "layout/appstyle1_widget_partial_0", R.layout.appstyle1_widget_partial_image, "layout/appstyle1_widget_partial_image_0");
            MiscHelpers.putLayoutTags(R.layout.appstyle2_button_profile, layoutIdsByTag, "layout/appstyle2_button_profile_0", R.layout.appstyle2_button_tui, "layout/appstyle2_button_tui_0", R.layout.appstyle2_challenge_item, "layout/appstyle2_challenge_item_0", R.layout.appstyle2_event_item, "layout/appstyle2_event_item_0");
            MiscHelpers.putLayoutTags(R.layout.appstyle2_home_fragment, layoutIdsByTag, "layout/appstyle2_home_fragment_0", R.layout.appstyle2_menu_home, "layout/appstyle2_menu_home_0", R.layout.appstyle2_menu_item, "layout/appstyle2_menu_item_0", R.layout.appstyle2_new_item, "layout/appstyle2_new_item_0");
            MiscHelpers.putLayoutTags(R.layout.appstyle2_notifications_fragment, layoutIdsByTag, "layout/appstyle2_notifications_fragment_0", R.layout.appstyle2_notifications_pending_home, "layout/appstyle2_notifications_pending_home_0", R.layout.appstyle2_promo_item, "layout/appstyle2_promo_item_0", R.layout.appstyle2_publicinfo_fragment, "layout/appstyle2_publicinfo_fragment_0");
            MiscHelpers.putLayoutTags(R.layout.appstyle2_template_highlight_item, layoutIdsByTag, "layout/appstyle2_template_highlight_item_0", R.layout.appstyle2_widget_full_image, "layout/appstyle2_widget_full_image_0", R.layout.appstyle2_widget_full_text, "layout/appstyle2_widget_full_text_0", R.layout.appstyle2_widget_partial, "layout/appstyle2_widget_partial_0");
            // The groups of four follow the overall layout order and cross feature boundaries.
            // This call covers the last appstyle2 layout and the first three calendar layouts.
            MiscHelpers.putLayoutTags(R.layout.appstyle2_widget_partial_image, layoutIdsByTag, "layout/appstyle2_widget_partial_image_0", R.layout.calendar_fragment_mycalendar, "layout/calendar_fragment_mycalendar_0", R.layout.calendar_header_day, "layout/calendar_header_day_0", R.layout.calendar_header_today, "layout/calendar_header_today_0");
            MiscHelpers.putLayoutTags(R.layout.calendar_mycalendar_event, layoutIdsByTag, "layout/calendar_mycalendar_event_0", R.layout.calendar_subject_timetable, "layout/calendar_subject_timetable_0", R.layout.calendar_timetable_day, "layout/calendar_timetable_day_0", R.layout.calendar_timetable_fragment, "layout/calendar_timetable_fragment_0");
            MiscHelpers.putLayoutTags(R.layout.challenges_active_detail_fragment, layoutIdsByTag, "layout/challenges_active_detail_fragment_0", R.layout.challenges_answer_item, "layout/challenges_answer_item_0", R.layout.challenges_carrusel_item, "layout/challenges_carrusel_item_0", R.layout.challenges_detail_activity, "layout/challenges_detail_activity_0");
            MiscHelpers.putLayoutTags(R.layout.challenges_fragment, layoutIdsByTag, "layout/challenges_fragment_0", R.layout.challenges_multiple_answer_fragment, "layout/challenges_multiple_answer_fragment_0", R.layout.challenges_photo_answer_fragment, "layout/challenges_photo_answer_fragment_0", R.layout.challenges_prize_detail_fragment, "layout/challenges_prize_detail_fragment_0");
            MiscHelpers.putLayoutTags(R.layout.challenges_prize_item, layoutIdsByTag, "layout/challenges_prize_item_0", R.layout.challenges_unique_answer_fragment, "layout/challenges_unique_answer_fragment_0", R.layout.challenges_widget_layout, "layout/challenges_widget_layout_0", R.layout.chips_layout, "layout/chips_layout_0");
            MiscHelpers.putLayoutTags(R.layout.common_login_activity, layoutIdsByTag, "layout/common_login_activity_0", R.layout.contacts_info_fragment, "layout/contacts_info_fragment_0", R.layout.contacts_item, "layout/contacts_item_0", R.layout.contacts_widget, "layout/contacts_widget_0");
            MiscHelpers.putLayoutTags(R.layout.custom_dashboard_activity, layoutIdsByTag, "layout/custom_dashboard_activity_0", R.layout.custom_dashboard_widget_locked, "layout/custom_dashboard_widget_locked_0", R.layout.custom_dashboard_widget_sortable, "layout/custom_dashboard_widget_sortable_0", R.layout.digitek_activity, "layout/digitek_activity_0");
            MiscHelpers.putLayoutTags(R.layout.events_activity_detail, layoutIdsByTag, "layout/events_activity_detail_0", R.layout.events_fragment, "layout/events_fragment_0", R.layout.events_layout, "layout/events_layout_0", R.layout.events_widget_layout, "layout/events_widget_layout_0");
            MiscHelpers.putLayoutTags(R.layout.exams_fragment, layoutIdsByTag, "layout/exams_fragment_0", R.layout.exams_item_layout, "layout/exams_item_layout_0", R.layout.fingerprint_login, "layout/fingerprint_login_0", R.layout.fingerprint_not_configured, "layout/fingerprint_not_configured_0");
            MiscHelpers.putLayoutTags(R.layout.fingerprint_pass_recheck, layoutIdsByTag, "layout/fingerprint_pass_recheck_0", R.layout.fingerprint_validator, "layout/fingerprint_validator_0", R.layout.forms_custom_formfield, "layout/forms_custom_formfield_0", R.layout.forms_custom_formfield_area, "layout/forms_custom_formfield_area_0");
            MiscHelpers.putLayoutTags(R.layout.forms_custom_fragment, layoutIdsByTag, "layout/forms_custom_fragment_0", R.layout.forms_detail_fragment, "layout/forms_detail_fragment_0", R.layout.forms_fragment, "layout/forms_fragment_0", R.layout.forms_item, "layout/forms_item_0");
            MiscHelpers.putLayoutTags(R.layout.fragment_actions, layoutIdsByTag, "layout/fragment_actions_0", R.layout.fragment_base_webview, "layout/fragment_base_webview_0", R.layout.fragment_nav_list, "layout/fragment_nav_list_0", R.layout.fragment_nav_text, "layout/fragment_nav_text_0");
            MiscHelpers.putLayoutTags(R.layout.fragment_nav_text_content, layoutIdsByTag, "layout/fragment_nav_text_content_0", R.layout.fragment_partial_widgets, "layout/fragment_partial_widgets_0", R.layout.fragment_simple_text, "layout/fragment_simple_text_0", R.layout.frame_not_found_loader, "layout/frame_not_found_loader_0");
            MiscHelpers.putLayoutTags(R.layout.home_bar_profile, layoutIdsByTag, "layout/home_bar_profile_0", R.layout.info_not_found_layout, "layout/info_not_found_layout_0", R.layout.info_widget_not_found_layout, "layout/info_widget_not_found_layout_0", R.layout.item_cancel_push_reason, "layout/item_cancel_push_reason_0");
            MiscHelpers.putLayoutTags(R.layout.item_lessons_full_text, layoutIdsByTag, "layout/item_lessons_full_text_0", R.layout.item_log_analytics_view, "layout/item_log_analytics_view_0", R.layout.item_log_network_view, "layout/item_log_network_view_0", R.layout.item_log_param_view, "layout/item_log_param_view_0");
            // The four entries here are the ones that open internalGetViewDataBinding2, internal
            // numbers 101 to 104. The grouping into calls of four has no link to the blocks of
            // fifty used by getDataBinder.
            MiscHelpers.putLayoutTags(R.layout.item_spinner_closed, layoutIdsByTag, "layout/item_spinner_closed_0", R.layout.item_spinner_opened, "layout/item_spinner_opened_0", R.layout.lessons_fragment, "layout/lessons_fragment_0", R.layout.lessons_widgets_grid, "layout/lessons_widgets_grid_0");
            MiscHelpers.putLayoutTags(R.layout.list_progress_layout, layoutIdsByTag, "layout/list_progress_layout_0", R.layout.login_access_help, "layout/login_access_help_0", R.layout.login_activity_start, "layout/login_activity_start_0", R.layout.login_help_item, "layout/login_help_item_0");
            MiscHelpers.putLayoutTags(R.layout.login_logout_webview_activity, layoutIdsByTag, "layout/login_logout_webview_activity_0", R.layout.login_splash_activity, "layout/login_splash_activity_0", R.layout.login_splash_fragment, "layout/login_splash_fragment_0", R.layout.login_webview_activity, "layout/login_webview_activity_0");
            MiscHelpers.putLayoutTags(R.layout.marks_fragment, layoutIdsByTag, "layout/marks_fragment_0", R.layout.marks_subject, "layout/marks_subject_0", R.layout.nav_list_item, "layout/nav_list_item_0", R.layout.news_activity, "layout/news_activity_0");
            MiscHelpers.putLayoutTags(R.layout.news_detail_activity, layoutIdsByTag, "layout/news_detail_activity_0", R.layout.news_fragment, "layout/news_fragment_0", R.layout.news_video_detail_activity, "layout/news_video_detail_activity_0", R.layout.news_widget_layout, "layout/news_widget_layout_0");
            MiscHelpers.putLayoutTags(R.layout.notices_activity, layoutIdsByTag, "layout/notices_activity_0", R.layout.notices_image_fragment, "layout/notices_image_fragment_0", R.layout.notices_item, "layout/notices_item_0", R.layout.notices_location, "layout/notices_location_0");
            MiscHelpers.putLayoutTags(R.layout.notifications_activity, layoutIdsByTag, "layout/notifications_activity_0", R.layout.notifications_comm_detail_activity, "layout/notifications_comm_detail_activity_0", R.layout.notifications_comm_item, "layout/notifications_comm_item_0", R.layout.notifications_detail_activity, "layout/notifications_detail_activity_0");
            MiscHelpers.putLayoutTags(R.layout.notifications_footer_list, layoutIdsByTag, "layout/notifications_footer_list_0", R.layout.notifications_fragment, "layout/notifications_fragment_0", R.layout.notifications_general_detail_fragment, "layout/notifications_general_detail_fragment_0", R.layout.notifications_item, "layout/notifications_item_0");
            MiscHelpers.putLayoutTags(R.layout.notifications_twinpush_detail_activity, layoutIdsByTag, "layout/notifications_twinpush_detail_activity_0", R.layout.onboarding_activity, "layout/onboarding_activity_0", R.layout.onboarding_fragment, "layout/onboarding_fragment_0", R.layout.onboarding_image_fragment, "layout/onboarding_image_fragment_0");
            MiscHelpers.putLayoutTags(R.layout.onboardtui_biocheck_fragment, layoutIdsByTag, "layout/onboardtui_biocheck_fragment_0", R.layout.onboardtui_biometrics_fragment, "layout/onboardtui_biometrics_fragment_0", R.layout.onboardtui_finish_fragment, "layout/onboardtui_finish_fragment_0", R.layout.onboardtui_init_fragment, "layout/onboardtui_init_fragment_0");
            MiscHelpers.putLayoutTags(R.layout.onboardtui_listitem, layoutIdsByTag, "layout/onboardtui_listitem_0", R.layout.onboardtui_result_fragment, "layout/onboardtui_result_fragment_0", R.layout.progress_bar, "layout/progress_bar_0", R.layout.promos_btn_cashback, "layout/promos_btn_cashback_0");
            MiscHelpers.putLayoutTags(R.layout.promos_detail_activity, layoutIdsByTag, "layout/promos_detail_activity_0", R.layout.promos_global, "layout/promos_global_0", R.layout.promos_important_carrousel, "layout/promos_important_carrousel_0", R.layout.promos_list, "layout/promos_list_0");
            // This call spans the block boundary in getDataBinder. promos_nps_item and
            // promos_superpromo_item have internal numbers 149 and 150, while promos_title_inside
            // and promos_title_under have 151 and 152. Only the tag strings and R.layout ids
            // matter here, so the split has no effect on this table.
            MiscHelpers.putLayoutTags(R.layout.promos_nps_item, layoutIdsByTag, "layout/promos_nps_item_0", R.layout.promos_superpromo_item, "layout/promos_superpromo_item_0", R.layout.promos_title_inside, "layout/promos_title_inside_0", R.layout.promos_title_under, "layout/promos_title_under_0");
            MiscHelpers.putLayoutTags(R.layout.promos_widget_layout, layoutIdsByTag, "layout/promos_widget_layout_0", R.layout.qreader_layout, "layout/qreader_layout_0", R.layout.redesign_fingerprint_validator, "layout/redesign_fingerprint_validator_0", R.layout.scrollable_dialog_layout, "layout/scrollable_dialog_layout_0");
            MiscHelpers.putLayoutTags(R.layout.settings_activity, layoutIdsByTag, "layout/settings_activity_0", R.layout.settings_darkmode_activity, "layout/settings_darkmode_activity_0", R.layout.settings_fingerprint_activity, "layout/settings_fingerprint_activity_0", R.layout.settings_languages, "layout/settings_languages_0");
            MiscHelpers.putLayoutTags(R.layout.settings_languages_activity, layoutIdsByTag, "layout/settings_languages_activity_0", R.layout.settings_privacy_activity, "layout/settings_privacy_activity_0", R.layout.settings_profile_activity, "layout/settings_profile_activity_0", R.layout.settings_subscription_category, "layout/settings_subscription_category_0");
            MiscHelpers.putLayoutTags(R.layout.settings_user_subscriptions_activity, layoutIdsByTag, "layout/settings_user_subscriptions_activity_0", R.layout.social_fragment, "layout/social_fragment_0", R.layout.social_listitem, "layout/social_listitem_0", R.layout.spec_activity, "layout/spec_activity_0");
            MiscHelpers.putLayoutTags(R.layout.subjects_expandable_item, layoutIdsByTag, "layout/subjects_expandable_item_0", R.layout.subjects_list_item, "layout/subjects_list_item_0", R.layout.subjects_list_item_dotlined_end, "layout/subjects_list_item_dotlined_end_0", R.layout.subjects_list_item_dotlined_medium, "layout/subjects_list_item_dotlined_medium_0");
            MiscHelpers.putLayoutTags(R.layout.subjects_message_selection_item, layoutIdsByTag, "layout/subjects_message_selection_item_0", R.layout.tesa_activity, "layout/tesa_activity_0", R.layout.tesa_detail_activity, "layout/tesa_detail_activity_0", R.layout.tesa_key_item, "layout/tesa_key_item_0");
            MiscHelpers.putLayoutTags(R.layout.tesa_keys_list, layoutIdsByTag, "layout/tesa_keys_list_0", R.layout.toolbar_layout, "layout/toolbar_layout_0", R.layout.tutorial_dialog_fragment, "layout/tutorial_dialog_fragment_0", R.layout.tutorial_full_image, "layout/tutorial_full_image_0");
            // The last call covers the final four layouts, ending with view_versions_layout. 46
            // calls of four entries give the 184 layouts that INTERNAL_LAYOUT_ID_LOOKUP also
            // lists.
            MiscHelpers.putLayoutTags(R.layout.tutorial_full_text, layoutIdsByTag, "layout/tutorial_full_text_0", R.layout.tutorial_image_and_text, "layout/tutorial_image_and_text_0", R.layout.tutorial_only_button, "layout/tutorial_only_button_0", R.layout.view_versions_layout, "layout/view_versions_layout_0");
        }
    }

    /**
     * Runs the reverse of getDataBinder's tag check: given a tag string, it looks the string up in
     * layoutIdsByTag, which is filled with the same tag strings next to their R.layout ids. The
     * result is 0 for a null tag or any string not in the map, so 0 marks an unknown tag here just
     * as it marks an unknown resource id in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    @Override
    public int getLayoutId(String str) {
        Integer num;
        // The null test comes first because HashMap.get(null) looks up the null key rather than
        // failing; testing here returns 0 for a null tag without touching the map. Assigning num
        // inside the condition lets the missing-key test and the later return share a single
        // lookup.
        if (str == null || (num = (Integer) InnerLayoutIdLookup.layoutIdsByTag.get(str)) == null) {
            return 0;
        }
        // Unboxing happens only after a null result has been sent to the 0 return above, so a
        // missing tag never reaches intValue.
        return num.intValue();
    }

    /**
     * Returns the name for a binding variable id from InnerBrLookup: 0 gives _all, 1 gives
     * challenges, and any other id, negative ones included, gives null. The first call triggers
     * InnerBrLookup's static initializer, so the names are present before the lookup runs.
     */
    @Override
    public String convertBrIdToString(int i) {
        // The cast is needed because the raw SparseArray holds Object values. Every value put in
        // InnerBrLookup is a String literal, and a null for a missing id passes through the cast
        // unchanged.
        return (String) InnerBrLookup.brNamesById.get(i);
    }
}
