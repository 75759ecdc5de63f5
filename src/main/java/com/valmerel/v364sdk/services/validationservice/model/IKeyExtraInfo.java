package com.valmerel.v364sdk.services.validationservice.model;

import java.util.Date;

/**
 * The Interface IKeyExtraInfo.
 */
public interface IKeyExtraInfo {

    /**
     * Gets the validity start.
     *
     * @return the validity start
     */
    public Date getValidityStart();

    /**
     * Gets the validity end.
     *
     * @return the validity end
     */
    public Date getValidityEnd();

    /**
     * Gets the validation end.
     *
     * @return the validation end
     */
    public Date getValidationEnd();

    /**
     * Gets the key status.
     *
     * @return the key status
     */
    public String getKeyStatus();
}
