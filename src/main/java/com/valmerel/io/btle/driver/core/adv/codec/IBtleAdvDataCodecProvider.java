/*
 * Declares one accessor per advertisement codec, each returning an ISimpleDataCodec typed to the
 * decoded value. A caller can split raw bytes into typed entries with one codec and decode a
 * specific payload with another.
 */
package com.valmerel.io.btle.driver.core.adv.codec;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.io.btle.api.adv.BtleAdvEntry;
import com.valmerel.io.btle.api.adv.BtleAdvFlags;
import com.valmerel.io.btle.api.core.BtCompanyId;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.core.BtleDeviceRole;

public interface IBtleAdvDataCodecProvider
{
    ISimpleDataCodec< BtleAdvEntry[] > getAdvEntryCodec();

    ISimpleDataCodec< BtleAdvFlags > getAdvFlagsCodec();

    ISimpleDataCodec< BtTypedDeviceAddress > getLeDeviceAddressCodec();

    ISimpleDataCodec< BtleDeviceRole > getLeRoleCodec();

    /**
     * Manufacturer data decodes to a pair of company ID and the bytes that follow it.
     */
    ISimpleDataCodec< IKeyValuePair< BtCompanyId, UBytes > > getManufacturerSpecificDataCodec();

    ISimpleDataCodec< IKeyValuePair< BtUuid, UBytes > > getServiceDataUuid16Codec();

    /**
     * Decodes to plain int values, one per 16-bit UUID.
     */
    ISimpleDataCodec< int[] > getServiceUuid16ValuesCodec();
}
