/*
 * Sends the enter-maintenance-mode user command to a lock. The constructor accepts only an
 * IseoLock and keeps it with the credential, plant and user identity. call() reads the plant's
 * random credential and builds a request from the mobile UID, the first half of that credential
 * and the credential key data. It then encodes the request and sends it as a user command. No
 * response is decoded, so the task finishes as soon as the send returns without an exception.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.cmd.LockCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockCredentialId;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockMobileUID;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRandomValue;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.codec.LockRequestCodec;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

/**
 * HermesEnterMaintenanceModeTask class implements send user command enter maintenance mode to the lock.
 */
public class HermesEnterMaintenanceModeTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;
    private Plant plant;
    private IUserIdentity userIdentity;

    @Override
    public Void call() throws Exception {
        String randomCredential = plant.getRndCredential();
        // A plant without a random credential stops the task before anything is sent to the lock.
        if(randomCredential == null) {
            throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND, "Credential is not valid");
        }

        LockMobileUID mobileUID = new LockMobileUID(userIdentity.getMobileCredentialUUID());
        // Integer division keeps the first half: a 32-character value yields its first 16
        // characters, and a 7-character value yields its first 3.
        LockRandomValue cred = new LockRandomValue(randomCredential.substring(0, randomCredential.length() / 2));
        LockCredentialId id = new LockCredentialId(mobileCredential.getKeyRawData());
        LockRequest request = new LockRequest(mobileUID, cred, id, null);
        byte[] requestBytes = new LockRequestCodec().encode(request);
        lock.sendUserCommand(LockCommand.ENTER_MAINTENANCE_MODE, requestBytes);

        return null;
    }

    public HermesEnterMaintenanceModeTask(MobileCredential mobileCredential, Plant plant, IUserIdentity userIdentity, ILock lock)
    throws V364SdkException {
        // instanceof is also false for null, so a null lock is rejected here with
        // SDK_INTERNAL_ERROR rather than failing later in call().
        if (! (lock instanceof  IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
        this.plant = plant;
        this.userIdentity = userIdentity;
    }
}
