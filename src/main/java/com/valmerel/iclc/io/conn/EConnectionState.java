package com.valmerel.iclc.io.conn;

/**
 * ERROR is kept apart from DISCONNECTED, so an abrupt failure can be told from an idle link.
 */
public enum EConnectionState {

    /**
     * Indiquer une connexion inactive.
     */
    DISCONNECTED,

    /**
     * Indiquer un établissement de connexion réussi.
     */
    CONNECTED,

    /**
     * Indiquer des problèmes de connexion ou une interruption brutale.
     */
    ERROR;
}
