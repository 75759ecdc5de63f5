/*
 * Wraps one deferred callback as a Runnable: run picks the call by kind and casts the untyped
 * target and payload to the types that call needs, so whoever builds it must pair kind, target and
 * payload consistently.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceNotificationListener;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceNotificationType;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;

public final class NotificationDispatcher implements Runnable {

  public final int kind;
  public final Object target;
  public final Object payload;

  public NotificationDispatcher(final int kind,
      final Object target,
      final Object payload) {

    super();

    this.kind = kind;
    this.target = target;
    this.payload = payload;

  }

  @Override
  public void run() {

    final int kind = this.kind;
    final Object payload = this.payload;
    final Object target = this.target;

    // Kind 0 hands a notification type to a listener, kind 1 hands a raw packet to the queue
    // adapter, and any other kind posts an Integer progress value; a mismatched object fails with
    // ClassCastException only when run executes.
    switch (kind) {

      case 0:
        ((ArgoDeviceNotificationListener) target).onNotification((ArgoDeviceNotificationType) payload);
        break;

      case 1:
        ((SbtArgoDeviceNotifQueueAdapter) target).processDeviceNotification((IRawPacket) payload);
        break;

      default:
        DefaultArgoNrfDfuDeviceIoHandler.postProgress((ArgoTaskProgressListener) target, (Integer) payload);
        break;
    }

  }

}
