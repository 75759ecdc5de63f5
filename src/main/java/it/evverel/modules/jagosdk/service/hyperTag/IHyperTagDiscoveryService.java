/*
 * Reads a hyperTag from the host activity and reports the matching smart lock to a callback.
 */
package it.evverel.modules.jagosdk.service.hyperTag;

import androidx.lifecycle.LifecycleObserver;

import it.evverel.modules.jagosdk.callback.HyperTagReadCallback;

public interface IHyperTagDiscoveryService extends LifecycleObserver {

  void addHyperTagReadCallback(HyperTagReadCallback hyperTagReadCallback);

  void readInitialHyperTagSmartLockInfo();
}
