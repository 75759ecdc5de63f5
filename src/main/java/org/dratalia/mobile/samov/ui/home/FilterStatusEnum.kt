/*
 * Pairs each passed-status filter with its matched Boolean and chip string id; NONE holds nulls.
 */
package org.dratalia.mobile.samov.ui.home

import org.dratalia.mobile.samov.R

enum class FilterStatusEnum(val value: Boolean?, val text: Int?) {
    PASSED(true, R.string.samov_incluir_superadas),
    NOTPASSED(false, R.string.samov_incluir_no_superadas),
    NONE(null, null)
}
