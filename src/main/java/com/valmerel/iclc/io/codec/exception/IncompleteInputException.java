package com.valmerel.iclc.io.codec.exception;

/**
 * Exception for incomplete input.
 */
public class IncompleteInputException extends CodecException
{

    /**
     * This is the parent of IncompleteInputDataException, so catching this type also catches that
     * one. It sits beside the other CodecException subtypes.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor of {@link IncompleteInputException}.
     */
    public IncompleteInputException() {}

    /**
     * Constructor of {@link IncompleteInputException}.
     * 
     * @param message the message to use
     * @param cause the cause to set
     */
    public IncompleteInputException( final String message, final Throwable cause ) {
        super( message, cause );
    }

    /**
     * Constructor of {@link IncompleteInputException}.
     * 
     * @param message the message to use
     */
    public IncompleteInputException( final String message ) {
        super( message );
    }

    /**
     * Constructor of {@link IncompleteInputException}.
     * 
     * @param cause the cause to use
     */
    public IncompleteInputException( final Throwable cause ) {
        super( cause );
    }

}
