/*
 * IseoSDKException subtype with only a no-argument constructor and a message constructor.
 */
package com.valmerel.csr.cmd.Exceptions;

public class IfbRawFileException extends IseoSDKException{
    public IfbRawFileException() {
        super();
    }

    public IfbRawFileException(String message) {
        super(message);
    }
}
