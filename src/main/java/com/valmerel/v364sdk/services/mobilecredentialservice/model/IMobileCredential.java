package com.valmerel.v364sdk.services.mobilecredentialservice.model;

/**
 * It represents a hermes gate associated to a mobile credential.
 */

public interface IMobileCredential {

    /**
     * Get the gate description.
     * @return gate description
     */
    String getGateDescription();

    /**
     * Get the hermes gate id associated to the credential.
     *
     * @return hermes gate id
     */
    int getGateId();

    /**
     * Get the BLE MAC address associated to the gate.
     * @return BLE MAC address of the gate.
     */
    String getGateMacAddress();

    /**
     * Get the gate name.
     * @return gate name
     */
    String getGateName();

    /**
     * Get the gate type.
     * @return gate type
     */
    GateType getGateType();

    /**
     * Get the gate uid.
     * @return gate uid
     */
    String getGateUid();

    /**
     * Checks if the gate is configured as "always open"
     * @return true if the gate is configured as "always open"
     */
    boolean isAlwaysOpen();

    /**
     * Checks if the credential is an emergency credential.
     * @return true if emergency
     */
    boolean isEmergency();

    /**
     * Checks if the gate is initialized.
     * @return true if the gate is initialized
     */
    boolean isGateInitialized();

    /**
     * Checks if the gate opens while privacy is on.
     * @return true if open on privacy is enabled
     */
    boolean isOpenOnPrivacy();

    /**
     * Checks if the credential resets the gate ownership.
     * @return true if reset ownership is enabled
     */
    boolean isResetOwnership();

    /**
     * Checks if the credential takes the gate ownership.
     * @return true if take ownership is enabled
     */
    boolean isTakeOwnership();

}
