/*
 * Lists the firmware files bundled in the app's assets under "argo/fw" and keeps only those whose
 * parsed file info appears in the per-type, per-generation firmware tables. It then serves them by
 * device type and firmware info. The constructor runs init once, which fills two maps per device
 * type: firmware infos grouped by generation for the getAvailable queries, and (file info, asset
 * name) pairs that load searches. load resolves a firmware info to an asset name, reads or copies
 * that asset according to its file type, and caches the result by asset name until clearCache is
 * called. Only load and clearCache synchronize; the two maps are written only during init.
 */
package com.valmerel.droid.argo.sdk.internal.fw.impl;

import app.text.StringOps;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Pair;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.fw.EArgoFwFileType;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFile;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileInfo;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileProvider;
import com.valmerel.iclc.io.codec.ISimpleDataDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.ifb.IfbRawFile;
import com.valmerel.iclc.utils.io.StreamUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultArgoFwFileProvider
    implements
    IArgoFwFileProvider {

	private final static Logger LOGGER = LoggerFactory.getLogger(DefaultArgoFwFileProvider.class);

	private static final String NRF_DFU_TMP_FILE_PREFIX = "nrf-dfu-";
	private static final String NRF_DFU_TMP_FILE_SUFFIX = ".zip";

	private final Context appContext;

	private final ISimpleDataDecoder<IfbRawFile> ifbRawFileDecoder;

	/**
	 * Per device type, the available firmware infos grouped by generation; a generation appears
	 * only if at least one wanted file for it exists in the assets.
	 */
	private final Map<ArgoDeviceType, Map<ArgoDeviceGeneration, ArgoDeviceFirmwareInfo[]>> availFwInfoMap = new HashMap<>();

	/**
	 * Per device type, the matching (file info, asset name) pairs of all generations concatenated;
	 * this is the list load searches through doFindFwFileInfo.
	 */
	private final Map<ArgoDeviceType, List<Pair<IArgoFwFileInfo, String>>> availFwFileInfoMap = new HashMap<>();

	/**
	 * Loaded files keyed by asset name, read and written only inside the synchronized load and
	 * clearCache.
	 */
	private final Map<String, IArgoFwFile> fwFileCache = new HashMap<>();

	/**
	 * Projects each pair to its firmware info, keeping list order; an empty list yields an empty
	 * array, which init uses to skip that generation.
	 */
	private ArgoDeviceFirmwareInfo[] doCreateFwInfoArr( final List<Pair<IArgoFwFileInfo, String>> list ) {
		ArgUtils.assertNotNull( list );
		if( list.isEmpty() ) {
			return new ArgoDeviceFirmwareInfo[0];
		} else {
			final int count = list.size();
			final ArgoDeviceFirmwareInfo[] arr = new ArgoDeviceFirmwareInfo[count];
			for( int i = 0; i < count; ++i ) {
				final IArgoFwFileInfo info = list.get( i ).first;
				final ArgoDeviceFirmwareInfo fwInfo = info.getFirmwareInfo();
				arr[i] = fwInfo;
			}
			return arr;
		}
	}

	/**
	 * Copies the asset into a new temp file whose path is handed to the caller, so the file must
	 * stay on disk; deleteOnExit only removes it when the process ends. createTempFile requires a
	 * prefix of at least three characters.
	 */
	private File doCreateTempFileCopy( final String fwFileName,
	                                   final String tmpFileName,
	                                   final String tmpFileSuffix )
		throws IOException {

		final File tmpFile = File.createTempFile( tmpFileName, tmpFileSuffix );
		tmpFile.deleteOnExit();

		final AssetManager assets = appContext.getAssets();
		final String path = doGetFilePath( fwFileName );
		LOGGER.debug( "loading fw file: {}", fwFileName );
		try( final InputStream is = assets.open( path );
		     final FileOutputStream os = new FileOutputStream( tmpFile ) ) {
			StreamUtils.copy( is, os );
		}

		LOGGER.debug( "successfully copied {} to tmp file {}",
		              fwFileName,
		              tmpFile.getName() );

		return tmpFile;
	}

	/**
	 * For each wanted entry in arr order, takes the first pair in list whose file info compares
	 * equal; wanted entries with no matching asset are dropped. Example: arr [A, B, C] against
	 * assets [B, A] gives [A, B].
	 */
	private List<Pair<IArgoFwFileInfo, String>> doFilterFwFileInfos(
		final List<Pair<IArgoFwFileInfo, String>> list,
		final IArgoFwFileInfo[] arr ) {

		ArgUtils.assertNotNull( list );
		ArgUtils.assertNotNull( arr );

		final List<Pair<IArgoFwFileInfo, String>> newList = new ArrayList<>( arr.length );
		for( final IArgoFwFileInfo info : arr ) {

			Pair<IArgoFwFileInfo, String> pair = null;
			for( final Pair<IArgoFwFileInfo, String> tmp : list ) {
				if( info.compareTo( tmp.first ) == 0 ) {
					pair = tmp;
					break;
				}
			}

			if( pair != null ) {
				newList.add( pair );
			}
		}

		return newList;
	}

	/*
	 * requires implicitly that list of free fw-infos is already initialized by calling init-method
	 */
	private Pair<IArgoFwFileInfo, String> doFindFwFileInfo( final ArgoDeviceType type,
	                                                        final ArgoDeviceFirmwareInfo fwInfo ) {
		// Returns null when the type has no list, as after an early return from init because the
		// asset folder was empty, or when no firmware info compares equal.
		final List<Pair<IArgoFwFileInfo, String>> availList = this.availFwFileInfoMap.get( type );
		if( availList == null ) {
			return null;
		} else {
			for( final Pair<IArgoFwFileInfo, String> pair : availList ) {
				final ArgoDeviceFirmwareInfo info = pair.first.getFirmwareInfo();
				if( info.compareTo( fwInfo ) == 0 ) {
					return pair;
				}
			}

			return null;
		}
	}

	/**
	 * Same folder that init lists, so names found there resolve back to readable assets.
	 */
	private String doGetFilePath( final String fileName ) {
		return StringOps.appendString( "argo/fw/", fileName );
	}

	/**
	 * Reads the whole asset into memory; the stream is closed by try-with-resources even when the
	 * copy fails.
	 */
	private UBytes doLoadFile( final String fwFileName )
		throws IOException {
		final AssetManager assets = appContext.getAssets();
		final String path = doGetFilePath( fwFileName );
		LOGGER.debug( "loading fw file: {}", fwFileName );
		final UBytes rawData;
		try( final InputStream is = assets.open( path ) ) {
			final ByteArrayOutputStream os = new ByteArrayOutputStream();
			StreamUtils.copy( is, os );
			rawData = UBytes.createUnsafe( os.toByteArray() );
		}
		LOGGER.debug( "successfully read {} bytes", rawData.length() );

		return rawData;
	}

	/**
	 * Only appContext is checked; the decoder is used only when an IFB file is loaded.
	 */
	public DefaultArgoFwFileProvider( final Context appContext,
	                                  final ISimpleDataDecoder<IfbRawFile> ifbRawFileDecoder )
		throws IllegalArgumentException,
		       IOException {
		ArgUtils.assertNotNull( appContext );

		this.appContext = appContext;
		this.ifbRawFileDecoder = ifbRawFileDecoder;
		// Any IOException from listing the assets makes construction fail.
		init();
	}

	private void init()
		throws IOException {
		final String[] fileNames;
		try {
			// A RuntimeException from the asset listing is wrapped so that callers only have to
			// handle IOException. A null or empty listing returns early with both maps empty, so
			// getAvailable then returns empty arrays and load throws FileNotFoundException.
			fileNames = appContext.getAssets().list( "argo/fw" );
			if( fileNames == null ||
			    fileNames.length == 0 ) {
				LOGGER.warn( "ABORTED: no fw files found" );
				return;
			}
		} catch( final RuntimeException r ) {
			throw new IOException( r );
		}

		final List<Pair<IArgoFwFileInfo, String>> availList = new ArrayList<>();
		for( final String fileName : fileNames ) {
			try {
				// A name that fromFileName rejects with a RuntimeException is logged and skipped,
				// so one badly named asset does not fail init.
				final IArgoFwFileInfo fwFileInfo = DefaultArgoFwFileInfo.fromFileName( fileName );
				availList.add( new Pair<>( fwFileInfo, fileName ) );
			} catch( final RuntimeException r ) {
				LOGGER.info( "SKIPPING invalid file name", r );
			}
		}

		final ArgoDeviceType[] types = ArgoDeviceType.values();
		for( final ArgoDeviceType type : types ) {
			// The wanted file infos per generation for this type; only their intersection with the
			// assets is kept.
			final Map<ArgoDeviceGeneration, IArgoFwFileInfo[]> map = ArgoFwFileConstants.createFirmwareMap( type );

			final Map<ArgoDeviceGeneration, ArgoDeviceFirmwareInfo[]> fwInfoMap = new HashMap<>();
			final List<Pair<IArgoFwFileInfo, String>> fwFileInfoList = new ArrayList<>();
			for( final Map.Entry<ArgoDeviceGeneration, IArgoFwFileInfo[]> entry : map.entrySet() ) {

				final List<Pair<IArgoFwFileInfo, String>> list = doFilterFwFileInfos( availList, entry.getValue() );
				final ArgoDeviceFirmwareInfo[] value = doCreateFwInfoArr( list );
				if( value.length == 0 ) {
					continue;
				}

				fwFileInfoList.addAll( list );
				fwInfoMap.put( entry.getKey(), value );
			}

			// Every device type gets an entry, possibly empty.
			this.availFwFileInfoMap.put( type, fwFileInfoList );
			this.availFwInfoMap.put( type, fwInfoMap );
		}
	}

	@Override
	public synchronized void clearCache() {
		this.fwFileCache.clear();
	}

	@Override
	public ArgoDeviceFirmwareInfo[] getAvailable( final ArgoDeviceType type,
	                                              final ArgoDeviceGeneration gen )
		throws IllegalArgumentException {

		ArgUtils.assertNotNull( type );
		ArgUtils.assertNotNull( gen );

		final Map<ArgoDeviceGeneration, ArgoDeviceFirmwareInfo[]> map = this.availFwInfoMap.get( type );
		final ArgoDeviceFirmwareInfo[] arr = (map != null)
			? map.get( gen )
			: null;

		// Returns a clone so callers cannot alter the stored array; an unknown type or generation
		// yields an empty array.
		return ((arr != null)
			? arr.clone()
			: new ArgoDeviceFirmwareInfo[0]);
	}

	@Override
	public ArgoDeviceFirmwareInfo getAvailable( final ArgoDeviceType type,
	                                            final ArgoDeviceGeneration gen,
	                                            final String hwVersion )
		throws IllegalArgumentException {
		ArgUtils.assertNotNull( type );
		ArgUtils.assertNotNull( hwVersion );

		// The generation is null-checked by this call; the base name of the first firmware info
		// that equals hwVersion ignoring case wins, otherwise the result is null.
		final ArgoDeviceFirmwareInfo[] fwInfos = getAvailable( type, gen );
		if( fwInfos == null ) {
			return null;
		}

		ArgoDeviceFirmwareInfo result = null;
		for( final ArgoDeviceFirmwareInfo fwInfo : fwInfos ) {
			final String tmp = fwInfo.getBaseName();
			if( tmp.equalsIgnoreCase( hwVersion ) ) {
				result = fwInfo;
				break;
			}
		}

		return result;
	}

	@Override
	public synchronized IArgoFwFile load( final ArgoDeviceType type,
	                                      final ArgoDeviceFirmwareInfo fwInfo )
		throws IllegalArgumentException,
		       IOException {
		ArgUtils.assertNotNull( type );
		ArgUtils.assertNotNull( fwInfo );

		final Pair<IArgoFwFileInfo, String> pair = doFindFwFileInfo( type, fwInfo );
		if( pair == null ) {
			throw new FileNotFoundException( "no file for: " + type + " - " + fwInfo );
		}

		final String fwFileName = pair.second;
		// A cache hit returns the same instance that was returned earlier.
		IArgoFwFile result = this.fwFileCache.get( fwFileName );
		if( result != null ) {
			return result;
		}

		try {
			final EArgoFwFileType fileType = pair.first.getFileType();
			// NRF_DFU files are not read into memory. The data is empty, and the temp file's URI
			// is passed as the only comments entry, which is the only place this result carries
			// the file location.
			if( EArgoFwFileType.NRF_DFU.equals( fileType ) ) {
				final File tmpFile = doCreateTempFileCopy( fwFileName,
				                                           NRF_DFU_TMP_FILE_PREFIX,
				                                           NRF_DFU_TMP_FILE_SUFFIX );

				final String[] comments = new String[] { Uri.fromFile( tmpFile ).toString() };

				result = new DefaultArgoFwFile( pair.first, UBytes.EMPTY, comments );
			} else {
				final UBytes rawData = doLoadFile( fwFileName );
				// IFB files are decoded, and the payload and comments come from the container; any
				// other type keeps the raw asset bytes.
				if( EArgoFwFileType.IFB.equals( fileType ) ) {
					final IfbRawFile ifbRawFile = ifbRawFileDecoder.decode( rawData );
					result = new DefaultArgoFwFile( pair.first, ifbRawFile.getFwData(), ifbRawFile.getComments() );
				} else {
					result = new DefaultArgoFwFile( pair.first, rawData );
				}
			}
		} catch( CodecException | RuntimeException e ) {
			throw new IOException( "internal error while loading file", e );
		}

		this.fwFileCache.put( fwFileName, result );
		return result;
	}
}
