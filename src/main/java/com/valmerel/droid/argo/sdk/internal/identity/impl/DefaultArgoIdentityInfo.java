/*
 * Holds the public side of an identity, the Bluetooth user id and the public key data.
 * DefaultArgoIdentityStore fills it from a key pair and UUID and wraps it in DefaultArgoIdentity.
 */
package com.valmerel.droid.argo.sdk.internal.identity.impl;

import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentityUserInfo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

class DefaultArgoIdentityInfo implements IArgoIdentityUserInfo {

    private final SbtPublicKey sbtPublicKey;

    private final SbtUserId sbtUserId;

    /**
     * The parameters come as user id then key, the reverse of the field order, and both are
     * checked with ArgUtils.assertNotNull before being stored.
     */
    public DefaultArgoIdentityInfo(final SbtUserId sbtUserId, final SbtPublicKey sbtPublicKey) {

        ArgUtils.assertNotNull(sbtUserId);
        ArgUtils.assertNotNull(sbtPublicKey);

        this.sbtPublicKey = sbtPublicKey;
        this.sbtUserId = sbtUserId;
    }

    @Override
    public SbtPublicKey getSbtPublicKey() {
        return sbtPublicKey;
    }

    @Override
    public SbtUserId getSbtUserId() {
        return sbtUserId;
    }

}
