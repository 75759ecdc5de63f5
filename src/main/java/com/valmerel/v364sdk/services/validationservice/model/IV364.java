package com.valmerel.v364sdk.services.validationservice.model;

/**
 * The Interface IV364.
 */
public interface IV364 {

    /**
     * Gets the address of the V364.
     *
     * @return the address
     */
    public String getAddress();

}
