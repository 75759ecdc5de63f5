/*
 * Holds the outcome of a credential request on top of the result code, message and API version
 * kept by WebResponse. It is built either with only those three values, which leaves every extra
 * field at its Java default, or with the full constructor, which chains through the short one
 * before filling the rest. After construction only the key list, the three dates and the result
 * details can be replaced. The credential id, the credential string and the maint raw data and
 * index values stay as given.
 */
package com.valmerel.v364sdk.core.platformservice.model.response;

import com.valmerel.v364sdk.core.platformservice.model.CoreMobileKey;

import java.util.Date;
import java.util.List;

public class CredentialRequestResponse extends WebResponse {

    /**
     * Stays 0 when the three-argument constructor is used, since nothing is assigned to it there.
     */
    private int credentialId;
    private String rndCredential;
    private List<CoreMobileKey> coreMobileKeys;

    private Date validationEnd;
    private Date validityEnd;
    private Date validityStart;
    private String resultDetails;

    /**
     * The DST, holidays and card config raw data strings below each sit next to an int index with
     * the same prefix, while the plant signature and clock strings have no index. None of these
     * values has a setter.
     */
    private String maintPlantSignatureRawData;
    private String maintClockRawData;
    private String maintDSTRawData;
    private int maintDSTIdx;
    private String maintHolidaysRawData;
    private int maintHolidaysIdx;
    private String maintCardConfigRawData;
    private int maintCardConfigIdx;

    public CredentialRequestResponse(int resCode, String message, int apiVersion) {
        super(resCode, message, apiVersion);
    }

    public CredentialRequestResponse(int resCode, String message, int apiVersion,
                                     String rndCredential,
                                     String resultDetails,
                                     int credentialId,
                                     Date validityStart,
                                     Date validityEnd,
                                     Date validationEnd,
                                     String maintPlantSignatureRawData,
                                     String maintClockRawData,
                                     String maintDSTRawData,
                                     int maintDSTIdx,
                                     String maintHolidaysRawData,
                                     int maintHolidaysIdx,
                                     String maintCardConfigRawData,
                                     int maintCardConfigIdx,
                                     List<CoreMobileKey> coreMobileKeys) {
        // Must come first so that WebResponse's fields are set before the extra values. The short
        // constructor adds nothing of its own.
        this(resCode, message, apiVersion);
        this.rndCredential = rndCredential;
        this.resultDetails = resultDetails;
        this.credentialId = credentialId;
        this.validityStart = validityStart;
        this.validityEnd = validityEnd;
        this.validationEnd = validationEnd;

        // The list reference is stored as passed, without copying, so later changes to the
        // caller's list show through getMobileKeys.
        this.coreMobileKeys = coreMobileKeys;

        this.maintPlantSignatureRawData = maintPlantSignatureRawData;
        this.maintClockRawData = maintClockRawData;
        this.maintDSTRawData = maintDSTRawData;
        this.maintDSTIdx = maintDSTIdx;
        this.maintHolidaysRawData = maintHolidaysRawData;
        this.maintHolidaysIdx = maintHolidaysIdx;
        this.maintCardConfigRawData = maintCardConfigRawData;
        this.maintCardConfigIdx = maintCardConfigIdx;
    }

    public int getCredentialId() {
        return credentialId;
    }

    public int getMaintCardConfigIdx() {
        return maintCardConfigIdx;
    }

    public String getMaintCardConfigRawData() {
        return maintCardConfigRawData;
    }

    public String getMaintClockRawData() {
        return maintClockRawData;
    }

    public int getMaintDSTIdx() {
        return maintDSTIdx;
    }

    public String getMaintDSTRawData() {
        return maintDSTRawData;
    }

    public int getMaintHolidaysIdx() {
        return maintHolidaysIdx;
    }

    public String getMaintHolidaysRawData() {
        return maintHolidaysRawData;
    }

    public String getMaintPlantSignatureRawData() {
        return maintPlantSignatureRawData;
    }

    /**
     * Returns null when the short constructor was used and setMobileKeys was never called.
     */
    public List<CoreMobileKey> getMobileKeys() {
        return coreMobileKeys;
    }

    public String getResultDetails() {
        return resultDetails;
    }

    public String getRndCredential() {
        return rndCredential;
    }

    public Date getValidationEnd() {
        return validationEnd;
    }

    public Date getValidityEnd() {
        return validityEnd;
    }

    public Date getValidityStart() {
        return validityStart;
    }

    /**
     * Replaces the whole list reference, and passing null clears it.
     */
    public void setMobileKeys(List<CoreMobileKey> coreMobileKeys) {
        this.coreMobileKeys = coreMobileKeys;
    }

    public void setResultDetails(String resultDetails) {
        this.resultDetails = resultDetails;
    }

    public void setValidationEnd(Date validationEnd) {
        this.validationEnd = validationEnd;
    }

    public void setValidityEnd(Date validityEnd) {
        this.validityEnd = validityEnd;
    }

    public void setValidityStart(Date validityStart) {
        this.validityStart = validityStart;
    }
}
