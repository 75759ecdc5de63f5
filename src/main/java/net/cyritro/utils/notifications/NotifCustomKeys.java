/*
 * Key names for fields of notification payloads; NotifPendingInfo reads KEY_TARGET from a push
 * notification's custom properties to find its destination.
 */
package net.cyritro.utils.notifications;

/**
 * Class for generic strings.
 */
public class NotifCustomKeys {

    public static final String KEY_ALERT = "alert";
    public static final String KEY_OBJECT_TYPE = "object_type";
    public static final String KEY_MESSAGE_ID = "message_id";
    public static final String KEY_URL_IMAGE = "url_image";
    public static final String KEY_TARGET = "target";
    public static final String KEY_SHOW_DISC_LINK = "show_disclaimer_link";
    public static final String KEY_TARGET_ID = "target_id";
    public static final String KEY_TITLE = "title";

    private NotifCustomKeys() {
    }
}
