package net.cyritro.utils.texts

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import net.cyritro.utils.logs.AppLog

/**
 * Turns the HTML texts the server sends into styled text for a TextView.
 */
object HtmlParser {

    private const val TAG = "HtmlParser"

    /** Where a text comes from (section, id, title: for the log) and the HTML itself. */
    class TextViewParams(val section: String?, val id: Any?, val title: String?, var text: String?)

    /**
     * The styled text of [params]. Each key's strings in [replace] are replaced by its value
     * first. With an [activity] and [geoCoder], links open in the app that handles them.
     */
    @JvmStatic
    @JvmOverloads
    fun setTextViewHTML(
        params: TextViewParams,
        activity: Activity?,
        geoCoder: Boolean,
        replace: Map<List<String>, String>? = null
    ): Spanned {
        var html = params.text ?: return SpannableStringBuilder()
        replace?.forEach { (targets, value) -> targets.forEach { html = html.replace(it, value) } }
        val spanned: Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        if (activity == null || !geoCoder) return trimTrailing(spanned)
        val builder = SpannableStringBuilder(spanned)
        for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val flags = builder.getSpanFlags(span)
            builder.removeSpan(span)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    AppLog.d(TAG, "link of ${params.section}/${params.id} (${params.title}): ${span.url}")
                    try {
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(span.url)))
                    } catch (e: Exception) {
                        AppLog.w(TAG, "no app for ${span.url}: ${e.message}")
                    }
                }
            }, start, end, flags)
        }
        return trimTrailing(builder)
    }

    private fun trimTrailing(text: Spanned): Spanned {
        var end = text.length
        while (end > 0 && Character.isWhitespace(text[end - 1])) end--
        return SpannableStringBuilder(text, 0, end)
    }
}
