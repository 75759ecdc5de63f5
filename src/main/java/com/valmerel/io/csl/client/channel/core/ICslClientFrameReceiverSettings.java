/*
 * Declares the receive settings shared by client frame receivers: a receive timeout and an
 * optional expected session ID, TA number and frame type, which implementations can compare with
 * response headers. Only setRecvTimeout declares IllegalArgumentException; the expectation setters
 * declare none.
 */
package com.valmerel.io.csl.client.channel.core;

import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.CslTaNumber;
import com.valmerel.io.csl.core.frame.ECslFrameType;

public interface ICslClientFrameReceiverSettings
{
    public
    int getRecvTimeout();

    public
    void setRecvTimeout
    (
        final int recvTimeout
    )
    throws IllegalArgumentException;

    public
    CslSessionID getExpSessionId();

    public
    void setExpSessionId
    (
        final CslSessionID expSessionId
    );

    public
    CslTaNumber getExpTaNumber();

    public
    void setExpTaNumber
    (
        final CslTaNumber expTaNumber
    );

    public
    ECslFrameType getExpFrameType();

    public
    void setExpFrameType
    (
        final ECslFrameType expFrameType
    );
}
