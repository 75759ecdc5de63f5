/*
 * Process-wide entry point to the Android BLE driver: a lazily created singleton that holds the
 * application context, the advertising-data factory, a timeout factory and a Unix timestamp
 * provider. The first getBtManager call looks up the platform Bluetooth service. It then assembles
 * the adapter from a capability snapshot, a scanner chosen by SDK level, a client connection
 * factory and a SLIP server, and caches the resulting manager. The GATT settings and scan-handler
 * accessors all go through that cached manager, so calling them also creates it. The permission
 * and location helpers compare the device SDK level with the app's targetSdkVersion to decide
 * which runtime permissions scanning and serving need.
 */
package com.valmerel.io.btle.driver.android;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.DateTimeUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.api.IBtleAdapterCapabilities;
import com.valmerel.io.btle.api.IBtleManager;
import com.valmerel.io.btle.api.core.EBtPhy;
import com.valmerel.io.btle.api.exception.BtleDriverException;
import com.valmerel.io.btle.driver.android.internal.IAndroidBtleManager;
import com.valmerel.io.btle.driver.android.internal.client.impl.DefaultAndroidBtleClientConnectionFactory;
import com.valmerel.io.btle.driver.android.internal.impl.DefaultAndroidBtleAdapter;
import com.valmerel.io.btle.driver.android.internal.impl.DefaultAndroidBtleManager;
import com.valmerel.io.btle.driver.android.internal.scanner.IAndroidBtleScanner;
import com.valmerel.io.btle.driver.android.internal.scanner.impl.DefaultAndroidBtleScannerApi24;
import com.valmerel.io.btle.driver.android.internal.scanner.impl.DefaultAndroidBtleScannerApi29;
import com.valmerel.io.btle.driver.android.internal.scanner.impl.DefaultAndroidBtleScannerApi31;
import com.valmerel.io.btle.driver.android.internal.scanner.impl.DefaultAndroidBtleScannerContext;
import com.valmerel.io.btle.driver.android.internal.server.IAndroidBtleSlipServer;
import com.valmerel.io.btle.driver.android.internal.server.impl.DefaultAndroidBtleSlipServer;
import com.valmerel.io.btle.driver.android.internal.server.impl.DefaultAndroidBtleSlipServerConnectionFactory;
import com.valmerel.io.btle.driver.android.internal.server.impl.DefaultAndroidBtleSlipServerContext;
import com.valmerel.io.btle.driver.android.internal.server.impl.DefaultAndroidBtleSlipServerGattIoHandlerFactory;
import com.valmerel.io.btle.driver.android.internal.server.impl.DefaultAndroidBtleSlipServerSessionFactory;
import com.valmerel.io.btle.driver.core.adapter.DefaultBtleAdapterCapabilities;
import com.valmerel.io.btle.driver.core.adv.IBtleAdvDataFactory;
import com.valmerel.io.btle.driver.core.adv.codec.impl.DefaultBtleAdvDataCodecProvider;
import com.valmerel.io.btle.driver.core.adv.impl.DefaultBtleAdvDataFactory;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Both lazy stages use double-checked locking: the singleton locks on the class, and the manager
 * locks on managerHolder.
 */
@SuppressWarnings("WeakerAccess")
public final class BtleDriverAndroid {
    /**
     * Stays null until getBtManager succeeds. It then holds the IAndroidBtleManager that every
     * later adapter-level call casts back to.
     */
    public final AtomicReference managerHolder = new AtomicReference(null);
    public final Context appContext;
    public final DefaultBtleAdvDataFactory advDataFactory;
    public final ITimeoutFactory timeoutFactory;
    public final ITimestampProvider unixTsProvider;

    /**
     * Each collaborator created here is shared by the scanner, the client connections and the
     * server that getBtManager builds later.
     */
    private BtleDriverAndroid(final Context fAppContext) throws IllegalArgumentException {
        ArgUtils.assertNotNull(fAppContext);
        this.appContext = fAppContext;
        this.advDataFactory = new DefaultBtleAdvDataFactory(new DefaultBtleAdvDataCodecProvider());
        this.timeoutFactory = DateTimeUtils.createDefaultTimeoutFactory();
        this.unixTsProvider = DateTimeUtils.createUnixTimestampProvider();
    }

    /**
     * Chooses the scanner by device SDK level, newest first. For example, SDK 30 fails the S check
     * and passes the Q check, so it gets the Api29 scanner; SDK 26 falls through to Api24.
     */
    private IAndroidBtleScanner doCreateBtleScanner() throws BtleDriverException {
        final DefaultAndroidBtleScannerContext tCtx = new DefaultAndroidBtleScannerContext(this.appContext, this.advDataFactory, this.unixTsProvider);

        final int tSdkInt = Build.VERSION.SDK_INT;
        if (tSdkInt >= Build.VERSION_CODES.S)
            return new DefaultAndroidBtleScannerApi31(tCtx);
        else if (tSdkInt >= Build.VERSION_CODES.Q)
            return new DefaultAndroidBtleScannerApi29(tCtx);
        else
            return new DefaultAndroidBtleScannerApi24(tCtx);
    }

    /**
     * Builds the server from the inside out: the connection factory feeds the GATT I/O handler
     * factory, which feeds the session factory that the server receives.
     */
    private IAndroidBtleSlipServer doCreateBtleSlipServer(final BluetoothManager fBtManager) throws IllegalArgumentException, BtleDriverException {
        final boolean tAdvertisePermissionRequired = this.isBtAdvertisePermissionRequiredForServer();
        final DefaultAndroidBtleSlipServerContext tServerCtx = new DefaultAndroidBtleSlipServerContext(
                this.appContext, fBtManager, tAdvertisePermissionRequired, this.unixTsProvider);
        final DefaultAndroidBtleSlipServerConnectionFactory tSlipConnectionFactory
            = new DefaultAndroidBtleSlipServerConnectionFactory(this.timeoutFactory);
        final DefaultAndroidBtleSlipServerGattIoHandlerFactory tSlipServerGattIoHandlerFactory
            = new DefaultAndroidBtleSlipServerGattIoHandlerFactory(tSlipConnectionFactory);
        final DefaultAndroidBtleSlipServerSessionFactory tSlipServerSessionFactory
            = new DefaultAndroidBtleSlipServerSessionFactory(tSlipServerGattIoHandlerFactory);

        return new DefaultAndroidBtleSlipServer(tServerCtx, tSlipServerSessionFactory);
    }

    /**
     * Filtered scanning is always reported as supported. LE 2M PHY support is true only on Android
     * O or later and when the adapter reports it. The short-circuit means isLe2MPhySupported is
     * never called below O, where that method does not exist.
     */
    private IBtleAdapterCapabilities doInspectAdapterCapabilities(final BluetoothAdapter fBtAdapter) throws IllegalArgumentException {
        ArgUtils.assertNotNull(fBtAdapter);

        final DefaultBtleAdapterCapabilities.Builder tCapabilitiesBuilder = new DefaultBtleAdapterCapabilities.Builder();
        tCapabilitiesBuilder.setScanFilteringSupported(true);
        tCapabilitiesBuilder.setPhySupported(EBtPhy.LE_2M,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fBtAdapter.isLe2MPhySupported());

        return tCapabilitiesBuilder.build();
    }

    /**
     * The volatile instance field, together with the second null check inside the lock, ensures
     * only one driver is created even when threads race here.
     */
    public static BtleDriverAndroid getInstance(final Context fAppContext) throws IllegalArgumentException {
        ArgUtils.assertNotNull(fAppContext);

        if (instance == null) synchronized (BtleDriverAndroid.class) {
            if (instance == null) {
                // Keeps the application context instead of the caller's context, so the long-lived
                // singleton does not hold a shorter-lived context such as an activity.
                final Context tAppContext = fAppContext.getApplicationContext();
                instance = new BtleDriverAndroid(tAppContext);
            }
        }

        return instance;
    }

    public static BtleDriverAndroid getInstanceOrNull() { return instance; }

    public static boolean isInstanceInitialized() { return instance != null; }

    public IBtleAdvDataFactory getAdvDataFactory() { return this.advDataFactory; }
    public Context getAppContext() { return this.appContext; }

    /**
     * The first read needs no lock. The re-read inside the lock stops two threads from building
     * two managers.
     */
    public IBtleManager getBtManager() throws BtleDriverException {
        IAndroidBtleManager tBtManager = (IAndroidBtleManager)this.managerHolder.get();
        if (tBtManager != null)
            return tBtManager;

        synchronized(this.managerHolder) {
            tBtManager = (IAndroidBtleManager)this.managerHolder.get();
            if (tBtManager != null)
                return tBtManager;

            // If any lookup or construction step throws, the holder stays null, so a later call
            // runs the whole setup again.
            final BluetoothManager tBtManagerImpl = (BluetoothManager)this.appContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (tBtManagerImpl == null)
                throw new BtleDriverException("Android Bluetooth service not available");
            final BluetoothAdapter tBtAdapter = tBtManagerImpl.getAdapter();
            if (tBtAdapter == null)
                throw new BtleDriverException("Android Bluetooth adapter not available");

            final IBtleAdapterCapabilities tCapabilities = this.doInspectAdapterCapabilities(tBtAdapter);
            final IAndroidBtleScanner tBtleScanner = this.doCreateBtleScanner();
            final DefaultAndroidBtleClientConnectionFactory tClientConnectionFactory = new DefaultAndroidBtleClientConnectionFactory(this.appContext, this.unixTsProvider, this.timeoutFactory);
            final IAndroidBtleSlipServer tBtleSlipServer = this.doCreateBtleSlipServer(tBtManagerImpl);
            final DefaultAndroidBtleAdapter tBtAdapterImpl
                = new DefaultAndroidBtleAdapter(tBtAdapter, tCapabilities, tBtleScanner, tClientConnectionFactory, tBtleSlipServer);
            tBtManager = new DefaultAndroidBtleManager(tBtAdapterImpl);
            // The manager is published only after the adapter and all its parts exist, so other
            // threads never see a half-built manager.
            this.managerHolder.set(tBtManager);

            return tBtManager;
        }
    }

    /**
     * Also creates the manager if needed. Runtime failures, including a failed cast, are rethrown
     * as BtleDriverException.
     */
    public BtleAndroidGattIoSettings getGattIoSettings() throws BtleDriverException {
        try {
            final IBtleManager tBtManager = this.getBtManager();
            return ((IAndroidBtleManager) tBtManager).getDefaultAdapter().getGattIoSettings();
        } catch (RuntimeException e) {
            throw new BtleDriverException("internal error", e);
        }
    }

    public Handler getScanEvtDispatchHandler() throws BtleDriverException {
        try {
            final IBtleManager tBtManager = this.getBtManager();
            final IAndroidBtleScanner tScannerImpl = ((IAndroidBtleManager) tBtManager).getDefaultAdapter().getBtleScanner();
            return tScannerImpl.getScanEvtDispatchHandler();
        } catch (RuntimeException e) {
            throw new BtleDriverException("internal error", e);
        }
    }

    public ITimeoutFactory getTimeoutFactory() { return this.timeoutFactory; }
    public ITimestampProvider getUnixTsProvider() { return this.unixTsProvider; }

    public boolean isBtAdvertisePermissionRequiredForServer() {
        return this.isBtConnectPermissionRequired();
    }

    /**
     * True only when both the device and the app's target are at S or later. For example, a device
     * on SDK 33 with an app targeting 30 returns false.
     */
    public boolean isBtConnectPermissionRequired() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S)
            return false;
        return this.appContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.S;
    }

    public boolean isBtManagerInitialized() { return this.managerHolder.get() != null; }

    public boolean isBtScanPermissionRequiredForScan() {
        return this.isBtConnectPermissionRequired();
    }

    /**
     * From P onward this asks the single system switch. Before P, either the GPS or the network
     * provider being on counts as enabled. A null LocationManager causes a NullPointerException
     * here, which is rethrown as BtleDriverException.
     */
    public boolean isLocationEnabled() throws BtleDriverException {
        try {
            final LocationManager tLocManager = (LocationManager)this.appContext.getSystemService(Context.LOCATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                return tLocManager.isLocationEnabled();
            return tLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || tLocManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (RuntimeException e) {
            throw new BtleDriverException("FAILED to fetch location status from LocationManager", e);
        }
    }

    /**
     * Below S, location permission is always required for scanning. From S onward the Api31
     * scanner decides, based on the app context.
     */
    public boolean isLocationPermissionRequiredForScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return DefaultAndroidBtleScannerApi31.isLocationPermissionRequired(this.appContext);
        else
            return true;
    }

    /**
     * From S onward this follows the permission answer above. On older devices location must
     * always be on to get scan results.
     */
    public boolean isLocationRequiredForScanResults() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            return this.isLocationPermissionRequiredForScan();
        else
            return true;
    }

    /**
     * As with the connect permission, this needs both the device and the app's target at Q or
     * later.
     */
    public boolean isOnlyFineLocationPermissionAcceptableForScan() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
            return false;
        return this.appContext.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q;
    }

    /**
     * The null check runs before the manager lookup, so a null argument fails without creating the
     * Bluetooth manager.
     */
    public void setGattIoSettings(final BtleAndroidGattIoSettings fGattIoSettings) throws IllegalArgumentException, BtleDriverException {
        ArgUtils.assertNotNull(fGattIoSettings);

        try {
            final IBtleManager tBtManager = this.getBtManager();
            ((IAndroidBtleManager) tBtManager).getDefaultAdapter().setGattIoSettings(fGattIoSettings);
        } catch (RuntimeException e) {
            throw new BtleDriverException("internal error", e);
        }
    }

    /**
     * Replaces the handler on the default adapter's scanner and creates the manager first if it
     * does not exist yet.
     */
    public void setScanEvtDispatchHandler(final Handler fScanEvtDispatchHandler) throws IllegalArgumentException, BtleDriverException {
        ArgUtils.assertNotNull(fScanEvtDispatchHandler);

        try {
            final IBtleManager tBtManager = this.getBtManager();
            final IAndroidBtleScanner tScannerImpl = ((IAndroidBtleManager) tBtManager).getDefaultAdapter().getBtleScanner();
            tScannerImpl.setScanEvtDispatchHandler(fScanEvtDispatchHandler);
        } catch (RuntimeException e) {
            throw new BtleDriverException("internal error", e);
        }
    }

    /**
     * Volatile so that the unlocked checks in getInstance, getInstanceOrNull and
     * isInstanceInitialized see a fully constructed driver.
     */
    private static volatile BtleDriverAndroid instance = null;
}
