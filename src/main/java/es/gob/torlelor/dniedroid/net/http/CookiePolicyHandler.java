package es.gob.torlelor.dniedroid.net.http;

import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Manejador de las politicas de cookie por sitio.
 */
public class CookiePolicyHandler implements CookiePolicy {

	/**
	 * Cookies accepted while each site was selected, grouped by site ID so they can be removed
	 * together.
	 */
	private final HashMap<String, List<SiteCookie>> cookiesBySite = new HashMap<String, List<SiteCookie>>();
	private String currentSite = null;

	/**
	 * Elimina las cookies asignadas al sitio que se marco al invocar el metodo
	 * <code>setSiteHandling()</code>
	 * @param cookieStore {@link CookieStore} de la conexi√≥n/sesion actual.
	 */
	public void deleteCookies (final CookieStore cookieStore) {
		// If the current site is null or never received a cookie, the store is left untouched.
		// Otherwise the site's list is emptied, but its key stays in the map.
		if (this.cookiesBySite.containsKey(this.currentSite)) {
    		final List<SiteCookie> cookiesToDel = this.cookiesBySite.get(this.currentSite);
    		for (final SiteCookie cookie : cookiesToDel) {
        		// Removal needs the same URI and cookie pair under which the cookie was accepted.
        		cookieStore.remove(SiteCookie.getUri(cookie), SiteCookie.getCookie(cookie));
    		}
    		cookiesToDel.clear();
		}
	}

	/**
	 * Marca el sitio que se manejara en los siguientes intercambios HTTP.
	 * Dichos intercambios se atienden como parte de una misma conexion/sesion.
	 * @param siteID Identificador del sitio para el que se deben manejar las cookies.
	 */
	public void setSiteHandling (final String siteID) {
		this.currentSite = siteID;
	}

	/* (non-Javadoc)
	 * @see java.net.CookiePolicy#shouldAccept(java.net.URI, java.net.HttpCookie)
	 */
	@Override
	public boolean shouldAccept(final URI uri, final HttpCookie cookie) {
		if (HttpCookie.domainMatches(cookie.getDomain(), uri.getHost())) {// solo se tienen en cuenta las cookies del mismo dominio
			// With no site selected, the cookie is still accepted but not recorded, so
			// deleteCookies can never remove it later.
			if (this.currentSite != null) {
				final SiteCookie siteCookie = new SiteCookie(uri, cookie);
				if (this.cookiesBySite.containsKey(this.currentSite)) {
					this.cookiesBySite.get(this.currentSite).add(siteCookie);
				}
				else {
					final List<SiteCookie> newSiteCookieList = new ArrayList<SiteCookie>();
					newSiteCookieList.add(siteCookie);
					this.cookiesBySite.put(this.currentSite, newSiteCookieList);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Mantiene la asociacion de la cookie con su URI
	 */
	public final static class SiteCookie {

		private final URI uri;
		private final HttpCookie cookie;


		public SiteCookie(final URI uri, final HttpCookie cookie) {
			this.uri = uri;
			this.cookie = cookie;
		}

		public static HttpCookie getCookie(final SiteCookie siteCookie) {
			return siteCookie.cookie;
		}

		public static URI getUri(final SiteCookie siteCookie) {
			return siteCookie.uri;
		}

	}

}
