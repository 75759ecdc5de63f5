/*
 * Wraps another provider and reports every firmware version one higher than the real one.
 * getAvailable raises each real version by one. load lowers the requested version by one, loads
 * the real file, and relabels it with the requested info while keeping data, comments and file
 * type. clearCache and all loading go through the wrapped provider, which is the only state held.
 */
package com.valmerel.droid.argo.sdk.internal.fw.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFile;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileInfo;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileProvider;
import com.valmerel.droid.argo.sdk.internal.model.device.impl.DefaultArgoDeviceFirmwareInfo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.io.IOException;
import java.util.Locale;

public class TestModeArgoFwFileProvider
	implements
	IArgoFwFileProvider {

	private final IArgoFwFileProvider realProvider;

	/**
	 * Builds the info from text made of the base name followed by the version padded to at least
	 * three digits. Example: "abc" and 7 give "abc007", while 1000 gives "abc1000".
	 */
	private ArgoDeviceFirmwareInfo doCreateFwInfo( final String name,
	                                               final int version ) {
		return DefaultArgoDeviceFirmwareInfo.fromText( name +
		                                               String.format( Locale.ENGLISH,
		                                                              "%03d",
		                                                              version ) );
	}

	private ArgoDeviceFirmwareInfo realToTestFwInfo( final ArgoDeviceFirmwareInfo realFwInfo ) {
		if( realFwInfo == null ) {
			return null;
		}

		final int realVersion = realFwInfo.getVersionInt();

		// A negative real version becomes 0 instead of being raised; for example, 12 becomes 13.
		final int testVersion = (realVersion >= 0)
			? (realVersion + 1)
			: 0;

		return doCreateFwInfo( realFwInfo.getBaseName(), testVersion );
	}

	private ArgoDeviceFirmwareInfo testToRealFwInfo( final ArgoDeviceFirmwareInfo testFwInfo ) {
		if( testFwInfo == null ) {
			return null;
		}

		final int testVersion = testFwInfo.getVersionInt();
		// The reverse step: 13 becomes 12, and 0 or less becomes 0. A round trip therefore
		// restores the real version only when it was 0 or more.
		final int realVersion = (testVersion > 0)
			? (testVersion - 1)
			: 0;

		return doCreateFwInfo( testFwInfo.getBaseName(), realVersion );
	}

	@Override
	public synchronized void clearCache() {
		this.realProvider.clearCache();
	}

	@Override
	public ArgoDeviceFirmwareInfo[] getAvailable( final ArgoDeviceType type,
	                                              final ArgoDeviceGeneration gen )
		throws IllegalArgumentException {
		ArgUtils.assertNotNull( type );

		final ArgoDeviceFirmwareInfo[] realFwInfos = this.realProvider.getAvailable( type, gen );
		if( realFwInfos == null ) {
			return realFwInfos;
		}

		// An empty array is passed back unchanged, since there is nothing to relabel.
		if( realFwInfos.length == 0 ) {
			return realFwInfos;
		}

		final int count = realFwInfos.length;
		final ArgoDeviceFirmwareInfo[] testFwInfos = new ArgoDeviceFirmwareInfo[count];
		for( int i = 0; i < count; ++i ) {
			testFwInfos[i] = realToTestFwInfo( realFwInfos[i] );
		}

		return testFwInfos;
	}

	@Override
	public ArgoDeviceFirmwareInfo getAvailable( final ArgoDeviceType type,
	                                            final ArgoDeviceGeneration gen,
	                                            final String hwVersion )
		throws IllegalArgumentException {
		ArgUtils.assertNotNull( type );
		ArgUtils.assertNotNull( hwVersion );

		final ArgoDeviceFirmwareInfo realFwInfo = this.realProvider.getAvailable( type, gen, hwVersion );

		// A null from the wrapped provider, meaning no match, stays null.
		return realToTestFwInfo( realFwInfo );
	}

	@Override
	public synchronized IArgoFwFile load( final ArgoDeviceType type,
	                                      final ArgoDeviceFirmwareInfo fwInfo )
		throws IllegalArgumentException,
		       IOException {
		ArgUtils.assertNotNull( type );
		ArgUtils.assertNotNull( fwInfo );

		final ArgoDeviceFirmwareInfo realFwInfo = testToRealFwInfo( fwInfo );
		// A FileNotFoundException from the wrapped provider propagates when no real file matches
		// the lowered version.
		final IArgoFwFile realFwFile = this.realProvider.load( type, realFwInfo );
		if( realFwFile == null ) {
			return null;
		}

		// The new info carries the caller's raised version with the real file type, so getInfo
		// agrees with what getAvailable reported. A new wrapper is built on each call; only the
		// wrapped provider caches.
		final IArgoFwFileInfo fwFileInfo = new DefaultArgoFwFileInfo( fwInfo,
		                                                              realFwFile.getInfo().getFileType() );

		return new DefaultArgoFwFile( fwFileInfo, realFwFile.getData(), realFwFile.getComments() );
	}

	/**
	 * The wrapped provider must be non-null; it is called on every request.
	 */
	public TestModeArgoFwFileProvider( final IArgoFwFileProvider realProvider )
		throws IllegalArgumentException,
		       IOException {
		ArgUtils.assertNotNull( realProvider );
		this.realProvider = realProvider;
	}
}
