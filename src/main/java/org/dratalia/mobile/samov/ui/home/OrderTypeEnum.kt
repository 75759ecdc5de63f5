/*
 * Sort key for orderData: the course name, or else the time.
 */
package org.dratalia.mobile.samov.ui.home

enum class OrderTypeEnum {
    ALPHABETICALLY,
    CRONOLOGICALLY
}
