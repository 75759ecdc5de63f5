/*
 * Wraps one raw BLE advertising payload and decodes it only when first asked. The first accessor
 * that calls parseEntries decodes every entry once under the object's lock. It caches the entries
 * both in their order and merged per AD type. Typed getters look up one AD type in that map and
 * pass its bytes to the matching codec from the provider. A codec failure is stored in parseError
 * and the getter returns null. Equality, hash code and string form depend only on the raw bytes,
 * so they never trigger parsing.
 */
package com.valmerel.io.btle.driver.core.adv.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.ArrayUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.io.btle.api.adv.BtleAdvEntry;
import com.valmerel.io.btle.api.adv.BtleAdvFlags;
import com.valmerel.io.btle.api.adv.IBtleAdvData;
import com.valmerel.io.btle.api.core.BtCompanyId;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.core.BtleDeviceRole;
import com.valmerel.io.btle.driver.core.adv.codec.IBtleAdvDataCodecProvider;

import java.nio.charset.Charset;
import java.util.HashMap;

public class DefaultBtleAdvData implements IBtleAdvData {

    public final UBytes rawData;
    public final IBtleAdvDataCodecProvider codecProvider;

    /**
     * Tri-state: null means not parsed yet, and after parseEntries it is true or false, so it
     * doubles as the run-once guard.
     */
    public Boolean valid = null;
    public BtleAdvEntry[] entries = null;
    /**
     * Keyed by AD type; each value holds the data of all entries of that type joined in their
     * order of appearance.
     */
    public HashMap<Integer, UBytes> entriesByType = null;
    /**
     * Set by a failed full decode and also by any typed getter whose codec fails, so a later
     * getter can replace it while valid stays true.
     */
    public CodecException parseError = null;

    /**
     * Both arguments must be non-null; nothing is decoded here, so malformed data is accepted
     * until an accessor runs.
     */
    public DefaultBtleAdvData(UBytes rawData, IBtleAdvDataCodecProvider codecProvider) throws IllegalArgumentException {
        ArgUtils.assertNotNull(codecProvider);
        ArgUtils.assertNotNull(rawData);

        this.codecProvider = codecProvider;
        this.rawData = rawData;
    }

    // Lazily decodes the raw advertising data; entries of the same type are concatenated.
    public final void parseEntries() {
        // The check, decode and map build run under one lock, so concurrent first callers decode
        // only once.
        synchronized(this) {
            if (valid != null) return;

            // The empty map is created before decoding so that, after a failure, lookups find
            // nothing and return null or false instead of hitting a null map.
            valid = false;
            entriesByType = new HashMap<>();
            try {
                // On failure entries stays null and the map stays empty; getEntries relies on
                // that.
                entries = codecProvider.getAdvEntryCodec().decode(rawData);
                valid = true;
            } catch(CodecException e) {
                parseError = e;
                return;
            }

            for (BtleAdvEntry entry : entries) {
                // put returns the prior value, so a repeated type is detected without a separate
                // lookup. Example: two 0xFF entries with data [A B] and [C] leave [A B C] under
                // 255.
                UBytes existingData = entriesByType.put(entry.getType(), entry.getRawData());
                if (existingData != null) {
                    byte[] buf = ArrayUtils.append(existingData.toArray(), entry.getRawData().toArray());
                    entriesByType.put(entry.getType(), UBytes.createUnsafe(buf));
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (o == null) return false;
        // Requires the exact same class, so a subclass instance never equals this one even with
        // identical bytes.
        if (!getClass().equals(o.getClass())) return false;

        return rawData.equals(((DefaultBtleAdvData)o).rawData);
    }

    @Override
    public CodecException getParseErrorDetails() {
        return parseError;
    }

    public IBtleAdvDataCodecProvider getAdvDataCodecProvider() {
        return codecProvider;
    }

    @Override
    public BtleAdvFlags getAdvFlags() {
        parseEntries();

        // AD type 0x01: flags
        UBytes rawFlags = entriesByType.get(1);
        if (rawFlags == null) return null;

        BtleAdvFlags flags;
        try {
            // On failure the codec exception replaces parseError and null is returned, the same as
            // when the entry is absent.
            flags = codecProvider.getAdvFlagsCodec().decode(rawFlags);
        } catch(CodecException e) {
            parseError = e;
            return null;
        }
        return flags;
    }

    @Override
    public String getDeviceName() {
        parseEntries();

        // AD type 0x09: complete local name, 0x08: shortened local name
        UBytes rawDeviceName = entriesByType.get(9);
        // The complete name (9) is preferred; the shortened name (8) is used only when no complete
        // name exists, and the two are never joined.
        if (rawDeviceName == null) {
            rawDeviceName = entriesByType.get(8);
        }
        if (rawDeviceName == null) return null;

        try {
            // Decoding with a Charset replaces malformed bytes rather than throwing; the catch
            // covers any runtime failure and turns it into null.
            return new String(rawDeviceName.toArray(), Charset.forName("UTF-8"));
        } catch(RuntimeException e) {
            return null;
        }
    }

    @Override
    public BtleAdvEntry[] getEntries() {
        parseEntries();

        // After a failed decode entries is null, so callers get an empty array instead of null;
        // the clone keeps callers from reordering the cached array.
        if (entries == null) return new BtleAdvEntry[0];
        return entries.clone();
    }

    @Override
    public UBytes getEntry(int type) {
        parseEntries();

        // Returns the merged bytes for the type, or null when the type is absent or decoding
        // failed.
        return entriesByType.get(type);
    }

    @Override
    public BtTypedDeviceAddress getLeDeviceAddress() {
        parseEntries();

        // AD type 0x1B: LE Bluetooth device address
        UBytes rawLeDeviceAddress = entriesByType.get(27);
        if (rawLeDeviceAddress == null) return null;

        BtTypedDeviceAddress address;
        try {
            address = codecProvider.getLeDeviceAddressCodec().decode(rawLeDeviceAddress);
        } catch(CodecException e) {
            parseError = e;
            return null;
        }
        return address;
    }

    @Override
    public BtleDeviceRole getLeRole() {
        parseEntries();

        // AD type 0x1C: LE role
        UBytes rawLeRole = entriesByType.get(28);
        if (rawLeRole == null) return null;

        BtleDeviceRole role;
        try {
            role = codecProvider.getLeRoleCodec().decode(rawLeRole);
        } catch(CodecException e) {
            parseError = e;
            return null;
        }
        return role;
    }

    @Override
    public IKeyValuePair<BtCompanyId, UBytes> getManufacturerSpecificData() {
        // Parsing is triggered through getManufacturerSpecificDataRaw, so no separate parseEntries
        // call is needed here.
        UBytes rawData = getManufacturerSpecificDataRaw();
        if (rawData == null) return null;

        IKeyValuePair<BtCompanyId, UBytes> msd;
        try {
            msd = codecProvider.getManufacturerSpecificDataCodec().decode(rawData);
        } catch(CodecException e) {
            parseError = e;
            return null;
        }
        return msd;
    }

    @Override
    public UBytes getManufacturerSpecificDataRaw() {
        parseEntries();

        // AD type 0xFF: manufacturer specific data
        UBytes msd = entriesByType.get(255);
        return msd;
    }

    @Override
    public UBytes getRawData() {
        return rawData;
    }

    @Override
    public IKeyValuePair<BtUuid, UBytes> getServiceDataUuid16() {
        parseEntries();

        // AD type 0x16: service data with 16-bit UUID
        UBytes uuid16Data = entriesByType.get(22);
        if (uuid16Data == null) return null;

        IKeyValuePair<BtUuid, UBytes> serviceDataUuid16;
        try {
            serviceDataUuid16 = codecProvider.getServiceDataUuid16Codec().decode(uuid16Data);
        } catch(CodecException e) {
            parseError = e;
            return null;
        }
        return serviceDataUuid16;
    }

    @Override
    public BtUuid[] getServiceUuid16Arr() {
        // Null propagates when there is no UUID list entry or its decode failed; otherwise each
        // 16-bit value becomes a BtUuid in the same order.
        int[] uuid16ValueArr = getServiceUuid16ValueArr();
        if (uuid16ValueArr == null) return null;

        BtUuid[] uuid16Arr = new BtUuid[uuid16ValueArr.length];
        for (int i=0; i<uuid16Arr.length; ++i) {
            uuid16Arr[i] = BtUuid.fromUuid16Value(uuid16ValueArr[i]);
        }
        return uuid16Arr;
    }

    @Override
    public int[] getServiceUuid16ValueArr() {
        parseEntries();

        // AD type 0x03: complete list of 16-bit service UUIDs, 0x02: incomplete list
        UBytes uuid16Data = entriesByType.get(3);
        // The complete list (3) wins; the incomplete list (2) is read only when no complete list
        // is present, and the two are not combined.
        if (uuid16Data == null) {
            uuid16Data = entriesByType.get(2);
        }
        if (uuid16Data == null) return null;

        int[] uuid16ValueArr;
        try {
            uuid16ValueArr = codecProvider.getServiceUuid16ValuesCodec().decode(uuid16Data);
        } catch(CodecException e) {
            parseError = e;
            return null;
        }
        return uuid16ValueArr;
    }

    @Override
    public boolean hasAdvFlags() {
        return hasEntry(1);
    }

    @Override
    public boolean hasDeviceName() {
        return hasEntry(9) || hasEntry(8);
    }

    @Override
    public boolean hasEntry(int type) {
        parseEntries();

        return entriesByType.containsKey(type);
    }

    @Override
    public boolean hasLeDeviceAddress() {
        return hasEntry(27);
    }

    @Override
    public boolean hasLeRole() {
        return hasEntry(28);
    }

    @Override
    public boolean hasManufacturerSpecificData() {
        return hasEntry(255);
    }

    @Override
    public boolean hasParseError() {
        // Does not call parseEntries, so it stays false until some accessor has triggered
        // decoding.
        return parseError != null;
    }

    @Override
    public boolean hasServiceDataUuid16() {
        return hasEntry(22);
    }

    @Override
    public boolean hasServiceUuid16Arr() {
        return hasEntry(3) ||
                hasEntry(2);
    }

    @Override
    public int hashCode() {
        return rawData.hashCode();
    }

    @Override
    public boolean isValid() {
        parseEntries();

        // parseEntries always leaves valid non-null, so the unboxing here cannot fail.
        return valid;
    }

    @Override
    public String toString() {
        return rawData.toString();
    }
}
