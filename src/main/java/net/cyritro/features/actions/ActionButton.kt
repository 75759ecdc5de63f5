/*
 * Pairs one on-screen action slot's view ids with the item bound to it.
 */
package net.cyritro.features.actions

import net.cyritro.libuniversiacore.BaseItem

class ActionButton(var position: Int, var idContainer: Int, var idImg: Int, var idTxt: Int) {
    var widget: BaseItem? = null
}
