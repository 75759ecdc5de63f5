package com.valmerel.iclc.io.conn.address;

/**
 * Une interface permettant de représenter l'adresse
 * d'un point d'entrée. Cet objet permet d'identifier
 * une source de données.
 */
public interface IEpAddress {

    /**
     * Permet d'obtenir le type d'adresse.
     * @return Intitulé permettant d'identifier
     * le type d'adresse.
     */
    public String
    getType();

    /**
     * Permet d'obtenir l'adresse associée au point d'entrée.
     * @return Adresse possèdant une représentation personnalisée.
     */
    public Object
    getDetails();

    /**
     * Permet d'obtenir une chaîne de caractères
     * lisible contenant l'adresse de ce point
     * d'entrée.
     * @return Adresse du point d'entrée sous forme d'une chaîne de caractères.
     */
    public String
    toDisplayableString();
}
