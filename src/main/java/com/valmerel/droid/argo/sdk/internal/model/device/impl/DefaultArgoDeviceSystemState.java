/*
 * Holds a snapshot of a device's system state: hardware generation, operational mode, open-mode
 * flags, battery level and six boolean capability and status flags. All values are set once in the
 * constructor and returned unchanged by the getters, except isBt5Device, which is derived from the
 * generation on each call. The four object-typed values pass through ArgUtils.assertNotNull before
 * anything is stored.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceBatteryLevel;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenModesState;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOperationalMode;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemState;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * Default implementation.
 *
 */
class DefaultArgoDeviceSystemState
    extends AbstractSimplePojo
    implements ArgoDeviceSystemState {

  private final ArgoDeviceGeneration deviceGeneration;

  private final ArgoDeviceOperationalMode operationalMode;

  private final ArgoDeviceOpenModesState openModesState;

  private final ArgoDeviceBatteryLevel batteryLevel;

  /**
   * Kept separately from batteryLevel; the constructor does not relate the two.
   */
  private final boolean auxBatteryLow;

  private final boolean userLoginSupported;

  private final boolean invitationSupported;

  /**
   * Stored as given, with no check against invitationSupported.
   */
  private final boolean invitationPending;

  private final boolean doorStatusSupported;

  /**
   * Stored as given; the constructor does not check it against doorStatusSupported.
   */
  private final boolean doorStatusClosed;

  /**
   * Constructor.
   *
   * @param p_deviceGeneration The device hardware generation.
   * @param p_operationalMode The device operational mode.
   * @param p_openModesState Flag merge that represents the state of the possible open modes.
   * @param p_batteryLevel The battery level.
   */
  public DefaultArgoDeviceSystemState(final ArgoDeviceGeneration p_deviceGeneration,
      final ArgoDeviceOperationalMode p_operationalMode, final ArgoDeviceOpenModesState p_openModesState,
      final ArgoDeviceBatteryLevel p_batteryLevel, final boolean p_auxBatteryLow, final boolean p_userLoginSupported,
      final boolean p_invitationSupported, final boolean p_invitationPending, final boolean p_doorStatusSupported,
      final boolean p_doorStatusClosed) {
    // Only the four object arguments are checked; the six booleans are primitives and cannot be
    // null.
    ArgUtils.assertNotNull(p_deviceGeneration);
    ArgUtils.assertNotNull(p_operationalMode);
    ArgUtils.assertNotNull(p_openModesState);
    ArgUtils.assertNotNull(p_batteryLevel);

    // Every field is final and assigned exactly once here, so no field is reassigned after
    // construction.
    this.deviceGeneration = p_deviceGeneration;
    this.operationalMode = p_operationalMode;
    this.openModesState = p_openModesState;
    this.batteryLevel = p_batteryLevel;
    this.auxBatteryLow = p_auxBatteryLow;
    this.userLoginSupported = p_userLoginSupported;
    this.invitationSupported = p_invitationSupported;
    this.invitationPending = p_invitationPending;
    this.doorStatusSupported = p_doorStatusSupported;
    this.doorStatusClosed = p_doorStatusClosed;
  }

  /** {@inheritDoc} */
  @Override
  public ArgoDeviceBatteryLevel getBatteryLevel() {
    return this.batteryLevel;
  }

  /** {@inheritDoc} */
  @Override
  public ArgoDeviceGeneration getDeviceGeneration() {
    return this.deviceGeneration;
  }

  /** {@inheritDoc} */
  @Override
  public ArgoDeviceOpenModesState getOpenModesState() {
    return this.openModesState;
  }

  /** {@inheritDoc} */
  @Override
  public ArgoDeviceOperationalMode getOperationalMode() {
    return this.operationalMode;
  }

  /** {@inheritDoc} */
  @Override
  public boolean isAuxBatteryLow() {
    return this.auxBatteryLow;
  }

  /** {@inheritDoc} */
  @Override
  public boolean isBt5Device() {
    // Derived rather than stored: GEN_1 gives false and every other generation gives true. Calling
    // equals on the constant keeps this from throwing even if the field were null.
    return !ArgoDeviceGeneration.GEN_1.equals(this.deviceGeneration);
  }

  /** {@inheritDoc} */
  @Override
  public boolean isDoorStatusClosed() {
    return this.doorStatusClosed;
  }

  /** {@inheritDoc} */
  @Override
  public boolean isDoorStatusSupported() {
    return this.doorStatusSupported;
  }

  /** {@inheritDoc} */
  @Override
  public boolean isInvitationPending() {
    return this.invitationPending;
  }

  /** {@inheritDoc} */
  @Override
  public boolean isInvitationSupported() {
    return this.invitationSupported;
  }

  /** {@inheritDoc} */
  @Override
  public boolean isUserLoginSupported() {
    return this.userLoginSupported;
  }

}
