package com.valmerel.io.gwcfg.core.model.network;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/** WiFi (WPA) status. */
public class GwCfgNetWifiStatus extends AbstractSimplePojo {

    /** WPA State {@code UNKNOWN}. */
    public static final String WPA_STATE_UNKNOWN = "UNKNOWN";

    /** WPA State {@code DISCONNECTED}. */
    public static final String WPA_STATE_DISCONNECTED = "DISCONNECTED";

    /** WPA State {@code INACTIVE}. */
    public static final String WPA_STATE_INACTIVE = "INACTIVE";

    /** WPA State {@code SCANNING}. */
    public static final String WPA_STATE_SCANNING = "SCANNING";

    /** WPA State {@code ASSOCIATING}. */
    public static final String WPA_STATE_ASSOCIATING = "ASSOCIATING";

    /** WPA State {@code AUTHENTICATING}. */
    public static final String WPA_STATE_AUTHENTICATING = "AUTHENTICATING";

    /** WPA State {@code ASSOCIATED}. */
    public static final String WPA_STATE_ASSOCIATED = "ASSOCIATED";

    /** WPA State {@code 4WAY_HANDSHAKE}. */
    public static final String WPA_STATE_4WAY_HANDSHAKE = "4WAY_HANDSHAKE";

    /** WPA State {@code GROUP_HANDSHAKE}. */
    public static final String WPA_STATE_GROUP_HANDSHAKE = "GROUP_HANDSHAKE";

    /** WPA State {@code COMPLETED}. */
    public static final String WPA_STATE_COMPLETED = "COMPLETED";

    /** Invalid/unknown number of RSNA (4 way handshake) failures. */
    public static final int RSNA_4WAY_HS_FAILURES_UNKOWN = -1;

    /** WPA Status, one of {@code WPA_STATE_XYZ}. */
    private final String wpaState;

    /** RSNA (4 way handshake) failures. */
    private final int rsna4WayHsFailures;

    /** Information about a scanned WiFi network: May be {@code null}. */
    private final GwCfgNetWifiNetworkInfo networkInfo;

    /**
     * Constructor.
     * 
     * @param wpaState the WPA state, one of {@code WPA_STATE_XYZ}.
     * @param rsna4WayHsFailures RSNA (4 way handshake) failures.
     * @param networkInfo information about a scanned WiFi network: May be {@code null}.
     * @throws IllegalArgumentException if the argument is invalid
     */
    public GwCfgNetWifiStatus(final String wpaState, final int rsna4WayHsFailures,
            final GwCfgNetWifiNetworkInfo networkInfo) throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertStringNotEmpty(wpaState);

        // Any non-empty string is accepted; it is not checked against the WPA_STATE_* constants.
        // Callers comparing states need a fallback for values that match none of them.
        this.wpaState = wpaState;
        // Not validated. RSNA_4WAY_HS_FAILURES_UNKOWN (-1) means the count is unknown, so a
        // negative value must not be treated as a number of failures.
        this.rsna4WayHsFailures = rsna4WayHsFailures;
        // Null means no network information is available, e.g. while not associated with any
        // network.
        this.networkInfo = networkInfo; // nullable
    } // GwCfgNetWifiStatus

    /** Information about a scanned WiFi network: May be {@code null}. */
    public GwCfgNetWifiNetworkInfo getNetworkInfo() {
        return this.networkInfo;
    } // getNetworkInfo

    /** The RSNA (4 way handshake) failures. */
    public int getRsna4WayHsFailures() {
        return this.rsna4WayHsFailures;
    } // getRsna4WayHsFailures

    /** get the WPA state, one of {@code WPA_STATE_XYZ}. */
    public String getWpaState() {
        return this.wpaState;
    } // getWpaState

    /** Does the instance has an network info object? */
    public boolean hasNetworkInfo() {
        // Call this before getNetworkInfo(), which returns null when no information was given.
        return this.networkInfo != null;
    } // hasNetworkInfo

}
