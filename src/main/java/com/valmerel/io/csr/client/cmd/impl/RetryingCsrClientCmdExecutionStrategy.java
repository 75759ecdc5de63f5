/*
 * Runs a command through a wrapped execution strategy, repeating the attempt after timeout or pipe
 * failures as long as the retry settings permit. The settings are read at each call, the loop
 * counts attempts, and each failure either rethrows or loops; pipe failures wait a pause first
 * while timeouts retry at once. Connection and session lookups go straight to the wrapped
 * strategy.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdPipeException;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdTimeoutException;
import com.valmerel.io.csr.client.conn.ICsrClientConnection;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.session.ICsrClientSession;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link ICsrClientCmdExecutionStrategy} implementation which wraps an
 * {@link ICsrClientCmdExecutionStrategy} instance and retries executing (by
 * issuing the command to the inner strategy) when
 * {@link CsrClientCmdTimeoutException} or {@link CsrClientCmdPipeException}
 * occurs. Behavior is configured by {@link CsrClientCmdRetrySettings}.
 *
 */
public class RetryingCsrClientCmdExecutionStrategy
        implements ICsrClientCmdExecutionStrategy {
    private final static Logger                   LOGGER    =
            LoggerFactory.getLogger(RetryingCsrClientCmdExecutionStrategy.class);


    public final ICsrClientCmdExecutionStrategy   innerStrategy;
    /**
     * Kept by reference; the loop reads its values anew on every execAndProcessCmd call.
     */
    public final CsrClientCmdRetrySettings        retrySettings;


    @Override
    public <I, O> O execAndProcessCmd(ICsrCmdSpec<I, O> cmdSpec, I input)
            throws IllegalArgumentException, InterruptedException,
            CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(cmdSpec);

        // Read into a local once, so every attempt of this call uses the same settings object.
        final CsrClientCmdRetrySettings   crs = this.retrySettings;
        // One first try plus the retries: with maxRetries 2, attempts is 3 and the captions run
        // 1/3, 2/3, 3/3.
        final int                         attempts = crs.getMaxRetries() + 1,
                                          pause = crs.getRetryPauseMs();

        String currAttemptCaption;
        int actualPause, attemptIdx = 0;
        do {
            currAttemptCaption = (++attemptIdx) + "/" + attempts;

            try {
                LOGGER.trace("command execution attempt: {}",
                        currAttemptCaption);

                final O   output = innerStrategy.execAndProcessCmd(cmdSpec,
                                input);

                LOGGER.trace("command sucessfully executed");
                return output;

            }
            catch (CsrClientCmdTimeoutException cmdTimeoutException) {
                // A retry is allowed only while retries on timeout are enabled and maxRetries is
                // at least the index of the attempt that just failed; with maxRetries 2, failures
                // of attempts 1 and 2 loop, failure of attempt 3 is rethrown.
                if (!((crs.isRetryOnTimeout()) &&
                        (crs.getMaxRetries() >= attemptIdx))) {
                    throw cmdTimeoutException;
                }
                else LOGGER.debug(
                        "cmd execution failed (TIMEOUT), {} (attempt: {}) - retrying ..",
                        cmdTimeoutException.getMessage(), currAttemptCaption);

                // Timeouts loop again without sleeping.
                actualPause = 0;
            }
            catch (CsrClientCmdPipeException cmdPipeException) {
                if (!((crs.isRetryOnIoFailure()) &&
                        (crs.getMaxRetries() >= attemptIdx))) {
                    throw cmdPipeException;
                }
                else LOGGER.debug(
                        "cmd execution failed (I/O), {} (attempt: {}) - retrying ..",
                        cmdPipeException.toString(), currAttemptCaption);

                // Pipe failures wait the configured pause; a pause of zero or less skips the sleep
                // below.
                actualPause = pause;
            }

            //retry
            if (actualPause > 0) {
                LOGGER.trace("sleep before next try (ms): {}",
                        Integer.valueOf(pause));
                // An interrupt during the pause ends the loop by propagating InterruptedException;
                // any other exception from the inner strategy is not caught here and leaves on the
                // attempt that raised it.
                Thread.sleep(pause); //InterruptedException
            }
        } while (true);
    }

    @Override
    public ICsrClientConnection getConnection() {
        return innerStrategy.getConnection();
    }

    public CsrClientCmdRetrySettings getRetrySettings() {
        return retrySettings;
    }

    @Override
    public ICsrClientSession getSession() throws CsrClientNotConnectedException {
        return innerStrategy.getSession();
    }


    public RetryingCsrClientCmdExecutionStrategy(
            ICsrClientCmdExecutionStrategy innerStrategy,
            CsrClientCmdRetrySettings retrySettings)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(innerStrategy);
        ArgUtils.assertNotNull(retrySettings);

        this.innerStrategy = innerStrategy;
        this.retrySettings = retrySettings;
    }

}
