/*
 * Callback through which the list adapter reports a tapped Navegable item.
 */
package net.cyritro.features.navlist.fragments

import net.cyritro.global.models.Navegable

interface INavListClickListener {
    fun onClickNavList(navegable: Navegable?)
}
