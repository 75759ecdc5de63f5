/*
 * Immutable scan settings holding a background-scan flag and a list of scan filters, with a
 * Builder to assemble or copy them. The Builder owns a mutable list; build hands a fresh copy of
 * it to the private constructor, which wraps it unmodifiable, so later Builder changes never reach
 * a built instance. Copying an instance into a new Builder reads it through the static accessors.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BtleFilteredScanSettings extends AbstractSimplePojo {

    public static final boolean DEFAULT_BACKGROUND_SCAN = false;
  private final boolean backgroundScan;
  private final List<BtleScanFilter> scanFilters;

    public BtleFilteredScanSettings(boolean backgroundScan, ArrayList scanFilters) {
        // Forwards an unparameterized ArrayList to the typed constructor through a raw cast.
        this(backgroundScan, (List) scanFilters);
    }

    private BtleFilteredScanSettings(boolean backgroundScan, List<BtleScanFilter> scanFilters) 
            throws IllegalArgumentException {
        this.backgroundScan = backgroundScan;
        // unmodifiableList gives a read-only view over the given list; through build that list is
        // a copy private to the new instance.
        this.scanFilters = Collections.unmodifiableList(scanFilters);
    }

    public static boolean getBackgroundScan(BtleFilteredScanSettings bf) {
        return bf.backgroundScan;
    }

    public static List getScanFilterList(BtleFilteredScanSettings bf) {
        return bf.scanFilters;
    }

    public List<BtleScanFilter> getScanFilters() {
        return this.scanFilters;
    }

    public boolean hasScanFilters() {
        // False for an empty filter list, as built by a Builder that never added any.
        return !this.scanFilters.isEmpty(); }

    public boolean isBackgroundScan() {
        return this.backgroundScan;
    }

    public static final class Builder {
private boolean backgroundScan;
private final List<BtleScanFilter> scanFilters;

        public Builder() {
            super();
            this.backgroundScan = BtleFilteredScanSettings.DEFAULT_BACKGROUND_SCAN;
            this.scanFilters = new ArrayList();
        }

        public Builder(BtleFilteredScanSettings bf)
                throws IllegalArgumentException {
            super();
            this.backgroundScan = BtleFilteredScanSettings.DEFAULT_BACKGROUND_SCAN;
            this.scanFilters = new ArrayList();
            ArgUtils.assertNotNull(bf);
            // Starts from the defaults, then overwrites the flag and filters with those of bf, so
            // the copy builds an equal instance until it is changed.
            this.setBackgroundScan(BtleFilteredScanSettings.getBackgroundScan(bf));
            this.scanFilters.clear();
            this.scanFilters.addAll(BtleFilteredScanSettings.getScanFilterList(bf));
        }

        public BtleFilteredScanSettings.Builder addScanFilter(BtleScanFilter btleScanFilter)
                throws IllegalArgumentException {
            // Null filters are rejected; duplicates are kept, since the list allows them.
            ArgUtils.assertNotNull(btleScanFilter);
            this.scanFilters.add(btleScanFilter);
            return this;
        }

        public BtleFilteredScanSettings build() {
            return new BtleFilteredScanSettings(this.backgroundScan, (List<BtleScanFilter>) new ArrayList<>(this.scanFilters));
        }

        public BtleFilteredScanSettings.Builder clearScanFilters() {
            this.scanFilters.clear();
            return this;
        }

        public BtleFilteredScanSettings.Builder setBackgroundScan(boolean backgroundScan) {
            this.backgroundScan = backgroundScan;
            return this;
        }
    }

}
