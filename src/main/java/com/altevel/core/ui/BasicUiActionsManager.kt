/*
 * Declares the UI actions a host activity offers to fragments: loading, showing and hiding errors,
 * notifications, logout, language change and banners.
 */
package com.altevel.core.ui

import android.view.View

import com.altevel.core.data.models.BannerType
import com.altevel.core.data.models.ErrorType

interface BasicUiActionsManager {
    fun showLoading(show: Boolean)
    fun showError(onClickListener: View.OnClickListener, error: ErrorType)
    fun showError(onClickListener: View.OnClickListener, error: String)
    fun hideError()
    fun showNotification(message: String)
    fun onLogout()
    fun onLanguageChange()
    fun showBanner(banner: BannerType)
}
