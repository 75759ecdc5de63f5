/*
 * Builds a ready ArgoSdkMgr from an ArgoSdkConfig. create first gets the BLE adapter and
 * advertising helpers from the Android BLE driver. It then sets up time-zone data, the local
 * identity and firmware files, and wires device, model, scan and gateway managers around them. The
 * identity's key pair feeds both SBT and gateway config I/O, and one model adapter provider and
 * one BLE adapter are shared by several parts. Time-zone and firmware providers fall back to no-op
 * versions on failure, while driver, crypto and identity-creation failures abort with
 * ArgoSdkInitException.
 */
package com.valmerel.droid.argo.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.valmerel.droid.argo.sdk.api.ArgoSdkConfig;
import com.valmerel.droid.argo.sdk.api.ArgoSdkInitException;
import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserPublicKey;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtIoFactory;
import com.valmerel.droid.argo.sdk.internal.device.impl.DefaultArgoCsrIoFactory;
import com.valmerel.droid.argo.sdk.internal.device.impl.DefaultArgoDeviceMgr;
import com.valmerel.droid.argo.sdk.internal.device.impl.DefaultArgoNrfDfuFactory;
import com.valmerel.droid.argo.sdk.internal.device.impl.DefaultArgoSbtDeviceIoHandlerFactory;
import com.valmerel.droid.argo.sdk.internal.device.impl.DefaultArgoSbtIoFactory;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileProvider;
import com.valmerel.droid.argo.sdk.internal.fw.impl.DefaultArgoFwFileProvider;
import com.valmerel.droid.argo.sdk.internal.fw.impl.NoOpArgoFwFileProvider;
import com.valmerel.droid.argo.sdk.internal.gw.impl.DefaultArgoGatewayMgr;
import com.valmerel.droid.argo.sdk.internal.gw.impl.DefaultArgoGwCfgIoHandlerFactory;
import com.valmerel.droid.argo.sdk.internal.identity.ArgoIdentityException;
import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentity;
import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentityStore;
import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentityUserInfo;
import com.valmerel.droid.argo.sdk.internal.identity.impl.DefaultArgoIdentityStore;
import com.valmerel.droid.argo.sdk.internal.model.IArgoSbtModelAdapterProvider;
import com.valmerel.droid.argo.sdk.internal.model.gw.impl.DefaultArgoGatewayModelMgr;
import com.valmerel.droid.argo.sdk.internal.model.gw.impl.DefaultArgoGwCfgModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.impl.DefaultArgoModelMgr;
import com.valmerel.droid.argo.sdk.internal.model.impl.DefaultArgoSbtModelAdapterProvider;
import com.valmerel.droid.argo.sdk.internal.model.user.IArgoSbtUserModelAdapter;
import com.valmerel.droid.argo.sdk.internal.prefs.ArgoPreferencesException;
import com.valmerel.droid.argo.sdk.internal.prefs.IArgoPreferences;
import com.valmerel.droid.argo.sdk.internal.prefs.impl.AesDataCrypto;
import com.valmerel.droid.argo.sdk.internal.prefs.impl.CipheredArgoPreferences;
import com.valmerel.droid.argo.sdk.internal.prefs.impl.StorageTxtFile;
import com.valmerel.droid.argo.sdk.internal.scan.impl.DefaultArgoScanHandlerFactory;
import com.valmerel.droid.argo.sdk.internal.tzdata.IArgoTzDataProvider;
import com.valmerel.droid.argo.sdk.internal.tzdata.impl.DummyArgoTzDataProvider;
import com.valmerel.droid.argo.sdk.internal.tzdata.impl.XmlArgoTzDataProvider;
import com.valmerel.iclc.io.ifb.IfbFileIoFactory;
import com.valmerel.iclc.io.ifb.codec.IIfbRawFileDecoder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.DateTimeUtils;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.adv.IBtleIseoAdvServiceDataUtils;
import com.valmerel.io.btle.api.exception.BtleDriverException;
import com.valmerel.io.btle.driver.android.BtleDriverAndroid;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.GeneralSecurityException;

public class DefaultArgoSdkMgrFactory {

	private static final String LOG_TAG = "ArgoSdkMgrFactory";

	/**
	 * Firmware file support is optional here. If the IFB decoder or the provider cannot be built,
	 * the IOException or RuntimeException is logged and a NoOpArgoFwFileProvider is returned, so
	 * SDK start-up continues.
	 */
	private IArgoFwFileProvider createAndInitFwFileProvider(final Context _appContext) {
		try {
			IIfbRawFileDecoder fwFileDecoder = IfbFileIoFactory.getInstance().createIfbRawFileDecoder();
			return new DefaultArgoFwFileProvider(_appContext, fwFileDecoder);
		}catch(IOException | RuntimeException e) {
			// return no-op version
			Log.w(LOG_TAG, "FAILED to initialize fwFile manager, using no-op fallback", e);
			return new NoOpArgoFwFileProvider();
		}
	}

	/**
	 * Same fallback as for firmware files: if the XML time-zone data fails to load, a
	 * DummyArgoTzDataProvider is returned instead of an error.
	 */
	private IArgoTzDataProvider createAndInitTzDataProvider(final Context _appContext) {
		try {
			return new XmlArgoTzDataProvider(_appContext);
		} catch(IOException| RuntimeException e) {
			Log.w(LOG_TAG, "FAILED to initialize TZ data provider (XML), using no-op fallback", e);
			return new DummyArgoTzDataProvider();
		}
	}

	private StorageTxtFile initIdentityBackupFile(final ArgoSdkConfig _config) {
		// The prefs name is embedded, so each prefs name gets its own backup file; for a prefs
		// name of main the file name ends in _main.json.
		String backupFileName = ("ISEO_PREFERENCES_" + _config.getSharedPrefsName()) + ".json";
		String backupDirName = _config.getBackupName();
		return new StorageTxtFile(backupDirName, true, backupFileName);
	}

	/**
	 * Tries three sources for the identity in order: the encrypted SharedPreferences, then the
	 * backup file if backup is enabled, then a newly created identity. Only a failure to create or
	 * persist a new identity is fatal. Load, restore, re-store and backup errors are logged and
	 * skipped.
	 */
	private IArgoIdentityStore initIdentityStore(final ArgoSdkConfig _config) throws ArgoSdkInitException {

		// so, see if we have preferences yet,

		// prepare backup file (if configured)
		StorageTxtFile prefsBackupFile = null;
		// prefsBackupFile stays null when backup is disabled, and each backup step below is
		// skipped on that null.
		if (_config.isBackupEnabled()) {
			prefsBackupFile = initIdentityBackupFile(_config);
		}
		final Context appContext = _config.getAppContext();
		final ContentResolver contentResolver = _config.getAppContext().getContentResolver();

		String uniqueDeviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID);

		AesDataCrypto prefsCrypto;
		try {
			// The key is derived from ANDROID_ID plus the prefs name, so a different prefs name on
			// the same device gives a different key. A failure here is fatal because the
			// preferences cannot be read or written without it.
			byte[] cryptoKey = AesDataCrypto.createDerivedKey(uniqueDeviceId + _config.getSharedPrefsName());
			prefsCrypto = new AesDataCrypto(cryptoKey);
		}catch(GeneralSecurityException | RuntimeException _e) {
			throw new ArgoSdkInitException("Failed to init preferences crypto", _e);
		}

		// MODE_PRIVATE limits the file to this app; CipheredArgoPreferences wraps it so stored
		// values go through prefsCrypto.
		SharedPreferences storePrefs = appContext.getSharedPreferences(_config.getSharedPrefsName(), Context.MODE_PRIVATE);
		IArgoPreferences prefs = new CipheredArgoPreferences(storePrefs, prefsCrypto);

		IArgoIdentityStore result = new DefaultArgoIdentityStore(_config.isGatewayModeEnabled());


		try {
			// load reports whether stored preferences exist, and only then is an identity read
			// from them. Errors are swallowed so the backup and create-new paths below can still
			// run.
			boolean hasPrefs = prefs.load();
			if (hasPrefs) {
				result.loadIdentity(prefs);
			}
		}catch(ArgoPreferencesException | ArgoIdentityException e) {
			// ignore.
			Log.i(LOG_TAG, "FAILED to load identity", e);
		}

		// ok, no?
		if (!result.hasIdentity()) {

			// ok, we may try to restore from backup file?
			if (null != prefsBackupFile) {
				try {
					// restore fills prefs from the backup file, and the identity is then read from
					// those prefs. A failure whose cause is FileNotFoundException is not logged;
					// any other failure is logged at info level.
					prefs.restore(prefsBackupFile);
					result.loadIdentity(prefs);

				} catch(ArgoPreferencesException | ArgoIdentityException e) {
					Throwable cause = e;
					// let's just ignore file not found;
					if (!(cause.getCause() instanceof FileNotFoundException)) {
						Log.i(LOG_TAG, "FAILED to load identity from backup", e);
					}
				}

				if (result.hasIdentity()) {
					// store again
					try {
						// Writing the restored identity back into preferences lets the next start
						// load it directly, without the backup.
						prefs.store();
					}catch(ArgoPreferencesException e) {
						// ignore.
						Log.i(LOG_TAG, "FAILED to store identity", e);
					}
				}
			}
		}

		// still?
		if (!result.hasIdentity()) {
			// ok, create new one
			try {
				// Order matters: the identity is created, written into prefs, and then prefs are
				// persisted. Any failure aborts start-up because no identity would be available.
				result.createIdentity();
				result.storeIdentity(prefs);
				prefs.store();
			}catch(ArgoIdentityException | ArgoPreferencesException e) {
				throw new ArgoSdkInitException("Failed to create NEW identity", e);
			}
		}

		if (null != prefsBackupFile) {
			try {
				// Reached on every successful path, so the backup file is written or checked
				// against the identity now held in prefs; a failure is only logged.
				prefs.backup(prefsBackupFile);
			}catch(ArgoPreferencesException e) {
				// ignore.
				Log.i(LOG_TAG, "FAILED to create/verify identity backup", e);
			}
		}

		return result;
	}


	/**
	 * Sets no fields; every create call builds a new object graph from its config.
	 */
	public DefaultArgoSdkMgrFactory() {

	}

	// TODO : maybe better "builder" than simple "factory create"?
	public ArgoSdkMgr create(final ArgoSdkConfig _config) throws IllegalArgumentException, ArgoSdkInitException {
		ArgUtils.assertNotNull(_config);
		final Context appContext = _config.getAppContext();

		// init bt driver etc

		IBtleAdapter btAdapter;
		IBtleIseoAdvServiceDataUtils advServiceDataUtils;
		try {
			btAdapter = BtleDriverAndroid.getInstance(appContext).getBtManager().getDefaultAdapter();

			// Called after getInstance(appContext) on the line above. Any RuntimeException from
			// this chain, including a null dereference, or a BtleDriverException becomes
			// ArgoSdkInitException.
			advServiceDataUtils = BtleDriverAndroid.getInstanceOrNull().getAdvDataFactory().getIseoAdvServiceDataUtils();
		}catch(RuntimeException | BtleDriverException _e) {
			throw new ArgoSdkInitException("Failed to initialize BT driver", _e);
		}

		// An IOException or RuntimeException from building any component below is wrapped in
		// ArgoSdkInitException.
		try {
			// now init all io stuff anyway
			IArgoTzDataProvider tzDataProvider = createAndInitTzDataProvider(appContext);

			// The identity must exist before the I/O factories are built, because its key pair and
			// user info are passed to them below.
			IArgoIdentityStore identityStore = initIdentityStore(_config);


			final IArgoFwFileProvider fwFileProvider = createAndInitFwFileProvider(appContext);

			final IArgoIdentity identity = identityStore.getIdentity();
			final IArgoSbtModelAdapterProvider modelAdapterProvider = new DefaultArgoSbtModelAdapterProvider();
			// The same identity key pair is also given to the gateway config I/O factory further
			// down.
			IArgoSbtIoFactory sbtIoFactory = new DefaultArgoSbtIoFactory(btAdapter, identity.getCslEcSecp224r2KeyPair());
			DefaultArgoCsrIoFactory csrIoFactory = new DefaultArgoCsrIoFactory(btAdapter);
			DefaultArgoNrfDfuFactory nrfDfuFactory = new DefaultArgoNrfDfuFactory(appContext, btAdapter, DateTimeUtils.createUnixTimestampProvider());

			IArgoSbtUserModelAdapter userModelAdapter = modelAdapterProvider.getUserModelAdapter();
			IArgoIdentityUserInfo selfUserInfo = identity.getUserInfo();
			// The local identity's raw SBT user id and public key are wrapped into API types for
			// the device manager.
			ArgoUserId self_userId = userModelAdapter.wrapUserId(selfUserInfo.getSbtUserId());
			ArgoUserPublicKey self_userPublicKey = userModelAdapter.wrapUserPublicKey(selfUserInfo.getSbtPublicKey());

			DefaultArgoSbtDeviceIoHandlerFactory deviceIoHandlerFactory = new DefaultArgoSbtDeviceIoHandlerFactory(selfUserInfo,
					csrIoFactory, nrfDfuFactory,
					sbtIoFactory, modelAdapterProvider,
					tzDataProvider, fwFileProvider);
			final DefaultArgoDeviceMgr deviceMgr = new DefaultArgoDeviceMgr(self_userId, self_userPublicKey, deviceIoHandlerFactory);

			final DefaultArgoModelMgr modelMgr = new DefaultArgoModelMgr(modelAdapterProvider);

			// TODO : this works for now
			DefaultArgoGwCfgModelAdapter gwCfgModelAdapter = new DefaultArgoGwCfgModelAdapter();
			DefaultArgoGatewayModelMgr gwModelMgr = new DefaultArgoGatewayModelMgr();

			// gwCfgModelAdapter is shared with the gateway config I/O factory, and the advertising
			// parser comes from the SBT I/O factory.
			DefaultArgoScanHandlerFactory btleScanHandlerFactory = new DefaultArgoScanHandlerFactory(modelAdapterProvider.getDeviceModelAdapter(),
					sbtIoFactory.createBtAdvertisingParser(), gwCfgModelAdapter, advServiceDataUtils);
			DefaultArgoGwCfgIoHandlerFactory gwCfgIoHandlerFactory = new DefaultArgoGwCfgIoHandlerFactory(gwCfgModelAdapter,
					identity.getCslEcSecp224r2KeyPair(), btAdapter);
			final DefaultArgoGatewayMgr gwMgr = new DefaultArgoGatewayMgr(gwCfgIoHandlerFactory);

			// tzDataProvider, fwFileProvider and the identity are not passed here directly; they
			// reach the manager through the factories built above.
			return new DefaultArgoSdkMgr(_config, modelMgr, btAdapter, btleScanHandlerFactory, deviceMgr,
					gwModelMgr, gwMgr);
		}catch(IOException | RuntimeException e) {
			throw new ArgoSdkInitException("Failed to initialize i/o stack", e);
		}
	}
}
