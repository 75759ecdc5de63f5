/*
 * SbtClientIoException subclass, and so an IOException, that adds no state and only forwards a
 * message, a cause or both to its parent's constructors.
 */
package com.valmerel.io.simplybt.client.exception;

public class SbtClientCreationException extends SbtClientIoException {
    
    private static final long serialVersionUID = 1L;
    
    public SbtClientCreationException(String message) {
        super(message);
    }
    
    public SbtClientCreationException(Throwable cause) {
        super(cause);
    }
    
    public SbtClientCreationException(String message, Throwable cause) {
        super(message, cause);
    }
    
}
