/*
 * Base for each request type here, holding a signature string fixed at construction and readable
 * directly as a public final field.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public abstract class HermesRequest {

    public final String signature;

    public HermesRequest(String signature) {
        this.signature = signature;
    }

    public String getSignature() {
        return signature;
    }
}
