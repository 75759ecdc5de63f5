/*
 * Turns a map of update indexes, keyed by numeric ids 0 to 6, into an IUpdateIdx. Any id that is
 * absent from the map becomes 0.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.hermes;

import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.hermes.UpdateIdx;
import com.valmerel.v364sdk.internal.utils.CoreCodec;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IUpdateIdx;

import java.util.Map;

public class UpdateIdxCodec implements CoreCodec<Map<Integer, Integer>, IUpdateIdx> {

    /**
     * The keys are Integer constants, so containsKey and get compare them by value against the
     * map's boxed keys.
     */
    private static final Integer MIFAREKEY_ID = 0;
    private static final Integer GATE_SETTINGS_ID = 1;
    private static final Integer TIME_PROFILE_ID = 2;
    private static final Integer HOLIDAY_ID = 3;
    private static final Integer DST_ID = 4;
    private static final Integer INIT_ID = 5;
    private static final Integer BLACKLIST_ID = 6;


    @Override
    public Map<Integer, Integer> decode(IUpdateIdx data) {
        return null;
    }

    @Override
    public IUpdateIdx encode(Map<Integer, Integer> data) {

        // For example, {0=5, 4=2} gives 5 for the MIFAREKEY slot, 2 for the DST slot and 0 for the
        // rest. Keys outside 0 to 6 are ignored, and a null map throws NullPointerException.
        return new UpdateIdx(
                data.containsKey(MIFAREKEY_ID) ? data.get(MIFAREKEY_ID) : 0,
                data.containsKey(GATE_SETTINGS_ID) ? data.get(GATE_SETTINGS_ID) : 0,
                data.containsKey(TIME_PROFILE_ID) ? data.get(TIME_PROFILE_ID) : 0,
                data.containsKey(HOLIDAY_ID) ? data.get(HOLIDAY_ID) : 0,
                data.containsKey(DST_ID) ? data.get(DST_ID) : 0,
                data.containsKey(INIT_ID) ? data.get(INIT_ID) : 0,
                data.containsKey(BLACKLIST_ID) ? data.get(BLACKLIST_ID) : 0
        );
    }
}
