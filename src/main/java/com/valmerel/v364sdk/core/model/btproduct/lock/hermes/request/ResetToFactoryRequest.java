/*
 * Request with a signature and one raw-data string. The string is set once in the constructor and
 * never changes, because no setter exists.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class ResetToFactoryRequest extends HermesRequest {

    private String maintResetToFactoryRawData;


    public ResetToFactoryRequest(String signature, String maintResetToFactoryRawData) {
        super(signature);
        this.maintResetToFactoryRawData = maintResetToFactoryRawData;
    }

    public String getMaintResetToFactoryRawData() {
        return maintResetToFactoryRawData;
    }
}
