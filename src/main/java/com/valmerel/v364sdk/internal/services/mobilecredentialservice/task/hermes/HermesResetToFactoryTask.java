/*
 * Sends the Hermes RESET_TO_FACTORY command to a lock. The constructor accepts only an IseoLock.
 * call() combines the credential's maintenance-gate signature with its reset data into one
 * request, encodes and sends it, and decodes the reply as a generic Hermes response. A negative
 * result code raises BT_CMD_FAILED; otherwise call() returns null.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.ResetToFactoryRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.ResetToFactoryRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * HermesResetToFactoryTask class implements send hermes reset to factory command to lock.
 */
public class HermesResetToFactoryTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;

    @Override
    public Void call() throws Exception {
        // Both values come from the same mobile credential and are read when call() runs rather
        // than when the task is built.
        ResetToFactoryRequest resetToFactoryRequest = new ResetToFactoryRequest(
                mobileCredential.getMaintGateSignatureRawData(),
                mobileCredential.getMaintGateResetRawData()
        );
        byte[] resetToFactoryRequestCodec = new ResetToFactoryRequestCodec().encode(resetToFactoryRequest);
        byte[] hermesResponse = lock.sendHermesCommand(HermesCommand.RESET_TO_FACTORY, resetToFactoryRequestCodec);
        HermesResponse rtfresp = new HermesResponseCodec().decode(hermesResponse);
        // Zero and positive codes pass; a code such as -3 ends up in the exception message as
        // "result: -3".
        if(rtfresp.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + rtfresp.getResult());
        }
        return null;
    }

    public HermesResetToFactoryTask(MobileCredential mobileCredential, ILock lock) throws V364SdkException {
        // A null lock fails this check too and is rejected with SDK_INTERNAL_ERROR.
        if (! (lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
    }
}
