/*
 * Package-private class that cannot be instantiated, because its only constructor is private; it
 * declares no other members.
 */
package com.valmerel.droid.argo.sdk.internal.model.device;

final class ArgoSbtDeviceConstants {
  //********************************************************************************************************************
  // initializing constructor
  //********************************************************************************************************************
  private ArgoSbtDeviceConstants() {
  }
}
