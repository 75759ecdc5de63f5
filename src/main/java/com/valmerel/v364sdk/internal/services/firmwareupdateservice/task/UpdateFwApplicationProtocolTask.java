/*
 * Updates a lock's application firmware over its Hermes command channel. The task decodes the
 * base64 firmware, checks its MD5, then opens the update with the signature and the file size; the
 * lock's reply sets the block size. It then sends the data in numbered blocks and finally an apply
 * command with the firmware name and a CRC32 of the whole file. Each command goes through
 * sendHermesCommand and its reply is decoded. A negative result ends the task with BT_CMD_FAILED,
 * and a codec error ends it with SDK_INTERNAL_ERROR.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.task;

import com.valmerel.csr.model.ifb.IBase64;
import com.valmerel.iclc.io.hash.impl.CachedCrc32HashBuilder;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.UpdateFirmwareApplyRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.UpdateFirmwareDataRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.UpdateFirmwareRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.UpdateFirmwareApplyRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.UpdateFirmwareDataRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.UpdateFirmwareRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.UpdateFirmwareResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.UpdateFirmwareResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.core.platformservice.Utility;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareUpdateEvent;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.math.BigInteger;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class UpdateFwApplicationProtocolTask implements Callable<Void> {

    private static final String TAG = "UpdateFwApplicationProtocol";
    private final Logger logger = Logger.getLogger(TAG);

    /**
     * These four values set up the CRC32 sent with the apply command; the builder is created once
     * in the constructor from them.
     */
    private static final long CRC32_POLYNOMIAL = 0x04C11DB7L;
    private static final long CRC32_INITIAL_VALUE = 0xFFFFFFFFL;
    private static final boolean CRC32_REVERSE = true;
    private static final boolean CRC32_LITTLE_ENDIAN = false;

    /**
     * Kept as IseoLock because sendHermesCommand is called on it; the constructor rejects any
     * other ILock.
     */
    private IseoLock lock;
    private String dataSignature;
    private IFirmwareFile firmwareFile;
    private IFirmwareUpdateEvent listener;
    private IBase64 base64;
    private CachedCrc32HashBuilder crc32Builder;

    /**
     * Lock update firmware
     * @param lock target of the update
     * @param dataSignature signature sent with the update commands
     * @param firmwareFile data of the firmware
     * @param base64 library to code and decode base64
     * @param listener events while update is running
     * @throws V364SdkException if the lock is not (internally) correct
     */
    public UpdateFwApplicationProtocolTask(ILock lock, String dataSignature, IFirmwareFile firmwareFile, IBase64 base64, IFirmwareUpdateEvent listener)
       throws V364SdkException {
        // Anything other than IseoLock fails here with SDK_INTERNAL_ERROR, including null, because
        // instanceof is false for null.
        if (lock instanceof IseoLock) {
            this.lock = (IseoLock) lock;
        } else {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.dataSignature = dataSignature;

        this.firmwareFile = firmwareFile;
        this.listener = listener;
        this.base64 = base64;

        this.crc32Builder = new CachedCrc32HashBuilder(CRC32_POLYNOMIAL, CRC32_INITIAL_VALUE, CRC32_REVERSE, CRC32_LITTLE_ENDIAN);
    }

    @Override
    public Void call() throws Exception {
        // start comes before any check, so an exception later leaves the listener with start but
        // no end.
        if (listener != null) {
            listener.start();
        }

        byte[] ibfFileData = base64.decode(firmwareFile.getData());

        // The MD5 of the decoded bytes must match the file's MD5, compared without regard to case,
        // before any command reaches the lock; a mismatch throws FIRMWARE_FILE_ERROR.
        if (!firmwareFile.getMD5().toUpperCase().equals(Utility.MD5(ibfFileData).toUpperCase())){
            logger.log(Level.WARNING, "MD5 is different");
            throw new V364SdkException(V364SdkErrorCode.FIRMWARE_FILE_ERROR, "Firmware file is null");
        }

        // The block size comes from the lock's reply rather than from a local constant.
        int maxPayloadLength = startUpdateCmd(ibfFileData.length);

        int totLength = ibfFileData.length;
        logger.log(Level.INFO, "Starting block upload - data size: " + totLength + ", max. block size: " + maxPayloadLength);
        int offset = 0;
        int remaining = totLength;
        int sequence = 0;
        while (remaining > 0){
            // Packet numbers start at 1 and rise by one per block; the offset is only used to
            // slice the data.
            sequence++;
            logger.log(Level.INFO, "Upload block " + sequence + ", remaining: " + remaining);
            // Example: 200 bytes with a maximum of 64 go out as packets 1 to 4 of 64, 64, 64 and 8
            // bytes, and progress reports 64, 128, 192 and 200 of 200.
            int blockLength = Math.min(remaining, maxPayloadLength);
            byte[] blockData = new byte[blockLength];

            System.arraycopy(ibfFileData, offset, blockData, 0, blockLength);

            updateFwData(sequence, blockData);
            remaining -= blockLength;
            offset += blockLength;
            if (listener != null) {
                listener.progress(totLength, totLength - remaining);
            }
        }
        logger.log(Level.INFO, "Send apply cmd");
        // The CRC covers the full decoded file, not each block separately.
        byte[] crc32 = crc32Builder.create(ibfFileData);
        // BigInteger reads the hash bytes as a big-endian signed number, and intValue keeps its
        // low 32 bits.
        int crc = new BigInteger(crc32).intValue();
        // Example: a file named ABC.ifb or ABC.bic is announced as ABC.
        String fwName = firmwareFile.getName().replace(".bic", "").replace(".ifb","");
        updateFwApply(fwName, crc);

        // end is only reached after the apply command succeeds.
        if (listener != null) listener.end();
        return null;
    }

    /**
     * Command to start the firmware update
     * @param ibfFileSize size of the firmware file
     * @return the maximum packet length for this update
     * @throws V364SdkException if an error occurs sending the command, codec fails or the lock responds with an error code
     */
    private int startUpdateCmd(int ibfFileSize) throws V364SdkException {
        // The request carries the signature, the value 10 and the file size. Zero or positive
        // results count as success, and the lock's packet length limit is returned unchanged.
        try {
            UpdateFirmwareRequest request = new UpdateFirmwareRequest(dataSignature, 10, ibfFileSize); // TODO: why 10?
            UpdateFirmwareRequestCodec codec = new UpdateFirmwareRequestCodec();
            byte[] encodedRequest = codec.encode(request);

            byte[] responseRaw = lock.sendHermesCommand(HermesCommand.UPDATE_FIRMWARE, encodedRequest);

            UpdateFirmwareResponseCodec updateFirmwareResponseCodec = new UpdateFirmwareResponseCodec();
            UpdateFirmwareResponse response = updateFirmwareResponseCodec.decode(responseRaw);

            if (response.getResult() < 0){
                throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "UpdateFirmware failed, result: " + response.getResult());
            }

            return response.getPkMaxLen();
        } catch (LockCodecException e){
            // A codec failure during encoding or decoding keeps its message but becomes
            // SDK_INTERNAL_ERROR.
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }

    }

    /**
     * Command to apply the firmware. Only sent after all the packets are sent.
     * @param fwName the name of the firmware
     * @param crc the crc of the firmware file
     * @throws V364SdkException when an error occurs performing the command.
     */
    private void updateFwApply(String fwName, int crc) throws V364SdkException {
        try {
            // The apply request reuses the signature given to the constructor, as the start
            // request does, while data packets carry no signature.
            UpdateFirmwareApplyRequest request = new UpdateFirmwareApplyRequest(dataSignature, fwName, crc);
            UpdateFirmwareApplyRequestCodec codec = new UpdateFirmwareApplyRequestCodec();

            byte[] encodedRequest = codec.encode(request);

            byte[] responseRaw = lock.sendHermesCommand(HermesCommand.UPDATE_FIRMWARE_APPLY, encodedRequest);

            HermesResponseCodec hermesResponseCodec = new HermesResponseCodec();
            // Apply and data replies share the generic HermesResponse codec, while the start reply
            // has its own codec because it also carries the packet length.
            HermesResponse hermesResponse = hermesResponseCodec.decode(responseRaw);
            if (hermesResponse.getResult() < 0) {
                throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "updateFwApply failed, result: " + hermesResponse.getResult());
            }
        } catch (LockCodecException e) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    /**
     * Sends the update data.
     * @param packetNumber current packet number
     * @param packetData packet data exactly as they appear in the firmware file
     * @throws V364SdkException when an error occurs performing the command
     */
    private void updateFwData(int packetNumber, byte[] packetData) throws V364SdkException {
        try {
            // Each packet holds only its number and raw bytes, so the order comes from the rising
            // packet number.
            UpdateFirmwareDataRequest request = new UpdateFirmwareDataRequest(packetNumber, packetData);
            UpdateFirmwareDataRequestCodec codec = new UpdateFirmwareDataRequestCodec();
            byte[] encodedRequest = codec.encode(request);

            byte[] responseRaw = lock.sendHermesCommand(HermesCommand.UPDATE_FIRMWARE_DATA, encodedRequest);

            HermesResponseCodec hermesResponseCodec = new HermesResponseCodec();
            HermesResponse hermesResponse = hermesResponseCodec.decode(responseRaw);

            if (hermesResponse.getResult() < 0){
                // The failure message gives the packet number and length, so the failed block can
                // be located.
                throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "UpdateFirmwareData failed" +
                       " - index: " + packetNumber + " block length: " + packetData.length);
            }
        } catch (LockCodecException e){
           throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

}
