/*
 * Writes the plant's holiday calendar to the lock in one WRITE_HOLIDAYS exchange. call() takes the
 * gate signature from the credential and the holidays raw data and index from the plant. It
 * encodes all three with WriteHolidaysRequestCodec, sends the payload and decodes the reply. A
 * negative result is raised as a V364SdkException; anything else returns null.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.WriteHolidaysRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.WriteHolidaysRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * Internal task to write the plant's holiday calendar to the lock.
 *
 * Sends the Hermes {@code WriteHolidays} command (see {@link HermesCommand#WRITE_HOLIDAYS})
 * with the current holidays raw data and index, plus the gate signature.
 */
public class HermesWriteHolidaysTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;
    /**
     * Supplies the holidays raw data and index, which are read only when call() runs.
     */
    private Plant plant;
    public HermesWriteHolidaysTask(MobileCredential mobileCredential, Plant plant, ILock lock) throws V364SdkException {
        // A null lock fails this test too and is rejected with SDK_INTERNAL_ERROR before any field
        // is set.
        if(!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
        this.plant = plant;
    }
    @Override
    public Void call() throws Exception {
        // Signature and holiday data are combined into one request, so both sources must be set up
        // before call() runs.
        WriteHolidaysRequest writeHolidaysRequest = new WriteHolidaysRequest(this.mobileCredential.getMaintGateSignatureRawData(),
                this.plant.getMaintHolidaysRawData(),
                this.plant.getMaintHolidaysIdx());
        // A codec failure in encode() throws before the send below, so nothing is sent to the lock
        // in that case.
        byte[] requestPayload = new WriteHolidaysRequestCodec().encode(writeHolidaysRequest);
        byte[] receivedPayload = this.lock.sendHermesCommand(HermesCommand.WRITE_HOLIDAYS,requestPayload);
        HermesResponseCodec hermesResponseCodec = new HermesResponseCodec();
        HermesResponse response = hermesResponseCodec.decode(receivedPayload);
        // A result of -3 throws BT_CMD_FAILED with "Cmd Hermes failed, result: -3"; 0 or any
        // positive result is treated as success.
        if(response.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + response.getResult());
        }
        return null;
    }
}
