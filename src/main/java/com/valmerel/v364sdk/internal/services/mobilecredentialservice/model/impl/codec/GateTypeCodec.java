/*
 * Maps a gate type name, matched without regard to case, onto the GateType enum. Only the String
 * to GateType direction, named encode, carries any logic.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec;

import com.valmerel.v364sdk.internal.utils.CoreCodec;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.GateType;

import org.apache.commons.lang3.NotImplementedException;

/**
 * This Codec has been implemented to convert {@link String}s to
 * {@link GateType} enum types.
 *
 */
public class GateTypeCodec implements CoreCodec<String, GateType> {

    @Override
    public String decode(GateType data) {
        throw new NotImplementedException();
    }

    @Override
    public GateType encode(String data) {
        // A null name throws NullPointerException here. "smartRelay" becomes "SMARTRELAY" and maps
        // to SMART_RELAY, while "smart_relay" becomes "SMART_RELAY", which matches no case.
        switch(data.toUpperCase()){
            case "STYLOS":
                return GateType.STYLOS;
            case "LOCKER":
                return GateType.LOCKER;
            case "ARIES":
                return GateType.ARIES;
            case "ATLAS":
                return GateType.ATLAS;
            case "LIBRA":
                return GateType.LIBRA;
            case "SMARTRELAY":
                return GateType.SMART_RELAY;
            // Any name that matches no case, including an empty one, becomes GENERIC instead of
            // raising an error.
            default:
                return GateType.GENERIC;

        }
    }
}
