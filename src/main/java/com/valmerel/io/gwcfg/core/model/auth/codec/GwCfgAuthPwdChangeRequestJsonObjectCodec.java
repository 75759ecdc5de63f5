/*
 * Maps a password change request to and from a JSON object with "old" and "new" string properties,
 * both read as mandatory.
 */
package com.valmerel.io.gwcfg.core.model.auth.codec;

import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthPwdChangeRequest;
import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonObjectCodec;

import java.util.LinkedHashMap;
import java.util.Map;

public class GwCfgAuthPwdChangeRequestJsonObjectCodec extends AbstractGwCfgJsonObjectCodec<GwCfgAuthPwdChangeRequest> {

    public static final String JPN_OLD_PASSWORD             = "old";
    public static final String JPN_NEW_PASSWORD             = "new";

    @Override
    public final Object decodeValue( final Map json ) {
        // Both properties are read before construction, so a missing "old" fails before "new" is
        // examined.
        final String oldPassword   = this.decodeOptionalString(JPN_OLD_PASSWORD, json);
        final String newPassword   = this.decodeOptionalString(JPN_NEW_PASSWORD, json);
        return new GwCfgAuthPwdChangeRequest(oldPassword, newPassword);
    }

    @Override
    public final void encodeValue( final GwCfgAuthPwdChangeRequest value, final LinkedHashMap<String, Object> json ) {
        final GwCfgAuthPwdChangeRequest gwAuth = (GwCfgAuthPwdChangeRequest) value;
        // Put order fixes the output order in the LinkedHashMap: "old" comes before "new".
        json.put(JPN_OLD_PASSWORD, gwAuth.getOldPassword());
        json.put(JPN_NEW_PASSWORD, gwAuth.getNewPassword());
    }

}
