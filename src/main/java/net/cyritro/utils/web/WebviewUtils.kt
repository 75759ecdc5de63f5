package net.cyritro.utils.web

import android.content.Context
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebResourceError
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import net.cyritro.utils.logs.AppLog

/**
 * The settings the app's web views share, the logging of their load errors, and the refusal of
 * pages with certificate errors.
 */
class WebviewUtils private constructor() {

    /** JavaScript, DOM storage and databases on, pages fitted to the screen with pinch zoom, no cache. */
    fun setWebviewSettings(settings: WebSettings?) {
        settings ?: return
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
    }

    fun checkError(error: WebResourceError?) {
        AppLog.e(TAG, "onReceivedError: ${error?.errorCode}: ${error?.description}")
    }

    fun checkHttpError(context: Context?, errorResponse: WebResourceResponse?) {
        AppLog.e(TAG, "onReceivedHttpError: ${errorResponse?.statusCode} - ${errorResponse?.reasonPhrase}")
    }

    /** A page with a certificate error is never loaded: the load is cancelled. */
    fun checkSslError(context: Context?, view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        AppLog.e(TAG, "onReceivedSslError: $error (${view?.url})")
        handler?.cancel()
    }

    companion object {
        private const val TAG = "WebviewUtils"
        private val sInstance by lazy { WebviewUtils() }

        fun getInstance(): WebviewUtils = sInstance
    }
}
