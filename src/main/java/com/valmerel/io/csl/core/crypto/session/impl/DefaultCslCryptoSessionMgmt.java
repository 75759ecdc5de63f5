/*
 * Holds a fixed registry of crypto session factories keyed by crypto system ID, with one ID marked
 * as the default. The constructor validates the given map and takes a snapshot of it. After that,
 * lookups and support checks read only that private copy, so the set of supported systems cannot
 * change after construction.
 */
package com.valmerel.io.csl.core.crypto.session.impl;

import static com.valmerel.iclc.utils.lang.ArgUtils.assertNotNull;

import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.exception.CslCryptoSystemNotAvailableException;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionFactory;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionMgmt;

import java.util.HashMap;
import java.util.Map;

public class DefaultCslCryptoSessionMgmt implements ICslCryptoSessionMgmt {

    private final CslCryptoSystemID                     defaultSystemId;
    private final Map<CslCryptoSystemID, ICslCryptoSessionFactory> cryptoSessionFactoryMap;

    public DefaultCslCryptoSessionMgmt(
            CslCryptoSystemID defaultSystemId,
            Map<CslCryptoSystemID, ICslCryptoSessionFactory> baseMap ) throws IllegalArgumentException {

        assertNotNull( defaultSystemId );
        assertNotNull( baseMap );
        // Both checks run before any field is set. An empty map, or one lacking the default ID, is
        // rejected, so getDefaultSystemID always names an ID that getCryptoSessionFactory can
        // resolve.
        if ( baseMap.isEmpty() ) throw new IllegalArgumentException( "empty map" );
        if ( !baseMap.containsKey( defaultSystemId ) ) throw new IllegalArgumentException( "missing default ID in map" );

        this.defaultSystemId = defaultSystemId;
        // Copying into a new HashMap means later changes to the caller's map do not add or remove
        // supported systems here.
        cryptoSessionFactoryMap = new HashMap<>( baseMap );
    }

    @Override
    public ICslCryptoSessionFactory getCryptoSessionFactory( CslCryptoSystemID systemID ) throws IllegalArgumentException,
            CslCryptoSystemNotAvailableException {

        assertNotNull( systemID );
        final ICslCryptoSessionFactory factory = cryptoSessionFactoryMap.get( systemID );
        if ( factory == null ) throw new CslCryptoSystemNotAvailableException( "unsupported: " + systemID );
        return factory;
    }

    @Override
    public CslCryptoSystemID getDefaultSystemID() { return defaultSystemId; }

    @Override
    public boolean isSystemSupported( CslCryptoSystemID systemID ) throws IllegalArgumentException {
        assertNotNull( systemID );
        return cryptoSessionFactoryMap.containsKey( systemID );
    }
}
