/*
 * Reports a widget click, with a nullable item and animate flag.
 */
package net.cyritro.features.dashboard.activities.widgets

import net.cyritro.libuniversiacore.BaseItem

interface IWidgetsListener {
    fun onClickWidget(widget: BaseItem?, animate: Boolean)
}
