/*
 * Reads the lock's log records page by page with the Hermes READ_LOGS command and returns them as
 * public ILockLogRecord objects. The constructor accepts only an IseoLock and stores the
 * credential and log mode. call() keeps sending requests and appends each page's raw LogResponse
 * entries to one list. It stops when a page's report type is not 1 or a page has no list. Only
 * then are the collected entries converted, in arrival order, into the returned records.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.hermes;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd.HermesCommand;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.ReadLogsRequest;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request.codec.ReadLogsRequestCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.ReadLogsResponse;
import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.codec.ReadLogsResponseCodec;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.core.model.btproduct.lock.log.response.LogResponse;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.log.LockLogRecordCodec;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.LogMode;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * HermesReadLogsTask class implements send read logs hermes command to lock.
 */
public class HermesReadLogsTask implements Callable<List<ILockLogRecord>> {
    private IseoLock lock;
    private MobileCredential mobileCredential;
    private LogMode logMode;

    @Override
    public List<ILockLogRecord> call() throws Exception {
        List<LogResponse> logResponseList = new ArrayList<>();
        List<ILockLogRecord> iseoLockLogRecordList = new ArrayList<>();
        ReadLogsResponseCodec readLogsResponseCodec = new ReadLogsResponseCodec();
        // Example: a first page with 5 entries and report type 1, followed by a page with 3
        // entries and report type 0, gives two requests and 8 returned records.
        boolean doLoop = true;
        while (doLoop) {
            ReadLogsRequest readLogsRequest = new ReadLogsRequest(
                    mobileCredential.getMaintGateSignatureRawData(),
                    logMode.getValue(),
                    !logResponseList.isEmpty()
            );
            byte[] readLogsRequestBytes = new ReadLogsRequestCodec().encode(readLogsRequest);
            byte[] hermesResponse = lock.sendHermesCommand(HermesCommand.READ_LOGS, readLogsRequestBytes);
            ReadLogsResponse rlog = readLogsResponseCodec.decode(hermesResponse);
            // A negative result on any page throws, and entries gathered from earlier pages are
            // dropped with it.
            if(rlog.getResult() < 0) {
                throw new V364SdkException(V364SdkErrorCode.BT_CMD_FAILED, "Cmd Hermes failed, result: " + rlog.getResult());
            }
            if(rlog.getLogResponseList() == null) {
                // Log Empty event ends reading, keeping records from earlier pages
                break;
            } else {
                logResponseList.addAll(rlog.getLogResponseList());
            }
            // Any report type other than 1 ends the loop after this page's entries are kept.
            doLoop = rlog.getRepType() == 1;
        }
        LockLogRecordCodec lockLogRecordCodec = new LockLogRecordCodec();
        for(LogResponse iterator : logResponseList) {
            iseoLockLogRecordList.add(lockLogRecordCodec.encode(iterator));
        }
        return iseoLockLogRecordList;
    }

    public HermesReadLogsTask(MobileCredential mobileCredential, ILock lock, LogMode logMode) throws V364SdkException {
        // Null or non-IseoLock locks are rejected with SDK_INTERNAL_ERROR.
        if (! (lock instanceof IseoLock)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "ILock class is not correct");
        }
        this.lock = (IseoLock) lock;
        this.mobileCredential = mobileCredential;
        this.logMode = logMode;
    }
}
