/*
 * Builds analytics parameter bundles for the notifications screens; nothing here logs them. Action
 * bundles carry an "action" text, screen bundles a "screen_name", and item bundles an "identifier"
 * and a "name". Every bundle goes through bundleOf with the shared RECIPIENTS value.
 */
package net.cyritro.features.notifications.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ralsania.twinpush.sdk.entities.InboxNotification
import com.ralsania.twinpush.sdk.notifications.PushNotification
import net.cyritro.global.models.CommercialNotification
import net.cyritro.global.models.Notification
import net.cyritro.utils.global.BaseAnalytics

/**
 * Builds the Firebase Analytics parameter bundles for the notifications screens: the inbox, the
 * commercial tab and the details. Every bundle carries "recipients" = "notificaciones".
 */
class AnalyticsNotifications : BaseAnalytics() {
    companion object {
        private const val RECIPIENTS = "notificaciones"

        /**
         * A getter rather than a stored value, so each access builds a new Bundle that the caller
         * can change without affecting later calls.
         */
        val paramsClickBack: Bundle
            get() = bundleOf("action" to "volver desde el buzon de notificaciones", "recipients" to RECIPIENTS)

        val paramsClickBackToInbox: Bundle
            get() = bundleOf("action" to "volver al buzon de notificaciones", "recipients" to RECIPIENTS)

        fun getParamsOpenNotifications(): Bundle =
            bundleOf("action" to "abrir buzon de notificaciones", "recipients" to RECIPIENTS)

        fun getParamsShowNotifications(): Bundle =
            bundleOf("screen_name" to "notificationsList", "recipients" to RECIPIENTS)

        fun getParamsShowCommercialNotifications(): Bundle =
            bundleOf("screen_name" to "commercialNotificationsList", "recipients" to RECIPIENTS)

        /**
         * A null argument or a null inner notification gives a null identifier and name, which
         * bundleOf stores as null entries.
         */
        fun getParamsClickNotification(inboxNotification: InboxNotification?): Bundle =
            itemBundle(inboxNotification?.notification?.id, inboxNotification?.notification?.title)

        /**
         * The commercial id is converted with toString, so an id of 42 is sent as "42"; a null id
         * stays null.
         */
        fun getParamsClickCommercialNotif(notification: CommercialNotification?): Bundle =
            itemBundle(notification?.id?.toString(), notification?.title)

        /**
         * Backend and TwinPush detail screens share the screen_name "notificationDetail"; only the
         * identifier and name tell them apart.
         */
        fun getParamsNotifDetailScreenView(notification: Notification): Bundle =
            screenBundle("notificationDetail", notification.id?.toString(), notification.title)

        fun getParamsCommNotifDetailScreenView(notification: CommercialNotification): Bundle =
            screenBundle("commercialNotificationDetail", notification.id?.toString(), notification.title)

        /**
         * PushNotification's id is passed as it is, without the toString conversion used for the
         * backend models.
         */
        fun getParamsNotifInboxDetailScreenView(pushNotification: PushNotification): Bundle =
            screenBundle("notificationDetail", pushNotification.id, pushNotification.title)

        private fun itemBundle(id: String?, name: String?): Bundle =
            bundleOf("identifier" to id, "name" to name, "recipients" to RECIPIENTS)

        private fun screenBundle(screen: String, id: String?, name: String?): Bundle =
            bundleOf("screen_name" to screen, "identifier" to id, "name" to name, "recipients" to RECIPIENTS)
    }
}
