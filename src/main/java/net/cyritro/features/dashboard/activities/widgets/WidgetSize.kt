/*
 * Maps a size name, matched without regard to case, to a widget dimension in pixels, falling back
 * to the small dimension.
 */
package net.cyritro.features.dashboard.activities.widgets

import android.content.res.Resources
import net.cyritro.R
import net.cyritro.utils.logs.AppLog

enum class WidgetSize {
    SMALL,
    MEDIUM,
    BIG;

    companion object {

        fun getWidgetDimen(size: String?, resources: Resources): Int {
            var newSize: Int = resources.getDimensionPixelSize(R.dimen.smallWidget)
            // Null, empty or unmatched names such as "huge" keep the small dimension; only
            // non-empty names are logged.
            if (size != null && !size.isEmpty()) {
                // Compares against the enum constant name, so "big" or "Big" selects bigWidget.
                if (BIG.toString().equals(size, ignoreCase = true)) {
                    newSize = resources.getDimensionPixelSize(R.dimen.bigWidget)
                } else if (MEDIUM.toString().equals(size, ignoreCase = true)) {
                    newSize = resources.getDimensionPixelSize(R.dimen.mediumWidget)
                }

                AppLog.i("WidgetSize", "getWidgetSize: $newSize")
            }
            return newSize
        }
    }
}
