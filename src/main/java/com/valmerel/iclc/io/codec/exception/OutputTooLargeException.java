package com.valmerel.iclc.io.codec.exception;

/**
 * Exception for errors that are related with the size of the output-data.
 */
public class OutputTooLargeException extends CodecException
{

    /**
     * This covers size problems on the output side, while input shortfalls use
     * IncompleteInputException. As a CodecException it is checked, and it is caught together with
     * the other codec errors.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor of {@link OutputTooLargeException}.
     */
    public OutputTooLargeException() {}

    /**
     * Constructor of {@link OutputTooLargeException}.
     * 
     * @param message the message to use
     * @param cause the cause to set
     */
    public OutputTooLargeException( final String message, final Throwable cause ) {
        super( message, cause );
    }

    /**
     * Constructor of {@link OutputTooLargeException}.
     * 
     * @param message the message to use
     */
    public OutputTooLargeException( final String message ) {
        super( message );
    }

    /**
     * Constructor of {@link OutputTooLargeException}.
     * 
     * @param cause the cause to use
     */
    public OutputTooLargeException( final Throwable cause ) {
        super( cause );
    }

}
