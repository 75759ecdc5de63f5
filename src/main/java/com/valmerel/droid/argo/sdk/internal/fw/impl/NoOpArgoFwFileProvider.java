/*
 * Provider that offers no firmware at all: listings are empty or null, load always throws
 * FileNotFoundException, and clearCache does nothing. The three-argument getAvailable and load
 * still assert their non-null arguments, so null input fails there before the empty answer is
 * given.
 */
package com.valmerel.droid.argo.sdk.internal.fw.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFile;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileProvider;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class NoOpArgoFwFileProvider
	implements
	IArgoFwFileProvider {

	@Override
	public synchronized void clearCache() {}

	@Override
	public ArgoDeviceFirmwareInfo[] getAvailable( final ArgoDeviceType type,
	                                              final ArgoDeviceGeneration gen )
		throws IllegalArgumentException {
		// No arguments are checked here; an empty array is returned even for a null type or
		// generation.
		return new ArgoDeviceFirmwareInfo[0];
	}

	@Override
	public ArgoDeviceFirmwareInfo getAvailable( final ArgoDeviceType type,
	                                            final ArgoDeviceGeneration gen,
	                                            final String hwVersion )
		throws IllegalArgumentException {
		ArgUtils.assertNotNull( type );
		ArgUtils.assertNotNull( hwVersion );
		return null;
	}

	@Override
	public synchronized IArgoFwFile load( final ArgoDeviceType type,
	                                      final ArgoDeviceFirmwareInfo fwInfo )
		throws IllegalArgumentException,
		       IOException {
		ArgUtils.assertNotNull( type );
		ArgUtils.assertNotNull( fwInfo );

		// Reached only after both arguments passed the checks, so the message always names a real
		// type and firmware info.
		throw new FileNotFoundException( "no file for: " + type + " - " + fwInfo );
	}

	public NoOpArgoFwFileProvider()
		throws IllegalArgumentException {}
}
