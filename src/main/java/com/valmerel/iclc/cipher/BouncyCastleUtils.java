/*
 * Detects, installs and removes the Bouncy Castle JCA provider by its registered name. Installing
 * puts it at position 1, so getInstance calls without an explicit provider, like those in
 * CipherUtils and KeyAgreementUtils, try it first.
 */
package com.valmerel.iclc.cipher;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class BouncyCastleUtils {

    public static final String BC_PROVIDER_NAME = BouncyCastleProvider.PROVIDER_NAME;

    public static final int SECURITY_PROVIDER_POS_MOST_PREFERRED = 1;

    private BouncyCastleUtils() {}

    public static boolean isBcProviderInstalled() {
        return (Security.getProvider(BC_PROVIDER_NAME) != null);
    }

    public static void installBcProvider() {
        // Returns early when already registered, so repeated calls keep the current provider
        // position.
        if (BouncyCastleUtils.isBcProviderInstalled()) {
            return;
        }

        final BouncyCastleProvider provider = new BouncyCastleProvider();
        Security.insertProviderAt(provider, SECURITY_PROVIDER_POS_MOST_PREFERRED);
    }

    public static void removeBcProvider() {
        // Removing a provider that is not registered does nothing.
        Security.removeProvider(BC_PROVIDER_NAME);
    }
}
