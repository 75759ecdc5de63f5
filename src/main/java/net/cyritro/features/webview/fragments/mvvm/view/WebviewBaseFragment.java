/*
 * Hosts a WebView inside the WebViewActivity screen and loads the page described by the host's
 * BaseItem, choosing GET, POST, bearer-header or token-substituted loading from the item's method,
 * URL placeholders and parameters. In onViewCreated the item is read from the host, the toolbar
 * and web view are set up, and the page loads either at once or after the host's session check
 * calls back through onTokenIsValid or onTokenError. The web view's clients turn page errors, file
 * choosing, geolocation prompts and camera or microphone requests into runtime permission requests
 * and activity results. The pending callbacks wait in fields until onRequestPermissionsResult or
 * onActivityResult answers them. Downloads go through the system DownloadManager, and storage
 * permission is asked for first only below Android Q.
 */
package net.cyritro.features.webview.fragments.mvvm.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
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
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.bytebuddy.agent.builder.LogHelpers;
import net.cyritro.databinding.FragmentBaseWebviewBinding;
import net.cyritro.features.base.BaseFragment;
import net.cyritro.features.base.CoreActivity;
import net.cyritro.features.webview.activities.mvvm.WebViewActivity;
import net.cyritro.features.webview.fragments.interfaces.OnRenewTokenListener;
import net.cyritro.features.webview.util.WebviewConfig;
import net.cyritro.global.datamodels.AppInfoDataModel;
import net.cyritro.global.datamodels.UserInfoDataModel;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Param;
import net.cyritro.libuniversiacore.PermissionUtils;
import net.cyritro.libuniversiacore.StringUtils;
import net.cyritro.ucomillas.R;
import net.cyritro.utils.alerts.AlertManager;
import net.cyritro.utils.logs.AppLog;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;
import net.cyritro.utils.secure.ciphers.Permissions;
import net.cyritro.utils.web.WebviewUtils;

/**
 * @noinspection ALL
 */
public class WebviewBaseFragment extends BaseFragment implements OnRenewTokenListener {

    public static final String TAG = "WebviewBaseFragment";

    /**
     * Matched as a substring of the lower-cased keyname, so a keyname containing it in any case
     * selects the signed post path in mapBlackBoardParameters and postUrlWithTokenOrEncodedToken.
     */
    private static final String BLACKBOARD_TYPE = "blackboard";

    /**
     * Data binding for the layout; its webView, tbToolbar, tvWebViewTbTitle and imgLoaderWebView
     * views are what the rest of the code drives.
     */
    private FragmentBaseWebviewBinding mBinding;
    /**
     * Non-null only between onAttach and onDetach, and only when the host is a WebViewActivity;
     * getWebViewActivity, getWebViewHost and getHostActivity all return it, so they return null
     * outside that window.
     */
    private AppCompatActivity mActivity;

    /**
     * Goes through the Bundle constructor, so the params land in the arguments and reach
     * mOpenParams in onCreate.
     */
    public static WebviewBaseFragment newInstance(Bundle params) {
        return new WebviewBaseFragment(params);
    }

    // For Webkit Upload Button
    private static final int PICKFILE_REQUEST_CODE = 0;

    /**
     * Request codes that onRequestPermissionsResult uses to tell results apart; CAMERA_REQ_CODE is
     * also used when only the microphone is missing, since onPermissionRequest asks for every
     * missing capture permission under it.
     */
    public static final int GEOLOCATION_REQ_CODE = 90;
    public static final int RECORD_AUDIO_REQ_CODE = 91;
    public static final int CAMERA_REQ_CODE = 92;

    /**
     * URL, title, keyname, parameters and method are copied from the host's BaseItem in mapData;
     * mWebViewURL can later be rewritten by token substitution or by onTokenIsValid.
     */
    private String mWebViewURL;
    private String mTitle;
    private String mKeyname;
    private BaseItem mWebViewItem;
    private List<Param> mParameters;
    private String mMethod;
    private WebviewConfig.BlackboardParams mBlackboardParams;
    /**
     * The web view's pending file chooser callback: set by onShowFileChooser, then answered and
     * cleared in onActivityResult, or answered with null when a new chooser replaces it.
     */
    private ValueCallback<Uri[]> mUMA;

    /**
     * URL and file name of the latest download, kept across the storage permission request so
     * onRequestPermissionsResult can start the same download once access is granted.
     */
    private String mDownloadUrl;

    /**
     * The fragment arguments; a TOKEN_VALID key in them lets onViewCreated skip the host's session
     * check.
     */
    private Bundle mOpenParams;
    /**
     * Callback and origin from the latest geolocation prompt; checkPermission compares the origin
     * to tell a geolocation grant from a web permission grant, and onRequestPermissionsResult
     * invokes the callback for GEOLOCATION_REQ_CODE.
     */
    private GeolocationPermissions.Callback mGeoCallback;

    /**
     * The latest web page permission request, answered in onPermissionRequest, checkPermission or
     * onRequestPermissionsResult under CAMERA_REQ_CODE.
     */
    private PermissionRequest mPermissionsRequest;

    private String mGeoOrigin;

    private String nombreFichDescarga = "";

    /**
     * Created in both constructors, so the listener exists before configWebview attaches it to the
     * web view.
     */
    private WebviewDownloadListener mWebviewDownload;

    /**
     * The no-argument constructor is the one the system uses when it recreates the fragment; the
     * arguments set earlier are restored with it.
     */
    public WebviewBaseFragment() {
        this.mWebviewDownload = new WebviewDownloadListener();
    }

    /**
     * The open params travel in the arguments, so a fragment the system recreates keeps them.
     */
    public WebviewBaseFragment(Bundle params) {
        setArguments(params);
        this.mWebviewDownload = new WebviewDownloadListener();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a WebViewActivity host is kept, because the rest of the code casts mActivity to
        // WebViewActivity; any other host leaves it null.
        if (context instanceof WebViewActivity) {
            mActivity = (AppCompatActivity) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is not held; the HTTP and SSL error handlers check for
        // this null host before touching it.
        mActivity = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here; onViewCreated relies on it to decide whether the session check is
        // needed.
        mOpenParams = getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, net.cyritro.R.layout.fragment_base_webview, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read here, not in onCreate: a fragment the system restores is created inside the host's
        // onCreate, before the host has read its item.
        mapData();

        // Restores the back/forward history that onSaveInstanceState wrote into the bundle.
        if (savedInstanceState != null && mBinding != null) {
            // restaura el estado de la web
            mBinding.webView.restoreState(savedInstanceState);
        }
        initWebToolbar();
        configWebview();

        // Without an expiration time the session is not checked and the page loads at once; with
        // one, it loads directly only when there are no open params or they carry TOKEN_VALID.
        if (!UserInfoDataModel.getInstance().hasExpirationTime()) {
            loadWebview();
        } else {
            if (mOpenParams == null || mOpenParams.containsKey("TOKEN_VALID")) {
                loadWebview();
            } else {
                // Passes this fragment as the OnRenewTokenListener, so loading continues in
                // onTokenIsValid or ends in logout through onTokenError.
                getWebViewActivity().checkSession(mWebViewItem, null, this);
            }
        }
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and is not registered twice when the view is recreated.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getWebViewHost().onBackPressed();
            }
        });
    }

    /**
     * Makes the binding's toolbar the activity's action bar, shows an up arrow tinted white and
     * routes the navigation click to the host's back handling; nothing is set up when no action
     * bar results.
     */
    private void initWebToolbar() {
        // configura la toolbar
        getCompatActivity().setSupportActionBar(mBinding.tbToolbar);
        ActionBar actionBar = getCompatActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);

            mBinding.tvWebViewTbTitle.setText(mTitle);
            // Flecha toolbar
            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), com.altevel.core.R.drawable.abc_ic_ab_back_material, getWebViewActivity().getTheme());
            // SRC_ATOP keeps the arrow's shape and paints its opaque pixels white.
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
            getCompatActivity().getSupportActionBar().setHomeAsUpIndicator(upArrow);
            mBinding.tbToolbar.setTitleTextColor(Color.WHITE);

            // Listeners
            mBinding.tbToolbar.setNavigationOnClickListener(this::onToolbarBackClick);
        }
    }

    private void mapData() {

        mWebViewItem = getWebViewActivity().getBaseItem();
        if (mWebViewItem != null) {
            mWebViewURL = mWebViewItem.getUrl();
            mTitle = mWebViewItem.getName();
            mParameters = mWebViewItem.getParams();
            mMethod = mWebViewItem.getMethod();
            mKeyname = mWebViewItem.getKeyName();

            mapBlackBoardParameters();
        }
    }

    private void onToolbarBackClick(View view) { // cierra el activity
        getWebViewActivity().onBackPressed();
    }

    /**
     * Builds mBlackboardParams only when the keyname contains the BLACKBOARD_TYPE marker and
     * parameters exist. Names are matched ignoring case and any other name is skipped; when a name
     * repeats the last value wins, e.g. userId=a then USERID=b leaves userId b.
     */
    private void mapBlackBoardParameters() {
        // Obtener el keyname del web para controlar si lleva blackboard o no.
        if (mKeyname != null && mKeyname.toLowerCase().contains(BLACKBOARD_TYPE)) {
            if (mParameters != null && !mParameters.isEmpty()) {
                mBlackboardParams = new WebviewConfig.BlackboardParams();

                for (Param param : mParameters) {
                    if (param.name.equalsIgnoreCase("auth")) {
                        mBlackboardParams.setAuth(param.value);
                    } else if (param.name.equalsIgnoreCase("userId")) {
                        mBlackboardParams.setUserId(param.value);
                    } else if (param.name.equalsIgnoreCase("timestamp")) {
                        mBlackboardParams.setTimeStamp(param.value);
                    }
                }
            }
        }
    }

    /**
     * Instancia y configura los controles. Carga el Chrome client y el webview client.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configWebview() {
        // Third-party cookies are accepted for this web view, and onPageFinished flushes cookies
        // so they persist.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding.webView, true);
        // The call is static, so switching remote debugging off applies to every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false);

        WebSettings webSettings = mBinding.webView.getSettings();

        //Utilizamos la clase de utilidades para aplicar unos ajustes flexibles
        WebviewUtils.Companion.getInstance().setWebviewSettings(mBinding.webView.getSettings());
        // Runs after the shared settings are applied, so the appended value lands on the agent
        // those settings leave.
        setUpUserAgent(webSettings);
        configWebViewClient();
        configWebChromeClient();

        mBinding.webView.setDownloadListener(mWebviewDownload);
        // Clears the cache, disk files included, each time the view is set up, so later loads do
        // not reuse cached resources.
        mBinding.webView.clearCache(true);

        // The back key walks the page history first: on key release, with history available, the
        // web view goes back and the event is consumed; otherwise the event is left for the rest
        // of the key handling.
        mBinding.webView.setOnKeyListener((v, keyCode, event) -> {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP) && (mBinding.webView.canGoBack())) {
                mBinding.webView.goBack();
                return true;
            }
            return false;
        });
    }

    /**
     * Appends the configured agent after a space to the web view's current string, e.g. agent D
     * with setting X becomes "D X"; with no setting the agent is left alone.
     */
    private void setUpUserAgent(WebSettings webSettings) {
        boolean hasUserAgentConfig = !StringUtils.isEmptyOrNull(AppInfoDataModel.getInstance().getAppConfig().getUserAgent());
        if (hasUserAgentConfig) {
            //Get current Default UserAgent string
            String userAgent = webSettings.getUserAgentString();
            AppLog.i(TAG, "configWebview: userAgent before add custom user agent-> " + userAgent);
            //Update WebView Settings with new UserAgent String append our custom User Agent Value
            webSettings.setUserAgentString(userAgent.concat(" " + AppInfoDataModel.getInstance().getAppConfig().getUserAgent()));
        }
    }

    /**
     * Configura el webview client.
     */
    private void configWebViewClient() {
        // Installs the page callbacks: cookie flush and loader hiding when a page finishes, and
        // routing for network, HTTP and SSL failures.
        mBinding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Flushes cookies to persistent storage once a page has loaded, then hides the
                // loader that loadWebview showed.
                CookieManager.getInstance().flush();
                AppLog.i(TAG, "onPageFinished: Url -> " + url);
                mBinding.imgLoaderWebView.setVisibility(View.GONE);


            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Hides the loader and lets WebviewUtils judge the error; this callback also runs
                // for failed subresources, not only the main page.
                mBinding.imgLoaderWebView.setVisibility(View.GONE);
                WebviewUtils.Companion.getInstance().checkError(error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                // Handled only while a host is attached, since the steps below need its context;
                // like onReceivedError it also fires for subresource responses.
                if (getHostActivity() != null && WebviewBaseFragment.this.isFragmentAttached(getHostActivity())) {
                    mBinding.imgLoaderWebView.setVisibility(View.GONE);
                    //Utilizamos la clase de utilidades para detectar errores http
                    WebviewUtils.Companion.getInstance().checkHttpError(getHostActivity().getApplicationContext(), errorResponse);

                    // Continues into launchErrorEvent, which may log the user out or hide the web
                    // view depending on the status code.
                    handleHttpErrorEvent(view, errorResponse);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // super, whose default cancels the load, is not called; while attached, the
                // SslErrorHandler goes to WebviewUtils.checkSslError together with the error, and
                // the host's back handling then runs.
                if (getHostActivity() != null && WebviewBaseFragment.this.isFragmentAttached(getHostActivity())) {
                    mBinding.imgLoaderWebView.setVisibility(View.GONE);
                    WebviewUtils.Companion.getInstance().checkSslError(getHostActivity().getApplicationContext(), view, handler, error);
                    getWebViewHost().onBackPressed();
                }
            }
        });
    }

    private void configWebChromeClient() {
        // load client
        mBinding.webView.setWebChromeClient(new WebChromeClient() {

            //FileChooser para permitir seleccionar ficheros
            @Override
            public boolean onShowFileChooser(WebView fileChooserWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A chooser still pending is answered with null first, which the web view reads as
                // cancelled, so its callback is answered before the new one replaces it.
                if (getFileCallback() != null) {
                    getFileCallback().onReceiveValue(null);
                }

                setFileCallback(filePathCallback);
                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.setType("*/*");

                Intent chooserIntent = Intent.createChooser(contentSelectionIntent, "Select File");
                startActivityForResult(chooserIntent, PICKFILE_REQUEST_CODE);

                // Returning true claims the request, so the web view waits for filePathCallback to
                // be answered.
                return true;
            }

            //Geolocalizacion para trabajar con coordenadas desde el webview
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The origin is stored before checkPermission runs, so there origin equals
                // mGeoOrigin and a held location permission invokes the geolocation callback
                // rather than the web permission grant.
                setGeoCallback(callback);
                setGeoOrigin(origin);
                // Check if geolocation permission is enabled
                checkPermission(getGeoOrigin(), Manifest.permission.ACCESS_FINE_LOCATION,
                        GEOLOCATION_REQ_CODE);
            }

            //onPermissionRequest. Posibilidad de pedir permisos con javascript hasta que lo acepte o rechace
            @Override
            public void onPermissionRequest(final PermissionRequest permissionRequest) {
                setPermissionsRequest(permissionRequest);
                final String[] requestedResources = permissionRequest.getResources();
                // The web resources name no Android permission: audio capture needs RECORD_AUDIO and
                // video capture CAMERA (the others need none). The missing ones are asked for together
                // and onRequestPermissionsResult answers the request; with none missing it is granted
                // here. Either way it is answered once, as the web view allows.
                List<String> missing = new ArrayList<>();
                for (String r : requestedResources) {
                    String permission = null;
                    if (r.equals(PermissionRequest.RESOURCE_AUDIO_CAPTURE)) {
                        permission = Manifest.permission.RECORD_AUDIO;
                    } else if (r.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                        permission = Manifest.permission.CAMERA;
                    }
                    if (permission != null && ContextCompat.checkSelfPermission(getWebViewActivity().getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    permissionRequest.grant(requestedResources);
                } else {
                    // Camera and microphone share CAMERA_REQ_CODE, so onRequestPermissionsResult
                    // answers the whole stored request from one result.
                    requestPermissions(missing.toArray(new String[0]), CAMERA_REQ_CODE);
                }
            }
        });
    }

    /**
     * Asks for the permission named by event when it is missing, with the result arriving under
     * requestType. When it is already held the request is answered at once: the geolocation
     * callback if origin matches the stored geolocation origin, otherwise the stored web
     * permission request.
     */
    public void checkPermission(String origin, String event, int requestType) {
        // Checa si los permisos han sido aceptado
        int permission = ContextCompat.checkSelfPermission(getWebViewActivity().getApplicationContext(), event);

        if (permission != PackageManager.PERMISSION_GRANTED) { // si no da permisos, vuelve a preguntar
            String[] PERMISSIONS = {event};
            // Peticion del permiso
            requestPermissions(PERMISSIONS, requestType);
        } else {// si da permisos
            if (origin.equals(mGeoOrigin)) {
                // allow is true and retain is false, so the web view does not remember the grant
                // and the next prompt from this origin comes back here.
                mGeoCallback.invoke(origin, true, false);
            } else {
                // Grants every resource the stored web request asked for.
                mPermissionsRequest.grant(mPermissionsRequest.getResources());
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mBinding != null) {
            // Saves the web view's back/forward list into the same bundle that onViewCreated
            // restores from.
            mBinding.webView.saveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The loader is hidden for every permission result. Only storage, geolocation and the web
        // page's camera and microphone results lead to further action here.
        mBinding.imgLoaderWebView.setVisibility(View.GONE);

        // Handle storage permission requests
        if (requestCode == PermissionUtils.WRITE_PERMISSION_REQUEST_CODE) {
            // Resumes the download kept in mDownloadUrl and the stored file name once storage
            // access was granted.
            if (PermissionUtils.checkPermissionsResult(grantResults)) {
                downloadFile(mDownloadUrl, nombreFichDescarga);

            } else {
                //The user has denied storage permissions
                if (getActivity() != null) {
                    NavigationManager.showSettingsSnackBar(getWebViewActivity().getWindow().getDecorView().findViewById(android.R.id.content), getWebViewActivity(), getResources().getString(R.string.SNACKBAR_READ_PERMISSION), getResources().getString(R.string.ACCESSIBILITY_SETTINGS));
                }
            }

        } else if (requestCode == GEOLOCATION_REQ_CODE) {

            // The geolocation callback is invoked only on a grant; on denial the settings snack
            // bar is shown.
            if (PermissionUtils.checkPermissionsResult(grantResults)) {
                mGeoCallback.invoke(mGeoOrigin, true, false);

            } else {
                //The user has denied location permissions
                NavigationManager.showSettingsSnackBar(getWebViewActivity().getWindow().getDecorView().findViewById(android.R.id.content), getWebViewActivity(), getResources().getString(R.string.SNACKBAR_LOCATION_PERMISSION));
            }

        } else if (requestCode == CAMERA_REQ_CODE && mPermissionsRequest != null) {
            // Granted only when every permission asked for was given; an empty (cancelled) result denies.
            if (grantResults.length > 0 && PermissionUtils.checkPermissionsResult(grantResults)) {
                mPermissionsRequest.grant(mPermissionsRequest.getResources());
            } else {
                mPermissionsRequest.deny();
            }
        }
    }

    /**
     * Receives download requests from the web view and stores the URL and guessed file name in the
     * fragment so a later permission result can reuse them. From Android Q up it downloads at
     * once; below Q it downloads only when WRITE_EXTERNAL_STORAGE is already held.
     */
    public class WebviewDownloadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            // The name is guessed from the URL, the Content-Disposition header and the MIME type,
            // so a name the server sends takes part in the choice.
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            setDownloadFileName(fileName);
            setDownloadUrl(url);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startDownload(getDownloadUrl(), getDownloadFileName());
            } else { // < Q
                // Checked on the host activity; when missing, showExplanation chooses between the
                // explanation dialog and a direct request.
                if (getWebViewHost().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    this.showExplanation();
                } else {
                    startDownload(getDownloadUrl(), getDownloadFileName());
                }
            }
        }

        /**
         * Shows the permission explanation alert; accepting asks for WRITE_EXTERNAL_STORAGE under
         * WRITE_PERMISSION_REQUEST_CODE, while cancelling or the custom button does nothing, so
         * the download is not started.
         */
        @SuppressLint("CommitTransaction")
        private void showConfigPermissionsDialog() {
            AlertManager.Companion.getInstance(getActivity()).getCustomAlert(AlertManager.AlertType.PERMISSION, new AppCrueAlert.AppCrueAlertListener() {
                @Override
                public void onAccept() {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PermissionUtils.WRITE_PERMISSION_REQUEST_CODE);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onCustomButtonClicked() {

                }
            }).setDescText(getString(R.string.LABEL_REQUEST_WRITE_STORAGE)).create().build().showAllowingStateLoss(getWebViewHost().getSupportFragmentManager().beginTransaction(), AppCrueAlert.TAG);

            // Marked as shown right after display, whatever the user answers, so later downloads
            // skip the dialog and ask for the permission directly.
            AppCrueCryptedPrefs.getInstance().savePermissionDialogShown(Permissions.WRITE_EXTERNAL_STORAGE_KEY);
        }

        // < Q
        private void showExplanation() {
            // The dialog appears only until it has been shown once; after that the system request
            // is made straight away.
            if (!AppCrueCryptedPrefs.getInstance().isDialogShown(Permissions.WRITE_EXTERNAL_STORAGE_KEY)) {
                showConfigPermissionsDialog();
            } else {
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions, PermissionUtils.WRITE_PERMISSION_REQUEST_CODE);
            }
        }
    }

    /**
     * Picks how the page is loaded: a GET whose URL holds neither <token> nor <url_token> loads as
     * is, POST posts the parameters, and BEARER sends them in an Authorization header. Any other
     * method goes to <token> replacement in the URL. With no method the parameters are posted if
     * there are any, and nothing is loaded otherwise.
     */
    private void checkLoadMethod() {
        // The stored university token feeds the POST and BEARER paths; the replacement path reads
        // its token from UserInfoDataModel instead.
        String universityToken = AppCrueCryptedPrefs.getInstance().getUniversityToken();
        String params = mWebViewItem.getStringParameters(mParameters);
        if (mMethod != null && mMethod.equals("GET") && !mWebViewURL.contains("<token>") && !mWebViewURL.contains("<url_token>")) {
            mBinding.webView.loadUrl(mWebViewURL);
        } else if (mMethod != null) {
            switch (mMethod) {
                case "POST":
                    postUrlWithTokenOrEncodedToken(universityToken, params);
                    break;
                case "BEARER":
                    loadUrlWithBearerAuthorization(universityToken, params);
                    break;
                // Reached by a GET with a placeholder, e.g. URL x?t=<token>, and by methods other
                // than POST and BEARER; only <token> is substituted there.
                default:
                    loadUrlWithUniversityTokenReplacement();
                    break;
            }
        } else if (mParameters != null && !mParameters.isEmpty()) {
            postUrlWithTokenOrEncodedToken(universityToken, params);
        }
    }

    /**
     * Replaces every <token> in the URL with the user's university token; with an empty URL, no
     * user info or an empty token, the URL is loaded unchanged, placeholder included.
     */
    private void loadUrlWithUniversityTokenReplacement() {
        UserInfoDataModel userInfoDataModel = UserInfoDataModel.getInstance();
        if (!StringUtils.isEmptyOrNull(mWebViewURL) && userInfoDataModel.getUserInfo() != null && !StringUtils.isEmptyOrNull(userInfoDataModel.getUserInfo().getUniversityToken())) {
            // The field itself is rewritten, so a later loadWebview sees the substituted URL
            // rather than the placeholder.
            mWebViewURL = mWebViewURL.replace("<token>", UserInfoDataModel.getInstance().getUserInfo().getUniversityToken());
        }
        mBinding.webView.loadUrl(mWebViewURL);
    }

    /**
     * Builds the bearer value from the parameter string, e.g. params token=<token> with token abc:
     * "token=" is removed, then <token> is replaced, giving Authorization: Bearer abc.
     * url_token=<url_token> yields the URL-encoded token instead.
     */
    private void loadUrlWithBearerAuthorization(String universityToken, String params) {
        Map<String, String> headers = new HashMap<>();
        // The first test excludes url_token= because that text itself contains token=.
        if (params.contains("token=") && !params.contains("url_token=")) {
            // token pattern without <>
            params = params.replace("token=", "").replace("<token>", universityToken);
        } else if (params.contains("url_token=")) {
            //url token pattern without <>
            try {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // expected to run; if it did, params would be sent as they are.
                params = params.replace("url_token=", "").replace("<url_token>", URLEncoder.encode(universityToken, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                AppLog.e("AppLog", "URL Encoder exception -> " + e.getMessage());
            }
        }

        // When params hold neither pattern, the whole parameter string becomes the bearer value.
        headers.put("Authorization", "Bearer " + params);
        mBinding.webView.loadUrl(mWebViewURL, headers);
    }

    /**
     * Routes a POST: keynames with the BLACKBOARD_TYPE marker get the signed post, and any other
     * goes through checkPatterns.
     */
    private void postUrlWithTokenOrEncodedToken(String universityToken, String params) {
        // Showing the error does not end the method; the branch below still runs.
        if (mParameters == null || mParameters.isEmpty()) {
            showErrorLoadingWeb(mWebViewURL);
        }

        if (mKeyname != null && mKeyname.toLowerCase().contains(BLACKBOARD_TYPE)) {
            postBlackboardWebview();
        } else {
            checkPatterns(params, universityToken);
        }
    }

    /**
     * Signs and posts the mapped parameters. The timestamp is reset to the current time in
     * milliseconds, and auth is WebviewConfig.Hmac.sha1 of the configured secret key over the
     * timestamp followed by userId, e.g. timestamp 1000 and userId u1 sign "1000u1". Values for
     * auth and timestamp taken from the item are replaced here; without mapped parameters nothing
     * is posted.
     */
    private void postBlackboardWebview() {
        if (mBlackboardParams != null) {
            mBlackboardParams.setTimeStamp(String.format(Locale.getDefault(), "%d", System.currentTimeMillis()));
            String auth = WebviewConfig.Hmac.sha1(AppInfoDataModel.getInstance().getAppConfig().getBlackboardSecretKey(), mBlackboardParams.getTimeStamp() + mBlackboardParams.getUserId());
            mBlackboardParams.setAuth(auth);

            String params = mWebViewItem.getStringParameters(mBlackboardParams.getParamList());
            // The body is the parameter string's bytes in the platform default charset.
            mBinding.webView.postUrl(mWebViewURL, params.getBytes());
        }
    }

    /**
     * Posts the parameters after at most one kind of substitution: <token> gets the raw token,
     * otherwise <url_token> gets the URL-encoded one, e.g. token "a b" becomes "a+b"; when both
     * appear only <token> is replaced.
     */
    private void checkPatterns(String params, String universityToken) {
        if (params.contains("<token>")) {
            mBinding.webView.postUrl(mWebViewURL, params.replace("<token>", universityToken).getBytes());
        } else if (params.contains("<url_token>")) {
            try {
                mBinding.webView.postUrl(mWebViewURL, params.replace("<url_token>", URLEncoder.encode(universityToken, "UTF-8")).getBytes());
            } catch (UnsupportedEncodingException e) {
                AppLog.e("AppLog", "URL Encoder exception -> " + e.getMessage());
            }
        } else {
            mBinding.webView.postUrl(mWebViewURL, params.getBytes());
        }
    }

    /**
     * Reacts to HTTP errors by status: the two codes below end the session through the host's
     * logout event, and a 401 hides the web view only when a stored token and an expiration time
     * both exist. Any other status is ignored.
     */
    private void launchErrorEvent(WebView view, WebResourceResponse errorResponse) {
        // Comprobar si el token ha caducado
        // Invalid token
        if (errorResponse.getStatusCode() == 498) {
            getWebViewActivity().launchLogoutEvent(true);
            return;
        }

        // No proxy auth
        if (errorResponse.getStatusCode() == 407) {
            getWebViewActivity().launchLogoutEvent(true);
            return;
        }

        if (errorResponse.getStatusCode() == 401) { //si el error es http: 401 comprobar si existe token.
            AppLog.i(TAG, "***** Token exists? " + !StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken()));
            // Comprobar si existe token, por si puede haber un error de logout automatico justo despues del login
            if (StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken()) || !UserInfoDataModel.getInstance().hasExpirationTime()) {
                AppLog.e(TAG, "onReceivedHttpError: without app token");
            } else {

                // INVISIBLE hides the page but keeps its layout space.
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the loader, which onPageFinished, the error callbacks or showErrorLoadingWeb hide
     * again. A null URL shows the error; any exception from the load path also shows it and clears
     * the saved token.
     */
    private void loadWebview() {
        mBinding.imgLoaderWebView.setVisibility(View.VISIBLE);
        try {
            AppLog.i(TAG, "*************************************************************************************************************************");
            AppLog.i(TAG, "*** loadWebview: -> URL loading ... " + mWebViewURL);
            AppLog.i(TAG, "*** loadWebview: -> Method ... " + mMethod);
            AppLog.i(TAG, "*** loadWebview: -> Params ... " + mParameters);
            AppLog.i(TAG, "*************************************************************************************************************************");

            if (mWebViewURL != null) {
                checkLoadMethod();
            } else {
                showErrorLoadingWeb(mWebViewURL);
            }
        } catch (Exception e) {
            AppLog.e(TAG, "loadWebview:" + e.getMessage());
            showErrorLoadingWeb(mWebViewURL);
            AppCrueCryptedPrefs.getInstance().clearSavedToken();
        }

    }

    private void handleHttpErrorEvent(WebView webView, WebResourceResponse errorResponse) {
        launchErrorEvent(webView, errorResponse);
    }

    /**
     * Hides the loader, shows a long toast and reports the failure with the URL through the
     * Crashlytics logger.
     */
    private void showErrorLoadingWeb(String url) {
        mBinding.imgLoaderWebView.setVisibility(View.GONE);
        NavigationManager.showCustomToast(getActivity(), getString(R.string.WEB_VIEW_ERROR_MESSAGE), Toast.LENGTH_LONG);
        logAnalyticsError(getString(R.string.WEB_VIEW_ERROR_MESSAGE), url);
    }

    /**
     * A null URL is recorded as the text "null".
     */
    private void logAnalyticsError(String error, String url) {
        AppCrueFirebaseCrashlyticsLogger.getInstance()
                .addCustomKey("Message", error)
                .addCustomKey("Url", url == null ? "null" : url)
                .logException(this.getClass().getSimpleName(), "showErrorLoadingWeb()");
    }

    //Metodo que inicia la descarga del archivo
    private void downloadFile(String url, String fileName) {
        // Enqueues the file with the system DownloadManager into the public Downloads folder under
        // the given name and tells the user through a snack bar; any failure is logged and shown
        // as a generic error.
        DownloadManager downloadManager = (DownloadManager) getCompatActivity().getSystemService(Context.DOWNLOAD_SERVICE);

        try {
            // new URL rejects a malformed address with an exception, which the catch below turns
            // into the error snack bar.
            Uri dowloadUrl = Uri.parse((new URL(url).toString()));
            DownloadManager.Request request = new DownloadManager.Request(dowloadUrl);
            request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName)));
            // The notification stays visible while downloading and after completion.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            //Cookie necesario para poder descargar el archivo
            String cookie = CookieManager.getInstance().getCookie(url);
            // The web view's cookies for the URL are sent along, so the download runs in the same
            // session as the page.
            request.addRequestHeader("Cookie", cookie);

            downloadManager.enqueue(request);
            NavigationManager.showSettingsSnackBar(getWebViewActivity().findViewById(android.R.id.content), getWebViewActivity(), getResources().getString(R.string.FILE_DOWNLOAD_STARTED));

        } catch (Exception e) { //no se ha podido descargar el archivo, mostrar mensaje de error
            LogHelpers.logWarning(e, new StringBuilder("descargarArchivo: "), TAG);
            NavigationManager.showSettingsSnackBar(getWebViewActivity().findViewById(android.R.id.content), getWebViewActivity(), getResources().getString(R.string.OTHER_ERROR));
        }

    }

    private WebViewActivity getWebViewHost() {
        return getWebViewActivity();
    }

    /**
     * Casts the stored host, so it returns null whenever mActivity is null.
     */
    private WebViewActivity getWebViewActivity() {
        return (WebViewActivity) mActivity;
    }

    private AppCompatActivity getHostActivity() {
        return mActivity;
    }

    private void setDownloadFileName(String downloadFileName) {
        this.nombreFichDescarga = downloadFileName;
    }

    private String getDownloadFileName() {
        return this.nombreFichDescarga;
    }

    private void setDownloadUrl(String url) {
        this.mDownloadUrl = url;
    }

    private String getDownloadUrl() {
        return this.mDownloadUrl;
    }

    private void startDownload(String url, String fileName) {
        downloadFile(url, fileName);
    }

    private void setFileCallback(ValueCallback<Uri[]> fileCallback) {
        this.mUMA = fileCallback;
    }

    private ValueCallback getFileCallback() {
        return this.mUMA;
    }

    private void setGeoOrigin(String origin) {
        this.mGeoOrigin = origin;
    }

    private String getGeoOrigin() {
        return this.mGeoOrigin;
    }

    private void setPermissionsRequest(PermissionRequest permissionsRequest) {
        this.mPermissionsRequest = permissionsRequest;
    }

    private void setGeoCallback(GeolocationPermissions.Callback geoCallback) {
        this.mGeoCallback = geoCallback;
    }

    /**
     * Answers the pending file chooser with a one-element array holding the picked URI only when
     * the result is OK, the code is PICKFILE_REQUEST_CODE and data is present; otherwise it
     * answers null, which the web view takes as cancelled. The callback is then cleared, since it
     * is answered once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri[] results = null;
        // Results that arrive with no chooser pending are ignored.
        if (mUMA == null) {
            return;
        }
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PICKFILE_REQUEST_CODE) {
                if (intent != null && intent.getData() != null) {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }
        mUMA.onReceiveValue(results);
        mUMA = null;
    }

    /**
     * Runs once the host's session check succeeds; the URL is taken from the returned item and
     * loading restarts, which shows the loader again.
     */
    @Override
    public void onTokenIsValid(BaseItem item, Bundle openParams) {
        AppLog.d(TAG, "onTokenIsValid");
        // Oculta la imagen de loading.
        mBinding.imgLoaderWebView.setVisibility(View.GONE);
        this.mWebViewURL = item.getUrl();
        loadWebview();
    }

    /**
     * The user data is reset at once, and the logout runs on the main thread after 1500 ms through
     * the host cast to CoreActivity.
     */
    @Override
    public void onTokenError(String error) {
        AppLog.e(TAG, "onTokenError: " + error);
        // llama al logout
        UserInfoDataModel.getInstance().resetUserInfo();
        new Handler(Looper.getMainLooper()).postDelayed(() -> AppInfoDataModel.getInstance().doLogout((CoreActivity) getCompatActivity()), 1500);
    }
}
