/*
 * Sends app events to Logcat and Firebase through one shared, lazily created instance. getInstance
 * creates that instance and attaches a FirebaseAnalytics for the given context, and the static
 * setters switch the Logcat and Firebase outputs on or off. logEvent first writes a readable
 * Logcat line naming the caller's file, method and line, taken from the stack trace. Then, if
 * Firebase is attached and enabled, it adds environment and public or private scope to the
 * parameters, shortens long values and sends the event. setUserProperty logs and forwards user
 * properties, and the nested classes hold the string constants for names, keys and values.
 */
package com.caltemex.utils.global;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import net.cyritro.libuniversiacore.StringUtils;

import java.util.ArrayList;

public class Analytics {

    /**
     * Logcat tag for both the event line and the user-property line.
     */
    public final static String TAG = "Analytics";
    /**
     * Both outputs start enabled; within this class only the static setters change them.
     */
    private boolean firebaseEnabled = true;
    private boolean logEnabled = true;
    /**
     * Null until getInstance runs; logEvent and setUserProperty skip Firebase while it is null.
     */
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static Analytics sharedInstance;

    /**
     * Change log info status
     *
     * @param enabled true to enable and otherwise to disable logs
     */
    public static void setLogEnabled(boolean enabled) {
        // Writes through the shared instance, so getInstance must have been called first; before
        // that sharedInstance is null and this throws a NullPointerException.
        sharedInstance.logEnabled = enabled;
    }

    /**
     * Change firebase log status
     *
     * @param enabled true to enable and otherwise to disable logs
     */
    public static void setFirebaseEnabled(boolean enabled) {
        // Has the same precondition as setLogEnabled: the shared instance must already exist.
        sharedInstance.firebaseEnabled = enabled;
    }

    /**
     * Check log enabled status
     * <p>
     *
     * @return true if log is enabled and otherwise false
     */
    public boolean isLoggingEnabled() {
        return logEnabled;
    }

    /**
     * Check log enabled status
     * <p>
     *
     * @return true if firebase log is enabled and otherwise false
     */
    public boolean isFirebaseLogEnabled() {
        return firebaseEnabled;
    }

    public static Analytics getInstance(Context context) {

        if (sharedInstance == null) {
            sharedInstance = new Analytics();
        }

        // Runs on every call, not only the first, so the Firebase handle is refreshed from
        // whatever context the latest caller passes.
        sharedInstance.firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        return sharedInstance;
    }

    /**
     * The main method for logging events. Log events to any active loggers.
     *
     * @param eventName   key of the event you'd like to log
     * @param eventParams attributes that summarize the event
     * @param environment environment added to the event params
     */
    public void logEvent(String eventName, Bundle eventParams, String environment) {

        // Written before the Firebase checks, so the Logcat line appears even when Firebase is
        // absent or disabled. It shows the parameters as passed, before environment and scope are
        // added.
        logEventDetails(eventName, eventParams);

        if (firebaseAnalytics == null) {
            return;
        }

        if (firebaseEnabled) {

            if (eventParams == null) {
                // A caller passing null still sends an event that carries environment and scope.
                eventParams = new Bundle();
            }
            // Set environment and scope (public or private)
            eventParams.putString(Parameters.ENVIRONMENT, environment);

            // A non-empty stored token marks the event private; an empty or missing token marks it
            // public.
            if (!StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken())) {
                eventParams.putString(Parameters.SCOPE, Scope.PRIVATE);
            } else {
                eventParams.putString(Parameters.SCOPE, Scope.PUBLIC);
            }

            // limit data to max allowed length
            for (String key : new ArrayList<>(eventParams.keySet())) {
                // Any value whose string form is 100 characters or longer is replaced by its first
                // 100 characters, stored as a String whatever its original type. A 150-character
                // value becomes 100 characters, a 99-character one is left alone, and a
                // 100-character one is rewritten unchanged. Environment and scope are trimmed the
                // same way.
                if (eventParams.get(key) != null && eventParams.get(key).toString().length() >= 100) {
                    String data = eventParams.get(key).toString();
                    eventParams.remove(key);
                    eventParams.putString(key, data.substring(0, 100));
                }
            }

            // Reached only when firebaseEnabled is true; otherwise the event goes to Logcat only.
            firebaseAnalytics.logEvent(eventName, eventParams);
        }
    }

    /**
     * Human-readable implementation of the evenName log, shown in Android Studio Logcat.
     *
     * @param eventName   key of the event you'd like to log
     * @param eventParams attributes that summarize the event
     */
    private void logEventDetails(String eventName, Bundle eventParams) {

        // logEnabled gates only this Logcat line, not the Firebase send in logEvent.
        if (logEnabled) {
            // Frame 4 is printed as the call site. Which method that frame is depends on how deep
            // this method sits below the caller, so adding or removing a wrapper between them
            // shifts the reported location.
            final StackTraceElement[] ste = Thread.currentThread().getStackTrace();

            // Holds the frame's file name, so the line shows a file such as a .java name rather
            // than a fully qualified class.
            String className = ste[4].getFileName();
            String methodName = ste[4].getMethodName();
            int lineNumber = ste[4].getLineNumber();
            // A null bundle is shown as "No data" instead of failing.
            String data = eventParams != null ? eventParams.toString() : "No data";

            // Produces a line of the form "-> method (File.java:line): <eventName>, data:
            // Bundle[...]".
            AppLog.d(TAG, "-> " + methodName + " (" + className + ":" + lineNumber + "): " + "<" + eventName + ">" + ", data: " + data);
        }
    }

    /**
     * Logs and sets a Firebase user property
     *
     * @param key   property key
     * @param value property value
     */
    public Analytics setUserProperty(String key, String value) {

        // Logs on every call, whether or not logEnabled is set. It reads frame 3, one less than
        // logEventDetails, because it sits one call level higher.
        final StackTraceElement[] ste = Thread.currentThread().getStackTrace();

        String className = ste[3].getFileName();
        String methodName = ste[3].getMethodName();
        int lineNumber = ste[3].getLineNumber();
        // A null value is logged as "No data" but is still passed to Firebase as null.
        String data = value != null ? value : "No data";

        AppLog.d(TAG, "-> " + methodName + " (" + className + ":" + lineNumber + "): " + "<" + key + ">" + ", data: " + data);

        // Firebase is updated whenever it is attached, regardless of firebaseEnabled, unlike
        // logEvent.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserProperty(key, value);
        }

        // Returning this lets several properties be set in one chained expression.
        return this;
    }

    /**
     * String constants only. The private constructor prevents instances, as in every nested
     * constant class here.
     */
    public static class EventOrigin {

        private EventOrigin() {
        }

        public static final String PUSH_NOTIFICATION = "pushNotification";
        public static final String NOTIFICATIONS_LIST = "notificationsList";
        public static final String NEWS_LIST = "newsList";
        public static final String NEWS_WIDGET = "newsWidget";
        public static final String DIRECTORY = "directory";
        public static final String EVENTS_LIST = "eventsList";
        public static final String EVENTS_WIDGET = "eventsWidget";
        public static final String CHALLENGES_LIST = "challengesList";
        public static final String CHALLENGES_WIDGET = "challengesWidget";
        public static final String PROMOTIONS_LIST = "promotionsList";
        public static final String HIGHLIGHTED_PROMOTIONS = "highlightedPromotions";
        public static final String PROMOTIONS_WIDGET = "promotionsWidget";
        public static final String SUPER_PROMOTIONS = "superPromotions";
        public static final String COMMERCIAL_NOTIFICATIONS_LIST = "commercialNotificationsList";
        public static final String SYMPOSIUM = "symposium";
        public static final String COMM_MSG = "commercialNotification";
        public static final String UNIV_MSG = "notification";
        public static final String NEW = "Noticia";
        public static final String EVENT = "Evento";
        public static final String PROMOTION = "Promocion";
        public static final String LESSONS = "Academico";
        public static final String CHALLENGE = "Reto";
    }

    public static class Events {

        private Events() {
        }

        public static final String ACCESS_APP_LOGIN = "accesAppLogin";
        public static final String WATCH_NEW = "whatchNew";
        public static final String WATCH_PUSH_NOTIFICATION = "watchPushNotification";
        public static final String WATCH_NOTIFICATION = "watchNotification";
        public static final String WATCH_EVENT = "watchEvent";
        public static final String WATCH_PROMOTION = "watchPromotion";
        public static final String GET_PROMOTION = "getPromotion";
        public static final String GET_PROMOTION_OTHER = "getPromotionOther";
        public static final String WATCH_COMM_NOTIFICATION = "watchCommercialNotification";
        public static final String SHARE_NEW = "shareNew";
        public static final String SHARE_PROMOTION = "sharePromotion";
        public static final String WATCH_DISCLAIMER = "watchDisclaimer";
        public static final String TUI = "tui";
        public static final String WATCH_CHALLENGE = "watchChallenge";
        public static final String WATCH_SOCIAL = "watchSocialNetwork";
        public static final String DIRECTORY_SEARCH = "directorySearch";

        public static final String OPEN_SCREEN = "openScreen";
        public static final String SHOW_POPUP = "showPopPup";
        public static final String CLOSE_POPUP = "closePopPup";

        //ACTIONS
        public static final String CLICK_ON_ITEM = "clickOnItem";
        public static final String CLICK_BUTTON = "clickButton";
        public static final String CLICK_LIST_ITEM = "clickListItem";
        public static final String CLICK_PUBLIC_INFO_ITEM = "clickPublicInfoItem";
        public static final String CLICK_POPUP = "clickPopPup";
        public static final String CLICK_DASHBOARD_ITEM = "clickDashBoardItem";
        public static final String CLICK_BOTTOM_BAR_ITEM = "clickBottomBarItem";
        public static final String CLICK_TOP_BAR_ITEM = "clickTopBarItem";
        public static final String CLICK_SIDE_MENU_ITEM = "clickSideMenuItem";
        public static final String CLICK_ACTIONS_ITEM = "clickActionsItem";
        //ACTIONS

        public static final String RELATED_ITEM_CLICK = "clickRelatedItem";
        public static final String INSERT_WIDGET_DASHBOARD = "insertDashboardWidget";
        public static final String DELETE_WIDGET_DASHBOARD = "deleteDashboardWidget";


        public static final String FUNNEL_CHALLENGE_SCR1 = "funnel_reto_pantalla1";
        public static final String FUNNEL_CHALLENGE_RESP_SENT = "funnel_reto_respuesta_enviada";

        public static final String NAV_HAMBURGUER = "navHamburguer";
        public static final String NAV_MENU_ACTIONS = "navMenuActions";
    }

    public static class Properties {

        private Properties() {
        }

        public static final String UNIVERSITY = "university";
        public static final String USERID = "userId";
        public static final String ROLE = "role";
        public static final String LANGUAGE = "language";
    }

    /**
     * Values that logEvent writes under Parameters.SCOPE: PRIVATE when a stored token exists,
     * PUBLIC otherwise.
     */
    public static class Scope {

        private Scope() {
        }

        public static final String PUBLIC = "public";
        public static final String PRIVATE = "private";
    }

    public static class Screens {

        private Screens() {
        }

        public static final String LOGIN = "login";
        public static final String DISCLAIMER = "disclaimer";
        public static final String EDIT_PROFILE = "editProfile";
        public static final String EDIT_LANGUAGES = "editLanguages";
        public static final String EDIT_DARK_MODES = "editDarkModes";
        public static final String EDIT_FINGERPRINT = "editFingerprint";
        public static final String ONBOARDING = "onBoarding";
        public static final String HOME = "home";
        public static final String CUSTOM_DASHBOARD = "customDashboard";
        public static final String PUBLIC_INFO = "publicInfo";
        public static final String PROFILE = "profile";
        public static final String NOTIFICATIONS_LIST = "notificationsList";
        public static final String NOTIFICATION_DETAIL = "notificationDetail";
        public static final String PROMOTION_LIST = "promotionsList";
        public static final String PROMOTION_DETAIL = "promotionDetail";
        public static final String NEWS_LIST = "newsList";
        public static final String NEWS_DETAIL = "newsDetail";
        public static final String COMM_NOTIFICATIONS_LIST = "commercialNotificationsList";
        public static final String COMM_NOTIFICATION_DETAIL = "commercialNotificationDetail";
        public static final String CALENDAR = "calendar";
        public static final String MY_CALENDAR = "myCalendar";
        public static final String DIRECTORY = "directory";
        public static final String DIRECTORY_DETAIL = "directoryDetail";
        public static final String TUI = "tui";
        public static final String TESA = "tesa";
        public static final String SPLASH = "splash";
        public static final String EVENTS_LIST = "eventsList";
        public static final String SYMPOSIUM = "symposium";
        public static final String EVENT_DETAIL = "eventDetail";
        public static final String TESA_DETAIL = "tesaDetail";
        public static final String WEBVIEW = "webview";
        public static final String QR_SCANNER = "qrReader";
        public static final String NAVIGATION_TEXT = "navText";
        public static final String SOCIAL_LIST = "socialList";
        public static final String SIMPLE_TEXT = "simpleText";
        public static final String YOUTUBE_PLAYER = "youtubePlayer";
        public static final String CHALLENGES_LIST = "challengesList";
        public static final String COMPLAINTS_SYSTETM = "complaintsSystem";
        public static final String COMPLAINTS_SYSTETM_MAP = "complaintsSystemMap";
        public static final String COMPLAINTS_SYSTETM_IMAGE = "complaintsSystemImage";
        public static final String CONTACTS = "contacts";
        public static final String LESSONS = "lessons";
        public static final String EVALOS = "evalos";
        public static final String CHALLENGE_DETAIL_ACTIVE = "challengesDetailActive";
        public static final String EXAMS_LIST = "examsList";
        public static final String FORMS_LIST = "formsList";
        public static final String FORMS_DETAIL = "formsDetail";
        public static final String MARKS_LIST = "marksList";
        public static final String TESA_KEYS = "tesaKeys";
        public static final String EDIT_PRIVACY = "editPrivacy";
        public static final String CHALLENGE_ANSWER_DETAIL = "challengeAnswerDetail";
        public static final String NAVEGABLE_LIST = "navegableList";
        public static final String TIMETABLE = "timetable";
    }

    public static class Disclaimers {

        private Disclaimers() {
        }

        public static final String NAME = "Disclaimer";
        public static final String LOGIN_LEGAL_PRIVACY = "loginDisclaimers";
        public static final String PROMOTION_PRIVACY = "promotionDisclaimer";
    }

    public static class State {

        private State() {
        }

        public static final String OPEN = "open";
        public static final String CLOSE = "close";
        public static final String ACCEPTED = "Aceptar";
        public static final String REJECTED = "Negar";
        public static final String ENABLED = "enabled";
        public static final String DISABLED = "disabled";
    }

    /**
     * Parameter keys. logEvent adds ENVIRONMENT and SCOPE itself with putString, so any value a
     * caller put under either key is overwritten.
     */
    public static class Parameters {

        private Parameters() {
        }

        public static final String NAME = "name";
        public static final String IDENTIFIER = "identifier";
        public static final String TYPE = "type";
        public static final String SCOPE = "scope";
        public static final String ENVIRONMENT = "environment";
        public static final String ID_CONTENT = "idContent";
        public static final String SCREEN_NAME = "screenName";
        public static final String STATE = "state";
        public static final String DESTINY = "destiny";
        public static final String DARKMODE = "darkMode";
        public static final String ACCESS = "access";
        public static final String URL = "url";
        public static final String ORIGIN = "originItemType";
    }

    /**
     * String values for the ways a screen or item was reached; like the other holders, it defines
     * strings only.
     */
    public static class Access {
        private Access() {
        }

        public static final String BUTTON = "button";
        public static final String LIST = "list";
        public static final String POPUP = "popup";
        public static final String WIDGET = "widget";
        public static final String DASHBOARD_ITEM = "dashboardItem";
        public static final String BOTTOM_BAR_ITEM = "bottomBarItem";
        public static final String TOP_BAR_ITEM = "topBarItem";
        public static final String BUTTON_ITEM = "buttonItem";
        public static final String ACTION_BUTTON = "actionButton";
        public static final String SIDE_MENU_ITEM = "sideMenuItem";
    }
}
