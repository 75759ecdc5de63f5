/*
 * Mutable pair of display text and value for one spinner entry.
 */
package com.altevel.core.data.models

data class SpinnerItem(var spinnerText: String, var spinnerValue: String)
