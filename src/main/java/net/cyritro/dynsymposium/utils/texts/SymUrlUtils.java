package net.cyritro.dynsymposium.utils.texts;

import android.net.Uri;

/**
 * Small helpers for the URLs the Symposium API returns.
 */
public class SymUrlUtils {

    private SymUrlUtils() {
    }

    /**
     * The URL with the given scheme ("https" for images); null or empty stays as it is.
     */
    public static String changeUrlProtocol(String url, String protocol) {
        if (url == null || url.isEmpty()) {
            return url;
        }
        int schemeEnd = url.indexOf("://");
        return protocol + (schemeEnd >= 0 ? url.substring(schemeEnd) : "://" + url);
    }

    /**
     * A usable web URL from a stored value: given a scheme, it is kept; a bare host gets "http://";
     * null or empty gives "".
     */
    public static String getBaseUrlFromString(String url) {
        if (url == null || url.trim().isEmpty()) {
            return "";
        }
        String trimmed = url.trim();
        return Uri.parse(trimmed).getScheme() != null ? trimmed : "http://" + trimmed;
    }
}
