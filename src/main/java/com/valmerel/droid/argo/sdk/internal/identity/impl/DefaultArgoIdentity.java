/*
 * Holds one identity in two final fields: an EC key pair and the public user info built from it.
 * DefaultArgoIdentityStore builds one each time it creates or loads an identity, and hands it out
 * through getIdentity.
 */
package com.valmerel.droid.argo.sdk.internal.identity.impl;

import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentity;
import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentityUserInfo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.security.KeyPair;

class DefaultArgoIdentity implements IArgoIdentity {

    /**
     * When built by DefaultArgoIdentityStore, the raw data of this pair's public half is the same
     * key found as the SbtPublicKey in userInfo.
     */
    private final KeyPair cslEcSecp224r2KeyPair;

    private final IArgoIdentityUserInfo userInfo;

    public DefaultArgoIdentity(
            final KeyPair cslEcSecp224r2KeyPair,
            final IArgoIdentityUserInfo userInfo) {

        ArgUtils.assertNotNull(cslEcSecp224r2KeyPair);
        ArgUtils.assertNotNull(userInfo);

        this.cslEcSecp224r2KeyPair = cslEcSecp224r2KeyPair;
        this.userInfo = userInfo;
    }

    @Override
    public KeyPair getCslEcSecp224r2KeyPair() {
        return cslEcSecp224r2KeyPair;
    }

    @Override
    public IArgoIdentityUserInfo getUserInfo() {
        return userInfo;
    }

}
