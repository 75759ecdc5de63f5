package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.model.btproduct.lock.exceptions.LockCodecException;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.UpdateBlackListRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.BlackListEntryCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.UpdateBlacklistRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.model.BlackListEntry;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.HermesResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.HermesResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Internal task to synchronize blacklisted credentials with the lock.
 *
 * Reads the blacklist from the {@link MobileCredential}, filters entries by
 * {@link #minUpdateIdx}, and sends them in chunks of up to 20 entries to the Hermes
 * {@code UpdateBlacklist} command (see {@link HermesCommand#UPDATE_BLACKLIST}).
 */
public class HermesUpdateBlacklistTask implements Callable<Void> {
    private IseoLock lock;
    private MobileCredential mobileCredential;
    /** Only blacklist entries with {@code updateIdx > minUpdateIdx} are transmitted. */
    public final int minUpdateIdx;

    /**
     * Creates the task.
     * @param mobileCredential the credential carrying the blacklist raw data
     * @param lock portable {@link ILock}; must be an {@link IseoLock} instance
     * @param minUpdateIdx minimum blacklist update index that triggers synchronization
     * @throws V364SdkException if {@code lock} is not an {@link IseoLock} instance
     */
    public HermesUpdateBlacklistTask(MobileCredential mobileCredential, ILock lock, int minUpdateIdx) throws V364SdkException {
        // Only an IseoLock can send Hermes commands, so any other ILock, including null
        // (instanceof is false for null), is rejected here rather than failing later inside
        // call().
        if(!(lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
        this.minUpdateIdx = minUpdateIdx;
    }

    /**
     * Decodes the stored blacklist, filters it, and pushes it to the lock in chunks.
     * Returns immediately (no-op) when no blacklist data is stored.
     */
    @Override
    public Void call() throws Exception {
        // With no stored blacklist the lock is never contacted, and the task completes without
        // error.
        if (mobileCredential.getMaintBlackListRawData() == null) {
            return null;
        }
        // The blacklist is decoded once up front, so a codec failure is thrown before any command
        // reaches the lock.
        BlackListEntry[] entrys = new BlackListEntryCodec().decode(mobileCredential.getMaintBlackListRawData());
        ArrayList<BlackListEntry> entryList = new ArrayList<>();
        for(int i=0; i < entrys.length ; i++) {
            BlackListEntry entry = entrys[i];
            // The comparison is strict: an entry whose updateIdx equals minUpdateIdx is skipped
            // along with older ones.
            if(entryList.size()<=20 && entry.getUpdateIdx() > minUpdateIdx) {
                entryList.add(entry);
            }
            // Sends a chunk every time 20 matching entries are collected. For example, 45 matching
            // entries go out as three commands of 20, 20 and 5.
            if(entryList.size()==20) {
                sendUpdateBlackListCommand(entryList);
                // The list can be reused because sendUpdateBlackListCommand copies it into a new
                // array before encoding.
                entryList.clear();
            }
        }

        // Sends the leftover entries. This is skipped when nothing matched or the count was an
        // exact multiple of 20, so an empty command is never sent.
        if(entryList.size() > 0) {
            sendUpdateBlackListCommand(entryList);
        }

        return null;
    }

    /**
     * Builds and sends an {@code UpdateBlackList} command for one chunk of entries.
     * Throws {@link V364SdkException} with {@link com.valmerel.v364sdk.services.exception.V364SdkErrorCode#BT_CMD_FAILED}
     * if the lock reports a negative result.
     */
    private void sendUpdateBlackListCommand(ArrayList<BlackListEntry> entryList) throws LockCodecException, V364SdkException {
        // The array is sized exactly, so toArray fills this array instead of allocating another
        // one.
        BlackListEntry[] entriesArgs = new BlackListEntry[entryList.size()];
        UpdateBlackListRequest updateBlackListRequest = new UpdateBlackListRequest(mobileCredential.getMaintGateSignatureRawData(), entryList.toArray(entriesArgs));
        byte[] requestPayload = new UpdateBlacklistRequestCodec().encode(updateBlackListRequest);
        byte[] receivedPayload = this.lock.sendHermesCommand(HermesCommand.UPDATE_BLACKLIST,requestPayload);
        HermesResponseCodec hermesResponseCodec = new HermesResponseCodec();
        HermesResponse response = hermesResponseCodec.decode(receivedPayload);
        // Only a negative result counts as failure. If a later chunk fails, the earlier chunks
        // have already been sent to the lock.
        if(response.getResult() < 0) {
            throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + response.getResult());
        }
    }
}
