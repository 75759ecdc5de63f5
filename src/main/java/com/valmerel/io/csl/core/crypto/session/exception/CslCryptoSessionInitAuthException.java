package com.valmerel.io.csl.core.crypto.session.exception;

/**
 * kapselt eine Authentifizierungs-{@link Exception}, welche beim starten einer
 * {@link ICslCryptoSession} ausgelöst wurde
 */
public class CslCryptoSessionInitAuthException
        extends CslCryptoSessionInitException {

    /**
     * Extends CslCryptoSessionInitException, so a catch of the init exception also catches it. The
     * handshake handler throws it when received key blocks do not match.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Standard-Konstruktor
     */
    public CslCryptoSessionInitAuthException() {

        super();
    }


    /**
     * @param aMsg fehlerbeschreibung
     * @param aCause kapselt die auslösende {@link Exception}
     */
    public CslCryptoSessionInitAuthException(String aMsg, Throwable aCause) {

        super(aMsg, aCause);
    }


    /**
     * @param aMsg fehlerbeschreibung
     */
    public CslCryptoSessionInitAuthException(String aMsg) {

        super(aMsg);
    }


    /**
     * @param aCause kapselt die auslösende {@link Exception}
     */
    public CslCryptoSessionInitAuthException(Throwable aCause) {

        super(aCause);
    }

}
