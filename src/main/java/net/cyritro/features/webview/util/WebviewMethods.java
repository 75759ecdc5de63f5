/*
 * String constants naming how a web view request is made, set on items by
 * WebviewConfig.checkWebViewUrlPattern.
 */
package net.cyritro.features.webview.util;

public class WebviewMethods {
    public static final String GET = "GET";
    public static final String POST = "POST";
    public static final String BEARER = "BEARER";

    private WebviewMethods() {
        throw new IllegalStateException("Utility class");
    }

}
