/*
 * Loads the external logout URL in a WebView with the same settings, back-key handling and error
 * reporting as the login screen, but without watching for a token. A finished page only flushes
 * cookies, is logged and hides the loader. onCreate binds the layout, configures the WebView and
 * then loads the page. An SSL error cancels the load, shows a toast and goes back through the
 * back-press dispatcher.
 */
package net.cyritro.features.login.activities.mvvm.view;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import java.net.URL;
import java.util.Objects;

import net.bytebuddy.agent.builder.LogHelpers;
import net.cyritro.AppCrueApplication;
import net.cyritro.databinding.LoginLogoutWebviewActivityBinding;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;

public class LogoutWebViewActivity extends BaseActivity {
    public static final String TAG = "LogoutWebViewActivity";

    /**
     * Holds the layout views. It is assigned in onCreate before configuration or loading.
     */
    private LoginLogoutWebviewActivityBinding mBinding;

    /**
     * Settings are applied without a null check, because getWebSettings is declared non-null. The
     * key listener with action 1 sends key presses to this class's handleBackKey.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configLogoutWebView() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(mBinding.logoutWebView, true);
        WebView.setWebContentsDebuggingEnabled(false);
        WebSettings webSettings = getWebSettings();

        setWebViewDarkMode(webSettings);
        configWebViewClient();

        mBinding.logoutWebView.clearCache(true);
        mBinding.logoutWebView.setOnKeyListener(new WebViewKeyListener(this, 1));
    }

    /**
     * Applies every option to the WebView's own settings object and returns that same object, so
     * the changes take effect on the WebView itself.
     */
    @NonNull
    private WebSettings getWebSettings() {
        WebSettings webSettings = mBinding.logoutWebView.getSettings();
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
        return webSettings;
    }

    /**
     * Consumes only the release of Back while the WebView has history, stepping back one page.
     * Otherwise it returns false.
     */
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mBinding.logoutWebView.canGoBack()) {
            mBinding.logoutWebView.goBack();
            return true;
        }

        return false;
    }

    /**
     * Static entry point that lets WebViewKeyListener reach the private handler.
     */
    public static boolean onBackKey(LogoutWebViewActivity activity, View v, int keyCode, KeyEvent event) {
        return activity.handleBackKey(v, keyCode, event);
    }

    @SuppressLint("WebViewClientOnReceivedSslError")
    private void configWebViewClient() {
        mBinding.logoutWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                CookieManager.getInstance().flush();

                // Here the URL is logged in full, unlike on the login screen.
                AppLog.i(TAG, "onPageFinished: Url -> " + url);
                mBinding.imgLoaderWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Joins the error code and description into one message for the log and
                // Crashlytics.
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
                view.setVisibility(View.VISIBLE);
                // The request is cancelled rather than allowed, and the dispatcher's back press
                // then leaves the screen.
                handler.cancel();
                mBinding.imgLoaderWebView.setVisibility(View.GONE);
                NavigationManager.showCustomToast(LogoutWebViewActivity.this, getResources().getString(R.string.WEB_VIEW_ERROR_MESSAGE), Toast.LENGTH_LONG);
                logAnalyticsError("onReceivedSslError", error.toString());
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }

    private void loadWebView() {

        mBinding.imgLoaderWebView.setVisibility(View.VISIBLE);

        // A null logout URL makes requireNonNull throw. The catch logs the message with the URL
        // text, nothing is loaded, and the loader stays shown.
        try {
            URL uri = AppCrueApplication.Companion.getAppInstance().getExtLogoutUrl();
            mBinding.logoutWebView.loadUrl(Objects.requireNonNull(uri).toString());
        } catch (Exception e) {
            String message =  e.getMessage() + " URI TO CONVERT ->" +
                    AppCrueApplication.Companion.getAppInstance().getExtLogoutUrl();
            AppLog.e(TAG, message);
        }
    }

    private void logAnalyticsError(final String method, final String message) {
        // Sends the message under the "Message" custom key, then logs an exception tagged with
        // this class's simple name and the callback name.
        AppCrueFirebaseCrashlyticsLogger.getInstance()
                .addCustomKey("Message", message)
                .logException(getClass().getSimpleName(), method);
    }

    private void onHttpError(WebResourceResponse errorResponse) {
        mBinding.imgLoaderWebView.setVisibility(View.GONE);
        // The logged text holds the status code, the reason phrase and the current app
        // configuration.
        String message = "\n *** onReceivedHttpError: " + errorResponse.getStatusCode() + " - " + errorResponse.getReasonPhrase()
                + "\n -> On httpError -> AppInfo: " + AppInfoDataModel.getInstance().getAppConfig();
        AppLog.e(TAG, message);
        logAnalyticsError("onReceivedHttpError", message);
    }

    private void setWebViewDarkMode(WebSettings webSettings) {
        // Uses only the page's own dark theme when the force-dark strategy is supported.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(webSettings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must be set before configLogoutWebView, and configuration must come before
        // loadWebView.
        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.login_logout_webview_activity );

        configLogoutWebView();
        loadWebView();
    }
}
