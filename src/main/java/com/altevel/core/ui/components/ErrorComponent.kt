/*
 * View that shows an error message with a retry button. showError makes the container visible,
 * attaches the listener, sets the text and tints the title and button. hideError clears the
 * container, listener and text.
 */
package com.altevel.core.ui.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.altevel.core.data.models.ErrorType
import com.altevel.core.databinding.ComponentErrorBinding

class ErrorComponent(context: Context, attributeSet: AttributeSet) :
    ConstraintLayout(context, attributeSet) {

    private val binding = ComponentErrorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Resolves the string resource of the ErrorType and delegates to the string overload.
     */
    fun showError(onClick: View.OnClickListener, error: ErrorType, color: String) {
        showError(onClick, context.getString(error.text), color)
    }

    fun showError(onClick: View.OnClickListener, error: String, color: String) {
        // Parsed first, so a string that Color.parseColor rejects throws IllegalArgumentException
        // before the view is changed.
        val parsedColor = Color.parseColor(color)

        binding.errorContainer.visibility = VISIBLE

        binding.btnRetry.setOnClickListener(onClick)

        binding.tvErrorText.text = error
        binding.tvErrorTitle.setTextColor(parsedColor)
        binding.btnRetry.setTextColor(parsedColor)
    }

    /**
     * The title and button colours are left as the last showError set them.
     */
    fun hideError() {
        binding.errorContainer.visibility = GONE

        binding.btnRetry.setOnClickListener(null)

        binding.tvErrorText.text = ""
    }
}
