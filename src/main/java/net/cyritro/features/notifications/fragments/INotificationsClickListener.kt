package net.cyritro.features.notifications.fragments

import com.ralsania.twinpush.sdk.entities.InboxNotification
import net.cyritro.global.models.Notification

/**
 * Click on a row of the notifications inbox: a backend notification or a TwinPush inbox one.
 */
interface INotificationsClickListener {
    fun onClickNotification(notification: Notification?)
    fun onClickNotification(inboxNotification: InboxNotification?)
}
