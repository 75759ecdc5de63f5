package com.valmerel.droid.argo.sdk.api.model.user;

/**
 * Possible user types
 */
public enum ArgoUserType {
    /**
     * User used for identification purposes through ARGO Cloud
     */
    ACCOUNT,

    /**
     * User used for authentication through Bluetooth connection
     */
    BLUETOOTH,

    /**
     * User used for fingerprint identification
     */
    FINGERPRINT,

    /**
     * Placeholder to be associated to new {@link com.valmerel.droid.argo.sdk.api.model.invitation.ArgoInvitation}
     */
    INVITATION,

    /**
     * User used for authentication through PIN code
     */
    PIN,

    /**
     * User used for authentication through RFID badge
     */
    RFID
}
