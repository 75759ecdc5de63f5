/*
 * Read-only description of what an LE adapter supports, namely scan filtering and a set of PHYs,
 * produced through the nested Builder. Builder starts with only LE_1M supported and filtering off,
 * its setters change those values, and build copies them into a new instance.
 */
package com.valmerel.io.btle.driver.core.adapter;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapterCapabilities;
import com.valmerel.io.btle.api.core.EBtPhy;

import java.util.EnumSet;

public class DefaultBtleAdapterCapabilities implements IBtleAdapterCapabilities {
    /**
     * Index into flags; FLAGS_AMOUNT has to grow with each new index so the array has room for it.
     */
    private static final int FLAG_INDEX_SCAN_FILTERING_SUPPORTED = 0;
    private static final int FLAGS_AMOUNT = 1;

    private final boolean[] flags;
    private final EnumSet<EBtPhy> supportedPhySet;

    private DefaultBtleAdapterCapabilities(boolean[] flags, EnumSet<EBtPhy> supportedPhySet) {
        // Both inputs are copied, so a Builder can keep changing and build again without altering
        // instances already built.
        this.flags = flags.clone();
        this.supportedPhySet = EnumSet.copyOf(supportedPhySet);
    }

    @Override
    public boolean isPhySupported(EBtPhy phy) throws IllegalArgumentException {
        ArgUtils.assertNotNull(phy);
        return supportedPhySet.contains(phy);
    }

    @Override
    public boolean isScanFilteringSupported() {
        return flags[FLAG_INDEX_SCAN_FILTERING_SUPPORTED];
    }

    public static class Builder {
        private final boolean[] flags = new boolean[FLAGS_AMOUNT];
        private final EnumSet<EBtPhy> supportedPhySet = EnumSet.of(EBtPhy.LE_1M);

        public Builder() {
        }

        public DefaultBtleAdapterCapabilities build() throws IllegalStateException {
            // Removing LE_1M and adding no other PHY empties the set, which is refused here.
            if (supportedPhySet.isEmpty()) {
                throw new IllegalStateException("at least 1 PHY must be supported");
            }

            return new DefaultBtleAdapterCapabilities(flags, supportedPhySet);
        }

        /**
         * Adding a PHY that is already present or removing one that is absent leaves the set
         * unchanged.
         */
        public Builder setPhySupported(EBtPhy phy, boolean isSupported) {
            ArgUtils.assertNotNull(phy);

            if (isSupported) {
                supportedPhySet.add(phy);
            } else {
                supportedPhySet.remove(phy);
            }

            return this;
        }

        public Builder setScanFilteringSupported(boolean isSupported) {
            flags[FLAG_INDEX_SCAN_FILTERING_SUPPORTED] = isSupported;
            return this;
        }
    }
}
