/*
 * Converts between dp and pixels by screen density, truncating, so 16 dp at density 2.0 gives 32
 * px.
 */
@file:JvmName("DrawableUtilsKt")

package es.seldatro.android.commons.utils.view

import android.content.Context

fun Context.dpToPx(dp: Int): Int {
    return (dp * this.resources.displayMetrics.density).toInt()
}

fun Context.pxToDp(px: Int): Int {
    return (px / this.resources.displayMetrics.density).toInt()
}
