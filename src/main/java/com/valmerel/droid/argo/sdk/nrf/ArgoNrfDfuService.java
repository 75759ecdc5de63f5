package com.valmerel.droid.argo.sdk.nrf;

import no.nordicsemi.android.dfu.DfuBaseService;

/**
 * DFU service of the Nordic DFU lib, using ArgoNrfDfuActivity as notification target.
 */
public class ArgoNrfDfuService
extends DfuBaseService {

    // --------------------------------------------------------------------------------

    /**
     * @see no.nordicsemi.android.dfu.DfuBaseService#getNotificationTarget()
     */
    @Override
    public final Class getNotificationTarget() {
        // Final, so the notification always opens ArgoNrfDfuActivity, which relaunches the app
        // when needed.
        return ArgoNrfDfuActivity.class;
    }

    /**
     * @see no.nordicsemi.android.dfu.DfuBaseService#isDebug()
     *
     * Disable dfu lib debug logs
     */
    @Override
    public final boolean isDebug() {
        return false;
    }
}
