/*
 * Maps a login request to and from a JSON object with a single "passw" string property.
 */
package com.valmerel.io.gwcfg.core.model.auth.codec;

import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthLoginRequest;
import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;

import java.util.LinkedHashMap;
import java.util.Map;

public class GwCfgAuthLoginRequestJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgAuthLoginRequest> {

    public static final String JPN_PASSWORD                 = "passw";

    @Override
    public final Object decodeValue( final Map json ) {
        // decodeOptionalString reads the property as mandatory, so a missing or null "passw" fails
        // decoding here instead of reaching the constructor's null check.
        final String password   = this.decodeOptionalString(JPN_PASSWORD, json);
        return new GwCfgAuthLoginRequest(password);
    }

    @Override
    public final void encodeValue( final GwCfgAuthLoginRequest gwAuth, final LinkedHashMap<String, Object> json ) {
       json.put(JPN_PASSWORD, gwAuth.getPassword());
    }

}
