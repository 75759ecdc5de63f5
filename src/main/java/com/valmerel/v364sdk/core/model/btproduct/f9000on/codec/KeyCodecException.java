/*
 * Checked error that the codecs raise, carrying only a message.
 */
package com.valmerel.v364sdk.core.model.btproduct.f9000on.codec;

public class KeyCodecException extends Exception {

    public KeyCodecException(String msg) {
        super(msg);
    }
}
