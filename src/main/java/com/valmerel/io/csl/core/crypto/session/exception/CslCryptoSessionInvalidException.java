package com.valmerel.io.csl.core.crypto.session.exception;

/**
 * kapselt eine {@link Exception}, die durch eine {@link ICslCryptoSession}
 * mit invalidiertem Zustand verursacht wurde
 */
public class CslCryptoSessionInvalidException extends CslCryptoSessionException {

    /**
     * DefaultCslCryptoSession getters throw it once invalidate() has run. It is a sibling of the
     * init exceptions, so catching CslCryptoSessionInitException does not catch it.
     */
    private static final long serialVersionUID = 1L;


    /**
     * Standard-Konstruktor
     */
    public CslCryptoSessionInvalidException() {

        super();
    }


    /**
     * @param aMsg fehlerbeschreibung
     * @param aCause kapselt die auslösende {@link Exception}
     */
    public CslCryptoSessionInvalidException(String aMsg, Throwable aCause) {

        super(aMsg, aCause);
    }


    /**
     * @param aMsg fehlerbeschreibung
     */
    public CslCryptoSessionInvalidException(String aMsg) {

        super(aMsg);
    }


    /**
     * @param aCause kapselt die auslösende {@link Exception}
     */
    public CslCryptoSessionInvalidException(Throwable aCause) {

        super(aCause);
    }

}
