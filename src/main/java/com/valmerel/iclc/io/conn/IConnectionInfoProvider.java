package com.valmerel.iclc.io.conn;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.io.conn.exception.NotConnectedException;

/**
 * Toute classe implémentant ou étendant cette
 * interface permet d'obtenir des informations
 * sur une connexion.
 */
public interface IConnectionInfoProvider {

    /**
     * Permet de savoir si une connexion est établie.
     * @return <code>true</code> si une connexion est
     * établie entre l'entrée de données et d'autres
     * appareils connectés. Dans le cas contraire,
     * une valeur <code>false</code> est retournée.
     */
    public boolean isConnected();

    /**
     * Permet d'obtenir l'adresse de l'appareil
     * connecté au point d'entrée.
     * @return Adresse de l'appareil relié au point d'entrée.
     * @throws NotConnectedException Si aucune
     * connexion n'a été établie.
     */
    public IEpAddress
    getRemoteAddress() throws NotConnectedException;

    /**
     * Permet d'obtenir l'adresse du point
     * d'entrée local.
     * @return Adresse du point d'entrée sur l'appareil local.
     * @throws NotConnectedException Si aucune
     * connexion n'a été établie.
     */
    public IEpAddress
    getLocalAddress() throws NotConnectedException;

    /**
     * Permet d'obtenir les informations de connexion associées
     * à la couche inférieure.
     * @return Informations et propiétés concernant la connexion
     * de la couche inférieure.
     */
    public IConnectionInfoProvider
    getLowerLayerConnectionInfo();
}
