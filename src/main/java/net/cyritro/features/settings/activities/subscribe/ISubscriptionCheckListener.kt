package net.cyritro.features.settings.activities.subscribe

import net.cyritro.global.models.SubscriptionCategory

/**
 * A push category's switch was touched: asks to subscribe (isChecked) or unsubscribe, and tells
 * the row through listener once the backend accepts.
 */
interface ISubscriptionCheckListener {
    fun onCheckedCategory(subscriptionCategory: SubscriptionCategory?, isChecked: Boolean, listener: ISubscriptionUpdateListener?)
}
