/*
 * Sends the Hermes INIT command to a lock. The constructor accepts only an IseoLock. call() packs
 * four maintenance-gate values from the mobile credential into an init request, then encodes and
 * sends it. It decodes the lock's reply into a generic Hermes response whose result code decides
 * success, and only a negative result counts as failure.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.InitRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.InitRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * HermesInitTask class implements send hermes init command to lock.
 */
public class HermesInitTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;

    @Override
    public Void call() throws Exception {
        // The signature, init data, BLE init data and init index are all read from the credential
        // when call() runs, not at construction.
        InitRequest initRequest = new InitRequest(
                mobileCredential.getMaintGateSignatureRawData(),
                mobileCredential.getMaintGateInitRawData(),
                mobileCredential.getMaintGateInitBLERawData(),
                mobileCredential.getMaintGateInitIdx()
        );
        byte[] initRequestBytes = new InitRequestCodec().encode(initRequest);
        byte[] hermesResponse = lock.sendHermesCommand(HermesCommand.INIT, initRequestBytes);
        HermesResponse ires = new HermesResponseCodec().decode(hermesResponse);
        // Zero and positive results count as success; for example, a result of -1 raises
        // BT_CMD_FAILED with that value in the message.
        if(ires.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,
                    "Cmd Hermes failed, result: " + ires.getResult());
        }
        return null;
    }

    public HermesInitTask(MobileCredential mobileCredential, Plant plant, ILock lock) throws V364SdkException {
        // A null lock also fails this check and is rejected with SDK_INTERNAL_ERROR.
        if (! (lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
    }
}
