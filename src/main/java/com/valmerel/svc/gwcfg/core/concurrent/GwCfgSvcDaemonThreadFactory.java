package com.valmerel.svc.gwcfg.core.concurrent;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Used to customize the threads that run in executor pools.
 */
public class GwCfgSvcDaemonThreadFactory implements ThreadFactory {
	/**
	 * Starts at 1. Being atomic, threads created at the same time never get the same number.
	 */
	private final AtomicInteger nextThreadId = new AtomicInteger(1);

	private final String tnPrefix;

	/**
	 * @param tnPrefix prefix to be prepended to the generated thread names
	 * @throws IllegalArgumentException if {@code tnPrefix} is null or empty
	 */
	public GwCfgSvcDaemonThreadFactory(final String tnPrefix) throws IllegalArgumentException {
		ArgUtils.assertStringNotEmpty(tnPrefix);
		this.tnPrefix = tnPrefix;
	}

	@Override
	public Thread newThread(final Runnable r) {
		// The identity hash tells apart factories that share a prefix, e.g. prefix "io-" gives
		// "io-1@12345678", then "io-2@12345678".
		final String name = this.tnPrefix + this.nextThreadId.getAndIncrement() + '@' + System.identityHashCode(this);
		final Thread t = new Thread(r);
		// Daemon threads do not keep the JVM alive once all other threads end.
		t.setDaemon(true);
		t.setName(name);
		return t;
	}
}
