/*
 * Holds four GATT I/O tuning values (disconnect, service discovery and GATT I/O timeouts in
 * milliseconds, plus a cache-refresh flag), starting from 2000, 10000, 2000 ms and false.
 * Instances can only be created through the nested Builder, which fills a private scratch object
 * and hands out a fresh copy on each build call. The static write and copyFrom helpers let the
 * Builder reach the private fields of the scratch object.
 */
package com.valmerel.io.btle.driver.android;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * A plain value holder whose private constructor leaves every field at its default, so an
 * untouched Builder builds the default settings.
 */
public class BtleAndroidGattIoSettings extends AbstractSimplePojo {
    public static final int DEFAULT_DISCONNECT_TIMEOUT_MS = 2_000;
    public static final int DEFAULT_GATT_IO_TIMEOUT_MS = 2_000;
    public static final boolean DEFAULT_FORCE_CACHE_REFRESH = false;
    public static final int DEFAULT_SERVICE_DISCOVERY_TIMEOUT_MS = 10_000;

    private int disconnectTimeoutMs = DEFAULT_DISCONNECT_TIMEOUT_MS;
    private int serviceDiscoveryTimeoutMs = DEFAULT_SERVICE_DISCOVERY_TIMEOUT_MS;
    private int gattIoTimeoutMs = DEFAULT_GATT_IO_TIMEOUT_MS;
    private boolean forceCacheRefresh = DEFAULT_FORCE_CACHE_REFRESH;

    private BtleAndroidGattIoSettings() {
    }

    /**
     * Copies all four fields in one go. It checks only for a null source and does not re-check the
     * timeout values.
     */
    private void apply(BtleAndroidGattIoSettings settings) throws IllegalArgumentException {
        ArgUtils.assertNotNull(settings);
        this.disconnectTimeoutMs = settings.disconnectTimeoutMs;
        this.serviceDiscoveryTimeoutMs = settings.serviceDiscoveryTimeoutMs;
        this.gattIoTimeoutMs = settings.gattIoTimeoutMs;
        this.forceCacheRefresh = settings.forceCacheRefresh;
    }

    /**
     * Delegates to apply, so a null source makes this call throw IllegalArgumentException through
     * ArgUtils.
     */
    public static void copyFrom(final BtleAndroidGattIoSettings fMy, final BtleAndroidGattIoSettings fSrc) {
        fMy.apply(fSrc);
    }

    public int getDisconnectTimeoutMs() {
        return this.disconnectTimeoutMs;
    }

    public static void writeDisconnectTimeoutMs(final BtleAndroidGattIoSettings fMy, final int fDisconnectTimeoutMs) {
        fMy.disconnectTimeoutMs = fDisconnectTimeoutMs;
    }

    public int getServiceDiscoveryTimeoutMs() {
        return this.serviceDiscoveryTimeoutMs;
    }

    public static void writeServiceDiscoveryTimeoutMs(final BtleAndroidGattIoSettings fMy, final int fServiceDiscoveryTimeoutMs) {
        fMy.serviceDiscoveryTimeoutMs = fServiceDiscoveryTimeoutMs;
    }

    public int getGattIoTimeoutMs() {
        return this.gattIoTimeoutMs;
    }

    public static void writeGattIoTimeoutMs(final BtleAndroidGattIoSettings fMy, final int fGattIoTimeoutMs) {
        fMy.gattIoTimeoutMs = fGattIoTimeoutMs;
    }

    public boolean isForceCacheRefresh() {
        return this.forceCacheRefresh;
    }

    public static void writeForceCacheRefresh(final BtleAndroidGattIoSettings fMy, final boolean fForceCacheRefresh) {
        fMy.forceCacheRefresh = fForceCacheRefresh;
    }

    public static class Builder {
        /**
         * Scratch instance that the setters change. It never leaves the Builder itself; build
         * returns a copy of it.
         */
        private final BtleAndroidGattIoSettings tmp = new BtleAndroidGattIoSettings();

        public Builder() {
        }

        /**
         * Seeds the scratch instance from an existing settings object, so unset values keep that
         * object's values instead of the defaults.
         */
        public Builder(final BtleAndroidGattIoSettings fImmutableLoadItem) throws IllegalArgumentException {
            BtleAndroidGattIoSettings.copyFrom(this.tmp, fImmutableLoadItem);
        }

        /**
         * Copies into a new object so that later setter calls on this Builder do not change
         * settings that were already built. Two build calls give equal but separate objects.
         */
        public BtleAndroidGattIoSettings build() throws IllegalStateException {
            BtleAndroidGattIoSettings settings = new BtleAndroidGattIoSettings();
            BtleAndroidGattIoSettings.copyFrom(settings, this.tmp);
            return settings;
        }

        public BtleAndroidGattIoSettings.Builder setDisconnectTimeoutMs(final int v) throws IllegalArgumentException {
            // The check runs before the write, so a value rejected by ArgUtils leaves the scratch
            // value unchanged.
            ArgUtils.assertUIntNotZero(v);
            BtleAndroidGattIoSettings.writeDisconnectTimeoutMs(this.tmp, v);
            return this;
        }

        public BtleAndroidGattIoSettings.Builder setForceCacheRefresh(final boolean v) {
            BtleAndroidGattIoSettings.writeForceCacheRefresh(this.tmp, v);
            return this;
        }

        public BtleAndroidGattIoSettings.Builder setGattIoTimeoutMs(final int v) throws IllegalArgumentException {
            ArgUtils.assertUIntNotZero(v);
            BtleAndroidGattIoSettings.writeGattIoTimeoutMs(this.tmp, v);
            return this;
        }

        public BtleAndroidGattIoSettings.Builder setServiceDiscoveryTimeoutMs(final int v) throws IllegalArgumentException {
            ArgUtils.assertUIntNotZero(v);
            BtleAndroidGattIoSettings.writeServiceDiscoveryTimeoutMs(this.tmp, v);
            return this;
        }
    }
}
