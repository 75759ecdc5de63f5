/*
 * Creates firmware file and package info instances for callers of the public builder interface.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.impl;

import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareBuilder;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IPackageInfo;

public class FirmwareFileBuilder implements IFirmwareBuilder {

    @Override
    public IFirmwareFile createFirmwareFile(String md5, String data, String name) {

        // The builder receives md5, data, name, but the constructor takes name, md5, data, so the
        // arguments are reordered here.
        return new FirmwareFile(name, md5, data);
    }

    @Override
    public IPackageInfo createPackageInfo(String name) {
        return new PackageInfo(name);
    }
}
