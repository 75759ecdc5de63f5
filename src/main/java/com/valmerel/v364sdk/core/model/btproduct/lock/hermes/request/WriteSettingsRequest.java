/*
 * Request with a signature, a raw settings-data string and its index.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class WriteSettingsRequest extends HermesRequest {

    private String maintGateSettingsRawData;
    private int maintGateSettingsIdx;

    /**
     * Both values are stored unchecked and cannot change afterwards, because the fields have no
     * setters.
     */
    public WriteSettingsRequest(String signature, String maintGateSettingsRawData, int maintGateSettingsIdx) {
        super(signature);
        this.maintGateSettingsRawData = maintGateSettingsRawData;
        this.maintGateSettingsIdx = maintGateSettingsIdx;
    }

    public int getMaintGateSettingsIdx() {
        return maintGateSettingsIdx;
    }

    public String getMaintGateSettingsRawData() {
        return maintGateSettingsRawData;
    }
}
