/*
 * Wraps one UpdateFirmware exchange with the lock as a Callable. The constructor checks and
 * narrows the lock type. call() builds a request from the credential's gate signature plus the
 * type and size fixed at construction, encodes it, sends it and decodes the reply. Each call()
 * makes one full round trip: a negative result in the reply surfaces as a V364SdkException, while
 * zero or any positive result counts as success and returns null.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.UpdateFirmwareRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.UpdateFirmwareRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * Internal task to start a firmware update on the lock.
 *
 * Sends the Hermes {@code UpdateFirmware} command (see {@link HermesCommand#UPDATE_FIRMWARE})
 * with the gate signature, the update type, and the size of the firmware data.
 */
public class HermesUpdateFimwareTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;
    /**
     * Passed unchanged into UpdateFirmwareRequest; this class neither checks nor interprets its
     * value.
     */
    private int type;
    /** Size of the firmware data, transmitted to the lock for the upcoming update. */
    private int fwDataSize;
    /**
     * A null lock also fails the instanceof test, so it is rejected here with SDK_INTERNAL_ERROR
     * as well.
     */
    public HermesUpdateFimwareTask(MobileCredential mobileCredential, ILock lock, int type, int fwDataSize) throws V364SdkException {
        if(!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
        this.type = type;
        this.fwDataSize = fwDataSize;
    }
    @Override
    public Void call() throws Exception {
        // The gate signature is read from the credential when call() runs, not at construction;
        // type and size are the values captured by the constructor.
        UpdateFirmwareRequest updateFirmwareRequest = new UpdateFirmwareRequest(mobileCredential.getMaintGateSignatureRawData(), type, fwDataSize);
        byte[] requestPayload = new UpdateFirmwareRequestCodec().encode(updateFirmwareRequest);
        byte[] receivedPayload = this.lock.sendHermesCommand(HermesCommand.UPDATE_FIRMWARE,requestPayload);
        HermesResponseCodec hermesResponseCodec = new HermesResponseCodec();
        HermesResponse response = hermesResponseCodec.decode(receivedPayload);
        // Only negative results fail: a result of -2 throws BT_CMD_FAILED with the message "Cmd
        // Hermes failed, result: -2", while 0 returns normally.
        if(response.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + response.getResult());
        }
        return null;
    }
}
