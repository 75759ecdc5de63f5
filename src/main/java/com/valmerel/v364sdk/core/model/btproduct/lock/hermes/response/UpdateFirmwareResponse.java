/*
 * Holds the pkMaxLen value from a firmware update reply; it stays 0 when the reply carries only
 * the result code.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response;

public class UpdateFirmwareResponse extends HermesResponse {


    public int pkMaxLen;


    public int getPkMaxLen() {
        return pkMaxLen;
    }


    public void setPkMaxLen(int pkMaxLen) {
        this.pkMaxLen = pkMaxLen;
    }
}
