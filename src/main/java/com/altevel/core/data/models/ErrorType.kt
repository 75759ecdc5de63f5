/*
 * Error kinds, each carrying the string resource id of its message.
 */
package com.altevel.core.data.models

import com.altevel.core.R

enum class ErrorType(val text: Int) {
    NOCONNECTION(R.string.network_problem_dialog)
}
