/*
 * Sort direction read by orderData: UPWARD ascending, otherwise descending.
 */
package org.dratalia.mobile.samov.ui.home

enum class OrderDirectionEnum {
    UPWARD,
    DOWNWARD
}
