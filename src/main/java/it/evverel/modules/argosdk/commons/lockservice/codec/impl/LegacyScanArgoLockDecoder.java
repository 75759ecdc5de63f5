/*
 * Turns one legacy BLE scan record into an IseoLegacyScanLock tagged as an Argo device. The
 * injected advertising parser reads both the device type and the system state from the record's
 * 16-bit service UUID bytes. The state's raw battery value is mapped to IseoBatteryLevel and then
 * to a percentage by the injected decoder, and its operational mode and open-mode flags become
 * booleans. Names, address and RSSI come straight from the scan record.
 */
package it.evverel.modules.argosdk.commons.lockservice.codec.impl;

import com.valmerel.io.simplybt.core.adv.ISbtBtAdvertisingParser;
import com.valmerel.io.simplybt.core.model.device.ESbtDeviceType;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceBatteryLevel;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemState;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;

import it.evverel.modules.argosdk.commons.lockservice.codec.ISimpleDecoder;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoBatteryLevel;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceType;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoLegacyScanLock;

public class LegacyScanArgoLockDecoder implements ISimpleDecoder<ILegacyScanInfo, IseoLegacyScanLock> {
    private final ISbtBtAdvertisingParser sbtBtAdvertisingParser;
    private final ISimpleDecoder<IseoBatteryLevel, Integer> batteryPercentageDecoder;

    public LegacyScanArgoLockDecoder(ISbtBtAdvertisingParser sbtBtAdvertisingParser, ISimpleDecoder<IseoBatteryLevel, Integer> batteryPercentageDecoder) {
        this.sbtBtAdvertisingParser = sbtBtAdvertisingParser;
        this.batteryPercentageDecoder = batteryPercentageDecoder;
    }

    @Override
    public IseoLegacyScanLock decode(ILegacyScanInfo legacyScanInfo) {
        // The same array is parsed twice, once for the type and once for the state; a null type
        // would make the switch in getIseoDeviceType throw NullPointerException.
        ESbtDeviceType deviceType = sbtBtAdvertisingParser.parseDeviceType(legacyScanInfo.getServiceUuid16Arr());
        SbtDeviceSystemState deviceSystemState = sbtBtAdvertisingParser.parseDeviceState(legacyScanInfo.getServiceUuid16Arr());

        String lockName = legacyScanInfo.getDeviceName();
        String lockMac = legacyScanInfo.getDeviceName();
        String aliasName = legacyScanInfo.getDeviceAddressAsString();
        int signal = legacyScanInfo.getRssi();
        IseoDeviceType type = getIseoDeviceType(deviceType);
        IseoBatteryLevel batteryLevel = getIseoBatteryLevel(deviceSystemState.getBatteryLevel());
        // Example: raw battery value 3 gives LEVEL_LOW, which the decoder turns into 50; the
        // Integer result is unboxed into an int here.
        int batteryPercentage = batteryPercentageDecoder.decode(batteryLevel);

        // Operational mode 1 sets registrationMode and 2 sets secureLock, so the two are never
        // both true; any other value, or no mode at all, leaves both false.
        boolean registrationMode = deviceSystemState.getOperationalMode() != null && deviceSystemState.getOperationalMode().getValue() == 1;
        boolean secureLock = deviceSystemState.getOperationalMode() != null && deviceSystemState.getOperationalMode().getValue() == 2;

        // The open-modes state is read without a null check, so the parsed state must always carry
        // one.
        boolean privacyModeOn = deviceSystemState.getOpenModesState().isPrivacyMode();
        boolean alwaysOpenModeOn = deviceSystemState.getOpenModesState().isVipMode();
        boolean passageModeOn = deviceSystemState.getOpenModesState().isPassageModeNormal();

        return new IseoLegacyScanLock(lockName, lockMac, aliasName, IseoDeviceVendor.ISEO_ARGO, batteryLevel, batteryPercentage, signal, type, registrationMode, privacyModeOn, alwaysOpenModeOn, passageModeOn, secureLock);
    }

    /**
     * Raw values 0 and 2 to 5 have their own levels; 1, negatives and anything above 5 give
     * LEVEL_NA, which the percentage decoder turns into -1.
     */
    private IseoBatteryLevel getIseoBatteryLevel(SbtDeviceBatteryLevel sbtDeviceBatteryLevel) {
        switch (sbtDeviceBatteryLevel.getValue()) {
            case 0: {
                return IseoBatteryLevel.PERMANENT_POWERED_DEVICE;
            }
            case 2: {
                return IseoBatteryLevel.LEVEL_OK;
            }
            case 3: {
                return IseoBatteryLevel.LEVEL_LOW;
            }
            case 4: {
                return IseoBatteryLevel.LEVEL_VERY_LOW;
            }
            case 5: {
                return IseoBatteryLevel.LEVEL_CRITICAL;
            }
            default: {
                return IseoBatteryLevel.LEVEL_NA;
            }
        }
    }

    /**
     * Maps parser device types one to one onto Iseo types, turning STYLOS_LED into STYLOS and
     * STYLOS_KD into STYLOS_DISPLAY; any other type gives UNKNOWN.
     */
    private IseoDeviceType getIseoDeviceType(ESbtDeviceType sbtDeviceType) {
        switch (sbtDeviceType) {
            case LIBRA: {
                return IseoDeviceType.LIBRA;
            }
            case LOCKER: {
                return IseoDeviceType.LOCKER;
            }
            case ARIES: {
                return IseoDeviceType.ARIES;
            }
            case X1R_EVO: {
                return IseoDeviceType.X1REVO;
            }
            case STYLOS_LED: {
                return IseoDeviceType.STYLOS;
            }
            case STYLOS_KD: {
                return IseoDeviceType.STYLOS_DISPLAY;
            }
            case SMART_RELAY: {
                return IseoDeviceType.SMART_RELAY;
            }
            default: {
                return IseoDeviceType.UNKNOWN;
            }
        }
    }
}
