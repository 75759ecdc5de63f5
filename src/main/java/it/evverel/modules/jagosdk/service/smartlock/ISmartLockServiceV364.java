package it.evverel.modules.jagosdk.service.smartlock;

import androidx.annotation.Nullable;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.exception.JagoException;

/**
 * Here connect takes the lock address, while open and uploadLogs take none. Those two calls act on
 * the lock reached by the last connect.
 */
public interface ISmartLockServiceV364 extends ISmartLockService<ILock> {


    /**
     * Set the V364 domain url for the V364 lock service
     *
     * @param v364DomainUrl a String representing the V364 domain
     */
    void setV364DomainUrl(String v364DomainUrl);

    /**
     * Connect to the Smart lock
     *
     * @param v364UserUUID the V364 user uuid
     * @param macAddress the Smart Lock mac address
     * @param callback result callback
     */
    void connect(String v364UserUUID, String macAddress, LockServiceCommandCallback<ILock> callback);

    /**
     * Refresh the V364 credentials
     *
     * @param refreshToken the refreshToken of the logged user
     * @param callback result callback
     */
    void refreshCredentials(String refreshToken, @Nullable JagoCallback<Void> callback);

    /**
     * Open the Lock
     *
     * @param callback result callback
     */
    void open(LockServiceCommandCallback<Void> callback);

    /**
     * Upload the Smart Lock logs
     *
     * @param callback result callback
     */
    void uploadLogs(LockServiceCommandCallback<Void> callback);

    /**
     * Get the V364 SDK mobile UUID
     *
     * @return a string representing the mobile UUID
     * @throws JagoException if the mobile UUID cannot be read
     */
    String getV364MobileUUID() throws JagoException;

    /**
     * The result comes only through the callback, which, unlike the one for refreshCredentials, is
     * not marked Nullable.
     */
    void deleteCredentials(JagoCallback<Void> callback);
}
