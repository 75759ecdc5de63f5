package com.oblevex.justinmobile.obscured

import java.util.concurrent.ConcurrentHashMap

/** Whether an opening of each technology is in progress in this process (none at first). */
object FeatureStates {
    private val states = ConcurrentHashMap<Feature, Boolean>()

    fun isEnabled(feature: Feature): Boolean = states[feature] ?: false

    fun setEnabled(feature: Feature, enabled: Boolean) {
        states[feature] = enabled
    }
}
