package com.valmerel.iclc.io.codec.exception;

/**
 * Exception for a invalid checksum.
 */
public class InvalidChecksumException extends CodecException
{

    /**
     * This is a direct CodecException subtype. Callers can single out checksum failures and still
     * catch CodecException for everything else.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor of {@link InvalidChecksumException}.
     */
    public InvalidChecksumException() {}

    /**
     * Constructor of {@link InvalidChecksumException}.
     * 
     * @param message the message to use
     * @param cause the cause to set
     */
    public InvalidChecksumException( final String message, final Throwable cause ) {
        super( message, cause );
    }

    /**
     * Constructor of {@link InvalidChecksumException}.
     * 
     * @param message the message to use
     */
    public InvalidChecksumException( final String message ) {
        super( message );
    }

    /**
     * Constructor of {@link InvalidChecksumException}.
     * 
     * @param cause the cause to use
     */
    public InvalidChecksumException( final Throwable cause ) {
        super( cause );
    }

}
