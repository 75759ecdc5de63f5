/*
 * Sends the Hermes KEEP_ALIVE command to a lock. The constructor accepts only an IseoLock and
 * stores the credential and timeout. call() puts the credential's maintenance-gate signature and
 * the timeout into a keep-alive request, encodes and sends it, then decodes the reply as a generic
 * Hermes response. A negative result code raises BT_CMD_FAILED.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.KeepAliveRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.KeepAliveRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * HermesKeepAliveTask class implements send keepAlive hermes command to lock.
 */
public class HermesKeepAliveTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;
    private int timeout;

    @Override
    public Void call() throws Exception {
        // The timeout is forwarded unchanged from the constructor; this class applies no unit
        // conversion or bounds of its own.
        KeepAliveRequest keepAliveRequest = new KeepAliveRequest(
                mobileCredential.getMaintGateSignatureRawData(),
                timeout
        );
        byte[] keepAliveRequestBytes = new KeepAliveRequestCodec().encode(keepAliveRequest);
        byte[] hermesResponse = lock.sendHermesCommand(HermesCommand.KEEP_ALIVE, keepAliveRequestBytes);
        HermesResponse karesp = new HermesResponseCodec().decode(hermesResponse);
        // Only results below zero fail, so 0 and any positive value let call() return null.
        if(karesp.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED,
                    "Cmd Hermes failed, result: " + karesp.getResult());
        }
        return null;
    }

    public HermesKeepAliveTask(MobileCredential mobileCredential, ILock lock, int timeout)  throws V364SdkException {
        // A null lock fails instanceof and is rejected here too.
        if (! (lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
        this.timeout = timeout;
    }
}
