/*
 * Holds a BatteryStatus value given at construction and returns it through the ILockBatteryStatus
 * getter; ResponseUserMsgPackCodec builds one when decoding a response.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.response;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.ILockBatteryStatus;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.user.state.BatteryStatus;

/**
 * Battery status
 *
 */
public class LockBatteryStatus implements ILockBatteryStatus {

    /**
     * With no setter, the value passed to the constructor is the only one ever returned, null
     * included.
     */
    private BatteryStatus batteryStatus;

    /**
     * constructor
     * @param batteryStatus battery status
     */
    public LockBatteryStatus(BatteryStatus batteryStatus) {
        this.batteryStatus = batteryStatus;
    }

    /**
     * Battery status
     *
     * @return Battery status
     */
    @Override
    public BatteryStatus getBatteryStatus() {
        return this.batteryStatus;
    }
}
