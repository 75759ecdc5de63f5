/*
 * Pings the device with a fixed pattern until the reply matches it, returning TRUE, or until the
 * supplied timeout expires, returning FALSE. Command timeouts, other command errors and mismatched
 * replies are logged and retried after a 100 ms pause.
 */
package com.valmerel.io.csr.client.task.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimeout;
import com.valmerel.io.csr.client.cmd.ICsrClientSystemCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdTimeoutException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.exception.CsrClientTaskException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCsrClientSyncTask extends AbstractCsrClientTask<Boolean> {

    /**
     * Payload sent with every ping; a reply counts as success only if it equals this pattern.
     */
    public static final UBytes PING_PATTERN = UBytes.createUnsafe(new byte[] {
        (byte) 0xC0, (byte) 0xFF, (byte) 0xEE
    });

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCsrClientSyncTask.class);

    public final ITimeout timeout;

    public final ICsrClientSystemCmdHandler systemCmdHandler;

    public DefaultCsrClientSyncTask(
            ITimeout timeout, ICsrClientSystemCmdHandler systemCmdHandler)
    throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(timeout);
        ArgUtils.assertNotNull(systemCmdHandler);
        this.timeout = timeout;
        this.systemCmdHandler = systemCmdHandler;
    }

    @Override
    public final Object execute()
    throws InterruptedException, CsrClientNotConnectedException,
           CsrClientCmdException, CsrClientTaskException {
        final ITimeout timeout = this.timeout;
        // The timeout is restarted on every run, so a reused task gets its full window again.
        timeout.reset();

        while (true) {
            // Cancel is checked before expiry, so a canceled task throws instead of returning
            // FALSE. Expiry is also checked before the first ping, and time spent inside a ping is
            // only noticed on the next pass.
            this.throwIfCanceled();

            if (timeout.isExpired()) {
                return Boolean.FALSE;
            }

            try {
                final ICsrClientSystemCmdHandler systemCmdHandler = this.systemCmdHandler;
                final UBytes pattern = PING_PATTERN;
                final AbstractBytes pongPattern = systemCmdHandler.ping(pattern);
                
                if (!pongPattern.equals(pattern)) {
                    LOGGER.debug("ping data mismatch - got: {}", pongPattern);
                }
                else {
                    return Boolean.TRUE;
                }
            }
            catch (CsrClientCmdTimeoutException e) {
                LOGGER.debug("sync failed - TIMEOUT");
            }
            catch (CsrClientCmdException e) {
                if (LOGGER.isTraceEnabled()) {
                    LOGGER.trace("sync failed", e);
                }
                else {
                    LOGGER.debug("sync failed - {}", e.toString());
                }
            }

            // Fixed pause after each failed attempt. An interrupt during the pause throws
            // InterruptedException out of call.
            Thread.sleep(100);
        }
    }

}
