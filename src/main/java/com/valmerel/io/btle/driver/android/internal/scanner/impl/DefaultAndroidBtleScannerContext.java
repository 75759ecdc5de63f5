/*
 * Holds the three dependencies a scanner reads through IAndroidBtleScannerContext: the Android app
 * context, the advertising data factory and the Unix timestamp provider. The scanners above read
 * the app context for target SDK and permission checks, and the timestamp provider for scan start
 * times.
 */
package com.valmerel.io.btle.driver.android.internal.scanner.impl;

import android.content.Context;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScannerContext;
import com.valmerel.io.btle.driver.core.adv.IBtleAdvDataFactory;

public class DefaultAndroidBtleScannerContext extends AbstractSimplePojo implements IAndroidBtleScannerContext
{
	private final Context androidAppContext;
	private final IBtleAdvDataFactory advDataFactory;
	private final ITimestampProvider unixTsProvider;

	public DefaultAndroidBtleScannerContext(Context androidAppContext, IBtleAdvDataFactory advDataFactory, ITimestampProvider unixTsProvider) throws IllegalArgumentException
	{
		// Every argument goes through ArgUtils.assertNotNull before any field is assigned, and the
		// constructor declares IllegalArgumentException for a rejected one. The fields are final,
		// so each getter returns the instance passed here.
		ArgUtils.assertNotNull(androidAppContext);
		ArgUtils.assertNotNull(advDataFactory);
		ArgUtils.assertNotNull(unixTsProvider);

		this.androidAppContext = androidAppContext;
		this.advDataFactory = advDataFactory;
		this.unixTsProvider = unixTsProvider;
	}

	@Override
	public IBtleAdvDataFactory getAdvDataFactory()
	{
		return advDataFactory;
	}

	@Override
	public Context getAndroidAppContext()
	{
		return androidAppContext;
	}

	@Override
	public ITimestampProvider getUnixTsProvider()
	{
		return unixTsProvider;
	}
}
