/*
 * Holds which protocol features a device supports, plus its generation. Callers get instances
 * through the nested Builder and read them through getters, since the class has no public setters.
 * The builder writes straight into a private working instance, and build copies that instance into
 * a fresh one. Every copy goes through copyFrom and apply. A builder that sets nothing yields all
 * flags false and GEN_1.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceProtocolInfo extends AbstractSimplePojo {

	private boolean cslSupported = false;
	private boolean doorStatusSupported = false;
	private boolean invitationSupported = false;
	private boolean tlvSupported = false;
	private boolean tlvLoginSupported = false;
	private SbtDeviceGeneration deviceGeneration = SbtDeviceGeneration.GEN_1;

	private SbtDeviceProtocolInfo() {
	}

	/**
	 * Copies every field from the source, so a field added to the class must also be added here,
	 * or builders and copies will silently drop it.
	 */
	private void apply(SbtDeviceProtocolInfo protocolInfo) throws IllegalArgumentException {
		ArgUtils.assertNotNull(protocolInfo);

		cslSupported = protocolInfo.cslSupported;
		doorStatusSupported = protocolInfo.doorStatusSupported;
		invitationSupported = protocolInfo.invitationSupported;
		tlvSupported = protocolInfo.tlvSupported;
		tlvLoginSupported = protocolInfo.tlvLoginSupported;
		deviceGeneration = protocolInfo.deviceGeneration;
	}

	/**
	 * Package-level static bridge that lets the builder and other code in this package copy state
	 * into an instance without exposing apply.
	 */
	static void copyFrom(SbtDeviceProtocolInfo target, SbtDeviceProtocolInfo source) {
		target.apply(source);
	}

	public SbtDeviceGeneration getDeviceGeneration() {
		return deviceGeneration;
	}

	public boolean isCslSupported() {
		return cslSupported;
	}

	public boolean isDoorStatusSupported() {
		return doorStatusSupported;
	}

	public boolean isInvitationSupported() {
		return invitationSupported;
	}

	public boolean isTlvLoginSupported() {
		return tlvLoginSupported;
	}

	public boolean isTlvSupported() {
		return tlvSupported;
	}

	public static class Builder {

		/**
		 * Working instance that the setters mutate directly; it is never handed out, only copied.
		 */
		private final SbtDeviceProtocolInfo tmp = new SbtDeviceProtocolInfo();

		public Builder() {

		}

		/**
		 * Starts from a copy of existing data, so a caller only needs to set the fields that
		 * change.
		 */
		public Builder(SbtDeviceProtocolInfo data) throws IllegalArgumentException {
			ArgUtils.assertNotNull(data);
			SbtDeviceProtocolInfo.copyFrom(tmp, data);
		}

		public SbtDeviceProtocolInfo build() {
			// Each build returns a new snapshot, so later setter calls on the same builder do not
			// alter objects already built.
			SbtDeviceProtocolInfo result = new SbtDeviceProtocolInfo();
			SbtDeviceProtocolInfo.copyFrom(result, tmp);
			return result;
		}

		public Builder setCslSupported(boolean value) {
			tmp.cslSupported = value;
			return this;
		}

		public Builder setDeviceGeneration(SbtDeviceGeneration value) throws IllegalArgumentException {
			// The generation is the only non-boolean field, so it is the only one guarded against
			// null.
			ArgUtils.assertNotNull(value);

			tmp.deviceGeneration = value;
			return this;
		}

		public Builder setDoorStatusSupported(boolean value) {
			tmp.doorStatusSupported = value;
			return this;
		}

		public Builder setInvitationSupported(boolean value) {
			tmp.invitationSupported = value;
			return this;
		}

		public Builder setTlvLoginSupported(boolean value) {
			tmp.tlvLoginSupported = value;
			return this;
		}

		public Builder setTlvSupported(boolean value) {
			tmp.tlvSupported = value;
			return this;
		}

	}
}
