/*
 * Immutable set of retry parameters for client commands: a retry count limit, whether timeouts and
 * I/O failures are retried, and the pause between attempts. Instances come only from the nested
 * Builder. The Builder starts either from the DEFAULT_* constants or from a copy of an existing
 * instance, and build() passes its current values to the private constructor. That constructor
 * checks both int values with ArgUtils.assertUInt. Values are read through instance getters or the
 * equivalent static read methods; nothing here performs the retries.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class CsrClientCmdRetrySettings extends AbstractSimplePojo {

	// Fields
	private final int maxRetries;
	private final boolean retryOnTimeout;
	private final boolean retryOnIoFailure;
	private final int retryPauseMs;
	
	// Constructor
	private CsrClientCmdRetrySettings(final int maxRetries, final boolean retryOnTimeout,
			final boolean retryOnIoFailure, final int retryPauseMs) {
		// The Builder setters already apply these checks, so they only fail here if the same rule
		// is somehow bypassed.
		ArgUtils.assertUInt(maxRetries);
		ArgUtils.assertUInt(retryPauseMs);
		
		this.maxRetries = maxRetries;
		this.retryOnTimeout = retryOnTimeout;
		this.retryOnIoFailure = retryOnIoFailure;
		this.retryPauseMs = retryPauseMs;
	}
	
	// Constants
	public static final int DEFAULT_MAX_RETRIES = 2;
	public static final boolean DEFAULT_RETRY_ON_TIMEOUT = true;
	public static final boolean DEFAULT_RETRY_ON_IO_FAILURE = false;
	public static final int DEFAULT_RETRY_PAUSE_MS = 100;
	/**
	 * DEFAULT is built by the no-arg Builder, so it holds 2 retries, retry on timeout, no retry on
	 * I/O failure and a 100 ms pause.
	 */
	public static final CsrClientCmdRetrySettings DEFAULT = new Builder().build();
	
	// Accessors - Readers (Static)
	public static int readMaxRetries(final CsrClientCmdRetrySettings obj) {
		return obj.maxRetries;
	}	
	public static boolean readRetryOnIoFailure(final CsrClientCmdRetrySettings obj) {
		return obj.retryOnIoFailure;
	}	
	public static boolean readRetryOnTimeout(final CsrClientCmdRetrySettings obj) {
		return obj.retryOnTimeout;
	}
	public static int readRetryPauseMs(final CsrClientCmdRetrySettings obj) {
		return obj.retryPauseMs;
	}

	// Accessors (Instance)
	public int getMaxRetries() {
		return maxRetries;
	}
	public int getRetryPauseMs() {
		return retryPauseMs;
	}
	public boolean isRetryOnIoFailure() {
		return retryOnIoFailure;
	}
	public boolean isRetryOnTimeout() {
		return retryOnTimeout;
	}
	
	// Builder
	public static class Builder {
		
		// Constructors
		public Builder() {
			init();
		}
		/**
		 * Copy constructor that skips init() and takes all four values from obj, so a variant can
		 * be derived, e.g. new Builder(DEFAULT).setMaxRetries(0).build() keeps the 100 ms pause
		 * and both flags.
		 */
		public Builder(final CsrClientCmdRetrySettings obj) 
				throws IllegalStateException {
			ArgUtils.assertNotNull(obj);
			
			maxRetries = readMaxRetries(obj);
			retryOnIoFailure = readRetryOnIoFailure(obj);
			retryOnTimeout = readRetryOnTimeout(obj);
			retryPauseMs = readRetryPauseMs(obj);
		}
		
		// Fields
		private int maxRetries;
		private int retryPauseMs;
		private boolean retryOnTimeout;
		private boolean retryOnIoFailure;

		// Constructor Helper
		private void init() {
			maxRetries = DEFAULT_MAX_RETRIES;
			retryPauseMs = DEFAULT_RETRY_PAUSE_MS;
			retryOnTimeout = DEFAULT_RETRY_ON_TIMEOUT;
			retryOnIoFailure = DEFAULT_RETRY_ON_IO_FAILURE;
		}
		
		// Create
		public CsrClientCmdRetrySettings build() {
			
			// Create new object from current builder
			return new CsrClientCmdRetrySettings(maxRetries, retryOnTimeout, retryOnIoFailure, retryPauseMs);
		}

		// Accessors (Instance)
		public Builder setMaxRetries(final int maxRetries)
				throws IllegalArgumentException {
			// Validated at set time with the same rule as the constructor, so a bad value fails
			// here instead of at build().
			ArgUtils.assertUInt(maxRetries);
			
			this.maxRetries = maxRetries;
			return this;
		}
		public Builder setRetryPauseMs(final int retryPauseMs)
				throws IllegalArgumentException {
			ArgUtils.assertUInt(retryPauseMs);
			
			this.retryPauseMs = retryPauseMs;
			return this;
		}
		public Builder setRetryOnIoFailure(final boolean needed) {
			
			retryOnIoFailure = needed;
			return this;
		}
		public Builder setRetryOnTimeout(final boolean needed) {
			
			retryOnTimeout = needed;
			return this;
		}
	}
}
