/*
 * Runs one user command against a lock as a Callable. The constructor resolves the lock's mobile
 * credential from the key chain. call() builds an encoded credential request from that credential,
 * its plant's random value and the user's mobile credential UUID, sends it with the command, and
 * decodes the reply. It then stores the reply's log records in the key chain and disconnects. The
 * lock must be an IseoLock, which is checked at construction, and every exit from execCommand
 * disconnects the lock, whether it succeeds or fails.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.user;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.LogLock;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.cmd.LockCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockCredentialId;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockMobileUID;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRandomValue;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.LockRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.request.codec.LockRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.LockResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.user.response.codec.LockResponseCodec;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class UserCommandTask implements Callable<LockResponse> {

    private IKeyChain keyChain;
    private IseoLock lock;
    private IUserIdentity userIdentity;

    /**
     * Looked up once in the constructor and may be null; createLockRequestData rejects the null
     * case, and saveLogs takes the plant address for each stored log from it.
     */
    private MobileCredential mobileCredential;
    private LockCommand command;

    @Override
    public LockResponse call() throws Exception {
        return execCommand(command);
    }

    /**
     * A lock that is not an IseoLock is rejected with SDK_INTERNAL_ERROR before any key chain
     * lookup.
     */
    public UserCommandTask(IKeyChain keyChain, IUserIdentity userIdentity, ILock lock, LockCommand command)
            throws V364SdkException {

        this.keyChain = keyChain;
        this.userIdentity = userIdentity;
        if (lock instanceof IseoLock) {
            this.lock = (IseoLock) lock;
        } else {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR,
                    "ILock class is not correct");
        }
        // A missing credential is not an error here; it only surfaces when call() runs and the
        // request is built.
        this.mobileCredential = keyChain.getMobileCredential(lock.getLockName());
        this.command = command;
    }

    /**
     * Each missing piece (credential, its plant, the plant's random value, the lock's credential)
     * raises KEYCHAIN_CREDENTIAL_NOT_FOUND, and a codec failure is rethrown as SDK_INTERNAL_ERROR
     * with the codec's message.
     */
    private byte[] createLockRequestData() throws V364SdkException {
        try {
            if (this.mobileCredential == null)
                throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND,
                        "Credential is null");
            Plant plant = keyChain.getPlant(this.mobileCredential.getPlantAddress());
            if (plant == null)
                throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND,
                        "Credential is not valid");

            String rndCredential = plant.getRndCredential();
            if (rndCredential == null)
                throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND,
                        "Credential is not valid");

            // This local lookup shadows the field, and the credential id sent to the lock comes
            // from it rather than from the constructor's lookup.
            MobileCredential mobileCredential = keyChain.getMobileCredential(lock.getLockName());
            if (mobileCredential == null)
                throw new V364SdkException(V364SdkErrorCode.KEYCHAIN_CREDENTIAL_NOT_FOUND,
                        "Credential is not valid");

            LockMobileUID newLockMobileUID = new LockMobileUID(userIdentity.getMobileCredentialUUID());
            // Only the first half of the plant's random string is sent; a 32-character value gives
            // characters 0 to 15, and a 33-character value gives 16 characters because the length
            // is halved by integer division.
            LockRandomValue newLockRandomValue = new LockRandomValue(rndCredential.substring(0, rndCredential.length() / 2));
            LockCredentialId newLockCredentialIdd = new LockCredentialId(mobileCredential.getKeyRawData());

            LockRequest lockRequest = new LockRequest(newLockMobileUID, newLockRandomValue, newLockCredentialIdd, null);

            LockRequestCodec lockRequestCodec = new LockRequestCodec();
            return lockRequestCodec.encode(lockRequest);

        } catch (LockCodecException e) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    /**
     * The request is built before anything is sent, so a missing credential fails without talking
     * to the lock, yet still reaches a disconnect. Logs are saved before the successful
     * disconnect. A V364SdkException passes through unchanged, and any other exception is wrapped
     * as SDK_INTERNAL_ERROR.
     */
    private LockResponse execCommand(LockCommand command) throws V364SdkException {
        try {
            byte[] credentialData = createLockRequestData();
            byte[] data = lock.sendUserCommand(command, credentialData);
            LockResponse lockResponse = LockResponseCodec.decode(data);
            saveLogs(lockResponse);
            lock.disconnect();
            return lockResponse;
        } catch (V364SdkException ex) {
            lock.disconnect();
            throw ex;
        } catch (Exception ex) {
            lock.disconnect();
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, ex.getMessage());
        }
    }

    /**
     * Every exception is swallowed, so storing logs can never fail the command. Because
     * storeLogHistory runs after the loop, an exception while converting any record means none of
     * the records are stored.
     */
    private void saveLogs(LockResponse lockResponse) {
        try {
            ArrayList<LogLock> logLockList = new ArrayList<>();
            for (ILockLogRecord record : lockResponse.getLogRecords()) {
                logLockList.add(new LogLock(mobileCredential.getPlantAddress(), record.getEventDate().getDate(),
                        record.getEventDate().getDateSeconds(), record.getGateId().getId(),
                        record.getOperation().getOperation().getValue(), record.getResult().getResult().getValue(),
                        record.getCredentialId().getId(), record.getCopyNumber().getNum()));
            }
            keyChain.storeLogHistory(logLockList);
        } catch (Exception ignored) {

        }
    }
}
