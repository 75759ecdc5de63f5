/*
 * Request pairing a signature with two raw-data strings and an index. All of them are fixed at
 * construction and exposed only through getters.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class InitRequest extends HermesRequest {

    private String maintGateInitRawData;
    private int maintGateInitIdx;
    private String maintGateInitBLEtRawData;

    /**
     * The index is the last parameter even though its field sits between the two strings, so
     * callers must pass both strings before the index.
     */
    public InitRequest(String signature, String maintGateInitRawData, String maintGateInitBLEtRawData, int maintGateInitIdx) {
        super(signature);
        this.maintGateInitRawData = maintGateInitRawData;
        this.maintGateInitIdx = maintGateInitIdx;
        this.maintGateInitBLEtRawData = maintGateInitBLEtRawData;
    }

    public String getMaintGateInitBLEtRawData() {
        return maintGateInitBLEtRawData;
    }

    public int getMaintGateInitIdx() {
        return maintGateInitIdx;
    }

    public String getMaintGateInitRawData() {
        return maintGateInitRawData;
    }
}
