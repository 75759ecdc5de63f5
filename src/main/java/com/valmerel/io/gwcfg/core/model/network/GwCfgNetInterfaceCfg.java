package com.valmerel.io.gwcfg.core.model.network;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Network Interface Configuration Settings.
 * 
 */
public class GwCfgNetInterfaceCfg extends AbstractSimplePojo {

    /** The interface name. e. g. {@code eth0}, {@code wlan0} */
    private final String intfName;

    /** Network Configuration Settings for WIFI connections. */
    private final GwCfgNetWifiWpaSettings wifiWpaSettings;

    /** A builder for {@link GwCfgNetInterfaceCfg} instances. */
    public static class Builder {

        /** The interface name. e. g. {@code eth1, wlan0} */
        private String intfName = "";

        /** Network Configuration Settings for WIFI connections. */
        private GwCfgNetWifiWpaSettings wifiWpaSettings = null;

        /** Constructor. */
        public Builder() {
            super();
        } // Builder

        /** Build an instance. */
        public GwCfgNetInterfaceCfg build() {
            // wifiWpaSettings is still null unless setWifiWpaSettings was called. An empty name
            // also passes, since the constructor rejects only null.
            return new GwCfgNetInterfaceCfg(this.intfName, this.wifiWpaSettings);
        } // build

        /**
         * Set the interface name.
         * 
         * @param intfName the interface name
         * @return the builder object
         */
        public Builder setIntfName(final String intfName) {
            // Trimming stores " eth0 " as "eth0". Null becomes an empty string, so build() never
            // hands null to the constructor's not-null check.
            this.intfName = intfName != null ? intfName.trim() : "";
            return this;
        } // setIntfName

        /**
         * Set the Network Configuration Settings for WIFI connections.
         * 
         * @param wifiWpaSettings the Network Configuration Settings for WIFI connections.
         * @return the builder object
         */
        public Builder setWifiWpaSettings(final GwCfgNetWifiWpaSettings wifiWpaSettings) {
            this.wifiWpaSettings = wifiWpaSettings;
            return this;
        } // setWifiWpaSettings

    } // Builder

    /**
     * Constructor.
     * 
     * @param intfName the interface name. e. g. {@code eth0}, {@code wlan0}
     * @param wifiWpaSettings the Network Configuration Settings for WIFI connections
     * @throws IllegalArgumentException if the argument is invalid
     */
    private GwCfgNetInterfaceCfg(final String intfName, final GwCfgNetWifiWpaSettings wifiWpaSettings)
            throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertNotNull(intfName);

        // Only null is rejected, so the name may be empty when the builder's setter was never
        // used.
        this.intfName = intfName;
        this.wifiWpaSettings = wifiWpaSettings;
    } // GwCfgNetInterfaceCfg

    /** Get the interface name. e. g. {@code eth0}, {@code wlan0}. */
    public String getIntfName() {
        return this.intfName;
    } // getIntfName

    /** Get the Network Configuration Settings for WIFI connections. */
    public GwCfgNetWifiWpaSettings getWifiWpaSettings() {
        return this.wifiWpaSettings;
    } // getWifiWpaSettings

    /** Does the instance has a {@link #wifiWpaSettings}? */
    public boolean hasWifiWpaSettings() {
        // Null means no WIFI settings were supplied. Check this before using getWifiWpaSettings().
        return this.wifiWpaSettings != null;
    } // hasWifiWpaSettings

}
