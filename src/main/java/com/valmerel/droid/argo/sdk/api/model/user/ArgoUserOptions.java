/*
 * Holds a lock user's option flags: VIP and VIP plus, privacy capability and privacy override,
 * passage mode capability and toggling, and master login. The nested Builder has one chained
 * setter per flag, and build returns options that are read back through the matching is...
 * getters.
 */
package com.valmerel.droid.argo.sdk.api.model.user;

/**
 * Options of a lock user: VIP, privacy, passage mode and master login.
 */
public interface ArgoUserOptions {

    boolean isVipEnabled();

    boolean isVipPlusEnabled();

    boolean isPrivacyCapability();

    boolean isOverwritePrivacyEnabled();

    boolean isPassageModeCapability();

    boolean isTogglePassageModeEnabled();

    boolean isMasterLoginEnabled();

    interface Builder {

        ArgoUserOptions build();

        Builder setVipEnabled(boolean enabled);

        Builder setVipPlusEnabled(boolean enabled);

        Builder setPrivacyCapability(boolean capability);

        Builder setOverwritePrivacyEnabled(boolean enabled);

        Builder setPassageModeCapability(boolean capability);

        Builder setTogglePassageModeEnabled(boolean enabled);

        Builder setMasterLoginEnabled(boolean enabled);

    }

}
