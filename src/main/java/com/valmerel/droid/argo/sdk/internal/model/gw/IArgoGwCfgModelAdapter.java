/*
 * Declares the two-way conversion between the gateway-configuration library's model objects and
 * the SDK's public Argo gateway types. Methods named unwrap take a public Argo object and return
 * the library object it carries, ready to pass into library calls. Methods named wrap take a
 * library result and return a public Argo view of it. Command errors from the library become
 * values of the SDK's failure-code enum through wrapCmdError.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwAuthState;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceCfg;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceInfo;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiScanResult;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiStatus;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysBackendInfo;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysDeviceInfo;
import com.valmerel.io.btle.api.core.BtDeviceAddress;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdError;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthState;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceCfg;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceInfo;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiScanResult;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiStatus;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysBackendInfo;
import com.valmerel.io.gwcfg.core.model.system.GwCfgSysDeviceInfo;

public interface IArgoGwCfgModelAdapter {

    GwCfgNetInterfaceCfg unwrapNetInterfaceCfg(ArgoGwNetInterfaceCfg foreignEntity);

    /**
     * Declares IllegalArgumentException, so callers must be ready for an address object that
     * cannot be unwrapped.
     */
    BtDeviceAddress unwrapBtAddress(ArgoGwBtAddress foreignEntity) throws IllegalArgumentException;

    ArgoGwNetWifiScanResult wrapNetWifiScanResult(GwCfgNetWifiScanResult modelValue);

    ArgoGwNetWifiStatus wrapNetWifiStatus(GwCfgNetWifiStatus modelValue);

    ArgoGwSysDeviceInfo wrapSysDeviceInfo(GwCfgSysDeviceInfo modelValue);

    ArgoGwSysBackendInfo wrapSysBackendInfo(GwCfgSysBackendInfo modelValue);

    ArgoGwNetInterfaceInfo wrapNetInterfaceInfo(GwCfgNetInterfaceInfo modelValue);

    ArgoGwAuthState wrapAuthState(GwCfgAuthState modelValue);

    /**
     * Declares IllegalArgumentException as well, although it goes from the library side to the
     * public side.
     */
    ArgoGwBtAddress wrapBtAddress(BtDeviceAddress address) throws IllegalArgumentException;

    /**
     * Unlike the other wrap methods, this one returns an enum constant rather than a wrapper
     * object.
     */
    ArgoGatewayIoFailureCode wrapCmdError(GwCfgCmdError cmdError);
}
