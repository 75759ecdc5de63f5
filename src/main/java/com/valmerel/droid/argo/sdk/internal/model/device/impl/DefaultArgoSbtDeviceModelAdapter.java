/*
 * Converts between Bluetooth-layer Sbt device models and the SDK's public Argo model types, in
 * both directions. Enum-like values go through mapper objects created once per adapter and kept in
 * final fields. Structured values are wrapped in Sbt-backed adapter classes, and the unwrap
 * methods recover the wrapped Sbt object through ArgoModelWrapUtils. The structured wrap methods
 * return null for a null input, while enum wraps leave null handling to their mappers. The adapter
 * keeps no state beyond these mapper fields, so its methods can be called in any order.
 */
package com.valmerel.droid.argo.sdk.internal.model.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceBatteryLevel;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFeatureLevel;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceLoginOptions;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceNotificationType;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOperationalMode;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemState;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemStateExt;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelA2FEnumMapper;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.simplybt.core.frame.SbtStatus;
import com.valmerel.io.simplybt.core.model.device.ESbtDeviceType;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceBatteryLevel;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceCapabilities;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceGeneration;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceMacAddress;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceOperationalMode;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceProtocolInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemState;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemStateExt;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;
import com.valmerel.io.simplybt.core.model.notification.SbtNotificationId;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;

/**
 * Orchestrates SBT-to-ARGO model wrapping/unwrapping: devices, firmware, notifications,
 * open types, and helpers for foreign entities (addresses, login options).
 */
public class DefaultArgoSbtDeviceModelAdapter implements IArgoSbtDeviceModelAdapter {

    /**
     * Seven of these mappers translate an Sbt value into its Argo value via getArgoValue;
     * openTypeEnumMapper is the only one used in the reverse direction.
     */
    private final IArgoModelF2AEnumMapper<SbtDeviceBatteryLevel, ArgoDeviceBatteryLevel> deviceBatteryLevelEnumMapper =
            new DefaultArgoDeviceBatteryLevelEnumMapper();

    private final IArgoModelF2AEnumMapper<SbtDeviceOperationalMode, ArgoDeviceOperationalMode> defaultArgoDeviceOperationalModeEnumMapper =
            new DefaultArgoDeviceOperationalModeEnumMapper();

    private final IArgoModelF2AEnumMapper<ESbtDeviceType, ArgoDeviceType> deviceTypeEnumMapper =
            new DefaultArgoDeviceTypeEnumMapper();

    private final IArgoModelF2AEnumMapper<SbtFeatureLevel, ArgoDeviceFeatureLevel> featureLevelEnumMapper =
            new DefaultArgoDeviceFeatureLevelEnumMapper();

    private final IArgoModelF2AEnumMapper<SbtNotificationId, ArgoDeviceNotificationType> notificationTypeEnumMapper =
            new DefaultArgoDeviceNotificationTypeEnumMapper();

    /**
     * Used only by wrapCmdFailureStatus to turn an SbtStatus from a failed command into an
     * ArgoDeviceIoFailureCode.
     */
    private final IArgoModelF2AEnumMapper<SbtStatus, ArgoDeviceIoFailureCode> cmdEcEnumMapper =
            new DefaultArgoDeviceIoFailureCmdEcEnumMapper();

    /**
     * Used through getForeignEntity, turning a caller's ArgoDeviceOpenType into the SbtOpenType
     * the Bluetooth layer expects.
     */
    private final IArgoModelA2FEnumMapper<SbtOpenType, ArgoDeviceOpenType> openTypeEnumMapper =
            new DefaultArgoDeviceOpenTypeEnumMapper();

    private final IArgoModelF2AEnumMapper<SbtDeviceGeneration, ArgoDeviceGeneration> deviceGenerationEnumMapper =
            new DefaultArgoDeviceGenerationEnumMapper();

    @Override
    public ArgoDeviceLoginOptions.Builder createLoginOptionsBuilder() {
        // Starts from a default SbtLoginOptions.Builder; what it builds is an
        // SbtArgoDeviceLoginOptions, the type that unwrapLoginOptions later expects.
        return new SbtArgoDeviceLoginOptions.Builder();
    }

    @Override
    public ArgoDeviceAddress wrapDeviceAddress(BtDeviceAddress address) {
        if (null == address) {
            return null;
        }
        // Rebuilds the raw address bytes as an SbtDeviceMacAddress and delegates to the other
        // overload, so both overloads yield the same wrapper type.
        return wrapDeviceAddress(new SbtDeviceMacAddress(address.getData()));
    }

    @Override
    public ArgoDeviceSystemState wrapDeviceSystemState(SbtDeviceSystemState state, SbtDeviceProtocolInfo protocolInfo) {
        if (null == state) {
            return null;
        }
        // Each support flag is false when protocolInfo is null, so missing protocol info reports
        // no invitation, door-status or TLV login support.
        final boolean isInvitationSupported = (null != protocolInfo) && protocolInfo.isInvitationSupported();
        final boolean isDoorStatusSupported = (null != protocolInfo) && protocolInfo.isDoorStatusSupported();
        final boolean isTlvLoginSupported = (null != protocolInfo) && protocolInfo.isTlvLoginSupported();

        // Without protocol info the device is treated as GEN_1 before the value is mapped to its
        // Argo form.
        final SbtDeviceGeneration deviceGenSbt = (null != protocolInfo) ? protocolInfo.getDeviceGeneration() : SbtDeviceGeneration.GEN_1;

        // The invitation-pending and door-closed values are copied from state whether or not the
        // matching support flag is true.
        return new DefaultArgoDeviceSystemState(
                deviceGenerationEnumMapper.getArgoValue(deviceGenSbt),
                defaultArgoDeviceOperationalModeEnumMapper.getArgoValue(state.getOperationalMode()),
                new SbtArgoDeviceOpenModesState(state.getOpenModesState()),
                deviceBatteryLevelEnumMapper.getArgoValue(state.getBatteryLevel()),
                state.isAuxBatteryLow(),
                isTlvLoginSupported,
                isInvitationSupported, state.isInvitationPending(),
                isDoorStatusSupported, state.isDoorStatusClosed());
    }

    @Override
    public ArgoDeviceLoginOptions.Builder createLoginOptionsBuilder(ArgoDeviceLoginOptions forCopy)
            throws IllegalArgumentException {
        // Rejects a null argument before unwrapping, which names SbtArgoDeviceLoginOptions as the
        // expected wrapper type.
        ArgUtils.assertNotNull(forCopy);

        final SbtLoginOptions opt = unwrapLoginOptions(forCopy);
        // Seeds a new builder from the unwrapped Sbt options, so the result starts with forCopy's
        // settings.
        return new SbtArgoDeviceLoginOptions.Builder(opt);
    }

    @Override
    public ArgoDeviceAddress wrapDeviceAddress(SbtDeviceMacAddress address) {
        if (null == address) {
            return null;
        }
        // The wrapper holds this Sbt address, which unwrapDeviceAddress returns.
        return new SbtArgoDeviceAddress(address);
    }

    /**
     * Unlike the protocol-info overload, support flags come from SbtDeviceCapabilities and the
     * generation arrives already in Argo form, so it is passed through unmapped with no GEN_1
     * fallback.
     */
    @Override
    public ArgoDeviceSystemState wrapDeviceSystemState(SbtDeviceSystemState state, SbtDeviceCapabilities capabilities, ArgoDeviceGeneration deviceGen) {
        if (null == state) {
            return null;
        }
        final boolean isInvitationSupported = (null != capabilities) && capabilities.isInvitationCapability();
        final boolean isDoorStatusSupported = (null != capabilities) && capabilities.isDoorStatusCapability();
        final boolean isTlvLoginSupported = (null != capabilities) && capabilities.isTlvLoginCapability();

        return new DefaultArgoDeviceSystemState(
                deviceGen,
                defaultArgoDeviceOperationalModeEnumMapper.getArgoValue(state.getOperationalMode()),
                new SbtArgoDeviceOpenModesState(state.getOpenModesState()),
                deviceBatteryLevelEnumMapper.getArgoValue(state.getBatteryLevel()),
                state.isAuxBatteryLow(),
                isTlvLoginSupported,
                isInvitationSupported, state.isInvitationPending(),
                isDoorStatusSupported, state.isDoorStatusClosed());
    }

    @Override
    public SbtDeviceMacAddress unwrapDeviceAddress(ArgoDeviceAddress address) throws IllegalArgumentException {
        // Expects an SbtArgoDeviceAddress, the type produced by wrapDeviceAddress and
        // SbtArgoDeviceAddressFactory.
        return ArgoModelWrapUtils.unwrapForeignEntity(address, SbtArgoDeviceAddress.class);
    }

    @Override
    public BtDeviceAddress unwrapDeviceAddressBt(ArgoDeviceAddress address) throws IllegalArgumentException {
        final SbtDeviceMacAddress address_sbt = unwrapDeviceAddress(address);
        // A null result from unwrapping is passed on as null rather than wrapped.
        if (null == address_sbt) {
            return null;
        }
        // Reverses the conversion in the BtDeviceAddress overload of wrapDeviceAddress by building
        // a BtDeviceAddress from the Sbt address's data.
        return new BtDeviceAddress(address_sbt.getData());
    }

    @Override
    public SbtLoginOptions unwrapLoginOptions(ArgoDeviceLoginOptions options) throws IllegalArgumentException {
        return ArgoModelWrapUtils.unwrapForeignEntity(options, SbtArgoDeviceLoginOptions.class);
    }

    @Override
    public SbtOpenType unwrapOpenType(ArgoDeviceOpenType openType) {
        // The only Argo-to-Sbt enum conversion in this adapter.
        return openTypeEnumMapper.getForeignEntity(openType);
    }

    @Override
    public ArgoDeviceIoFailureCode wrapCmdFailureStatus(SbtStatus status) {
        return cmdEcEnumMapper.getArgoValue(status);
    }

    @Override
    public ArgoDeviceSystemStateExt wrapDeviceSystemStateExt(SbtDeviceSystemStateExt ext_sbt) {
        if (null == ext_sbt) {
            return null;
        }
        // Wraps the Sbt object itself, so the Argo view reads through to it.
        return new SbtArgoDeviceSystemStateExt(ext_sbt);
    }

    @Override
    public ArgoDeviceType wrapDeviceType(ESbtDeviceType deviceType_sbt) {
        return deviceTypeEnumMapper.getArgoValue(deviceType_sbt);
    }

    @Override
    public ArgoDeviceFeatureLevel wrapFeatureLevel(SbtFeatureLevel featureLevel_sbt) {
        return featureLevelEnumMapper.getArgoValue(featureLevel_sbt);
    }

    @Override
    public ArgoDeviceFirmwareInfo wrapFirmwareInfo(SbtDeviceFirmwareInfo deviceFirmwareInfo_sbt) {
        if (deviceFirmwareInfo_sbt == null) {
            return  null;
        }
        // Firmware info is converted by a factory method rather than by a reading-through wrapper.
        return DefaultArgoDeviceFirmwareInfo.fromSbtValue(deviceFirmwareInfo_sbt);
    }

    @Override
    public ArgoDeviceNotificationType wrapNotification(SbtNotificationId notificationId_sbt) {
        return notificationTypeEnumMapper.getArgoValue(notificationId_sbt);
    }

}
