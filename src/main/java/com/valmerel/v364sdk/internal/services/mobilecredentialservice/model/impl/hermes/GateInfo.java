/*
 * Holds five int values that describe a gate: customer, gate id, init level, site code and site
 * index. They are set once in the constructor and returned by the IGateInfo getters. No setters
 * exist.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.hermes;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IGateInfo;

public class GateInfo implements IGateInfo {
    private int customerId;
    private int gateId;
    private int initLevel;
    private int siteCode;
    private int siteIdx;


    /**
     * All five parameters are int, so a swapped argument compiles and is silently stored in the
     * wrong field.
     */
    public GateInfo(int customerId, int gateId, int initLevel, int siteCode, int siteIdx) {
        this.customerId = customerId;
        this.gateId = gateId;
        this.initLevel = initLevel;
        this.siteCode = siteCode;
        this.siteIdx = siteIdx;
    }

    @Override
    public int getCustomerId() {
        return customerId;
    }

    @Override
    public int getGateId() {
        return gateId;
    }

    @Override
    public int getInitLevel() {
        return initLevel;
    }

    @Override
    public int getSiteCode() {
        return siteCode;
    }

    @Override
    public int getSiteIdx() {
        return siteIdx;
    }
}
