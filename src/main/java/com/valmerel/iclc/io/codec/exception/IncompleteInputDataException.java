package com.valmerel.iclc.io.codec.exception;

/**
 * Exception for input-data that is shorter than expected.
 */
public class IncompleteInputDataException extends IncompleteInputException
{

    private static final long serialVersionUID = 1L;

    /**
     * Constructor of {@link IncompleteInputDataException} for constant size-check.
     * 
     * @param expected the expected size
     * @param actual the actual size
     */
    public IncompleteInputDataException( final int expected, final int actual ) {
        // The prefix is empty, so the message starts directly with "exp: ".
        this( "", expected, actual );
    }

    /**
     * Constructor of {@link IncompleteInputDataException} for constant size-check.
     * 
     * @param message the message to use
     * @param expected the expected size
     * @param actual the actual size
     */
    public IncompleteInputDataException( final String message, final int expected, final int actual ) {
        // The prefix is joined with no separator. For example, "hdr " with 8 and 5 gives "hdr exp:
        // 8; got: 5". A null message gives "nullexp: 8; got: 5". Callers who want a gap must end
        // the prefix with a space.
        this( message + "exp: " + expected + "; got: " + actual );
    }

    /**
     * Constructor of {@link IncompleteInputDataException}.
     */
    public IncompleteInputDataException() {}

    /**
     * Constructor of {@link IncompleteInputDataException}.
     * 
     * @param message the message to use
     * @param cause the cause to set
     */
    public IncompleteInputDataException( final String message, final Throwable cause ) {
        super( message, cause );
    }

    /**
     * Constructor of {@link IncompleteInputDataException}.
     * 
     * @param message the message to use
     */
    public IncompleteInputDataException( final String message ) {
        super( message );
    }

    /**
     * Constructor of {@link IncompleteInputDataException}.
     * 
     * @param cause the cause to use
     */
    public IncompleteInputDataException( final Throwable cause ) {
        super( cause );
    }

}
