/*
 * Maps each stored setting to the literal string used as its key, read through getValue().
 * Constants cover push service identifiers, rating-dialog counters, session and account data,
 * widget layout lists, disclaimer flags, pending notification queues, promotion tracking,
 * dark-mode choices and per-feature widget toggles.
 */
package net.cyritro.utils.secure.ciphers;

/**
 * Stores the necesary keys for stored values
 */
public enum PrefSharedKey {
    /**
     * Key strings are case-sensitive and mix camelCase, snake_case and leading capitals, so copy
     * them exactly; changing one means lookups with the new string no longer find values stored
     * under the old one.
     */
    TWINPUSH_APP_ID("twinPushAppId"),
    TWINPUSH_API_TOKEN("twinPushApiKey"),
    APP_LAUNCH_COUNT("appLaunchCount"),
    USER_RATED("dialogUserRated"),
    RATE_DIALOG_TIMES("dialogTimesShowed"),
    RATE_DIALOG_TIMESTAMP("dialogTimestampShowed"),
    ONBOARDING("onboardingShown"),
    TOKEN("token"),
    UNIVERSITY_TOKEN("universityToken"),
    USER_ID("userId"),
    EMAIL("email"),
    PASS("pass"),
    FINGERPRINT_ENROLLED("fingerprintEnrolled"),
    NAME("name"),
    UPDATED_DATE("updatedDate"),
    WIDGETS_ACTIVE("activeWidgets"),
    WIDGETS_HIGHTLIGHTED("hightlightedWidgets"),
    WIDGETS_FOOTER("footerWidgets"),
    WIDGETS_DISABLED("disabledWidgets"),
    QR_DISCLAIMER_FLAG("QrDisclaimerFlag"),
    POLL_DISCLAIMER_FLAG("PollDisclaimerFlag"),
    PROMO_DISCLAIMER_FLAG("PromoDisclaimerFlag"),
    COMMERCIAL_PUSH_DISCLAIMER_FLAG("CommercialPushDisclaimerFlag"),
    PERMISSIONS("permissions"),
    PENDING_NOTIFICATIONS("pendingNotifications"),
    PENDING_COMMERCIALS("pendingNotificationsCommercials"),
    PENDING_PROMOS("pendingNotificationsPromos"),
    SUPER_PROMOTION_ID("superpromotionId"),
    SUPER_PROMOTION_TIMESTAMP("superpromotionTimestamp"),
    LAST_PROMOTION_TIME("lastPromotionTime"),
    DARK_AUTO("dark_auto"),
    DARK_MANUAL("dark_man"),
    DARK_UNIV("darkmode_university"),
    LESSONS_VIEW("lessons_view"),
    SHORTCUT_TUI("shortcut_tui"),
    WIDGET_TUI("widget_tui"),
    WIDGET_TESA("widget_tesa"),
    WIDGET_DIGITEK("widget_digitek"),
    WIDGET_SPEC("widget_spec"),
    WIDGET_SELDATRO_SALTO("widget_seldatro_salto"),
    WIDGET_SELDATRO_ELATEC("widget_seldatro_elatec"),
    WIDGET_SELDATRO_QR_ACTIVATION("widget_seldatro_qr_activation"),
    WIDGET_SELDATRO_ASSISTANCE("widget_seldatro_assistance"),
    COMM_NOTIFICATIONS_BUBBLE("comm_notifications_bubble"),
    NOTIFICATIONS_BUBBLE("notifications_bubble"),
    EXPORT_EVENTS("export_events")
    ;

    String value;
    /**
     * Runs once per constant at class initialisation, binding its literal.
     */
    PrefSharedKey(String value){
        this.value = value;
    }
    /**
     * Returns the literal key, which can differ from name(); for example, DARK_MANUAL gives
     * "dark_man".
     */
    public String getValue() {
        return value;
    }
}
