/*
 * A unit of device I/O that submit starts, returning a Future of its result.
 */
package com.valmerel.droid.argo.sdk.internal.device;

import java.util.concurrent.Future;

public interface IArgoDeviceIoTask<R> {
	Future<R> submit();
}
