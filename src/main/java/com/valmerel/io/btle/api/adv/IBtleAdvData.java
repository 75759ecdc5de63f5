/*
 * A read-only view of parsed advertising data. It exposes the raw bytes, the list of entries,
 * typed accessors for common entries (each paired with a has-check), and the state of any parse
 * error.
 */
package com.valmerel.io.btle.api.adv;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.io.btle.api.core.BtCompanyId;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.core.BtleDeviceRole;

public interface IBtleAdvData 
{
  BtTypedDeviceAddress getLeDeviceAddress();

  boolean hasLeDeviceAddress();

  BtleAdvFlags getAdvFlags();

  boolean hasAdvFlags();

  String getDeviceName();

  boolean hasDeviceName();

  UBytes getRawData();

  BtleAdvEntry[] getEntries();

  /**
   * Looks up an entry's payload by its AD type code; hasEntry tells whether an entry with that
   * code is present.
   */
  UBytes getEntry(int type);

  IKeyValuePair<BtUuid, UBytes> getServiceDataUuid16();

  boolean hasServiceDataUuid16();

  boolean hasEntry(int type);

  /**
   * Reports whether parsing failed; getParseErrorDetails gives the exception that caused it.
   */
  boolean hasParseError();

  Exception getParseErrorDetails();

  boolean isValid();

  BtleDeviceRole getLeRole();

  boolean hasLeRole();

  BtUuid[] getServiceUuid16Arr();

  /**
   * The same 16-bit service UUIDs as getServiceUuid16Arr, given as plain integer values.
   */
  int[] getServiceUuid16ValueArr();

  boolean hasServiceUuid16Arr();

  /**
   * Pairs the company identifier with the rest of the payload; getManufacturerSpecificDataRaw
   * returns the payload unsplit.
   */
  IKeyValuePair<BtCompanyId, UBytes> getManufacturerSpecificData();

  boolean hasManufacturerSpecificData();

  UBytes getManufacturerSpecificDataRaw();
}
