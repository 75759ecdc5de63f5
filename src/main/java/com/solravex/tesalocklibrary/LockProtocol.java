package com.solravex.tesalocklibrary;

/**
 * Open-command reply of a TESA lock, as LockOpenTask.parse reads it: byte 0 is the status
 * (0x00 failed, 0x01 opened, 0x02 busy; 0x03 opened and 0x04 failed with an opening report whose
 * length follows in bytes 1 and 2, from protocol 520 on), then one byte with the LockMessage
 * ordinal.
 */
interface LockProtocol {
    enum LockOpenStatus {
        FAILED,
        OPENED,
        BUSY,
        TIMED_OUT,
        UNKNOWN
    }
}
