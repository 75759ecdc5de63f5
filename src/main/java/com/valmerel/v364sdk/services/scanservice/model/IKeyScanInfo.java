/*
 * Describes a scanned key, as passed to onF9000Found and keyConnect.
 */
package com.valmerel.v364sdk.services.scanservice.model;

/**
 * The Interface IKeyScanInfo.
 */
public interface IKeyScanInfo {

    public String getUuid();

    public String getName();

    /**
     * Reports whether the key runs its application or its bootloader.
     */
    public KeySwState getKeySwState();

}
