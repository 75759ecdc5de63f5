/*
 * Shows the external login page in a WebView and, once a finished page URL contains "token=",
 * hands that URL to LoginActivity. onCreate binds the layout, configures the WebView and its
 * client in initActivity, then loads the URL held by the application instance. The client hides
 * the loader when a page finishes and on load and HTTP errors, reporting errors to the log and to
 * Crashlytics. An SSL error cancels the load, shows a toast and leaves the screen. The back key
 * walks back through the WebView history before the activity handles it.
 */
package com.caltemex.features.login.activities.mvvm.view;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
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

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityLoginWebviewBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import java.net.URL;

import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;

public class LoginWebViewActivity extends BaseActivity {
    public final static String TAG = "LoginWebViewActivity";
    /**
     * Set in onCreate before initActivity; every other method reaches the views through it.
     */
    private ActivityLoginWebviewBinding binding;

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_webview);
        setTitle(getResources().getString(R.string.LOGIN_TITLE));
        initActivity();

        loadLoginUrl();


    }

    private void initActivity() {
        // Lets this WebView store cookies set by other domains during the sign-in pages.
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.loginWebView, true);
        // Remote WebView debugging is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings materialWebSettings = binding.loginWebView.getSettings();
        if (null != materialWebSettings) {
            materialWebSettings.setJavaScriptEnabled(true);
            materialWebSettings.setUseWideViewPort(true);
            materialWebSettings.setLoadWithOverviewMode(true);
            materialWebSettings.setBuiltInZoomControls(true);
            materialWebSettings.setDisplayZoomControls(false);
            materialWebSettings.setAppCacheEnabled(false);
            // Together with clearCache(true) below, pages are fetched from the network rather than
            // from any cache.
            materialWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            materialWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);

            materialWebSettings.setDatabaseEnabled(true);
            materialWebSettings.setDomStorageEnabled(true);
            materialWebSettings.setGeolocationEnabled(true);
            applyForceDarkStrategy(materialWebSettings);

        }
        setupWebViewClient();
        // true also deletes disk-cached files, not only the in-memory cache.
        binding.loginWebView.clearCache(true);

        // capture back pressed events
        binding.loginWebView.setOnKeyListener(this::handleBackKey);
    }

    // actions click to return back into webView
    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        // Only the key-up of back is consumed, and only while the WebView has history; returning
        // false otherwise lets the activity handle back and close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && binding.loginWebView.canGoBack()) {
            binding.loginWebView.goBack();
            return true;
        }
        return false;
    }

    private void loadLoginUrl() {
        binding.imgLoaderWebView.setVisibility(View.VISIBLE);
        // When no URL is configured nothing is loaded and the loader stays visible.
        URL loginUrl = AppCrueApplication.getAppInstance().getExtLoginUrl();
        if (loginUrl != null) {
            binding.loginWebView.loadUrl(loginUrl.toString());
        }
    }

    private void applyForceDarkStrategy(WebSettings settings) {
        // The feature check is needed because older WebView builds lack force-dark strategies;
        // this strategy darkens only pages that offer their own dark theme.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
        }
    }

    private void setupWebViewClient() {
        binding.loginWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Writes the cookies set during login to persistent storage before any hand-off.
                CookieManager.getInstance().flush();
                // A plain substring test: a URL such as .../callback?token=abc matches, and so
                // does any URL with "token=" anywhere in it.
                boolean hasToken = url.contains("token=");
                // the url carries the login token, so it is kept out of the log
                AppLog.i(TAG, "onPageFinished: Url -> " + (hasToken ? "[token]" : url));
                binding.imgLoaderWebView.setVisibility(View.GONE);
                if (hasToken) {
                    binding.loginWebView.setVisibility(View.GONE);
                    Intent intent = new Intent(LoginWebViewActivity.this, LoginActivity.class);
                    // The extra key is the literal "token=" and its value is the whole URL, not
                    // only the token part, so the receiver must read it with that same key.
                    intent.putExtra("token=", url);
                    startActivity(intent);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This callback also fires for failed subresources, so one failing image hides the
                // loader as well.
                super.onReceivedError(view, request, error);

                String message = error.getErrorCode() + ": " + error.getDescription();
                AppLog.e(TAG, "onReceivedError: " + message);
                logCrashlyticsError("onReceivedError", message);

                binding.imgLoaderWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Fires for any resource answered with an error status, not only the main page.
                handleHttpError(errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                String message = "onReceivedSslError: " + error.toString();
                AppLog.e(TAG, message);

                view.setVisibility(View.VISIBLE);
                // cancel() stops the load instead of continuing past the certificate error.
                handler.cancel();
                binding.imgLoaderWebView.setVisibility(View.GONE);
                NavigationManager.showCustomToast(LoginWebViewActivity.this, getResources().getString(R.string.WEB_VIEW_ERROR_MESSAGE), Toast.LENGTH_LONG);

                logCrashlyticsError("onReceivedSslError", error.toString());
                // Leaves the screen through the default back handling after the toast is shown.
                onBackPressed();
            }
        });
    }

    private void handleHttpError(WebResourceResponse errorResponse) {
        binding.imgLoaderWebView.setVisibility(View.GONE);
        String message = "\n *** onReceivedHttpError: " + errorResponse.getStatusCode() + " - " + errorResponse.getReasonPhrase();
        // The app configuration's string form is appended, so the log line and the Crashlytics
        // report both carry it.
        message += "\n -> On httpError -> AppInfo: " + AppInfoDataModel.getInstance().getAppConfig();
        AppLog.e(TAG, message);

        logCrashlyticsError("onReceivedHttpError", message);
    }

    private void logCrashlyticsError(String key, String errorMessage) {
        //Firebase crashlytics
        AppCrueFirebaseCrashlyticsLogger.getInstance()
                .addCustomKey("Message", errorMessage)
                .logException(getClass().getSimpleName(), key);
    }


    /**
     * Only delegates to the default handling, which the SSL error path uses to close the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
