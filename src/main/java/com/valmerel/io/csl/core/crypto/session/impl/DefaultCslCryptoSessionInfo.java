package com.valmerel.io.csl.core.crypto.session.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;
import com.valmerel.io.csl.core.crypto.session.ICslCryptoSessionInfo;

/**
 * Diese Klasse implementiert einen unveränderbaren Container für die Daten eines erfolgreichen
 * {@link ICslCryptoSession} Handshakes
 */
public class DefaultCslCryptoSessionInfo extends AbstractSimplePojo implements ICslCryptoSessionInfo {

    /** Dieses Attribut enthält den lokalen Public-Key als {@link UBytes}-Array */
    public final UBytes localPublicKeyData;

    /** Dieses Attribut enthält den entfernten Public-Key als {@link UBytes}-Array */
    public final UBytes remotePublicKeyData;

    /** Dieses Attribut enthält den {@link CslCryptoSystemID} */
    public final CslCryptoSystemID cryptoSystemId;

    /** Dieses Attribut enthält den Timestamp, welcher die Erstellung der kapselnden {@link ICslCryptoSessionInfo} festhält */
    public final long creationTs;


    /**
     * Dieser Konstruktor erzeugt ein neues {@link DefaultCslCryptoSessionInfo} ohne Keypair-Daten
     * 
     * @param aCryptoSystemID {@link CslCryptoSystemID}
     * @param aCreationTs Erstellungs-Timestamp
     * 
     * @throws IllegalArgumentException gilt für Null-Argumente
     */
    public DefaultCslCryptoSessionInfo(CslCryptoSystemID aCryptoSystemID, long aCreationTs) throws IllegalArgumentException {

        // Empty local and remote key data mark a session without key pair data; the has methods
        // then return false.
        this(aCryptoSystemID, aCreationTs, UBytes.EMPTY, UBytes.EMPTY);
    }


    /**
     * Dieser Konstruktor erzeugt ein neues {@link DefaultCslCryptoSessionInfo} mit Keypair-Daten
     * 
     * @param aCryptoSystemID {@link CslCryptoSystemID}
     * @param aCreationTs Erstellungs-Timestamp
     * @param aLocalPublicKeyData lokaler Public-Key
     * @param aRemotePublicKeyData entfernter Public-Key
     * 
     * @throws IllegalArgumentException gilt für Null-Argumente
     */
    public DefaultCslCryptoSessionInfo(CslCryptoSystemID aCryptoSystemID, long aCreationTs, UBytes aLocalPublicKeyData, UBytes aRemotePublicKeyData) throws IllegalArgumentException {

        // Key data must not be null; UBytes.EMPTY stands for absent keys. The creation timestamp
        // is taken as given, with no range check.
        ArgUtils.assertNotNull(aCryptoSystemID);
        ArgUtils.assertNotNull(aLocalPublicKeyData);
        ArgUtils.assertNotNull(aRemotePublicKeyData);
        this.cryptoSystemId = aCryptoSystemID;
        this.creationTs = aCreationTs;
        // Key data is stored as passed, without copying.
        this.localPublicKeyData = aLocalPublicKeyData;
        this.remotePublicKeyData = aRemotePublicKeyData;
    }


    @Override
    public long getCreationTs() {

        return (this.creationTs);
    }


    @Override
    public CslCryptoSystemID getCryptoSystemId() {

        return (this.cryptoSystemId);
    }


    @Override
    public UBytes getLocalPublicKeyData() {

        return (this.localPublicKeyData);
    }


    @Override
    public UBytes getRemotePublicKeyData() {

        return (this.remotePublicKeyData);
    }


    @Override
    public boolean hasLocalPublicKeyData() {

        // Presence means non-empty: zero-length key data counts as absent.
        return (this.localPublicKeyData.length() != 0);
    }


    @Override
    public boolean hasRemotePublicKeyData() {

        return (this.remotePublicKeyData.length() != 0);
    }

}
