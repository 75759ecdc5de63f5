package com.valmerel.io.gwcfg.core.model.network;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Information about a scanned WiFi network.
 * 
 */
public class GwCfgNetWifiNetworkInfo extends AbstractSimplePojo {

    /** Invalid/unknown WIFI generation. */
    public static final int WIFI_GEN_UNKNOWN = -1;

    /** MAC address assigned to the AP. */
    private final GwCfgNetMacAddress bssid;

    /** The SSID of the connected WiFi network. */
    private final String ssid;

    /** The WiFi generation. */
    private final int wifiGen;

    /**
     * Constructor.
     * 
     * @param bssid the WiFi MAC address
     * @param ssid the WiFi SSID
     * @param wifiGen the WiFi generation as number
     * @throws IllegalArgumentException if the argument is invalid
     */
    public GwCfgNetWifiNetworkInfo(final GwCfgNetMacAddress bssid, final String ssid, final int wifiGen)
            throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertNotNull(bssid);
        // The SSID must be non-null but may be empty.
        ArgUtils.assertNotNull(ssid);

        this.bssid = bssid;
        this.ssid = ssid;
        // Not range-checked; WIFI_GEN_UNKNOWN (-1) marks a generation that is not known.
        this.wifiGen = wifiGen;
    } // GwCfgNetWifiNetworkInfo

    /** MAC address assigned to the AP (Access Point). */
    public GwCfgNetMacAddress getBssid() {
        return this.bssid;
    } // getBssid

    /** The SSID of the connected WiFi network. */
    public String getSsid() {
        return this.ssid;
    } // getSsid

    /** The WiFi generation as number. */
    public int getWifiGen() {
        return this.wifiGen;
    } // getWifiGen

}
