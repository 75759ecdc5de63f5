/*
 * Creates command execution strategies that wrap a DefaultSbtClientCmdExecutionStrategy in the
 * retrying decorator, using its default retry settings.
 */
package com.valmerel.io.simplybt.client.cmd.impl;

import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategy;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdExecutionStrategyFactory;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;

public class RetryingSbtClientCmdExecutionStrategyFactory implements
		ISbtClientCmdExecutionStrategyFactory {

	@Override
	public ISbtClientCmdExecutionStrategy createCmdExecutionStrategy(ISbtClientConnection connection)
			throws IllegalArgumentException {
		// A new pair is created per call, bound to the given connection, so no retry state is
		// shared between connections.
		final DefaultSbtClientCmdExecutionStrategy realStrategy = new DefaultSbtClientCmdExecutionStrategy(
				connection);
		return new RetryingSbtClientCmdExecutionStrategy(realStrategy);
	}

}
