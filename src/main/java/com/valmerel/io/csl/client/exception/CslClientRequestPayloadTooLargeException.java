/*
 * Keeps both lengths for the caller and also puts them in the message. For example, a max of 200
 * and a request of 250 give "request payload too large - max: 200; got: 250". As a
 * CslClientInvalidRequestException it is caught along with other invalid requests.
 */
package com.valmerel.io.csl.client.exception;

/**
 * The request payload is longer than the channel's maximum payload.
 */
public class CslClientRequestPayloadTooLargeException extends CslClientInvalidRequestException {
    private static final long serialVersionUID = 1L;

    private final int maxPayloadLength;

    private final int requestLength;

    public CslClientRequestPayloadTooLargeException(int maxPayloadLength, int requestLength) {
        super("request payload too large - max: " + maxPayloadLength + "; got: " + requestLength);
        this.maxPayloadLength = maxPayloadLength;
        this.requestLength = requestLength;
    }

    public int getMaxPayloadLength() {
        return maxPayloadLength;
    }

    public int getRequestLength() {
        return requestLength;
    }
}
