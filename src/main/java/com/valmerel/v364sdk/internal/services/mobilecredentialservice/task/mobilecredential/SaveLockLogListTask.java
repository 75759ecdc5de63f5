/*
 * Converts a list of lock log records into LogLock entries tagged with the task's site address and
 * hands them to the keychain in one storeLogHistory call. Failures never escape call: any
 * exception while converting or storing makes it return false.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.LogLock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The task save a LockLogRecord list in the keychain
 */
public class SaveLockLogListTask implements Callable<Boolean> {
	private IKeyChain keyChain;
	/**
	 * Held as a raw List and cast back to ILockLogRecord elements when iterated; an element of
	 * another type causes a ClassCastException there, which call turns into false.
	 */
	public final List logRecords;
	public final String address;

	public SaveLockLogListTask(IKeyChain keyChain, List<ILockLogRecord> records, String address) {
		this.keyChain = keyChain;
		this.logRecords = records;
		this.address = address;
	}

	@Override
	public Boolean call() throws Exception {
		try {
            List<LogLock> logHistory = new ArrayList<>();
            for (ILockLogRecord lockLogRecord : (List<ILockLogRecord>)this.logRecords) {
                LogLock logLock = new LogLock(this.address, lockLogRecord.getEventDate().getDate(),
                        lockLogRecord.getEventDate().getDateSeconds(), lockLogRecord.getGateId().getId(),
                        lockLogRecord.getOperation().getOperation().getValue(), lockLogRecord.getResult().getResult().getValue(),
                        lockLogRecord.getCredentialId().getId(), lockLogRecord.getCopyNumber().getNum());
                logHistory.add(logLock);
            }
			// An empty record list still calls storeLogHistory with an empty list, and the result
			// is what the store reports.
			return this.keyChain.storeLogHistory(logHistory);
		} catch (Exception e) {
			return false;
		}
	}
}
