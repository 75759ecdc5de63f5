/*
 * Holds a mutable id, label and checked flag, unchecked by default.
 */
package org.dratalia.mobile.samov.data.models

data class CheckboxItem(var id: Int, var value: String, var isChecked: Boolean = false)
