/*
 * Holds a device's reported state: operational mode, open-mode sub-state, battery level and three
 * boolean indicators. Like the protocol info class, it is filled through a Builder that mutates a
 * private working instance, and build copies that instance into a new object. Defaults are NORMAL
 * modes, NOT_AVAILABLE battery and all flags false. Because the setters reject null, every object
 * field of a built instance is non-null.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceSystemState extends AbstractSimplePojo {

	private SbtDeviceOperationalMode operationalMode = SbtDeviceOperationalMode.NORMAL;
	private SbtDeviceOpenModesState openModesState = SbtDeviceOpenModesState.NORMAL;
	private SbtDeviceBatteryLevel batteryLevel = SbtDeviceBatteryLevel.NOT_AVAILABLE;
	private boolean auxBatteryLow = false;
	private boolean invitationPending = false;
	private boolean doorStatusClosed = false;

	private SbtDeviceSystemState() {
	}

	/**
	 * Assigns every field, including the open-modes object by reference. When a field is added, it
	 * must be copied here too.
	 */
	private void apply(SbtDeviceSystemState state) throws IllegalArgumentException {
		ArgUtils.assertNotNull(state);

		auxBatteryLow = state.auxBatteryLow;
		invitationPending = state.invitationPending;
		operationalMode = state.operationalMode;
		openModesState = state.openModesState;
		batteryLevel = state.batteryLevel;
		doorStatusClosed = state.doorStatusClosed;
	}

	/**
	 * Package-level entry to apply, used by the builder both to seed from existing data and to
	 * produce results.
	 */
	static void copyFrom(SbtDeviceSystemState target, SbtDeviceSystemState source) {
		target.apply(source);
	}

	public SbtDeviceBatteryLevel getBatteryLevel() {
		return this.batteryLevel;
	}

	public SbtDeviceOpenModesState getOpenModesState() {
		return this.openModesState;
	}

	public SbtDeviceOperationalMode getOperationalMode() {
		return this.operationalMode;
	}

	public boolean isAuxBatteryLow() {
		return this.auxBatteryLow;
	}

	public boolean isDoorStatusClosed() {
		return this.doorStatusClosed;
	}

	public boolean isInvitationPending() {
		return this.invitationPending;
	}

	public static class Builder {

		/**
		 * Private working copy; build copies it, so a built instance never shares this object.
		 */
		private final SbtDeviceSystemState tmp = new SbtDeviceSystemState();

		public Builder() {

		}

		/**
		 * Seeds the builder from an existing state, so only the differing fields need setting.
		 */
		public Builder(SbtDeviceSystemState data) throws IllegalArgumentException {
			ArgUtils.assertNotNull(data);
			SbtDeviceSystemState.copyFrom(tmp, data);
		}

		public SbtDeviceSystemState build() {
			// A fresh instance per call lets one builder produce several independent snapshots.
			SbtDeviceSystemState result = new SbtDeviceSystemState();
			SbtDeviceSystemState.copyFrom(result, tmp);
			return result;
		}

		public Builder setAuxBatteryLow(boolean value) {
			tmp.auxBatteryLow = value;
			return this;
		}

		public Builder setBatteryLevel(SbtDeviceBatteryLevel value) throws IllegalArgumentException {
			ArgUtils.assertNotNull(value);

			tmp.batteryLevel = value;
			return this;
		}

		public Builder setDoorStatusClosed(boolean value) {
			tmp.doorStatusClosed = value;
			return this;
		}

		public Builder setInvitationPending(boolean value) {
			tmp.invitationPending = value;
			return this;
		}

		/**
		 * Encoders read sub-states of this object without a null check, so null is refused here.
		 */
		public Builder setOpenModesState(SbtDeviceOpenModesState value) throws IllegalArgumentException {
			ArgUtils.assertNotNull(value);
			tmp.openModesState = value;
			return this;
		}

		public Builder setOperationalMode(SbtDeviceOperationalMode value) throws IllegalArgumentException {
			ArgUtils.assertNotNull(value);
			tmp.operationalMode = value;
			return this;
		}

	}

}
