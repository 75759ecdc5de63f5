package com.valmerel.iclc.io.hash;

/**
 * Permet de créer des IHashBuilder 
 * correspondants à différents types
 * de valeurs de contrôle.
 *
 * @see IHashBuilder
 */
public interface IHashBuilderFactory {
    
    /**
     * Permet de créer une instance de <code>IHashBuilder</code>
     * pour le CRC-16-CCITT.<br>
     * <br>
     * <u>Polynôme associé à ce type de générateur de valeurs
     * de controle :</u>
     * <pre>
     * polynôme = 0x1021
     * </pre>
     * @param initialValue Valeur initiale du polynôme de chaque 
     * valeur de contrôle créé par le générateur de valeurs de contrôle
     * à instancier.
     * @param reverse Indiquer à vrai si le polynôme doit être lu
     * inversé ; faux sinon.
     * @param encodeCrcAsLittleEndian Définir à vrai si les valeurs de contrôle
     * sont converties en Little Endian.
     * Dans le cas contraire, une valeur <code>false</code> signifie
     * que la somme de contrôle des données calculée sera construite en
     * Big Endian.
     * @return Instance d'un IHashBuilder pour ce type de valeur de 
     * contrôle.
     * @throws IllegalArgumentException Si l'argument suivant
     * ne vérifie pas la condition suivante :
     * <br>
     * <code>(initialValue &#38; 0xFFFF0000) == 0x00000000</code>
     * 
     * @see ArgUtils.assertUInt16
     */
    public IHashBuilder
    createCrc16CcittHashBuilder(int initialValue, boolean reverse, boolean encodeCrcAsLittleEndian)
            throws IllegalArgumentException;
    
    /**
     * Permet de créer une instance de <code>IHashBuilder</code>
     * pour le CRC-32.
     * @param polynomial Polynôme servant à calculer une valeur
     * de contrôle pour l'ensemble des données traitées par le
     * générateur.<br>
     * Si l'argument <code>reverse</code> de cette méthode vaut
     * <code>true</code>, le polynôme sera retourné en 
     * ordre inversé i.e. les bits de poids fort seront transformés en
     * bits de poids faibles et vice-versa.
     * @param initialValue Valeur initiale du polynôme de chaque 
     * valeur de contrôle créé par le générateur de valeurs de contrôle
     * à instancier.
     * @param reverse Valeur définie à vrai si le polynôme doit être lu
     * inversé ; faux sinon.
     * @param encodeCrcAsLittleEndian Définir à vrai si les valeurs de contrôle
     * sont converties en 'Little Endian'.
     * Dans le cas contraire, une valeur <code>false</code> signifie
     * que la somme de controle des données calculée sera construite en
     * 'Big Endian'.
     * @return Instance d'un IHashBuilder pour ce type de valeur de 
     * controle.
     * @throws IllegalArgumentException Si l'un des arguments suivants
     * ne vérifie pas la condition suivante :
     * <br>
     * <code>(initialValue &#38; 0xFFFFFFFF00000000L) == 0x0000000000000000L</code>
     * ou pour l'argument <code>polynomial</code> :
     * <code>(polynomial &#38; 0xFFFFFFFF00000000L) == 0x0000000000000000L</code>
     * 
     * @see ArgUtils.assertUInt32
     */
    public IHashBuilder
    createCrc32HashBuilder(long polynomial, long initialValue, boolean reverse, boolean encodeCrcAsLittleEndian)
            throws IllegalArgumentException;
    
    /**
     * Permet de créer une instance de <code>IHashBuilder</code>
     * pour le CRC-8.
     * @param polynomial Polynôme servant à calculer une valeur
     * de contrôle pour l'ensemble des données traitées par le
     * générateur.<br>
     * Si l'argument <code>reverse</code> de cette méthode vaut
     * <code>true</code>, le polynôme sera retourné en 
     * ordre inversé i.e. les bits de poids fort seront transformés en
     * bits de poids faibles et vice-versa.
     * @param initialValue Valeur initiale du polynôme de chaque 
     * valeur de controle créé par le générateur de valeurs de controle
     * à instancier.
     * @param reverse Définir à vrai si le polynôme doit être lu
     * inversé ; faux sinon.
     * @return Instance d'un nouvel IHashBuilder pour ce type de 
     * valeur de controle.
     * @throws IllegalArgumentException Si l'un des paramètres
     * n'est pas une valeur non signée sur 8 bits.
     * 
     * @see ArgUtils.assertUInt8
     */
    public IHashBuilder
    createCrc8HashBuilder(int polynomial, int initialValue, boolean reverse)
            throws IllegalArgumentException;
    
    /**
     * Permet de créer une instance de <code>IHashBuilder</code>
     * pour l'algorithme MD5.
     * @return Instance d'un nouvel IHashBuilder pour ce type de 
     * valeur de controle.
     */
    public IHashBuilder
    createMd5HashBuilder();
}
