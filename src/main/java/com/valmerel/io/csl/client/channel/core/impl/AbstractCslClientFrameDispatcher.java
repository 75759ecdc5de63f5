/*
 * Base for client frame dispatchers that holds the frame codec and turns a plain request frame
 * into a ciphered one. Subclasses call encodeFrame and then send its result themselves.
 */
package com.valmerel.io.csl.client.channel.core.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.exception.CslClientRequestFrameCodecException;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.codec.ICslFrameCodec;

public abstract class AbstractCslClientFrameDispatcher
{
    /* === members === */

    public final ICslFrameCodec codec;

    /* === * === */

    public AbstractCslClientFrameDispatcher
    (
        final ICslFrameCodec codec
    )
    throws IllegalArgumentException
    {
        super();

        ArgUtils.assertNotNull(codec);

        this.codec = codec;
    }

    /* === * === */

    public final
    CslCipheredFrame encodeFrame
    (
        final CslFrame payloadFrame
    )
    throws IllegalArgumentException, CslClientRequestFrameCodecException
    {
        ArgUtils.assertNotNull(payloadFrame);

        // Only request frames may be sent; a frame whose header is marked as a response is refused
        // before the codec runs.
        if ( payloadFrame.getHeader().isResponse() )
        {
            throw new IllegalArgumentException("got response frame");
        }

        final CslCipheredFrame cipheredFrame;
        try
        {
            cipheredFrame = this.codec.encode(payloadFrame);
        }
        catch ( final CodecException | RuntimeException ex )
        {
            // Runtime failures from the codec are wrapped too, so callers handle a single checked
            // type.
            throw new CslClientRequestFrameCodecException("failed to encrypt", ex);
        }

        return cipheredFrame;
    }
}
