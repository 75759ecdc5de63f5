/*
 * Declares a task that schedules itself and returns its Future.
 */
package com.valmerel.droid.argo.sdk.internal.gw;

import java.util.concurrent.Future;

public interface IArgoGwCfgIoTask<R> {
    Future<R> submit();
}
