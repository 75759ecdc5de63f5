package es.seldatro.android.tui.network.objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Define el objeto de sesion
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Session
implements Serializable
{

    /**
     * Id de version para serializado.
     */
    private static final long serialVersionUID = -7878152253476271660L;

    /**
     * The JSON key is declared for both Jackson and Gson so either converter maps the same name.
     * Both annotations must change together.
     */
    @JsonProperty("externalToken")
    @SerializedName("externalToken")
    private String externalToken;

    @JsonProperty("refreshToken")
    @SerializedName("refreshToken")
    private String refreshToken;

    /**
     * The wire name "token" differs from the field name, so only the annotations tie this field to
     * the response.
     */
    @JsonProperty("token")
    @SerializedName("token")
    private String tokenSession;

    @JsonProperty("userId")
    @SerializedName("userId")
    private String userId;

    /**
     * Recupera el token de la aplicación.
     *
     * @return el token de la aplicación.
     */
    public String getExternalToken()
    {
        // Null or empty makes LoginSyncTask keep the current application token.
        return externalToken;
    }

    /**
     * Obtiene el token de refresco de la sesion.
     *
     * @return el token de refresco de la sesion.
     */
    public String getRefreshToken()
    {
        return refreshToken;
    }

    /**
     * Obtiene el token de la sesion.
     *
     * @return el token de la sesion.
     */
    public String getTokenSession()
    {
        return tokenSession;
    }

    /**
     * Obtiene el user id de la session.
     *
     * @return el user id de la session.
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * Establece el nuevo token de la aplicación.
     *
     * @param nuevotoken el nuevo token de la aplicación.
     */
    public void setExternalToken(final String nuevotoken)
    {
        externalToken = nuevotoken;
    }

    /**
     * Establece el nuevo token de refresco de la sesion.
     *
     * @param nuevotoken el nuevo token de refresco de la sesion.
     */
    public void setRefreshToken(final String nuevotoken)
    {
        refreshToken = nuevotoken;
    }

    /**
     * Establece el nuevo token de la sesion.
     *
     * @param nuevotoken el nuevo token de la sesion.
     */
    public void setTokenSession(final String nuevotoken)
    {
        tokenSession = nuevotoken;
    }

    /**
     * Establece el nuevo user id de la session.
     *
     * @param nuevouserid el nuevo user id de la session.
     */
    public void setUserId(final String nuevouserid)
    {
        userId = nuevouserid;
    }
}
