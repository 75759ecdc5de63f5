/*
 * Builds a BTProduct for a device address by first asking the given device factory for a secure or
 * insecure device, then choosing the product class from the Type argument. Both methods reject a
 * null factory or address with IllegalArgumentException but accept a null name. The device is
 * always created before the type is checked, and a Type that matches no branch gives null.
 */
package com.valmerel.v364sdk.core.model.btproduct;

import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceFactory;
import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceType;
import com.valmerel.v364sdk.core.bluethooth.IBtleV364Device;
import com.valmerel.v364sdk.core.model.btproduct.bootloader.impl.IseoIBTBootloader;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.IseoApplicationF9000ON;
import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.core.model.btproduct.legacy.BtLegacyProduct;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IBTBootloader;
import com.valmerel.v364sdk.services.validationservice.model.IF9000Application;

import java.lang.reflect.Type;

public class BTProductFactory {

    public BTProduct getBTProduct(BtleV364DeviceFactory btleV364DeviceFactory, String address, String name, Type t) throws IllegalArgumentException{

        if(btleV364DeviceFactory == null)
            throw new IllegalArgumentException("btleV364DeviceFactory can't be null");
        if(address == null )
            throw new IllegalArgumentException("bt address can't be null");

        // Only the bootloader type gets an INSECURE device; every other Type, including ones that
        // match no branch below, gets a SECURE one.
        IBtleV364Device iBtleV364Device = btleV364DeviceFactory.createBtleV364Device(t == IBTBootloader.class ? BtleV364DeviceType.INSECURE : BtleV364DeviceType.SECURE, address);

        // Types are compared by identity, so only these exact class objects match; a subclass or
        // any other Type falls through to null.
        if(t == IF9000Application.class)
            return new IseoApplicationF9000ON(name, iBtleV364Device);
        if(t == IBTBootloader.class)
            return new IseoIBTBootloader(name, iBtleV364Device);
        if(t == IseoLock.class)
            return new IseoLock(name, iBtleV364Device);

        return null;
    }

    public BTProduct getBTLegacyProduct(BtleV364DeviceFactory btleV364DeviceFactory, String address, String name, boolean secure , Type t) {
        if(btleV364DeviceFactory == null)
            throw new IllegalArgumentException("btleV364DeviceFactory can't be null");
        if(address == null )
            throw new IllegalArgumentException("bt address can't be null");

        // For the legacy products the caller chooses the connection kind directly with the secure
        // flag instead of it being derived from the type.
        IBtleV364Device iBtleV364Device = btleV364DeviceFactory.createBtleV364Device(secure ? BtleV364DeviceType.SECURE : BtleV364DeviceType.INSECURE , address);

        if(t == BtLegacyProduct.class)
            return new BtLegacyProduct(name, iBtleV364Device);
        if(t == BtCsrLegacyProduct.class)
            return new BtCsrLegacyProduct(name, iBtleV364Device);

        return null;
    }
}
