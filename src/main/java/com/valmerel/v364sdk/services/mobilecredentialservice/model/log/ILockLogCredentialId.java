package com.valmerel.v364sdk.services.mobilecredentialservice.model.log;

/**
 * Credential id of a log record, available as an int and as a string.
 */
public interface ILockLogCredentialId {

    /**
     * Gets the credential id as int
     * @return
     */
    int getId();

    /**
     * Gets the credential id as string
     * @return
     */
    String getIdString();
}
