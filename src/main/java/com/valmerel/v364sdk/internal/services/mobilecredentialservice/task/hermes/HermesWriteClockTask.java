/*
 * Sends the plant clock to the lock as one WRITE_CLOCK exchange. The caller supplies a delta in
 * monotonic seconds at construction. call() pairs that delta with the credential's gate signature
 * and the plant's clock raw data. It then encodes the request, sends it and checks the decoded
 * result, throwing on a negative value.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteClockRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.WriteClockRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * Internal task to write the plant clock to the lock.
 *
 * Sends the Hermes {@code WriteClock} command (see {@link HermesCommand#WRITE_CLOCK})
 * with the delta monotonic time in seconds and the current clock raw data.
 */
public class HermesWriteClockTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;
    private Plant plant;
    /**
     * Stored as given and passed unchanged into WriteClockRequest; it is fixed at construction, so
     * a task built well before call() runs still sends the delta captured then.
     */
    private long deltaMonotonicTimeSec;
    public HermesWriteClockTask(MobileCredential mobileCredential, Plant plant, ILock lock, long deltaMonotonicTimeSec) throws V364SdkException {
        // A null lock fails instanceof too and is rejected with SDK_INTERNAL_ERROR.
        if(!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
        this.plant = plant;
        this.deltaMonotonicTimeSec = deltaMonotonicTimeSec;
    }
    @Override
    public Void call() throws Exception {
        // Unlike the delta, the signature and the clock raw data are read at call time from the
        // credential and the plant.
        WriteClockRequest writeClockRequest = new WriteClockRequest(mobileCredential.getMaintGateSignatureRawData(), this.deltaMonotonicTimeSec,
                    this.plant.getMaintClockRawData());
        byte[] requestPayload = new WriteClockRequestCodec().encode(writeClockRequest);
        // The reply bytes returned here are the only input to the result check below.
        byte[] receivedPayload = this.lock.sendHermesCommand(HermesCommand.WRITE_CLOCK,requestPayload);
        HermesResponseCodec hermesResponseCodec = new HermesResponseCodec();
        HermesResponse response = hermesResponseCodec.decode(receivedPayload);
        // For example, a result of -4 throws BT_CMD_FAILED with "Cmd Hermes failed, result: -4",
        // while 0 or a positive result lets call() return null.
        if(response.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + response.getResult());
        }
        return null;
    }
}
