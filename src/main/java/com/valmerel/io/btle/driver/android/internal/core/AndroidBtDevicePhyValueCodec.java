/*
 * Maps a single PHY to and from its integer value: 1 is LE_1M and 2 is LE_2M in both directions.
 * Any other integer or enum constant fails with InvalidInputException rather than falling back to
 * a default.
 */
package com.valmerel.io.btle.driver.android.internal.core;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.core.EBtPhy;

public class AndroidBtDevicePhyValueCodec implements ISimpleCodec<EBtPhy, Integer> {

    @Override
    public EBtPhy decode(Integer rawPhy) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(rawPhy);

        // The switch unboxes rawPhy, which assertNotNull has already checked is not null; for
        // example 3 falls to default and throws.
        switch (rawPhy) {  // NOSONAR
            case 1:
                return EBtPhy.LE_1M;
            case 2:
                return EBtPhy.LE_2M;
            default:
                throw new InvalidInputException("unsupported value: " + rawPhy);
        }
    }

    @Override
    public Integer encode(EBtPhy phy) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(phy);

        // This must mirror decode so that decode(encode(p)) returns p for both supported PHYs.
        switch (phy) {
            case LE_1M:
                return 1;
            case LE_2M:
                return 2;
            default:
                throw new InvalidInputException("unsupported value: " + phy);
        }
    }
}
