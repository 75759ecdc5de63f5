/*
 * Adds progress callbacks around the base task. call() posts a start dispatch before the base
 * call() and a finish dispatch after it, and reportProgress lets task bodies post intermediate
 * values in between. Everything is posted to a Handler on the main looper, so the listener runs on
 * the main thread, not on the I/O worker. The listener is optional: with null, no Handler is
 * created and every report does nothing.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import android.os.Handler;
import android.os.Looper;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;

abstract
class AbstractSbtArgoDeviceIoTaskWithProgress<R> extends AbstractSbtArgoDeviceIoTask<R>
{
    /* ____________________________________________________________________ state */

    private final Handler mainThreadHandler;

    /**
     * May be null; each method that posts checks it first, because mainThreadHandler is null in
     * that case.
     */
    private final ArgoTaskProgressListener progressListener;

    /* ______________________________________________________________________ api */

                                             /*                    user-facing */

    public
    AbstractSbtArgoDeviceIoTaskWithProgress(
        IArgoSbtDeviceIoHandler ioHandler,
        ArgoTaskProgressListener progressListener)
    {
        super(ioHandler);

        this.progressListener = progressListener;
        // The Handler exists only when there is a listener to receive posts.
        this.mainThreadHandler = (progressListener != null)
            ? new Handler(Looper.getMainLooper())
            : null;
    }

    @Override
    public
    R call()
        throws ArgoDeviceIoException
    {
        // Posted before the device checks, so the listener gets the start notice even if
        // verification fails.
        doFireTaskStarted();
        try {
            return super.call();
        }
        finally {
            // In finally so the finish notice is posted on success, on a mapped failure and on
            // cancellation alike.
            doFireTaskFinished();
        }
    }

    /* _____________________________________________________________ inner-facing */

    public final
    void reportProgress(int progress, int maxProgress)
    {
        if (progressListener == null)
            return;

        // Posted asynchronously, so the listener gets the values on the main thread after this
        // method has already returned.
        mainThreadHandler.post(() ->
            progressListener.onTaskProgress(progress, maxProgress));
    }

    private
    void doFireTaskStarted()
    {
        if (progressListener == null)
            return;
        mainThreadHandler.post(new TaskProgressDispatcher(
            progressListener, 0));
    }

    private
    void doFireTaskFinished()
    {
        if (progressListener == null)
            return;
        mainThreadHandler.post(new TaskProgressDispatcher(
            progressListener, 1));
    }
}
