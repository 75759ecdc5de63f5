/*
 * Reports a spinner choice as its text and its position.
 */
package net.cyritro.libuniversiaet.utils

interface EtFormSpinnerItemSelectedListener {
    fun onItemSelected(selectedItem: String, position: Int)
}
