/*
 * Forwards Nordic DFU library log callbacks to an SLF4J logger, choosing the logger method from
 * the numeric level passed in.
 */
package com.valmerel.droid.argo.sdk.nrf;

import no.nordicsemi.android.dfu.DfuLogListener;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * logs proxy for the Nordic DFU lib logging
 *
 * @see no.nordicsemi.android.dfu.DfuLogListener
 */
public class ArgoNrfDfuLogProxy
implements DfuLogListener {

    /**
     * One logger, named after this class, shared by all instances.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(ArgoNrfDfuLogProxy.class);

    @Override
    public void onLogEvent(String deviceAddr, int logLev, String logMsg) {
        //TODO: what to do with the device address??

        switch (logLev) {
            case 0: {
                LOGGER.debug(logMsg);
                break;
            }

            // Levels 5 and 10 both go to info.
            case 5:
            case 10: {
                LOGGER.info(logMsg);
                break;
            }

            case 15: {
                LOGGER.warn(logMsg);
                break;
            }

            case 20: {
                LOGGER.error(logMsg);
                break;
            }

            // Any level other than 0, 5, 10, 15 or 20, including negative values, is logged at
            // trace rather than rejected.
            default: {
                LOGGER.trace(logMsg);
            }
        }
    }
}
