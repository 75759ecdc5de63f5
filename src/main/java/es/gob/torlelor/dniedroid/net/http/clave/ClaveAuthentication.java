package es.gob.torlelor.dniedroid.net.http.clave;

import android.content.Context;

import es.gob.torlelor.dniedroid.net.http.HTTPBase;
import es.gob.torlelor.dniedroid.net.http.java.HTTPClient;
import es.gob.torlelor.dniedroid.net.http.okhttp.OkHTTPClient;
import es.gob.torlelor.dniedroid.net.tool.HTMLParser;
import es.gob.torlelor.dniedroid.net.tool.ToolBox;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLSocketFactory;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Conexion automatizada con Cl@ve.
 */
public class ClaveAuthentication {

	/**
	 * Prefix of the messages of exceptions thrown when an expected form is not found on a page.
	 */
	public static final String KNOWN_SEARCH_EXCEPTION = ClaveAuthentication.class.getName().concat(".Exception");

	public static String CLAVE_HEADER_REFERER = "https://pasarela.clave.gob.es/ "; //$NON-NLS-1$

	/**
	 * This field is static, so it is shared by all instances. It is cleared at the start of each
	 * Proxy2 flow and then keeps the first base URL found in that flow.
	 */
	private static String baseUrl = null;

	private String currentPage;
	private final String formAttr;
	private final String formValue;
	private final Context context;

	private Map<String, String> requestProperties = null;
	private SSLSocketFactory sslSocketFactory = null;

	private HTTPBase httpClient = null;

	/**
	 * Contruye un objeto con los datos de Cl@ve.
	 * @param htmlPage Contenido HTML de la pagina inicial de Cl@ve.
	 * @param attrName Atributo del formulario para la identificacion del elemento en el documento HTML.
	 * @param attrValue Valor del atributo del formulario para la identificacion del elemento en el documento HTML.
	 * @param myContext Contexto de la aplicacion Android.
	 */
	private ClaveAuthentication(final String htmlPage, final String attrName, final String attrValue, final Context myContext) {
		this.currentPage = htmlPage;
		this.formAttr = attrName;
		this.formValue= attrValue;
		this.context = myContext;
	}

	/**
	 * Conexion HTTP.
	 * @param url URL de llamada.
	 * @param params Par√°metros.
	 * @param requestProperties Propiedades de la conexion.
	 * @return Informaci√≥n de la conexion HTTP.
	 */
	private HTTPBase sendRequest(final String url, final Map<String, String> params, final Map<String, String> requestProperties) {
		// With no client, or with an HTTPClient, a fresh HTTPClient is built for each request
		// using the stored SSL socket factory; the HTTPClient that was given is not itself used.
		// Any other client must be an OkHTTPClient, which is reused with a new request; any other
		// subclass fails the cast.
		if (this.httpClient == null || this.httpClient instanceof HTTPClient) {
			final HTTPClient client = new HTTPClient(url, params);
			client.setSSLSocketFactory(this.sslSocketFactory);
			client.setRequestProperties(requestProperties);
			return client;
		}
		else {
			final OkHTTPClient client = (OkHTTPClient) this.httpClient;
			client.setRequest(new OkHTTPClient.RequestBuilder(url).setParams(params).setRequestProperties(requestProperties));
			return client;
		}
	}

	/**
	 * <b>Funci√≥n de uso interno, invocada desde el Builder de esta clase.</b><br>
	 * Establece la configuracion de la conexi√≥n HTTP de la interfaz.
	 * @param claveAuth Informaci√≥n de Cl@ve.
	 * @param client Configuraci√≥n HTTP.
	 */
	public static void setHttpClient(final ClaveAuthentication claveAuth, final HTTPBase client) {
		claveAuth.httpClient = client;
	}

	/**
	 * <b>Funci√≥n de uso interno, invocada desde el Builder de esta clase.</b><br>
	 * Establece las propiedades de la conexi√≥n HTTP de la interfaz.
	 * @param claveAuth Informaci√≥n de Cl@ve.
	 * @param requestProperties Propiedades de la conexi√≥n.
	 */
	public static void setRequestProperties(final ClaveAuthentication claveAuth, final Map requestProperties) {
		claveAuth.requestProperties = requestProperties;
	}

	/**
	 * <b>Funci√≥n de uso interno, invocada desde el Builder de esta clase.</b><br>
	 * Establece la factoria de sockets SSL de la conexi√≥n interna.
	 * @param claveAuth Informaci√≥n de Cl@ve.
	 * @param sslSocketFactory Datos de la conexi√≥n SSL.
	 */
	public static void setSslSocketFactory(final ClaveAuthentication claveAuth, final SSLSocketFactory sslSocketFactory) {
		claveAuth.sslSocketFactory = sslSocketFactory;
	}

	/**
	 * M√©todo que orquesta toda la comunicacion con Cl@ve.
	 * @return {@link ClaveBean} con el codigo y el cuerpo de la ultima respuesta.
	 * @throws Exception Cuando se produce algun error en la comunicacion con Cl@ve.
	 */
	public ClaveBean doClave() throws Exception  {
		// Submits a fixed sequence of forms, each one parsed from the page returned by the
		// previous request. It stops at the first non-200 response.
		Document doc;
		Elements formElemt;
		Element link;
		Map<String, String> params = null;
		Map<String, String> properties;
		HTTPBase httpClient;
		String bufferString;
		int responseCode;
		byte[] response;
		String invokedUrl;

		// Which sequence of forms is used depends on whether the start page mentions the Proxy2
		// ServiceProvider endpoint.
		if (this.currentPage.contains("https://pasarela.clave.gob.es/Proxy2/ServiceProvider")) {

			response = null;
			responseCode = HttpURLConnection.HTTP_OK;
			ClaveAuthentication.baseUrl = null;
			ToolBox.notNull(this.currentPage, this.formAttr, this.formValue, this.context);

			final List<FormSelector> preparedForms = new ArrayList<FormSelector>();
			preparedForms.add(new FormSelector(this.formAttr, this.formValue, "own:action"));
			preparedForms.add(new FormSelector("name", "idpRedirect", "own:action"));
			preparedForms.add(new FormSelector("name", "redirectForm", "own:action"));
			// The redirect form is listed three times, so up to three successive redirect pages
			// are followed.
			preparedForms.add(new FormSelector("name", "redirectForm", "own:action"));
			preparedForms.add(new FormSelector("name", "redirectForm", "own:action"));

			for (final FormSelector formSelector : preparedForms) {
				invokedUrl = null;
				params = new HashMap<String, String>();

				doc = new HTMLParser(this.currentPage, this.context).getDocument();
				formElemt = doc.getElementsByTag("form");
				if (formElemt == null || formElemt.size() == 0) {
					throw new Exception(
							new StringBuilder(ClaveAuthentication.KNOWN_SEARCH_EXCEPTION)
								.append(" : ") //$NON-NLS-1$
								.append("Element 'form' search result not expected") //$NON-NLS-1$
								.toString()
						);
				}
				link = null;
				// Takes the first form whose attribute matches, ignoring case.
				for (final Iterator<Element> i = formElemt.iterator(); i.hasNext() && link == null;) {
					final Element e = i.next();
					if (e.attr(formSelector.attrName).equalsIgnoreCase(formSelector.attrValue)) {
						link = e;
					}
				}
				// In this flow a missing form is skipped: no request is sent, and the next
				// selector is tried on the same page.
				if (link != null) {
					// "own:action" reads the form's own action attribute. A three-part value such
					// as "id:redirectTo:value" reads the value attribute of the element whose id
					// is redirectTo.
					final String[] pos = formSelector.action.split(":");
					if (pos[0].equalsIgnoreCase("own")) {
						invokedUrl = link.attr(pos[1]);
					}
					else {
						invokedUrl = doc.getElementsByAttributeValue(pos[0], pos[1]).attr(pos[2]);
					}
					// A relative target gets the stored base URL prefixed.
					if (!invokedUrl.startsWith("http")) {
						bufferString = invokedUrl;
						invokedUrl = new StringBuilder().append(ClaveAuthentication.baseUrl).append(bufferString).toString();
					}
					final Elements inputElemts = link.getElementsByTag("input");
					if (!inputElemts.isEmpty()) {
						String name;
						for (final Element inputElem : inputElemts) {
							name = inputElem.attr("name");
							if (name != null && !name.isEmpty()) {
								// Empty inputs of the idpRedirect form are sent as "AFIRMA".
								if (formSelector.attrValue.equalsIgnoreCase("idpRedirect") && inputElem.val().isEmpty()) {
									inputElem.val("AFIRMA");
								}
								params.put(name, inputElem.val());
							}
						}
					}
				}
				if (invokedUrl != null) {
					if (ClaveAuthentication.baseUrl == null) {
						ClaveAuthentication.baseUrl = invokedUrl.substring(0, invokedUrl.lastIndexOf('/') + 1);
					}

					// Properties set by the caller replace the default headers entirely. The
					// Referer is added only when none were given.
					properties = this.requestProperties;
					if (properties == null) {
						properties = new HashMap<String, String>();
						properties.put("Referer", ClaveAuthentication.CLAVE_HEADER_REFERER);
					}

					httpClient = sendRequest(invokedUrl, params, properties);

					response = httpClient.getByteArrayResponse();
					responseCode = httpClient.getLastResponse();

					if (responseCode == HttpURLConnection.HTTP_OK) {
						// The body is decoded as UTF-8, whatever charset the response declares.
						this.currentPage = new String(response, StandardCharsets.UTF_8);
					}
					else {
						break;
					}
				}
			}
			return new ClaveBean(responseCode, response);
		}
		else {
			// In this flow every step must find its form; a missing form throws.
			ToolBox.notNull(this.currentPage, this.formAttr, this.formValue, this.context);

			final List<FormSelector> preparedForms = new ArrayList<FormSelector>();
			preparedForms.add(new FormSelector(this.formAttr, this.formValue, "own:action"));
			preparedForms.add(new FormSelector("name", "nationalRedirect", "own:action"));
			preparedForms.add(new FormSelector("id", "AuthenticateCitizen", "own:action"));
			preparedForms.add(new FormSelector("id", "prepareResponseAfirma", "own:action"));
			preparedForms.add(new FormSelector("name", "redirectForm", "id:redirectTo:value"));

			responseCode = HttpURLConnection.HTTP_OK;
			response = null;
			String referer = null;
			for (final FormSelector formSelector : preparedForms) {
				invokedUrl = null;
				params = new HashMap<String, String>();
				doc = new HTMLParser(this.currentPage, this.context).getDocument();
				formElemt = doc.getElementsByTag("form");
				if (formElemt == null || formElemt.size() == 0) {
					throw new Exception(
							new StringBuilder(ClaveAuthentication.KNOWN_SEARCH_EXCEPTION)
								.append(" : ") //$NON-NLS-1$
								.append("Element 'form' search result not expected") //$NON-NLS-1$
								.toString()
						);
				}

				link = null;
				for (Iterator<Element> i = formElemt.iterator(); i.hasNext() && link == null;) {
					final Element e = i.next();
					if (e.attr(formSelector.attrName).equalsIgnoreCase(formSelector.attrValue)) {
						link = e;
					}
					else {
						// A form carrying a SAMLResponse input is taken even when it does not
						// match the selector. Its target is then read from the redirectTo
						// element's value, and that action makes this step the last one.
						final Elements responseAuthenticationCitizen = e.getElementsByAttributeValue("name", "SAMLResponse");
						if (!responseAuthenticationCitizen.isEmpty()) {
							// This changes the selector object, which belongs only to this call's
							// list.
							formSelector.action = "id:redirectTo:value";
							link = e;
						}
					}
				}
				if (link == null) {
					throw new Exception(
							new StringBuilder(ClaveAuthentication.KNOWN_SEARCH_EXCEPTION)
								.append(" : ") //$NON-NLS-1$
								.append("Can not build request. Form element not found.") //$NON-NLS-1$
								.toString()
						);
				}
				final String[] pos = formSelector.action.split(":");
				if (pos[0].equalsIgnoreCase("own")) {
					invokedUrl = link.attr(pos[1]);
				}
				else {
					invokedUrl = doc.getElementsByAttributeValue(pos[0], pos[1]).attr(pos[2]);
				}
				// Paths starting with "/" are resolved against the Cl@ve gateway host. Other
				// relative values are sent unchanged.
				if (invokedUrl.startsWith("/")) {
					invokedUrl = "https://pasarela.clave.gob.es".concat(invokedUrl);
				}
				final Elements inputElemts = link.getElementsByTag("input");
				if (!inputElemts.isEmpty()) {
					String name;
					for (final Element inputElem : inputElemts) {
						name = inputElem.attr("name");
						if (name != null && !name.isEmpty()) {
							params.put(name, inputElem.val());
						}
					}
				}

				// request
				properties = this.requestProperties;
				if (properties == null) {
					if (referer != null) {
						properties = new HashMap<String, String>();
						properties.put("Referer", referer);
					}
					else {
						properties = new HashMap<String, String>();
						properties.put("Referer", ClaveAuthentication.CLAVE_HEADER_REFERER);
					}
				}
				httpClient = sendRequest(invokedUrl, params, properties);
				response = httpClient.getByteArrayResponse();
				// end request

				responseCode = httpClient.getLastResponse();
				// A redirectTo step, or any non-200 response, ends the loop. Its body is returned
				// and is not parsed as the next page.
				if (responseCode == HttpURLConnection.HTTP_OK && !formSelector.action.equalsIgnoreCase("id:redirectTo:value")) {
					this.currentPage = new String(response, StandardCharsets.UTF_8);
					// Origin of this request, used as the Referer of the next one.
					referer = String.format("%s://%s/", new URL(invokedUrl).getProtocol(), new URL(invokedUrl).getHost());
				}
				else {
					break;
				}
			}

			return new ClaveBean(responseCode, response);
		}
	}

	public static class ClaveBean {
		private final byte[] responseBody;
		private final int responseCode;

		private ClaveBean(final int respCode, final byte[] respBody) {
			this.responseCode = respCode;
			// Copies the body, so later changes to the caller's array do not show here.
			if (respBody == null) {
				this.responseBody = new byte[0];
			}
			else {
				this.responseBody = new byte[respBody.length];
				System.arraycopy(respBody, 0, this.responseBody, 0, respBody.length);
			}
		}

		public String getStringResponse() {
			return getStringResponse(StandardCharsets.UTF_8);
		}

		public String getStringResponse(final Charset charset) {
			return new String(this.responseBody, charset);
		}

		public byte[] getResponse() {
			return this.responseBody;
		}
		public int getResponseCode() {
			return this.responseCode;
		}

	}

	/**
	 * Constructor encargado de establecer los datos de Cl@ve en su interfaz.
	 */
	public final static class Builder {

		private final ClaveAuthentication authentication;

		public Builder(final String htmlPage, final String attrName, final String attrValue, final Context myContext) {
			this.authentication = new ClaveAuthentication(htmlPage, attrName, attrValue, myContext);
		}

		/**
		 * Returns the same instance on every call, so setters used afterwards still change it.
		 */
		public ClaveAuthentication build() {
			return this.authentication;
		}

		public Builder setHttpClient(final HTTPBase client) {
			ClaveAuthentication.setHttpClient(this.authentication, client);
			return this;
		}

		public Builder setRequestProperties(final Map<String, String> properties) {
			ClaveAuthentication.setRequestProperties(this.authentication, properties);
			return this;
		}

		public Builder setSSLSocketFactory(final SSLSocketFactory sslSocketFactory) {
			ClaveAuthentication.setSslSocketFactory(this.authentication, sslSocketFactory);
			return this;
		}

	}

	/**
	 * action is mutable because doClave may switch it to "id:redirectTo:value".
	 */
	public final static class FormSelector {
		public final String attrName, attrValue;
		public String action;
		public FormSelector(final String attrName, final String attrValue, final String action) {
			this.attrName = attrName;
			this.attrValue = attrValue;
			this.action = action;
		}
	}

}
