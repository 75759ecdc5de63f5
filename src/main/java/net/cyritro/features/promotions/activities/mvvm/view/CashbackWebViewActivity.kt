/*
 * Shows a cashback page in a WebView, taking its URL from the CASHBACK_URL extra of the launching
 * intent. onCreate binds the layout, sets up the toolbar, reads the URL, configures the WebView
 * and its client, then loads the page; this order matters because loadWebView uses the URL set by
 * mapArguments and the client must be in place before loading starts. A loader image is shown
 * while loading and hidden once the page finishes or any error arrives. Links whose URL contains
 * "/exit/" open in an external browser, and the up arrow walks back through WebView history before
 * leaving the activity.
 */
package net.cyritro.features.promotions.activities.mvvm.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.net.http.SslError
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil

import net.cyritro.R

import net.cyritro.databinding.ActivityCashbackBinding
import net.cyritro.features.base.CoreActivity
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

class CashbackWebViewActivity: CoreActivity() {

    private lateinit var mBinding: ActivityCashbackBinding

    private var mActivityParameters: Bundle? = null

    /**
     * Stays empty if the intent has no CASHBACK_URL extra, in which case an empty URL is passed to
     * loadUrl.
     */
    private var mCashbackUrl: String = ""

    companion object {
        const val TAG = "CashbackWebViewActivity"
        const val CASHBACK_URL = "CASHBACK_URL"
    }

    /**
     * Steps back through WebView history first: after two page loads, one press returns to the
     * first page. Only when there is no history does it fall through to the activity's back
     * handling.
     */
    private fun checkWebViewBack() {
        if (mBinding.wvCashback.canGoBack()) {
            mBinding.wvCashback.goBack()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configCashbackWebView() {
        // Third-party cookies are accepted for this WebView, and JavaScript and DOM storage are on
        // so the page's scripts and local storage work; media may also start without a user tap.
        CookieManager.getInstance().setAcceptThirdPartyCookies(mBinding.wvCashback, true)

        mBinding.wvCashback.settings.javaScriptEnabled = true
        mBinding.wvCashback.settings.domStorageEnabled = true
        mBinding.wvCashback.settings.mediaPlaybackRequiresUserGesture = false

        configWebViewClient()
    }

    /**
     * Config our webView client
     */
    private fun configWebViewClient() {

        mBinding.wvCashback.webViewClient = object : WebViewClient() {

            // Returning true stops the WebView from loading the URL itself. A path such as
            // /shop/exit/42 opens externally and returns true, while /shop/offer returns false and
            // loads in place.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest
            ): Boolean {
                var isExit: Boolean
                var showPortal = false

                val mUrl = request.url.toString()



                showPortal = mUrl.contains("/exit/")

                if (showPortal) {
                    isExit = true

                    navigateToExtBrowser(mUrl, "cashback")
                } else {
                    isExit = false
                }

                return isExit
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                AppLog.d(TAG, "onPageFinished: Url -> $url")

                // Flushing persists the in-memory cookies to storage, so cookies set by the page
                // are kept if the process ends.
                CookieManager.getInstance().flush()

                mBinding.imgLoaderWebView.visibility = View.GONE
            }

            // Hides the loader so it does not stay visible over a page that failed to load.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)

                mBinding.imgLoaderWebView.visibility = View.GONE

                AppLog.e("checkError", "onReceivedError: ${error.errorCode}: ${error.description}")
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
                super.onReceivedHttpError(view, request, errorResponse)

                mBinding.imgLoaderWebView.visibility = View.GONE

                AppLog.e(TAG, "*** onReceivedHttpError: ${errorResponse.statusCode} - ${errorResponse.reasonPhrase}")
            }

            // On an SSL error the loader is hidden and back handling runs, so the activity leaves
            // the page instead of showing it.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                AppLog.e(TAG, "onReceivedSslError: Url -> $error")

                mBinding.imgLoaderWebView.visibility = View.GONE
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    private fun initCashbackToolbar() {
        setSupportActionBar(mBinding.tbCashbackToolbar)

        supportActionBar?.let { actionBar ->

            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            // The standard back arrow is tinted white with SRC_ATOP so that it matches the white
            // title text.
            var upArrow = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)

            upArrow?.colorFilter =  BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)

            supportActionBar?.setHomeAsUpIndicator(upArrow)

            mBinding.tbCashbackToolbar.setTitleTextColor(Color.WHITE)
            // Taps on the navigation icon go through checkWebViewBack, so the up arrow acts like
            // back within the WebView's history.
            mBinding.tbCashbackToolbar.setNavigationOnClickListener {
                checkWebViewBack()
            }
        }
    }

    private fun loadWebView() {
        mBinding.imgLoaderWebView.visibility = View.VISIBLE

        // If loadUrl throws, the error is logged and the stored backend token is also cleared.
        try {
            AppLog.i(TAG, "*************************************************************************************************************************")
            AppLog.i(TAG, "*** loadWebview: -> URL loading ... $mCashbackUrl")
            AppLog.i(TAG, "*** loadWebview: -> Method ... GET")
            AppLog.i(TAG, "*************************************************************************************************************************")

            mBinding.wvCashback.loadUrl(mCashbackUrl)

        } catch (e: Exception) {
            AppLog.e("WebviewBaseFragment", "loadWebview:" + e.message)
            AppCrueCryptedPrefs.getInstance().clearSavedToken()
        }
    }

    /**
     * Map our cashback URL from the activity arguments
     */
    private fun mapArguments() {
        AppLog.d(TAG, "mapArguments")

        mActivityParameters = intent.extras

        if (mActivityParameters != null)
            if (mActivityParameters?.containsKey(CASHBACK_URL) == true) {
                // A missing key leaves the empty default, but a key present with a null value
                // becomes the text "null" through toString().
                mCashbackUrl = mActivityParameters?.getString(CASHBACK_URL).toString()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_cashback)

        initCashbackToolbar()
        mapArguments()
        configCashbackWebView()
        loadWebView()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_close, menu)
        // Forces the close item visible, whatever the menu resource sets by default.
        menu.findItem(R.id.btnClose).isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Close finishes the activity at once and skips the WebView history, unlike the up arrow.
        if (item.itemId == R.id.btnClose) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
