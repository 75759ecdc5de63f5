package com.valmerel.io.gwcfg.core.model.network;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Results obtained via WiFi Scanning.
 * 
 */
public class GwCfgNetWifiScanResult extends AbstractSimplePojo {

    /** The WiFi band name for 2.4GHz networks. */
    public static final String BAND_2_4G = "2.4G";

    /** The WiFi band name for 5GHz networks. */
    public static final String BAND_5G = "5G";

    /** The MAC address of the access point. */
    private final GwCfgNetMacAddress bssid;

    /** The WiFi SSID. */
    private final String ssid;

    /** The band, either {@link #BAND_2_4G} or {@link #BAND_5G}. */
    private final String band;

    /** The signal strength. */
    private final int signalStrength;

    /** The capabilities flags reported by the scan. */
    private final String capabilities;

    /**
     * Constructor.
     * 
     * @param bssid the WiFi MAC address
     * @param ssid the WiFi SSID
     * @param band the band, either {@link #BAND_2_4G} or {@link #BAND_5G}
     * @param signalStrength the signal strength
     * @param capabilities the capabilities flags reported by the scan
     * @throws IllegalArgumentException if the argument is invalid
     */
    public GwCfgNetWifiScanResult(final GwCfgNetMacAddress bssid, final String ssid, final String band,
            final int signalStrength, final String capabilities) throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertNotNull(bssid);
        // The SSID must be non-null but may be empty.
        ArgUtils.assertNotNull(ssid);
        // Band is only null-checked. Values other than BAND_2_4G and BAND_5G are stored unchanged,
        // so callers comparing against the constants need a fallback.
        ArgUtils.assertNotNull(band);
        // Capabilities are kept as the raw reported string; an empty string is accepted.
        ArgUtils.assertNotNull(capabilities);

        this.bssid = bssid;
        this.ssid = ssid;
        this.band = band;
        // Stored as given, with no range check or unit conversion.
        this.signalStrength = signalStrength;
        this.capabilities = capabilities;
    } // GwCfgNetWifiScanResult

    /** The band, either {@code BAND_2_4G} or {@code BAND_5G} */
    public String getBand() {
        return this.band;
    } // getBand

    /** The MAC address of the access point. */
    public GwCfgNetMacAddress getBssid() {
        return this.bssid;
    } // getBssid

    /** The capabilities flags reported by the scan. */
    public String getCapabilities() {
        return this.capabilities;
    } // getCapabilities

    /** The signal strength. */
    public int getSignalStrength() {
        return this.signalStrength;
    } // getSignalStrength

    /** THe WiFi SSID. */
    public String getSsid() {
        return this.ssid;
    } // getSsid

}
