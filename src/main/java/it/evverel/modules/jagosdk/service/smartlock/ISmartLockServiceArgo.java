package it.evverel.modules.jagosdk.service.smartlock;

import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.model.ArgoModelMgr;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;

import java.util.List;

/**
 * Argo lock operations. Each command reports success or failure through its callback rather than
 * through a return value.
 */
public interface ISmartLockServiceArgo extends ISmartLockService<ArgoDevice>{

    ArgoModelMgr getIseoModelManager();

    /**
     * Connect to the Lock
     *
     * @param userId the user Id
     * @param callback result callback
     */
    void connect(String userId, LockServiceCommandCallback<ArgoDevice> callback);

    /**
     * Open the Lock
     *
     * @param macAddress the Lock mac address
     * @param argoUserId the uuid of the ArgoUser
     * @param callback result callback
     */
    void open(String macAddress,
              String argoUserId,
              ArgoUserOptions argoUserOptions,
              ArgoDeviceOpenType openType,
              LockServiceCommandCallback<Void> callback);

    /**
     * Sends the whole list of users to the lock at macAddress in one call.
     */
    void setUsersBlock(String macAddress, List<ArgoUser> argoUsers, LockServiceCommandCallback<Void> callback);

    /**
     * Removes the listed user ids from the lock at macAddress in one call.
     */
    void eraseUsersBlock(String macAddress, List<ArgoUserId> argoUserIds, LockServiceCommandCallback<Void> callback);

}
