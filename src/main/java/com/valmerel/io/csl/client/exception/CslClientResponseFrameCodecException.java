/*
 * Parent of CslClientResponseFrameCodecRawPacketException, which adds the undecodable packet. This
 * class itself carries only the message and cause and is a CslClientIoException.
 */
package com.valmerel.io.csl.client.exception;

/**
 * A response frame could not be decoded or decrypted.
 */
public class CslClientResponseFrameCodecException extends CslClientIoException {
    private static final long serialVersionUID = 1L;

    public CslClientResponseFrameCodecException() {
        super();
    }

    public CslClientResponseFrameCodecException(String message) {
        super(message);
    }

    public CslClientResponseFrameCodecException(Throwable cause) {
        super(cause);
    }

    public CslClientResponseFrameCodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
