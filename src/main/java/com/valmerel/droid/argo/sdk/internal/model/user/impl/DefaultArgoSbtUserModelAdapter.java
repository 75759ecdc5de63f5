/*
 * Converts between the public Argo user model and the SimplyBT core user model in both directions.
 * Wrap methods put an Sbt object inside the matching SbtArgo wrapper. Unwrap methods and copy
 * builders pass an Argo object, together with the wrapper class they expect, to
 * ArgoModelWrapUtils.unwrapForeignEntity to get the Sbt object back. One SbtArgoUserBuildHelper is
 * made from the four sub-adapters and shared by every user wrapper and user builder this adapter
 * creates. Builders for options, extended options, extra PIN options and remote-control buttons
 * are made without that helper.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserBtAuthInfo;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserExtraPinOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptionsExt;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserPublicKey;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserRcButtons;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceAddressModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.fp.IArgoSbtFingerprintModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtTimeProfileModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.user.IArgoSbtUserModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.vfu.IArgoSbtVfuProfileModelAdapter;
import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPinOptions;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserLimitedBtData;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptionsExt;
import com.valmerel.io.simplybt.core.model.user.SbtUserRcButtons;

public class DefaultArgoSbtUserModelAdapter implements IArgoSbtUserModelAdapter {

    /**
     * Created once in the constructor and never replaced, so users built by createUserBuilder and
     * users wrapped by wrapUser share the same helper instance.
     */
    private final SbtArgoUserBuildHelper userBuildHelper;


// Public


    public DefaultArgoSbtUserModelAdapter (
            IArgoSbtFingerprintModelAdapter fingerprintModelAdapter,
            IArgoSbtTimeProfileModelAdapter timeProfileModelAdapter,
            IArgoSbtVfuProfileModelAdapter vfuModelAdapter,
            IArgoSbtDeviceAddressModelAdapter deviceModelAdapter
    ) throws IllegalArgumentException {
        // The four adapters are handed straight to the helper, and this constructor does no null
        // checks of its own.
        this.userBuildHelper = new SbtArgoUserBuildHelper (
                fingerprintModelAdapter,
                timeProfileModelAdapter,
                vfuModelAdapter,
                deviceModelAdapter
        );
    }


    /**
     * Starts a new user from its id alone: the id is unwrapped to its SbtUserId, then paired with
     * the shared helper.
     */
    @Override
    public ArgoUser.Builder createUserBuilder (
            final ArgoUserId id
    ) throws IllegalArgumentException {
        // A non-SbtUserId result fails with ClassCastException, not IllegalArgumentException.
        SbtUserId sbtId =
                ArgoModelWrapUtils.unwrapForeignEntity (
                        id,
                        SbtArgoUserId.class
                );

        return new SbtArgoUser.Builder (
                sbtId,
                this.userBuildHelper
        );
    }


    /**
     * Builders with no source start empty and need none of the sub-adapters, so no helper is
     * passed in.
     */
    @Override
    public ArgoUserExtraPinOptions.Builder createUserExtraPinOptionsBuilder (
    ) {
        return new SbtArgoUserExtraPinOptions.Builder ( );
    }


    @Override
    public ArgoUserOptions.Builder createUserOptionsBuilder (
    ) {
        return new SbtArgoUserOptions.Builder (
        );
    }


    @Override
    public ArgoUserOptionsExt.Builder createUserOptionsExtBuilder (
    ) {
        return new SbtArgoUserOptionsExt.Builder (
        );
    }


    @Override
    public ArgoUserRcButtons.Builder createUserRcButtonsBuilder (
    ) {
        return new SbtArgoUserRcButtons.Builder (
        );
    }


    /**
     * Copy builders unwrap the given Argo object to the Sbt value it wraps and seed the new
     * builder with it. The wrapper class passed as the second argument tells unwrapForeignEntity
     * which implementation is expected.
     */
    @Override
    public ArgoUserExtraPinOptions.Builder createUserExtraPinOptionsBuilder (
            final ArgoUserExtraPinOptions options
    ) throws IllegalArgumentException {
        SbtUserExtraPinOptions sbtOptions =
                ArgoModelWrapUtils.unwrapForeignEntity (
                        options,
                        SbtArgoUserExtraPinOptions.class
                );

        return new SbtArgoUserExtraPinOptions.Builder (
                sbtOptions
        );
    }


    @Override
    public ArgoUserOptions.Builder createUserOptionsBuilder (
            final ArgoUserOptions options
    ) throws IllegalArgumentException {
        SbtUserOptions sbtOptions =
                ArgoModelWrapUtils.unwrapForeignEntity (
                        options,
                        SbtArgoUserOptions.class
                );

        return new SbtArgoUserOptions.Builder (
                sbtOptions
        );
    }


    @Override
    public ArgoUserOptionsExt.Builder createUserOptionsExtBuilder (
            final ArgoUserOptionsExt ext
    ) throws IllegalArgumentException {
        SbtUserOptionsExt sbtExt =
                ArgoModelWrapUtils.unwrapForeignEntity (
                        ext,
                        SbtArgoUserOptionsExt.class
                );

        return new SbtArgoUserOptionsExt.Builder (
                sbtExt
        );
    }


    @Override
    public ArgoUserRcButtons.Builder createUserRcButtonsBuilder (
            final ArgoUserRcButtons buttons
    ) throws IllegalArgumentException {
        SbtUserRcButtons sbtButtons =
                ArgoModelWrapUtils.unwrapForeignEntity (
                        buttons,
                        SbtArgoUserRcButtons.class
                );

        return new SbtArgoUserRcButtons.Builder (
                sbtButtons
        );
    }


    /**
     * Unwrapping goes through unwrapUser, so the copy builder and direct unwrapping follow the
     * same rules.
     */
    @Override
    public ArgoUser.Builder createUserBuilder (
            final ArgoUser user
    ) throws IllegalArgumentException {
        SbtUser sbtUser = unwrapUser (
                user
        );

        return new SbtArgoUser.Builder (
                sbtUser,
                this.userBuildHelper
        );
    }


    @Override
    public SbtUser unwrapUser (
            final ArgoUser user
    ) throws IllegalArgumentException {
        // A non-SbtUser result fails with ClassCastException.
        return ArgoModelWrapUtils.unwrapForeignEntity (
                user,
                SbtArgoUser.class
        );
    }


    /**
     * Makes the same call as createUserBuilder(ArgoUserId) but returns the SbtUserId instead of
     * building on it.
     */
    @Override
    public SbtUserId unwrapUserId (
            final ArgoUserId id
    ) throws IllegalArgumentException {
        return ArgoModelWrapUtils.unwrapForeignEntity (
                id,
                SbtArgoUserId.class
        );
    }


    @Override
    public SbtPublicKey unwrapUserPublicKey (
            final ArgoUserPublicKey key
    ) throws IllegalArgumentException {
        return ArgoModelWrapUtils.unwrapForeignEntity (
                key,
                SbtArgoUserPublicKey.class
        );
    }


    @Override
    public ArgoUser wrapUser (
            final SbtUser user
    ) throws IllegalArgumentException {
        // Null input gives null output instead of a wrapper around nothing.
        if ( user == null ) {
            return null;
        }

        // Wrapped users get the shared helper, just like users made through the builders.
        return new SbtArgoUser (
                user,
                this.userBuildHelper
        );
    }


    @Override
    public ArgoUserId wrapUserId (
            final SbtUserId id
    ) throws IllegalArgumentException {
        // Delegates to the static helper method, so any null handling for ids is decided there and
        // not by a check in this class.
        return SbtArgoUserBuildHelper.wrapUserId (
                id
        );
    }


    @Override
    public ArgoUserBtAuthInfo wrapUserLimitedBtData (
            final SbtUserLimitedBtData data
    ) {
        // Null passes through as null. Any other value is wrapped as-is in SbtArgoUserBtAuthInfo.
        if ( data == null ) {
            return null;
        }

        return new SbtArgoUserBtAuthInfo (
                data
        );
    }


    @Override
    public ArgoUserOptions wrapUserOptions (
            final SbtUserOptions options
    ) throws IllegalArgumentException {
        // Same null passthrough as wrapUser. Options wrappers need no helper.
        return options == null
                ? null
                : new SbtArgoUserOptions (
                        options
                );
    }


    @Override
    public ArgoUserPublicKey wrapUserPublicKey (
            final SbtPublicKey key
    ) throws IllegalArgumentException {
        // Null passes through as null. Any other key is wrapped in SbtArgoUserPublicKey.
        return key == null
                ? null
                : new SbtArgoUserPublicKey (
                        key
                );
    }
}
