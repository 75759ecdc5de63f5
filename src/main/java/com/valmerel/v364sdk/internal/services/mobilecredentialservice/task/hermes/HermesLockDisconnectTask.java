/*
 * Ends a Hermes session by sending CT_SLEEP to the lock and then disconnecting it. The constructor
 * accepts only an IseoLock. call() encodes a sleep request built with no arguments, sends it and
 * checks the decoded result code. It closes the connection only after a non-negative result.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.CTSleepRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.CtSleepRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * HermesLockDisconnectTask class implements hermes ct sleep command to lock.
 */
public class HermesLockDisconnectTask implements Callable<Void> {
    private IseoLock lock;

    @Override
    public Void call() throws Exception {
        CTSleepRequest ctSleepRequest = new CTSleepRequest();
        byte[] ctSleepRequestCodec = new CtSleepRequestCodec().encode(ctSleepRequest);
        // The sleep command has to go out while the link is still open, which is why disconnect()
        // comes last.
        byte[] hermesResponse = lock.sendHermesCommand(HermesCommand.CT_SLEEP, ctSleepRequestCodec);
        HermesResponse ctSleepResp = new HermesResponseCodec().decode(hermesResponse);
        // A negative result throws before disconnect() runs, so the connection is left open in
        // that case.
        if(ctSleepResp.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + ctSleepResp.getResult());
        }
        lock.disconnect();
        return null;
    }

    public HermesLockDisconnectTask(ILock lock) throws V364SdkException {
        // A null lock also fails this check.
        if (! (lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
    }
}
