/*
 * Queries which optional adapter features, such as PHYs and scan filtering, are available.
 */
package com.valmerel.io.btle.api;

import com.valmerel.io.btle.api.core.EBtPhy;

public interface IBtleAdapterCapabilities {

    boolean isPhySupported(EBtPhy phy) throws IllegalArgumentException;

    boolean isScanFilteringSupported();

}
