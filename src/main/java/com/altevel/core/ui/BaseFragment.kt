/*
 * Base fragment that forwards UI requests such as errors, banners, loading, notifications, logout
 * and language change to its hosting activity through BasicUiActionsManager. The manager reference
 * is taken in onAttach and dropped in onDetach, and every forwarding call uses a safe call, so
 * calls made while detached do nothing. Adapter and binding are held through autoCleared, and
 * onResume reapplies the locale whenever the locale service has been injected.
 * showCertificateError marks a certificate logout in the given preferences, then offers either the
 * store listing or a logout.
 */
package com.altevel.core.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.altevel.core.R
import com.altevel.core.data.models.BannerType
import com.altevel.core.data.models.ErrorType
import com.altevel.core.data.module.ModuleConfiguration
import com.altevel.core.data.preferences.SigmaModulePreferences
import com.altevel.core.ui.utils.AlertDialogService
import com.altevel.core.util.AppExecutors
import com.altevel.core.util.LocaleService
import com.altevel.core.util.OpenForTesting
import com.altevel.core.util.autoCleared

import javax.inject.Inject

/**
 * Base fragment that can contain all common behaviour between fragments.
 *
 * @param AdapterType Adapter for the fragment.
 * @param FragmentBinding [ViewBinding] of the fragment.
 * @property fragmentId The fragment id.
 */
@OpenForTesting
abstract class BaseFragment<AdapterType : Any, FragmentBinding : ViewBinding>(
    private val fragmentId: Int
) : Fragment() {

    /**
     * Holds the hosting activity only between onAttach and onDetach; it stays nullable so the
     * forwarding methods below become no-ops outside that window.
     */
    var basicUiActionsManager: BasicUiActionsManager? = null

    /** Adapter held through [autoCleared]. */
    var adapter by autoCleared<AdapterType>()

    /** Binding held through [autoCleared]. */
    var binding by autoCleared<FragmentBinding>()

    @Inject
    lateinit var appExecutors: AppExecutors

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * May still be uninitialized when onResume runs, which is why onResume checks isInitialized
     * before using it.
     */
    @Inject
    lateinit var localeService: LocaleService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The hosting activity must implement BasicUiActionsManager, otherwise this cast throws
        // and attaching fails.
        basicUiActionsManager = activity as BasicUiActionsManager
    }

    override fun onDetach() {
        // Cleared before super.onDetach so the fragment keeps no activity reference once it is
        // detached.
        basicUiActionsManager = null
        super.onDetach()
    }

    @Suppress("ANNOTATION_CANNOT_BE_APPLIED_TO_INVOKE_WARNING")
    fun showError(onClickListener: View.OnClickListener, error: ErrorType) {
        basicUiActionsManager?.showError(onClickListener, error)
    }

    @Suppress("ANNOTATION_CANNOT_BE_APPLIED_TO_INVOKE_WARNING")
    fun showError(onClickListener: View.OnClickListener, error: String) {
        basicUiActionsManager?.showError(onClickListener, error)
    }

    fun hideError() {
        basicUiActionsManager?.hideError()
    }

    fun logout() {
        basicUiActionsManager?.onLogout()
    }

    fun onLanguageChange() {
        basicUiActionsManager?.onLanguageChange()
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Reading an uninitialized lateinit property throws
            // UninitializedPropertyAccessException, so the locale is updated only after injection
            // has happened.
            if (::localeService.isInitialized) {
                localeService.updateLocale(it)
            }
        }
    }

    fun showBanner(banner: BannerType) {
        basicUiActionsManager?.showBanner(banner)
    }

    fun showCertificateError(
        color: Int,
        preferences: SigmaModulePreferences<ModuleConfiguration>
    ) {
        // The flag is set before the dialog appears, so it stays set whichever button the user
        // picks.
        preferences.setCertificateLogout(true)
        // Takes its context from binding.root, so call this only while the view binding is
        // assigned.
        AlertDialogService().showRequestAlertDialog(
            binding.root.context, getString(
                R.string.error_dialog_title
            ), R.string.message_error_certificate, R.string.positive_button_dialog,
            R.string.close_button_dialog,
            { di, _ ->
                // Open the app's store listing
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity?.packageName)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // No app on the device can open the store listing.
                }
                // Runs after the try block as well as after the caught ActivityNotFoundException,
                // so the dialog closes whether or not a store app opened.
                di.dismiss()
            },
            color,
            { di, _ ->
                logout()
                // logout forwards to the host's onLogout, and only if a host is currently
                // attached.
                di.dismiss()
            }
        )
    }

    fun showLoading(show: Boolean) {
        basicUiActionsManager?.showLoading(show)
    }

    fun showNotification(message: String) {
        basicUiActionsManager?.showNotification(message)
    }
}
