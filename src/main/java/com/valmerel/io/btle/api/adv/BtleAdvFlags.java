/*
 * Wraps an integer of advertising flag bits and answers bit tests by index, with named indexes for
 * the discoverability and BR/EDR bits. It prints as a two-digit hex byte.
 */
package com.valmerel.io.btle.api.adv;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class BtleAdvFlags extends AbstractSimplePojo
{
  public static final int FLAG_INDEX_LE_LIMITED_DISCOVERABLE = 0;
  public static final int FLAG_INDEX_LE_GENERAL_DISCOVERABLE = 1;
  public static final int FLAG_INDEX_BR_EDR_NOT_SUPPORTED    = 2;
  public static final int FLAG_INDEX_SIM_LE_BR_EDR_CONTROLLER= 3;
  public static final int FLAG_INDEX_SIM_LE_BR_EDR_HOST = 4;
  /**
   * Highest bit index that isFlagSet accepts; together with index 0, this limits queries to a
   * single byte.
   */
  public static final int FLAG_INDEX_MAX = 7;

  /**
   * Shared instance with every bit clear; isFlagSet returns false for each index.
   */
  public static final BtleAdvFlags NONE = new BtleAdvFlags(0);

  private final int value;

  public int getValue()
  {
    return value;
  }

  /**
   * Tests one bit of value by index; for example, with value 0x06, indexes 1 and 2 give true and
   * index 0 gives false.
   */
  public boolean isFlagSet(int index) throws IllegalArgumentException
  {
    // An index below 0 or above 7 throws IllegalArgumentException before any bit is tested.
    ArgUtils.assertInRange(index, 0, FLAG_INDEX_MAX);

    return BitUtils.isBitSet(value, index);
  }

  public BtleAdvFlags(int value) throws IllegalArgumentException
  {
    ArgUtils.assertNotNull(value);

    this.value = value;
  }

  @Override
  public String toString()
  {
    return HexStringUtils.uint8ToHexString(value);
  }
}
