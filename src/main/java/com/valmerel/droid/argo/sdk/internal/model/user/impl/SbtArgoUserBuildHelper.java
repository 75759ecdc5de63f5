/*
 * Connects user wrapping to four model adapters: fingerprint, time profile, VFU profile and device
 * address. The static wrapUserId checks and wraps a user ID. Each instance method forwards one
 * wrap or unwrap call to the matching adapter, so that SbtArgoUser and its Builder can convert
 * nested parts through one shared object.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserData;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceAddressModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.fp.IArgoSbtFingerprintModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtTimeProfileModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.vfu.IArgoSbtVfuProfileModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceMacAddress;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserData;
import com.valmerel.io.simplybt.core.model.tp.SbtTimeProfile;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuProfile;

class SbtArgoUserBuildHelper {

    //converters

    public static ArgoUserId wrapUserId(final SbtUserId foreignUserId) {

        // A null ID passes through as null instead of throwing.
        if (foreignUserId == null) return null;

        final SbtArgoUserId wrapped = new SbtArgoUserId(foreignUserId);

        // The ID is accepted when getType is non-null and, if hasSubType is true, getSubType is
        // also non-null. A set subtype flag with a null getSubType, or a null type, throws
        // IllegalArgumentException naming the foreign ID.
        if ((!wrapped.hasSubType() || wrapped.getSubType() != null)
                && wrapped.getType() != null
        ) return wrapped;
        else throw new IllegalArgumentException("unsupported user ID: " + foreignUserId);
    }

    /**
     * Adapters are set once in the constructor and are never null afterwards.
     */
    private final IArgoSbtFingerprintModelAdapter fingerprintModelAdapter;
    private final IArgoSbtTimeProfileModelAdapter timeProfileModelAdapter;
    private final IArgoSbtVfuProfileModelAdapter vfuProfileModelAdapter;
    private final IArgoSbtDeviceAddressModelAdapter deviceAddressModelAdapter;

    public SbtArgoUserBuildHelper(
            final IArgoSbtFingerprintModelAdapter fingerprintModelAdapter,
            final IArgoSbtTimeProfileModelAdapter timeProfileModelAdapter,
            final IArgoSbtVfuProfileModelAdapter vfuProfileModelAdapter,
            final IArgoSbtDeviceAddressModelAdapter deviceAddressModelAdapter
    ) {

        // All four adapters are required, because SbtArgoUser may need any of them while
        // converting a user.
        ArgUtils.assertNotNull(fingerprintModelAdapter);
        ArgUtils.assertNotNull(timeProfileModelAdapter);
        ArgUtils.assertNotNull(vfuProfileModelAdapter);
        ArgUtils.assertNotNull(deviceAddressModelAdapter);

        this.fingerprintModelAdapter = fingerprintModelAdapter;
        this.timeProfileModelAdapter = timeProfileModelAdapter;
        this.vfuProfileModelAdapter = vfuProfileModelAdapter;
        this.deviceAddressModelAdapter = deviceAddressModelAdapter;
    }

    /**
     * Used by the builder to turn an API reader address into the simplybt MAC address type.
     */
    public final SbtDeviceMacAddress unwrapDeviceAddress(final ArgoDeviceAddress readerAddress) {

        return deviceAddressModelAdapter.unwrapDeviceAddress(readerAddress);
    }

    /**
     * Used by the builder to unwrap API fingerprint template data.
     */
    public final SbtFpTemplateUserData unwrapFpTemplateUserData(final ArgoFpTemplateUserData argoFpTemplateUserData) {

        return fingerprintModelAdapter.unwrapFpTemplateUserData(argoFpTemplateUserData);
    }

    /**
     * Used by the builder to unwrap an API time profile.
     */
    public final SbtTimeProfile unwrapTimeProfile(final ArgoTimeProfile timeProfile) {

        return timeProfileModelAdapter.unwrapTimeProfile(timeProfile);
    }

    /**
     * Used by the builder to unwrap an API VFU profile.
     */
    public final SbtVfuProfile unwrapVfuProfile(final ArgoVfuProfile vfuProfile) {

        return vfuProfileModelAdapter.unwrapVfuProfile(vfuProfile);
    }

    /**
     * Reverse of unwrapDeviceAddress, used by the SbtArgoUser constructor when a reader address is
     * present.
     */
    public final ArgoDeviceAddress wrapDeviceAddress(final SbtDeviceMacAddress bucketAddress) {

        return deviceAddressModelAdapter.wrapDeviceAddress(bucketAddress);
    }

    /**
     * Reverse of unwrapFpTemplateUserData, called by the SbtArgoUser constructor only when
     * fingerprint data is present.
     */
    public final ArgoFpTemplateUserData wrapFpTemplateUserData(final SbtFpTemplateUserData fpTpUserData) {

        return fingerprintModelAdapter.wrapFpTemplateUserData(fpTpUserData);
    }

    /**
     * Reverse of unwrapTimeProfile, called by the SbtArgoUser constructor only when a time profile
     * is present.
     */
    public final ArgoTimeProfile wrapTimeProfile(final SbtTimeProfile timeProfile) {

        return timeProfileModelAdapter.wrapTimeProfile(timeProfile);
    }

    /**
     * Reverse of unwrapVfuProfile, called by the SbtArgoUser constructor only when a VFU profile
     * is present.
     */
    public final ArgoVfuProfile wrapVfuProfile(final SbtVfuProfile vfuProfile) {

        return vfuProfileModelAdapter.wrapVfuProfile(vfuProfile);
    }
}
