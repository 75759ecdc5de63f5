/*
 * Passes Argo lock commands straight to IseoArgoService, with two changes. disconnect reports
 * success without calling the service when no device is connected. open reports success for an
 * "already open in passage mode" failure when the connected device says it is in normal or light
 * passage mode. The other methods forward their arguments and callback unchanged.
 */
package it.evverel.modules.jagosdk.service.smartlock.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.model.ArgoModelMgr;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;

import it.evverel.modules.argosdk.commons.lockservice.IseoArgoService;
import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockServiceArgo;

import java.util.List;

public class SmartLockServiceArgo implements ISmartLockServiceArgo {

    private final IseoArgoService iseoArgoService;

    public SmartLockServiceArgo(IseoArgoService iseoArgoService) {
        this.iseoArgoService = iseoArgoService;
    }

    @Override
    public void connect(String macAddress, LockServiceCommandCallback<ArgoDevice> callback) {

        this.iseoArgoService.connect(macAddress, null, callback);
    }

    @Override
    public void disconnect(LockServiceCommandCallback<Void> callback) {
        ArgoDevice argoDevice = this.iseoArgoService.getConnectedDevice();
        // With no connected device there is nothing to close, so success is reported at once and
        // the service's disconnect is never called.
        if (argoDevice == null) {
            callback.onSuccess(null);
            return;
        }
        this.iseoArgoService.disconnect(callback);
    }

    @Override
    public void eraseUsersBlock(String blockId, List<ArgoUserId> userIdList, LockServiceCommandCallback<Void> callback) {
        this.iseoArgoService.eraseUsersBlock(blockId, userIdList, callback);
    }

    @Override
    public ArgoModelMgr getIseoModelManager() {
        return this.iseoArgoService.getIseoModelManager();
    }

    @Override
    public void open(String password, String openTime, ArgoUserOptions argoUserOptions, ArgoDeviceOpenType argoDeviceOpenType, LockServiceCommandCallback<Void> callback) {
        // Read before the command is sent, so the failure handler checks the state of the device
        // that was connected when open was called; it may be null.
        ArgoDevice argoDevice = this.iseoArgoService.getConnectedDevice();
        this.iseoArgoService.open(password, openTime, argoUserOptions, argoDeviceOpenType, new LockServiceCommandCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(DeviceIOException error) {
                // Passage-mode flags are read only when a device was captured; with no device both
                // stay false and every failure is passed on.
                boolean pmNormal = argoDevice != null && argoDevice.getSystemState().getOpenModesState().isPassageModeNormal();
                boolean pmLight = argoDevice != null && argoDevice.getSystemState().getOpenModesState().isPassageModeLight();
                // For example, a device in light passage mode that answers
                // CMD_EC_ALREADY_OPEN_PASSAGE_MODE is reported as a successful open. The same code
                // with neither passage mode set, or any other code, goes to onFailure.
                if ((pmNormal || pmLight) && (error.getFailureCode().equals(DeviceIoFailureCode.CMD_EC_ALREADY_OPEN_PASSAGE_MODE))) {
                    callback.onSuccess(null);
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }

    @Override
    public void setUsersBlock(String userJson, List<ArgoUser> userList, LockServiceCommandCallback<Void> callback) {
        this.iseoArgoService.setUsersBlock(userJson, userList, callback);
    }
}
