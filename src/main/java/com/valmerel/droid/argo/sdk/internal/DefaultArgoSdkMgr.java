/*
 * Implements the SDK's public entry point as a facade that checks arguments and forwards each call
 * to an injected collaborator. Device connections, firmware lists, time-zone data and the local
 * user's identity go to the device manager. Gateway connections go to the gateway manager.
 * Scanning goes to the BLE adapter through startBtleScan, which stops any running scan, hands the
 * adapter a listener built by the scan handler factory, and turns adapter failures into
 * ArgoScanException codes. Permission and Bluetooth-enable helpers wrap Android calls, log any
 * runtime failure and report it as false instead of throwing. All collaborators are set once in
 * the constructor and held in final fields.
 */
package com.valmerel.droid.argo.sdk.internal;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.valmerel.droid.argo.sdk.api.ArgoSdkConfig;
import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGateway;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGwBtConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.ArgoModelMgr;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGatewayModelMgr;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserPublicKey;
import com.valmerel.droid.argo.sdk.api.scan.ArgoScanException;
import com.valmerel.droid.argo.sdk.api.scan.ArgoScanFailureCode;
import com.valmerel.droid.argo.sdk.api.scan.ArgoScanListener;
import com.valmerel.droid.argo.sdk.api.scan.ArgoScanResult;
import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanListener;
import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanResult;
import com.valmerel.droid.argo.sdk.internal.device.IArgoDeviceMgr;
import com.valmerel.droid.argo.sdk.internal.device.impl.DefaultArgoDeviceMgr;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGatewayMgr;
import com.valmerel.droid.argo.sdk.internal.gw.impl.DefaultArgoGatewayMgr;
import com.valmerel.droid.argo.sdk.internal.model.gw.impl.DefaultArgoGatewayModelMgr;
import com.valmerel.droid.argo.sdk.internal.model.impl.DefaultArgoModelMgr;
import com.valmerel.droid.argo.sdk.internal.scan.IArgoScanHandlerFactory;
import com.valmerel.droid.argo.sdk.internal.scan.impl.DefaultArgoScanHandlerFactory;
import com.valmerel.droid.argo.sdk.internal.tzdata.ArgoTzDataUtils;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.btle.api.exception.BtleAdapterExcessiveScanningException;
import com.valmerel.io.btle.api.exception.BtleAdapterNotPoweredException;
import com.valmerel.io.btle.api.exception.BtleAdapterOpNotPermittedException;
import com.valmerel.io.btle.driver.android.BtleDriverAndroid;
import com.valmerel.io.btle.driver.android.utils.BtleAndroidPermissionUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

/**
 * The class is package-private, so code outside this package works with it only through the
 * ArgoSdkMgr interface, even though its constructor and startBtleScan are public.
 */
class DefaultArgoSdkMgr
   implements
      ArgoSdkMgr
{

   // ============================================================================================
   // [class-specific-fields]
   // ============================================================================================

   private static final String LOG_TAG = "ArgoSdkMgr";

   // ============================================================================================
   // [instance-variables]
   // ============================================================================================

   private final IBtleAdapter btleAdapter;

   /**
    * Serves device connections and also supplies the firmware file provider, the time-zone data
    * provider and the local user's id and public key.
    */
   private final IArgoDeviceMgr deviceMgr;

   /**
    * Used here only to be handed out by getGatewayModelMgr.
    */
   private final ArgoGatewayModelMgr gatewayModelMgr;

   /**
    * Receives every gateway connect call once the overloads below have filled in default settings
    * or taken the address out of a scan result.
    */
   private final IArgoGatewayMgr gatewayMgr;

   /**
    * Used here only to be handed out by getModelMgr.
    */
   private final ArgoModelMgr modelMgr;

   /**
    * Turns the public scan listeners into IBtleScanListener handlers that the adapter can drive. A
    * new handler is created for every scan start.
    */
   private final IArgoScanHandlerFactory scanHandlerFactory;

   /**
    * Supplies the application Context for the permission checks and is returned unchanged by
    * getSdkConfig.
    */
   private final ArgoSdkConfig sdkConfig;

   // ============================================================================================
   // [interface:ArgoSdkMgr]
   // ============================================================================================

   @Override
   public Future<ArgoDevice> connectAsync(
         final ArgoDeviceAddress addr
         )
         throws IllegalArgumentException
   {
      // Shortcut for callers without custom settings: it runs the same checks and takes the same
      // path as the two-argument form, with ArgoDeviceConnectionSettings.DEFAULT filled in.
      return connectAsync(
            addr,
            ArgoDeviceConnectionSettings.DEFAULT
            );
   }

   @Override
   public Future<ArgoDevice> connectAsync(
         final ArgoDeviceAddress addr,
         final ArgoDeviceConnectionSettings settings
         )
         throws IllegalArgumentException
   {
      // Both checks run before deviceMgr is reached, so a null address or null settings are
      // rejected here and no connection attempt starts.
      ArgUtils.assertNotNull(addr);
      ArgUtils.assertNotNull(settings);

      return deviceMgr.connectAsync(
            addr,
            settings
            );
   }

   @Override
   public Future<ArgoDevice> connectAsync(
         final ArgoScanResult scanResult
         )
         throws IllegalArgumentException
   {
      // Checked before DEFAULT is filled in, so a null scan result fails at this level and not in
      // the overload it calls.
      ArgUtils.assertNotNull(scanResult);

      return connectAsync(
            scanResult,
            ArgoDeviceConnectionSettings.DEFAULT
            );
   }

   @Override
   public Future<ArgoDevice> connectAsync(
         final ArgoScanResult scanResult,
         final ArgoDeviceConnectionSettings settings
         )
         throws IllegalArgumentException
   {
      ArgUtils.assertNotNull(scanResult);
      ArgUtils.assertNotNull(settings);

      // A scan result is reduced to its device address, so connecting from a scan and connecting
      // from a stored address reach deviceMgr along the same path.
      return connectAsync(
            scanResult.getDeviceAddress(),
            settings
            );
   }

   @Override
   public Future<ArgoGateway> connectGatewayAsync(
         final ArgoGwBtAddress address,
         final ArgoGwBtConnectionSettings settings
         )
         throws IllegalArgumentException
   {
      // Arguments go to the gateway manager as given; this level does not check them for null.
      return gatewayMgr.connectAsync(
            address,
            settings
            );
   }

   @Override
   public Future<ArgoGateway> connectGatewayAsync(
         final ArgoGwBtAddress address
         )
         throws IllegalArgumentException
   {
      // Fills in ArgoGwBtConnectionSettings.DEFAULT, so every gateway overload ends in the
      // two-argument address form above.
      return connectGatewayAsync(
            address,
            ArgoGwBtConnectionSettings.DEFAULT
            );
   }

   @Override
   public Future<ArgoGateway> connectGatewayAsync(
         final ArgoGwBtScanResult scanResult
         )
         throws IllegalArgumentException
   {
      return connectGatewayAsync(
            scanResult,
            ArgoGwBtConnectionSettings.DEFAULT
            );
   }

   @Override
   public Future<ArgoGateway> connectGatewayAsync(
         final ArgoGwBtScanResult scanResult,
         final ArgoGwBtConnectionSettings settings
         )
         throws IllegalArgumentException
   {
      // Only the scan result is checked here, because its address has to be read. The settings go
      // on unchecked and may still be the defaults from the one-argument form.
      ArgUtils.assertNotNull(scanResult);

      return connectGatewayAsync(
            scanResult.getGwBtAddress(),
            settings
            );
   }

   /**
    * {@inheritDoc}
    *
    * @deprecated
    * Use {@link #getSupportedFirmware(ArgoDeviceType, ArgoDeviceGeneration)} instead
    */
   @Override
   @Deprecated
   public List<ArgoDeviceFirmwareInfo> getSupportedFirmware(
         final ArgoDeviceType deviceType
         )
         throws IllegalArgumentException
   {
      // The older one-argument form assumes first-generation devices. A caller who targets another
      // generation must use the two-argument overload, or it gets the GEN_1 firmware list.
      return getSupportedFirmware(
            deviceType,
            ArgoDeviceGeneration.GEN_1
            );
   }

   @Override
   public List<ArgoDeviceFirmwareInfo> getSupportedFirmware(
         final ArgoDeviceType deviceType,
         final ArgoDeviceGeneration deviceGen
         )
         throws IllegalArgumentException
   {
      // The provider returns an array. Arrays.asList gives a fixed-size view of it, and the
      // unmodifiable wrapper also blocks set, so callers cannot change the list they get back.
      return Collections.unmodifiableList(
            Arrays.asList(
               deviceMgr.getFwFileProvider().getAvailable(deviceType, deviceGen)
               )
            );
   }

   @Override
   public List<String> getSupportedTimeZones()
   {
      // Takes the zone list straight from the device manager's time-zone provider.
      return deviceMgr.getTzDataProvider().getAvailableTimezoneIDs();
   }

   @Override
   public boolean isTimeZoneSupported(
         final String tzid
         )
         throws IllegalArgumentException
   {
      // A zone counts as supported when the provider holds raw configuration data for that id.
      return deviceMgr.getTzDataProvider().hasTzConfigRawData(tzid);
   }

   @Override
   public String getDeviceTimeZone()
   {
      // Reads the phone's current zone through the utility class, without using deviceMgr.
      return ArgoTzDataUtils.getDeviceTimezoneID();
   }

   @Override
   public ArgoUserId getSelfUserId()
   {
      return deviceMgr.getSelfUserId();
   }

   @Override
   public ArgoUserPublicKey getSelfUserPublicKey()
   {
      return deviceMgr.getSelfUserPublicKey();
   }

   /**
    * Synchronized like startBtleScan. The gateway variant below is not, but it still locks this
    * object once it enters startBtleScan, so scan starts never overlap.
    */
   @Override
   public synchronized void startScan(
         final ArgoScanListener listener
         )
         throws IllegalArgumentException,
                ArgoScanException
   {
      ArgUtils.assertNotNull(listener);

      // Runtime failures while building the handler, or any that escape startBtleScan, are wrapped
      // with INTERNAL_ERROR, so a caller only has to handle ArgoScanException.
      try {
         startBtleScan(
               scanHandlerFactory.createScanHandler(listener)
               );
      }
      catch (final RuntimeException ex) {
         throw new ArgoScanException(ArgoScanFailureCode.INTERNAL_ERROR, ex.getMessage(), ex);
      }
   }

   /**
    * Gateway scans use the same adapter. Because startBtleScan stops a running scan, starting a
    * gateway scan ends a device scan in progress, and the reverse is also true.
    */
   @Override
   public void startGatewayBtScan(
         final ArgoGwBtScanListener listener
         )
         throws IllegalArgumentException,
                ArgoScanException
   {
      ArgUtils.assertNotNull(listener);

      try {
         startBtleScan(
               scanHandlerFactory.createGatewayScanHandler(listener)
               );
      }
      catch (final RuntimeException ex) {
         throw new ArgoScanException(ArgoScanFailureCode.INTERNAL_ERROR, ex.getMessage(), ex);
      }
   }

   @Override
   public boolean stopScan()
   {
      // Any adapter or runtime failure is logged and returned as false, so stopping a scan never
      // throws to the caller or to startBtleScan.
      try {
         return btleAdapter.stopAsyncScan();
      }
      catch (final BtleAdapterException | RuntimeException ex) {
         Log.w(
               LOG_TAG,
               "FAILED to stop scan",
               ex
               );
      }

      return false;
   }

   @Override
   public boolean canStartScan()
   {
      // The scan-state queries ask the adapter directly; this class keeps no scan state of its
      // own.
      return btleAdapter.canStartAsyncScan();
   }

   @Override
   public boolean isScanning()
   {
      return btleAdapter.isScanning();
   }

   @Override
   public boolean isBluetoothEnabled()
   {
      return btleAdapter.isEnabled();
   }

   @Override
   public boolean enableBluetoothViaSystemActivity(
         final Activity currentActivity,
         final int requestCode
         )
         throws IllegalArgumentException
   {
      ArgUtils.assertNotNull(currentActivity);

      try {
         // A true result only means the system request dialog was launched. The user's choice
         // comes back later to the activity's onActivityResult with this requestCode, so callers
         // should check isBluetoothEnabled again.
         currentActivity.startActivityForResult(
               new Intent(
                  BluetoothAdapter.ACTION_REQUEST_ENABLE
                  ),
               requestCode
               );

         return true;
      }
      catch (final RuntimeException ex) {
         Log.w(
               LOG_TAG,
               "FAILED to start system activity to enable Bluetooth",
               ex
               );
      }

      return false;
   }

   @Override
   public boolean isBtScanPermissionRequiredForScan()
   {
      // These requirement queries ask the Android driver instance, not btleAdapter.
      return BtleDriverAndroid.getInstanceOrNull().isBtScanPermissionRequiredForScan();
   }

   @Override
   public boolean isOnlyFineLocationPermissionAcceptableForScan()
   {
      return BtleDriverAndroid.getInstanceOrNull().isOnlyFineLocationPermissionAcceptableForScan();
   }

   @Override
   public boolean isBtScanPermissionGranted()
   {
      try {
         // A runtime failure during the check is logged and reported as not granted, so a false
         // here can mean either that the permission is denied or that the check failed.
         return BtleAndroidPermissionUtils.isBtScanPermissionGranted(sdkConfig.getAppContext());
      }
      catch (final RuntimeException ex) {
         Log.w(
               LOG_TAG,
               "FAILED to check BLUETOOTH_SCAN permission",
               ex
               );
      }

      return false;
   }

   @Override
   public boolean isLocationPermissionRequiredForScan()
   {
      return BtleDriverAndroid.getInstanceOrNull().isLocationPermissionRequiredForScan();
   }

   @Override
   public boolean isLocationRequiredForScanResults()
   {
      return BtleDriverAndroid.getInstanceOrNull().isLocationRequiredForScanResults();
   }

   @Override
   public boolean isLocationRuntimePermissionGranted()
   {
      try {
         final Context appContext = sdkConfig.getAppContext();

         // Either location permission is enough. The fine check runs only when the coarse
         // permission is not granted. Example: coarse denied and fine granted gives true.
         return BtleAndroidPermissionUtils.isCoarseLocationPermissionGranted(appContext)
               || BtleAndroidPermissionUtils.isFineLocationPermissionGranted(appContext);
      }
      catch (final RuntimeException ex) {
         Log.w(
               LOG_TAG,
               "FAILED to check location permission",
               ex
               );
      }

      return false;
   }

   @Override
   public boolean isFineLocationRuntimePermissionGranted()
   {
      try {
         final Context appContext = sdkConfig.getAppContext();

         // Unlike the method above, only the fine permission counts here, so a grant of coarse
         // location alone returns false.
         return BtleAndroidPermissionUtils.isFineLocationPermissionGranted(appContext);
      }
      catch (final RuntimeException ex) {
         Log.w(
               LOG_TAG,
               "FAILED to check location (fine) permission",
               ex
               );
      }

      return false;
   }

   @Override
   public boolean requestBtScanPermission(
         final Activity currentActivity,
         final int requestCode
         )
         throws IllegalArgumentException
   {
      ArgUtils.assertNotNull(currentActivity);

      try {
         // A true result only means the request call returned without throwing. Whether the user
         // granted the permission is not known here; the answer is matched later by requestCode.
         BtleAndroidPermissionUtils.requestBtScanPermission(
               currentActivity,
               requestCode
               );

         return true;
      }
      catch (final RuntimeException ex) {
         Log.w(
               LOG_TAG,
               "FAILED to request BLUETOOTH_SCAN permission",
               ex
               );
      }

      return false;
   }

   @Override
   public boolean requestLocationCoarse(
         final Activity currentActivity,
         final int requestCode
         )
         throws IllegalArgumentException
   {
      ArgUtils.assertNotNull(currentActivity);

      try {
         // Same pattern as the other requests: true means the request was issued, false means it
         // threw and was logged.
         BtleAndroidPermissionUtils.requestCoarseLocationPermission(
               currentActivity,
               requestCode
               );

         return true;
      }
      catch (final RuntimeException ex) {
         Log.w(
               LOG_TAG,
               "FAILED to request ACCESS_COARSE_LOCATION permission",
               ex
               );
      }

      return false;
   }

   @Override
   public boolean requestLocationFine(
         final Activity currentActivity,
         final int requestCode
         )
         throws IllegalArgumentException
   {
      ArgUtils.assertNotNull(currentActivity);

      try {
         BtleAndroidPermissionUtils.requestFineLocationPermission(
               currentActivity,
               requestCode
               );

         return true;
      }
      catch (final RuntimeException ex) {
         Log.w(
               LOG_TAG,
               "FAILED to request ACCESS_FINE_LOCATION permission",
               ex
               );
      }

      return false;
   }

   @Override
   public boolean isBtConnectPermissionRequired()
   {
      return BtleDriverAndroid.getInstanceOrNull().isBtConnectPermissionRequired();
   }

   @Override
   public boolean isBtConnectPermissionGranted()
   {
      try {
         // A check that throws is logged and treated as not granted, the same as the
         // BLUETOOTH_SCAN check.
         return BtleAndroidPermissionUtils.isBtConnectPermissionGranted(sdkConfig.getAppContext());
      }
      catch (final RuntimeException ex) {
         Log.w(
               LOG_TAG,
               "FAILED to check BLUETOOTH_CONNECT permission",
               ex
               );
      }

      return false;
   }

   @Override
   public boolean requestBtConnectPermission(
         final Activity currentActivity,
         final int requestCode
         )
         throws IllegalArgumentException
   {
      ArgUtils.assertNotNull(currentActivity);

      try {
         BtleAndroidPermissionUtils.requestBtConnectPermission(
               currentActivity,
               requestCode
               );

         return true;
      }
      catch (final RuntimeException ex) {
         Log.w(
               LOG_TAG,
               "FAILED to request BLUETOOTH_CONNECT permission",
               ex
               );
      }

      return false;
   }

   @Override
   public ArgoModelMgr getModelMgr()
   {
      return modelMgr;
   }

   @Override
   public ArgoGatewayModelMgr getGatewayModelMgr()
   {
      return gatewayModelMgr;
   }

   @Override
   public ArgoSdkConfig getSdkConfig()
   {
      return sdkConfig;
   }

   @Override
   public String getSdkVersionName()
   {
      // The version name and the version code below are both hard-coded, and neither is derived
      // from the other, so a new release has to update them together.
      return "3.0.5";
   }

   @Override
   public int getSdkVersionCode()
   {
      return 300051;
   }

   @Override
   public long getSdkBuildTimestamp()
   {
      return 1662728921562L;
   }

   // ============================================================================================
   // [constructors-and-factories]
   // ============================================================================================

   public DefaultArgoSdkMgr(
         final ArgoSdkConfig sdkConfig,
         final DefaultArgoModelMgr modelMgr,
         final IBtleAdapter btleAdapter,
         final DefaultArgoScanHandlerFactory scanHandlerFactory,
         final DefaultArgoDeviceMgr deviceMgr,
         final DefaultArgoGatewayModelMgr gatewayModelMgr,
         final DefaultArgoGatewayMgr gatewayMgr
         )
   {
      // A null collaborator stops construction before any field is set, which lets every other
      // method use the fields without null checks.
      ArgUtils.assertNotNull(sdkConfig);
      ArgUtils.assertNotNull(modelMgr);
      ArgUtils.assertNotNull(btleAdapter);
      ArgUtils.assertNotNull(deviceMgr);
      ArgUtils.assertNotNull(scanHandlerFactory);
      ArgUtils.assertNotNull(gatewayModelMgr);
      ArgUtils.assertNotNull(gatewayMgr);

      // The concrete Default types are accepted but stored under their interface types, so the
      // rest of the class depends only on those interfaces.
      this.sdkConfig = sdkConfig;
      this.modelMgr = modelMgr;
      this.btleAdapter = btleAdapter;
      this.deviceMgr = deviceMgr;
      this.scanHandlerFactory = scanHandlerFactory;
      this.gatewayModelMgr = gatewayModelMgr;
      this.gatewayMgr = gatewayMgr;
   }

   // ============================================================================================
   // [instance-methods]
   // ============================================================================================

   public final synchronized void startBtleScan(
         final IBtleScanListener listener
         )
         throws ArgoScanException
   {
      // The public scan methods already check their listener. This check covers handlers from the
      // factory and direct callers of this public method.
      ArgUtils.assertNotNull(listener);

      // Only one scan runs at a time: a running scan is stopped so the new listener replaces the
      // old one. If stopping fails, stopScan only logs it, and the start is still tried. Being
      // synchronized keeps this check and the start together against other starts on this object.
      if (isScanning()) {
         stopScan();
      }

      // Catch clauses are matched in order, so the three specific adapter exceptions get their own
      // failure codes before the last clause turns any other adapter or runtime failure into
      // INTERNAL_ERROR. Example: an adapter that is not powered gives BT_DISABLED, and an
      // unexpected runtime error gives INTERNAL_ERROR.
      try {
         btleAdapter.startAsyncScan(listener);
      }
      catch (final BtleAdapterExcessiveScanningException ex) {
         throw new ArgoScanException(
               ArgoScanFailureCode.EXCESSIVE_SCANNING,
               ex.getMessage(),
               ex
               );
      }
      catch (final BtleAdapterOpNotPermittedException ex) {
         throw new ArgoScanException(
               ArgoScanFailureCode.NOT_PERMITTED,
               ex.getMessage(),
               ex
               );
      }
      catch (final BtleAdapterNotPoweredException ex) {
         throw new ArgoScanException(
               ArgoScanFailureCode.BT_DISABLED,
               ex.getMessage(),
               ex
               );
      }
      catch (final BtleAdapterException | RuntimeException ex) {
         throw new ArgoScanException(
               ArgoScanFailureCode.INTERNAL_ERROR,
               ex.getMessage(),
               ex
               );
      }
   }

}
