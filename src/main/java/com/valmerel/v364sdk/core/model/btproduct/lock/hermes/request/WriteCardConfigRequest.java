/*
 * Request with a signature, a raw card-config string and its index, all fixed at construction.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class WriteCardConfigRequest extends HermesRequest {
    private String maintCardConfigRawData;
    private int maintCardConfigIdx;

    /**
     * The argument order is data then index, as in the other write requests that hold a raw-data
     * string and an index.
     */
    public WriteCardConfigRequest(String signature, String maintCardConfigRawData, int maintCardConfigIdx) {
        super(signature);
        this.maintCardConfigRawData = maintCardConfigRawData;
        this.maintCardConfigIdx = maintCardConfigIdx;
    }

    public int getMaintCardConfigIdx() {
        return maintCardConfigIdx;
    }

    public String getMaintCardConfigRawData() {
        return maintCardConfigRawData;
    }
}
