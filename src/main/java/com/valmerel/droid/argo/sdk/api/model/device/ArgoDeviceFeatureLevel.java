package com.valmerel.droid.argo.sdk.api.model.device;

import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * The feature level describes the level of feature support of an argo device. If a device
 * supports a specific feature level, it will also support all feature levels below.<br/>
 * Example: A device with feature level <code>FL_3</code> will support <code>FL_0</code>,
 * <code>FL_1</code>, <code>FL_2</code> and <code>FL_3</code>.
 */
public enum ArgoDeviceFeatureLevel {
    /**
     * Values must keep rising by level, because isAtLeast relies on that order.
     */
    FL_0(0),
    FL_1(1),
    FL_2(2),
    FL_3(3),
    FL_4(4),
    FL_5(5),
    FL_6(6),
    ;

    /* ======================================================================
     * Members
     * ====================================================================*/

    private final int value;

    /* ======================================================================
     * Constructors
     * ====================================================================*/

    private ArgoDeviceFeatureLevel(final int value) {
        this.value = value;
    }

    /* ======================================================================
     * Methods
     * ====================================================================*/

    public int getValue() {
        return value;
    }

    /**
     * Compares the numeric values, not the declaration order, so FL_3.isAtLeast(FL_1) is true (3
     * >= 1). A level is always at least itself. A null argument is rejected by
     * ArgUtils.assertNotNull before the comparison.
     */
    public boolean isAtLeast(final ArgoDeviceFeatureLevel featureLevel) throws IllegalArgumentException {
        ArgUtils.assertNotNull(featureLevel);
        return (this.value >= featureLevel.getValue());
    }

}
