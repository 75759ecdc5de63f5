package es.seldatro.android.tui.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.valmerel.droid.argo.sdk.internal.device.impl.PreferenceWriter;

import es.seldatro.android.tui.network.objects.Validity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Typed access to the private preferences file TuiPreferences. The file is reopened from the
 * context on every access, so an instance built with a null context fails on first use, not at
 * construction.
 */
public class TuiSettings {

    /** Nombre de las preferencias de la app */
    public static final String PREFERENCES_NAME = "TuiPreferences";

    /** Id de la última tarjeta seleccionada. */
    private static final String DEFAULT_CARD_ID = "tui_activity_default_card_id";

    /** Color primario */
    private static final String PRIMARY_COLOR = "tui_primary_color";

    /** Color Secundario */
    private static final String SECONDARY_COLOR = "tui_secondary_color";

    /** Mostrar o no el tutorial de primera ejecución */
    private static final String SHOW_TUTO_TUI = "tui_activity_show_tuto";

    /** Versión de la configuración en preferencias de la aplicación */
    private static final String CONFIG_VERSION = "config_version";

    /** Mostrar o no el pie de página "powered by" */
    private static final String CONFIG_SHOW_POWERED_BY = "config_show_powered_by";

    /** Nombre de preferencia para leer la URL donde solicita el login */
    public static final String LOGIN_PROVIDER_SERVER_URL = "login_provider_server_url";

    /** Nombre de preferencia para leer el roles. Roles del usuario */
    public static final String LOGIN_PROVIDER_USER_ROLES = "login_provider_user_roles";

    /** Nombre de preferencia para leer el NIA. */
    public static final String LOGIN_PROVIDER_USER_NIA = "login_provider_user_nia";

    /** Nombre de preferencia para leer el token de autenticación del provider */
    public static final String LOGIN_PROVIDER_TOKEN = "login_provider_token";

    /** Nombre de preferencia para leer el id de usuario del provider */
    public static final String LOGIN_PROVIDER_USER_ID = "login_provider_user_id";

    /** Nombre de preferencia para leer el documento del usuario del provider */
    public static final String LOGIN_PROVIDER_USER_DOCUMENT = "login_provider_user_document";

    /** Nombre de preferencia para leer el nombre del usuario del provider */
    public static final String LOGIN_PROVIDER_USER_NAME = "login_provider_user_name";

    /** Nombre de preferencia para leer el email del usuario del provider */
    public static final String LOGIN_PROVIDER_USER_EMAIL = "login_provider_user_email";

    /** Token de autorizacion */
    public static final String SERVICE_TOKEN = "token_provider_service_token";

    /** Token de autorizacion: renovación */
    public static final String SERVICE_REFRESH_TOKEN = "token_provider_service_refresh_token";

    /** Formato de fecha validación tarjeta */
    public static final String CARDS_VALIDITY_DATE_FORMAT = "dd/MM/yyyy'T'HH:mm:ssZ";
    /** Preferencia último creation */
    public static final String CARDS_VALIDITY_CREATION = "cards_validity_creation";
    /** Preferencia último validFrom */
    public static final String CARDS_VALIDITY_VALID_FROM = "cards_validity_valid_from";
    /** Preferencia último validTo */
    public static final String CARDS_VALIDITY_VALID_TO = "cards_validity_valid_to";
    /** Preferencia último action */
    public static final String CARDS_VALIDITY_ACTION = "cards_validity_action";

    /** Valor por defecto para el color */
    public static final int INVALID_COLOR_ID = -1;

    /**
     * Sentinel for "no card": readDefaultCardId returns it when the key is absent and
     * resetDefaultCardId writes it, so both cases read the same.
     */
    public static final int INVALID_CARD_ID = -1;

    /** Versión por defecto si no se ha configurado una. */
    private static final int DEFAULT_CONFIG_VERSION = 0;

    /** Contexto de aplicación */
    private Context context;

    /**
     * Constructor.
     *
     * @param context Contexto de aplicación para recuperar referencias a shared preferences.
     */
    public TuiSettings(Context context) {
        this.context = context;
    }

    /**
     * Returns the current time when the key has never been written, but a stored string that
     * doesn't match CARDS_VALIDITY_DATE_FORMAT throws ParseException instead of falling back to
     * now.
     */
    private Date getDateOrNow(String preferenceName) throws ParseException {
        Date date = null;
        String dateString = getPreferences().getString(preferenceName, null);
        if (dateString == null) {
            date = new Date();
        }else{
            SimpleDateFormat dateFormat = new SimpleDateFormat(CARDS_VALIDITY_DATE_FORMAT);
            date = dateFormat.parse(dateString);
        }
        return date;
    }

    /**
     * @return Referencia a las shared preferences de la aplicación.
     */
    private SharedPreferences getPreferences() {
        // Fails with an explicit message rather than a bare exception from the null context.
        if (context == null) {
            throw new NullPointerException("Se debe fijar el contexto para acceder a los settings");
        }
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public boolean getConfigShowPoweredBy() {
        // Defaults to true, so the footer shows until explicitly turned off.
        return getPreferences().getBoolean(CONFIG_SHOW_POWERED_BY, true);
    }

    /**
     * Devuelve el número de versión de la posible configuración, o uno por defecto si no hay.
     *
     * @return Número de versión
     */
    public int getConfigVersion() {
        // Returns 0 when no version has been stored.
        return getPreferences().getInt(CONFIG_VERSION, DEFAULT_CONFIG_VERSION);
    }

    public boolean getShowTutoTUI() {
        // Defaults to true, so the tutorial shows until set to false.
        return getPreferences().getBoolean(SHOW_TUTO_TUI, true);
    }

    public Validity.Action getValidityAction() {
        // An absent action is read as the string form of NONE, so it goes through fromString like
        // any stored value.
        String action = getPreferences().getString(CARDS_VALIDITY_ACTION, Validity.Action.NONE.toString());
        return Validity.Action.fromString(action);
    }

    public Date getValidityCreation() throws ParseException {
        return getDateOrNow(CARDS_VALIDITY_CREATION);
    }

    public Date getValidityValidFrom() throws ParseException {
        return getDateOrNow(CARDS_VALIDITY_VALID_FROM);
    }

    /**
     * Like creation and validFrom, an unset validTo reads as the current moment, never null, so
     * "unset" and "ends now" look the same to callers.
     */
    public Date getValidityValidTo() throws ParseException {
        return getDateOrNow(CARDS_VALIDITY_VALID_TO);
    }

    /**
     * @return Identificador de la última tarjeta seleccionada guardada en memoria, -1 si no hay
     */
    public int readDefaultCardId() {
        return getPreferences().getInt(DEFAULT_CARD_ID, INVALID_CARD_ID);
    }

    /**
     * @return NIA del usuario del provider.
     */
    public String readLoginProviderNia() {
        // The login and token readers return null when the key has never been written.
        return getPreferences().getString(LOGIN_PROVIDER_USER_NIA, null);
    }

    /**
     * @return Roles del usuario del provider.
     */
    public String readLoginProviderRoles() {
        return getPreferences().getString(LOGIN_PROVIDER_USER_ROLES, null);
    }

    /**
     * @return Servidor de autenticación que se ha utilizado para hacer la petición de login.
     */
    public String readLoginProviderServerUrl() {
        return getPreferences().getString(LOGIN_PROVIDER_SERVER_URL, null);
    }

    /**
     * @return Token de autenticación del usuario del provider.
     */
    public String readLoginProviderToken() {
        return getPreferences().getString(LOGIN_PROVIDER_TOKEN, null);
    }

    /**
     * @return Documento del usuario del provider.
     */
    public String readLoginProviderUserDocument() {
        return getPreferences().getString(LOGIN_PROVIDER_USER_DOCUMENT, null);
    }

    /**
     * @return Email del usuario del provider.
     */
    public String readLoginProviderUserEmail() {
        return getPreferences().getString(LOGIN_PROVIDER_USER_EMAIL, null);
    }

    /**
     * @return Identificador del usuario del provider.
     */
    public String readLoginProviderUserId() {
        return getPreferences().getString(LOGIN_PROVIDER_USER_ID, null);
    }

    /**
     * @return Nombre del usuario del provider.
     */
    public String readLoginProviderUserName() {
        return getPreferences().getString(LOGIN_PROVIDER_USER_NAME, null);
    }

    /**
     * Recupera el color primario
     *
     * @return El identificador para el color primario
     */
    public int readPrimaryColor() {
        // Returns INVALID_COLOR_ID (-1) when no color has been stored; readSecondaryColor does the
        // same.
        return getPreferences().getInt(PRIMARY_COLOR, INVALID_COLOR_ID);
    }

    /**
     * Recupera el color secundario
     *
     * @return El identificador para el color secundario
     */
    public int readSecondaryColor() {
        return getPreferences().getInt(SECONDARY_COLOR, INVALID_COLOR_ID);
    }

    /**
     * @return Token de renovación para las peticiones a los servicios.
     */
    public String readServiceRefreshToken() {
        return getPreferences().getString(SERVICE_REFRESH_TOKEN, null);
    }

    /**
     * @return Token de autenticación para las peticiones a los servicios.
     */
    public String readServiceToken() {
        return getPreferences().getString(SERVICE_TOKEN, null);
    }

    /**
     * Recupera el valor de una configuración de la aplicación mediante su nombre.
     *
     * @param name Nombre de la configuración
     * @param defValue Valor por defecto
     * @return Valor de la configuración
     */
    public String readSettingByName(String name, String defValue) {
        // Any key can be read here, including the named keys above, since they all share one
        // preferences file.
        return getPreferences().getString(name, defValue);
    }

    /**
     * Borra el identificador de la última tarjeta utilizada.
     */
    public void resetDefaultCardId() {
        // Stores the sentinel rather than removing the key. commit writes synchronously and blocks
        // the caller until the value is saved.
        getPreferences().edit().putInt(DEFAULT_CARD_ID, INVALID_CARD_ID).commit();
    }

    public void setCardsValidityAction( Validity.Action action){
        // The action must be non-null; it is stored by its string form and read back through
        // fromString.
        getPreferences().edit().putString(CARDS_VALIDITY_ACTION, action.toString()).commit();
    }

    /**
     * Actualiza la visibilidad del pie de pagina "powered by"
     *
     * @param showPoweredBy Indica si se tiene que ver o no
     */
    public void setConfigShowPoweredBy(boolean showPoweredBy) {
        getPreferences().edit().putBoolean(CONFIG_SHOW_POWERED_BY, showPoweredBy).commit();
    }

    /**
     * Fija de manera externa el número de configuración de la aplicación.
     *
     * @param version Número de configuración
     */
    public void setConfigVersion(int version) {
        getPreferences().edit().putInt(CONFIG_VERSION, version).commit();
    }

    public void setShowTutoTUI(boolean showTuto) {
        getPreferences().edit().putBoolean(SHOW_TUTO_TUI, showTuto).commit();
    }

    /**
     * Uses the pattern getDateOrNow parses, so written values read back. The pattern keeps whole
     * seconds plus a zone offset such as +0100, so milliseconds are lost on the round trip. A null
     * date throws.
     */
    public void setValidityCreation(Date date){
        // A fresh formatter per call avoids sharing a SimpleDateFormat, which is not thread-safe.
        SimpleDateFormat dateFormat = new SimpleDateFormat(CARDS_VALIDITY_DATE_FORMAT);
        String dateString = dateFormat.format(date);
        PreferenceWriter.commitString(getPreferences(), CARDS_VALIDITY_CREATION, dateString);
    }

    public void setValidityValidFrom(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat(CARDS_VALIDITY_DATE_FORMAT);
        String dateString = dateFormat.format(date);
        PreferenceWriter.commitString(getPreferences(), CARDS_VALIDITY_VALID_FROM, dateString);
    }

    public void setValidityValidTo(Date date){
        SimpleDateFormat dateFormat = new SimpleDateFormat(CARDS_VALIDITY_DATE_FORMAT);
        String dateString = dateFormat.format(date);
        PreferenceWriter.commitString(getPreferences(), CARDS_VALIDITY_VALID_TO, dateString);
    }

    /**
     * Guarda el identificador de la última tarjeta que ha sido seleccionada.
     *
     * @param cardId Identificador de la tarjeta.
     */
    public void writeDefaultCardId(int cardId) {
        getPreferences().edit().putInt(DEFAULT_CARD_ID, cardId).commit();
    }

    /**
     * Guarda el NIA del usuario del provider.
     *
     * @param nia NIA.
     */
    public void writeLoginProviderNia(String nia) {
        PreferenceWriter.commitString(getPreferences(), LOGIN_PROVIDER_USER_NIA, nia);
    }

    /**
     * Guarda los roles del usuario del provider.
     *
     * @param roles Roles del usuario.
     */
    public void writeLoginProviderRoles(String roles) {
        PreferenceWriter.commitString(getPreferences(), LOGIN_PROVIDER_USER_ROLES, roles);
    }

    /**
     * Guarda el servidor de autenticación que se ha utilizado para hacer la petición de login.
     *
     * @param server Servidor de autenticación.
     */
    public void writeLoginProviderServerUrl(String server) {
        PreferenceWriter.commitString(getPreferences(), LOGIN_PROVIDER_SERVER_URL, server);
    }

    /**
     * Guarda el token de autenticación del usuario del provider.
     *
     * @param token Token de autenticación.
     */
    public void writeLoginProviderToken(String token) {
        PreferenceWriter.commitString(getPreferences(), LOGIN_PROVIDER_TOKEN, token);
    }

    /**
     * Guarda el documento del usuario del provider.
     *
     * @param document Número de documento.
     */
    public void writeLoginProviderUserDocument(String document) {
        PreferenceWriter.commitString(getPreferences(), LOGIN_PROVIDER_USER_DOCUMENT, document);
    }

    /**
     * Guarda el email del usuario del provider.
     *
     * @param email Email.
     */
    public void writeLoginProviderUserEmail(String email) {
        PreferenceWriter.commitString(getPreferences(), LOGIN_PROVIDER_USER_EMAIL, email);
    }

    /**
     * Guarda el identificador del usuario del provider.
     *
     * @param userId Identificador de usuario.
     */
    public void writeLoginProviderUserId(String userId) {
        PreferenceWriter.commitString(getPreferences(), LOGIN_PROVIDER_USER_ID, userId);
    }

    /**
     * Guarda el nombre del usuario del provider.
     *
     * @param name Nombre.
     */
    public void writeLoginProviderUserName(String name) {
        PreferenceWriter.commitString(getPreferences(), LOGIN_PROVIDER_USER_NAME, name);
    }

    /**
     * Guarda un identificador del color primario
     *
     * @param colorId El identificador del color
     */
    public void writePrimaryColor(int colorId) {
        getPreferences().edit().putInt(PRIMARY_COLOR, colorId).commit();
    }

    /**
     * Guarda un identificador del color secundario
     *
     * @param colorId El identificador del color
     */
    public void writeSecondaryColor(int colorId) {
        getPreferences().edit().putInt(SECONDARY_COLOR, colorId).commit();
    }

    /**
     * Guarda el token de renovación del servicio.
     *
     * @param token Token de renovación.
     */
    public void writeServiceRefreshToken(String token) {
        PreferenceWriter.commitString(getPreferences(), SERVICE_REFRESH_TOKEN, token);
    }

    /**
     * Guarda el token de autenticación del servicio.
     *
     * @param token Token de autenticación.
     */
    public void writeServiceToken(String token) {
        PreferenceWriter.commitString(getPreferences(), SERVICE_TOKEN, token);
    }

    /**
     * Actualiza el valor de una configuración de la aplicación mediante su nombre.
     *
     * @param name Nombre de la configuración
     * @param data Valor de la configuración
     */
    public void writeSettingByName(String name, String data) {
        // Writes into the same file as the named keys, so a matching name overwrites that setting.
        PreferenceWriter.commitString(getPreferences(), name, data);
    }
}
