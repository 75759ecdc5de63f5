/*
 * Request with a signature, a raw time-profile data string and its index.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class WriteTimeProfileRequest extends HermesRequest {

    private String maintTimeProfilesRawData;
    private int maintTimeProfilesIdx;

    /**
     * Stores the arguments as given with no validation, and the object stays read-only afterwards
     * because it exposes only getters.
     */
    public WriteTimeProfileRequest(String signature, String maintTimeProfilesRawData, int maintTimeProfilesIdx) {
        super(signature);
        this.maintTimeProfilesRawData = maintTimeProfilesRawData;
        this.maintTimeProfilesIdx = maintTimeProfilesIdx;
    }

    public int getMaintTimeProfilesIdx() {
        return maintTimeProfilesIdx;
    }

    public String getMaintTimeProfilesRawData() {
        return maintTimeProfilesRawData;
    }
}
