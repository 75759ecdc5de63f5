/*
 * Collects the outcome of a key validation: the result code, the details text, the API version,
 * the firmware update data, the key info and any activation result. Values go in through the
 * setters or directly, since every field is public. They are read back through the
 * IValidationResult getters plus getKeyFirmwareFile.
 */
package com.valmerel.v364sdk.internal.services.validationservice.model.impl;

import com.valmerel.v364sdk.core.platformservice.model.CoreFirmwareFile;
import com.valmerel.v364sdk.core.platformservice.model.CoreKeyInfo;
import com.valmerel.v364sdk.services.validationservice.model.IActivationResult;
import com.valmerel.v364sdk.services.validationservice.model.IKeyInfo;
import com.valmerel.v364sdk.services.validationservice.model.IValidationResult;
import com.valmerel.v364sdk.services.validationservice.model.KeyValidationResultCode;

public class ValidationResult implements IValidationResult {
    public IActivationResult activationResult;
    public CoreFirmwareFile keyFirmwareFile;
    public KeyValidationResultCode keyValidationResultCode;
    public String newFirmwareVersion;
    /**
     * Starts as false, so a fresh result reports no update request instead of null;
     * setUpdateFirmwareRequested can still store null.
     */
    public Boolean updateFirmwareRequested = false;
    public String validationDetails;
    /**
     * Defaults to 0 until setApiVersion is called.
     */
    public int apiVersion;
    /**
     * Stored with its concrete type but returned by getKeyInfo as IKeyInfo, so CoreKeyInfo must be
     * assignable to IKeyInfo.
     */
    public CoreKeyInfo keyInfo;

    @Override
    public IActivationResult getActivationResult() {
        return activationResult;
    }

    @Override
    public int getApiVersion() {
        return apiVersion;
    }

    public CoreFirmwareFile getKeyFirmwareFile() {
        return keyFirmwareFile;
    }

    @Override
    public IKeyInfo getKeyInfo() {
        return this.keyInfo;
    }

    @Override
    public KeyValidationResultCode getKeyValidationResultCode() {
        return keyValidationResultCode;
    }

    @Override
    public String getNewFirmwareVersion() {
        return newFirmwareVersion;
    }

    @Override
    public Boolean getUpdateFirmwareRequested() {
        return updateFirmwareRequested;
    }

    @Override
    public String getValidationDetails() {
        return validationDetails;
    }

    /**
     * Any IActivationResult implementation is accepted and returned as is by getActivationResult.
     */
    public void setActivationResult(IActivationResult activationResult) {
        this.activationResult = activationResult;
    }

    public void setApiVersion(int apiVersion) {
        this.apiVersion = apiVersion;
    }

    public void setKeyFirmwareFile(CoreFirmwareFile coreFirmwareFile) {
        keyFirmwareFile = coreFirmwareFile;
    }

    /**
     * Takes the concrete CoreKeyInfo, while callers of getKeyInfo see it only through IKeyInfo.
     */
    public void setKeyInfo(CoreKeyInfo coreKeyInfo) {
        keyInfo = coreKeyInfo;
    }

    public void setKeyValidationResultCode(KeyValidationResultCode keyValidationResultCode) {
        this.keyValidationResultCode = keyValidationResultCode;
    }

    public void setNewFirmwareVersion(String newFirmwareVersion) {
        this.newFirmwareVersion = newFirmwareVersion;
    }

    public void setUpdateFirmwareRequested(Boolean updateFirmwareRequested) {
        this.updateFirmwareRequested = updateFirmwareRequested;
    }

    public void setValidationDetails(String validationDetails) {
        this.validationDetails = validationDetails;
    }
}
