/*
 * Turns an opened push notification into navigation and analytics calls; the notification is
 * either a FirebaseNotification or a Twinpush PushNotification. A public entry point
 * (checkNotification, checkFirebaseNotification or checkTwinpushNotification) first logs analytics
 * from the pending notification stored in the database, then passes the notification object to
 * checkTargetDestiny. That method flattens it into a NotificationContents and tries three
 * dispatchers in order: bus events, then screens that need no content id, then detail screens that
 * need a target id. Every navigation goes through the caller's NotificationNavigationInterface,
 * and several targets first clear the matching database cache.
 */
package net.cyritro.utils.notifications;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StringHelpers;

import com.google.gson.Gson;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.util.Arrays;
import java.util.Map;

import net.cyritro.AppCrueApplication;
import net.cyritro.db.DatabaseManager;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengeDetailActivity;
import net.cyritro.features.challenges.activities.mvvm.view.ChallengesActivity;
import net.cyritro.features.events.activities.view.EventsActivity;
import net.cyritro.features.events.activities.view.EventsDetailActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsDetailActivity;
import net.cyritro.features.news.activities.mvvm.view.NewsVideoDetailActivity;
import net.cyritro.features.notifications.activities.view.NotificationDetailActivity;
import net.cyritro.features.notifications.activities.view.NotificationGeneralActivity;
import net.cyritro.features.notifications.activities.view.NotificationsActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity;
import net.cyritro.features.promotions.analytics.AnalyticsPromotions;
import net.cyritro.features.universitas.activities.mvvm.view.UniversitasActivity;
import net.cyritro.features.webview.util.WebviewConfig;
import net.cyritro.global.models.FirebaseNotification;
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.logs.AppLog;

/**
 * A utility class for managing notification-related functionalities.
 * This class handles actions like checking notifications, navigating to appropriate screens,
 * handling different types of notification payloads (Twinpush and Firebase), and logging analytics.
 */
public class NotificationUtils {

    public static final String LOG_TEXT = "checkTwinpushNotification";
    /**
     * Identifier for an item that came as destiny from a notification.
     */
    public static final String FROM_NOTIF_KEY = "fromNotifKey";
    /**
     * Tag used for logging purposes.
     */
    public static final String TAG = "NotificationUtils";
    /**
     * Singleton instance of NotificationUtils.
     */
    private static NotificationUtils mInstance = null;

    /**
     * Returns the singleton instance of NotificationUtils.
     *
     * @return The singleton instance.
     */
    public static synchronized NotificationUtils getInstance() {
        // Lazy creation, synchronized on the class so concurrent first calls share one instance.
        // The class holds no per-instance fields, so the instance only serves as a call target.
        if (mInstance == null) {
            mInstance = new NotificationUtils();
        }
        return mInstance;
    }

    /**
     * Routes one notification. The notification is expected to be a FirebaseNotification or a
     * PushNotification. Any other object leaves NotificationContents at its empty defaults, so
     * targetType is "" rather than null. No switch matches "", and the id dispatcher then stops on
     * the empty targetId with a warning.
     */
    private void checkTargetDestiny(@NonNull NotificationNavigationInterface notificationNavigationInterface,
                                    Object notification) {
        AppLog.d(TAG, "checkTargetDestiny");

        NotificationContents contents = new NotificationContents();
        contents.fillData(notification);

        // Shared bundle handed to every screen handler. It holds the message id, plus one entry
        // whose key depends on the source ("firebase_notification" or "notification") and whose
        // value is the target type. A Twinpush target "event" therefore ends up stored as
        // notification=event.
        Bundle bundle = new Bundle();
        // Enviamos identificador de la notificación
        bundle.putString("message_id", contents.messageId);
        // Enviamos destino de la notificacion
        bundle.putString(contents.notificationSource, contents.targetType);

        // A null target is replaced before any switch runs, because switching on a null String
        // throws NullPointerException. The replacement only posts the notifications-list event,
        // and the screen dispatchers are skipped. The bundle keeps the original null because it
        // was filled first.
        if (contents.targetType == null) {
            // Si target type viene nulo, ir a pantalla de notificaciones
            contents.targetType = "notifications_list";
            checkTargetDestinyPostEvents(notificationNavigationInterface, contents);
        } else if (!checkTargetDestinyPostEvents(notificationNavigationInterface, contents)) {
            // Order matters: bus events win over screens, and screens without an id win over
            // detail screens. For "news_public" with targetId "42", the first two dispatchers
            // return false and the third opens NewsDetailActivity with NEWS_ID_KEY "42".
            if (!checkTargetDestinyGoToScreen(notificationNavigationInterface, contents,
                    notification, bundle)) {
                checkTargetDestinyGoToScreenWithId(notificationNavigationInterface, contents,
                        bundle);
            }
        }
    }

    /**
     * Handles targets that open a list or a screen not tied to one content id. A true result tells
     * checkTargetDestiny not to try the id-based detail screens. An unmatched type falls to
     * default and returns false.
     */
    private boolean checkTargetDestinyGoToScreen(@NonNull NotificationNavigationInterface notificationNavigationInterface,
                                                 NotificationContents contents,
                                                 Object notification, Bundle bundle) {
        AppLog.d(TAG, "checkTargetDestinyGoToScreen, targetType -> " + contents.targetType);
        boolean itIs = false;

        switch (contents.targetType) {
            case "webview_external" -> itIs = handleExternalWebview(notificationNavigationInterface,
                    notification, contents);
            case "notifications_list" -> itIs = handleNotificationsList(notificationNavigationInterface,
                    bundle, Boolean.FALSE);
            case "general" -> itIs = handleGeneralNotification(notificationNavigationInterface,
                    notification, bundle);
            case "universitasxxi" -> itIs = handleUniversitasXXI(notificationNavigationInterface,
                    notification);
            case "promotions_list" -> itIs = handlePromotionsList(notificationNavigationInterface,
                    bundle, contents);
            case "events_list" -> itIs = handleEventsList(notificationNavigationInterface, bundle);
            case "webview" -> itIs = handleWebview(notificationNavigationInterface, contents);
            // Same list screen as the plain notifications list, but the commercial flag makes the
            // marker key notificationsCommercial instead of notifications.
            case "commercial_notifications_list" -> itIs = handleNotificationsList(notificationNavigationInterface,
                    bundle, Boolean.TRUE);
            case "news_list_public" -> itIs = handleNewsListPublic(notificationNavigationInterface,
                    bundle);
            case "challenges_list" -> itIs = handleChallengesList(notificationNavigationInterface,
                    bundle);
            default -> {}
        }
        return itIs;
    }

    /**
     * Clears the challenges cache so the list reloads, then tags the bundle with a BaseItem for
     * "challenges". The news, events and promotions list handlers follow the same pattern and also
     * pass true as the navigation flag.
     */
    private boolean handleChallengesList(@NonNull NotificationNavigationInterface notificationNavigationInterface, Bundle bundle) {
        AppLog.d(TAG, "handleChallengesList");

        clearCache(CacheType.CHALLENGES_CACHE);
        bundle.putParcelable("mBaseInfoItem", new BaseItem("challenges"));
        notificationNavigationInterface.onGotoScreen(ChallengesActivity.class,
                bundle, true);
        return true;
    }

    private boolean handleNewsListPublic(@NonNull NotificationNavigationInterface notificationNavigationInterface, Bundle bundle) {
        AppLog.d(TAG, "handleNewsListPublic");

        clearCache(CacheType.NEWS_CACHE);
        bundle.putParcelable("mBaseInfoItem", new BaseItem("news"));
        notificationNavigationInterface.onGotoScreen(NewsActivity.class,
                bundle, true);

        return true;
    }

    /**
     * Builds an internal webview item from the notification title and hands it, with targetId, to
     * WebviewConfig.checkWebViewUrlPattern. It then sets the request method to GET and the
     * description to FROM_NOTIF_KEY, marking the item as coming from a notification. Navigation
     * goes through onGoToDestiny rather than onGotoScreen.
     */
    private boolean handleWebview(@NonNull NotificationNavigationInterface notificationNavigationInterface, NotificationContents contents) {
        AppLog.d(TAG, "handleWebview");

        BaseItem baseItem = new BaseItem(null, contents.title, "webview");
        WebviewConfig.checkWebViewUrlPattern(baseItem, contents.targetId);
        baseItem.setMethod("GET");
        baseItem.setDescription(FROM_NOTIF_KEY);
        notificationNavigationInterface.onGoToDestiny(baseItem);

        return true;
    }

    private boolean handleEventsList(@NonNull NotificationNavigationInterface notificationNavigationInterface, Bundle bundle) {
        AppLog.d(TAG, "handleEventsList");

        clearCache(CacheType.EVENTS_CACHE);
        bundle.putParcelable("mBaseInfoItem", new BaseItem("events"));
        notificationNavigationInterface.onGotoScreen(EventsActivity.class,
                bundle, true);

        return true;
    }

    private boolean handlePromotionsList(@NonNull NotificationNavigationInterface notificationNavigationInterface, Bundle bundle,
                                         NotificationContents contents) {
        AppLog.d(TAG, "handlePromotionsList");

        // Besides clearing the promotions cache, passes targetId as the category. A null or empty
        // targetId is stored as "", so the category key is always present.
        clearCache(CacheType.PROMOTIONS_CACHE);
        bundle.putParcelable("mBaseInfoItem", new BaseItem("promotions"));
        bundle.putString("PROMOTION_CATEGORY_ID_KEY",
                !(StringUtils.isEmptyOrNull(contents.targetId)) ? contents.targetId : "");
        notificationNavigationInterface.onGotoScreen(PromotionsActivity.class,
                bundle, true);

        return true;
    }

    private boolean handleUniversitasXXI(@NonNull NotificationNavigationInterface notificationNavigationInterface,
                                         Object notification) {
        AppLog.d(TAG, "handleUniversitasXXI");

        // Copies every Twinpush custom property into a fresh bundle, so the destination sees keys
        // such as target and target_id exactly as they arrived. The shared bundle with message_id
        // is not used. For a FirebaseNotification nothing opens, yet the method still returns
        // true, so no later dispatcher runs.
        if (notification instanceof PushNotification twinPushNotif) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> mapProp : twinPushNotif.getCustomProperties().entrySet()) {
                bundle.putString(mapProp.getKey(), mapProp.getValue());
            }
            notificationNavigationInterface.onGotoScreen(UniversitasActivity.class, bundle);
        }

        return true;
    }

    private boolean handleGeneralNotification(@NonNull NotificationNavigationInterface notificationNavigationInterface,
                                              Object notification, Bundle bundle) {

        boolean isFirebaseNotification = notification instanceof FirebaseNotification;
        AppLog.d(TAG, "handleGeneralNotification, Notif Type? -> " +
                ((isFirebaseNotification) ? "Fire" : "Twinpush"));

        // Puts an explicit null parcelable under notifications before the notification itself is
        // added, the same marker the notification list and detail routes write.
        bundle.putParcelable("notifications", null);

        // Firebase notifications are stored as Parcelable and Twinpush ones as Serializable, both
        // under NOTIFICATION_GENERAL_KEY. The reader of that key must therefore accept both forms.
        // Any other object type adds nothing under that key.
        if (isFirebaseNotification) {
            FirebaseNotification mFirebaseNotification
                    = (FirebaseNotification) notification;
            bundle.putParcelable("NOTIFICATION_GENERAL_KEY",
                    mFirebaseNotification);
        } else if (notification instanceof PushNotification mTwinPushNotification) {
            bundle.putSerializable("NOTIFICATION_GENERAL_KEY",
                    mTwinPushNotification);
        }

        // The origin marks the screen as opened from a push. Unlike the list handlers, no
        // navigation flag is passed to onGotoScreen.
        bundle.putString("NOTIFICATION_ORIGIN", "pushNotification");
        bundle.putParcelable("mBaseInfoItem", new BaseItem("general"));
        notificationNavigationInterface.onGotoScreen(NotificationGeneralActivity.class, bundle);

        return true;
    }

    private boolean handleExternalWebview(@NonNull NotificationNavigationInterface notificationNavigationInterface,
                                          Object notification,
                                          NotificationContents contents) {
        AppLog.d(TAG, "handleExternalWebview");

        // Unlike handleWebview, the item comes from createBaseItem with type webviewExternal and
        // description pushNotification. No request method is set before
        // WebviewConfig.checkWebViewUrlPattern receives it with targetId.
        BaseItem baseItem = createBaseItem(notification);
        WebviewConfig.checkWebViewUrlPattern(baseItem, contents.targetId);
        notificationNavigationInterface.onGoToDestiny(baseItem);

        return true;
    }

    private boolean handleNotificationsList(@NonNull NotificationNavigationInterface notificationNavigationInterface,
                                            Bundle bundle,
                                            Boolean commercial) {
        AppLog.d(TAG, "handleNotificationsList");

        // commercial must be non-null because it is unboxed here; both callers pass Boolean
        // constants.
        bundle.putParcelable(
                (commercial) ? "notificationsCommercial"
                        : "notifications", null);
        notificationNavigationInterface.onGotoScreen(NotificationsActivity.class, bundle, Boolean.TRUE);
        return true;
    }

    /**
     * Last dispatcher, for detail screens that load one item by targetId. With a null or empty
     * targetId it returns before the switch, so nothing opens even for a known type. Each case
     * clears the related cache where there is one, then passes the id under a screen-specific key
     * with origin pushNotification.
     */
    private void checkTargetDestinyGoToScreenWithId(NotificationNavigationInterface notificationNavigationInterface,
                                                    NotificationContents contents,
                                                    Bundle bundle) {
        AppLog.d(TAG, "checkTargetDestinyGoToScreenWithId, targetType -> " + contents.targetType);

        if (StringUtils.isEmptyOrNull(contents.targetId)) {
            AppLog.w(TAG, "checkTwinpushNotification: target_id null or empty");
            return;
        }

        switch (contents.targetType) {
            case "news_private", "news_public" -> {
                clearCache(CacheType.NEWS_CACHE);
                bundle.putString("target", contents.targetType);
                bundle.putString("NEWS_ID_KEY", contents.targetId);
                bundle.putString("NEW_ORIGIN", "pushNotification");
                notificationNavigationInterface.onGotoScreen(NewsDetailActivity.class, bundle, true);
            }
            // Fills the bundle exactly as the news case does, including the target type, but opens
            // the video detail screen.
            case "news_video_private", "news_video_public" -> {
                clearCache(CacheType.NEWS_CACHE);
                bundle.putString("target", contents.targetType);
                bundle.putString("NEWS_ID_KEY", contents.targetId);
                bundle.putString("NEW_ORIGIN", "pushNotification");
                notificationNavigationInterface.onGotoScreen(NewsVideoDetailActivity.class, bundle, true);
            }
            case "promotion" -> {
                clearCache(CacheType.PROMOTIONS_CACHE);
                bundle.putString("PROMOTION_ID_KEY", contents.targetId);
                bundle.putString("PROMOTION_ORIGIN", "pushNotification");
                notificationNavigationInterface.onGotoScreen(PromotionDetailActivity.class, bundle, true);
            }
            case "event" -> {
                clearCache(CacheType.EVENTS_CACHE);
                bundle.putString("EVENT_ID_KEY", contents.targetId);
                bundle.putString("EVENT_ORIGIN", "pushNotification");
                notificationNavigationInterface.onGotoScreen(EventsDetailActivity.class, bundle, true);
            }
            // Plain and commercial notifications both open NotificationDetailActivity. Which kind
            // is meant is signalled by the null marker key (notifications or
            // notificationsCommercial) together with the matching id and origin keys.
            case "notification" -> {
                bundle.putParcelable("notifications", null);
                bundle.putString("NOTIFICATION_ID_KEY", contents.targetId);
                bundle.putString("NOTIFICATION_ORIGIN", "pushNotification");
                notificationNavigationInterface.onGotoScreen(NotificationDetailActivity.class, bundle, true);
            }
            case "challenge" -> {
                clearCache(CacheType.CHALLENGES_CACHE);
                bundle.putString("CHALLENGE_ID_KEY", contents.targetId);
                bundle.putString("CHALLENGE_ORIGIN", "pushNotification");
                notificationNavigationInterface.onGotoScreen(ChallengeDetailActivity.class, bundle, true);
            }
            case "commercial_notification" -> {
                bundle.putParcelable("notificationsCommercial", null);
                bundle.putString("COMMERCIAL_NOTIFICATION_ID_KEY", contents.targetId);
                bundle.putString("COMMERCIAL_NOTIFICATION_ORIGIN", "pushNotification");
                // The disclaimer link comes only from the Twinpush show_disclaimer_link property.
                // For a Firebase notification it stays "", as NotificationContents initialises it.
                bundle.putString("COMMERCIAL_NOTIFICATION_SHOW_LINK", contents.disclaimerLink);
                notificationNavigationInterface.onGotoScreen(NotificationDetailActivity.class, bundle, true);
            }
            // An unknown type that has an id is only logged. Nothing opens and the caller receives
            // no signal.
            default -> AppLog.d(TAG, "Target type unknown ->" + contents.targetType);
        }
    }

    /**
     * First dispatcher, for targets shown by posting an AppCrueBusNavigationEvent instead of
     * starting an Activity. It returns true when an event was posted, and each event is built from
     * its name and null. "news_list_private" also clears the news cache, while "news_list_public"
     * is handled as a screen in checkTargetDestinyGoToScreen.
     */
    private boolean checkTargetDestinyPostEvents(@NonNull NotificationNavigationInterface notificationNavigationInterface,
                                              NotificationContents contents) {
        AppLog.d(TAG, "checkTargetDestinyPostEvents, targetType -> " + contents.targetType);

        boolean isEvent = false;
        switch (contents.targetType) {
            case "profile" -> {
                isEvent = true;
                notificationNavigationInterface.onPostEvent(new AppCrueBusNavigationEvent("open_profile_screen", null));
            }
            case "marks_list" -> {
                isEvent = true;
                notificationNavigationInterface.onPostEvent(new AppCrueBusNavigationEvent("open_marks_screen", null));
            }
            case "news_list_private" -> {
                isEvent = true;
                clearCache(CacheType.NEWS_CACHE);
                notificationNavigationInterface.onPostEvent(new AppCrueBusNavigationEvent("open_news_screen", null));
            }
            case "academic" -> {
                isEvent = true;
                notificationNavigationInterface.onPostEvent(new AppCrueBusNavigationEvent("open_academic_screen", null));
            }
            case "tui" -> {
                isEvent = true;
                notificationNavigationInterface.onPostEvent(new AppCrueBusNavigationEvent("open_tui_screen", null));
            }
            // This case also receives the null targetType that checkTargetDestiny rewrites to
            // notifications_list.
            case "notifications_list" -> {
                isEvent = true;
                notificationNavigationInterface.onPostEvent(new AppCrueBusNavigationEvent("open_notifications_screen", null));
            }

        }

        return isEvent;
    }

    /**
     * Empties one cached table through the application's DatabaseManager so the destination loads
     * fresh data. Each of the four CacheType constants maps to one clear call.
     */
    private void clearCache(CacheType cacheType) {
        AppLog.i(TAG,
                "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<>>>>>>>>>> Cleaning Cache from RECEIVED NOTIFICATION " +
                        "<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
        final DatabaseManager mDataBaseManager = AppCrueApplication.Companion.getAppInstance()
                .getDBManager();
        switch (cacheType) {
            case NEWS_CACHE -> mDataBaseManager.clearNews();
            case EVENTS_CACHE -> mDataBaseManager.clearEvents();
            case CHALLENGES_CACHE -> mDataBaseManager.clearChallenges();
            case PROMOTIONS_CACHE -> mDataBaseManager.clearPromotions();
            default -> AppLog.d(TAG, "Type unknown " + cacheType);
        }
    }

    /**
     * Title and id default to "" and stay that way for an object of neither type. Firebase
     * supplies its message id and Twinpush its notification id. Unlike NotificationContents, the
     * Twinpush title here is getTitle, ignoring the custom title property.
     */
    private BaseItem createBaseItem(Object notification) {
        String title = "";
        String id = "";

        if (notification instanceof FirebaseNotification notificationFire) {
            title = notificationFire.getTitle();
            id = notificationFire.getMessageId();
        } else if (notification instanceof PushNotification notififObj) {
            title = notififObj.getTitle();
            id = notififObj.getId();
        }

        BaseItem baseItem = new BaseItem(null, title, "webviewExternal", id);
        baseItem.setDescription("pushNotification");
        return baseItem;
    }

    /**
     * Checks a Firebase notification and navigates accordingly.
     *
     * @param notificationNavigationInterface An interface for navigating to different screens.
     * @param pendingObj                      An object containing pending notification information.
     */
    public void checkFirebaseNotification(NotificationNavigationInterface notificationNavigationInterface,
                                          NotifPendingInfo pendingObj) {
        AppLog.d(TAG, "checkFirebaseNotification");

        // Analytics come from the pending notification stored in the database, not from
        // pendingObj. They are logged before the null checks, so they are sent even when
        // pendingObj holds nothing to navigate to.
        logNotifAnalytics();

        if (pendingObj != null) {
            FirebaseNotification mFirebaseNotif = pendingObj.getFirebaseNotification();

            if (mFirebaseNotif != null) {
                checkTargetDestiny(notificationNavigationInterface, mFirebaseNotif);
            }
        }
    }

    /**
     * Checks a notification (Twinpush or Firebase) and navigates accordingly.
     *
     * @param pendingObj                      An object containing pending notification information.
     * @param notificationNavigationInterface An interface for navigating to different screens.
     */
    public void checkNotification(NotifPendingInfo pendingObj,
                                  NotificationNavigationInterface notificationNavigationInterface) {
        AppLog.d(TAG, "checkNotification");

        // pendingObj must be non-null because it is dereferenced directly. Firebase takes priority
        // when both notifications are present; when neither is, nothing is logged or opened.
        if (pendingObj.getFirebaseNotification() != null) {
            checkFirebaseNotification(notificationNavigationInterface, pendingObj);
        } else if (pendingObj.getTwinpushNotification() != null) {
            checkTwinpushNotification(notificationNavigationInterface, pendingObj);
        }
    }

    /**
     * Logs an analytics event with optional parameters.
     *
     * @param params   The bundle of parameters for the event.
     * @param elements An array of strings, where the first element should be the event name.
     */
    public void logAnalytics(Bundle params, String... elements) {
        // A null bundle is replaced by an empty one so logEvent always receives parameters. Only
        // elements[0] becomes the event name, and further elements appear only in the debug log. A
        // null or empty array logs no event.
        if (params == null) {
            params = new Bundle();
        }

        if (elements != null && elements.length > 0) {
            AppLog.d(TAG, "logAnalytics -> " + params + ", " +
                    "events -> " + Arrays.toString(elements));
            BaseAnalytics.Companion.getInstance(AppCrueApplication.Companion.getAppInstance())
                    .logEvent(elements[0],
                            params);
        }

    }

    /**
     * Logs analytics for push notifications, including promotion-related push notifications.
     */
    public void logNotifAnalytics() {
        AppLog.d(TAG, "logNotifAnalytics");

        // Reads the pending notification from the database, independent of what the caller passed
        // to the check methods, so it must already be stored there when this runs.
        final DatabaseManager mDataBaseManager = AppCrueApplication.Companion.getAppInstance().getDBManager();
        final NotifPendingInfo notifPendingInfo = mDataBaseManager.getPendingNotification().getNotifPendingInfo();


        if (notifPendingInfo == null) {
            AppLog.w(TAG, "notificationAnalytics: Notification pending object is NULL");
        } else {
            AppLog.i(TAG, "logNotifAnalytics: FirebaseNotification -> " +
                    new Gson().toJson(notifPendingInfo.getFirebaseNotification(), FirebaseNotification.class));
            AppLog.i(TAG, "logNotifAnalytics: PushNotification -> " +
                    new Gson().toJson(notifPendingInfo.getTwinpushNotification(), PushNotification.class));

            FirebaseNotification firebaseNotif = notifPendingInfo.getFirebaseNotification();
            PushNotification twinNotif = notifPendingInfo.getTwinpushNotification();

            // The literal string "null" is a sentinel meaning "not found yet", distinct from a
            // real null. Firebase supplies values first, and Twinpush custom properties fill in
            // only while the sentinel remains.
            String screenName = "null";
            final String PROMO = "promotion";
            final String PROMOS = "promotions_list";
            final String COMM_PUSH = "commercial_notification";
            final String COMM_PUSHS = "commercial_notifications_list";

            if (firebaseNotif != null) {
                screenName = firebaseNotif.getTargetType();
            }

            // If firebaseNotif exists but has a null target type, screenName becomes a real null
            // and this Twinpush fallback is skipped. The null branch at the end then logs
            // watchPushNotification.
            if (screenName != null && screenName.equals("null")
                    && twinNotif != null && twinNotif.getCustomProperties().get("target") != null) {
                screenName = twinNotif.getCustomProperties().get("target");
                AppLog.d(TAG, "screenName -> " + screenName);
            }

            Bundle paramsAnalytics = StringHelpers.bundleOf("screen_name", screenName);

            String makNotifName = "null";
            String notifName = "null";

            // The identifier prefers the Firebase message id, then the Twinpush id. notifName is
            // taken from the same source, so each title stays paired with its own id; when neither
            // source has an id, both stay "null".
            if (firebaseNotif != null && firebaseNotif.getMessageId() != null) {
                notifName = firebaseNotif.getTitle();
                makNotifName = firebaseNotif.getMessageId();
                AppLog.d(TAG, "notifName Firebase-> " + notifName);
            }

            if(makNotifName.equals("null") && twinNotif != null && twinNotif.getId() != null) {
                notifName = twinNotif.getTitle();
                makNotifName = twinNotif.getId();
                AppLog.d(TAG, "notifName Twinpush-> " + notifName);
            }

            paramsAnalytics.putString("identifier", makNotifName);

            String contentIdentifier = "null";

            if (firebaseNotif != null && firebaseNotif.getTargetId() != null) {
                contentIdentifier = firebaseNotif.getTargetId();
                AppLog.d(TAG, "contentIdentifier Firebase -> " + contentIdentifier);
            }

            if (contentIdentifier.equals("null") && twinNotif != null
                    && twinNotif.getCustomProperties().get("target_id") != null) {
                contentIdentifier = twinNotif.getCustomProperties().get("target_id");
                AppLog.d(TAG, "contentIdentifier Twinpush -> " + contentIdentifier);
            }

            paramsAnalytics.putString("content_identifier", contentIdentifier);

            // Matching is by substring, so "promotions_list" already matches "promotion" and
            // "commercial_notifications_list" matches "commercial_notification". A promotional
            // screen logs event_open with parameters built by AnalyticsPromotions. A non-null,
            // non-promotional name such as "event" logs nothing here.
            if (screenName != null) {
                boolean isPromo = (screenName.contains(PROMO) || screenName.contains(PROMOS)
                        || screenName.contains(COMM_PUSH) || screenName.contains(COMM_PUSHS));
                if (isPromo) {
                    AppLog.d(TAG, "Se detectó push comercial, screenName -> " + screenName);

                    String finalNotifName = makNotifName;
                    String finalContentIdentifier = contentIdentifier;
                    logAnalytics(AnalyticsPromotions.Companion.getParamsPromoPushNotification(
                            finalNotifName, notifName, finalContentIdentifier, screenName),
                            "event_open");
                }

            } else {
                AppLog.d(TAG, "No se detectó promocion, screenName -> null");
                // Only a null screenName reaches this branch. It logs watchPushNotification with
                // the screen_name, identifier and content_identifier bundle built above.
                logAnalytics(paramsAnalytics, "watchPushNotification");
            }

        }

    }

    /**
     * Checks a Twinpush notification and navigates accordingly.
     *
     * @param notificationNavigationInterface An interface for navigating to different screens.
     * @param pendingInfo                     An object containing pending notification information.
     */
    public void checkTwinpushNotification(@NonNull NotificationNavigationInterface notificationNavigationInterface,
                                          NotifPendingInfo pendingInfo) {
        AppLog.d(TAG, "checkTwinpushNotification");

        // Analytics come first. onTwinpushNotifOpen then lets the caller handle the raw
        // notification before checkTargetDestiny navigates.
        logNotifAnalytics();

        if (pendingInfo != null) {
            PushNotification mTwinPushNotification = pendingInfo.getTwinpushNotification();

            if (mTwinPushNotification != null) {
                notificationNavigationInterface.onTwinpushNotifOpen(pendingInfo.getTwinpushNotification());
                checkTargetDestiny(notificationNavigationInterface, mTwinPushNotification);
            } else {
                AppLog.e(TAG, "checkTwinpushNotification: Twinpush notification IS NULL!!!!");
            }
        } else {
            AppLog.e(TAG, "checkTwinpushNotification: Pending notification Info object IS NULL!!! ");
        }

    }

    /**
     * Selects which table clearCache empties.
     */
    public enum CacheType {
        EVENTS_CACHE, NEWS_CACHE, PROMOTIONS_CACHE, CHALLENGES_CACHE
    }

    /**
     * Flat view of either notification type, read by the dispatchers. Fields start as "", so an
     * unrecognised object yields empty strings rather than nulls. After fillData, targetType,
     * targetId and title can be null when the source lacks them.
     */
    public static class NotificationContents {
        public String notificationSource = "";
        public String targetType = "";
        public String targetId = "";
        public String disclaimerLink = "";
        public String title = "";
        public String messageId = "";

        public void fillData(Object object) {
            if (object instanceof FirebaseNotification) {
                FirebaseNotification notification = (FirebaseNotification) object;
                notificationSource = "firebase_notification";
                // The conditional yields the same value as getTargetType itself. A missing
                // Firebase target therefore stays null, and checkTargetDestiny later maps it to
                // the notifications list.
                targetType = notification.getTargetType() != null ?
                        notification.getTargetType() : null;
                targetId = notification.getTargetId();
                title = notification.getTitle();
                messageId = notification.getMessageId();
            } else if (object instanceof PushNotification) {
                PushNotification notification = (PushNotification) object;
                notificationSource = "notification";
                // Twinpush routing data lives in the custom properties target, target_id and
                // show_disclaimer_link. A missing key gives null from Map.get.
                targetType = notification.getCustomProperties().get("target");
                targetId = notification.getCustomProperties().get("target_id");
                title = notification.getCustomProperties().get("title");
                // The custom title property wins. When it is missing or empty, the push title is
                // used instead, so "" becomes getTitle().
                if (title == null || title.isEmpty()) {
                    title = notification.getTitle();
                }
                disclaimerLink = notification.getCustomProperties().get("show_disclaimer_link");
                messageId = notification.getId();
            }
        }
    }

    /**
     * This interface allows an object to receive navigation commands and event processing from a
     * notification.
     */
    public interface NotificationNavigationInterface {
        /**
         * Method to navigate to a certain screen.
         *
         * @param c     The destination class.
         * @param args  The arguments to send to the destination class.
         * @param flags Optional navigation options.
         */
        void onGotoScreen(Class<? extends Activity> c, Bundle args, Boolean... flags);

        /**
         * Process an AppCrueBusNavigationEvent.
         *
         * @param event The event to process.
         */
        void onPostEvent(AppCrueBusNavigationEvent event);

        /**
         * Method invoked upon opening a push notification via Twinpush.
         *
         * @param pushNotification The push notification opened
         */
        void onTwinpushNotifOpen(PushNotification pushNotification);

        /**
         * Navigates to the destination described by the given item.
         */
        void onGoToDestiny(BaseItem baseItem);

    }

}
