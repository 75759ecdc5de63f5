/*
 * Base for builders that pass cleanup, configuration and user credentials straight to a
 * SigmaModulePreferences supplied by each subclass, typed by the module's configuration class.
 */
package com.altevel.core.util

import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.module.PocketModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences

abstract class SigmaComponentBuilder<PARAMS: ModuleConfiguration> {

    abstract val modulePreferences: SigmaModulePreferences<PARAMS>


    /**
     * responsible for cleaning up all module preferences
     * */
    fun clean() {
        modulePreferences.clean()
    }

    /**
     * The pocket configuration defaults to null, so callers without one pass only the parameters.
     */
    fun configure(parameters: PARAMS, pocketModuleConfiguration: PocketModuleConfiguration? = null) {
        modulePreferences.configure(parameters, pocketModuleConfiguration)
    }

    fun updateUserData(userToken: String, userId: String) {
        modulePreferences.updateUserData(userToken, userId)
    }
}
