/*
 * Base for CSR commands. A subclass constructor sets csrClass and cmdId, and these two values
 * stamp outgoing frames and gate incoming ones. doCreateRequestFrame produces outgoing bytes.
 * Incoming bytes pass through doCreateFrame, which the request and response variants extend with
 * direction and error-flag checks.
 */
package com.valmerel.csr.cmd;

import com.valmerel.csr.cmd.Exceptions.ExceptionCode;
import com.valmerel.csr.cmd.Exceptions.FrameErrorException;
import com.valmerel.csr.cmd.Exceptions.FrameIsNotRequestException;
import com.valmerel.csr.cmd.Exceptions.FrameIsNotResponseException;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.cmd.Frame.CsrFrameHeaderFlags;

public abstract class CsrCmd {
    /**
     * Both fields must be set before any do* call. A null csrClass makes each method that reads
     * its value throw NullPointerException.
     */
    public CsrClass csrClass;
    public byte cmdId;

    /**
     * The class is checked before the command, so a frame wrong in both raises
     * UnsupportedClassException. For example, the APDU exchange command (class 0x05, cmd 0x20)
     * given a class 0x05, cmd 0x10 frame raises UnsupportedCommandException.
     */
    public CsrFrame doCreateFrame(byte[] in) throws IseoSDKException {
        CsrFrame frame = new CsrFrame(in);
        if (frame.getCsrFrameHeader().getClassId() != csrClass.value) {
            IseoSDKException.raise(ExceptionCode.UNSUP_CLASS);
        }

        if (frame.getCsrFrameHeader().getCmdId() != cmdId) {
            IseoSDKException.raise(ExceptionCode.UNSUP_CMD);
        }

        return frame;
    }

    public byte[] doCreateRequestFrame(byte[] payload) throws UnknownErrorException {
        CsrFrame frame = new CsrFrame(this.csrClass.value, this.cmdId);
        // The payload is set before both computeCrc calls, so both checksums are computed after
        // the payload is in place.
        frame.setPayload(payload);
        frame.getCsrFrameHeader().computeCrc();
        frame.getPayload().computeCrc();
        return frame.getBytes();
    }

    public CsrFrame doCreateRequestFrameFromData(byte[] in) throws IseoSDKException {
        CsrFrame frame = doCreateFrame(in);
        if (frame.getCsrFrameHeader().getFlags().getFlag(CsrFrameHeaderFlags.BitDescriptor.RESPONSE)) {
            throw new FrameIsNotRequestException();
        } else {
            return frame;
        }
    }

    /**
     * The response flag is tested before the error flag, so an error-flagged frame without the
     * response bit yields FrameIsNotResponseException.
     */
    public CsrFrame doCreateResponseFrame(byte[] in) throws IseoSDKException {
        CsrFrame frame = doCreateFrame(in);
        if (!frame.getCsrFrameHeader().getFlags().getFlag(CsrFrameHeaderFlags.BitDescriptor.RESPONSE)) {
            throw new FrameIsNotResponseException();
        } else if (frame.getCsrFrameHeader().getFlags().getFlag(CsrFrameHeaderFlags.BitDescriptor.ERROR)) {
            throw new FrameErrorException();
        } else {
            return frame;
        }
    }

    public byte getClassId() {
        return this.csrClass.value;
    }

    public byte getCmdId() {
        return this.cmdId;
    }

    /**
     * CSR classes used.
     */
    public enum CsrClass {
        SYSTEM((byte) 0x00),
        FIRMWARE_UPDATE((byte) 0x04),
        APDU((byte) 0x05),
        MOBILE_CREDENTIAL((byte) 0xF0),
        HERMES((byte) 0xF1);

        byte value;
        CsrClass(byte b) {
            this.value = b;
        }

        /**
         * Casts are needed for 0xF0 and 0xF1 because byte is signed: (byte)0xF0 is -16.
         */
        public static CsrClass valueToEnum(byte in) throws UnknownErrorException {
            switch (in) {
                case 0x00:
                    return CsrClass.SYSTEM;
                case 0x04:
                    return CsrClass.FIRMWARE_UPDATE;
                case 0x05:
                    return CsrClass.APDU;
                case (byte) 0xF0:
                    return CsrClass.MOBILE_CREDENTIAL;
                case (byte) 0xF1:
                    return CsrClass.HERMES;
                default:
                    throw new UnknownErrorException("Class not supported");
            }
        }
    }
}
