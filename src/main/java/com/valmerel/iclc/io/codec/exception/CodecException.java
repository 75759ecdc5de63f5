package com.valmerel.iclc.io.codec.exception;

import java.io.IOException;

/**
 * Base exception for any error related to de-/encoding.
 */
public class CodecException extends IOException
{

    /**
     * Extending IOException makes every codec failure a checked exception. The fixed serial id
     * keeps serialized instances readable as long as the fields stay unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor of {@link CodecException}.
     */
    public CodecException() {}

    /**
     * Constructor of {@link CodecException}.
     * 
     * @param message the message to use
     * @param cause the cause to set
     */
    public CodecException( final String message, final Throwable cause ) {
        super( message, cause );
    }

    /**
     * Constructor of {@link CodecException}.
     * 
     * @param message the message to use
     */
    public CodecException( final String message ) {
        super( message );
    }

    /**
     * Constructor of {@link CodecException}.
     * 
     * @param cause the cause to use
     */
    public CodecException( final Throwable cause ) {
        // As in IOException, the message becomes the cause's toString(), or null if the cause is
        // null.
        super( cause );
    }

}
