/*
 * FrameLayout wrapping an indeterminate progress bar. Its tint can be set, and its container can
 * be shown or removed from the layout.
 */
package com.altevel.core.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.altevel.core.databinding.ComponentLoadingBinding

class LoadingComponent(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val binding = ComponentLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    fun setColor(color: Int) {
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(color)
    }

    /**
     * false uses GONE, so the container also gives up its layout space.
     */
    fun showLoading(show: Boolean) {
        binding.progressContainer.visibility = if (show) VISIBLE else GONE
    }
}
