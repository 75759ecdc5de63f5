package net.cyritro.features.settings.activities.subscribe

/**
 * The backend accepted a category subscription change.
 */
fun interface ISubscriptionUpdateListener {
    fun onUpdateSuccess()
}
