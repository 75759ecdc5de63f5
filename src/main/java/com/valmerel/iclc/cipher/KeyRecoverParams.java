/*
 * Immutable pair of a key store entry alias and its password, compared by value. equals and
 * hashCode both use the two parts, so instances with equal parts match and hash alike as long as
 * SimplePassword's equals and hashCode agree.
 */
package com.valmerel.iclc.cipher;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EqualsUtils;
import com.valmerel.iclc.utils.lang.HashCodeUtils;

public class KeyRecoverParams {

    private final String alias;
    private final SimplePassword password;

    public KeyRecoverParams(String entryAlias, SimplePassword entryPassword)
    throws IllegalArgumentException {

        // Both parts are checked once here, so afterwards neither is null and the alias is not
        // empty.
        ArgUtils.assertStringNotEmpty(entryAlias);
        ArgUtils.assertNotNull(entryPassword);

        this.alias = entryAlias;
        // Keeps the password object by reference without copying it.
        this.password = entryPassword;
    }

    @SuppressWarnings("squid:S864")
    @Override
    public int hashCode() {
        int code = 1;

        // Adds the password first, then the alias, and changing this order changes the hash
        // values.
        code = HashCodeUtils.addHashCode(code, this.password);
        code = HashCodeUtils.addHashCode(code, this.alias);

        return code;
    }

    @SuppressWarnings("squid:S864")
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;

        // Compares exact classes, so a subclass instance never equals a plain KeyRecoverParams.
        if (!this.getClass().equals(obj.getClass()))
            return false;

        KeyRecoverParams other = (KeyRecoverParams) obj;

        if (!EqualsUtils.areEqual(this.password, other.password)) {
            return false;
        }

        return EqualsUtils.areEqual(this.alias, other.alias);
    }

    public String getAlias() {
        return this.alias;
    }

    public SimplePassword getPassword() {
        return this.password;
    }
}
