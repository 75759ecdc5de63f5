package es.seldatro.android.commons.network.helpers;

import java.util.Locale;

/**
 * Utilidades de red comunes a los clientes de los módulos.
 */
public final class NetworkUtils {

    /**
     * Sufijo de la API que se añade a la URL del servidor.
     */
    public static final String API_SUFFIX = "api/";

    private NetworkUtils() {
    }

    /**
     * @return la URL del servidor terminada en "/" seguida del sufijo de la API.
     */
    public static String calculateEndPoint(String serviceUrl) {
        return calculateEndPointNoSuffix(serviceUrl) + API_SUFFIX;
    }

    /**
     * @return la URL del servidor terminada en "/".
     */
    public static String calculateEndPointNoSuffix(String serviceUrl) {
        String url = serviceUrl == null ? "" : serviceUrl.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * @return el idioma del dispositivo como etiqueta BCP 47 (p. ej. "es-ES").
     */
    public static String localeToBcp47Language() {
        return Locale.getDefault().toLanguageTag();
    }
}
