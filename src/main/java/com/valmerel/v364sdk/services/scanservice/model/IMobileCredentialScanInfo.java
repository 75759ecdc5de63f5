package com.valmerel.v364sdk.services.scanservice.model;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.GateType;

/**
 * The Interface IMobileCredentialScanInfo.
 */
public interface IMobileCredentialScanInfo {

    /**
     * Gets the gate uid.
     *
     * @return the gate uid
     */
    public String getGateUid();

    /**
     * Gets the gate name.
     *
     * @return the gate name
     */
    public String getGateName();

    /**
     * Gets the gate description.
     *
     * @return the gate description
     */
    public String getGateDescription();

    /**
     * Gets the gate type.
     *
     * @return the gate type
     */
    public GateType getGateType();

    /**
     * Each of these flags is its own boolean; nothing in this interface makes them mutually
     * exclusive, so check each one.
     */
    public boolean isEmergency();

    public boolean isAlwaysOpen();

    public boolean isTakeOwnership();

    public boolean isResetOwnership();

    public boolean isOpenOnPrivacy();

    /**
     * Gets the plant address.
     *
     * @return the plant address
     */
    public String getPlantAddress();
}
