/*
 * Request with a signature and a timeout in seconds, exposed both as a public final field and
 * through getTimeoutSec.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class KeepAliveRequest extends HermesRequest {
    public final int timeoutSec;

    public KeepAliveRequest(String signature, int timeoutSec) {
        super(signature);
        this.timeoutSec = timeoutSec;
    }

    public int getTimeoutSec() {
        return timeoutSec;
    }
}
