/*
 * Declares block reads of a lock's access log: a start index and a count in, an
 * ArgoLogEntriesBlock out, directly or in a Future.
 */
package com.valmerel.droid.argo.sdk.api.device;

import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import java.util.concurrent.Future;

/**
 * Reads the access log of a connected lock.
 */
public interface ArgoDeviceLog {

    ArgoLogEntriesBlock readEntriesBlock(int startIdx, int count) throws ArgoDeviceIoException, InterruptedException;

    Future<ArgoLogEntriesBlock> readEntriesBlockAsync(int startIdx, int count);

}
