/*
 * Reads blocks of device log entries. The blocking read calls the Async variant and waits on its
 * Future through the shared I/O handler.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceLog;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.concurrent.Future;

public class SbtArgoDeviceLog implements ArgoDeviceLog {

    // PRIVATEs...
    private final IArgoSbtDeviceIoHandler deviceIoHandler;

    public SbtArgoDeviceLog(IArgoSbtDeviceIoHandler deviceIoHandler) {
        ArgUtils.assertNotNull(deviceIoHandler);
        this.deviceIoHandler = deviceIoHandler;
    }

    @Override
    public ArgoLogEntriesBlock readEntriesBlock(int startIdx, int count) throws ArgoDeviceIoException, InterruptedException {
        Future<ArgoLogEntriesBlock> future = readEntriesBlockAsync(startIdx, count);
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    @Override
    public Future<ArgoLogEntriesBlock> readEntriesBlockAsync(int startIdx, int count) {
        // startIdx and count are passed to the task without any range check here.
        return new SbtArgoTaskLogReadEntries(deviceIoHandler, startIdx, count).submit();
    }
}
