package com.valmerel.io.gwcfg.core.model.network;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Network Interface Information.
 * 
 */
public class GwCfgNetInterfaceInfo extends AbstractSimplePojo {

    /** The interface name. e. g. {@code eth0}, {@code wlan0}. */
    private final String name;

    /** The MAC address. */
    private final GwCfgNetMacAddress macAddress;

    /** Is the interface a wireless one? */
    private final boolean wifi;

    /**
     * Constructor.
     * 
     * @param name the interface name. e. g. {@code eth0}, {@code wlan0}
     * @param macAddress the MAC address
     * @param wifi is the interface a wireless (WIFI) one?
     * @throws IllegalArgumentException if the argument is invalid
     */
    public GwCfgNetInterfaceInfo(final String name, final GwCfgNetMacAddress macAddress, final boolean wifi)
            throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertNotNull(name);
        // Name and MAC address are both required. A missing one throws IllegalArgumentException
        // before any field is set.
        ArgUtils.assertNotNull(macAddress);

        this.name = name;
        this.macAddress = macAddress;
        // The flag is stored as given; nothing here checks it against the interface name.
        this.wifi = wifi;
    } // GwCfgNetInterfaceInfo

    /** Get the mac address. */
    public GwCfgNetMacAddress getMacAddress() {
        return this.macAddress;
    } // getMacAddress

    /** Get the name. */
    public String getName() {
        return this.name;
    } // getName

    /** Is the interface a wireless (WIFI) one?. */
    public boolean isWifi() {
        return this.wifi;
    } // isWifi
}
