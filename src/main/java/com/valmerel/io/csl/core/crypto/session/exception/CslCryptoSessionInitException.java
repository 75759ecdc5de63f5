package com.valmerel.io.csl.core.crypto.session.exception;

/**
 * kapselt eine {@link ICslCryptoSession}-basierte-Initialisierungs
 * {@link Exception}
 */
public class CslCryptoSessionInitException extends CslCryptoSessionException {

    /**
     * Sits between the session exception and the authentication variant, so catching it covers
     * plain init failures and CslCryptoSessionInitAuthException alike.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Standard-Konstruktor
     */
    public CslCryptoSessionInitException() {

        super();
    }


    /**
     * @param aMsg fehlerbeschreibung
     * @param aCause kapselt die auslösende {@link Exception}
     */
    public CslCryptoSessionInitException(String aMsg, Throwable aCause) {

        super(aMsg, aCause);
    }


    /**
     * @param aMsg fehlerbeschreibung
     */
    public CslCryptoSessionInitException(String aMsg) {

        super(aMsg);
    }


    /**
     * @param aCause kapselt die auslösende {@link Exception}
     */
    public CslCryptoSessionInitException(Throwable aCause) {

        super(aCause);
    }

}
