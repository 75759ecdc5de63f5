package com.oblevex.justinmobile.obscured

import java.util.EnumMap

/**
 * Holds a running flag per Feature for the whole process. A feature that was never set, or null,
 * counts as running.
 */
internal class BackendRunningState private constructor() {
    companion object {
        @Volatile
        private var instance: BackendRunningState? = null
        private lateinit var stateMap: MutableMap<Feature, Boolean>

        /**
         * Double-checked locking creates stateMap once. Both public calls go through here first.
         */
        private fun initialize() {
            if (instance == null) {
                synchronized(BackendRunningState::class.java) {
                    if (instance == null) {
                        instance = BackendRunningState()
                        stateMap = EnumMap<Feature, Boolean>(Feature::class.java)
                    }
                }
            }
        }

        fun isRunning(backend: Feature?): Boolean {
            initialize()
            return if (stateMap.containsKey(backend)) stateMap[backend]!! else true
        }

        fun setRunning(backend: Feature, running: Boolean) {
            initialize()
            stateMap[backend] = running
        }
    }
}
