/*
 * Wraps another command execution strategy and retries commands that fail with a timeout or a pipe
 * failure. A retry happens only when the matching flag is on and the shared retry budget is not
 * spent. Every accessor except the retry settings delegates to the wrapped strategy, so
 * connection, session and battery state come from it.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdPipeException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdTimeoutException;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpec;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceBatteryLevel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RetryingSbtClientCmdExecutionStrategy implements
		ISbtClientCmdExecutionStrategy {

	/** {@value} */
	public static final int DEFAULT_MAX_RETRIES = 2;
	/** {@value} */
	public static final boolean DEFAULT_RETRY_ON_TIMEOUT = true;
	/** {@value} */
	public static final boolean DEFAULT_RETRY_ON_IO_FAILURE = false;

	private static final Logger LOGGER = LoggerFactory
			.getLogger(RetryingSbtClientCmdExecutionStrategy.class);

	/**
	 * Does the real work; this class only repeats calls to it.
	 */
	private final ISbtClientCmdExecutionStrategy realStrategy;
	private int maxRetries = DEFAULT_MAX_RETRIES;
	private boolean retryOnTimeout = DEFAULT_RETRY_ON_TIMEOUT;
	private boolean retryOnIoFailure = DEFAULT_RETRY_ON_IO_FAILURE;

	public RetryingSbtClientCmdExecutionStrategy(ISbtClientCmdExecutionStrategy realStrategy)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(realStrategy);
		this.realStrategy = realStrategy;
	}

	@Override
	public <I, O> O execAndProcessCmd(ISbtCmdSpec<I, O> cmdSpec, I cmdInput)
			throws IllegalArgumentException, InterruptedException,
			SbtClientNotConnectedException, SbtClientCmdException {
		ArgUtils.assertNotNull(cmdSpec);

		O result;
		// One counter for both exception kinds, so mixed timeouts and pipe failures draw on a
		// single budget.
		int retries = 0;
		while (true) {
			try {
				result = realStrategy.execAndProcessCmd(cmdSpec, cmdInput);
				break;
			} catch (SbtClientCmdTimeoutException cmdTmoutEx) {
				// Attempts total maxRetries + 1. With the default of 2, failures set retries to 1,
				// then 2, then 3; 2 >= 3 is false, so the third failure is rethrown. With 0, the
				// first failure is rethrown. When the flag is off, the counter is not incremented
				// and the exception propagates.
				final boolean doRetry = retryOnTimeout && maxRetries >= ++retries;

				if (!doRetry) {
					throw cmdTmoutEx;
				}

				// Logs the retry number over the total attempt count, for example "1/3" and then
				// "2/3" with the defaults.
				LOGGER.debug(
						new StringBuilder().append("cmd execution failed, retrying ")
								.append(retries).append('/').append(maxRetries + 1).toString(),
						cmdTmoutEx);
			} catch (SbtClientCmdPipeException cmdPipeEx) {
				// Off by default; pipe failures are rethrown on the first attempt unless
				// setRetryOnIoFailure(true) was called.
				final boolean doRetry = retryOnIoFailure && maxRetries >= ++retries;

				if (!doRetry) {
					throw cmdPipeEx;
				}

				LOGGER.debug(
						new StringBuilder().append("cmd execution failed, retrying ")
								.append(retries).append('/').append(maxRetries + 1).toString(),
						cmdPipeEx);
			}
		}

		return result;
	}

	/**
	 * Pure delegation, so the wrapper is transparent to callers that read the connection or
	 * context.
	 */
	@Override
	public ISbtClientConnection getConnection() {
		return realStrategy.getConnection();
	}

	@Override
	public ISbtClientContext getContext() {
		return realStrategy.getContext();
	}

	@Override
	public SbtDeviceBatteryLevel getLastCmdExecutionBatteryLevel() {
		return realStrategy.getLastCmdExecutionBatteryLevel();
	}

	public int getMaxRetries() {
		return maxRetries;
	}

	@Override
	public ISbtClientSession getSession() throws SbtClientNotConnectedException {
		return realStrategy.getSession();
	}

	public boolean isRetryOnIoFailure() {
		return retryOnIoFailure;
	}

	public boolean isRetryOnTimeout() {
		return retryOnTimeout;
	}

	public void setMaxRetries(int maxRetries) throws IllegalArgumentException {
		// ArgUtils.assertUInt validates the count before it replaces the retry budget read on each
		// failure.
		ArgUtils.assertUInt(maxRetries);
		this.maxRetries = maxRetries;
	}

	public void setRetryOnIoFailure(boolean retryOnIoFailure) {
		this.retryOnIoFailure = retryOnIoFailure;
	}

	public void setRetryOnTimeout(boolean retryOnTimeout) {
		this.retryOnTimeout = retryOnTimeout;
	}
}
