/*
 * Contract for lock scanning. Callers register found-device callbacks, start a full or a
 * user-enabled scan limited to given vendors, stop it, and read a string-to-string map.
 */
package it.evverel.modules.jagosdk.service.smartlock;

import androidx.annotation.Nullable;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.jagosdk.callback.DeviceFoundCallback;
import it.evverel.modules.jagosdk.callback.JagoCallback;

import java.util.List;
import java.util.Map;

public interface ISmartLockScanService {

    void addDeviceFoundCallback(DeviceFoundCallback callback);

    void startScanAllLocks(List<IseoDeviceVendor> supportedVendors, JagoCallback<Void> callback);

    void startUserEnabledScan(List<IseoDeviceVendor> supportedVendors, JagoCallback<Void> callback);

    /**
     * The callback may be null, so a scan can be stopped without waiting for a result.
     */
    void stopScan(@Nullable JagoCallback<Void> callback);

    Map<String, String> getV364LockFoundMap();

}
