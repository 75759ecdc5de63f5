/*
 * Receives widget list changes: a reordered active list, or both active and deactivated lists
 * after a widget is activated or deactivated.
 */
package net.cyritro.features.dashboard.activities.helper

import net.cyritro.libuniversiacore.BaseItem

interface OnWidgetsListChangedListener {
    fun onActiveWidgetsListChanged(widgetList: List<BaseItem>?)
    fun onActiveWidget(widgetsListActive: List<BaseItem>?, widgetListDeactive: List<BaseItem>?)
    fun onDeactiveWidget(widgetsListActive: List<BaseItem>?, widgetListDeactive: List<BaseItem>?)
}
