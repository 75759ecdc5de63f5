/*
 * Runnable that carries one gateway scan start or stop event to an ArgoGwBtScanListener;
 * DefaultArgoGwScanHandler posts it to a main-looper Handler, so the callback runs on the main
 * thread.
 */
package com.valmerel.droid.argo.sdk.internal.scan.impl;

import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanListener;

/**
 * Internal gw scan event task.
 *
 */
public final class GwScanEventTask implements Runnable {

    /**
     * onScanStarted task
     */
    public static final int ON_SCAN_STARTED = 0;

    /**
     * onScanStopped task
     */
    public static final int ON_SCAN_STOPPED = 1;

    /**
     * Kind of runnable
     */
    public final int kind;
    public final ArgoGwBtScanListener listener;
    

    public GwScanEventTask(final ArgoGwBtScanListener listener, final int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final ArgoGwBtScanListener listener = this.listener;

        // Only ON_SCAN_STARTED calls onScanStarted; any other kind, such as ON_SCAN_STOPPED (1) or
        // an unexpected 7, falls to onScanStopped.
        switch (kind) {
            case ON_SCAN_STARTED:
                listener.onScanStarted();
                break;
            default:
                listener.onScanStopped();
                break;
        }
    }
}
