/*
 * Sends the Hermes READ_LOGS_COMMIT command to a lock. The constructor accepts only an IseoLock.
 * call() builds a request holding just the credential's maintenance-gate signature, encodes and
 * sends it, and decodes the reply as a generic Hermes response. The result code alone decides
 * success, and nothing from the reply is returned.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.ReadLogsCommitRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.ReadLogsCommitRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * HermesReadLogsCommitTask class implements send readLogsCommit hermes command to lock.
 */
public class HermesReadLogsCommitTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;

    @Override
    public Void call() throws Exception {
        // Only the signature goes into this request; no log positions or counts are passed from
        // here.
        ReadLogsCommitRequest readLogsCommitRequest = new ReadLogsCommitRequest(
                mobileCredential.getMaintGateSignatureRawData()
        );
        byte[] readLogsCommitRequestBytes = new ReadLogsCommitRequestCodec().encode(readLogsCommitRequest);
        byte[] hermesResponse = lock.sendHermesCommand(HermesCommand.READ_LOGS_COMMIT, readLogsCommitRequestBytes);
        HermesResponse rlcresp = new HermesResponseCodec().decode(hermesResponse);
        // A negative result raises BT_CMD_FAILED carrying the numeric code, for example "result:
        // -2" for -2.
        if(rlcresp.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + rlcresp.getResult());
        }
        return null;
    }

    public HermesReadLogsCommitTask(MobileCredential mobileCredential, ILock lock) throws V364SdkException {
        // A null lock fails instanceof as well and is rejected with SDK_INTERNAL_ERROR.
        if (! (lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
    }
}
