/*
 * Shows one content item from the host WebViewActivity in a WebView. The item's method, parameters
 * and key name decide whether the page is fetched by GET, by form POST, with a Bearer header, or
 * by a signed POST, and the stored session token is put into any "<token>" placeholder. onCreate
 * copies the item, which needs onAttach to have stored the activity first. onViewCreated sets up
 * the toolbar and WebView, then either loads at once or asks the activity to check the session;
 * the activity reports back through onTokenIsValid or onTokenError. WebView callbacks hand
 * geolocation prompts, file choosers and downloads over to Android permissions and activity
 * results, keeping the pending callbacks and download target in fields until the answer arrives.
 */
package com.caltemex.features.webview.fragments.mvvm.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.caltemex.R;
import com.caltemex.databinding.FragmentBaseWebviewBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.webview.activities.mvvm.WebViewActivity;
import com.caltemex.features.webview.fragments.interfaces.OnRenewTokenListener;
import com.caltemex.features.webview.util.WebviewConfig;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.utils.alerts.AlertManager;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.secure.ciphers.Permissions;

import java.io.File;
import java.net.HttpCookie;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.Param;
import net.cyritro.libuniversiacore.PermissionUtils;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * Implements OnRenewTokenListener so that WebViewActivity.checkSession can report back to this
 * fragment before anything is loaded.
 */
public class WebviewBaseFragment extends BaseFragment implements OnRenewTokenListener {
    public static final String TAG = "WebviewBaseFragment";
    /**
     * Lets onRequestPermissionsResult tell the location request apart from
     * PermissionUtils.WRITE_PERMISSION_REQUEST_CODE, which the download flow uses.
     */
    public static final int GEOLOCATION_REQ_CODE = 90;

    /**
     * Created in both constructors; its onDownloadStart writes downloadUrl and downloadFileName,
     * which are read again once storage permission is granted.
     */
    private WebviewDownloadListener downloadListener;
    private FragmentBaseWebviewBinding binding;
    /**
     * Kept from onGeolocationPermissionsShowPrompt until the permission answer arrives, together
     * with the origin on the next line.
     */
    private GeolocationPermissions.Callback geolocationCallback;
    private String geolocationOrigin;
    private List<Param> params;
    private BaseItem baseItem;
    private String url;
    private String method;
    private String downloadUrl;
    private String downloadFileName = "";
    /**
     * The WebView's pending file-chooser callback. onActivityResult hands it exactly one value and
     * then clears it.
     */
    private ValueCallback<Uri[]> fileChooserCallback;
    private AppCompatActivity hostActivity;
    /**
     * Only set by the Bundle constructor, and only its "TOKEN_VALID" key is read. With the
     * no-argument constructor it stays null, so the session check runs whenever the user info has
     * an expiration time.
     */
    private Bundle initialArgs;
    private String title;
    private String keyName;
    /**
     * Only built for key names containing "blackboard" that come with a non-empty parameter list;
     * postBlackboardRequest needs it.
     */
    private WebviewConfig.BlackboardParams blackboardParams;

    public WebviewBaseFragment() {
        this.downloadListener = new WebviewDownloadListener();
    }

    /**
     * Used by newInstance so that onViewCreated can see the "TOKEN_VALID" flag.
     */
    public WebviewBaseFragment(Bundle args) {
        this.initialArgs = args;
        this.downloadListener = new WebviewDownloadListener();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so hostActivity is already set when initFromBaseItem
        // reads the item through getWebViewActivity.
        initFromBaseItem();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only a WebViewActivity host is kept. With any other host, getWebViewActivity returns
        // null and initFromBaseItem throws.
        if (context instanceof WebViewActivity) {
            this.hostActivity = (WebViewActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the activity reference so that callbacks arriving after detach see null;
        // onReceivedSslError checks for this.
        this.hostActivity = null;
    }

    /**
     * If the activity has no item, every field stays null, and loadWebview then shows the load
     * error because url is null.
     */
    private void initFromBaseItem() {
        baseItem = getWebViewActivity().getBaseItem();
        if (baseItem != null) {
            url = baseItem.getUrl();
            title = baseItem.getName();
            params = baseItem.getParams();
            method = baseItem.getMethod();
            keyName = baseItem.getKeyName();
            initBlackboardParams();
        }
    }

    private void initBlackboardParams() {
        // The key name is lowercased before the test, so "Blackboard" and "BLACKBOARD" both match.
        // Parameter names are matched ignoring case, other names are skipped, and a repeated name
        // overwrites the earlier value. postBlackboardRequest replaces auth and timestamp before
        // posting, so only userId from this loop reaches the request unchanged.
        if(keyName != null && keyName.toLowerCase().contains("blackboard") &&
                params != null && params.size() > 0) {
            blackboardParams = new WebviewConfig.BlackboardParams();
            for (Param param : params) {
                if (param.name.equalsIgnoreCase("auth")) {
                    blackboardParams.setAuth(param.value);
                }else if (param.name.equalsIgnoreCase("userId")) {
                    blackboardParams.setUserId(param.value);
                }
                else if (param.name.equalsIgnoreCase("timestamp")) {
                    blackboardParams.setTimeStamp(param.value);
                }
            }
         }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_webview, container, false);
        // The layout is inflated with attachToRoot false because the fragment manager adds the
        // returned root view itself.
        return binding.getRoot();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            // Stores the WebView's back/forward history in the fragment's bundle; onViewCreated
            // restores it.
            binding.webView.saveState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Puts back the history saved in onSaveInstanceState before the WebView is configured and
        // loaded again.
        if (savedInstanceState != null && binding != null) {
            binding.webView.restoreState(savedInstanceState);
        }

        setupToolbar();
        configureWebView();

        // Without an expiration time the page loads at once. With one, it loads at once only when
        // the args carry "TOKEN_VALID". Otherwise the activity checks the session and calls back
        // onTokenIsValid or onTokenError; for example, null args plus an expiring session always
        // goes through checkSession.
        if (!UserInfoDataModel.getInstance().hasExpirationTime()) {
            loadWebview();
        } else {
            if (initialArgs == null || !initialArgs.containsKey("TOKEN_VALID"))
                getWebViewActivity().checkSession(baseItem, null, this);
            else
                loadWebview();
        }
    }

    /**
     * Casts the stored host. Returns null after onDetach or when the host was not a
     * WebViewActivity.
     */
    private WebViewActivity getWebViewActivity() {
        return (WebViewActivity) hostActivity;
    }

    public static WebviewBaseFragment newInstance(Bundle bundle) {
        return new WebviewBaseFragment(bundle);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        // Only request code 0, the one the chooser in onShowFileChooser starts with, can yield a
        // file. A cancel, a result without data or any other code sends null, which the WebView
        // reads as no file chosen.
        Uri[] receiveValues = null;
        if (fileChooserCallback == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            if (intent != null && intent.getData() != null) {
                String dataString = intent.getDataString();

                if (dataString != null) {
                    receiveValues = new Uri[]{Uri.parse(dataString)};
                }
            }
        }

        // The WebView expects this callback to be called once for each chooser; it is then cleared
        // so onShowFileChooser does not treat it as still pending.
        fileChooserCallback.onReceiveValue(receiveValues);
        fileChooserCallback = null;
    }

    /**
     * Runs before configureWebView. The title is the item's name, read in initFromBaseItem.
     */
    private void setupToolbar() {
        getCompatActivity().setSupportActionBar(binding.tbToolbar);
        ActionBar actionBar = getCompatActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(title);
            // The stock back arrow is tinted with appCrueColorTextAndIcons using SRC_ATOP, which
            // keeps the arrow's shape and replaces its colour.
            Drawable upArrow = ResourcesCompat.getDrawable(getResources(),
                    R.drawable.abc_ic_ab_back_material, getWebViewActivity().getTheme());
            assert upArrow != null;
            upArrow.setColorFilter(BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(getWebViewActivity().getColor(
                            R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            getCompatActivity().getSupportActionBar().setHomeAsUpIndicator(upArrow);
            // The title colour follows the app's dark-mode setting: white in dark mode, black
            // otherwise.
            if (Global.isDarkModeEnabled(getWebViewActivity())) {
                binding.tbToolbar.setTitleTextColor(Color.WHITE);
            } else {
                binding.tbToolbar.setTitleTextColor(Color.BLACK);
            }
            // The toolbar's up arrow acts like the system back button of the host activity.
            binding.tbToolbar.setNavigationOnClickListener((v) -> onToolbarNavigationClick(v));
        }
    }

    private void onToolbarNavigationClick(View v) {
        getWebViewActivity().onBackPressed();
    }

    /*
     * ***************************************************************
     * PERMISSIONS
     * ***************************************************************
     */

    public void checkLocationPermission() {
        // If fine location is missing, asks for it with GEOLOCATION_REQ_CODE and the answer
        // arrives in onRequestPermissionsResult. If it is already granted, the origin is allowed
        // at once with retain false, so the WebView asks again on the next prompt.
        if (ContextCompat.checkSelfPermission(getWebViewActivity()
                .getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                    GEOLOCATION_REQ_CODE);
        } else {
            geolocationCallback.invoke(geolocationOrigin, true, false);
        }
    }

    private void setupChromeClient() {
        binding.webView.setWebChromeClient(new WebChromeClient() {
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissions.Callback callback) {

                // Stored in fields because the permission answer may come later, outside this
                // callback.
                geolocationCallback = callback;
                geolocationOrigin = origin;

                checkLocationPermission();
            }

            public boolean onShowFileChooser(final WebView webView,
                                             final ValueCallback<Uri[]> filePathCallback,
                                             final FileChooserParams fileChooserParams) {
                // A chooser that is still pending gets null before it is replaced, so the WebView
                // is not left waiting for it.
                if (fileChooserCallback != null) {
                    // Reset pre-existing value
                    fileChooserCallback.onReceiveValue(null);
                }

                // Update value
                fileChooserCallback = filePathCallback;

                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");

                startActivityForResult(Intent.createChooser(intent, "Select File"), 0);

                return true;
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // Prepara reestablecimiento de cookie
        CookieManager.getInstance().setAcceptThirdPartyCookies(binding.webView, true);
        // Remote debugging of page contents is on only when the app's manifest marks it as
        // debuggable.
        WebView.setWebContentsDebuggingEnabled(
                (binding.webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings settings = binding.webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            // Together with LOAD_NO_CACHE and the clearCache(true) call below, every load fetches
            // fresh content from the network.
            settings.setAppCacheEnabled(false);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Lets page scripts call window.open without a user gesture.
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDatabaseEnabled(true);
            // DOM storage and the database are enabled so that pages can keep client-side state
            // for the life of the WebView.
            settings.setDomStorageEnabled(true);
            settings.setGeolocationEnabled(true);
            this.applyForceDarkStrategy(settings);
            this.appendUserAgent(settings);
        }
        // Both clients and the download listener are installed before loadWebview, so the first
        // page already reports errors and downloads here.
        setupWebViewClient();
        setupChromeClient();
        binding.webView.setDownloadListener(downloadListener);
        binding.webView.clearCache(true);
        // Back key presses on the WebView go through onBackKeyPressed before they reach the
        // activity.
        binding.webView.setOnKeyListener((v, keyCode, event) -> onBackKeyPressed(v, keyCode, event));
    }

    private boolean onBackKeyPressed(View v, int keyCode, KeyEvent event) {
        // Reacts only to ACTION_UP, so one press moves back one page and not two. Returning false
        // when there is no history lets the activity handle back as usual.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_UP
                && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }
        return false;
    }

    private void applyForceDarkStrategy(final WebSettings settings) {
        // Applied only when the installed WebView supports the feature. The chosen strategy
        // darkens a page only through its own dark theme, not by the WebView's automatic
        // darkening.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
            WebSettingsCompat.setForceDarkStrategy(settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY);
        }
    }

    private void appendUserAgent(final WebSettings settings) {
        // Appends only a non-empty configured value, separated by one space; for example, default
        // "X" and configured "Y" give "X Y".
        if (!StringUtils.isEmptyOrNull(AppInfoDataModel.getInstance().getAppConfig().getUserAgent())) {
            final String UA = settings.getUserAgentString();
            AppLog.i(TAG, "configWebview: userAgent before add custom user agent-> " + UA);
            settings.setUserAgentString(UA.concat(" ").concat(AppInfoDataModel.getInstance().getAppConfig().getUserAgent()));
        }
    }

    /*
     * ***************************************************************
     * WEBVIEW LOADER
     * ***************************************************************
     */

    private void loadWebview() {
        // Cookies are set before the request so that the first load already carries them. This
        // reads baseItem, so the item must be present.
        syncCookiesToWebView();
        // The loader is hidden again by onPageFinished, the error callbacks or showLoadError.
        binding.imgLoaderWebView.setVisibility(View.VISIBLE);
        try {
            AppLog.i(TAG, "*************************************************************************************************************************");
            AppLog.i(TAG, "*** loadWebview: -> URL loading ... " + url);
            AppLog.i(TAG, "*** loadWebview: -> Method ... " + method);
            AppLog.i(TAG, "*** loadWebview: -> Params ... " + params);
            AppLog.i(TAG, "*************************************************************************************************************************");

            if (url != null) {
                loadUrlForMethod();
            } else {
                showLoadError(url);
            }
        } catch (Exception e) {
            AppLog.e(TAG, "loadWebview:" + e.getMessage());
            showLoadError(url);
            AppCrueCryptedPrefs.getInstance().clearSavedToken();
        }
    }

    private void loadUrlForMethod() {
        if (method != null) {
            // Method names match only exactly: "POST", "BEARER", and anything else (such as "GET")
            // falls to default. A null method posts when there are parameters and uses GET
            // otherwise.
            switch (method) {
                case "POST":
                    if (params != null && !params.isEmpty()) {
                        if(keyName != null && keyName.toLowerCase().contains("blackboard")) {
                            postBlackboardRequest();
                        } else {
                            // The body is the item's parameter string with "<token>" replaced by
                            // the stored university token, encoded with the platform's default
                            // charset.
                            binding.webView.postUrl(this.url, baseItem.getStringParameters(this.params)
                                    .replace("<token>", AppCrueCryptedPrefs.getInstance()
                                            .getUniversityToken()).getBytes());
                        }
                    } else {
                        // POST without parameters sends nothing and only shows the load error.
                        this.showLoadError(this.url);
                    }
                    break;
                case "BEARER":
                    Map<String, String> headers = new HashMap<>();
                    // The "token=" prefix is removed and the placeholder is filled in. For
                    // example, a parameter string "token=<token>" with stored token "abc" becomes
                    // "<token>", then "abc", giving "Authorization: Bearer abc".
                    headers.put("Authorization", "Bearer " + baseItem.getStringParameters(this.params)
                            .replace("token=", "").replace("<token>", AppCrueCryptedPrefs.getInstance()
                                    .getUniversityToken()));
                    binding.webView.loadUrl(this.url, headers);
                    break;
                default:
                    final UserInfoDataModel userInfo = UserInfoDataModel.getInstance();
                    // The placeholder is replaced only when the URL and the user's university
                    // token are both non-empty; otherwise the URL loads with "<token>" left in it.
                    // The replacement is written back to this.url, so later loads reuse the
                    // filled-in URL.
                    if (!StringUtils.isEmptyOrNull(this.url) && userInfo.getUserInfo() != null
                            && !StringUtils.isEmptyOrNull(userInfo.getUserInfo().getUniversityToken())) {
                        this.url = this.url.replace("<token>", userInfo.getUserInfo().getUniversityToken());
                    }
                    binding.webView.loadUrl(this.url);
                    break;
            }
        } else if (params != null && !params.isEmpty()) {
            // Same body building as the POST branch, used when the item gives no method at all.
            binding.webView.postUrl(this.url, baseItem.getStringParameters(this.params)
                    .replace("<token>", AppCrueCryptedPrefs.getInstance()
                            .getUniversityToken()).getBytes());
        } else {
            binding.webView.loadUrl(this.url);
        }
    }

    private void postBlackboardRequest() {
        // With no blackboardParams, no request is sent.
        if(blackboardParams != null) {
            // The timestamp is the current epoch time in milliseconds, written as a decimal
            // string.
            this.blackboardParams.setTimeStamp(String.format(Locale.getDefault(), "%d", System.currentTimeMillis()));
            // auth comes from WebviewConfig.Hmac.sha1 keyed with the configured secret key, over
            // timestamp followed by userId; for example, timestamp "1000" and userId "42" sign the
            // string "100042".
            this.blackboardParams.setAuth(WebviewConfig.Hmac.sha1(AppInfoDataModel
                    .getInstance().getAppConfig().getBlackboardSecretKey(),
                    blackboardParams.getTimeStamp() + blackboardParams.getUserId()));
            binding.webView.postUrl(url, baseItem.getStringParameters(blackboardParams
                    .getParamList()).getBytes());
        }
    }

    private void syncCookiesToWebView() {
        if (baseItem.getCookie() != null) {
            CookieSyncManager.createInstance(getContext());
            CookieSyncManager.getInstance().startSync();

            // HttpCookie.parse reads a Set-Cookie style string and throws IllegalArgumentException
            // on a malformed one; loadWebview's catch handles that.
            List<HttpCookie> httpCookieList = HttpCookie.parse(baseItem.getCookie());
            if (httpCookieList != null) {
                CookieManager cookieManager = CookieManager.getInstance();
                // Every cookie the WebView already holds is removed first, so only the item's
                // cookies remain.
                cookieManager.removeAllCookies(null);
                cookieManager.setAcceptCookie(true);
                cookieManager.setAcceptThirdPartyCookies(binding.webView, true);

                for (HttpCookie cookie : httpCookieList) {
                    String cookieString = cookie.getName() + "=" + cookie.getValue() + "; Domain=" + cookie.getDomain();
                    // Each cookie is stored under its own domain as the URL, keeping only name,
                    // value and domain; any path or expiry attribute is left out.
                    cookieManager.setCookie(cookie.getDomain(), cookieString);
                    AppLog.d("CookieUrl", cookieString + " ");
                }
            }
        }
    }

    /**
     * Hides the loader, shows the error toast and logs the failure with the URL that failed, which
     * may be null.
     */
    private void showLoadError(String url) {
        binding.imgLoaderWebView.setVisibility(View.GONE);
        NavigationManager.showCustomToast(getActivity(), getString(R.string.WEB_VIEW_ERROR_MESSAGE), 1);
        logErrorToCrashlytics("showErrorLoadingWeb()", getString(R.string.WEB_VIEW_ERROR_MESSAGE), url);
    }

    private void setupWebViewClient() {
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                // Writes the current cookies to persistent storage after each finished page.
                CookieManager.getInstance().flush();
                AppLog.i(TAG, "onPageFinished: Url -> " + url);
                binding.imgLoaderWebView.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request,
                                        final WebResourceError error) {
                // Network-level failures are only logged and stop the loader; no toast is shown,
                // unlike showLoadError.
                super.onReceivedError(view, request, error);
                final String errMsg = error.getErrorCode() + ": " + error.getDescription();
                AppLog.e(TAG, "onReceivedError: " + errMsg);
                logErrorToCrashlytics("onReceivedError", errMsg, view.getUrl());
                binding.imgLoaderWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpError(final WebView view, final WebResourceRequest request,
                                            final WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                handleHttpError(view, errorResponse);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler,
                                           final SslError error) {
                AppLog.e(TAG, "onReceivedSslError: " + error.toString());

                // The view is made visible again in case handleHttpError hid it after a 401.
                view.setVisibility(View.VISIBLE);

                // The connection is cancelled, never continued. If the fragment is still attached,
                // it then shows the error and goes back out of this screen.
                handler.cancel();
                if (getWebViewActivity() != null) {
                    binding.imgLoaderWebView.setVisibility(View.GONE);
                    NavigationManager.showCustomToast(getActivity(), getResources().getString(R.string.WEB_VIEW_ERROR_MESSAGE), 1);
                    logErrorToCrashlytics("onReceivedSslError", error.toString(), view.getUrl());
                    getWebViewActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * The label m becomes the exception name in the crash report, and a null URL is stored as the
     * text "null".
     */
    private void logErrorToCrashlytics(final String m, final String msg, final String url) {
        AppCrueFirebaseCrashlyticsLogger.getInstance()
                .addCustomKey("Message", msg)
                .addCustomKey("Url", url == null ? "null" : url)
                .logException(getClass().getSimpleName(), m);
    }

    /**
     * The WebView calls this for any resource that fails, not only the main page, so a failing
     * sub-request also triggers the steps below.
     */
    private void handleHttpError(final WebView view, final WebResourceResponse errorResponse) {
        binding.imgLoaderWebView.setVisibility(View.GONE);

        final UserInfoResponse userInfo = UserInfoDataModel.getInstance() != null ? UserInfoDataModel.getInstance().getUserInfo() : null;
        final String logErrorMsg =
                "\n *** onReceivedHttpError: " + errorResponse.getStatusCode() + " - " + errorResponse.getReasonPhrase() +
                        "\n -> On httpError -> UserInfoResponse: " + userInfo +
                        "\n -> On httpError -> AppInfo: " + AppInfoDataModel.getInstance().getAppConfig() +
                        "\n -> On httpError -> Activity IS NULL??: " + (getWebViewActivity() == null);
        AppLog.e(TAG, logErrorMsg);
        logErrorToCrashlytics("onReceivedHttpError", logErrorMsg, view.getUrl());

        // Statuses 498 and 407 both start a logout. A 401 hides the WebView only when a stored
        // token and an expiring session exist. Any other status is only logged.
        if (errorResponse.getStatusCode() == 498) {
            getWebViewActivity().launchLogoutEvent(true);
        } else if (errorResponse.getStatusCode() == 407) {
            getWebViewActivity().launchLogoutEvent(true);
        } else if (errorResponse.getStatusCode() == 401) {
            AppLog.i(TAG, "***** Token exists? " + (!StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken())));

            if (!StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken())
                    && (UserInfoDataModel.getInstance().hasExpirationTime())) {
                // Evitar que el usuario miré la pantalla de error HTTP
                // porqué en algún momento volveremos a cargar el contenido
                // y queremos refrescar el contenido antes que el usuario pueda reaccionar
                view.setVisibility(View.INVISIBLE);
            } else {
                AppLog.e(TAG, "onReceivedHttpError: without app token");
            }
        }
    }

    @Override
    public void onTokenIsValid(BaseItem item, Bundle args) {
        AppLog.d(TAG, "onTokenIsValid");
        // The loader is hidden here and then shown again by loadWebview; the item from the session
        // check supplies the URL.
        binding.imgLoaderWebView.setVisibility(View.GONE);
        this.url = item.getUrl();
        loadWebview();
    }

    @Override
    public void onTokenError(String err) {
        AppLog.e(TAG, "onTokenError: " + err);

        /* Reset user info for renew params in login */
        UserInfoDataModel.getInstance().resetUserInfo();
        // User info is reset at once, and logout runs 1.5 seconds later on the calling thread's
        // looper.
        new Handler().postDelayed(this::logoutUser, 1500);
    }

    private void logoutUser() {
        AppInfoDataModel.getInstance().doLogout(getCompatActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The loader is hidden whatever request code arrives.
        binding.imgLoaderWebView.setVisibility(View.GONE);

        // WRITE_PERMISSION_REQUEST_CODE is the storage request code used by WebviewDownloadListener.
        // The download retries with the URL and file name remembered in onDownloadStart.
        if(requestCode == PermissionUtils.WRITE_PERMISSION_REQUEST_CODE) {
            // Si La solicitud se cancela, los resultados son vacíos.
            if (PermissionUtils.checkPermissionsResult(grantResults)) {
                downloadFile(downloadUrl, downloadFileName);
            } else if (getActivity() != null) {
                NavigationManager.showSettingsSnackBar(getWebViewActivity()
                        .getWindow().getDecorView().findViewById(android.R.id.content),
                        getWebViewActivity(), getResources().getString(R.string.SNACKBAR_READ_PERMISSION),
                        getResources().getString(R.string.ACCESSIBILITY_SETTINGS));
            }
        }
        else if(requestCode == GEOLOCATION_REQ_CODE) {
            // When granted, the stored origin is allowed without retaining the choice. When
            // denied, a snackbar points the user to settings.
            if (PermissionUtils.checkPermissionsResult(grantResults)) {
                geolocationCallback.invoke(geolocationOrigin, true, false);
            } else {
                NavigationManager.showSettingsSnackBar(getWebViewActivity().getWindow()
                                .getDecorView().findViewById(android.R.id.content),
                        getWebViewActivity(),
                        getResources().getString(R.string.SNACKBAR_LOCATION_PERMISSION));
            }
        }
    }

    /**
     * new URL rejects malformed addresses, and the catch below shows OTHER_ERROR for those and for
     * any other failure while queueing.
     */
    private void downloadFile(String url, String fileName) {
        DownloadManager mgr = (DownloadManager) getCompatActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        try {
            URL u;
            u = new URL(url);
            Uri downloadUri = Uri.parse(u.toString());

            DownloadManager.Request request = new DownloadManager.Request(downloadUri);
            // The file goes to the public Downloads folder under the guessed name; the
            // notification stays visible after the download completes.
            request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            // Copies the WebView's cookies for this URL into the request, so downloads that need
            // the page's session still work.
            request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
            mgr.enqueue(request);

            NavigationManager.showSettingsSnackBar(getWebViewActivity()
                            .findViewById(android.R.id.content), getWebViewActivity(),
                    getResources().getString(R.string.FILE_DOWNLOAD_STARTED));
        } catch (Exception exception) {
            AppLog.e(TAG, "descargarArchivo: " + exception.getMessage());
            NavigationManager.showSettingsSnackBar(getWebViewActivity()
                            .findViewById(android.R.id.content), getWebViewActivity(),
                    getResources().getString(R.string.OTHER_ERROR));
        }
    }

    /**
     * A non-static inner class, so it can write the fragment's download fields and request
     * permissions through the fragment.
     */
    public class WebviewDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {
            // The name comes from the URL, the Content-Disposition header and the MIME type; these
            // fields are what the permission result retries with.
            downloadFileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            downloadUrl = url;

            // Without storage permission, the first time shows an explanatory alert and later
            // times ask the system directly. With permission already granted, the download starts
            // at once.
            if (getWebViewActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if(!AppCrueCryptedPrefs.getInstance().isDialogShown(Permissions.WRITE_EXTERNAL_STORAGE_KEY)) {
                    requestWritePermission();
                } else
                    requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, PermissionUtils.WRITE_PERMISSION_REQUEST_CODE);
            } else {
                downloadFile( url, downloadFileName);
            }
        }

        /**
         * The dialog is marked as shown right after it is displayed, whatever the user answers, so
         * it appears at most once per stored flag.
         */
        private void requestWritePermission() {
            AlertManager.getInstance(getActivity()).getCustomAlert(AlertManager.AlertType.PERMISSION, new AppCrueAlert.AppCrueAlertListener() {
                @Override
                public void onAccept() {
                    requestPermissions(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE }, PermissionUtils.WRITE_PERMISSION_REQUEST_CODE);
                }

                @Override
                public void onCustomButtonClicked() {
                    /* Ignored, not used */
                }

                @Override
                public void onCancel() {
                    /* Ignored, not used */
                }
            }).setDescText(getString(R.string.LABEL_REQUEST_WRITE_STORAGE))
                    .create()
                    .build()
                    .showAllowingStateLoss(getWebViewActivity().getSupportFragmentManager()
                                    .beginTransaction(),
                            AppCrueAlert.TAG);

            AppCrueCryptedPrefs.getInstance().savePermissionDialogShown(Permissions.WRITE_EXTERNAL_STORAGE_KEY);
        }
    }
}
