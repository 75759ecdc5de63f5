/*
 * Holds one shared BtleIseoAdvServiceData default, built once with device id 4096, system id 1 and
 * both flag fields set to 0.
 */
package com.valmerel.svc.gwcfg.core.io.btle;

import com.valmerel.io.btle.api.adv.BtleIseoAdvServiceData;

public final class GwCfgSvcBtleConstants {
    public static final BtleIseoAdvServiceData DEFAULT_ARGO_ADV_SERVICE_DATA =
            new BtleIseoAdvServiceData.Builder().setDeviceId(4096).setSystemId(1).setDeviceFlags(0).setSystemFlags(0).build();

    private GwCfgSvcBtleConstants()
    {
        // no instances
    }
}
