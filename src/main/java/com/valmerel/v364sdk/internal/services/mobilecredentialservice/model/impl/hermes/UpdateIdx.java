/*
 * Holds seven int index values for a device: mifare key, gate settings, time profile, holidays,
 * dst, init and black list. They are set once through the constructor and read through the
 * IUpdateIdx getters. There are no setters, so the values stay fixed. DeviceInfo exposes an
 * instance through getUpateIdx.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.hermes;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IUpdateIdx;

public class UpdateIdx implements IUpdateIdx {
    private int mifareKey;
    private int gateSettings;
    private int timeProfile;
    private int holidays;
    private int dst;
    private int init;
    private int blackList;

    /**
     * The order is mifareKey, gateSettings, timeProfile, holidays, dst, init, blackList. All seven
     * are int, so swapped arguments still compile and silently put values in the wrong fields.
     */
    public UpdateIdx(int mifareKey, int gateSettings, int timeProfile, int holidays, int dst, int init, int blackList){
        this.mifareKey = mifareKey;
        this.gateSettings = gateSettings;
        this.timeProfile = timeProfile;
        this.holidays = holidays;
        this.dst = dst;
        this.init = init;
        this.blackList = blackList;
    }
    @Override
    public int getBlackList() { return this.blackList;
    }

    @Override
    public int getDst() {
        return this.dst;
    }

    @Override
    public int getGateSettings() {
        return this.gateSettings;
    }

    @Override
    public int getHolidays() {
        return this.holidays;
    }

    @Override
    public int getInit() {
        return this.init;
    }

    @Override
    public int getMifareKey() {
        return this.mifareKey;
    }

    @Override
    public int getTimeProfile() {
        return this.timeProfile;
    }
}
