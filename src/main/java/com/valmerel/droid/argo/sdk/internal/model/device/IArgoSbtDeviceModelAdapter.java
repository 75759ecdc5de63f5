/*
 * Extends the address adapter with the rest of the device-model translation between SBT and Argo.
 * Unwrap methods turn Argo values into SBT values, wrap methods turn SBT values into Argo values,
 * and two factories create login option builders. Only the login-option methods and the inherited
 * address unwrappers declare IllegalArgumentException.
 */
package com.valmerel.droid.argo.sdk.internal.model.device;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFeatureLevel;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceLoginOptions;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceNotificationType;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemState;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemStateExt;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.io.simplybt.core.frame.SbtStatus;
import com.valmerel.io.simplybt.core.model.device.ESbtDeviceType;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceCapabilities;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceProtocolInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemState;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemStateExt;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;

public interface IArgoSbtDeviceModelAdapter
    extends IArgoSbtDeviceAddressModelAdapter {
  ArgoDeviceLoginOptions.Builder createLoginOptionsBuilder();

  /**
   * This overload starts from existing options instead of an empty builder, and it declares
   * IllegalArgumentException where the no-argument form does not.
   */
  ArgoDeviceLoginOptions.Builder createLoginOptionsBuilder(ArgoDeviceLoginOptions options) throws IllegalArgumentException;

  SbtLoginOptions unwrapLoginOptions(ArgoDeviceLoginOptions options) throws IllegalArgumentException;

  SbtOpenType unwrapOpenType(ArgoDeviceOpenType openType);

  /**
   * Maps the SBT status of a failed command to an Argo failure code.
   */
  ArgoDeviceIoFailureCode wrapCmdFailureStatus(SbtStatus status);

  /**
   * Two overloads build the same Argo system state type from different inputs: capabilities plus
   * an already-wrapped Argo generation here, or protocol info in the overload below.
   */
  ArgoDeviceSystemState wrapDeviceSystemState(SbtDeviceSystemState systemState, SbtDeviceCapabilities deviceCapabilities,
                                              ArgoDeviceGeneration deviceGen);

  ArgoDeviceSystemState wrapDeviceSystemState(SbtDeviceSystemState systemState, SbtDeviceProtocolInfo protocolInfo);

  ArgoDeviceSystemStateExt wrapDeviceSystemStateExt(SbtDeviceSystemStateExt systemStateExt);

  /**
   * Translates the SBT device type enum; identifying a type from firmware names is a separate path
   * in ArgoSbtDeviceTypeUtils.
   */
  ArgoDeviceType wrapDeviceType(ESbtDeviceType deviceType);

  ArgoDeviceFeatureLevel wrapFeatureLevel(SbtFeatureLevel featureLevel);

  ArgoDeviceFirmwareInfo wrapFirmwareInfo(SbtDeviceFirmwareInfo firmwareInfo);

  ArgoDeviceNotificationType wrapNotification(SbtNotificationId notificationId);
}
