/*
 * Writes gate settings to the lock in a single WRITE_SETTINGS exchange. Unlike the plant-based
 * write tasks, it takes no Plant. The signature, the settings raw data and the settings index all
 * come from the MobileCredential when call() runs. The reply is decoded and any negative result is
 * raised as BT_CMD_FAILED.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteSettingsRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.WriteSettingsRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * Internal task to write the gate settings to the lock.
 *
 * Sends the Hermes {@code WriteSettings} command (see {@link HermesCommand#WRITE_SETTINGS})
 * with the gate signature and the currently stored gate settings raw data/index from the
 * {@link MobileCredential}.
 */
public class HermesWriteSettingsTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;
    /**
     * A null lock fails instanceof and is rejected with SDK_INTERNAL_ERROR; the credential is only
     * stored here and is first read in call().
     */
    public HermesWriteSettingsTask(MobileCredential mobileCredential, ILock lock) throws V364SdkException {
        if(!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
    }
    @Override
    public Void call() throws Exception {
        // All three request fields are read from the same credential at call time, so they reflect
        // its state at that moment.
        WriteSettingsRequest writeSettingsRequest = new WriteSettingsRequest(this.mobileCredential.getMaintGateSignatureRawData(),
                this.mobileCredential.getMaintGateSettingsRawData(),
                this.mobileCredential.getMaintGateSettingsIdx());
        // Encoding runs before the send, so a codec error throws before anything reaches the lock.
        byte[] requestPayload = new WriteSettingsRequestCodec().encode(writeSettingsRequest);
        byte[] receivedPayload = this.lock.sendHermesCommand(HermesCommand.WRITE_SETTINGS,requestPayload);
        HermesResponseCodec hermesResponseCodec = new HermesResponseCodec();
        HermesResponse response = hermesResponseCodec.decode(receivedPayload);
        // Only negative values fail: -2 throws with "Cmd Hermes failed, result: -2", while 0
        // returns null.
        if(response.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + response.getResult());
        }
        return null;
    }
}
