/*
 * Holds Bluetooth connection settings for the gateway: a connect timeout in milliseconds and a
 * preferred ATT MTU. The constructor is private, so instances come only from DEFAULT or from a
 * Builder. The Builder checks each value and stores it in a private scratch instance. build then
 * copies that into a new object, so settings already returned don't change when the Builder is
 * used again.
 */
package com.valmerel.droid.argo.sdk.api.gw;

import com.valmerel.iclc.utils.lang.ArgUtils;

public class ArgoGwBtConnectionSettings
{
	public static final int DEFAULT_CONNECT_TIMEOUT_MS = 10000;
	/**
	 * The default preferred MTU equals ATT_MTU_MIN, 23.
	 */
	public static final int DEFAULT_PREFERRED_ATT_MTU = 23;
	public static final int ATT_MTU_MIN = 23;
	public static final int ATT_MTU_MAX = 515;
	
	public static final ArgoGwBtConnectionSettings DEFAULT;
	static
	{
		DEFAULT = new ArgoGwBtConnectionSettings();
	}
	
	private ArgoGwBtConnectionSettings()
	{
		
	}
	
	public int getConnectTimeoutMs()
	{
		return connectTimeoutMs;
	}
	
	public int getPreferredAttMtu()
	{
		return preferredAttMtu;
	}
	
	/**
	 * Copies both values through the private setters without checking them; values are only
	 * checked in the Builder setters.
	 */
	private void
	apply(
		final ArgoGwBtConnectionSettings src)
		throws IllegalArgumentException
	{
		this.setConnectTimeoutMs(src.getConnectTimeoutMs());
		this.setPreferredAttMtu(src.getPreferredAttMtu());
	}
	
	private void
	setConnectTimeoutMs(
		final int connectTimeoutMs)
	{
		this.connectTimeoutMs = connectTimeoutMs;
	}
	
	private void
	setPreferredAttMtu(
		final int preferredAttMtu)
	{
		this.preferredAttMtu = preferredAttMtu;
	}
	
	private int connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
	private int preferredAttMtu = DEFAULT_PREFERRED_ATT_MTU;
	
	public static class Builder
	{
		public Builder()
		{
			
		}
		
		public Builder(final ArgoGwBtConnectionSettings source)
			throws IllegalArgumentException
		{
			// Starts from a copy of source; a null source throws NullPointerException inside
			// apply.
			this.tmp.apply(source);
		}
		
		public Builder
		setConnectTimeoutMs(
			final int connectTimeoutMs)
			throws IllegalArgumentException
		{
			ArgUtils.assertUInt(connectTimeoutMs);
			tmp.setConnectTimeoutMs(connectTimeoutMs);
			return this;
		}

		public Builder
		setPreferredAttMtu(
			final int preferredAttMtu)
		{
			// Accepts values bounded by ATT_MTU_MIN and ATT_MTU_MAX (23 and 515) before storing.
			ArgUtils.assertInRange(
				preferredAttMtu,
				ATT_MTU_MIN, ATT_MTU_MAX);
			tmp.setPreferredAttMtu(preferredAttMtu);
			return this;
		}
		
		public ArgoGwBtConnectionSettings
		build()
			throws IllegalStateException
		{
			// A fresh copy on each call means one Builder can produce several independent results.
			ArgoGwBtConnectionSettings res =
				new ArgoGwBtConnectionSettings();
			
			res.apply(tmp);
			
			return res;
		}
		
		private final ArgoGwBtConnectionSettings tmp =
			new ArgoGwBtConnectionSettings();
	}
}
