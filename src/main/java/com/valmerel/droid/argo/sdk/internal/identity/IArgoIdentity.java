package com.valmerel.droid.argo.sdk.internal.identity;

import java.security.KeyPair;

/**
 * The identity of this phone towards the locks: user info and key pair.
 */
public interface IArgoIdentity {

    KeyPair getCslEcSecp224r2KeyPair();

    IArgoIdentityUserInfo getUserInfo();

}
