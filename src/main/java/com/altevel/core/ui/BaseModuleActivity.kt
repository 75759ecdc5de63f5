/*
 * Abstract host activity that loads module preferences and wraps the base context with a locale in
 * attachBaseContext, before onCreate runs. onCreate then builds the binding, installs an optional
 * navigation graph and registers a default-network callback that onDestroy unregisters. It
 * implements BasicUiActionsManager for its fragments by handing errors, banners and loading to
 * components that subclasses supply, coloured from prefs or from color. onLanguageChange is left
 * to subclasses, and the toolbar and logout hooks are empty defaults.
 */
package com.altevel.core.ui

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding

import com.google.android.material.snackbar.Snackbar
import com.altevel.core.R
import com.altevel.core.data.models.BannerType
import com.altevel.core.data.models.ErrorType
import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences
import com.altevel.core.ui.common.viewmodels.ProgressBarViewModel
import com.altevel.core.ui.components.BannerComponent
import com.altevel.core.ui.components.ErrorComponent
import com.altevel.core.ui.components.LoadingComponent
import com.altevel.core.util.LocaleService

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseModuleActivity<BINDING : ViewBinding, ModuleConfig : ModuleConfiguration> :
    AppCompatActivity(), BasicUiActionsManager, ToolbarManager {

    /**
     * Returning null skips setGraph and leaves the NavHostFragment's navigation graph untouched.
     */
    abstract fun getNavigationGraph(): Int?

    lateinit var binding: BINDING

    abstract fun getRootView(): View

    abstract fun getBannerComponent(): BannerComponent
    abstract fun getLoadingComponent(): LoadingComponent?
    abstract fun getErrorComponent(): ErrorComponent

    /**
     * Assigned in attachBaseContext, before onCreate, and read by both showError overloads for the
     * primary colour.
     */
    lateinit var prefs: SigmaModulePreferences<ModuleConfig>

    abstract fun getPreferences(c: Context): SigmaModulePreferences<ModuleConfig>

    /**
     * Parsed with Color.parseColor in showBanner, so it must be a colour string that method
     * accepts, such as "#RRGGBB"; anything else throws IllegalArgumentException.
     */
    abstract val color: String

    @Inject
    lateinit var progressBarViewModel: ProgressBarViewModel

    /**
     * Base method for setting the binding for this activity.
     */
    abstract fun setupBinding()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setNavGraph, which looks up R.id.container through the fragment manager.
        setupBinding()
        setNavGraph()
        setUpConnectionListener()
    }

    private fun setNavGraph() {
        // Throws if no fragment with R.id.container exists or if that fragment is not a
        // NavHostFragment.
        val navController = (supportFragmentManager
            .findFragmentById(R.id.container) as NavHostFragment).navController
        getNavigationGraph()?.let { navController.setGraph(it) }
    }

    private fun setUpConnectionListener() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Registered once per onCreate and paired with the unregister call in onDestroy, which
        // passes the same callback object.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onDestroy() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    /**
     * Network callback used for listening to device network status.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Nothing happens when a network becomes available, so the banner shown on loss is not
        // cleared here.
        override fun onAvailable(network: Network) {
        }

        override fun onLost(network: Network) {
            // Network callbacks arrive off the main thread, so the work switches to
            // Dispatchers.Main before the banner view is touched.
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    showBanner(BannerType.NOCONNECTION)
                }
            }
        }
    }

    /**
     * The toolbar variants are empty defaults for subclasses to override.
     */
    override fun showInfoToolbar(title: String, onClickListener: View.OnClickListener) {}

    override fun showCalendarToolbar(title: String, onClickListener: View.OnClickListener) {}

    override fun showWebToolbar(title: String, onClickListener: View.OnClickListener) {}

    override fun showFilterToolbar(
        title: String,
        onClickListener: View.OnClickListener
    ) {
    }

    override fun setToolbarVisibility(visible: Boolean) {
        // Both branches use safe calls, so nothing happens when the activity has no action bar.
        if (visible) supportActionBar?.show() else supportActionBar?.hide()
    }

    override fun showNotification(message: String) {
        // The Snackbar is anchored to the subclass's getRootView and shown with LENGTH_LONG.
        Snackbar.make(getRootView(), message, Snackbar.LENGTH_LONG).show()
    }

    override fun showBackButton(show: Boolean) {
        supportActionBar?.setDisplayShowHomeEnabled(show)
        // Both flags change together, so the home icon and the up arrow always appear or disappear
        // as a pair.
        supportActionBar?.setDisplayHomeAsUpEnabled(show)
    }

    override fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    @Suppress("ANNOTATION_CANNOT_BE_APPLIED_TO_INVOKE_WARNING")
    override fun showError(onClickListener: View.OnClickListener, error: ErrorType) {
        // Colours the error with the primary colour from prefs, which attachBaseContext has
        // already loaded.
        getErrorComponent().showError(
            onClickListener,
            error,
            prefs.getPrimaryColor()
        )
    }

    @Suppress("ANNOTATION_CANNOT_BE_APPLIED_TO_INVOKE_WARNING")
    override fun showError(onClickListener: View.OnClickListener, error: String) {
        getErrorComponent().showError(
            onClickListener,
            error,
            prefs.getPrimaryColor(),
        )
    }

    override fun hideError() {
        getErrorComponent().hideError()
    }

    /**
     * Empty default, so a logout requested by a fragment does nothing unless a subclass overrides
     * it.
     */
    override fun onLogout() {
    }

    override fun showBanner(banner: BannerType) {
        getBannerComponent().showBanner(banner, Color.parseColor(color))
    }

    override fun filterStatus(isActivated: Boolean) {
    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            // Loaded here from the incoming context, because this runs before onCreate and the
            // locale service needs these preferences.
            prefs = getPreferences(it)
            val localeService = LocaleService(it, prefs)
            // The context returned by updateLocale replaces newBase as the activity's base
            // context.
            val context = localeService.updateLocale(it)
            super.attachBaseContext(context)
        }
    }

    override fun showLoading(show: Boolean) {
        // getLoadingComponent may return null, which turns this into a no-op.
        getLoadingComponent()?.showLoading(show)
    }
}
