/*
 * Maps the authentication state to and from a JSON object holding one boolean "authenticated"
 * property.
 */
package com.valmerel.io.gwcfg.core.model.auth.codec;

import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthState;
import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;

import java.util.LinkedHashMap;
import java.util.Map;

public class GwCfgAuthStateJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgAuthState> {

    public static final String JPN_AUTHENTICATED            = "authenticated";

    @Override
    public final Object decodeValue( final Map json ) {
        // The property is read as mandatory, so the primitive result is never unboxed from null; a
        // missing or non-boolean value fails decoding.
        final boolean authenticated = this.decodeOptionalBoolean(JPN_AUTHENTICATED, json);
        return new GwCfgAuthState(authenticated);
    }

    @Override
    public final void encodeValue( final GwCfgAuthState gwAuth, final LinkedHashMap<String, Object> json ) {
        json.put(JPN_AUTHENTICATED, gwAuth.isAuthenticated());
    }

}
