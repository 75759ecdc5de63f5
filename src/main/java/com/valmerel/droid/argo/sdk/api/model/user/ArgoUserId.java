package com.valmerel.droid.argo.sdk.api.model.user;

/**
 * Identifier of a lock user (Bluetooth, PIN, RFID...), by type and value.
 */
public interface ArgoUserId {

    ArgoUserType getType();

    byte[] getUuidData();

    String getUuidInfo();

    boolean hasSubType();

    ArgoUserSubType getSubType();

}
