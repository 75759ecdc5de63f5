/*
 * Describes one advertising payload of a server: whether to include the local name, a list of
 * 16-bit service UUIDs, one service-data entry and one manufacturer-specific entry. A Builder
 * collects and checks these values, and build passes them to a private constructor that stores
 * them in final fields. The UUID array is cloned at each hand-off between builder, instance and
 * caller, while the key-value pairs and byte buffers are shared. The static read helpers give the
 * Builder's copy constructor direct access to the fields.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.IntConstants;
import com.valmerel.iclc.utils.lang.array.ArrayUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.iclc.utils.lang.kvp.ImmutableKeyValuePair;

public class BtleSlipServerAdvData extends AbstractSimplePojo
{
    /**
     * Starts empty: no local name, no UUIDs, and no service or manufacturer data.
     */
    public static class Builder
    {
        private boolean includeLocalName = false;

        private BtUuid[] serviceUuid16Arr = new BtUuid[0];

        private IKeyValuePair<BtUuid, UBytes> serviceDataUuid16 = null;

        private IKeyValuePair<Integer, UBytes> manufacturerSpecificData = null;


        public Builder()
            throws IllegalArgumentException
        {
            super();
        }

        /**
         * Clones the array it reads from other, because the read helper returns the instance's own
         * array.
         */
        public Builder(final BtleSlipServerAdvData other)
            throws IllegalArgumentException
        {
            super();
            ArgUtils.assertNotNull(other);
            this.includeLocalName = readIncludeLocalName(other);
            this.manufacturerSpecificData = readManufacturerSpecificData(other);
            this.serviceDataUuid16 = readServiceDataUuid16(other);
            this.serviceUuid16Arr = readServiceUuid16Arr(other).clone();
        }

        /**
         * Passes the builder's array as it is; the constructor clones it, so later add or set
         * calls cannot change the built instance.
         */
        public BtleSlipServerAdvData build()
        {
            return new BtleSlipServerAdvData(
                    this.includeLocalName,
                    this.serviceUuid16Arr,
                    this.serviceDataUuid16,
                    this.manufacturerSpecificData);
        }

        /**
         * Rejects null and any UUID that is not a 16-bit one, and names the bad value in the
         * message.
         */
        private static void doAssertUuid16(final BtUuid uuid16)
            throws IllegalArgumentException
        {
            ArgUtils.assertNotNull(uuid16);
            if (!uuid16.isUuid16())
                throw new IllegalArgumentException(
                        "invalid argument - expected UUID16, but got: " + uuid16);
        }

        public Builder addServiceUuid16(final BtUuid uuid)
            throws IllegalArgumentException
        {
            doAssertUuid16(uuid);
            // The UUID is checked before the array changes, so a failed check leaves the list as
            // it was.
            this.serviceUuid16Arr = ArrayUtils.append(this.serviceUuid16Arr, uuid, BtUuid.class);
            return this;
        }

        public Builder clearServiceUuid16Arr()
        {
            this.serviceUuid16Arr = new BtUuid[0];
            return this;
        }

        public Builder setIncludeLocalName(final boolean value)
        {
            this.includeLocalName = value;
            return this;
        }

        /**
         * The key must fit in 16 bits: 0xFFFF passes, while 0x10000 (65536) fails the assertion.
         */
        public Builder setManufacturerSpecificData(final int key, final UBytes mfgSpecData)
            throws IllegalArgumentException
        {
            ArgUtils.assertUInt16(key);
            ArgUtils.assertNotNull(mfgSpecData);
            this.manufacturerSpecificData = new ImmutableKeyValuePair<Integer, UBytes>(
                    Integer.valueOf(key), mfgSpecData);
            return this;
        }

        /**
         * Null clears the entry. Otherwise the key must be non-null and an unsigned 16-bit value
         * and the value must be non-null, and the pair object itself is stored.
         */
        public Builder setManufacturerSpecificData(final
                IKeyValuePair<Integer, UBytes> mfgSpecData)
            throws IllegalArgumentException
        {
            if (mfgSpecData == null)
            {
                this.manufacturerSpecificData = null;
                return this;
            }
            final Integer key = mfgSpecData.getKey();
            ArgUtils.assertNotNull(key);
            if (!IntConstants.isUInt16(key.intValue()))
                throw new IllegalArgumentException("key must be an UINT16 value, but got: " + key);
            ArgUtils.assertNotNull(mfgSpecData.getValue());
            this.manufacturerSpecificData = mfgSpecData;
            return this;
        }

        public Builder setServiceDataUuid16(final BtUuid uuid, final UBytes data)
            throws IllegalArgumentException
        {
            doAssertUuid16(uuid);
            ArgUtils.assertNotNull(data);
            this.serviceDataUuid16 = new ImmutableKeyValuePair<>(uuid, data);
            return this;
        }

        /**
         * Follows the same rules as the pair-taking manufacturer setter: null clears the entry,
         * otherwise the key must be a 16-bit UUID and the value non-null.
         */
        public Builder setServiceDataUuid16(final IKeyValuePair<BtUuid, UBytes> serviceData)
            throws IllegalArgumentException
        {
            if (serviceData == null)
            {
                this.serviceDataUuid16 = null;
                return this;
            }
            final BtUuid key = serviceData.getKey();
            doAssertUuid16(key);
            ArgUtils.assertNotNull(serviceData.getValue());
            this.serviceDataUuid16 = serviceData;
            return this;
        }

        /**
         * Checks every element before storing anything, so one bad entry leaves the previous array
         * in place. An empty array is allowed and means no UUIDs.
         */
        public Builder setServiceUuid16Arr(final BtUuid[] uuidArr)
            throws IllegalArgumentException
        {
            ArgUtils.assertArrayNotNull(uuidArr);
            for (int i = 0, n = uuidArr.length; i < n; ++i)
                doAssertUuid16(uuidArr[i]);
            this.serviceUuid16Arr = uuidArr.clone();
            return this;
        }
    }

    public static boolean readIncludeLocalName(final BtleSlipServerAdvData inst)
    {
        return inst.includeLocalName;
    }

    public static IKeyValuePair<Integer, UBytes> readManufacturerSpecificData(
            final BtleSlipServerAdvData inst)
    {
        return inst.manufacturerSpecificData;
    }

    public static IKeyValuePair<BtUuid, UBytes> readServiceDataUuid16(
            final BtleSlipServerAdvData inst)
    {
        return inst.serviceDataUuid16;
    }

    /**
     * Returns the internal array without cloning, so code that keeps or changes it must clone it
     * first, as the Builder does.
     */
    public static BtUuid[] readServiceUuid16Arr(final BtleSlipServerAdvData inst)
    {
        return inst.serviceUuid16Arr;
    }

    private final boolean includeLocalName;

    private final BtUuid[] serviceUuid16Arr;

    private final IKeyValuePair<BtUuid, UBytes> serviceDataUuid16;

    private final IKeyValuePair<Integer, UBytes> manufacturerSpecificData;

    private BtleSlipServerAdvData(
            final boolean includeLocalName,
            final BtUuid[] serviceUuid16Arr,
            final IKeyValuePair<BtUuid, UBytes> serviceDataUuid16,
            final IKeyValuePair<Integer, UBytes> manufacturerSpecificData)
    {
        super();
        this.includeLocalName = includeLocalName;
        this.serviceUuid16Arr = serviceUuid16Arr.clone();
        this.serviceDataUuid16 = serviceDataUuid16;
        this.manufacturerSpecificData = manufacturerSpecificData;
    }

    public IKeyValuePair<Integer, UBytes> getManufacturerSpecificData()
    {
        return this.manufacturerSpecificData;
    }

    public IKeyValuePair<BtUuid, UBytes> getServiceDataUuid16()
    {
        return this.serviceDataUuid16;
    }

    /**
     * Returns a copy so callers cannot alter the stored list.
     */
    public BtUuid[] getServiceUuid16Arr()
    {
        return this.serviceUuid16Arr.clone();
    }

    public boolean hasManufacturerSpecificData()
    {
        return getManufacturerSpecificData() != null;
    }

    public boolean hasServiceDataUuid16()
    {
        return getServiceDataUuid16() != null;
    }

    /**
     * Clones only to read the length; true when at least one UUID is stored.
     */
    public boolean hasServiceUuid16Arr()
    {
        return getServiceUuid16Arr().length != 0;
    }

    public boolean isIncludeLocalName()
    {
        return this.includeLocalName;
    }
}
