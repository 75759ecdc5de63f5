package com.valmerel.droid.argo.sdk.api;

import android.app.Activity;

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
import com.valmerel.droid.argo.sdk.api.scan.ArgoScanListener;
import com.valmerel.droid.argo.sdk.api.scan.ArgoScanResult;
import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanListener;
import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanResult;

import java.util.List;
import java.util.concurrent.Future;

/**
 * The SDK Manager abstraction.
 * <p>Use methods provided here to get lists of available devices, connect to them and retrieve their main parameters.</p>
 */
@SuppressWarnings("unused")
public interface ArgoSdkMgr {

    /**
     * Get the {@link ArgoModelMgr} instance used to store and retrieve persistent SDK objects.
     * @return The {@link ArgoModelMgr} instance used to store and retrieve persistent SDK objects.
     */
    ArgoModelMgr getModelMgr();

    /**
     * Get the {@link ArgoGatewayModelMgr} instance used to store and retrieve persistent SDK objects.
     * @return The {@link ArgoGatewayModelMgr} instance used to store and retrieve persistent SDK objects.
     */
    ArgoGatewayModelMgr getGatewayModelMgr();

    /**
     * Get a list of strings representing the supported timezones. The format of each string is:
     * <strong>Country, City</strong>.
     * Use this method to fill the list of selectable timezones for the users.
     * @return a list of strings representing the supported timezones.
     */
    List<String> getSupportedTimeZones();

    /**
     * Verifies if the SDK supports the specified timezone.
     * @param timezone The timezone string to verify.
     * @return true if the timezone is supported, otherwise false.
     */
    boolean isTimeZoneSupported(String timezone);

    /**
     * Retrieve a list of {@link ArgoDeviceFirmwareInfo} objects representing the correct SDK modality to operate
     * with the specified device type.
     *
     * @param deviceType The target device type on which to obtain the firmware info
     * @return The collection of options available for the target device type
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     */
    @Deprecated
    List<ArgoDeviceFirmwareInfo> getSupportedFirmware(ArgoDeviceType deviceType) throws IllegalArgumentException;

    /**
     * The single-argument overload above is deprecated; this one also takes the device generation.
     * Throws IllegalArgumentException when an argument is not a valid instance.
     */
    List<ArgoDeviceFirmwareInfo> getSupportedFirmware(ArgoDeviceType deviceType, ArgoDeviceGeneration deviceGen) throws IllegalArgumentException;

    /**
     * Get the self user id represented by this instance
     * @return The self user id represented by this instance
     */
    ArgoUserId getSelfUserId();

    /**
     * Get the self user public key represented by this instance
     * @return The self user public key represented by this instance
     */
    ArgoUserPublicKey getSelfUserPublicKey();

    /**
     * Get the text representing this SDK manager version (3-fields semantic version format).
     * @return The text representing this SDK manager version.
     */
    String getSdkVersionName();

    /**
     * Get a code representing this instance's version (for comparison purposes).
     * @return The code representing this instance's version.
     */
    int getSdkVersionCode();

    /**
     * Get the unix timestamp (in milliseconds) corresponding to the build of this SDK.
     * @return the unix timestamp (in milliseconds) corresponding to the build of this SDK.
     */
    long getSdkBuildTimestamp();

    /**
     * Get the configuration used by this SDK manager.
     * @return The configuration used by this SDK manager.
     */
    ArgoSdkConfig getSdkConfig();

    /**
     * Get a simple text representing the time zone with which this phone is currently configured.
     * @return A simple text representing the time zone with which this phone is currently configured.
     */
    String getDeviceTimeZone();

    /**
     * Signal if a new scan can be started.
     * @return true if a scan can be started, otherwise false.
     */
    boolean canStartScan();

    /**
     * Initiate a new scan.
     * <br/><br/>
     * Use future {@link #connectAsync(ArgoScanResult)} method to create a new connection with the device.
     * <p/><br/>
     * Depending on the specific platform and version, it is possible for BLE scanning to require permissions or
     * device to be in a particular condition.
     *
     * @param listener In order to listen for scan events, you have to provide an {@link ArgoScanListener} implementation.
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     * @throws ArgoScanException Thrown in case the SDK cannot fire scan events.
     */
    void startScan(ArgoScanListener listener) throws IllegalArgumentException, ArgoScanException;

    /**
     * Signal if a scan is in progress.
     * @return true if the scan is in progress, otherwise false.
     */
    boolean isScanning();

    /**
     * Stop scanning for devices.
     * @return true if the scan is stopped, otherwise false.
     */
    boolean stopScan();

    /**
     * Initiate connection with the selected Argo device.
     * To create such object you have to first retrieve an ArgoScanResult from the scan API.
     *
     * @param scanResult The Argo scan results representing the target device to which connect to.
     * @param deviceConnectionSettings The connection settings to use.
     * @return A Future {@link ArgoDevice}object is returned if the connection was performed successfully.
     * @throws IllegalArgumentException Thrown if the given scan result doesn't represent a valid instance.
     */
    Future<ArgoDevice> connectAsync(ArgoScanResult scanResult,ArgoDeviceConnectionSettings deviceConnectionSettings) throws IllegalArgumentException;

    /**
     * Initiate connection with the selected Argo device, without explicit connection settings.
     * To create such object you have to first retrieve an ArgoScanResult from the scan API.
     *
     * @param scanResult The Argo scan results representing the target device to which connect to.
     * @return A Future {@link ArgoDevice}object is returned if the connection was performed successfully.
     * @throws IllegalArgumentException Thrown if the given scan result doesn't represent a valid instance.
     */
    Future<ArgoDevice> connectAsync(ArgoScanResult scanResult) throws IllegalArgumentException;

    /**
     * Initiate connection with the selected Argo device.
     * To create such object you have to first retrieve an ArgoDeviceAddress from the model.
     *
     * @param deviceAddress The Argo device address representing the target device to which connect to.
     * @param deviceConnectionSettings The connection settings to use.
     * @return A Future {@link ArgoDevice}object is returned if the connection was performed successfully.
     * @throws IllegalArgumentException Thrown if the given device address doesn't represent a valid instance.
     */
    Future<ArgoDevice> connectAsync(ArgoDeviceAddress deviceAddress,ArgoDeviceConnectionSettings deviceConnectionSettings) throws IllegalArgumentException;

    /**
     * Initiate connection with the selected Argo device, without explicit connection settings.
     * To create such object you have to first retrieve an ArgoDeviceAddress from the model.
     *
     * @param deviceAddress The Argo device address representing the target device to which connect to.
     * @return A Future {@link ArgoDevice}object is returned if the connection was performed successfully.
     * @throws IllegalArgumentException Thrown if the given device address doesn't represent a valid instance.
     */
    Future<ArgoDevice> connectAsync(ArgoDeviceAddress deviceAddress) throws IllegalArgumentException;

    /**
     * Use the specified activity context to ask the user to turn on Bluetooth via the system activity.
     * <p>
     * If the BT was already enabled ({@link #isBluetoothEnabled()}), the activity is not initiated.
     * </p>
     * @param activity The activity context Cannot be null
     * @param requestCode The integer code for identifying the requester of this request. Use this code inside
     * your 'onActivityResult()' method to detect the intent.
     * @return true if the activity was started.
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     */
    boolean enableBluetoothViaSystemActivity(Activity activity, int requestCode) throws IllegalArgumentException;

    /**
     * Return a Boolean value indicating if the Bluetooth Adapter has been already
     * enabled by the end-user.
     * If the BT is off, you can invoke {@link #enableBluetoothViaSystemActivity(Activity, int)}
     * to ask the user to switch it on.
     *
     * @return true if BT is enabled, otherwise false
     */
    boolean isBluetoothEnabled();

    /**
     * Return a Boolean value indicating whether the 'Fine Location' runtime permission has been granted.
     * <br/>
     * If permission is missing, {@link #requestLocationFine(Activity, int)} can be called to request it.
     *
     * @return true if the 'Fine Location' runtime permission is granted, otherwise false.
     */
    boolean isFineLocationRuntimePermissionGranted();

    /**
     * Return a Boolean value indicating whether the 'Location' runtime permission has been granted.
     * @return true if the 'Location' runtime permission is granted, otherwise false.
     */
    boolean isLocationRuntimePermissionGranted();

    /**
     * Reports whether a location permission must be granted before a device scan can start. Check
     * it before calling startScan.
     */
    boolean isLocationPermissionRequiredForScan();
    /**
     * When true, only the fine location permission is enough for scanning. Use requestLocationFine
     * instead of requestLocationCoarse in that case.
     */
    boolean isOnlyFineLocationPermissionAcceptableForScan();
    /**
     * Asks for the fine location permission through the given activity. requestCode identifies the
     * result delivered to that activity. The boolean tells whether a request was issued. Throws
     * IllegalArgumentException for an invalid activity.
     */
    boolean requestLocationFine(Activity activity, int requestCode) throws IllegalArgumentException;

    /**
     * Reports whether location must be available for a scan to deliver results. This is separate
     * from whether the permission is needed to start the scan.
     */
    boolean isLocationRequiredForScanResults();
    /**
     * Coarse counterpart of requestLocationFine, with the same activity, requestCode and return
     * rules.
     */
    boolean requestLocationCoarse(Activity activity, int requestCode) throws IllegalArgumentException;

    /**
     * Reports whether the Bluetooth connect runtime permission applies on this device. When false,
     * the grant check and request below do not need to be used.
     */
    boolean isBtConnectPermissionRequired();
    /**
     * Tells whether the Bluetooth connect permission is currently granted.
     */
    boolean isBtConnectPermissionGranted();
    /**
     * Asks for the Bluetooth connect permission through the given activity. requestCode identifies
     * the result, and the boolean tells whether a request was issued. Throws
     * IllegalArgumentException for an invalid activity.
     */
    boolean requestBtConnectPermission(Activity activity, int requestCode) throws IllegalArgumentException;

    /**
     * Reports whether the Bluetooth scan runtime permission must be granted before scanning. It is
     * checked apart from the location permission above.
     */
    boolean isBtScanPermissionRequiredForScan();
    /**
     * Tells whether the Bluetooth scan permission is currently granted.
     */
    boolean isBtScanPermissionGranted();
    /**
     * Asks for the Bluetooth scan permission, with the same activity, requestCode and return rules
     * as requestBtConnectPermission.
     */
    boolean requestBtScanPermission(Activity activity, int requestCode) throws IllegalArgumentException;

    //__________Gateway__________//

    /**
     * Start scanning for BT gateways using the provided scan listener
     * @param listener The listener receiving the gateway scan events.
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     * @throws ArgoScanException Thrown in case the SDK cannot fire scan events.
     */
    void startGatewayBtScan(ArgoGwBtScanListener listener) throws IllegalArgumentException, ArgoScanException;

    /**
     * Opens a connection to the gateway at the given address, using the given connection settings.
     *
     * @param gatewayBtAddress The BT address of the gateway to which connect to.
     * @param connectionSettings The connection settings to use.
     * @return A {@link ArgoGateway} object is returned if the connection was performed successfully.
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     */
    Future<ArgoGateway> connectGatewayAsync(ArgoGwBtAddress gatewayBtAddress, ArgoGwBtConnectionSettings connectionSettings) throws IllegalArgumentException;

    /**
     * Opens a connection to the gateway at the given address, without explicit connection settings.
     *
     * @param gatewayBtAddress The BT address of the gateway to which connect to.
     * @return A {@link ArgoGateway} object is returned if the connection was performed successfully.
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     */
    Future<ArgoGateway> connectGatewayAsync(ArgoGwBtAddress gatewayBtAddress) throws IllegalArgumentException;

    /**
     * Opens a connection to the gateway represented by the given scan result, using the given connection settings.
     *
     * @param gatewayScanResult The gateway scan result obtained from {@link #startGatewayBtScan(ArgoGwBtScanListener)}.
     * @param connectionSettings The connection settings to use.
     * @return A {@link ArgoGateway} object is returned if the connection was performed successfully.
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     */
    Future<ArgoGateway> connectGatewayAsync(ArgoGwBtScanResult gatewayScanResult, ArgoGwBtConnectionSettings connectionSettings) throws IllegalArgumentException;

    /**
     * Opens a connection to the gateway represented by the given scan result, without explicit connection settings.
     *
     * @param gatewayScanResult The gateway scan result obtained from {@link #startGatewayBtScan(ArgoGwBtScanListener)}.
     * @return A {@link ArgoGateway} object is returned if the connection was performed successfully.
     * @throws IllegalArgumentException Thrown if the given parameter doesn't represent a valid instance.
     */
    Future<ArgoGateway> connectGatewayAsync(ArgoGwBtScanResult gatewayScanResult) throws IllegalArgumentException;
}
