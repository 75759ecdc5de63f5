/*
 * Request that carries only its signature and adds no data.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class ReadLogsCommitRequest extends HermesRequest {

    public ReadLogsCommitRequest(String signature) {
        super(signature);
    }

}
