/*
 * Passes V364 lock operations to IseoV364Service and keeps the domain URL that the credential and
 * log calls need. setV364DomainUrl has to be called first, because deleteCredentials,
 * refreshCredentials and uploadLogs all pass the stored domain. The two credential methods adapt
 * the service's DeviceIOException callbacks to JagoCallback, wrapping failures in
 * JagoLockException and doing nothing when the callback is null.
 */
package it.evverel.modules.jagosdk.service.smartlock.impl;

import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import it.evverel.modules.argosdk.commons.lockservice.IseoV364Service;
import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.exception.JagoLockException;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockServiceV364;

public class SmartLockServiceV364 implements ISmartLockServiceV364 {

    private IseoV364Service iseoV364Service;
    /**
     * Stays null until setV364DomainUrl runs.
     */
    private String v364Domain;

    public SmartLockServiceV364(IseoV364Service iseoV364Service) {
        this.iseoV364Service = iseoV364Service;
    }


    @Override
    public void connect(String scanLock, String credentials, LockServiceCommandCallback<ILock> callback) {
        this.iseoV364Service.connect(scanLock, credentials, callback);
    }

    @Override
    public void deleteCredentials(JagoCallback<Void> callback) {
        this.iseoV364Service.deleteCredentials(v364Domain, new LockServiceCommandCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if(callback!=null)
                    callback.onResponse(null);
            }

            @Override
            public void onFailure(DeviceIOException error) {
                if(callback!=null)
                    callback.onFailure(new JagoLockException(error));
            }
        });
    }

    @Override
    public void disconnect(LockServiceCommandCallback<Void> callback) {
    }

    /**
     * The identity comes from the service, and a V364SdkException from reading its UUID reaches
     * the caller as a JagoException.
     */
    @Override
    public String getV364MobileUUID() throws JagoException {
        IUserIdentity userIdentity = this.iseoV364Service.getUserIdentity();
        try {
            return userIdentity.getMobileCredentialUUID();
        } catch (V364SdkException e) {
            throw new JagoException(e);
        }
    }

    @Override
    public void open(LockServiceCommandCallback<Void> callback) {
        this.iseoV364Service.open(callback);
    }

    @Override
    public void refreshCredentials(String credentialId, JagoCallback<Void> callback) {
        this.iseoV364Service.refreshCredentials(v364Domain, credentialId, new LockServiceCommandCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                if(callback!=null)
                    callback.onResponse(null);
            }

            @Override
            public void onFailure(DeviceIOException error) {
                if(callback!=null)
                    callback.onFailure(new JagoLockException(error));
            }
        });
    }

    @Override
    public void setV364DomainUrl(String v364Domain) {
        this.v364Domain = v364Domain;
    }

    @Override
    public void uploadLogs(LockServiceCommandCallback<Void> callback) {
        // Exceptions thrown during the call are reported through the callback as GENERIC_ERROR,
        // keeping the message and cause, so the caller sees a single failure path.
        try {
            this.iseoV364Service.uploadLogs(v364Domain, callback);
        } catch (Exception e) {
            callback.onFailure(new DeviceIOException(
                    DeviceIoFailureCode.GENERIC_ERROR, e.getMessage(), e));
        }
    }
}
