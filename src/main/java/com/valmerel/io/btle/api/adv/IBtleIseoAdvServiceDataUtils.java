/*
 * Converts between BtleIseoAdvServiceData and advertising bytes: it parses from a raw payload or
 * from parsed advertising data, and builds a UUID-keyed entry from the data.
 */
package com.valmerel.io.btle.api.adv;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.io.btle.api.core.BtUuid;

public interface IBtleIseoAdvServiceDataUtils
{

  BtleIseoAdvServiceData safeParseAdvEntry(UBytes value) throws IllegalArgumentException;

  BtleIseoAdvServiceData safeParseAdvEntry(IBtleAdvData value) throws IllegalArgumentException;

  IKeyValuePair<BtUuid, UBytes> createAdvEntry(BtleIseoAdvServiceData serviceData) throws IllegalArgumentException;

}
