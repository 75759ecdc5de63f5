/*
 * Keeps the ESC flags in a private SharedPreferences file, one boolean per key, with a getter and
 * setter for each. Getters return a fixed default when the key is absent or the preferences object
 * is null. The terms-and-conditions flag is stored per user under a key built from the user name,
 * while the other flags are shared by the whole device.
 */
package es.seldatro.android.tui.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Preferencias (cosas externas a la app: configuración de usuario)
 */
class ESCSettings(private val context: Context) {
    companion object {
        private const val SETTING_ESC_PRIMER_ACCESO = "esPrimerAcceso"
        private const val PREFERENCES_NAME = "ESCPreferences"

        private const val SETTING_ESC_OCULTAR_OTP = "fromWizard"
        private const val SETTING_ESC_REFRESCO_TARJETAS = "refrescoTarjetas"
        private const val SETTING_ESC_T_C_NO_ACEPTADOS = "terminosCondicionesAceptados"
    }

    /**
     * The key is the user name, an underscore and the suffix, so "u1" gives
     * "u1_terminosCondicionesAceptados"; a stored true means the terms are still pending.
     */
    private fun construirPrefTCUsuario(user: String): String {
        return user + "_" + SETTING_ESC_T_C_NO_ACEPTADOS
    }

    /**
     * The getter calls getSharedPreferences on every access instead of holding a reference.
     */
    private val preferences: SharedPreferences?
        get() = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun esTerminosCondicionesPendientesAceptacion(user: String): Boolean {
        val prefTCUsuario = construirPrefTCUsuario(user)
        // A user with nothing stored counts as having pending terms, because both the missing key
        // and a null object give true.
        return preferences?.getBoolean(prefTCUsuario, true) ?: true
    }

    fun solicitarTerminosCondicionesPendiente(user: String, sonPendientes: Boolean) {
        val prefTCUsuario = construirPrefTCUsuario(user)
        // apply() writes to disk in the background, but later reads through this class see the new
        // value at once.
        preferences?.edit()?.putBoolean(prefTCUsuario, sonPendientes)?.apply()
    }

    fun getEsOcultarSolicitarOtroOTP(): Boolean {
        return preferences?.getBoolean(SETTING_ESC_OCULTAR_OTP, false) ?: false
    }

    fun setEsOcultarSolicitarOtroOTP(sonOcultas: Boolean) {
        preferences?.edit()?.putBoolean(SETTING_ESC_OCULTAR_OTP, sonOcultas)?.apply()
    }

    fun getEsPrimerAcceso(): Boolean {
        // This defaults to true, so it reports a first access until something stores false.
        return preferences?.getBoolean(SETTING_ESC_PRIMER_ACCESO, true) ?: true
    }

    fun setEsPrimerAcceso(primerAcceso: Boolean) {
        preferences?.edit()?.putBoolean(SETTING_ESC_PRIMER_ACCESO, primerAcceso)?.apply()
    }

    fun getRefrescoTarjetasPendiente(): Boolean {
        return preferences?.getBoolean(SETTING_ESC_REFRESCO_TARJETAS, false) ?: false
    }

    fun setRefrescoTarjetasPendiente(pendiente: Boolean) {
        preferences?.edit()?.putBoolean(SETTING_ESC_REFRESCO_TARJETAS, pendiente)?.apply()
    }


}
