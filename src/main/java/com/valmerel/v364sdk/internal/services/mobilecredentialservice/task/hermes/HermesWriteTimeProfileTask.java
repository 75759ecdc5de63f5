/*
 * Writes time-profile data to the lock in one WRITE_TIME_PROFILE exchange. call() takes the gate
 * signature and the time-profile raw data and index from the MobileCredential. It encodes them
 * with WriteTimeProfileRequestCodec, sends the payload and decodes the reply with
 * HermesResponseCodec. A negative result is raised as BT_CMD_FAILED; zero or a positive result
 * returns null.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteTimeProfileRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.WriteTimeProfileRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * Internal task to write the time profile data to the lock.
 *
 * Sends the Hermes {@code WriteTimeProfile} command (see {@link HermesCommand#WRITE_TIME_PROFILE})
 * with the current profile raw data and index from the {@link MobileCredential}, plus the gate signature.
 */
public class HermesWriteTimeProfileTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;
    private Plant plant;
    public HermesWriteTimeProfileTask(MobileCredential mobileCredential, Plant plant, ILock lock) throws V364SdkException {
        // null fails instanceof as well, so a missing lock is rejected here with
        // SDK_INTERNAL_ERROR before any field is assigned.
        if(!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
        this.plant = plant;
    }
    @Override
    public Void call() throws Exception {
        // Raw data and index are fetched from the credential when call() runs, so they reflect its
        // state at that moment rather than at construction.
        WriteTimeProfileRequest writeTimeProfileRequest = new WriteTimeProfileRequest(mobileCredential.getMaintGateSignatureRawData(),
                    mobileCredential.getMaintTimeProfilesRawData(),
                    mobileCredential.getMaintTimeProfilesIdx());
        // A codec failure throws before the send below, so nothing is sent to the lock in that
        // case.
        byte[] requestPayload = new WriteTimeProfileRequestCodec().encode(writeTimeProfileRequest);
        byte[] receivedPayload = this.lock.sendHermesCommand(HermesCommand.WRITE_TIME_PROFILE,requestPayload);
        HermesResponseCodec hermesResponseCodec = new HermesResponseCodec();
        HermesResponse response = hermesResponseCodec.decode(receivedPayload);
        // For example, a result of -1 throws BT_CMD_FAILED with "Cmd Hermes failed, result: -1"; 0
        // and positive results let call() finish normally.
        if(response.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + response.getResult());
        }
        return null;
    }
}
