/*
 * Builds hash builders by mapping each factory method onto a concrete class, and returns a new
 * instance on every call. The CRC-16 method always uses the CCITT polynomial constant and lets the
 * caller set only the initial value, reflection and byte order. The CRC-8 and CRC-32 methods pass
 * the caller's polynomial through, and the builder constructors perform the argument checks.
 */
package com.valmerel.iclc.io.hash.impl;

import com.valmerel.iclc.io.hash.CrcConstants;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.io.hash.IHashBuilderFactory;

import java.security.NoSuchAlgorithmException;

public class DefaultHashBuilderFactory
    implements IHashBuilderFactory
{
    @Override
    public IHashBuilder
    createCrc16CcittHashBuilder(final int initialValue, final boolean reverse, final boolean encodeCrcAsLittleEndian)
            throws IllegalArgumentException
    {
        return (new CachedCrc16HashBuilder(
            CrcConstants.CRC16_CCITT_POLY,
            initialValue,
            reverse,
            encodeCrcAsLittleEndian
        ));
    }

    @Override
    public IHashBuilder
    createCrc32HashBuilder(final long polynomial, final long initialValue, final boolean reverse, final boolean encodeCrcAsLittleEndian)
            throws IllegalArgumentException
    {
        return (new CachedCrc32HashBuilder(
            polynomial,
            initialValue,
            reverse,
            encodeCrcAsLittleEndian
        ));
    }

    @Override
    public IHashBuilder
    createCrc8HashBuilder(final int polynomial, final int initialValue, final boolean reverse)
            throws IllegalArgumentException
    {
        return (new CachedCrc8HashBuilder(
            polynomial,
            initialValue,
            reverse
        ));
    }

    @Override
    public IHashBuilder
    createMd5HashBuilder()
    {
        try {
            return (new DefaultMD5HashBuilder());
            
        } catch (final NoSuchAlgorithmException nse) {
            // The MD5 builder's constructor can throw NoSuchAlgorithmException, which is wrapped
            // in an unchecked exception so this method keeps the interface's signature without a
            // checked throws clause.
            throw (new IllegalStateException(
                "MD5 not available",
                nse
            ));
        }
    }

}
