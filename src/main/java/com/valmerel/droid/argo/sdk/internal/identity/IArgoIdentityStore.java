/*
 * Keeps the phone identity. The identity is created with createIdentity or loaded from
 * IArgoPreferences, and written back with storeIdentity. hasIdentity reports whether one is held,
 * and getIdentity returns it.
 */
package com.valmerel.droid.argo.sdk.internal.identity;

import com.valmerel.droid.argo.sdk.internal.prefs.IArgoPreferences;

/**
 * Stores and loads the phone identity.
 */
public interface IArgoIdentityStore {

    void createIdentity() throws ArgoIdentityException;

    IArgoIdentity getIdentity();

    boolean hasIdentity();

    void loadIdentity(IArgoPreferences prefs) throws IllegalArgumentException, ArgoIdentityException;

    void storeIdentity(IArgoPreferences prefs) throws ArgoIdentityException;

}
