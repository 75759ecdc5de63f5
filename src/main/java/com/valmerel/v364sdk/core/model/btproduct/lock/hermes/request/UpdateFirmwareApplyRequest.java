/*
 * Request with a signature, a firmware prefix string and an integer crc, all fixed at
 * construction.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class UpdateFirmwareApplyRequest extends HermesRequest {

    private String firmwarePrefix;
    /**
     * Stored exactly as passed; this class neither computes nor checks it.
     */
    private int crc;

    public UpdateFirmwareApplyRequest(String signature, String firmwarePrefix, int crc) {
        super(signature);
        this.firmwarePrefix = firmwarePrefix;
        this.crc = crc;

    }

    public int getCrc() {
        return crc;
    }

    public String getFirmwarePrefix() {
        return firmwarePrefix;
    }
}
