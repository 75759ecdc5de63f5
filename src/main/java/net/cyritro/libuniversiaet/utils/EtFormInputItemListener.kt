/*
 * Callback fired after text changes in a form input item.
 */
package net.cyritro.libuniversiaet.utils

interface EtFormInputItemListener {

    fun onFormInputItemAfterTextChanged()
}
