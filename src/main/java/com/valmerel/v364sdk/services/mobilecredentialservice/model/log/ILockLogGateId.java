package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

/**
 * Gate id of a log record, available as an int and as a string.
 */
public interface ILockLogGateId {

    /**
     * Gets the gate Id as int
     * @return
     */
    int getId();

    /**
     * Gets the gate Id as string
     * @return
     */
    String getIdString();
}
