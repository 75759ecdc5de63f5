package com.valmerel.droid.argo.sdk.internal.identity;

import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

/**
 * The user part of the phone identity.
 */
public interface IArgoIdentityUserInfo {

    SbtPublicKey getSbtPublicKey();

    SbtUserId getSbtUserId();

}
