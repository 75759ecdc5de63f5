/*
 * Converts firmware files between the public IFirmwareFile form and the core CoreFirmwareFile form
 * by copying the name, MD5 and data strings field by field. decode goes from public to core and
 * encode from core to public, and both constructors take the fields in the order name, MD5, data.
 */
package com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.codec;

import com.valmerel.v364sdk.core.platformservice.model.CoreFirmwareFile;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.impl.FirmwareFile;
import com.valmerel.v364sdk.internal.utils.CoreCodec;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;

public class FirmwareFileCodec implements CoreCodec<CoreFirmwareFile, IFirmwareFile> {

    @Override
    public CoreFirmwareFile decode(IFirmwareFile iFirmwareFile) {
        return new CoreFirmwareFile(iFirmwareFile.getName(), iFirmwareFile.getMD5(), iFirmwareFile.getData());
    }

    @Override
    public IFirmwareFile encode(CoreFirmwareFile coreFile) {
        return new FirmwareFile(coreFile.getName(), coreFile.getMD5(), coreFile.getData());
    }
}
