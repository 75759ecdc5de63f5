package com.oblevex.justinmobile.sdk.common

/**
 * The operation result codes a lock reports, by group: an opening granted (2; in office mode 6
 * when it leaves the door open, 10 when it closes it again), one the lock refused (3), or none.
 */
object OpResult {
    const val ACCESS_GRANTED = 2
    const val ACCESS_REJECTED = 3
    const val OFFICE_OPENED = 6
    const val OFFICE_CLOSED = 10

    enum class Group { ACCEPTED, REJECTED, UNKNOWN_RESULT }

    @JvmStatic
    fun getGroup(opResult: Int): Group = when (opResult) {
        ACCESS_GRANTED, OFFICE_OPENED, OFFICE_CLOSED -> Group.ACCEPTED
        ACCESS_REJECTED -> Group.REJECTED
        else -> Group.UNKNOWN_RESULT
    }
}
