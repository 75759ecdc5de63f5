package net.cyritro.libuniversiaet.utils

/**
 * Callback receiving a form checkbox's new checked state; fun interface allows lambda
 * implementations.
 */
fun interface EtFormCheckboxItemClickListener {

    fun onCheckboxItemChecked(isChecked: Boolean)
}
