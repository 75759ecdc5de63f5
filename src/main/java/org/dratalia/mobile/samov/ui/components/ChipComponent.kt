/*
 * Wraps an inflated chip layout that callers label, tint with one color and hide or show; setting
 * text always makes the chip visible again.
 */
package org.dratalia.mobile.samov.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.widget.ImageViewCompat
import org.dratalia.mobile.samov.databinding.ChipComponentBinding

class ChipComponent(
    context: Context,
    attributeSet: AttributeSet?
) :
    FrameLayout(context, attributeSet) {
    private var binding: ChipComponentBinding =
        ChipComponentBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Sets the container background's alpha to 0x30 of 255, so the tint from configureChip
        // shows as a faint fill while the text keeps full color.
        binding.chipContainer.background.alpha = 0x30
    }

    fun setText(text: Int?) {
        // A null resource id leaves the chip unchanged, including its visibility.
        if (text != null) setText(context.getString(text))
    }

    fun setText(text: String) {
        showChip()
        binding.tvChip.text = text
    }

    fun configureChip(onClickListener: OnClickListener, color: Int) {
        val colorStateList = ColorStateList.valueOf(color)
        binding.chipContainer.backgroundTintList = colorStateList
        binding.tvChip.setTextColor(color)
        ImageViewCompat.setImageTintList(binding.ivCloseChip, colorStateList)
        // Only the close icon gets the listener.
        binding.ivCloseChip.setOnClickListener(onClickListener)
    }

    fun hideChip() {
        binding.root.visibility = View.GONE
    }

    fun showChip() {
        binding.root.visibility = View.VISIBLE
    }
}
