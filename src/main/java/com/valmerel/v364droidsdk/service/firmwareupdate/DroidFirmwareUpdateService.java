/*
 * Android firmware update service: the superclass receives the product factory, then the inherited
 * Base64 codec and V364 factory fields are set to DroidBase64 and IseoV364Factory.
 */
package com.valmerel.v364droidsdk.service.firmwareupdate;

import com.valmerel.v364droidsdk.utils.DroidBase64;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.v364.impl.IseoV364Factory;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.impl.FirmwareUpdateService;

public class DroidFirmwareUpdateService extends FirmwareUpdateService {

    /**
     * Initialize a new firmware update service
     *
     * @param productFactory factory of the Bluetooth products
     */
    public DroidFirmwareUpdateService(BTProductFactory productFactory) {
        super(productFactory);
        // The superclass constructor runs before these two assignments, so during it these fields
        // still hold their earlier values.
        this.base64 = new DroidBase64();
        this.v364Factory = new IseoV364Factory();
    }
}
