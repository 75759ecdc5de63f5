/*
 * Callback through which RedesignMenuAdapter reports the tapped menu item.
 */
package net.cyritro.features.home.activities.interfaces

import net.cyritro.libuniversiacore.BaseItem

interface IRedesignMenuClickListener {
    fun onClickMenuItem(baseItem: BaseItem)
}
