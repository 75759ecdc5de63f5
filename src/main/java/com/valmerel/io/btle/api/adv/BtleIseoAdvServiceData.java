/*
 * Holds the five integer fields of a service-data payload: version, device and system identifiers,
 * and device and system flags. Instances come only from the nested Builder, because the
 * constructor is private. The Builder starts either from the defaults or from a copy of an
 * existing instance, and its setters check each value's range before it is stored. The static read
 * methods give the Builder and the getters one shared way to reach the fields.
 */
package com.valmerel.io.btle.api.adv;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.core.BtUuid;

public class BtleIseoAdvServiceData extends AbstractSimplePojo
{

  /**
   * UUID that is used as the key of this service-data entry.
   */
  public static final BtUuid DEFAULT_SERVICE_DATA_UUID16 = BtUuid.fromUuid16Value(0x180a);

  public static final int DEFAULT_ADV_VERSION = 1;

  /**
   * Default identifier, which is the top of the 16-bit range.
   */
  public static final int DEFAULT_DEVICE_ID = 0xFFFF;

  public static final int DEFAULT_SYSTEM_ID = 0xFFFF;

  public static final int DEFAULT_DEVICE_FLAGS = 0;

  public static final int DEFAULT_SYSTEM_FLAGS = 0;

  private final int advVersion;

  private final int deviceId;

  private final int systemId;

  private final int deviceFlags;

  private final int systemFlags;

  public static final class Builder
  {
    private int advVersion = DEFAULT_ADV_VERSION;

    private int deviceId = DEFAULT_DEVICE_ID;

    private int systemId = DEFAULT_SYSTEM_ID;

    private int deviceFlags = DEFAULT_DEVICE_FLAGS;

    private int systemFlags = DEFAULT_SYSTEM_FLAGS;

    /**
     * Performs no further checks, because each field is either a default that is already in range
     * or a value that passed a setter's check.
     */
    public BtleIseoAdvServiceData build()
    {
      return new BtleIseoAdvServiceData(advVersion, deviceId, systemId, deviceFlags, systemFlags);
    }

    public Builder() { }

    /**
     * Copies all five fields, so for example new Builder(existing).setDeviceId(5).build() gives a
     * copy that differs only in deviceId.
     */
    public Builder(BtleIseoAdvServiceData value) throws IllegalArgumentException
    {
      ArgUtils.assertNotNull(value);

      advVersion = BtleIseoAdvServiceData.readAdvVersion(value);
      deviceId = BtleIseoAdvServiceData.readDeviceId(value);
      systemId = BtleIseoAdvServiceData.readSystemId(value);
      deviceFlags = BtleIseoAdvServiceData.readDeviceFlags(value);
      systemFlags = BtleIseoAdvServiceData.readSystemFlags(value);

    }

    public Builder setAdvVersion(int value) throws IllegalArgumentException
    {
      // The version must fit 0..255; a value such as 256 throws IllegalArgumentException and
      // leaves the previous value in place.
      ArgUtils.assertUInt8(value);

      advVersion = value;

      return this;
    }

    public Builder setDeviceFlags(int value) throws IllegalArgumentException
    {
      // Flags must fit 0..65535; a failed check leaves the builder unchanged.
      ArgUtils.assertUInt16(value);

      deviceFlags = value;

      return this;
    }

    public Builder setDeviceId(int value) throws IllegalArgumentException
    {
      // Identifiers must fit 0..65535, which matches the 0xFFFF default.
      ArgUtils.assertUInt16(value);

      deviceId = value;

      return this;
    }

    public Builder setSystemFlags(int value) throws IllegalArgumentException
    {
      ArgUtils.assertUInt16(value);

      systemFlags = value;

      return this;
    }

    public Builder setSystemId(int value) throws IllegalArgumentException
    {
      ArgUtils.assertUInt16(value);

      systemId = value;

      return this;
    }
  }

  /**
   * Static reads let the Builder copy fields from another instance; passing null causes a
   * NullPointerException when the field is accessed.
   */
  public static int readAdvVersion(BtleIseoAdvServiceData value)
  {
    return value.advVersion;
  }

  public static int readDeviceId(BtleIseoAdvServiceData value)
  {
    return value.deviceId;
  }

  public static int readSystemId(BtleIseoAdvServiceData value)
  {
    return value.systemId;
  }

  public static int readDeviceFlags(BtleIseoAdvServiceData value)
  {
    return value.deviceFlags;
  }

  public static int readSystemFlags(BtleIseoAdvServiceData value)
  {
    return value.systemFlags;
  }

  /**
   * Each getter reads through the matching static read method on this instance.
   */
  public int getAdvVersion()
  {
    return readAdvVersion(this);
  }

  public int getDeviceFlags()
  {
    return readDeviceFlags(this);
  }

  public int getDeviceId()
  {
    return readDeviceId(this);
  }

  public int getSystemFlags()
  {
    return readSystemFlags(this);
  }

  public int getSystemId()
  {
    return readSystemId(this);
  }

  /**
   * Stores its arguments as given; the range checks happen only in the Builder setters.
   */
  private BtleIseoAdvServiceData(int advVersion, int deviceId, int systemId, int deviceFlags, int systemFlags) throws IllegalArgumentException
  {
    super();

    this.advVersion = advVersion;
    this.deviceId = deviceId;
    this.systemId = systemId;
    this.deviceFlags = deviceFlags;
    this.systemFlags = systemFlags;
  }
}
