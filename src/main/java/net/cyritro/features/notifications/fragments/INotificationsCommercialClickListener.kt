package net.cyritro.features.notifications.fragments

import net.cyritro.global.models.CommercialNotification

/**
 * Click on a row of the commercial notifications tab.
 */
interface INotificationsCommercialClickListener {
    fun onClickNotificationCommercial(notification: CommercialNotification?)
}
