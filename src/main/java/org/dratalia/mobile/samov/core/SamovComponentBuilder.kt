/*
 * Creates a component builder for this module, whose preferences are field-injected while the
 * constructor runs and then returned through the modulePreferences override.
 */
package org.dratalia.mobile.samov.core

import android.content.Context

import com.altevel.core.util.SigmaComponentBuilder

import javax.inject.Inject

import org.dratalia.mobile.samov.data.SamovModuleConfiguration
import org.dratalia.mobile.samov.data.preferences.SamovPreferences
import org.dratalia.mobile.samov.ui.Injectors

class SamovComponentBuilder(context: Context) : SigmaComponentBuilder<SamovModuleConfiguration>() {

    companion object {

        fun build(context: Context) = SamovComponentBuilder(context)
    }

    @Inject
    internal lateinit var preferences: SamovPreferences

    override val modulePreferences: SamovPreferences
        get() = preferences

    init {
        // Injection runs in init so that preferences is set once construction ends; reading
        // modulePreferences before this throws UninitializedPropertyAccessException.
        Injectors.inject(context, this)
    }
}
