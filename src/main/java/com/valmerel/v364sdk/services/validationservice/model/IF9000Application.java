package com.valmerel.v364sdk.services.validationservice.model;

/**
 * The Interface IF9000Application.
 */
public interface IF9000Application {

    /**
     * Gets the address.
     *
     * @return the address
     */
    public String getAddress();

    /**
     * Gets the name.
     *
     * @return the name
     */
    public String getName();

    /**
     * Gets the presentation.
     *
     * @return the presentation
     */
    public String getPresentation();

}
