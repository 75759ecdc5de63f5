/*
 * Translates the gateway's textual Wi-Fi WPA state into the SDK's WPA state enum through a fixed
 * table of exact, case-sensitive string keys.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiWpaState;
import com.valmerel.droid.argo.sdk.internal.model.core.IArgoModelF2AEnumMapper;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

class DefaultArgoGwNetWifiWpaStateEnumMapper implements IArgoModelF2AEnumMapper<String, ArgoGwNetWifiWpaState> {

    private final Map<String, ArgoGwNetWifiWpaState> gwCfg2ArgoMap;

    public DefaultArgoGwNetWifiWpaStateEnumMapper() {
        // The initial capacity is the enum's constant count. The table below maps ten strings,
        // each to a different constant.
        Map<String, ArgoGwNetWifiWpaState> map = new HashMap<String, ArgoGwNetWifiWpaState>(ArgoGwNetWifiWpaState.values().length);
        // The gateway text "4WAY_HANDSHAKE" cannot be a Java identifier, so it maps to the
        // differently named FOUR_WAY_HANDSHAKE.
        map.put("4WAY_HANDSHAKE", ArgoGwNetWifiWpaState.FOUR_WAY_HANDSHAKE);
        map.put("ASSOCIATED", ArgoGwNetWifiWpaState.ASSOCIATED);
        map.put("ASSOCIATING", ArgoGwNetWifiWpaState.ASSOCIATING);
        map.put("AUTHENTICATING", ArgoGwNetWifiWpaState.AUTHENTICATING);
        map.put("COMPLETED", ArgoGwNetWifiWpaState.COMPLETED);
        map.put("DISCONNECTED", ArgoGwNetWifiWpaState.DISCONNECTED);
        map.put("GROUP_HANDSHAKE", ArgoGwNetWifiWpaState.GROUP_HANDSHAKE);
        map.put("INACTIVE", ArgoGwNetWifiWpaState.INACTIVE);
        map.put("SCANNING", ArgoGwNetWifiWpaState.SCANNING);
        map.put("UNKNOWN", ArgoGwNetWifiWpaState.UNKNOWN);
        gwCfg2ArgoMap = Collections.unmodifiableMap(map);
    }

    @Override
    public ArgoGwNetWifiWpaState getArgoValue(String model) {
        // Null passes through as null, unlike the command error mapper, which substitutes a
        // default.
        if(model == null) {
            return null;
        }
        ArgoGwNetWifiWpaState res = gwCfg2ArgoMap.get(model);
        // Any unlisted or differently cased string becomes UNKNOWN; for example, "completed" gives
        // UNKNOWN, not COMPLETED.
        return res == null ? ArgoGwNetWifiWpaState.UNKNOWN : res;
    }
}
