/*
 * Module preferences built on a shared base class, taking the app context and an optional DAO by
 * injection. Configuring the module does nothing, while cleaning it removes the module's stored
 * rows in the background.
 */
package org.dratalia.mobile.samov.data.preferences

import android.content.Context
import com.altevel.core.data.preferences.SigmaModulePreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dratalia.mobile.samov.data.SamovModuleConfiguration
import org.dratalia.mobile.samov.data.db.SamovDao

class SamovPreferences @Inject constructor(
    context: Context?,
    private val samovDao: SamovDao?)
    : SigmaModulePreferences<SamovModuleConfiguration>(context){


    override fun configureModule(configuration: SamovModuleConfiguration) {
        // No hay nada que configurar de momento
    }

    override fun cleanModule() {
        // Deletion runs on the IO dispatcher in a new scope, so cleanModule returns before the
        // rows are gone.
        CoroutineScope(Dispatchers.IO).launch {
            // A null DAO means nothing is deleted.
            samovDao?.removeAll()
        }
    }
}
