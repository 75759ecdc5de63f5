package es.gob.torlelor.dniedroid.net.http.java;

import es.gob.torlelor.dniedroid.net.http.HTTPBase;
import es.gob.torlelor.dniedroid.net.tool.ToolBox;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

/** 
 * HTTPClient
 * Un objeto <code>HTTPClient</code> es un gestor de conexiones HTTP que realiza
 * peticiones GET o POST al host proporcionado. Este objeto puede crear las peticiones
 * y aceptar las salidas en tres formatos binarios diferentes.
 * Modos de acceso:
 * <ul>
 *     <li>getStringResponse: Devuelve los datos de respuesta como un String.</li>
 *     <li>getByteArrayResponse: Devuelve los datos de respuesta como un array de bytes.</li>
 *     <li>getStreamResponse: Devuelve el acceso a los datos de respuesta como un InputStream.</li>
 *     <li>getResponse: Devuelve el código de respuesta HTTP.</li>
 * </ul>  
 * La configuración básica del host objetivo y los parámetros a pasar como argumentos vienen dados por las clases:
 * <ul>
 *     <li>HTTPBase: Configuración básica y datos de logging.</li>
 *     <li>HTTPClient: Parámetros de conexión, tipo de llamada, parámetros de entrada, codificación y cabeceras.</li>
 *     <li>MultipartData: Parámetros de entrada tipo multipart.</li>
 *     <li>ToolBox: Herramientas varias.</li>
 * </ul>
 */
@SuppressWarnings("java:S1192")
public class HTTPClient extends HTTPBase {

    private Object  body = null; // Either a Map<String, String> or a MultiPartData
    /**
     * Set only by the Map constructors and used only to encode a Map body.
     */
    private Charset paramsCharset; // Encode for Map<String, String>
    private final String method;
    private final String url;
    private SSLSocketFactory sslSocketFactory = null;

    private Map<String, String> requestProperties = null;

    /**
     * Crea un nuevo GET HTTPClient por defecto (GET).
     * @param url {@link String} URL del host.
     */
    public HTTPClient(final String url) {this(url, "GET");}

    /**
     * Crea un nuevo <code>HTTPClient</code>.
     * @param method {@link String}  Método de llamada ("GET" o "POST").
     * @param url    {@link String}  URL del host.
     */
    public HTTPClient(final String url, final String method) {
        this.url = url;
        this.method = method;
    }

    /**
     * Crea un <code>HTTPClient</code> POST url-encoded.
     * @param url {@link String} URL del host.
     * @param postData {@link Map<String, String>} parámetros POST url-encoded.
     */
    public HTTPClient(final String url, final Map<String,String> postData) {
        this(url, postData, StandardCharsets.UTF_8);
    }

    /**
     * Crea un <code>HTTPClient</code> POST url-encoded.
     * @param url {@link String} URL del host.
     * @param postData {@link Map<String, String>} parámetros POST url-encoded.
     * @param customCharSet {@link Charset} usado para codificar los parámetros
     */
    public HTTPClient(final String url, final Map<String,String> postData, final Charset customCharSet) {
        this.url = url;
        this.method = "POST";
        // A null or empty map leaves body null. The request is then a POST with no output written.
        this.body = postData == null || postData.isEmpty()? null : postData;
        this.paramsCharset = customCharSet;
    }

    /**
     * Crea un <code>HTTPClient</code> POST multipart/form-data.
     * @param url {@link String} URL del host.
     * @param postData: {@link MultipartData} los parámetros POST a enviar.
     */
    public HTTPClient(final String url, final MultipartData postData) {
        this.url = url;
        this.method = "POST";
        this.body = postData;
    }

    /**
     * Devuelve la respuesta del host como un array de bytes.
     */
    @Override
    @SuppressWarnings("java:S3776")
    public byte[] getByteArrayResponse()  throws IOException {
        var is = getStreamResponse();
        return is != null ? ToolBox.streamToByteArray(is) : null;
    }

    /**
     * Devuelve la respuesta del host como un código.
     */
    @Override
    public int getResponse() throws IOException {
        // The stream is opened only to send the request and is closed unread. The code comes from
        // lastResponseCode, which getStreamResponse sets.
        var is = getStreamResponse();
        if (is != null) {
            is.close();
        }
        return lastResponseCode;
    }

    /**
     * Devuelve la respuesta del host como un input stream.
     */
    @Override
    @SuppressWarnings("java:S3776")
    public InputStream getStreamResponse() throws IOException{

        InputStream is = null;

        var url = new URL(this.url);

        // Both http and https URLs are accepted. The SSL socket factory only applies to https.
        var conn = (HttpURLConnection) url.openConnection();

        // Only GET and POST are accepted, in any letter case, and the method is sent upper-cased.
        // The check runs on each request rather than in the constructor, so an invalid method only
        // fails after the connection object is created.
        if (method.equalsIgnoreCase("get") || method.equalsIgnoreCase("post") ) {
            conn.setRequestMethod(method.toUpperCase());
        }
        else {
            throw new IllegalArgumentException("Invalid method '" + method + "'.");
        }

        if (sslSocketFactory != null && conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
        }

        if (requestProperties != null) {
            for (Map.Entry<String, String> header : requestProperties.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }

        // The body is written before getResponseCode, because reading the response sends the
        // request and no output can be written after that.
        if (body != null) {
            conn.setDoOutput(true);
            if (body instanceof Map) {
                ToolBox.writePostDataToStream(conn.getOutputStream(), (Map<String, String>)body, paramsCharset);
            }
            else if (body instanceof MultipartData) {
                // Content-Type must be set before getOutputStream opens the connection, because
                // request properties cannot change once connected. It is set after the custom
                // headers, so it replaces any Content-Type given through setRequestProperties.
                conn.setRequestProperty("Content-Type", ((MultipartData)body).getContentTypeProperty());
                try (var dos = conn.getOutputStream()) {
                    dos.write(((MultipartData)body).finishData());
                    dos.flush();
                }
                catch (IOException ex) {
                    conn.disconnect();
                    throw ex;
                }
            }
        }
        // A failure here is logged and rethrown, so no previous status code is reported as current.
        try {
            lastResponseCode = conn.getResponseCode();
            responseHeaders = conn.getHeaderFields();
            if (!responseHeaders.isEmpty()) {
                var ec = ToolBox.getEncondingFromHeaders(responseHeaders);
                // The charset found in the response headers replaces the current one only when the
                // headers name one. It is the default decoding for getStringResponse.
                charset = ec == null ? charset : ec;
            }
        }
        catch (IOException ex) {
            logger.logDebug("Connection response cannot be recovered." + ex.getMessage());
            throw ex;
        }
        if (Boolean.TRUE.equals(ShowConnectionTrace)) {
            String statusMessage = "HTTP response code " + lastResponseCode + "(" + toStatusName(lastResponseCode) +
                    ") from " + this.url + ".";
            // Only 200 is logged as a warning. Every other code, including other 2xx values, is
            // logged as an error.
            if (lastResponseCode == HttpURLConnection.HTTP_OK) {
                logger.logWarn(statusMessage);
            }
            else {
                logger.logError(statusMessage);
            }
        }
        try {
            is = conn.getInputStream();
        }
        catch (IOException ex) {
            logger.logDebug("InputStream response cannot be recovered. InputStream error is returned. " + ex.getMessage());
        }
        // For error statuses (400 and above) getInputStream throws, so the error stream is
        // returned instead. Callers can therefore receive an error body, or null if the connection
        // has none.
        return is == null ? conn.getErrorStream() : is;
    }

    /**
     * Obtiene la respuesta del host como un <code>String</code>.
     */
    @Override
    public String getStringResponse() throws IOException {
        return getStringResponse(null);
    }

    /**
     * Obtiene la respuesta del host como un <code>String</code>.
     * @throws IOException Si ocurre algún error al generar el rdo.
     */
    @Override
    public String getStringResponse(final Charset charset) throws IOException {
        var is = getStreamResponse();
        // A null charset falls back to the one taken from the response headers, or the base
        // default.
        return is != null ? ToolBox.streamToString(is, charset == null? this.charset : charset) : null;
    }

    /**
     * Headers are applied on every request, in map iteration order.
     */
    public HTTPClient setRequestProperties(final Map<String,String> headers) {
        this.requestProperties = headers;
        return this;
    }

    public HTTPClient setSSLSocketFactory(final SSLSocketFactory certFac) {
        this.sslSocketFactory = certFac;
        return this;
    }
}
