/*
 * Shows the external login page in a WebView and watches for a finished page whose URL contains
 * "token=". On that page the WebView is hidden and LoginActivity is started with the full URL.
 * onCreate binds the layout, sets the title, configures the settings, client and back-key
 * handling, then loads the page. Load, HTTP and SSL errors hide the loader and are written to the
 * app log and Crashlytics. An SSL error also cancels the load, shows a toast and goes back.
 */
package net.cyritro.features.login.activities.mvvm.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import java.net.URL;

import net.bytebuddy.agent.builder.LogHelpers;
import net.cyritro.AppCrueApplication;
import net.cyritro.databinding.LoginWebviewActivityBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;

public class LoginWebViewActivity extends BaseActivity {
    public static final String TAG = "LoginWebViewActivity";

    /**
     * Holds the layout views. It is assigned in onCreate before any other method uses it.
     */
    private LoginWebviewActivityBinding mBinding;

    /**
     * Third-party cookies, JavaScript, DOM storage and database are turned on and caching is off,
     * so every load fetches fresh content. The key listener with action 0 routes key presses to
     * handleBackKey.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configLoginWebview() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(mBinding.loginWebView, true);
        WebView.setWebContentsDebuggingEnabled(false);
        WebSettings webSettings = mBinding.loginWebView.getSettings();

        // Settings and dark mode are applied only when the WebView returns settings; the client,
        // the cache clear and the key listener are set either way.
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setGeolocationEnabled(true);

            setWebviewDarkMode(webSettings);
        }
        configWebViewClient();
        mBinding.loginWebView.clearCache(true);
        mBinding.loginWebView.setOnKeyListener(new WebViewKeyListener(this, 0));
    }

    /**
     * Consumes only the release of Back while the WebView has history, stepping back one page.
     * Otherwise it returns false, so the event is not consumed here.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mBinding.loginWebView.canGoBack()) {
            mBinding.loginWebView.goBack();
            return true;
        }

        return false;
    }

    public static boolean onBackKey(LoginWebViewActivity activity, View v, int keyCode, KeyEvent event) {
        return activity.handleBackKey(v, keyCode, event);
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    private void configWebViewClient() {
        mBinding.loginWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Writes the cookies set by the finished page to persistent storage.
                CookieManager.getInstance().flush();

                // El token no se escribe en el log
                String loggedUrl = url != null && url.contains("token=")
                        ? url.substring(0, url.indexOf("token=")) + "token=***" : url;
                // The logged form cuts the URL after "token=", so "a?token=xyz&b=1" appears as
                // "a?token=***".
                AppLog.i(TAG, "onPageFinished: Url -> " + loggedUrl);
                mBinding.imgLoaderWebView.setVisibility(View.GONE);

                // The extra carries the whole URL, not only the token value, under the key
                // "token=". This activity does not finish itself here.
                if (url.contains("token=")) {
                    mBinding.loginWebView.setVisibility(View.GONE);

                    Intent intent = new Intent(LoginWebViewActivity.this, LoginActivity.class);
                    intent.putExtra("token=", url);
                    startActivity(intent);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Joins the WebView error code and description into one message, used for both the
                // log and Crashlytics.
                String msg = error.getErrorCode() + ": " + error.getDescription();
                // Traza del error de carga
                LogHelpers.logError("onReceivedError: ", msg, TAG);
                logAnalyticsError("onReceivedError", msg);
                mBinding.imgLoaderWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                onHttpError(errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                String msg = "onReceivedSslError: " + error.toString();
                AppLog.e(TAG, msg);
                // Any SSL error cancels the request instead of proceeding. The user then sees the
                // error toast, and the activity goes back through onBackPressed.
                view.setVisibility(View.VISIBLE);
                handler.cancel();
                mBinding.imgLoaderWebView.setVisibility(View.GONE);
                NavigationManager.showCustomToast(LoginWebViewActivity.this, getResources().getString(R.string.WEB_VIEW_ERROR_MESSAGE), Toast.LENGTH_LONG);
                logAnalyticsError("onReceivedSslError", error.toString());
                onBackPressed();
            }
        });
    }

    private void loadWebview() {
        mBinding.imgLoaderWebView.setVisibility(View.VISIBLE);

        // When getExtLoginUrl returns null nothing is loaded, and the loader image stays visible
        // because only the client callbacks hide it.
        URL uri = AppCrueApplication.Companion.getAppInstance().getExtLoginUrl();

        if (uri != null) {
            mBinding.loginWebView.loadUrl(uri.toString());
        }

    }

    /**
     * Sends the message to the Crashlytics logger under the "Message" custom key, then logs an
     * exception tagged with this class's simple name and the callback name.
     */
    private void logAnalyticsError(final String method, final String message) {
        AppCrueFirebaseCrashlyticsLogger.getInstance()
                .addCustomKey("Message", message)
                .logException(getClass().getSimpleName(), method);
    }

    /**
     * The logged text holds the status code, the reason phrase and the current app configuration
     * from AppInfoDataModel.
     */
    private void onHttpError(WebResourceResponse errorResponse) {
        mBinding.imgLoaderWebView.setVisibility(View.GONE);
        String message = "\n *** onReceivedHttpError: " + errorResponse.getStatusCode() + " - " + errorResponse.getReasonPhrase()
                + "\n -> On httpError -> AppInfo: " + AppInfoDataModel.getInstance().getAppConfig();
        AppLog.e(TAG, message);
        logAnalyticsError("onReceivedHttpError", message);
    }

    /**
     * When the WebView supports a force-dark strategy, only the page's own dark theme is used and
     * the WebView does not darken pages itself.
     */
    private void setWebviewDarkMode(WebSettings webSettings) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(webSettings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before configLoginWebview, and configuration must come before
        // loadWebview, so the settings and client are in place for the first request.
        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.login_webview_activity );
        setTitle(getResources().getString(R.string.LOGIN_TITLE));

        configLoginWebview();
        loadWebview();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
