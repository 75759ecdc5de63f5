/*
 * Android legacy service that only stores the given Bluetooth product factory in the inherited
 * productFactory field.
 */
package com.valmerel.v364droidsdk.service.legacyservice;

import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.internal.services.legacyservice.impl.LegacyService;

public class DroidLegacyService extends LegacyService {
    public DroidLegacyService(BTProductFactory productFactory) {
        this.productFactory = productFactory;
    }
}
