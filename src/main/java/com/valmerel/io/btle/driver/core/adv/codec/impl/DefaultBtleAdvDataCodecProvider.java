/*
 * Implements the codec provider by creating one instance of each default codec when the provider
 * is constructed and returning that same instance from every getter call. The fields are public
 * and final, so callers can reach a codec through the interface or directly by its concrete type.
 * Every caller of one provider shares the same codec objects.
 */
package com.valmerel.io.btle.driver.core.adv.codec.impl;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.io.btle.api.adv.BtleAdvEntry;
import com.valmerel.io.btle.api.adv.BtleAdvFlags;
import com.valmerel.io.btle.api.core.BtCompanyId;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.core.BtleDeviceRole;
import com.valmerel.io.btle.driver.core.adv.codec.IBtleAdvDataCodecProvider;

public class DefaultBtleAdvDataCodecProvider implements IBtleAdvDataCodecProvider
{
    /**
     * Each field is built once per provider and never reassigned, and the matching getter below
     * returns it unchanged, so two calls give the same object.
     */
    public final DefaultBtleAdvDataEntryCodec entryCodec = new DefaultBtleAdvDataEntryCodec();
    public final DefaultBtleAdvFlagsCodec flagsCodec = new DefaultBtleAdvFlagsCodec();
    public final DefaultBtleAdvServiceUuid16ValuesCodec serviceUuid16ValuesCodec = new DefaultBtleAdvServiceUuid16ValuesCodec();
    public final DefaultBtleAdvServiceDataUuid16Codec serviceDataUuid16Codec = new DefaultBtleAdvServiceDataUuid16Codec();
    public final DefaultBtleAdvManufacturerSpecificDataCodec manufacturerSpecificDataCodec = new DefaultBtleAdvManufacturerSpecificDataCodec();
    public final DefaultBtleAdvLeDeviceAddressCodec leDeviceAddressCodec = new DefaultBtleAdvLeDeviceAddressCodec();
    public final DefaultBtleAdvLeRoleCodec leRoleCodec = new DefaultBtleAdvLeRoleCodec();

    @Override
    public ISimpleDataCodec< BtleAdvEntry[] > getAdvEntryCodec()
    {
        // The entry codec splits bytes into typed length-prefixed entries and leaves each entry's
        // payload as raw bytes for the other codecs here.
        return entryCodec;
    }

    @Override
    public ISimpleDataCodec< BtleAdvFlags > getAdvFlagsCodec()
    {
        return flagsCodec;
    }

    @Override
    public ISimpleDataCodec< BtTypedDeviceAddress > getLeDeviceAddressCodec()
    {
        return leDeviceAddressCodec;
    }

    @Override
    public ISimpleDataCodec< BtleDeviceRole > getLeRoleCodec()
    {
        return leRoleCodec;
    }

    @Override
    public ISimpleDataCodec< IKeyValuePair< BtCompanyId, UBytes > > getManufacturerSpecificDataCodec()
    {
        return manufacturerSpecificDataCodec;
    }

    @Override
    public ISimpleDataCodec< IKeyValuePair< BtUuid, UBytes > > getServiceDataUuid16Codec()
    {
        return serviceDataUuid16Codec;
    }

    @Override
    public ISimpleDataCodec< int[] > getServiceUuid16ValuesCodec()
    {
        return serviceUuid16ValuesCodec;
    }
}
