/*
 * Opens the Iseo module. The serviceUrl entry from params is stored in
 * IseoCommons.externalServerUrl before IseoActivity starts. A missing entry stores null,
 * overwriting any earlier URL.
 */
package es.seldatro.android.iseolock

import android.content.Context
import android.content.Intent
import es.seldatro.android.commons.core.interfaces.IModuleProvider
import es.seldatro.android.iseolock.ui.IseoActivity

class IseoProvider : IModuleProvider {
    companion object {
        const val START_MODULE_ISEO_PARAM_URL_KEY = "serviceUrl"
    }

    override fun show(context: Context, params: Map<String, String>) {
        val url: String?= params[START_MODULE_ISEO_PARAM_URL_KEY]
        IseoCommons.externalServerUrl = url
        context.startActivity(Intent(context, IseoActivity::class.java))
    }

}
