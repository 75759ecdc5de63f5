package com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes;

/**
 * Identity of a gate: customer id, site code, site index and gate id.
 */
public interface IGateInfo {

    /**
     * Gets the customer id
     * @return
     */
    int getCustomerId();

    /**
     * Gets the gate id
     * @return
     */
    int getGateId();

    int getInitLevel();

    /**
     * Gets the site code
     * @return
     */
    int getSiteCode();

    /**
     * Gets the site idx
     * @return
     */
    int getSiteIdx();
}
