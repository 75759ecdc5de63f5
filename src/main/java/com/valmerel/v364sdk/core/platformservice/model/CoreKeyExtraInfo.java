/*
 * Mutable implementation of IKeyExtraInfo holding a key status string and three dates, each set by
 * the constructor and replaceable through its own setter.
 */
package com.valmerel.v364sdk.core.platformservice.model;

import com.valmerel.v364sdk.services.validationservice.model.IKeyExtraInfo;

import java.util.Date;

public class CoreKeyExtraInfo implements IKeyExtraInfo {

    private String mKeyStatus;
    /**
     * The Date objects are kept and returned as the same references, not copied, so changing a
     * Date that was passed in or obtained from a getter changes what this object reports.
     */
    private Date mValidityStart;
    private Date mValidityEnd;
    private Date mValidationEnd;

    /**
     * Nothing here checks how the three dates relate to one another or rejects null for any
     * argument.
     */
    public CoreKeyExtraInfo(String pStatus,
                            Date pValidityStart,
                            Date pValidityEnd,
                            Date pValidationEnd) {
        this.mKeyStatus = pStatus;
        this.mValidityStart = pValidityStart;
        this.mValidityEnd = pValidityEnd;
        this.mValidationEnd = pValidationEnd;
    }

    @Override
    public String getKeyStatus() {
        return mKeyStatus;
    }

    @Override
    public Date getValidationEnd() {
        return mValidationEnd;
    }

    @Override
    public Date getValidityEnd() {
        return mValidityEnd;
    }

    @Override
    public Date getValidityStart() {
        return mValidityStart;
    }

    public void setKeyStatus(String pStatus) {
        this.mKeyStatus = pStatus;
    }

    public void setValidationEnd(Date pValidationEnd) {
        this.mValidationEnd = pValidationEnd;
    }

    public void setValidityEnd(Date pValidityEnd) {
        this.mValidityEnd = pValidityEnd;
    }

    public void setValidityStart(Date pValidityStart) {
        this.mValidityStart = pValidityStart;
    }
}
