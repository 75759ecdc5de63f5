/*
 * Connects the lower-level ISEO scan service to the SDK's single device-found listener, optionally
 * keeping only locks the user holds a saved credential for. The constructor registers this object
 * as the scan service's lock-found listener, so results arrive through onSmartLockFound for as
 * long as the object exists. Each start method sets the filter mode, and the user-enabled one also
 * snapshots saved credentials, before starting the scan. Found VEGA locks are recorded as MAC
 * address to serial number in a map exposed to callers. Scan start and stop outcomes reach the
 * caller's optional callback, with failures wrapped in JagoException.
 */
package it.evverel.modules.jagosdk.service.smartlock.impl;

import androidx.annotation.Nullable;

import it.evverel.modules.argosdk.commons.lockservice.IseoScanService;
import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockFoundCallback;
import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceScanCallback;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoScanF9000;
import it.evverel.modules.jagosdk.callback.DeviceFoundCallback;
import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.codec.impl.IseoDeviceCodecProvider;
import it.evverel.modules.jagosdk.codec.impl.IseoSmartLockCodec;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.service.credentials.IJagoCredentialService;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockScanService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SmartLockScanService implements ISmartLockScanService, LockFoundCallback {
    private final IseoScanService iseoScanService;
    /**
     * Keyed by MAC address, so a lock seen again overwrites its earlier serial number; entries are
     * never removed here.
     */
    private final Map<String, String> v364LockFoundMap;
    private DeviceFoundCallback deviceFoundCallback;
    /**
     * Read on every found lock, so the mode set by the latest start call applies to all results
     * that arrive after it.
     */
    private boolean onlyUserEnabled = false;
    private final IJagoCredentialService jagoCredentialService;
    /**
     * Set only by startUserEnabledScan and read only while onlyUserEnabled is true.
     */
    private List<CredentialResponseDTO> savedCredentials;
    private final IseoSmartLockCodec iseoSmartLockCodec;

    public SmartLockScanService(IseoScanService iseoScanService, IJagoCredentialService jagoCredentialService) {
        this.jagoCredentialService = jagoCredentialService;
        this.iseoScanService = iseoScanService;
        this.v364LockFoundMap = new HashMap<>();
        iseoSmartLockCodec = IseoDeviceCodecProvider.getInstance().getIseoSmartLockCodec();
        iseoScanService.addLockFoundCallback(this);
    }

    /**
     * Returns true when any saved credential's smart lock serial number equals the scanned lock's
     * name. A lock with no name, or an empty credential list, gives false.
     */
    private boolean isCredentialAvailable(IseoLegacyScanLock iseoLock) {
        if(iseoLock.getName() == null) {
            return false;
        }

        for (CredentialResponseDTO credential : savedCredentials) {
            if (credential.getSmartLock() != null &&
                    credential.getSmartLock().getSerialNumber() != null &&
                    credential.getSmartLock().getSerialNumber().equals(iseoLock.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shared by both start methods; a null callback means the outcome is dropped.
     */
    private void startScan(List<IseoDeviceVendor> iseoDeviceVendor, @Nullable JagoCallback<Void> callback) {
        iseoScanService.startScan(iseoDeviceVendor, new LockServiceScanCallback() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null)
                    callback.onFailure(new JagoException(e));
            }

            @Override
            public void onSuccess() {
                if (callback != null)
                    callback.onResponse(null);
            }
        });
    }

    @Override
    public void addDeviceFoundCallback(DeviceFoundCallback deviceFoundCallback) {
        this.deviceFoundCallback = deviceFoundCallback;
    }

    @Override
    public Map<String, String> getV364LockFoundMap() {
        return v364LockFoundMap;
    }

    @Override
    public void onF9000Found(IseoScanF9000 iseoSmartSegno) {
    }

    @Override
    public void onSmartLockFound(IseoLegacyScanLock iseoSmartLockScanInfo) {
        // Returns before the VEGA map is touched, so locks found while no listener is set are not
        // recorded either.
        if(deviceFoundCallback==null) return;

        if(iseoSmartLockScanInfo.getDeviceVendor().equals(IseoDeviceVendor.ISEO_VEGA))
            v364LockFoundMap.put(iseoSmartLockScanInfo.getMacAddress(), iseoSmartLockScanInfo.getSerialNumber());

        if(onlyUserEnabled) {
            if(isCredentialAvailable(iseoSmartLockScanInfo))
                deviceFoundCallback.onSmartLockFound(iseoSmartLockCodec.decode(iseoSmartLockScanInfo));
        } else {
            deviceFoundCallback.onSmartLockFound(iseoSmartLockCodec.decode(iseoSmartLockScanInfo));
        }
    }

    @Override
    public void startScanAllLocks(List<IseoDeviceVendor> iseoDeviceVendor, JagoCallback<Void> callback) {
        // Clears any filter left over from an earlier user-enabled scan.
        onlyUserEnabled = false;
        startScan(iseoDeviceVendor, callback);
    }

    @Override
    public void startUserEnabledScan(List<IseoDeviceVendor> iseoDeviceVendor, JagoCallback<Void> callback) {
        onlyUserEnabled = true;
        // The credential snapshot must exist before scanning starts, since found locks are checked
        // against it; credentials saved later are only seen on the next user-enabled scan.
        savedCredentials = jagoCredentialService.getSavedCredentials();
        startScan(iseoDeviceVendor, callback);
    }

    @Override
    public void stopScan(@Nullable JagoCallback<Void> callback) {
        // Failures are wrapped in JagoException, the same way startScan wraps them.
        iseoScanService.stopScan(new LockServiceScanCallback() {
            @Override
            public void onFailure(Exception e) {
                if (callback != null)
                    callback.onFailure(new JagoException(e));
            }

            @Override
            public void onSuccess() {
                if (callback != null)
                    callback.onResponse(null);
            }
        });
    }
}
