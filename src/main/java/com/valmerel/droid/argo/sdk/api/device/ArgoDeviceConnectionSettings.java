/*
 * Holds per-connection options: the connect timeout, a time-zone sync flag, an optional custom
 * time-zone name and a preferred ATT MTU. Builder validates each value and writes it into a
 * private scratch instance. build then copies that scratch into a fresh object, so later builder
 * calls leave already-built settings untouched. The static write methods and copyFrom set fields
 * directly, without the Builder's checks.
 */
package com.valmerel.droid.argo.sdk.api.device;

import com.valmerel.iclc.utils.lang.ArgUtils;

public class ArgoDeviceConnectionSettings
{
    /**
     * Shared instance holding the defaults: a 10000 ms timeout, no time-zone sync, no custom name
     * and an MTU of 23.
     */
    public static final ArgoDeviceConnectionSettings DEFAULT = new ArgoDeviceConnectionSettings();
    
    public static final int DEFAULT_CONNECT_TIMEOUT_MS = 10 * 1000;
    
    public static final boolean DEFAULT_SYNC_TZ_DATA = false;
    
    /**
     * 23 is the Bluetooth Low Energy default ATT MTU; setPreferredAttMtu checks values against
     * ATT_MTU_MIN and ATT_MTU_MAX.
     */
    public static final int ATT_MTU_MIN = 23;
    public static final int BT5_F6_ATT_MTU_MAX = 247;
    public static final int ATT_MTU_MAX = 515;
    public static final int DEFAULT_PREFERRED_ATT_MTU = ATT_MTU_MIN;
    
    
    private int connectTimeoutMs;
    
    private boolean syncTzData;
    
    /**
     * null means no custom name; Builder turns an empty string into null, so hasCustomTzName is
     * false in both cases.
     */
    private String customTzName;
    
    private int preferredAttMtu;
    
    
    private ArgoDeviceConnectionSettings()
    {
        this.connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
        this.syncTzData = DEFAULT_SYNC_TZ_DATA;
        this.customTzName = null;
        this.preferredAttMtu = DEFAULT_PREFERRED_ATT_MTU;
    }
    
    /**
     * Copies all four fields with no validation, so the target ends up with whatever the source
     * held.
     */
    private void apply(ArgoDeviceConnectionSettings settings) throws IllegalArgumentException
    {
        this.connectTimeoutMs = settings.connectTimeoutMs;
        this.syncTzData = settings.syncTzData;
        this.customTzName = settings.customTzName;
        this.preferredAttMtu = settings.preferredAttMtu;
    }
    
    
    public static void copyFrom(ArgoDeviceConnectionSettings dst, ArgoDeviceConnectionSettings src)
    {
        dst.apply(src);
    }
    
    
    public static void writeConnectTimeoutMs(ArgoDeviceConnectionSettings conSettings, int connectTimeoutMs)
    {
        conSettings.connectTimeoutMs = connectTimeoutMs;
    }
    
    public static void writeSyncTzData(ArgoDeviceConnectionSettings conSettings, boolean syncTzData)
    {
        conSettings.syncTzData = syncTzData;
    }
    
    public static void writeCustomTzName(ArgoDeviceConnectionSettings conSettings, String customTzName)
    {
        conSettings.customTzName = customTzName;
    }
    
    public static void writePreferredAttMtu(ArgoDeviceConnectionSettings conSettings, int preferredAttMtu)
    {
        conSettings.preferredAttMtu = preferredAttMtu;
    }
    
    
    public int getConnectTimeoutMs()
    {
        return connectTimeoutMs;
    }
    
    public boolean isSyncTzData()
    {
        return syncTzData;
    }
    
    public boolean hasCustomTzName()
    {
        return customTzName != null;
    }
    
    public String getCustomTzName()
    {
        return customTzName;
    }
    
    public int getPreferredAttMtu()
    {
        return preferredAttMtu;
    }
    
    
    public static class Builder
    {
        private final ArgoDeviceConnectionSettings tmp;
        
        
        public Builder()
        {
            this.tmp = new ArgoDeviceConnectionSettings();
        }
        
        /**
         * Starts from a copy of initial; a null initial fails on field access inside apply.
         */
        public Builder(ArgoDeviceConnectionSettings initial) throws IllegalArgumentException
        {
            this();
            copyFrom(tmp, initial);
        }
        
        
        /**
         * Returns a new instance on every call, so one Builder can produce several independent
         * settings objects.
         */
        public ArgoDeviceConnectionSettings build() throws IllegalStateException
        {
            ArgoDeviceConnectionSettings ret = new ArgoDeviceConnectionSettings();
            ret.apply(tmp);
            return ret;
        }
        
        
        public Builder setConnectTimeoutMs(int ms) throws IllegalArgumentException
        {
            // Both checked setters validate through ArgUtils before writing, so a rejected value
            // leaves the builder unchanged.
            ArgUtils.assertUInt(ms);
            ArgoDeviceConnectionSettings.writeConnectTimeoutMs(tmp, ms);
            return this;
        }
        
        public Builder setSyncTzData(boolean syncTzData)
        {
            ArgoDeviceConnectionSettings.writeSyncTzData(tmp, syncTzData);
            return this;
        }
        
        public Builder setCustomTzName(String customTzName)
        {
            ArgoDeviceConnectionSettings.writeCustomTzName(tmp, ((customTzName != null) && customTzName.isEmpty()) ? null : customTzName);
            return this;
        }
        
        public Builder setPreferredAttMtu(int mtu)
        {
            ArgUtils.assertInRange(mtu, ATT_MTU_MIN, ATT_MTU_MAX);
            ArgoDeviceConnectionSettings.writePreferredAttMtu(tmp, mtu);
            return this;
        }
        
    }
    
}
