/*
 * Holds the integer result code that HermesResponseCodec unpacks as the first value of a reply.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response;

public class HermesResponse {


    public int result;


    public int getResult() {
        return result;
    }


    public void setResult(int result) {
        this.result = result;
    }
}
