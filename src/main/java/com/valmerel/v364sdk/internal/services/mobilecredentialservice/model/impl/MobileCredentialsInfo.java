/*
 * Bundles the plant-level result of a credential fetch with the list of per-gate credentials for
 * that plant. The constructor stores every value as given, and the getters return them unchanged.
 * Each time field also has a Date view that is built on demand from the stored long. The codec in
 * this package fills it from a Plant and a list of encoded credentials.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredential;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredentialsInfo;

import java.util.Date;
import java.util.List;

public class MobileCredentialsInfo implements IMobileCredentialsInfo {
    private String plantAddress;
    private String plantName;
    private int resCode;
    private String resultDetails;
    private int credentialId;
    /**
     * The Date getters read these four longs as milliseconds since the epoch. For example, 0 gives
     * 1970-01-01T00:00:00Z and 86400000 gives one day later.
     */
    private long lastUpdate;
    private long validityStart;
    private long validityEnd;
    private long validationEnd;
    /**
     * The list is kept and handed out by reference, so any change a caller makes to it is seen by
     * every later getMobileCredentials call.
     */
    private List<IMobileCredential> mobileCredentials;

    public MobileCredentialsInfo(String plantAddress,
                                 String plantName,
                                 int resCode,
                                 String resultDetails,
                                 int credentialId,
                                 long lastUpdate,
                                 long validityStart,
                                 long validityEnd,
                                 long validationEnd,
                                 List<IMobileCredential> mobileCredentials) {
        this.plantAddress = plantAddress;
        this.plantName = plantName;
        this.resCode = resCode;
        this.resultDetails = resultDetails;
        this.validityStart = validityStart;
        this.validityEnd = validityEnd;
        this.validationEnd = validationEnd;
        this.lastUpdate = lastUpdate;
        this.mobileCredentials = mobileCredentials;
        this.credentialId = credentialId;
    }

    @Override
    public int getCredentialId() {
        return credentialId;
    }

    @Override
    public long getLastUpdate() {
        return lastUpdate;
    }

    /**
     * A new Date is built on every call, so changing the returned Date leaves the stored
     * lastUpdate untouched.
     */
    @Override
    public Date getLastUpdateAsDate() {
        return new Date(lastUpdate);
    }

    @Override
    public List<IMobileCredential> getMobileCredentials() {
        return mobileCredentials;
    }

    @Override
    public String getPlantAddress() {
        return plantAddress;
    }

    @Override
    public String getPlantName() {
        return plantName;
    }

    @Override
    public int getResCode() {
        return resCode;
    }

    @Override
    public String getResultDetails() {
        return resultDetails;
    }

    @Override
    public long getValidationEnd() {
        return validationEnd;
    }

    /**
     * Reads validationEnd, the same field as getValidationEnd, only wrapped in a Date.
     */
    @Override
    public Date getValidationEndsDate() {
        return new Date(validationEnd);
    }

    @Override
    public long getValidityEnd() {
        return validityEnd;
    }

    @Override
    public Date getValidityEndAsDate() {
        return new Date(validityEnd);
    }

    @Override
    public long getValidityStart() {
        return validityStart;
    }

    @Override
    public Date getValidityStartAsDate() {
        return new Date(validityStart);
    }

}
