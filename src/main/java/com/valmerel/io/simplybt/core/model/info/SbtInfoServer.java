/*
 * Holds fourteen values that describe a server: capabilities, feature level, firmware, payload
 * limit, defaults for new users, system state, timestamp, time zone information, device type, MAC
 * address and protocol data. The nested Builder fills a private scratch instance through the
 * static setter helpers. build checks six required values and then copies every field into a new
 * instance through apply. The remaining fields are optional and have has methods. The public
 * no-argument constructor skips those checks and yields an instance with every reference null and
 * a payload size of -1.
 */
package com.valmerel.io.simplybt.core.model.info;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.SbtTimestamp;
import com.valmerel.io.simplybt.core.model.device.ESbtDeviceType;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceCapabilities;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceMacAddress;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceProtocolInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemState;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemStateExt;
import com.valmerel.io.simplybt.core.model.tp.SbtTimeProfile;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigInfo;
import com.valmerel.io.simplybt.core.model.user.SbtUserOptions;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuProfile;

/**
 * The server information.
 *
 */
@SuppressWarnings("unused")
public class SbtInfoServer extends AbstractSimplePojo {

    /**
     * This field is required at build time, together with featureLevel, firmwareInfo,
     * newUserDefaultOptions, systemState and maxPayloadSize; the optional fields have has methods
     * instead.
     */
    private SbtDeviceCapabilities deviceCapabilities = null;

    private SbtFeatureLevel featureLevel = null;

    private SbtDeviceFirmwareInfo firmwareInfo = null;

    /**
     * -1 means not set; build rejects any negative value, so every builder-made instance carries
     * zero or more here.
     */
    private int maxPayloadSize = -1;

    private SbtUserOptions newUserDefaultOptions = null;

    private SbtVfuProfile newUserDefaultVfuProfile = null;

    private SbtTimeProfile newUserDefaultTimeProfile = null;

    private SbtDeviceSystemState systemState = null;

    private SbtTimestamp timestamp = null;

    private SbtTzConfigInfo tzConfigInfo = null;

    private SbtDeviceMacAddress macAddress = null;

    private ESbtDeviceType deviceType = null;

    private SbtDeviceProtocolInfo protocolInfo = null;

    /**
     * This field is optional, unlike systemState, which build requires.
     */
    private SbtDeviceSystemStateExt systemStateExt = null;

    /**
     * Unlike SbtInfoClient's constructor, this one is public, so an instance can exist without the
     * build checks; its getters then return null, and getMaxPayloadSize returns -1.
     */
    public SbtInfoServer() {
        super();
    }

    /**
     * Copies all fourteen fields by reference without a null check on other. The shown callers
     * pass either a builder's scratch instance or a source that Builder(SbtInfoServer) has already
     * checked. A new field needs its own line here, or builder copies will drop it.
     */
    private void apply(
            final SbtInfoServer other
    ) {
        this.deviceCapabilities = other.deviceCapabilities;
        this.timestamp = other.timestamp;
        this.featureLevel = other.featureLevel;
        this.firmwareInfo = other.firmwareInfo;
        this.maxPayloadSize = other.maxPayloadSize;
        this.newUserDefaultOptions = other.newUserDefaultOptions;
        this.newUserDefaultTimeProfile = other.newUserDefaultTimeProfile;
        this.newUserDefaultVfuProfile = other.newUserDefaultVfuProfile;
        this.systemState = other.systemState;
        this.tzConfigInfo = other.tzConfigInfo;
        this.macAddress = other.macAddress;
        this.deviceType = other.deviceType;
        this.systemStateExt = other.systemStateExt;
        this.protocolInfo = other.protocolInfo;
    }

    private static void copyFrom(
            final SbtInfoServer self,
            final SbtInfoServer other
    ) {
        self.apply(other);
    }

    /**
     * These static helpers let the nested Builder assign fields of the scratch instance; none of
     * them validates its argument.
     */
    private static void setDeviceCapabilities(
            final SbtInfoServer self,
            final SbtDeviceCapabilities deviceCapabilities
    ) {
        self.deviceCapabilities = deviceCapabilities;
    }

    private static void setProtocolInfo(
            final SbtInfoServer self,
            final SbtDeviceProtocolInfo protocolInfo
    ) {
        self.protocolInfo = protocolInfo;
    }

    private static void setSystemState(
            final SbtInfoServer self,
            final SbtDeviceSystemState systemState
    ) {
        self.systemState = systemState;
    }

    private static void setSystemStateExt(
            final SbtInfoServer self,
            final SbtDeviceSystemStateExt systemStateExt
    ) {
        self.systemStateExt = systemStateExt;
    }

    private static void setTzConfigInfo(
            final SbtInfoServer self,
            final SbtTzConfigInfo tzConfigInfo
    ) {
        self.tzConfigInfo = tzConfigInfo;
    }

    private static void setDeviceType(
            final SbtInfoServer self,
            final ESbtDeviceType deviceType
    ) {
        self.deviceType = deviceType;
    }

    private static void setMacAddress(
            final SbtInfoServer self,
            final SbtDeviceMacAddress macAddress
    ) {
        self.macAddress = macAddress;
    }

    private static void setTimestamp(
            final SbtInfoServer self,
            final SbtTimestamp timestamp
    ) {
        self.timestamp = timestamp;
    }

    private static void setFeatureLevel(
            final SbtInfoServer self,
            final SbtFeatureLevel featureLevel
    ) {
        self.featureLevel = featureLevel;
    }

    private static void setFirmwareInfo(
            final SbtInfoServer self,
            final SbtDeviceFirmwareInfo firmwareInfo
    ) {
        self.firmwareInfo = firmwareInfo;
    }

    private static void setMaxPayloadSize(
            final SbtInfoServer self,
            final int maxPayloadSize
    ) {
        self.maxPayloadSize = maxPayloadSize;
    }

    private static void setNewUserDefaultOptions(
            final SbtInfoServer self,
            final SbtUserOptions options
    ) {
        self.newUserDefaultOptions = options;
    }

    private static void setNewUserDefaultVfuProfile(
            final SbtInfoServer self,
            final SbtVfuProfile newUserDefaultProfile
    ) {
        self.newUserDefaultVfuProfile = newUserDefaultProfile;
    }

    private static void setNewUserDefaultTimeProfile(
            final SbtInfoServer self,
            final SbtTimeProfile newUserDefaultProfile
    ) {
        self.newUserDefaultTimeProfile = newUserDefaultProfile;
    }

    /**
     * Getters return the stored reference as it is, so for an optional field the result can be
     * null and callers check the matching has method first.
     */
    public SbtDeviceCapabilities getDeviceCapabilities() {
        return this.deviceCapabilities;
    }

    public ESbtDeviceType getDeviceType() {
        return this.deviceType;
    }

    public SbtFeatureLevel getFeatureLevel() {
        return this.featureLevel;
    }

    public SbtDeviceFirmwareInfo getFirmwareInfo() {
        return this.firmwareInfo;
    }

    public SbtDeviceMacAddress getMacAddress() {
        return this.macAddress;
    }

    public int getMaxPayloadSize() {
        return this.maxPayloadSize;
    }

    public SbtUserOptions getNewUserDefaultOptions() {
        return this.newUserDefaultOptions;
    }

    public SbtTimeProfile getNewUserDefaultTimeProfile() {
        return this.newUserDefaultTimeProfile;
    }

    public SbtVfuProfile getNewUserDefaultVfuProfile() {
        return this.newUserDefaultVfuProfile;
    }

    public SbtDeviceProtocolInfo getProtocolInfo() {
        return this.protocolInfo;
    }

    public SbtDeviceSystemState getSystemState() {
        return this.systemState;
    }

    public SbtDeviceSystemStateExt getSystemStateExt() {
        return this.systemStateExt;
    }

    public SbtTimestamp getTimestamp() {
        return this.timestamp;
    }

    public SbtTzConfigInfo getTzConfigInfo() {
        return this.tzConfigInfo;
    }

    /**
     * has methods exist only for the optional fields. The required ones are non-null on
     * builder-made instances but can be null on instances from the public constructor.
     */
    public boolean hasDeviceType() {
        return (null != this.deviceType);
    }

    public boolean hasMacAddress() {
        return (null != this.macAddress);
    }

    public boolean hasNewUserDefaultTimeProfile() {
        return (null != this.newUserDefaultTimeProfile);
    }

    public boolean hasNewUserDefaultVfuProfile() {
        return (null != this.newUserDefaultVfuProfile);
    }

    public boolean hasProtocolInfo() {
        return (null != this.protocolInfo);
    }

    public boolean hasSystemStateExt() {
        return (null != this.systemStateExt);
    }

    public boolean hasTimestamp() {
        return (null != this.timestamp);
    }

    public boolean hasTzConfigInfo() {
        return (null != this.tzConfigInfo);
    }

    /**
     * The builder for {@link SbtInfoServer}.
     *
     */
    public static class Builder {

        /**
         * The builder owns this scratch instance and never hands it out; build returns a copy
         * instead.
         */
        private final SbtInfoServer tmp;

        public Builder() {
            super();

            this.tmp = new SbtInfoServer();
        }

        public Builder(
                final SbtInfoServer other
        ) throws IllegalArgumentException {
            super();

            // The null check happens here because apply does not test its argument.
            ArgUtils.assertNotNull(other);
            this.tmp = new SbtInfoServer();
            SbtInfoServer.copyFrom(this.tmp, other);
        }

        public SbtInfoServer build() throws IllegalStateException {
            // Checks run in this order and the first failure wins. For example, a builder given
            // only firmwareInfo throws "'maxPayloadSize' not set" before the other fields are
            // looked at.
            if (0 > this.tmp.maxPayloadSize) {
                throw new IllegalStateException("'maxPayloadSize' not set");
            }
            if (null == this.tmp.firmwareInfo) {
                throw new IllegalStateException("'firmwareInfo' not set");
            }
            if (null == this.tmp.newUserDefaultOptions) {
                throw new IllegalStateException("'newUserDefaultOptions' not set");
            }
            if (null == this.tmp.deviceCapabilities) {
                throw new IllegalStateException("'deviceCapabilities' not set");
            }
            if (null == this.tmp.systemState) {
                throw new IllegalStateException("'systemState' not set");
            }
            // Passing null to any required setter clears that value again, so the failure shows up
            // here at build time rather than at the setter.
            if (null == this.tmp.featureLevel) {
                throw new IllegalStateException("'featureLevel' not set");
            }

            // Because build copies into a fresh instance, later setter calls on this builder leave
            // returned objects unchanged; the referenced values themselves are still shared.
            final SbtInfoServer retval = new SbtInfoServer();
            SbtInfoServer.copyFrom(retval, this.tmp);
            return retval;
        }

        /**
         * Unlike the client builder's setters, these accept null, which resets an optional field
         * to absent.
         */
        public Builder setDeviceCapabilities(
                final SbtDeviceCapabilities deviceCapabilities
        ) {
            SbtInfoServer.setDeviceCapabilities(this.tmp, deviceCapabilities);
            return this;
        }

        public Builder setDeviceType(
                final ESbtDeviceType deviceType
        ) {
            SbtInfoServer.setDeviceType(this.tmp, deviceType);
            return this;
        }

        public Builder setFeatureLevel(
                final SbtFeatureLevel featureLevel
        ) {
            SbtInfoServer.setFeatureLevel(this.tmp, featureLevel);
            return this;
        }

        public Builder setFirmwareInfo(
                final SbtDeviceFirmwareInfo firmwareInfo
        ) {
            SbtInfoServer.setFirmwareInfo(this.tmp, firmwareInfo);
            return this;
        }

        public Builder setMacAddress(
                final SbtDeviceMacAddress macAddress
        ) {
            SbtInfoServer.setMacAddress(this.tmp, macAddress);
            return this;
        }

        /**
         * This is the only server builder setter that validates its argument; a value rejected by
         * ArgUtils.assertUInt16 is not stored and leaves the earlier value in place.
         */
        public Builder setMaxPayloadSize(
                final int maxPayloadSize
        ) throws IllegalArgumentException {
            ArgUtils.assertUInt16(maxPayloadSize);
            SbtInfoServer.setMaxPayloadSize(this.tmp, maxPayloadSize);
            return this;
        }

        public Builder setNewUserDefaultOptions(
                final SbtUserOptions options
        ) {
            SbtInfoServer.setNewUserDefaultOptions(this.tmp, options);
            return this;
        }

        /**
         * The time profile and the VFU profile are optional, so build accepts them unset and
         * hasNewUserDefaultTimeProfile reports whether one was given.
         */
        public Builder setNewUserDefaultTimeProfile(
                final SbtTimeProfile newUserDefaultTimeProfile
        ) {
            SbtInfoServer.setNewUserDefaultTimeProfile(this.tmp, newUserDefaultTimeProfile);
            return this;
        }

        public Builder setNewUserDefaultVfuProfile(
                final SbtVfuProfile newUserDefaultVfuProfile
        ) {
            SbtInfoServer.setNewUserDefaultVfuProfile(this.tmp, newUserDefaultVfuProfile);
            return this;
        }

        public Builder setProtocolInfo(
                final SbtDeviceProtocolInfo protocolInfo
        ) {
            SbtInfoServer.setProtocolInfo(this.tmp, protocolInfo);
            return this;
        }

        public Builder setSystemState(
                final SbtDeviceSystemState systemState
        ) {
            SbtInfoServer.setSystemState(this.tmp, systemState);
            return this;
        }

        public Builder setSystemStateExt(
                final SbtDeviceSystemStateExt systemStateExt
        ) {
            SbtInfoServer.setSystemStateExt(this.tmp, systemStateExt);
            return this;
        }

        public Builder setTimestamp(
                final SbtTimestamp timestamp
        ) {
            SbtInfoServer.setTimestamp(this.tmp, timestamp);
            return this;
        }

        public Builder setTzConfigInfo(
                final SbtTzConfigInfo tzConfigInfo
        ) {
            SbtInfoServer.setTzConfigInfo(this.tmp, tzConfigInfo);
            return this;
        }
    }
}
