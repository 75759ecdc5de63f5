/*
 * Translates gateway command errors into SDK failure codes by looking up the error's numeric code
 * in a fixed, read-only table.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;
import com.valmerel.io.gwcfg.core.cmd.GwCfgCmdError;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class DefaultArgoGwIoFailureCmdErrorEnumMapper implements IArgoModelF2AEnumMapper<GwCfgCmdError, ArgoGatewayIoFailureCode> {

    /**
     * Keyed by the raw error code; built once and wrapped as unmodifiable, so it cannot change
     * after construction.
     */
    private final Map<Integer, ArgoGatewayIoFailureCode> gw2ArgoMap;

    public DefaultArgoGwIoFailureCmdErrorEnumMapper() {
        Map<Integer, ArgoGatewayIoFailureCode> map = new HashMap<Integer, ArgoGatewayIoFailureCode>();
        // gateway command error codes
        map.put(10, ArgoGatewayIoFailureCode.CMD_EC_AUTH_PERMISSION_DENIED);
        map.put(20, ArgoGatewayIoFailureCode.CMD_EC_AUTH_PASSWORD_INVALID);
        map.put(30, ArgoGatewayIoFailureCode.CMD_EC_AUTH_PASSWORD_CHANGE_REJECTED);

        gw2ArgoMap = Collections.unmodifiableMap(map);
    }

    @Override
    public ArgoGatewayIoFailureCode getArgoValue(GwCfgCmdError model) {
        ArgoGatewayIoFailureCode res = null;
        if(model != null) {
            // The error code is used directly as the key; for example, code 20 gives
            // CMD_EC_AUTH_PASSWORD_INVALID.
            res = gw2ArgoMap.get(model.getErrorCode());
        }
        // Both a null error and a code outside the table, for example 40, fall back to
        // CMD_EC_GENERIC, so the result is never null.
        return res == null ? ArgoGatewayIoFailureCode.CMD_EC_GENERIC : res;
    }
}
