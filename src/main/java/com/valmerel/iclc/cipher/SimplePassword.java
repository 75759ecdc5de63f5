/*
 * Holds a password as a private char array that callers only receive as copies, and supports
 * explicit destruction through Destroyable. The constructor and get both clone, so clearing the
 * caller's array or a returned copy leaves the stored one untouched. destroy and finalize pass the
 * stored array to KeyUtils.invalidate, and after destroy, get throws IllegalStateException.
 */
package com.valmerel.iclc.cipher;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.HashCodeUtils;

import java.util.Arrays;

import javax.security.auth.Destroyable;

import lombok.SneakyThrows;

public class SimplePassword implements Destroyable
{
    private final char[] password;
    private boolean destroyed = false;

    public SimplePassword()
    {
        this.password = new char[0];
    }

    public SimplePassword(final char[] password) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(password);
        this.password = password.clone();
    }

    @Override
    public void destroy()
    {
        KeyUtils.invalidate(this.password);
        destroyed = true;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Requires an exact class match, so a subclass instance never equals a SimplePassword even
        // with the same characters.
        if (!getClass().equals(obj.getClass()))
        {
            return false;
        }
        final SimplePassword other = (SimplePassword) obj;
        // Two instances are equal only with the same destroyed flag and the same array contents,
        // and hashCode mixes exactly these two fields to stay consistent with equals.
        if (this.destroyed != other.destroyed)
        {
            return false;
        }
        return Arrays.equals(this.password, other.password);
    }

    @Override
    @SneakyThrows
    public final void finalize()
    {
        KeyUtils.invalidate(this.password);
        super.finalize();
    }

    public char[] get() throws IllegalStateException
    {
        if (destroyed)
        {
            throw new IllegalStateException("invalidated");
        }
        return this.password.clone();
    }

    @Override
    public int hashCode()
    {
        int hash = 1;
        hash = HashCodeUtils.addHashCode(hash, destroyed);
        return HashCodeUtils.addHashCode(hash, password);
    }

    @Override
    public boolean isDestroyed()
    {
        return this.destroyed;
    }
}
