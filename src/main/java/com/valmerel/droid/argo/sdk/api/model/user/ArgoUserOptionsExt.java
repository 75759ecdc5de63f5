/*
 * Holds the extended user option flags as five booleans, set through a chaining Builder whose
 * setters declare no exceptions.
 */
package com.valmerel.droid.argo.sdk.api.model.user;

public interface ArgoUserOptionsExt {

    /**
     * The open-inhibition capability and the open-inhibition enabled state are separate flags, set
     * independently.
     */
    boolean isOpenInhibitionCapability();

    boolean isOpenInhibitionEnabled();

    boolean isUserWlFullAdminInhibitionEnabled();

    boolean isLogReadInhibitionEnabled();

    boolean isCfgParamWriteInhibitionEnabled();

    interface Builder {

        Builder setOpenInhibitionCapability(boolean enabled);

        Builder setOpenInhibitionEnabled(boolean enabled);

        Builder setUserWlFullAdminInhibitionEnabled(boolean enabled);

        Builder setLogReadInhibitionEnabled(boolean enabled);

        Builder setCfgParamWriteInhibitionEnabled(boolean enabled);

        ArgoUserOptionsExt build();
    }

}
