package es.gob.torlelor.dniedroid.net.http;

import es.gob.torlelor.dniedroid.net.http.java.HTTPClient;

import app.debug.log.DebugLogger;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.List;
import java.util.Map;

/**
 * Clase base para las implementaciones de este paquete
 */
public abstract class HTTPBase {

	public static final DebugLogger logger = new DebugLogger("HTTPClient");

	// propiedades comunes
	public static boolean ShowConnectionTrace = false;
	@SuppressWarnings("unused")
	public Charset charset = StandardCharsets.UTF_8;
	/**
	 * -1 means no response has been read yet.
	 */
	public int lastResponseCode = -1;
	/**
	 * Stays null until a subclass stores the headers of a response.
	 */
	public Map responseHeaders = null;

	/**
	 * Envia la peticion y devuelve la respuesta del servidor en un array de bytes.
	 * @return {@link byte[]} con el cuerpo de la respuesta.
	 * @throws IOException En caso de cualquier fallo relacionado con la E/S
	 */
	public abstract byte[] getByteArrayResponse() throws IOException;

	/**
	 * Devuelve el codigo de resultado de la ultima peticion enviada.
	 * @return El codigo de resultado de la ultima petici√≥n enviada.
	 * @throws IOException En caso de cualquier fallo relacionado con la E/S
	 */
	public int getLastResponse() throws IOException {
		// Only HTTPClient refuses to answer before a response has been read. Other subclasses
		// return -1 as is.
		if (this.lastResponseCode == -1 && this instanceof HTTPClient) {
			throw new IOException("Must get HTTP response first!. See 'get[Stream | String | ByteArray]Response()' available methods.");
		}
		return this.lastResponseCode;
	}

	/**
	 * Envia la peticion y devuelve el codigo del resultado.
	 * @return Codigo con el resultado del env√≠o de la petici√≥n.
	 * @throws IOException En caso de cualquier fallo relacionado con la E/S
	 */
	public abstract int getResponse() throws IOException;

	/**
	 * Devuelve los cabeceros HTTP de la √∫ltima petici√≥n que se realiz√≥.
	 * @return Los cabeceros HTTP de la √∫ltima petici√≥n que se realiz√≥.
	 * @throws IOException En caso de cualquier fallo relacionado con la E/S
	 */
	public Map<String, List<String>> getResponseHeaders() throws IOException {
		// Same guard as in getLastResponse. For other subclasses this may return null before any
		// response.
		if (this.lastResponseCode == -1 && this instanceof HTTPClient) {
			throw new IOException("Must get HTTP response first!. See 'get[Stream | String | ByteArray]Response()' available methods.");
		}
		return this.responseHeaders;
	}

	/**
	 * Env√≠e la petici√≥n y devuelve la respuesta del servidor en un flujo de bytes.
	 * @return Un flujo de bytes con la respuesta obtenida.
	 * @throws IOException En caso de cualquier fallo relacionado con la E/S
	 */
	public abstract InputStream getStreamResponse() throws IOException;

	/**
	 * Env√≠a la petici√≥n y devuelve la respuesta del servidor de tipo String.
	 * @return Respuesta como String.
	 * @throws IOException En caso de cualquier fallo relacionado con la E/S
	 */
	public abstract String getStringResponse() throws IOException;

	/**
	 * Env√≠a la petici√≥n y devuelve la respuesta del servidor de tipo String.
	 * @param customCharset Charset personalizado para generar la respuesta.
	 * @return Respuesta como String.
	 * @throws IOException En caso de cualquier fallo relacionado con la E/S
	 */
	public abstract String getStringResponse(Charset customCharset) throws IOException;

	/**
	 * Genera una cadena con el nombre del estado del HTTP.
	 * @param respCode C√≥digo del estado a transformar.
	 * @return Nombre del estado del HTTP.
	 */
	public static String toStatusName(final int respCode) {
		// Maps a status code to a short name. Any code not listed, for example 307 or 416, gives
		// an empty string, never null.
		String statusName;
		switch (respCode) {
			case 200:
				statusName = "OK";
				break;
			case 201:
				statusName = "CREATED";
				break;
			case 202:
				statusName = "ACCEPTED";
				break;
			case 203:
				statusName = "NOT_AUTHORITATIVE";
				break;
			case 204:
				statusName = "NO_CONTENT";
				break;
			case 205:
				statusName = "RESET";
				break;
			case 206:
				statusName = "PARTIAL";
				break;
			case 300:
				statusName = "MULT_CHOICE";
				break;
			case 301:
				statusName = "MOVED_PERM";
				break;
			case 302:
				statusName = "MOVED_TEMP";
				break;
			case 303:
				statusName = "SEE_OTHER";
				break;
			case 304:
				statusName = "NOT_MODIFIED";
				break;
			case 305:
				statusName = "USE_PROXY";
				break;
			case 400:
				statusName = "BAD_REQUEST";
				break;
			case 401:
				statusName = "UNAUTHORIZED";
				break;
			case 402:
				statusName = "PAYMENT_REQUIRED";
				break;
			case 403:
				statusName = "FORBIDDEN";
				break;
			case 404:
				statusName = "NOT_FOUND";
				break;
			case 405:
				statusName = "BAD_METHOD";
				break;
			case 406:
				statusName = "NOT_ACCEPTABLE";
				break;
			case 407:
				statusName = "PROXY_AUTH";
				break;
			case 408:
				statusName = "CLIENT_TIMEOUT";
				break;
			case 409:
				statusName = "CONFLICT";
				break;
			case 410:
				statusName = "GONE";
				break;
			case 411:
				statusName = "LENGTH_REQUIRED";
				break;
			case 412:
				statusName = "PRECON_FAILED";
				break;
			case 413:
				statusName = "ENTITY_TOO_LARGE";
				break;
			case 414:
				statusName = "REQ_TOO_LONG";
				break;
			case 415:
				statusName = "HTTP_UNSUPPORTED_TYPE";
				break;
			case 500:
				statusName = "INTERNAL_ERROR";
				break;
			case 501:
				statusName = "NOT_IMPLEMENTED";
				break;
			case 502:
				statusName = "BAD_GATEWAY";
				break;
			case 503:
				statusName = "UNAVAILABLE";
				break;
			case 504:
				statusName = "GATEWAY_TIMEOUT";
				break;
			case 505:
				statusName = "VERSION";
				break;
			default:
				statusName = "";
				break;
		}
		return statusName;
	}

	/**
	 * This sets a JVM-wide system property. It affects every TLS client in the process that reads
	 * the property after this call, not only the connections of this package.
	 */
	public static void SetTlsClientCompatibleAlgorithm() {
		try {
			AccessController.doPrivileged(new PrivilegedAction() {
				@Override
				public Object run (){
					// Limits the signature schemes offered by the client to RSA PKCS#1 v1.5 with a
					// SHA-1 or SHA-2 digest.
					System.setProperty("jdk.tls.client.SignatureSchemes",
							"rsa_pkcs1_sha1, rsa_pkcs1_sha256, rsa_pkcs1_sha384, rsa_pkcs1_sha512");
					return null;
				}
			});
		}
		catch (final RuntimeException exception) {
			// A RuntimeException, such as a SecurityException, is only logged. The property keeps
			// its previous value and the caller is not told.
			final StringBuilder str = new StringBuilder("Failed to get system property: ");
			str.append(exception.getMessage());
			logger.logDebug(str.toString());
		}
	}

}
