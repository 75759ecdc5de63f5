/*
 * Declares one callback, onBackPressed, which returns a Boolean result.
 */
package com.altevel.core.ui

interface OnBackPressed {
    fun onBackPressed(): Boolean
}
