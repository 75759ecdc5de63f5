/*
 * Pairs a firmware file with the result code, message and API version held by WebResponse; the
 * file is set only at construction and has no setter.
 */
package com.valmerel.v364sdk.core.platformservice.model.response;

import com.valmerel.v364sdk.core.platformservice.model.CoreFirmwareFile;

public class FirmwareFileResponse extends WebResponse {

    private CoreFirmwareFile coreFirmwareFile;

    public FirmwareFileResponse(int resCode, String message, int apiVersion, CoreFirmwareFile coreFirmwareFile) {
        super(resCode, message, apiVersion);
        this.coreFirmwareFile = coreFirmwareFile;
    }

    public CoreFirmwareFile getFirmwareFile() {
        return coreFirmwareFile;
    }
}
