/*
 * Exposes one fixed adapter as both the default and the whole adapter list, and reports a constant
 * driver description.
 */
package com.valmerel.io.btle.driver.android.internal.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleManager;

public class DefaultAndroidBtleManager implements IAndroidBtleManager {

    public final IAndroidBtleAdapter defaultAdapter;


    public DefaultAndroidBtleManager(IAndroidBtleAdapter defaultAdapter)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(defaultAdapter);
        this.defaultAdapter = defaultAdapter;
    }

    @Override
    public IBtleAdapter[] getAdapters() {
        // Each call builds a new one-element array, so a caller that changes the array does not
        // affect the manager or later calls.
        return new IBtleAdapter[]{defaultAdapter};
    }

    @Override
    public IAndroidBtleAdapter getDefaultAdapter() {
        return this.defaultAdapter;
    }

    @Override
    public String getDriverInfo() {
        return "Android-BT";
    }
}
