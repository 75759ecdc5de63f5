/*
 * Writes a firmware image to a device already connected in bootloader mode. The task decodes the
 * base64 firmware, checks its MD5 and parses it as an IFB file. It then compares the version found
 * in the file comments with the version the device reports, and refuses an equal version unless
 * the bootloader counts as new. Next it sends an init with the total size, uploads the data in
 * blocks sized from the device's max payload, applies the firmware and resets the device. The
 * listener gets start, then progress after each block, then end.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.task;

import com.valmerel.csr.cmd.Exceptions.IfbRawFileException;
import com.valmerel.csr.cmd.Firmware.CsrFirmwareInfo;
import com.valmerel.csr.model.ifb.CsrIfbRawFile;
import com.valmerel.csr.model.ifb.IBase64;
import com.valmerel.v364sdk.core.model.btproduct.bootloader.impl.IseoIBTBootloader;
import com.valmerel.v364sdk.core.platformservice.Utility;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareUpdateEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UpdateFirmwareTask implements Callable<Void> {

    private static final String TAG = "UpdateFirmwareTask";
    private final Logger logger = Logger.getLogger(TAG);

    private IBase64 base64;

    private static String F9000KEY_BOOTLADER_PREFIX = "MH11J";

private static String F9000KEY_APPLICATION_PREFIX = "MH11H";

    /**
     * Bootloader versions are compared as integers after their dots are removed, so 1.7.1 becomes
     * 171 and meets this threshold.
     */
    private static int F9000KEY_NEW_BOOTLADER_VERSION = 171;

    private static int PAYLOAD_UPLOAD_BLOCK_LENGHT = 8;

    private IseoIBTBootloader btBootloader;
    private IFirmwareFile firmwareFile;
    private IFirmwareUpdateEvent listener;

    public UpdateFirmwareTask(IseoIBTBootloader btBootloader, IFirmwareFile firmwareFile, IBase64 base64, IFirmwareUpdateEvent listener) {
        this.btBootloader = btBootloader;
        this.listener = listener;
        this.firmwareFile = firmwareFile;
        this.base64 = base64;
    }

    @Override
    public Void call() throws Exception {
        // start is sent before any check, so the listener gets start but no end if a later step
        // throws.
        if (listener != null) listener.start();

        if (firmwareFile == null) {
            throw new V364SdkException(V364SdkErrorCode.FIRMWARE_FILE_ERROR, "Firmware file is null");
        }

        CsrIfbRawFile csrIfbRawFile = getifbFile();
        if (csrIfbRawFile == null) {
            throw new V364SdkException(V364SdkErrorCode.FIRMWARE_FILE_ERROR, "csrIfbRawFile file is null");
        }

        String firmwareFileVersion = getFirmwareFileVersionFromIfb(csrIfbRawFile);
        if (firmwareFileVersion == null) {
            throw new V364SdkException(V364SdkErrorCode.FIRMWARE_FILE_ERROR, "firmwareFileVersion file is null");
        }

        ArrayList<CsrFirmwareInfo> csrFirmwareInfos = btBootloader.getFirmwareInfos();
        String currentFirmwareVersion = getCurrentFirmwareVersion(csrFirmwareInfos);
        if (currentFirmwareVersion == null) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Current Firmware version is null");
        }
        //TODO: check IsbootloaderNew con versione bootloader
        boolean isBootloaderNew = isNewKeyBootloader(csrFirmwareInfos);
        // With a new bootloader the same version can be written again; otherwise an equal version
        // string stops the task before anything is sent.
        if (!isBootloaderNew && currentFirmwareVersion.equals(firmwareFileVersion)) {
            throw new V364SdkException(V364SdkErrorCode.FIRMWARE_SAME_VERSION_ERROR, "Same FW version");
        }

        // Example: a max payload of 100 leaves 92 bytes per block, or 52 after the further cut
        // below when the bootloader is not new.
        int maxPayloadLength = btBootloader.getMaxPayload() - PAYLOAD_UPLOAD_BLOCK_LENGHT;
        if (maxPayloadLength <= 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Max Payload command fail");
        }

        if (!isBootloaderNew) {
            maxPayloadLength -= 40;
        }

        int totLength = csrIfbRawFile.getRawIfbData().length;
        boolean isInitOk = btBootloader.initUpload(totLength);
        if (!isInitOk) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Init Upload cmd FAIL");
        }
        logger.log(Level.INFO, "Starting block upload - data size: " + totLength + ", max. block size: " + maxPayloadLength);
        int offset = 0;
        int remaining = totLength;
        int sequence = 0;
        // Example: 200 bytes with 92-byte blocks go out as 92 bytes at offset 0, 92 at offset 92
        // and 16 at offset 184, and progress reports 92, 184 and 200 of 200.
        while (remaining > 0) {
            sequence++;
            logger.log(Level.INFO, "Upload block " + sequence + ", remaining: " + remaining);
            int blockLength = ((remaining > maxPayloadLength) ? maxPayloadLength : remaining);
            byte[] block = new byte[blockLength];

            System.arraycopy(csrIfbRawFile.getRawIfbData(), offset, block, 0, blockLength);
            boolean isUploadOk = btBootloader.uploadBlock(offset, block);
            if (!isUploadOk) {
                throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "UPLOAD BLOCK FAIL - offset: " + offset + " block length: " + blockLength);
            }
            remaining -= blockLength;
            offset += blockLength;
            if (listener != null) listener.progress(totLength, totLength - remaining);
        }

        logger.log(Level.INFO, "Send csr apply cmd");
        boolean isApplyOk = btBootloader.applyFirmware();
        if (!isApplyOk) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Apply firmware fail");
        }

        logger.log(Level.INFO, "Send csr reset");
        // The reset is the last device command and is only reached after a successful apply.
        btBootloader.csrSysReset();

        if (listener != null) listener.end();
        return null;
    }

    /**
     * Reads the device's running version for the entry whose info contains the first five
     * characters of the firmware file name, so that name needs at least five characters. The
     * entry's firmware string is split on spaces, and token 1 joined with token 2 without dots
     * forms the version: a b 1.7.1 gives b171. If several entries match, the last one wins; null
     * means no entry matched.
     */
    private String getCurrentFirmwareVersion(ArrayList<CsrFirmwareInfo> csrFirmwareInfos) {
        String currentFirmwareVersion = null;

        String firmwareFileName = firmwareFile.getName().substring(0,5);
        for (CsrFirmwareInfo csrFirmwareInfo : csrFirmwareInfos) {
            if (csrFirmwareInfo.getFwInfo().contains(firmwareFileName)) {
               String[] csrFWversionString = csrFirmwareInfo.getCsrFirmwareString().split(" ");
               currentFirmwareVersion = csrFWversionString[1] + csrFWversionString[2].replace(".", "");
            }
        }

        return currentFirmwareVersion;
    }

    /**
     * Finds the first IFB comment whose third space-separated token equals the first five
     * characters of the file name. The version is that token plus the fourth token with quotes and
     * dots removed, so ABCDE and '1.7.1' give ABCDE171. The result is compared with
     * getCurrentFirmwareVersion, so both must come out in the same form; null means no comment
     * matched.
     */
    private String getFirmwareFileVersionFromIfb(CsrIfbRawFile csrIfbRawFile) {
        String firmwareVersion = null;

        String firmwareFileName = firmwareFile.getName().substring(0,5);
        String[] splitInfoString;
        if (csrIfbRawFile != null) {
            for (String s : csrIfbRawFile.getComments()){
                splitInfoString = s.split(" ");
                if (splitInfoString[2].equals(firmwareFileName)) {
                    firmwareVersion = splitInfoString[2] + splitInfoString[3].replace("'","");
                    firmwareVersion = firmwareVersion.replace(".", "");
                    break;
                }
            }
        }
        return firmwareVersion;
    }

    /**
     * Returns null in two cases: when the MD5 of the decoded data differs from the file's MD5,
     * compared without regard to case, and when IFB parsing fails. call turns either case into
     * FIRMWARE_FILE_ERROR.
     */
    private CsrIfbRawFile getifbFile() {
        CsrIfbRawFile csrIfbRawFile = null;
        byte[] ifbFileBlob = base64.decode(firmwareFile.getData());

        // CHECK MD5 FROM PLATFORM
        if (!firmwareFile.getMD5().toUpperCase().equals(Utility.MD5(ifbFileBlob).toUpperCase())) {
            logger.log(Level.WARNING, "MD5 is different");
            return csrIfbRawFile;
        }

        try {
            csrIfbRawFile = new CsrIfbRawFile(ifbFileBlob, base64);
        } catch (IfbRawFileException e) {
            logger.log(Level.WARNING, e.getMessage());
        }
        return csrIfbRawFile;
    }

    /**
     * Counts the bootloader as new unless an entry whose info equals the bootloader prefix reports
     * a version below 171; with no such entry it stays new. Token 2 of the firmware string without
     * dots is parsed, so 1.7.0 gives 170 and returns false. A version containing other characters
     * makes parseInt throw NumberFormatException.
     */
    private boolean isNewKeyBootloader(ArrayList<CsrFirmwareInfo> csrFirmwareInfos) {
        boolean isNewBootloaderFw = true;
        for (CsrFirmwareInfo csrFirmwareInfo : csrFirmwareInfos ) {
            if (csrFirmwareInfo.getFwInfo().equals(F9000KEY_BOOTLADER_PREFIX)) {
                String[] csrFWversionString = csrFirmwareInfo.getCsrFirmwareString().split(" ");
                String bootloaderVersionString = csrFWversionString[2].replace(".","");
                if (Integer.parseInt(bootloaderVersionString) < F9000KEY_NEW_BOOTLADER_VERSION) {
                    return false;
                }
            }
        }
        return isNewBootloaderFw;
    }
}
