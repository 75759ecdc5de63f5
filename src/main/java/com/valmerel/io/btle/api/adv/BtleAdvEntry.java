/*
 * Holds one advertising entry as its type code together with its payload bytes, and checks both
 * when it is constructed.
 */
package com.valmerel.io.btle.api.adv;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class BtleAdvEntry extends AbstractSimplePojo
{
  private final UBytes rawData;

  private final int type;

  public UBytes getRawData()
  {
    return rawData;
  }

  public int getType()
  {
    return type;
  }

  public BtleAdvEntry(int type, UBytes rawData) throws IllegalArgumentException
  {
    // Rejects type codes outside 0..255, so every AD_TYPE_* constant, up to 0xff, is accepted.
    ArgUtils.assertUInt8(type);
    ArgUtils.assertNotNull(rawData);

    this.type = type;
    this.rawData = rawData;
  }
}
