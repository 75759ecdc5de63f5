/*
 * Turns push messages into system notifications through one lazily created singleton, for Firebase
 * and HMS data messages and for TwinPush pushes. Firebase and HMS payloads are mapped into a
 * FirebaseNotification. showNotification then registers a channel whose id comes from the target
 * or message id, records a pending flag and posts an update_screen bus event for known target
 * types, and finally posts a notification that opens StartActivity. TwinPush pushes follow the
 * same persist-then-display order, use the channel named in their properties and may download an
 * image first. The notification manager and style live in shared fields.
 */
package net.cyritro.utils.pushes.global;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.ralsania.twinpush.sdk.logging.Ln;
import com.ralsania.twinpush.sdk.logging.Strings;
import com.ralsania.twinpush.sdk.notifications.PushNotification;

import java.util.Collections;
import java.util.Map;

import net.cyritro.features.start.StartActivity;
import net.cyritro.global.models.FirebaseNotification;
import net.cyritro.libcompmessaging.AppCrueBus;
import net.cyritro.libcompmessaging.AppCrueBusUiEvent;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.secure.ciphers.PrefSharedKey;
import net.cyritro.utils.texts.HtmlParser;

public class NotificationServiceUtils {
    public static final String TAG = "NotificationServiceUtils";

    /**
     * Intent extra key under which a non-general FirebaseNotification reaches StartActivity.
     */
    public static final String EXTRA_FIREBASE_NOTIFICATION = "firebase_notification";
    /**
     * Key added to the incoming data map to hold the notification body;
     * displayFirebaseNotification reads the body text back from it.
     */
    public static final String NOTIFICATION_SUBTITLE_KEY = "body";
    /**
     * Bundle key for the parcelable FirebaseNotification in the update_screen bus event.
     */
    public static final String FIREBASE_NOTIFICATION_EVENT_KEY = "FIREBASE_NOTIFICATION";
    /**
     * Bundle key for the serialized TwinPush PushNotification in the update_screen bus event.
     */
    public static final String TWINPUSH_NOTIFICATION_EVENT_KEY = "TWINPUSH_FIREBASE_NOTIFICATION";
    /**
     * Custom property of a TwinPush push holding its target type, which picks both the intent
     * extra key and the pending flag.
     */
    public static final String TWINPUSH_TARGET_PROPERTY = "target";

    /**
     * Single shared instance, so every caller, including the messaging service, works on the same
     * fields.
     */
    private static NotificationServiceUtils mInstance = null;
    /**
     * Set at the start of each showNotification overload; displayFirebaseNotification calls notify
     * on it, so it needs one of those calls to have run first.
     */
    private NotificationManager mNotificationManager;
    /**
     * Read by setStyleAndNotify; the TwinPush path assigns it right before each call, either a
     * big-picture style from a downloaded image or a big-text style from the message.
     */
    public NotificationCompat.Style style;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized NotificationServiceUtils getInstance() {
        if (NotificationServiceUtils.mInstance == null) {
            NotificationServiceUtils.mInstance = new NotificationServiceUtils();
        }
        return NotificationServiceUtils.mInstance;
    }

    /**
     * Handles one Firebase or HMS message. The channel comes first because the notification built
     * later names a channel id derived the same way; the pending flag and bus event are recorded
     * next, and the notification is posted last.
     */
    public void showNotification(Context context, FirebaseNotification remoteMessage, Map<String, String> data) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        AppLog.i(getClass().getSimpleName(), "Creating NotificationChannel");
        NotificationChannel notificationChannel = buildNotificationChannel(context, remoteMessage);
        // The channel is registered only when its name is non-empty. The target type is used as
        // the channel name, falling back to the app name when absent, so a three-argument
        // FirebaseNotification still gets a channel under the derived id.
        if (notificationChannel != null && notificationChannel.getName() != null && notificationChannel.getName().length() > 0)
            mNotificationManager.createNotificationChannel(notificationChannel);
        persistFirebaseNotification(remoteMessage, data);

        displayFirebaseNotification(context, remoteMessage, data);
    }

    /**
     * Creates no channel; the notification posts on the channel id taken from the push's
     * properties, or default_channel.
     */
    public void showNotification(Context context, PushNotification pushNotification) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        persistTwinpushNotification(pushNotification);
        displayTwinpushNotification(context, pushNotification);
    }

    /**
     * Applies the shared style field and posts the notification, but returns without posting
     * anything when POST_NOTIFICATIONS has not been granted.
     */
    private void setStyleAndNotify(Context context, NotificationCompat.Builder mBuilder, PushNotification pushNotification) {
        mBuilder.setStyle(style);

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            // Notification permission not granted
            return;
        }

        // Notification id derived from the push id
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Using the hashCode of the push id as notification id means a second push with the same
        // id replaces the first instead of adding a new entry.
        notificationManager.notify(pushNotification.getId().hashCode(), mBuilder.build());
    }

    /**
     * Every branch opens StartActivity with FLAG_ACTIVITY_CLEAR_TASK and the same opened action.
     * Only the extra key differs: NOTIFICATION_GENERAL_KEY for target general, and notification
     * for any other target or a null one.
     */
    private Intent setupIntentParametersByDestinyType(Context context, String targetType, PushNotification pushNotification) {
        Intent intent;
        AppLog.i(TAG, "setupIntentParametersByDestinyType: targettype: " + targetType + ", pushNotification: " + pushNotification.toString());
        if (targetType != null) {
            if ("general".equals(targetType)) {
                intent = new Intent(context, StartActivity.class);
                intent.putExtra("NOTIFICATION_GENERAL_KEY", pushNotification);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setAction("con.ralsania.twinpush.sdk.PUSH_NOTIFICATION_OPENED");
            } else {
                intent = new Intent(context, StartActivity.class);
                intent.putExtra("notification", pushNotification);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.setAction("con.ralsania.twinpush.sdk.PUSH_NOTIFICATION_OPENED");
            }
        } else {
            AppLog.w(TAG, "Custom property targetType is null");
            intent = new Intent(context, StartActivity.class);
            intent.putExtra("notification", pushNotification);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.setAction("con.ralsania.twinpush.sdk.PUSH_NOTIFICATION_OPENED");
        }

        return intent;
    }

    /**
     * Integer.parseInt also throws NumberFormatException for null, so null and non-numeric ids
     * both give -1; for example "300" gives 300 and "abc" gives -1.
     */
    private static int parseMessageId(String messageId) {
        try {
            return Integer.parseInt(messageId);
        } catch (NumberFormatException e) {
            AppLog.w(TAG, "parseMessageId: " + e.getMessage());
            return -1;
        }
    }

    /**
     * Builds the channel but does not register it; the caller registers it. The channel has high
     * importance, red lights and vibration.
     */
    public NotificationChannel buildNotificationChannel(Context context, FirebaseNotification remoteMessage) {
        boolean isCommercial = false;

        // Only an exact, case-sensitive match with one of the three commercial target types
        // selects the commercial description; any other value, null included, gets the general
        // description.
        if ("commercial_message".equals(remoteMessage.getTargetType()) || "commercial_notification".equals(remoteMessage.getTargetType()) || "commercial_notifications_list".equals(remoteMessage.getTargetType())) {
            isCommercial = true;
        }

        String description = context.getResources().getString(R.string.NOTIFICATION_CHANNEL_DESCRIPTION_COMMERCIAL);
        if (!isCommercial) {
            description = context.getString(R.string.NOTIFICATION_CHANNEL_DESCRIPTION);
        }

        CharSequence name;
        int importance = NotificationManager.IMPORTANCE_HIGH;

        // A target id that is missing or not an integer leaves -1 here, and the message id is
        // tried next.
        int resultId = -1;
        try {
            if (remoteMessage.getTargetId() != null) {
                resultId = Integer.parseInt(remoteMessage.getTargetId());
            }
        } catch (Exception e) {
            AppLog.w(TAG, "buildNotificationChannel: " + e.getMessage());
        }

        // Channel id order: the target id if it parses, else the parsed message id, else -1.
        // Example: target id "15" gives "15"; target id "news" with message id "300" gives "300";
        // both absent gives "-1".
        if (resultId != -1)
            name = String.valueOf(resultId);
        else if (remoteMessage.getMessageId() != null) {
            name = String.valueOf(parseMessageId(remoteMessage.getMessageId()));
        } else {
            name = String.valueOf(resultId);
        }

        String id = context.getString(net.cyritro.R.string.appcrue_name);
        if (remoteMessage.getTargetType() != null) {
            id = remoteMessage.getTargetType();
        }
        // The NotificationChannel constructor takes the id first and the visible name second, so
        // the variable called name holds the channel id here and the one called id holds the name.
        NotificationChannel notificationChannel = new NotificationChannel(name.toString(), id, importance);
        notificationChannel.setDescription(description);
        // Configure the notification channel.
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.enableVibration(true);
        // Timing values in milliseconds, starting with a 100 ms delay before the first vibration.
        notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        return notificationChannel;
    }

    /**
     * Posts the notification on the channel whose id matches the one buildNotificationChannel
     * produced, with a tap intent from getFirebaseContentIntent.
     */
    public void displayFirebaseNotification(Context context, FirebaseNotification remoteMessage, Map<String, String> data) {
        PendingIntent contentIntent = getFirebaseContentIntent(context, remoteMessage);
        int resultId = -1;
        try {
            if (remoteMessage.getTargetId() != null) {
                resultId = Integer.parseInt(remoteMessage.getTargetId());
            }
        } catch (Exception e) {
            AppLog.w(TAG, "displayFirebaseNotification: " + e.getMessage());
        }

        int messageId = -1;
        if (remoteMessage.getMessageId() != null) {
            messageId = parseMessageId(remoteMessage.getMessageId());
        }

        HtmlParser.TextViewParams tittle_params = new HtmlParser.TextViewParams(null, null, null, remoteMessage.getTitle());
        HtmlParser.TextViewParams body_params = new HtmlParser.TextViewParams(null, null, null, data.get(NOTIFICATION_SUBTITLE_KEY));


        // Derived in the same order as the channel id in buildNotificationChannel, so the
        // notification targets the channel just registered; target id "15" posts on channel "15".
        String notification_id = resultId != -1 ? String.valueOf(resultId) : String.valueOf(messageId);

        // Every Firebase notification is a group summary in a group named after the app. The body
        // read from the data map goes through HtmlParser for both the collapsed and the expanded
        // text.
        Notification notification = new NotificationCompat.Builder(context, notification_id)
                .setSmallIcon(net.cyritro.R.drawable.notification_icon)
                .setContentTitle(HtmlParser.setTextViewHTML(tittle_params, null, false))
                .setContentText(HtmlParser.setTextViewHTML(body_params, null, false))
                .setContentIntent(contentIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(HtmlParser.setTextViewHTML(body_params, null, false)))
                .setColor(context.getColor(net.cyritro.R.color.appCrueColorTertiary))
                .setColorized(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setAutoCancel(true)
                .setGroup(context.getString(net.cyritro.R.string.appcrue_name))
                .setGroupSummary(true)
                .build();

        // The notification id is the same number as the channel id, so pushes with the same target
        // id replace each other, and pushes where neither id parses all share id -1.
        mNotificationManager.notify((resultId != -1) ? resultId : messageId, notification);

    }

    /**
     * Reads the title, channel id and optional image from the push, then hands the builder to
     * setStyleAndNotify with the matching style.
     */
    public void displayTwinpushNotification(Context context, PushNotification pushNotification) {
        PendingIntent contentIntent = getTwinpushContentIntent(context, pushNotification);

        String title = pushNotification.getTitle();
        // A null or whitespace-only title is replaced by the application's label.
        if (title == null || title.trim().isEmpty()) {
            title = context.getString(context.getApplicationInfo().labelRes);
        }

        String channel_id;
        // The push's tp_channel_id property selects the channel, with default_channel as the
        // fallback when Strings.isEmpty reports it empty.
        channel_id = pushNotification.getCustomProperties().get("tp_channel_id");
        if (Strings.isEmpty(channel_id)) {
            channel_id = "default_channel";
        }

        if (channel_id != null) {
            HtmlParser.TextViewParams tittle_params = new HtmlParser.TextViewParams(null, null, null, title);
            HtmlParser.TextViewParams body_params = new HtmlParser.TextViewParams(null, null, null, pushNotification.getMessage());

            // When this URL is present, the notification is posted only after the image download
            // callback runs.
            String urlPushImage = pushNotification.getCustomProperties().get("url_image");

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channel_id)
                    .setContentTitle(HtmlParser.setTextViewHTML(tittle_params, null, false))
                    .setContentText(HtmlParser.setTextViewHTML(body_params, null, false))
                    .setTicker(pushNotification.getMessage())
                    .setSmallIcon(net.cyritro.R.drawable.ic_tp_notification)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true)
                    .setColor(context.getColor(net.cyritro.R.color.appCrueColorTertiary))
                    .setColorized(true);

            if (!StringUtils.isEmptyOrNull(urlPushImage)) {
                // Download the image and show it as a big picture once loaded
                BitmapsUtils.getBitmapFromURL(context, urlPushImage, bmp -> {
                    style = new NotificationCompat.BigPictureStyle().bigPicture(bmp);
                    builder.setLargeIcon(bmp);
                    setStyleAndNotify(context, builder, pushNotification);
                });
            } else {
                // With no image, the expanded view shows the full message rendered by HtmlParser.
                style = new NotificationCompat.BigTextStyle().bigText(HtmlParser.setTextViewHTML(body_params, null, false));
                setStyleAndNotify(context, builder, pushNotification);
            }

        } else {
            Ln.e("ERROR: Notification not displayed. Notification channel can not be null");
        }
    }

    /**
     * General targets carry the model under NOTIFICATION_GENERAL_KEY; all other targets and a null
     * target use EXTRA_FIREBASE_NOTIFICATION.
     */
    public PendingIntent getFirebaseContentIntent(Context context, FirebaseNotification remoteMessage) {
        AppLog.i(TAG, "getFirebaseContentIntent: is Called");
        Intent intent = new Intent(context, StartActivity.class);

        if (remoteMessage.getTargetType() != null) {
            if (remoteMessage.getTargetType().equals("general")) {
                intent.putExtra("NOTIFICATION_GENERAL_KEY", remoteMessage);
            } else {
                intent.putExtra(EXTRA_FIREBASE_NOTIFICATION, remoteMessage);
            }
        } else {
            intent.putExtra(EXTRA_FIREBASE_NOTIFICATION, remoteMessage);
            AppLog.w(TAG, "TargetType is null");
        }

        // Example: target type "promotion", target id "7" and message id "12" hash the string
        // "promotion712". A null target type becomes an empty string, while null ids are joined as
        // the text null.
        String action = remoteMessage.getTargetType() != null ? remoteMessage.getTargetType() : "";
        // The request code comes from the target type and the push's ids, so each push keeps its
        // own PendingIntent and its own extras.
        int uniqueCode = (action + remoteMessage.getTargetId() + remoteMessage.getMessageId()).hashCode();
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code and a matching intent. FLAG_IMMUTABLE stops whoever receives the
        // PendingIntent from changing it.
        return PendingIntent.getActivity(context, uniqueCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The request code is the hashCode of the push id. Without FLAG_UPDATE_CURRENT, an existing
     * matching PendingIntent is returned with its earlier extras.
     */
    public PendingIntent getTwinpushContentIntent(Context context, PushNotification pushNotification) {
        AppLog.i(TAG, "getTwinpushContentIntent: is Called");
        String action = pushNotification.getCustomProperties().get(TWINPUSH_TARGET_PROPERTY);
        int uniqueCode = pushNotification.getId().hashCode();
        Intent intent = setupIntentParametersByDestinyType(context, action, pushNotification);
        return PendingIntent.getActivity(context, uniqueCode, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Entry point for Firebase messages: reads the data payload, stores the notification body
     * under body, and chooses the model constructor by whether a target is present.
     */
    public void onFbMessageReceived(Context context, @NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        AppLog.i(TAG, "onMessageReceived: RemoteMessage -> " + Collections.singletonList(data));
        // A message with no notification part stores an empty body, so the later lookup of body
        // still finds a value.
        data.put(NOTIFICATION_SUBTITLE_KEY, (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : ""));
        String action = data.get("target");

        // Build the notification model from the push data
        FirebaseNotification wpPushData;
        String messageId = data.get("message_id");
        // With a target, the five-argument model carries the target type and id that drive the
        // channel, the intent extra and the pending flag. Without one, only the message id, alert
        // and title are kept.
        if (action != null) {
            String actionId = data.get("target_id");
            String message = data.get("alert");
            String title = data.get("title");

            wpPushData = new FirebaseNotification(messageId, action, actionId, message, title);

        } else {
            String title = data.get("title");
            String message = data.get("alert");
            wpPushData = new FirebaseNotification(messageId, message, title);
        }
        showNotification(context, wpPushData, data);
    }

    /**
     * Same mapping as onFbMessageReceived, for an HMS message whose payload comes from
     * getDataOfMap.
     */
    public void onHmsMessageReceived(Context context, @NonNull com.huawei.hms.push.RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getDataOfMap();

        AppLog.i(TAG, "onMessageReceived: RemoteMessage -> " + Collections.singletonList(data));
        data.put(NOTIFICATION_SUBTITLE_KEY, (remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : ""));
        String action = data.get("target");

        // Build the notification model from the push data
        FirebaseNotification wpPushData;
        String messageId = data.get("message_id");
        if (action != null) {
            String actionId = data.get("target_id");
            String message = data.get("alert");
            String title = data.get("title");

            wpPushData = new FirebaseNotification(messageId, action, actionId, message, title);

        } else {
            String title = data.get("title");
            String message = data.get("alert");
            wpPushData = new FirebaseNotification(messageId, message, title);
        }

        showNotification(context, wpPushData, data);
    }

    /**
     * Only targets in three groups (commercial, notification, promotion) set a pending flag in
     * encrypted preferences and post update_screen. Matching ignores case, and any other target,
     * null included, does nothing.
     */
    public void persistFirebaseNotification(FirebaseNotification pushNotification, Map<String, String> data) {
        Bundle bundle = new Bundle();
        // A null data map skips both the flag and the event.
        if (data != null) {
            AppLog.i(TAG, "persistAndNotifyEvent: " + data);
            String pendingNotifications = "";
            String action = pushNotification.getTargetType();

            if ("commercial_message".equalsIgnoreCase(action)
                    || "commercial_notification".equalsIgnoreCase(action)
                    || "commercial_notifications_list".equalsIgnoreCase(action)) {
                AppCrueCryptedPrefs.getInstance().setPendingNotifications(PrefSharedKey.PENDING_COMMERCIALS);
                pendingNotifications = "commercial";
            } else if ("notification".equalsIgnoreCase(action) || "notifications_list".equalsIgnoreCase(action)) {
                AppCrueCryptedPrefs.getInstance().setPendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS);
                pendingNotifications = "notification";
            } else if ("promotions_list".equalsIgnoreCase(action) || "promotion".equalsIgnoreCase(action)) {
                AppCrueCryptedPrefs.getInstance().setPendingNotifications(PrefSharedKey.PENDING_PROMOS);
                pendingNotifications = "promotion";
            }

            if (!StringUtils.isEmptyOrNull(pendingNotifications)) {
                AppLog.d(TAG, "persistFirebaseNotification: -> Persisted firebase " + pendingNotifications + " pending notifications");
                bundle.putParcelable(FIREBASE_NOTIFICATION_EVENT_KEY, pushNotification);
                AppCrueBusUiEvent appCrueBusUiEvent = new AppCrueBusUiEvent("update_screen", bundle);
                AppCrueBus.INSTANCE.postEvent(appCrueBusUiEvent);
            }
        }
    }

    /**
     * Same grouping as the Firebase path plus general, which sets the notifications flag. A null
     * push only logs an error.
     */
    public void persistTwinpushNotification(PushNotification pushNotification) {
        Bundle bundle = new Bundle();
        if (pushNotification != null) {
            String pendingNotifications = "";
            String action = pushNotification.getCustomProperties().get(TWINPUSH_TARGET_PROPERTY);
            if ("commercial_message".equalsIgnoreCase(action)
                    || "commercial_notification".equalsIgnoreCase(action)
                    || "commercial_notifications_list".equalsIgnoreCase(action)) {
                AppCrueCryptedPrefs.getInstance().setPendingNotifications(PrefSharedKey.PENDING_COMMERCIALS);
                pendingNotifications = "commercial";
            } else if ("notification".equalsIgnoreCase(action) || "notifications_list".equalsIgnoreCase(action)) {
                AppCrueCryptedPrefs.getInstance().setPendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS);
                pendingNotifications = "notification";
            } else if ("promotions_list".equalsIgnoreCase(action) || "promotion".equalsIgnoreCase(action)) {
                AppCrueCryptedPrefs.getInstance().setPendingNotifications(PrefSharedKey.PENDING_PROMOS);
                pendingNotifications = "promotion";
            } else if ("general".equalsIgnoreCase(action)) {
                AppCrueCryptedPrefs.getInstance().setPendingNotifications(PrefSharedKey.PENDING_NOTIFICATIONS);
                pendingNotifications = "general";
            }

            if (!StringUtils.isEmptyOrNull(pendingNotifications)) {
                AppLog.d(TAG, "persistTwinpushNotification: -> Persisted twinpush pushNotification " + pendingNotifications + " pending notifications");
                // The TwinPush push goes into the bundle as Serializable, while the Firebase model
                // goes in as Parcelable.
                bundle.putSerializable(TWINPUSH_NOTIFICATION_EVENT_KEY, pushNotification);
                AppCrueBusUiEvent appCrueBusUiEvent = new AppCrueBusUiEvent("update_screen", bundle);
                AppCrueBus.INSTANCE.postEvent(appCrueBusUiEvent);
            }
        } else {
            AppLog.e(TAG, "persistTwinpushNotification: PushNotification is null");
        }
    }

}
