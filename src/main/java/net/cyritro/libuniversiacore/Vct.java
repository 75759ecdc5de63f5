/*
 * Subclasses Cipher to expose its protected constructor, so a Cipher can be built from any given
 * CipherSpi and Provider.
 */
package net.cyritro.libuniversiacore;

import java.security.Provider;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;

public class Vct extends Cipher {

    public Vct(CipherSpi cipherSpi, Provider provider, String transformation) {
        super(cipherSpi, provider, transformation);
    }
}
