package com.valmerel.iclc.io.transfer.raw.slip;

/**
 * State of the SLIP input processor: nothing received yet, inside a frame, after an escape byte,
 * after an invalid escape sequence, or at the end of a frame.
 */
public enum ESlipInputState {
    NO_DATA,
    RECV,
    RECV_ESC,
    RECV_ERR_ESC,
    END
}
