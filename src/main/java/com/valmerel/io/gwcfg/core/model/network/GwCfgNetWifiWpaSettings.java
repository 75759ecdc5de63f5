package com.valmerel.io.gwcfg.core.model.network;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

/** Settings for WIFI networking. */
public class GwCfgNetWifiWpaSettings extends AbstractSimplePojo {

    /** The security type for open WIFI networks. */
    public static final String SECURITY_TYPE_NONE = "NONE";

    /** The security type for secure WIFI networks. */
    public static final String SECURITY_TYPE_WPA_PSK = "WPA-PSK";

    /** The security type for secure WIFI networks. */
    public static final String SECURITY_TYPE_WPA2_PSK = "WPA2-PSK";

    /** The size of a WPA2 PSK. */
    public static final int PSK_DATA_SIZE = 32;

    /** The min size of a WIFI passpharse. */
    public static final int PASSPHRASE_LENGTH_MIN = 8;

    /** The max size of a WIFI passpharse. */
    public static final int PASSPHRASE_LENGTH_MAX = 63;

    /** The WPA mode:, one of {@code SECURITY_TYPE_XYZ}. */
    private final String securityType;

    /** The WiFi network name, ESSID. */
    private final String ssid;

    /** The passpharse - may be an empty string. */
    private final String passphrase;

    /** The PKS (Pre-Shared Key) - may be an empty array. */
    private final UBytes psk;

    /**
     * Constructor.
     * 
     * @param ssid the name (ESSID) of the WiFi network
     * @param securityType the WPA mode, one of {@code SECURITY_TYPE_XYZ}
     * @param passphrase the passphrase - may be an empty string
     * @param psk the pre-shared-key - may be an empty array
     * @throws IllegalArgumentException if the argument is invalid
     */
    private GwCfgNetWifiWpaSettings(final String ssid, final String securityType, final String passphrase,
            final UBytes psk) throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertNotNull(ssid);
        // Only nulls are rejected here. Security type, passphrase length and PSK size are not
        // validated, and build() calls neither isPassphraseValid nor isPskValid.
        ArgUtils.assertNotNull(securityType);
        ArgUtils.assertNotNull(passphrase);
        // An absent key must be an empty UBytes rather than null; the builder defaults to
        // UBytes.EMPTY for this reason.
        ArgUtils.assertNotNull(psk);

        this.ssid = ssid;
        this.securityType = securityType;
        this.passphrase = passphrase;
        this.psk = psk;
    } // GwCfgNetWifiWpaSettings

    /**
     * @return <code>{@code instance.}{@link #ssid}</code>
     */
    public static String extractSsid(final GwCfgNetWifiWpaSettings instance) {
        // These static accessors read the fields directly. A null instance throws
        // NullPointerException.
        return instance.ssid;
    } // extractSsid

    /**
     * @return <code>{@code instance.}{@link #securityType}</code>
     */
    public static String extractSecurityType(final GwCfgNetWifiWpaSettings instance) {
        return instance.securityType;
    } // extractSecurityType

    /**
     * @return <code>{@code instance.}{@link #passphrase}</code>
     */
    public static String extractPassphrase(final GwCfgNetWifiWpaSettings instance) {
        return instance.passphrase;
    } // extractPassphrase

    /**
     * @return <code>{@code instance.}{@link #psk}</code>
     */
    public static UBytes extractPsk(final GwCfgNetWifiWpaSettings instance) {
        return instance.psk;
    } // extractPsk

    /** Helper method to check a passphrase. */
    public static boolean isPassphraseValid(final String passphrase) {

        // A null passphrase counts as invalid instead of throwing.
        if (passphrase == null) {
            return false;
        } // if

        final int size = passphrase.length();

        // Length is counted in Java chars, and both bounds are inclusive: 8 and 63 characters
        // pass, while 7 or 64 fail. The builder's default empty string fails.
        return ((size >= PASSPHRASE_LENGTH_MIN) && (size <= PASSPHRASE_LENGTH_MAX));
    } // isPassphraseValid

    /** Helper method to check a psk. */
    public static boolean isPskValid(final UBytes psk) {
        // The key must be exactly 32 bytes. A null key, or one of 31 or 64 bytes, fails.
        return (psk != null) && (psk.length() == PSK_DATA_SIZE);
    } // isPskValid

    /** The passpharse - may be an empty string. */
    public String getPassphrase() {
        return this.passphrase;
    } // getPassphrase

    /** The PKS (Pre-Shared Key) - may be an empty array. */
    public UBytes getPsk() {
        return this.psk;
    } // getPsk

    /** The WPA mode:, one of {@code SECURITY_TYPE_XYZ}. */
    public String getSecurityType() {
        return this.securityType;
    } // getSecurityType

    /** The WiFi network name, ESSID. */
    public String getSsid() {
        return this.ssid;
    } // getSsid

    /** A builder for {@link GwCfgNetWifiWpaSettings} instances. */
    public static class Builder {

        /** The WiFi network name, ESSID. */
        private String ssid = "";

        /** The WPA mode:, one of {@code SECURITY_TYPE_XYZ}. */
        private String securityType = "";

        /** The passpharse - may be an empty string. */
        private String passphrase = "";

        /** The PKS (Pre-Shared Key) - see also {@link #psk}. */
        private UBytes psk = UBytes.EMPTY;

        /** Constructor. */
        public Builder() {
            // The defaults are empty strings and UBytes.EMPTY, so build() passes the constructor's
            // null checks even when no setter was called.
            super();
        }

        /**
         * Constructor - uses the data of the given settings.
         * 
         * @param src the source data for the builder, must not be {@code null}
         * @throws IllegalArgumentException if a parameter does not adhere the contract.
         */
        public Builder(final GwCfgNetWifiWpaSettings src) throws IllegalArgumentException {
            /* Arguments */
            ArgUtils.assertNotNull(src);

            // src was checked for null above, so the static extractors cannot throw
            // NullPointerException here.
            this.ssid = extractSsid(src);
            this.securityType = extractSecurityType(src);
            this.passphrase = extractPassphrase(src);
            this.psk = extractPsk(src);
        } // Builder

        /** Create a {@link GwCfgNetWifiWpaSettings} instance with the current settings. */
        public GwCfgNetWifiWpaSettings build() {
            // No validation happens here. A fresh builder yields an instance with an empty SSID
            // and an empty security type.
            return new GwCfgNetWifiWpaSettings(this.ssid, this.securityType, this.passphrase, this.psk);
        } // build

        /**
         * Set the passpharse.
         * 
         * @param passphrase the passpharse, may be {@code null} (will be replaced with an empty string).
         */
        public Builder setPassphrase(final String passphrase) {
            // Unlike securityType, the passphrase is not trimmed, so leading or trailing spaces
            // stay part of it.
            this.passphrase = (passphrase == null) ? "" : passphrase;
            return this;
        } // setPassphrase

        /**
         * Set the PKS (Pre-Shared Key).
         * 
         * @param psk the PKS (Pre-Shared Key), may be {@code null} (will be replaced with an empty byte array).
         */
        public Builder setPsk(final UBytes psk) {
            // Null becomes UBytes.EMPTY, keeping the constructor's not-null rule.
            this.psk = (psk == null) ? UBytes.EMPTY : psk;
            return this;
        } // setPsk

        /**
         * Set the securityType.
         * 
         * @param securityType the securityType
         */
        public Builder setSecurityType(final String securityType) {
            // Trimming lets " WPA2-PSK " match SECURITY_TYPE_WPA2_PSK. The value is not checked
            // against the constants.
            this.securityType = (securityType != null) ? securityType.trim() : "";
            return this;
        } // setSecurityType

        /**
         * Set the SSID.
         * 
         * @param ssid the SSID
         */
        public Builder setSsid(final String ssid) {
            // The SSID is not trimmed, so spaces stay part of the network name. Null becomes an
            // empty string.
            this.ssid = (ssid == null) ? "" : ssid;
            return this;
        } // setSsid

    } // Builder

}
