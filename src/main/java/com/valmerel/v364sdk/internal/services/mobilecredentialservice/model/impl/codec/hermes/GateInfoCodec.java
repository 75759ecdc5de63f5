/*
 * Turns a fixed-layout int array into an IGateInfo by reading positions 0 to 4.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.hermes;

import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.hermes.GateInfo;
import com.valmerel.v364sdk.internal.utils.CoreCodec;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IGateInfo;

import org.apache.commons.lang3.NotImplementedException;

public class GateInfoCodec implements CoreCodec<int[], IGateInfo> {

    /**
     * These are the array positions read for each GateInfo constructor argument.
     */
    private static final int CUSTOMER_ID_IDX = 0;
    private static final int GATE_ID_IDX = 1;
    private static final int INIT_LEVEL_DX = 2;
    private static final int SITE_CODE_IDX = 3;
    private static final int SITE_GATE_IDX = 4;

    @Override
    public int[] decode(IGateInfo data) {
        throw new NotImplementedException();
    }

    @Override
    public IGateInfo encode(int[] data) {
        // The array needs at least five elements, or this throws ArrayIndexOutOfBoundsException.
        // Elements past index 4 are ignored, and a null array throws NullPointerException.
        return new GateInfo(
                data[CUSTOMER_ID_IDX],
                data[GATE_ID_IDX],
                data[INIT_LEVEL_DX],
                data[SITE_CODE_IDX],
                data[SITE_GATE_IDX]);
    }
}
