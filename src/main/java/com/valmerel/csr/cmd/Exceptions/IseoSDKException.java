/*
 * Root checked exception of the SDK. Every other exception type here extends it, so callers can
 * catch one type. raise turns an ExceptionCode into the matching subclass, which
 * CsrCmd.doCreateFrame uses for class and command mismatches.
 */
package com.valmerel.csr.cmd.Exceptions;

public class IseoSDKException extends Exception {
    public IseoSDKException() {
        super();
    }

    public IseoSDKException(String message) {
        super(message);
    }

    public IseoSDKException(String message, Throwable cause) {
        super(message, cause);
    }

    public IseoSDKException(Throwable cause) {
        super(cause);
    }


    /**
     * Switches on the numeric code, not on the constant. Case by case, the switch covers all
     * seventeen ExceptionCode values, so every non-null argument throws. For example, UNSUP_CMD
     * (0x2) throws UnsupportedCommandException. The thrown exception carries no message or cause.
     * A null ec causes a NullPointerException.
     */
    public static void raise(ExceptionCode ec) throws UnsupportedClassException, UnsupportedCommandException, InvalidOffsetException, InvalidHandleException, InvalidTypeException, InvalidSizeException, InvalidParameterException, RequestedDataNotAvailableException, SubsystemErrorException, InternalErrorException, InvalidPayloadChecksumException, CommandNotPermittedException, RequestTooLargeException, RequestSizeErrorException, ResponseTooLargeException, InputQueueFullException, CommandNotPendingException {
        switch (ec.code) {
            case 0x1:
                throw new UnsupportedClassException();
            case 0x2:
                throw new UnsupportedCommandException();
            case 0x3:
                throw new InvalidPayloadChecksumException();
            case 0x4:
                throw new CommandNotPermittedException();
            case 0x5:
                throw new RequestTooLargeException();
            case 0x6:
                throw new RequestSizeErrorException();
            case 0x7:
                throw new ResponseTooLargeException();
            case 0x8:
                throw new InputQueueFullException();
            case 0x9:
                throw new CommandNotPendingException();
            case 0xA:
                throw new InternalErrorException();
            case 0xB:
                throw new SubsystemErrorException();
            case 0xC:
                throw new RequestedDataNotAvailableException();
            case 0x20:
                throw new InvalidParameterException();
            case 0x21:
                throw new InvalidSizeException();
            case 0x22:
                throw new InvalidTypeException();
            case 0x23:
                throw new InvalidHandleException();
            case 0x24:
                throw new InvalidOffsetException();
        }

    }
}
