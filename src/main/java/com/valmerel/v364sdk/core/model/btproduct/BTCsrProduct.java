/*
 * Drives one Bluetooth device through request/response commands, covering APDU framing, firmware
 * update, system queries and generic command classes. Each command method builds a request with a
 * fresh command object, sends it through getDevice().sendAndReceive, and decodes the reply with
 * that same object. A missing reply or any exception is logged at INFO and turned into a fallback
 * return value (false, null, an empty array or -1) instead of being thrown. The only state shared
 * between calls is the firmware-update handle: csrFuInitUpload must succeed before
 * csrFuUploadBlock and csrFuApply can send anything.
 */
package com.valmerel.v364sdk.core.model.btproduct;

import com.valmerel.csr.cmd.APDU.CsrAPDUExchange;
import com.valmerel.csr.cmd.APDU.CsrAPDUStartProtocol;
import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Firmware.CsrFirmwareId;
import com.valmerel.csr.cmd.Firmware.CsrFirmwareInfo;
import com.valmerel.csr.cmd.Firmware.CsrFuFileType;
import com.valmerel.csr.cmd.Firmware.CsrFuHandle;
import com.valmerel.csr.cmd.Firmware.CsrFuRunMode;
import com.valmerel.csr.cmd.Firmware.CsrSwapData;
import com.valmerel.csr.cmd.FirmwareUpdate.CsrFuApply;
import com.valmerel.csr.cmd.FirmwareUpdate.CsrFuEnterMode;
import com.valmerel.csr.cmd.FirmwareUpdate.CsrFuGetSupportedFileTypes;
import com.valmerel.csr.cmd.FirmwareUpdate.CsrFuGetSupportedFirmwareIds;
import com.valmerel.csr.cmd.FirmwareUpdate.CsrFuGetSupportedModes;
import com.valmerel.csr.cmd.FirmwareUpdate.CsrFuInitUpload;
import com.valmerel.csr.cmd.FirmwareUpdate.CsrFuSetSwapData;
import com.valmerel.csr.cmd.FirmwareUpdate.CsrFuUploadBlock;
import com.valmerel.csr.cmd.Hermes.CsrHermesGenericCmd;
import com.valmerel.csr.cmd.MobileCredential.CsrMobileCredentialGenericCmd;
import com.valmerel.csr.cmd.System.CsrPing;
import com.valmerel.csr.cmd.System.CsrSysCmdSupportedClasses;
import com.valmerel.csr.cmd.System.CsrSysFirmwareInfo;
import com.valmerel.csr.cmd.System.CsrSysGetFirmwareIds;
import com.valmerel.csr.cmd.System.CsrSysGetMaxPayloadSize;
import com.valmerel.csr.cmd.System.CsrSysReset;
import com.valmerel.v364sdk.core.bluethooth.IBtleV364Device;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BTCsrProduct extends BTProduct {
    private static final String TAG = "IseoCsrBTLEDevice";
    private final Logger logger = Logger.getLogger(TAG);
    /**
     * Upload handle returned by the last successful csrFuInitUpload; while it is null,
     * csrFuUploadBlock and csrFuApply return false without contacting the device. A failed init
     * leaves any earlier handle in place, because the assignment only runs after parseResponse
     * returns.
     */
    private CsrFuHandle mCsrFuHandle = null;

    private static final int CMD_TIMEOUT = 1000;
    private static final int MAX_RETRY = 3;

    private boolean mWaitResponse = false;
    private byte[] mDataReceived;
    private CountDownLatch mCountDownLatch;

    public BTCsrProduct(String name, IBtleV364Device iBtleV364Device) {
        super(name, iBtleV364Device);
    }

    /**
     * Decodes an incoming APDU exchange frame into its payload and acknowledges it; returns null
     * if parseRequest throws, in which case no ACK is sent.
     */
    private byte[] parseCsrApduExchageRequest(byte[] encoded) {
        byte[] response;
        try {
            CsrAPDUExchange apduGeneric = new CsrAPDUExchange();
            response = apduGeneric.parseRequest(encoded);
            // The ACK is sent only after a successful parse, and csrApduACK catches its own
            // errors, so a failed ACK never changes the returned payload.
            csrApduACK();

        } catch (IseoSDKException e) {
            logger.log(Level.INFO, "parseCsrApduExchageRequest:", e);
            response = null;
        }
        return  response;
    }

    /**
     * Public entry for frames arriving from the device; it is final so subclasses cannot change
     * the parse-then-ACK behaviour.
     */
    public final byte[] parseApduRequest(byte[] encoded) {
        return parseCsrApduExchageRequest(encoded);
    }

    /**
     * Sends an ACK frame without waiting for a reply; any exception while building or sending it
     * is logged and dropped.
     */
    public void csrApduACK() {
        try {
            CsrAPDUExchange csrAPDUExchange = new CsrAPDUExchange();
            byte[] request = csrAPDUExchange.createAckFrame();

            // sendData is used here rather than sendAndReceive because nothing is read back for an
            // ACK.
            getDevice().sendData(request);
        } catch (Exception e) {
            logger.log(Level.INFO, "csrAPDUACK:", e);
        }
    }

    /**
     * Wraps data in an APDU exchange request and returns true only when the device's reply is
     * recognised as a response frame; no reply or an exception gives false.
     */
    public boolean csrApduExchage(byte[] data) {
        boolean bRet;

        try {
            CsrAPDUExchange csrAPDUExchange = new CsrAPDUExchange();
            byte[] request = csrAPDUExchange.createRequest(data);
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return false;
            }

            // Only the kind of frame is checked here; any payload in the reply is not returned to
            // the caller.
            bRet = csrAPDUExchange.isResponse(response);

        } catch (Exception e) {
            logger.log(Level.INFO, "csrAPDUExchage:", e);
            bRet = false;
        }
        return bRet;
    }

    /**
     * Sends the start-protocol request and returns the bytes that parseResponse extracts from the
     * reply, or null when there is no reply or decoding fails.
     */
    public byte[] csrApduStartProtocol() {
        byte[] manAtr;

        try {
            CsrAPDUStartProtocol csrAPDUStartProtocol = new CsrAPDUStartProtocol();
            byte[] request = csrAPDUStartProtocol.createRequest();
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return null;
            }

            manAtr = csrAPDUStartProtocol.parseResponse(response);

        } catch (Exception e) {
             logger.log(Level.INFO, "csrAPDUStartProtocol:", e);
            manAtr = null;
        }
        return manAtr;
    }

    /**
     * Commits the upload identified by mCsrFuHandle, so it belongs after the blocks have been sent
     * with csrFuUploadBlock.
     */
    public boolean csrFuApply() {
        boolean bRet;

        try {
            // Without a handle from csrFuInitUpload there is no upload to apply, so the method
            // fails without sending anything.
            if (mCsrFuHandle == null) {
                return false;
            }

            CsrFuApply csrFuApply = new CsrFuApply();
            byte[] request = csrFuApply.createRequest(mCsrFuHandle);

            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return false;
            }

            // The decoded value is ignored; success means only that parseResponse did not throw.
            csrFuApply.parseResponse(response);

            bRet = true;
        } catch (Exception e) {
            logger.log(Level.INFO, "csrFUApply:", e);
            bRet = false;
        }
        return bRet;
    }

    /**
     * Takes an int run-mode code of the kind csrFuGetSupportedMode returns and converts it with
     * valueToEnum inside the try, so a failed conversion also ends in false rather than an
     * exception.
     */
    public boolean csrFuEnterMode(int mode) {
        boolean bRet;

        try {
            CsrFuEnterMode csrFuEnterMode = new CsrFuEnterMode();
            byte[] request = csrFuEnterMode.createRequest(CsrFuRunMode.valueToEnum(mode));
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return false;
            }
            // As in csrFuApply, the parsed result is discarded and true means the reply decoded
            // without an exception.
            csrFuEnterMode.parseResponse(response);

            bRet = true;
        } catch (Exception e) {
            logger.log(Level.INFO, "csrFuEnterMode:", e);
            bRet = false;
        }
        return bRet;
    }

    /**
     * Returns the supported file types as int codes; an empty array comes back both when the
     * device lists none and when the exchange fails.
     */
    public int[] csrFuGetSupportedFileTypes() {
        try {
            CsrFuGetSupportedFileTypes csrFuGetSupportedFileTypes = new CsrFuGetSupportedFileTypes();
            byte[] request = csrFuGetSupportedFileTypes.createRequest();
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return new int[0];
            }
            CsrFuFileType[] fileType = csrFuGetSupportedFileTypes.parseResponse(response);

            // Each enum is replaced by its getValue code in the same order, so a reply with two
            // file types gives an int[2].
            int[] types = new int[fileType.length];
            for (int i=0; i<fileType.length; i++) {
                types[i] = fileType[i].getValue();
            }
            return types;
        } catch (Exception e) {
            logger.log(Level.INFO, "csrFuGetSupportedFileTypes:", e);
        }
        return new int[0];
    }

    /**
     * Returns each supported firmware id in its encoded byte form; null means no reply or an
     * error, while an empty list means the reply held no ids.
     */
    public ArrayList<byte[]> csrFuGetSupportedFirmwareIds() {
        try {
            CsrFuGetSupportedFirmwareIds csrCsrFuGetSupportedFirmwareIds = new CsrFuGetSupportedFirmwareIds();
            byte[] request = csrCsrFuGetSupportedFirmwareIds.createRequest();
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return null;
            }
            CsrFirmwareId[] firmwareIds = csrCsrFuGetSupportedFirmwareIds.parseResponse(response);

            ArrayList<byte[]> arrayList = new ArrayList<>();
            for (CsrFirmwareId firmwareId: firmwareIds) {
                arrayList.add(firmwareId.encode());
            }

            return arrayList;
        } catch (Exception e) {
            logger.log(Level.INFO, "csrFuGetSupportedFirmwareIds:", e);
            return null;
        }
    }

    /**
     * Same pattern as csrFuGetSupportedFileTypes: run modes become their getValue codes, and an
     * empty array covers both "none" and failure.
     */
    public int[] csrFuGetSupportedMode() {
        try {
            CsrFuGetSupportedModes csrFuGetSupportedModes = new CsrFuGetSupportedModes();
            byte[] request = csrFuGetSupportedModes.createRequest();
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return new int[0];
            }
            CsrFuRunMode[] runModes = csrFuGetSupportedModes.parseResponse(response);

            int[] modes = new int[runModes.length];
            for (int i=0; i<runModes.length; i++) {
                modes[i] = runModes[i].getValue();
            }
            return modes;

        } catch (Exception e) {
            logger.log(Level.INFO, "csrFuGetSupportedMode:", e);
        }
        return new int[0];
    }

    /**
     * Starts an upload of fileSize bytes of the given file type code and stores the handle the
     * device returns; this must succeed before blocks can be uploaded or applied.
     */
    public boolean csrFuInitUpload(int fileType, long fileSize) {
        boolean bRet;

        try {
            CsrFuInitUpload csrFuInitUpload = new CsrFuInitUpload();
            byte[] request = csrFuInitUpload.createRequest(CsrFuFileType.valueToEnum(fileType), fileSize);
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return false;
            }

            // If parseResponse throws, the field keeps its previous value and the method returns
            // false.
            mCsrFuHandle = csrFuInitUpload.parseResponse(response);

            bRet = true;
        } catch (Exception e) {
            logger.log(Level.INFO, "csrFuInitUpload:", e);
            bRet = false;
        }

        return bRet;
    }

    /**
     * Sends the swap-area settings and returns the decoded reply bytes; an empty array stands for
     * both no reply and failure.
     */
    public byte[] csrFuSetSwampData(boolean bUseProprietarySwapArea, long swapAreaSize) {
        try {
            CsrFuSetSwapData csrFuSetSwapData = new CsrFuSetSwapData();
            CsrSwapData csrSwapData = new CsrSwapData(bUseProprietarySwapArea, swapAreaSize);
            byte[] request = csrFuSetSwapData.createRequest(csrSwapData);
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return new byte[0];
            }

            return csrFuSetSwapData.parseResponse(response);

        } catch (Exception e) {
            logger.log(Level.INFO, "csrFuSetSwampData:", e);
        }
        return new byte[0];
    }

    /**
     * Sends one chunk of the file at the given offset under the current upload handle; returns
     * false if csrFuInitUpload has not succeeded, if there is no reply, or if the reply fails to
     * decode.
     */
    public boolean csrFuUploadBlock(long offset, byte[] data) {
        boolean bRet;

        try {
            if (mCsrFuHandle == null) {
                return false;
            }

            CsrFuUploadBlock csrFuUploadBlock = new CsrFuUploadBlock();
            byte[] request = csrFuUploadBlock.createRequest(mCsrFuHandle, offset, data);
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return false;
            }

            // Like the other firmware-update steps, the decoded value is not used; reaching the
            // next line is what counts as success.
            csrFuUploadBlock.parseResponse(response);

            bRet = true;
        } catch (Exception e) {
            logger.log(Level.INFO, "csrFuUploadBlock:", e);
            bRet = false;
        }

        return bRet;
    }

    /**
     * Sends a generic command: commandID selects the command through the constructor, commandData
     * becomes the request body, and the decoded reply payload is returned, or null on no reply or
     * error.
     */
    public byte[] csrHermesCommand(byte commandID, byte[] commandData) {
        byte[] response;
        try {
            CsrHermesGenericCmd csrHermesGenericCmd = new CsrHermesGenericCmd(commandID);
            byte[] request = csrHermesGenericCmd.createRequest(commandData);
            byte[] resp = getDevice().sendAndReceive(request);
            if (resp == null) {
                return null;
            }

            response = csrHermesGenericCmd.parseResponse(resp);

        } catch (Exception e) {
            logger.log(Level.INFO, "csrLockCommand:", e);
            response = null;
        }
        return response;
    }

    /**
     * Same request/response flow as csrHermesCommand, but built with the mobile-credential command
     * class.
     */
    public byte[] csrLockCommand(byte commandID, byte[] commandData) {
        byte[] response;
        try {
            CsrMobileCredentialGenericCmd csrMobileCredentialGenericCmd = new CsrMobileCredentialGenericCmd(commandID);
            byte[] request = csrMobileCredentialGenericCmd.createRequest(commandData);
            byte[] resp = getDevice().sendAndReceive(request);
            if (resp == null) {
                return null;
            }

            response = csrMobileCredentialGenericCmd.parseResponse(resp);

        } catch (Exception e) {
            logger.log(Level.INFO, "csrLockCommand:", e);
            response = null;
        }
        return response;
    }

    /**
     * Sends data in a ping request and returns the payload decoded from the reply, or null when
     * there is no reply or decoding fails.
     */
    public byte[] csrPing(byte[] data) {
        byte[] response;

        try {
            CsrPing csrPing = new CsrPing();
            byte[] request = csrPing.createRequest(data);
            byte[] resp = getDevice().sendAndReceive(request);
            if (resp == null) {
                return null;
            }

            response = csrPing.parseResponse(resp);

        } catch (Exception e) {
            logger.log(Level.INFO, "csrPing:", e);
            response = null;
        }
        return response;
    }

    public byte[] csrSysCmdSupportedClasses() {
        try {
            CsrSysCmdSupportedClasses csrSysCmdSupportedClasses = new CsrSysCmdSupportedClasses();
            byte[] request = csrSysCmdSupportedClasses.createRequest();
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return null;
            }

            // The device lists its supported classes as enums, and the loop below turns each into
            // a raw class byte at the same index.
            CsrCmd.CsrClass[] csrClasses = csrSysCmdSupportedClasses.parseResponse(response);

            // map each supported class to its class byte; unknown classes stay 0
            byte[] classes = new byte[csrClasses.length];
            for (int i=0; i<csrClasses.length; i++) {
                switch (csrClasses[i]) {
                    case SYSTEM:
                        classes[i] = 0x00;
                        break;
                    case FIRMWARE_UPDATE:
                        classes[i] = 0x04;
                        break;
                    case APDU:
                        classes[i] = 0x05;
                        break;
                    case MOBILE_CREDENTIAL:
                        // 0xf0 is outside the signed byte range, so it needs a cast and is stored
                        // as -16; for example, a reply of [SYSTEM, MOBILE_CREDENTIAL] gives {0x00,
                        // (byte) 0xf0}.
                        classes[i] = (byte) 0xf0;
                        break;
                    default:
                        break;
                }
            }

            return classes;

        } catch (Exception e) {
            logger.log(Level.INFO, "csrSysCmdSupportedClasses:", e);
            return null;
        }
    }

    /**
     * Queries the firmware info for one id, such as one returned by csrSysGetFirmwareIds, and
     * returns null when there is no reply or decoding fails.
     */
    public CsrFirmwareInfo csrSysFirmwareInfo(CsrFirmwareId csrFirmwareId) {
        try {
            CsrSysFirmwareInfo csrSysFirmwareInfo = new CsrSysFirmwareInfo();
            byte[] request = csrSysFirmwareInfo.createRequest(csrFirmwareId);
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return null;
            }

            return csrSysFirmwareInfo.parseResponse(response);

        } catch (Exception e) {
            logger.log(Level.INFO, "csrSysFirmwareInfo:", e);
        }
        return null;
    }

    /**
     * Unlike csrFuGetSupportedFirmwareIds, this keeps the CsrFirmwareId objects themselves, so
     * they can be passed straight to csrSysFirmwareInfo.
     */
    public ArrayList<CsrFirmwareId> csrSysGetFirmwareIds() {
        try {
            CsrSysGetFirmwareIds csrCsrFuGetSupportedFirmwareIds = new CsrSysGetFirmwareIds();
            byte[] request = csrCsrFuGetSupportedFirmwareIds.createRequest();
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return null;
            }
            CsrFirmwareId[] firmwareIds = csrCsrFuGetSupportedFirmwareIds.parseResponse(response);

            ArrayList<CsrFirmwareId> arrayList = new ArrayList<>();
            for (CsrFirmwareId firmwareId: firmwareIds) {
                arrayList.add(firmwareId);
            }

            return arrayList;
        } catch (Exception e) {
            logger.log(Level.INFO, "csrFuGetSupportedFirmwareIds:", e);
            return null;
        }
    }

    /**
     * Returns the payload size reported by the device, or -1 when there is no reply or decoding
     * fails.
     */
    public int csrSysGetMaxPayloadSize() {
        try {
            CsrSysGetMaxPayloadSize csrSysGetMaxPayloadSize = new CsrSysGetMaxPayloadSize();
            byte[] request = csrSysGetMaxPayloadSize.createRequest();
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return -1;
            }

            return csrSysGetMaxPayloadSize.parseResponse(response);
        } catch (Exception e) {
            logger.log(Level.INFO, "csrSysGetMaxPayloadSize:", e);
            return -1;
        }
    }

    /**
     * Sends a reset request and returns the decoded reply bytes, or null when the device does not
     * answer or the reply does not decode.
     */
    public byte[] csrSysReset() {
        try {
            CsrSysReset csrSysReset = new CsrSysReset();
            byte[] request = csrSysReset.createRequest();
            byte[] response = getDevice().sendAndReceive(request);
            if (response == null) {
                return null;
            }

            return csrSysReset.parseResponse(response);
        } catch (Exception e) {
           logger.log(Level.INFO, "csrSysReset:", e);
            return null;
        }
    }

}
