/*
 * Contract for a blocking DFU firmware update from the file at a Uri; it reports progress to the
 * listener and throws ArgoDeviceIoException on I/O failure.
 */
package com.valmerel.droid.argo.sdk.internal.device;

import android.net.Uri;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;

public interface IArgoNrfDfuDeviceIoHandler {

	void performDfu(final Uri _fileUri, final ArgoTaskProgressListener _progressListener)
			throws IllegalArgumentException, InterruptedException, ArgoDeviceIoException;

}
