package es.gob.torlelor.dniedroid.net.http.okhttp;

import es.gob.torlelor.dniedroid.net.http.HTTPBase;
import es.gob.torlelor.dniedroid.net.http.okhttp.OkHTTPClient.RequestBuilder.RequestConfig;
import es.gob.torlelor.dniedroid.net.tool.ToolBox;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionPool;
import okhttp3.FormBody;
import okhttp3.JavaNetCookieJar;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** 
 * OkHTTPClient
 * Gestiona la lógica de una conexión HTTP/HTTPS usando la librería OkHTTP.
 */
public class OkHTTPClient extends HTTPBase {

	/**
	 * Static, so it is replaced by every build() that uses the default jar. It refers to the
	 * cookie manager of the most recently built client.
	 */
	static public CookieManager _cookieManager;

	private final OkHttpClient client;
	private RequestBuilder.RequestConfig request = null;

	/**
	 * Obtiene un <code>Builder</code> para la clase.
	 * @param sslSocketFactory: SSLSocketFactory utilizado por el
	 *                              <code>build</code>.
	 */
	public static Builder getBuilder(final SSLSocketFactory sslSocketFactory) {
		return new Builder(sslSocketFactory);
	}

	/**
	 * Instances are created only through Builder.build().
	 */
	private OkHTTPClient(final OkHttpClient client) {
		this.client = client;
	}

	/**
	 * Devuelve la respuesta del host como un array de bytes.
	 * @throws IOException Si ocurre algún error al generar la respuesta.
	 */
	@Override
	public byte[] getByteArrayResponse()  throws IOException {
		// The codes are 1 for status only, 2 for String, 3 for byte[] and 4 for InputStream.
		return (byte[]) execute(3, request);
	}

	/**
	 * Devuelve la respuesta del host como un código.
	 * @throws IOException Si ocurre algún error al generar la respuesta.
	 */
	@Override
	public int getResponse() throws IOException {
		execute(1, request);
		return lastResponseCode;
	}

	/**
	 * Devuelve la respuesta del host como un input stream.
	 * @throws IOException Si ocurre algún error al generar la respuesta.
	 */
	@Override
	public InputStream getStreamResponse() throws IOException{
		return (InputStream) execute(4, request);
	}

	/**
	 * Obtiene la respuesta del host como un <code>String</code>.
	 * @throws IOException Si ocurre algún error al generar la respuesta.
	 */
	@Override
	public String getStringResponse() throws IOException{
		return (String) execute(2, request);
	}

	/**
	 * Obtiene la respuesta del host como un <code>String</code>.
	 * @throws IOException Si ocurre algún error al generar la respuesta.
	 */
	@Override
	public String getStringResponse(final Charset charset) throws IOException {
		// getStreamResponse runs before the fallback argument is evaluated. this.charset therefore
		// already holds the charset from this response's headers.
		return ToolBox.streamToString(getStreamResponse(), charset == null? this.charset : charset);
	}

	/**
	 * Establece la petición a realizar y reinicia los datos de la última respuesta.
	 * @param requestBuilder {@link RequestBuilder} con la definición de la petición.
	 * @return this.
	 */
	public OkHTTPClient setRequest(final RequestBuilder requestBuilder) {
		// Clears the previous response data and resets charset to UTF-8, so a charset from an
		// earlier response does not carry over.
		responseHeaders = null;
		lastResponseCode = -1;
		charset = StandardCharsets.UTF_8;
		request = RequestBuilder.getConfig(requestBuilder);
		return this;
	}

	/**
	 * Ejecuta la petición y devuelve la respuesta según <code>what</code>:
	 * 1 solo código (devuelve null), 2 String, 3 byte[], 4 InputStream.
	 */
	@SuppressWarnings("java:S3776")
	private Object execute(final int what, final RequestConfig request) throws IOException {
		// Every caller passes this.request, so this check also covers the argument.
		if (this.request == null)
			throw new IllegalArgumentException("Build a request first! (Use HTTPClient.RequestBuilder class)");

		Request.Builder requestBuilder = new Request.Builder().url(RequestConfig.getUrl(request));
		// Any other method adds no body and leaves OkHttp's default, GET.
		if (RequestConfig.getMethod(request).equalsIgnoreCase("GET")) {
			requestBuilder.get();
		} else if (RequestConfig.getMethod(request).equalsIgnoreCase("POST")) {
			RequestBody body;
			// Multipart is used only when at least one file was added. Otherwise the body is a
			// url-encoded form, which is empty when there are no params.
			if (!RequestConfig.getFileParams(request).isEmpty()) {
				MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
				if (RequestConfig.getParams(request) != null) {
					for (var param : RequestConfig.getParams(request).entrySet()) {
						// Multipart parts are not URL-decoded, so names and values go as typed. With a
						// charset set, values are sent as bytes in it; without one, OkHttp uses UTF-8.
						if ((RequestConfig.getCharset(request) != null)) {
							builder.addFormDataPart(param.getKey(), null,
									RequestBody.create(param.getValue().getBytes(RequestConfig.getCharset(request)), null));
						} else {
							builder.addFormDataPart(param.getKey(), param.getValue());
						}
					}
				}
				for (var fileParam : RequestConfig.getFileParams(request).entrySet()) {
					String contentType = URLConnection.guessContentTypeFromName(fileParam.getValue().getName());
					builder.addFormDataPart(fileParam.getKey(), fileParam.getValue().getName(),
							RequestBody.create(fileParam.getValue(),
									contentType == null ? null : MediaType.parse(contentType)));
				}
				body = builder.build();
			} else {
				FormBody.Builder builder = new FormBody.Builder();
				if (RequestConfig.getParams(request) != null) {
					for (var param : RequestConfig.getParams(request).entrySet()) {
						if ( (RequestConfig.getCharset(request) != null) ) {
							builder.addEncoded(URLEncoder.encode(param.getKey(), RequestConfig.getCharset(request).name()),
									URLEncoder.encode(param.getValue(), RequestConfig.getCharset(request).name()));
						} else {
							builder.add(param.getKey(), param.getValue());
						}
					}
				}
				body = builder.build();
			}
			requestBuilder.post(body);
		}
		if (RequestConfig.getHeaders(request) != null) {
			for (var param : RequestConfig.getHeaders(request).entrySet()) {
				// addHeader adds a value and does not replace one already set for the same name.
				requestBuilder.addHeader(param.getKey(), param.getValue());
			}
		}

		// The lock serializes calls on this instance, so lastResponseCode, responseHeaders and
		// charset are updated together for one response. The request itself is built outside the
		// lock.
		synchronized (this) {
			try (Response response = client.newCall(requestBuilder.build()).execute()) {
				lastResponseCode = response.code();
				responseHeaders = response.headers().toMultimap();
				if (!responseHeaders.isEmpty()) {
					var ec = ToolBox.getEncondingFromHeaders(responseHeaders);
					charset = ec == null ? charset : ec;
				}
				if (Boolean.TRUE.equals(ShowConnectionTrace)) {
					String statusMessage = "HTTP response code " + lastResponseCode + "(" + toStatusName(lastResponseCode) +
							") from " + RequestConfig.getUrl(request) + ".";
					// isSuccessful covers codes 200 to 299.
					if (response.isSuccessful())
						logger.logWarn(statusMessage);
					else
						logger.logError(statusMessage);
				}
				Object output = null;
				if (response.body() != null) {
					switch (what) {
						// string() decodes using the charset in the response Content-Type, or
						// UTF-8 if none is given. It does not use this.charset.
						case 2 -> output = response.body().string();
						case 3 -> output = response.body().bytes();
						// The body is fully read into memory because the try-with-resources closes
						// the response before the returned stream is used.
						case 4 -> output = new ByteArrayInputStream(response.body().bytes());
						// A what of 1, or any value other than 2 to 4, returns null. A response
						// without a body also returns null.
						default -> {
						}
					}
				}		
				return output;
			}
		}
	}

	/**
	 * OkHTTPClient.Builder
	 * Crea un nuevo objeto <code>OkHTTPClient</code> con la configuración
	 * especificada.
	 */
	public static final class Builder {

		private final SSLSocketFactory sslSocketFactory;
		private JavaNetCookieJar cookieJar = null;
		private int keepAliveMinutes = 0;
		private X509TrustManager trustManager = null;

		/**
		 * Constructor.
		 * @param sslSocketFactory de configuración para la conexión.
		 */
		private Builder(final SSLSocketFactory sslSocketFactory) {
			this.sslSocketFactory = sslSocketFactory;
		}
		
		/**
		 * Método constructor. Si no se ha seleccionado un objeto Cookiejar,
		 * se usará un estándar JavaNetCookieJar y se denominará
		 * _cookieManager.
		 * @return Un objeto <code>OkHTTPClient</code> con la configuración
		 * especificada.
		 */
		@SuppressWarnings("java:S1181")
		public OkHTTPClient build() {
			var builder = new OkHttpClient.Builder();
			// With no jar set, a new CookieManager that accepts all cookies is created and
			// published in _cookieManager. A second build() on the same Builder reuses the jar
			// from the first.
			if (cookieJar == null) {
				_cookieManager = new CookieManager();
				_cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
				cookieJar = new JavaNetCookieJar(_cookieManager);
			}
			builder.cookieJar(cookieJar);
			// Zero or a negative value keeps OkHttp's default pool. Otherwise up to 20 idle
			// connections are kept alive for the given number of minutes.
			if (keepAliveMinutes > 0) {
				builder.connectionPool(new ConnectionPool(20, keepAliveMinutes, TimeUnit.MINUTES));
			}			
			// Without a trust manager, OkHttp must derive one from the socket factory.
			// setTrustCertStore or setX509TrustManager supplies one explicitly.
			if (trustManager != null)
				builder.sslSocketFactory(sslSocketFactory, trustManager);
			else
				builder.sslSocketFactory(sslSocketFactory);
			
			return new OkHTTPClient(builder.build());
		}

		/**
		 * Especifica el tiempo en que la conexión permanecerá activa
		 * durante los periodos de inactividad.
		 * @param minutes Minutos durante los cuales que la conexión
		 *                permanecerá viva.
		 * @return this.
		 */
		public Builder keepAliveConnection(final int minutes) {
			this.keepAliveMinutes = minutes;
			return this;
		}

		/**
		 * Especifica un almacén de certificados de confianza para la conexión.
		 * Alternativa al uso de un objeto X509TrustManager.
		 * @param trustStore {@link KeyStore} que contiene los certificados de confianza.
		 * @throws NoSuchAlgorithmException Si la variable no se puede encontrar el algoritmo.
		 * @throws KeyStoreException Si se produce un error con el producto.
		 * @see Builder#setX509TrustManager
		 */
		public Builder setTrustCertStore(final KeyStore trustStore) throws NoSuchAlgorithmException, KeyStoreException {
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance("X509");
			// A null trustStore makes the factory use the platform's default trust store.
			trustManagerFactory.init(trustStore);
			// Only the first trust manager is used, and the cast expects it to be an
			// X509TrustManager.
			this.trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];
			return this;
		}

		/**
		 * Especifica un <code>TrustManager</code> X509 para usar en la conexión.
		 * Alternativa al uso de un <code>KeyStore</code> que contenga certificados de confianza.
		 * @param trustManager X509TrustManager Objeto previamente configurado que contiene las
		 *                         definiciones y parámetros de la conexión.
		 * @see Builder#setTrustCertStore(KeyStore)
		 */
		public Builder setX509TrustManager(final X509TrustManager trustManager) {
			// Shares its field with setTrustCertStore, so whichever is called last wins.
			this.trustManager = trustManager;
			return this;
		}
	}

	/**
	 * Define los requisitos de una conexión HTTP.
	 */
	public static final class RequestBuilder {

		private final RequestConfig config;

		/**
		 * Constructor.
		 * @param url: <code>String</code>. URL del host en formato WebServices.
		 */
		public RequestBuilder(final String url) {
			config = new RequestConfig(url);
		}

		/**
		 * Contiene la configuración extraída del objeto <code>RequestBuilder</code>.
		 */
		public static final class RequestConfig {
			private final String url;
			private String method;
			private Charset charset;
			private Map<String, String> params = null;
			/**
			 * Never null. A repeated field name replaces the earlier file.
			 */
			private final HashMap<String, File> fileParams = new HashMap<>();
			private Map<String, String> headers = null;

			/**
			 * Constructor.
			 * @param url <code>String</code> URL del host en formato WebServices.
			 */
			public RequestConfig(final String url) {
				this.url = url;
				method = "GET";
				charset = null;
			}

			/**
			 * Devuelva el contenido del elemento headers.
			 */
			public static Map<String, String> getHeaders(final RequestConfig config) {
				return config.headers;
			}

			/**
			 * Asigna un valor al elemento headers.
			 * @param headers <code>Map</code>: Contenido de las cabeceras de la conexión.
			 */
			public static void setHeaders(final RequestConfig config, final Map<String, String> headers){
				config.headers = headers;
			}

			/**
			 * Devuelva el contenido del elemento encodeCharset.
			 */
			public static Charset getCharset(final RequestConfig config) {
				return config.charset;
			}

			/**
			 * Asigna un valor al elemento encodeCharset.
			 * @param encodeCharset <code>Charset</code>. Juego de caracteres a usar.
			 */
			public static void setCharset(final RequestConfig config, final Charset encodeCharset){
				config.charset = encodeCharset;
			}

			/**
			 * Devuelva el contenido del elemento field.
			 */
			public static Map<String, String> getParams(final RequestConfig config) {
				return config.params;
			}

			/**
			 * Asigna un valor al elemento field.
			 * @param params <code>Map&lt;String, String&gt;</code>: parámetros a usar con la llamada al host.
			 */
			public static void setParams(final RequestConfig config, final Map<String, String> params){
				config.params = params;
			}

			/**
			 * Devuelva el contenido del elemento fieldFiles.
			 */
			public static HashMap<String, File> getFileParams(final RequestConfig config) {
				return config.fileParams;
			}

			/**
			 * Devuelva el contenido del elemento method.
			 */
			public static String getMethod(final RequestConfig config) {
				return config.method;
			}

			/**
			 * Asigna un valor al elemento method.
			 * @param method <code>String</code>: "GET" o "POST".
			 */
			public static void setMethod(final RequestConfig config, final String method){
				config.method = method;
			}

			/**
			 * Devuelva el contenido del elemento url.
			 */
			public static String getUrl(final RequestConfig config) {
				return config.url;
			}
		}

		/**
		 * Devuelve la configuración del objeto <code>RequestBuilder</code>.
		 */
		public static RequestConfig getConfig(final RequestBuilder requestBuilder) {
			return requestBuilder.config;
		}

		/**
		 * Añade un parámetro del tipo <code>File</code> a la llamada.
		 * @param fieldName <code>String</code>. Nombre del parámetro.
		 * @param field <code>File</code> Parámetro.
		 */
		public RequestBuilder addFileParam(final String fieldName, final File field) {
			// Adding a file or param switches the method to POST. A later setMethod("GET") sends
			// none of them.
			RequestConfig.getFileParams(config).put(fieldName, field);
			RequestConfig.setMethod(config, "POST");
			return this;
		}

		/**
		 * Añade un parámetro del tipo <code>String</code> a la llamada.
		 * @param fieldName <code>String</code>. Nombre del parámetro.
		 * @param value       <code>String</code>. Contenido del parámetro.
		 */
		public RequestBuilder addParam(final String fieldName, final String value) {
			if (RequestConfig.getParams(config) == null)
				RequestConfig.setParams(config, new HashMap<>());
			// A repeated field name replaces the earlier value.
			RequestConfig.getParams(config).put(fieldName, value);
			RequestConfig.setMethod(config, "POST");
			return this;
		}

		/**
		 * Especifica el juego de caracteres de los parámetros.
		 * @param encodeCharset <code>Charset</code>.
		 */
		public RequestBuilder setEncodeCharsetParams(final Charset encodeCharset) {
			RequestConfig.setCharset(config, encodeCharset);
			return this;
		}

		/**
		 * Especifica el método de llamada.
		 * @param method <code>String</code>: Método de llamada ("GET" o "POST").
		 */
		public RequestBuilder setMethod(final String method) {
			// Case is ignored here, and the method is stored as given. A null method throws
			// NullPointerException.
			if (!method.equalsIgnoreCase("GET") && !method.equalsIgnoreCase("POST"))
				throw new IllegalArgumentException("Method must be 'GET' or 'POST'.");
			RequestConfig.setMethod(config, method);
			return this;
		}

		/**
		 * Añade parámetros del tipo <code>Map&lt;String, String&gt;</code> a la llamada.
		 * @param params <code>Map&lt;String, String&gt;</code>: Parametros.
		 */
		public RequestBuilder setParams(final Map<String, String> params) {
			// The map is stored by reference, so later addParam calls write into the caller's map.
			RequestConfig.setParams(config, params);
			RequestConfig.setMethod(config, "POST");
			return this;
		}

		/**
		 * Establece las cabeceras de la conexión.
		 * @param headers <code>Map&lt;String, String&gt;</code> Cabeceras.
		 */
		public RequestBuilder setRequestProperties(final Map<String, String> headers) {
			RequestConfig.setHeaders(config, headers);
			return this;
		}
	}
}
