/*
 * Base for data models, letting them remove all WebView cookies.
 */
package net.cyritro.global.datamodels;

import android.webkit.CookieManager;

public class BaseDataModel{
    public void clearWebview(){
        CookieManager.getInstance().removeAllCookies(null);
    }
}
