/*
 * Reports a number picker press, with increase giving the direction.
 */
package net.cyritro.libuniversiaet.utils

fun interface EtFormNumberPickerItemClickListener {
    fun onNumberPickerItemClicked(increase: Boolean)
}
