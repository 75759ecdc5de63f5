/*
 * Request carrying one data packet and its identifier; the signature passed to the base is always
 * null.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class UpdateFirmwareDataRequest extends HermesRequest {

    private int pkId;
    private byte[] pkData;

    /**
     * Keeps the caller's array reference without copying it.
     */
    public UpdateFirmwareDataRequest(int pkId, byte[] pkData) {
        super(null);
        this.pkData = pkData;
        this.pkId = pkId;
    }

    public byte[] getPkData() {
        return pkData;
    }

    public int getPkId() {
        return pkId;
    }
}
