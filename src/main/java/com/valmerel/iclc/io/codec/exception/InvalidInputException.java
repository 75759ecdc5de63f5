package com.valmerel.iclc.io.codec.exception;

/**
 * Exception for invalid input-data.
 */
public class InvalidInputException extends CodecException
{

    /**
     * This is a direct CodecException subtype and separate from IncompleteInputException. It
     * covers input that is present but invalid, not input that is too short.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor of {@link InvalidInputException}.
     */
    public InvalidInputException() {}

    /**
     * Constructor of {@link InvalidInputException}.
     * 
     * @param message the message to use
     * @param cause the cause to set
     */
    public InvalidInputException( final String message, final Throwable cause ) {
        super( message, cause );
    }

    /**
     * Constructor of {@link InvalidInputException}.
     * 
     * @param message the message to use
     */
    public InvalidInputException( final String message ) {
        super( message );
    }

    /**
     * Constructor of {@link InvalidInputException}.
     * 
     * @param cause the cause to use
     */
    public InvalidInputException( final Throwable cause ) {
        super( cause );
    }

}
