/*
 * Runnable that reports either the start or the finish of a task to one progress listener, chosen
 * by the event kind fixed at construction.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;

public final class TaskProgressDispatcher implements Runnable {

  public final int eventKind;
  public final ArgoTaskProgressListener listener;

  public TaskProgressDispatcher(final ArgoTaskProgressListener listener, final int eventKind) {

    super();

    this.eventKind = eventKind;
    this.listener = listener;
  }

  @Override
  public void run() {

    // Only 0 means started; every other value, negative ones included, reports finish.
    switch (this.eventKind) {

      case 0:
        this.listener.onTaskStarted();
        break;

      default:
        this.listener.onTaskFinished();
    }

  }

}
