/*
 * Holds the password of a login request as an immutable value; the constructor passes it to
 * ArgUtils.assertNotNull before storing it.
 */
package com.valmerel.io.gwcfg.core.model.auth;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class GwCfgAuthLoginRequest extends AbstractSimplePojo {

    private final String password;

    public GwCfgAuthLoginRequest( final String password ) {
        ArgUtils.assertNotNull(password);
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

}
