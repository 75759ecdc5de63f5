/*
 * Narrows the generic manager contract so that its default adapter is returned as the Android
 * adapter type, through a covariant override.
 */
package com.valmerel.io.btle.driver.android.internal;

import com.valmerel.io.btle.api.IBtleManager;

public interface IAndroidBtleManager
        extends IBtleManager {

    // -----------------------------------------------------------------------------------------------------------------
    // Methods
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    IAndroidBtleAdapter getDefaultAdapter();
}
