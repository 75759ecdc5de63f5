/*
 * Callable that pings an F9000 application roughly every three seconds until cancel() is called or
 * the device reports it is not connected.
 */
package com.valmerel.v364sdk.internal.services.validationservice.task;

import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.IseoApplicationF9000ON;

import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class KeepAliveTask implements Callable<Void> {
    private static final String TAG = "KeepAliveTask";
    private final Logger logger = Logger.getLogger(TAG);

    private IseoApplicationF9000ON IF9000Application;
    /**
     * Volatile so that cancel() from another thread reaches the loop, which checks it after each
     * 100 ms sleep.
     */
    private volatile Boolean cancelled = false;

    public KeepAliveTask(IseoApplicationF9000ON iF9000Application) {
        IF9000Application = iF9000Application;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public Void call() throws Exception {
        logger.log(Level.INFO, "Call " + TAG); //$NON-NLS-1$
        int n = 0;
        do {
            Thread.sleep(100);
            if (cancelled)
                break;
            // The first ping comes after 31 sleeps, then one every 30, since n is reset to 0 and
            // then incremented; a disconnected device ends the loop instead.
            if (n >= 30) {
                if (IF9000Application.isConnected()) {
                    IF9000Application.ping();
                } else {
                    cancelled = true;
                }
                n = 0;
            }
            ++n;
        } while (!cancelled);
        logger.log(Level.INFO, "Exit " + TAG); //$NON-NLS-1$
        return null;
    }
}
