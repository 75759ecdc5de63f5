/*
 * Gives a limited view of a user's Bluetooth data. It holds wrapped options and optional extra-PIN
 * options, and it checks a supplied extra PIN against the stored one; it offers no getter for the
 * PIN itself.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserBtAuthInfo;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserExtraPinOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserLimitedBtData;

public class SbtArgoUserBtAuthInfo extends AbstractArgoModelForeignEntityWrapper<SbtUserLimitedBtData> implements ArgoUserBtAuthInfo {

    private final ArgoUserOptions options;
    private final ArgoUserExtraPinOptions extraPinOptions;

    public SbtArgoUserBtAuthInfo(final SbtUserLimitedBtData foreignEntity) {
        super(foreignEntity);

        // Options are wrapped without a presence check, while extra-PIN options are wrapped only
        // when present.
        options = new SbtArgoUserOptions(foreignEntity.getOptions());
        extraPinOptions = foreignEntity.hasExtraPinOptions() ? new SbtArgoUserExtraPinOptions(foreignEntity.getExtraPinOptions()) : null;
    }

    @Override
    public ArgoUserExtraPinOptions getExtraPinOptions() {
        return extraPinOptions;
    }

    @Override
    public ArgoUserOptions getOptions() {
        return options;
    }

    @Override
    public boolean hasExtraPin() {
        return foreignEntity.hasExtraPin();
    }

    @Override
    public boolean hasExtraPinOptions() {
        return extraPinOptions != null;
    }

    @Override
    public boolean verifyExtraPin(final String extraPin) {
        // Null or empty input fails at once, and so does an absent or empty stored PIN. Otherwise
        // an exact, case-sensitive String.equals decides, so with "1234" stored, "1234" passes and
        // "12345" fails.
        if (extraPin == null || extraPin.isEmpty())
            return false;

        final SbtUserExtraPin sbtExtraPin = foreignEntity.getExtraPin();

        if (sbtExtraPin == null || sbtExtraPin.isEmpty())
            return false;

        return sbtExtraPin.getValue().equals(extraPin);
    }
}
