/*
 * Maps a battery level to a rough percentage: 100 for OK or permanently powered, 50 low, 25 very
 * low, 0 critical, and -1 when no level is available.
 */
package it.evverel.modules.argosdk.commons.lockservice.codec.impl;

import it.evverel.modules.argosdk.commons.lockservice.codec.ISimpleDecoder;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoBatteryLevel;

public class IseoDeviceBatteryPercentageDecoder implements ISimpleDecoder<IseoBatteryLevel, Integer> {
    @Override
    public Integer decode(IseoBatteryLevel info) throws IllegalArgumentException {
        switch (info) {
            case PERMANENT_POWERED_DEVICE:
            case LEVEL_OK:
                return 100;
            case LEVEL_LOW:
                return 50;
            case LEVEL_VERY_LOW:
                return 25;
            case LEVEL_CRITICAL:
                return 0;
            case LEVEL_NA:
                return -1;
            // Reached for any constant not listed above; a null level never gets here, because
            // switching on a null enum throws NullPointerException.
            default:
                throw new IllegalArgumentException("invalid battery level " + info);
        }
    }
}
