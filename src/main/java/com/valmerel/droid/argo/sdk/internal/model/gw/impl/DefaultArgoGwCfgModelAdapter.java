/*
 * Implements the two-way conversion with one wrapper class per model type and two lookup mappers
 * built once in the constructor. Each wrap and unwrap method returns null for null input rather
 * than throwing. The exception is wrapCmdError, which passes null on to its error mapper, and that
 * mapper turns null or an unmapped code into CMD_EC_GENERIC. Nested library values such as a BSSID
 * or Wi-Fi network info are wrapped separately and handed to the outer wrapper's constructor, so
 * the public object exposes Argo types all the way down.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwAuthState;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceCfg;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceInfo;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiScanResult;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiStatus;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiWpaState;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysBackendInfo;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysDeviceInfo;
import com.valmerel.droid.argo.sdk.internal.model.core.ArgoModelWrapUtils;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.droid.argo.sdk.internal.model.gw.IArgoGwCfgModelAdapter;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdError;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthState;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceCfg;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceInfo;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetMacAddress;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiNetworkInfo;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiScanResult;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiStatus;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysBackendInfo;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysDeviceInfo;

public class DefaultArgoGwCfgModelAdapter implements IArgoGwCfgModelAdapter {

    /**
     * Typed by its interface and set once in the constructor to the mapper from numeric command
     * error codes to SDK failure codes.
     */
    public final IArgoModelF2AEnumMapper<GwCfgCmdError, ArgoGatewayIoFailureCode> cmdErrorMapper;
    /**
     * Maps the gateway's WPA state text to the SDK enum; in this class only wrapNetWifiStatus uses
     * it.
     */
    public final DefaultArgoGwNetWifiWpaStateEnumMapper wifiWpaStateMapper;

    public DefaultArgoGwCfgModelAdapter() {
        cmdErrorMapper = new DefaultArgoGwIoFailureCmdErrorEnumMapper();
        wifiWpaStateMapper = new DefaultArgoGwNetWifiWpaStateEnumMapper();
    }

    @Override
    public GwCfgNetInterfaceCfg unwrapNetInterfaceCfg(ArgoGwNetInterfaceCfg foreignEntity) {
        if(foreignEntity == null) {
            return null;
        }
        // The expected wrapper class is passed so that the library object is taken out of the
        // SDK's own GwCfgArgoGwNetInterfaceCfg implementation.
        return ArgoModelWrapUtils.unwrapForeignEntity(foreignEntity, GwCfgArgoGwNetInterfaceCfg.class);
    }

    @Override
    public BtDeviceAddress unwrapBtAddress(ArgoGwBtAddress foreignEntity) throws IllegalArgumentException {
        if(foreignEntity == null) {
            return null;
        }
        return ArgoModelWrapUtils.unwrapForeignEntity(foreignEntity, GwCfgArgoGwBtAddress.class);
    }

    @Override
    public ArgoGwNetWifiScanResult wrapNetWifiScanResult(GwCfgNetWifiScanResult modelValue) {
        if(modelValue == null) {
            return null;
        }
        GwCfgArgoGwNetMacAddress macAddress = null;
        // The BSSID may be absent. In that case the scan result is still built, but with a null
        // MAC address wrapper.
        GwCfgNetMacAddress bssid = modelValue.getBssid();
        if(bssid != null) {
            macAddress = new GwCfgArgoGwNetMacAddress(bssid);
        }
        return new GwCfgArgoGwNetWifiScanResult(modelValue, macAddress);
    }

    @Override
    public ArgoGwNetWifiStatus wrapNetWifiStatus(GwCfgNetWifiStatus modelValue) {
        if(modelValue == null) {
            return null;
        }
        final String gwCfgWifiWpaState = modelValue.getWpaState();
        // A null WPA state stays null, while text the mapper does not list becomes UNKNOWN. For
        // example, "COMPLETED" gives COMPLETED, but "FOO" gives UNKNOWN.
        ArgoGwNetWifiWpaState argoWifiwpaState = wifiWpaStateMapper.getArgoValue(gwCfgWifiWpaState);
        GwCfgArgoGwNetWifiNetworkInfo argoNetworkInfo = null;
        // Network info and its BSSID are both optional, and each level is wrapped only when
        // present. The status may therefore carry null network info, or network info with a null
        // MAC address.
        GwCfgNetWifiNetworkInfo gwCfgNetworkInfo = modelValue.getNetworkInfo();
        if(gwCfgNetworkInfo != null) {
            GwCfgArgoGwNetMacAddress argoMacAddress = null;
            GwCfgNetMacAddress bssid = gwCfgNetworkInfo.getBssid();
            if(bssid != null) {
                argoMacAddress = new GwCfgArgoGwNetMacAddress(bssid);
            }
            argoNetworkInfo = new GwCfgArgoGwNetWifiNetworkInfo(gwCfgNetworkInfo, argoMacAddress);
        }
        // The original library status is passed in too, so its other fields stay reachable through
        // the wrapper.
        return new GwCfgArgoGwNetWifiStatus(modelValue, argoWifiwpaState, argoNetworkInfo);
    }

    @Override
    public ArgoGwSysDeviceInfo wrapSysDeviceInfo(GwCfgSysDeviceInfo modelValue) {
        if(modelValue == null) {
            return null;
        }
        return new GwCfgArgoGwSysDeviceInfo(modelValue);
    }

    @Override
    public ArgoGwSysBackendInfo wrapSysBackendInfo(GwCfgSysBackendInfo modelValue) {
        if(modelValue == null) {
            return null;
        }
        return new GwCfgArgoGwSysBackendInfo(modelValue);
    }

    @Override
    public ArgoGwNetInterfaceInfo wrapNetInterfaceInfo(GwCfgNetInterfaceInfo modelValue) {
        if(modelValue == null) {
            return null;
        }
        return new GwCfgArgoGwNetInterfaceInfo(modelValue);
    }

    @Override
    public ArgoGwAuthState wrapAuthState(GwCfgAuthState modelValue) {
        if(modelValue == null) {
            return null;
        }
        return new GwCfgArgoGwAuthState(modelValue);
    }

    @Override
    public ArgoGwBtAddress wrapBtAddress(BtDeviceAddress address) throws IllegalArgumentException {
        if(address == null) {
            return null;
        }
        return new GwCfgArgoGwBtAddress(address);
    }

    @Override
    public ArgoGatewayIoFailureCode wrapCmdError(GwCfgCmdError cmdError) {
        // No null check here: a null error reaches the mapper, which returns CMD_EC_GENERIC, so
        // this method never returns null.
        return cmdErrorMapper.getArgoValue(cmdError);
    }
}
