/*
 * Stores one boolean flag in a private SharedPreferences file. readPermissionsRefused returns
 * false until writePermissionsRefused has stored a value.
 */
package es.seldatro.android.iseolock.ui.settings

import android.content.Context
import android.content.SharedPreferences

class EstadoBLESettings(private val context: Context) {

    private val PREFERENCES_NAME = "EstadoPermisosBLESettings"

    private val LOCATION_PERMISSION_REFUSED_ID = "location_permission_refused_id"

    /**
     * Looked up from the context on each access instead of being kept in a field.
     */
    val preferences: SharedPreferences
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun readPermissionsRefused(): Boolean = preferences.getBoolean(LOCATION_PERMISSION_REFUSED_ID, false)

    /**
     * apply() writes asynchronously, so this returns before the value reaches disk.
     */
    fun writePermissionsRefused(permissionsRefused: Boolean) =
        preferences.edit().putBoolean(LOCATION_PERMISSION_REFUSED_ID, permissionsRefused)
            .apply()
}
