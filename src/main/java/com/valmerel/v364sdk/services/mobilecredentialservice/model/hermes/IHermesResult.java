package com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes;

/**
 * Wraps only the integer result code returned for a Hermes request.
 */
public interface IHermesResult {

    /**
     * Gets requested data result
     * @return
     */
    int getResult();
}
