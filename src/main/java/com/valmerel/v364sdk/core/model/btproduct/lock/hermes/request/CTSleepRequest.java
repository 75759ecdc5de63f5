/*
 * Request with no fields of its own, built with a null signature.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class CTSleepRequest extends HermesRequest {

    public CTSleepRequest() {
        super(null);
    }

}
