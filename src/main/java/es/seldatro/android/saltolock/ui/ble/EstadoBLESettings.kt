/*
 * Persists, in private SharedPreferences, one flag recording that the user refused the requested
 * permissions. Reads return false until a value has been written, and each call fetches the
 * preferences file again.
 */
package es.seldatro.android.saltolock.ui.ble

import android.content.Context
import android.content.SharedPreferences

class EstadoBLESettings(private val context: Context) {

    private val PREFERENCES_NAME = "EstadoPermisosBLESettings"
    private val LOCATION_PERMISSION_REFUSED_ID = "location_permission_refused_id"

    fun getPreferences(): SharedPreferences{
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    fun readPermissionsRefused(): Boolean{
        return getPreferences().getBoolean(LOCATION_PERMISSION_REFUSED_ID, false)
    }

    fun writePermissionsRefused(value: Boolean){
        getPreferences().edit().putBoolean(LOCATION_PERMISSION_REFUSED_ID, value).apply()
    }
}
