package es.seldatro.android.asistencia.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;

/**
 * Clase para la interacción con las properties de la aplicación
 */
public class AttendanceSettings {

    /**
     * These names are stored on the device. Renaming the file or a key leaves values already
     * written unreadable.
     */
    public static final String PREFERENCES_NAME = "AttendancePreferences";
    public static final String LOGIN_PROVIDER_SERVER_URL = "login_provider_server_url";
    public static final String LOGIN_PROVIDER_USER_ID = "login_provider_user_id";
    public static final String LOGIN_PROVIDER_USER_ROLE = "login_provider_user_role";
    public static final String SERVICE_TOKEN = "token_provider_service_token";
    public static final String SERVICE_REFRESH_TOKEN = "token_provider_service_refresh_token";

    /**
     * This may be null. That is only detected on the first read or write, not when the object is
     * built.
     */
    private final Context context;

    public AttendanceSettings(Context context) {
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        // A settings object built with a null context fails on every access with this message.
        if (context == null) {
            throw new NullPointerException(
                "Se debe fijar el contexto para acceder a los settings");
        }

        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return la dirección del servidor de login
     */
    public String readLoginProviderServerUrl() {
        // Returns null until a URL has been written.
        return getPreferences().getString(LOGIN_PROVIDER_SERVER_URL, null);
    }

    /**
     * @return el token de refresco del usuario
     */
    public String readServiceRefreshToken() {
        // Returns null until a refresh token has been written.
        return getPreferences().getString(SERVICE_REFRESH_TOKEN, null);
    }

    /**
     * @return el token del usuario
     */
    public String readServiceToken() {
        return getPreferences().getString(SERVICE_TOKEN, null);
    }

    /**
     * @param id         el nombre del parametro a leer
     * @param defaultVal el valor por defecto si la propiedad no existe
     * @return el valor de la propiedad solicitada
     */
    public String readSettingByName(String id, String defaultVal) {
        // This shares the file with the named keys above. An id equal to one of them reads that
        // same entry.
        return getPreferences().getString(id, defaultVal);
    }

    /**
     * Guarda la dirección del servidor de login
     *
     * @param serviceUrl la dirección del servidor de login
     */
    public void writeLoginProviderServerUrl(String serviceUrl) {
        DeviceUtils.saveStringPreference(getPreferences(), LOGIN_PROVIDER_SERVER_URL, serviceUrl);
    }

    /**
     * Guarda el token de refresco del usuario
     *
     * @param serviceRefreshToken el token de refresco del usuario
     */
    public void writeServiceRefreshToken(String serviceRefreshToken) {
        DeviceUtils.saveStringPreference(getPreferences(), SERVICE_REFRESH_TOKEN, serviceRefreshToken);
    }

    /**
     * Guarda el token del usuario
     *
     * @param serviceToken el token del usuario
     */
    public void writeServiceToken(String serviceToken) {
        DeviceUtils.saveStringPreference(getPreferences(), SERVICE_TOKEN, serviceToken);
    }

    /**
     * @param paramName  el nombre del parametro
     * @param paramValue el valor del parametro
     */
    public void writeSettingByName(String paramName, String paramValue) {
        // An arbitrary name can overwrite a token or URL stored under one of the constants above.
        DeviceUtils.saveStringPreference(getPreferences(), paramName, paramValue);
    }
}
