/*
 * Request with a signature, a raw DST-data string and its index. The values are set once in the
 * constructor and exposed only through getters.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class WriteDstRequest extends HermesRequest {

    private String maintDSTRawData;
    private int maintDSTIdx;

    public WriteDstRequest(String signature, String maintDSTRawData, int maintDSTIdx) {
        super(signature);
        this.maintDSTRawData = maintDSTRawData;
        this.maintDSTIdx = maintDSTIdx;
    }

    public int getMaintDSTIdx() {
        return maintDSTIdx;
    }

    public String getMaintDSTRawData() {
        return maintDSTRawData;
    }
}
