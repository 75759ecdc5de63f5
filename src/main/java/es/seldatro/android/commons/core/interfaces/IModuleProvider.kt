/*
 * Declares one show call taking a Context and a string-to-string parameter map.
 */
package es.seldatro.android.commons.core.interfaces

import android.content.Context

interface IModuleProvider {

    fun show(context: Context, params: Map<String, String>)

}
