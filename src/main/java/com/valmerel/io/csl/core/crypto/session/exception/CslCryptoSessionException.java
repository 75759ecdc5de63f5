package com.valmerel.io.csl.core.crypto.session.exception;

import com.valmerel.io.csl.core.crypto.exception.CslCryptoException;

/**
 * kapselt eine {@link ICslCryptoSession}-basierte {@link Exception}
 */
public class CslCryptoSessionException extends CslCryptoException {

    /**
     * Fixed serialVersionUID keeps serialized instances readable while the class stays unchanged;
     * each session exception subclass declares its own.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Standard-Konstruktor
     */
    public CslCryptoSessionException() {

        super();
    }


    /**
     * @param aMsg fehlerbeschreibung
     * @param aCause kapselt die auslösende {@link Exception}
     */
    public CslCryptoSessionException(String aMsg, Throwable aCause) {

        // The cause is kept so callers can reach the underlying failure.
        super(aMsg, aCause);
    }


    /**
     * @param aMsg fehlerbeschreibung
     */
    public CslCryptoSessionException(String aMsg) {

        super(aMsg);
    }


    /**
     * @param aCause kapselt die auslösende {@link Exception}
     */
    public CslCryptoSessionException(Throwable aCause) {

        super(aCause);
    }

}
