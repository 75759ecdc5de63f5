/*
 * Bridges the lock SDK's Bluetooth scan manager to the module's own callback: the constructor
 * creates the scan manager and registers this object as its event receiver, the start/stop methods
 * drive scanning, and SDK events come back through the on... handlers. Legacy advertisements are
 * kept only if they parse as Argo or V364 (Vega) locks, tagged with a vendor, filtered against the
 * vendor list passed to startScan, decoded and handed to the registered LockFoundCallback. F9000
 * key sightings are wrapped and forwarded directly. The callback and the vendor list are shared
 * state that the handlers read whenever an event arrives.
 */
package it.evverel.modules.argosdk.commons.lockservice;

import android.content.Context;

import androidx.annotation.Nullable;

import com.valmerel.v364droidsdk.AndroidContext;
import com.valmerel.v364droidsdk.core.keychain.KeyChainRepository;
import com.valmerel.v364droidsdk.service.scanservice.DroidScanManagerServiceFactory;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.scanservice.IScanManagerService;
import com.valmerel.v364sdk.services.scanservice.model.IKeyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.IMobileCredentialScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.IScanBTManagerEvent;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockFoundCallback;
import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceScanCallback;
import it.evverel.modules.argosdk.commons.lockservice.codec.impl.IseoDeviceCodecProvider;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanMobileCredential;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoScanF9000;

import java.util.ArrayList;
import java.util.List;

public class IseoScanService implements IScanBTManagerEvent {
    private final IseoDeviceCodecProvider codecProvider = IseoDeviceCodecProvider.getInstance();
    private IScanManagerService scanManagerService;
    private IKeyChain keyChain;
    private LockFoundCallback lockFoundCallback;
    /**
     * Vendors whose legacy locks get reported; startScan replaces it, and while it is still this
     * initial empty list no legacy lock reaches the callback.
     */
    private List<IseoDeviceVendor> deviceTypeList = new ArrayList<>();

    /**
     * The SDK's Android context is set first, then the keychain and scan manager are created, and
     * this object is registered so that scan events reach the handlers below.
     */
    public IseoScanService(Context context) {
        try {
            AndroidContext.setContext(context);
            keyChain = new KeyChainRepository(context);
            DroidScanManagerServiceFactory scanManagerServiceFactory = new DroidScanManagerServiceFactory();
            scanManagerService = scanManagerServiceFactory.createScanManager();
            // set IseoScanService as event receiver
            scanManagerService.setScanBTManagerEvent(this);
        } catch (V364SdkException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one callback is held, so a later call replaces the earlier one; passing null silences
     * reports, because every handler returns early when it is null.
     */
    public void addLockFoundCallback(LockFoundCallback callback) {
        lockFoundCallback = callback;
    }

    public IScanManagerService getScanManagerService() {
        return scanManagerService;
    }

    /**
     * The rescan flag is passed straight to startScanKey. onSuccess only means that the call
     * returned without throwing; found keys arrive later through onF9000Found.
     */
    public void startF9000Scan(final boolean rescan, LockServiceScanCallback callback) {
        try {
            scanManagerService.startScanKey(rescan);
            callback.onSuccess();
        } catch (V364SdkException e) {
            callback.onFailure(e);
        }
    }

    public void startScan(List<IseoDeviceVendor> deviceTypeList, LockServiceScanCallback callback) {
        try {
            // The filter is stored before scanning starts, so that advertisements arriving right
            // after the start are checked against the new list.
            this.deviceTypeList = deviceTypeList;
            scanManagerService.startLegacyScan();
            callback.onSuccess();
        } catch (V364SdkException e) {
            callback.onFailure(e);
        }
    }

    /**
     * The callback is optional. SDK failures are wrapped as GENERIC_ERROR here, whereas the start
     * methods pass the raw SDK exception to onFailure.
     */
    public void stopScan(@Nullable LockServiceScanCallback callback) {
        try {
            scanManagerService.stopScan();
            if (callback != null) {
                callback.onSuccess();
            }
        } catch (V364SdkException e) {
            if (callback != null) {
                callback.onFailure(new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, e.getMessage(), e));
            }
        }
    }

    @Override
    public void onLockFound(ILockScanInfo ilockScanInfo, IMobileCredentialScanInfo imobileCredentialScanInfo) {

    }

    @Override
    public void onF9000Found(IKeyScanInfo info) {
        if (lockFoundCallback == null) {
            return;
        }

        // These three fields are all that validateF9000Key later needs to rebuild an SDK
        // KeyScanInfo for the same key.
        IseoScanF9000 f9000 = new IseoScanF9000(info.getUuid(), info.getName(), info.getKeySwState());
        lockFoundCallback.onF9000Found(f9000);
    }

    @Override
    public void onScanStarted() {
        // Not used (smart lock devices scanning has started)
    }

    @Override
    public void onScanStopped() {
        // Not used (smart lock devices scanning has stopped)
    }

    /**
     * Checks run in order: callback present, then supported lock, then vendor, and the vendor must
     * also be in deviceTypeList; a device that fails any check is dropped silently.
     */
    @Override
    public void onLegacyDeviceFound(final ILegacyScanInfo deviceLegacyScanInfo) {
        if (lockFoundCallback == null) {
            return;
        }

        if (!isSupportedLock(deviceLegacyScanInfo)) {
            return;
        }

        IseoDeviceVendor vendor = getLockDeviceVendor(deviceLegacyScanInfo);
        // Vega handling runs on a new thread per advertisement: the keychain credential is looked
        // up by advertised device name, and the decoder may return several locks, each reported,
        // so the callback is invoked off the scan thread.
        if (vendor.equals(IseoDeviceVendor.ISEO_VEGA) && deviceTypeList.contains(IseoDeviceVendor.ISEO_VEGA)) {
            Thread th = new Thread() {
                @Override
                public void run() {
                    MobileCredential mobileCredential = keyChain.getMobileCredential(deviceLegacyScanInfo.getDeviceName());
                    IseoLegacyScanMobileCredential mcLegacyScan = new IseoLegacyScanMobileCredential(deviceLegacyScanInfo, mobileCredential);
                    List<IseoLegacyScanLock> mcLocks = codecProvider.getLegacyScanV364LockDecoder().decode(mcLegacyScan);
                    for (IseoLegacyScanLock mcLock : mcLocks) {
                        lockFoundCallback.onSmartLockFound(mcLock);
                    }
                }
            };
            th.start();
        } else if (vendor.equals(IseoDeviceVendor.ISEO_ARGO) && deviceTypeList.contains(IseoDeviceVendor.ISEO_ARGO)) {
            IseoLegacyScanLock iseoLegacyArgoLock = codecProvider.getLegacyScanArgoLockDecoder().decode(deviceLegacyScanInfo);
            lockFoundCallback.onSmartLockFound(iseoLegacyArgoLock);
        }
    }

    private IseoDeviceVendor getLockDeviceVendor(ILegacyScanInfo info) {
        boolean vegaLock = isV364Lock(info.getServiceDataUuid16Arr());
        boolean argoLock = isArgoLock(info.getServiceUuid16Arr());

        // Argo is tested first, so a device passing both tests counts as Argo; the final fallback
        // is not reached from onLegacyDeviceFound, because isSupportedLock already required one
        // test to pass.
        if (argoLock) {
            return IseoDeviceVendor.ISEO_ARGO;
        }

        if (vegaLock) {
            return IseoDeviceVendor.ISEO_VEGA;
        }

        // fallback for unrecognised devices
        return IseoDeviceVendor.ISEO_ARGO;
    }

    /**
     * The parseDeviceType result is discarded, so it affects the outcome only by throwing. Any
     * exception from either parse yields false, and true needs a non-null device state.
     */
    private boolean isArgoLock(int[] serviceUuid16Arr) {
        boolean isArgoLock = false;
        try {
            codecProvider.getSbtBtAdvertisingParser().parseDeviceType(serviceUuid16Arr);
            if (codecProvider.getSbtBtAdvertisingParser().parseDeviceState(serviceUuid16Arr) != null) {
                isArgoLock = true;
            }
        } catch (Exception e) {
            // exception catched
        }
        return isArgoLock;
    }

    private boolean isSupportedLock(ILegacyScanInfo info) {
        // check for argo lock message
        boolean isArgoLock = isArgoLock(info.getServiceUuid16Arr());

        // check for V364 lock, using DeviceData part
        boolean isV364Lock = isV364Lock(info.getServiceDataUuid16Arr());

        return isArgoLock || isV364Lock;
    }

    /**
     * Only the second byte is checked, against 16 to 47 inclusive. For example, 32 passes and 48
     * fails; because Java bytes are signed, values at or above 0x80 are negative and fail.
     */
    private boolean isV364Lock(byte[] serviceDataUuid16Arr) {
        return serviceDataUuid16Arr != null && serviceDataUuid16Arr.length >= 2 && serviceDataUuid16Arr[1] >= 16 && serviceDataUuid16Arr[1] <= 47;
    }
}
