/*
 * Builds and shows Material alert dialogs in the CustomDialogTheme style, with the title and
 * buttons tinted in one color the caller passes in. The info variant shows a single positive
 * button. The request variant shows a positive and a negative button and cannot be cancelled. When
 * a listener is left out, both variants fall back to a listener that only dismisses the dialog.
 * The title gets its color from a span built by setTitleColor, while button colors are set after
 * show(), once the dialog has created its buttons. The class keeps no state, so each call builds a
 * separate dialog.
 */
package com.altevel.core.ui.utils

import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.altevel.core.R

class AlertDialogService {

    /**
     * Turns the message resource id into a string and passes everything to the String overload, so
     * both overloads behave the same way.
     */
    fun showInfoAlertDialog(
        context: Context, title: String, message: Int,
        positiveButton: Int, color: Int, positiveButtonClickListener: DialogInterface.OnClickListener? = null
    ) = showInfoAlertDialog(context, title,  context.getString(message), positiveButton,color, positiveButtonClickListener)

    fun showInfoAlertDialog(
        context: Context, title: String, message: String,
        positiveButton: Int, color: Int, positiveButtonClickListener: DialogInterface.OnClickListener? = null
    ) {
        val alertDialog = MaterialAlertDialogBuilder(context, R.style.CustomDialogTheme)
            .setTitle(setTitleColor(title, color))
            .apply {
                // An empty message skips setMessage, so the dialog shows only the title and the
                // button.
                if (message.isNotEmpty()) setMessage(message)
                if (positiveButtonClickListener != null) setPositiveButton(
                        positiveButton,
                        positiveButtonClickListener
                    )
                else {
                    // With no listener given, the positive button just dismisses the dialog.
                    setPositiveButton(positiveButton) { dialog, _ -> dialog.dismiss() }
                }
            }
            .show()

        // Buttons exist only after show(), so they are looked up and tinted here rather than on
        // the builder.
        val positiveBtn: TextView = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        positiveBtn.setTextColor(color)
        // Touches outside the dialog do not close it, but setCancelable is not called, so the back
        // key can still cancel it.
        alertDialog.setCanceledOnTouchOutside(false)
    }

    private fun setTitleColor(
        title: String,
        color: Int
    ): SpannableStringBuilder {
        val foregroundColorSpan = ForegroundColorSpan(color)
        val spannableStringBuilder = SpannableStringBuilder(title)
        // The span covers the whole title, from 0 to title.length. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text later inserted at either edge uncolored.
        spannableStringBuilder.setSpan(
            foregroundColorSpan,
            0,
            title.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    fun showRequestAlertDialog(
        context: Context,
        title: String,
        message: Int,
        positiveButtonString: Int,
        negativeButtonString: Int,
        positiveButtonClickListener: DialogInterface.OnClickListener,
        color: Int,
        negativeButtonClickListener: DialogInterface.OnClickListener? = null
    ) {
        // Because the dialog is not cancelable, neither the back key nor outside touches close it;
        // only the buttons do.
        val alertDialog = MaterialAlertDialogBuilder(context, R.style.CustomDialogTheme)
            .setCancelable(false)
            .setTitle(setTitleColor(title, color))
            .setMessage(message)
            .setPositiveButton(positiveButtonString, positiveButtonClickListener)
            .apply {
                if (negativeButtonClickListener != null) setNegativeButton(
                        negativeButtonString,
                        negativeButtonClickListener
                    )
                else {
                    // The default negative action only dismisses, so the caller can leave out a
                    // cancel handler.
                    setNegativeButton(negativeButtonString) { dialog, _ -> dialog.dismiss() }
                }
            }
            .show()

        val positiveBtn: TextView = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        val negativeBtn: TextView = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE)
        positiveBtn.setTextColor(color)
        negativeBtn.setTextColor(color)
    }

}
