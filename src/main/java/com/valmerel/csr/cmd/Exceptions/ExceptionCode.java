package com.valmerel.csr.cmd.Exceptions;

/**
 * Error codes reported by the CSR, in two ranges: 0x1 to 0xC and 0x20 to 0x24. Each constant maps
 * to one exception class in IseoSDKException.raise.
 */
public enum ExceptionCode {
    /*
     * Unsupported Class Error.
     * The class part of the command is not supported.
     */
    UNSUP_CLASS(0x1),

    /*
     * Unsupported Command Error.
     * The class part of the command is supported, but not the command part.
     */
    UNSUP_CMD(0x2),

    /*
     * Payload Checksum Error
     * This command has a payload, the transmitted payload checksum compared to the calculated checksum was not equal.
     */
    PL_CHK_ERR(0x3),

    /*
     * Command Not Permitted Error
     * The command execution is not permitted.
     */
    NOT_PERMITTED(0x4),

    /*
     * Request Too Large Error
     * The payload size given with a request is larger as the input queue size, so the request is discarded.
     */
    REQU_TOO_LARGE(0x5),

    /*
     * Request Size Error
     * The payload size given with a request is less as the minimum payload size required for the command.
     */
    REQU_SIZE(0x6),

    /*
     * Response Too Large Error
     * The computed response is larger as the input queue size, so the request is discarded.
     */
    RESP_TOO_LARGE(0x7),

    /*
     * Input Queue Full Error
     * There is currently another command in the input queue.
     */
    INPUT_QUEUE_FULL(0x8),

    /*
     * ERROR_CMD_NOT_PENDING_EXEC
     * There is currently no commmand executed so this CA cannot be aborted right now.
     */
    CMD_NOT_PENDING(0x9),

    /*
     * ERROR_EXECUTE_COMAMND
     * A firmware internal error occurred when executing the command.
     */
    EXECUTE_ERR_COMMAND(0xA),

    /*
     * ERROR_SUBSYSTEM
     * A general Subsystem Communication problem.
     */
    SUBSYSTEM_ERROR(0xB),

    /*
     * ERROR_REQUESTED_DATA_NOT_AVAILABLE
     * Requested data is not available in subsystems. E.g. if a manufacturing data shall be read
     * from subsystem this is not available
     */
    REQ_DATA_NOT_AVAILABLE(0xC),

    /*
     * ERROR_INVALID_PARAMETER
     * In case of issue with any params used
     */
    INVALID_PARAM(0x20),

    /*
     * ERROR_INVALID_SIZE
     * In case of issue with any size used
     */
    INVALID_SIZE(0x21),

    /*
     * ERROR_INVALID_TYPE
     * In case of issue with any type used
     */
    INVALID_TYPE(0x22),

    /*
     * ERROR_INVALID_HANDLE
     * In case of issue with any address / handle used
     */
    INVALID_HANDLE(0x23),

    /*
     * ERROR_INVALID_OFFSET
     * In case of issue with any offset used
     */
    INVALID_OFFSET(0x24);


    /**
     * The numeric value that both getFromCode and IseoSDKException.raise switch on. Changing it
     * means changing the matching case in both places.
     */
    public int code;

    ExceptionCode(int n) {
        code = n;
    }

    /**
     * Maps a numeric code back to its constant. Values outside the listed cases, such as 0x0 or
     * 0xD, throw UnknownErrorException instead of returning null. A new constant needs a case here
     * and one in IseoSDKException.raise.
     */
    public static ExceptionCode getFromCode(int code) throws IseoSDKException {
        switch (code) {
            case 0x1:
                return UNSUP_CLASS;
            case 0x2:
                return UNSUP_CMD;
            case 0x3:
                return PL_CHK_ERR;
            case 0x4:
                return NOT_PERMITTED;
            case 0x5:
                return REQU_TOO_LARGE;
            case 0x6:
                return REQU_SIZE;
            case 0x7:
                return RESP_TOO_LARGE;
            case 0x8:
                return INPUT_QUEUE_FULL;
            case 0x9:
                return CMD_NOT_PENDING;
            case 0xA:
                return EXECUTE_ERR_COMMAND;
            case 0xB:
                return SUBSYSTEM_ERROR;
            case 0xC:
                return REQ_DATA_NOT_AVAILABLE;
            case 0x20:
                return INVALID_PARAM;
            case 0x21:
                return INVALID_SIZE;
            case 0x22:
                return INVALID_TYPE;
            case 0x23:
                return INVALID_HANDLE;
            case 0x24:
                return INVALID_OFFSET;
            default:
                throw new UnknownErrorException("Unknown exception code returned from CSR");
        }
    }
}
