package com.valmerel.iclc.io.hash;

import com.valmerel.iclc.utils.lang.array.IBytes;

/**
 * Générateur de somme de contrôle
 */
public interface IHashBuilder {
    /**
     * Permet d'obtenir la taille en octets
     * d'une somme de contrôle du type créé
     * par ce générateur.
     * @return Taille en octets d'une somme de contrôle.
     */
    public int
    getHashSize();
    
    /**
     * Permet de créer une valeur de contrôle.
     * @param data Données sur la base desquelles la valeur de
     * contrôle sera créée.
     * @return Valeur de contrôle calculée sur la séquence
     * d'octets passée en paramètre.<br>
     * La taille en octets de la valeur de contrôle retournée
     * est définie par la valeur de la propriété 
     * <code>this.getHashSize()</code>
     * @throws IllegalArgumentException Si l'argument <code>data</code> 
     * contient une valeur <code>null</code>.
     * 
     * @see this.getHashSize
     */
    public byte[]
    create(byte[] data)
            throws IllegalArgumentException;
    
    /**
     * Permet de créer une valeur de contrôle.
     * @param data Données sur la base desquelles la valeur de
     * contrôle sera créée.
     * @return Valeur de contrôle calculée sur la séquence
     * d'octets passée en paramètre.<br>
     * La taille en octets de la valeur de contrôle retournée
     * est définie par la valeur de la propriété 
     * <code>this.getHashSize()</code>
     * @throws IllegalArgumentException Si l'argument <code>data</code> 
     * contient une valeur <code>null</code>.
     * 
     * @see this.getHashSize
     */
    public byte[]
    create(byte[][] data)
            throws IllegalArgumentException;
    
    /**
     * Permet de créer une valeur de contrôle.
     * @param data Données sur la base desquelles la valeur de
     * contrôle sera créée.
     * @return Valeur de contrôle calculée sur la séquence
     * d'octets passée en paramètre.<br>
     * La taille en octets de la valeur de contrôle retournée
     * est définie par la valeur de la propriété 
     * <code>this.getHashSize()</code>
     * @throws IllegalArgumentException Si l'argument <code>data</code> 
     * contient une valeur <code>null</code>.
     * 
     * @see this.getHashSize
     */
    public byte[]
    create(IBytes data)
            throws IllegalArgumentException;
    
    /**
     * Permet de créer une valeur de contrôle.
     * @param data Données sur la base desquelles la valeur de
     * contrôle sera créée.
     * @return Valeur calculée sur la séquence d'octets passée en paramètre.<br>
     * La taille en octets de la valeur de contrôle retournée
     * est définie par la valeur de la propriété 
     * <code>this.getHashSize()</code>.
     * @throws IllegalArgumentException Si l'argument <code>data</code> 
     * est une valeur <code>null</code>.
     * 
     * @see this.getHashSize
     */
    public byte[]
    create(IBytes[] data)
            throws IllegalArgumentException;
    
    /**
     * Permet de vérifier la valeur d'una séquence d'octets
     * par rapport à un code de contrôle.
     * @param data Séquence d'octets oui doit etre vérifié avec le code de contrôle.
     * @param hash Somme de contrôle calculée sur la séquence d'octets.
     * @return <code>true</code> si la valeur de la séquence d'octets
     * <code>data</code> correspond a la valeur de la somme de contrôle
     * <code>hash</code> ; <code>false</code> sinon.
     * @throws IllegalArgumentException Si l'un des arguments <code>data</code> 
     * ou <code>hash</code> sont une valeur <code>null</code>.
     */
    public boolean
    verify(byte[] data, byte[] hash)
            throws IllegalArgumentException;
    
    /**
     * Permet de vérifier la valeur d'une séquence d'octets
     * par rapport à un code de contrôle.
     * @param data Séquence d'octets oui doit etre vérifié avec le code de contrôle.
     * @param hash Somme de contrôle calculée sur la séquence d'octets.
     * @return <code>true</code> si la valeur de la séquence d'octets
     * <code>data</code> correspond a la valeur de la somme de contrôle
     * <code>hash</code> ; <code>false</code> sinon.
     * @throws IllegalArgumentException Si l'un des arguments <code>data</code> 
     * ou <code>hash</code> sont une valeur <code>null</code>.
     */
    public boolean
    verify(byte[][] data, byte[] hash)
            throws IllegalArgumentException;
    
    /**
     * Permet de vérifier la valeur d'une séquence d'octets
     * par rapport à un code de contrôle.
     * @param data Séquence d'octets oui doit etre vérifié avec le code de contrôle.
     * @param hash Somme de contrôle calculée sur la séquence d'octets.
     * @return <code>true</code> si la valeur de la séquence d'octets
     * <code>data</code> correspond a la valeur de la somme de contrôle
     * <code>hash</code> ; <code>false</code> sinon.
     * @throws IllegalArgumentException Si l'un des arguments <code>data</code> 
     * ou <code>hash</code> sont une valeur <code>null</code>.
     */
    public boolean
    verify(IBytes data, byte[] hash)
            throws IllegalArgumentException;
    
    /**
     * Permet de vérifier la valeur d'une séquence d'octets
     * par rapport à un code de contrôle.
     * @param data Séquence d'octets oui doit etre vérifié avec le code de contrôle.
     * @param hash Somme de contrôle calculée sur la séquence d'octets.
     * @return <code>true</code> si la valeur de la séquence d'octets
     * <code>data</code> correspond a la valeur de la somme de contrôle
     * <code>hash</code> ; <code>false</code> sinon.
     * @throws IllegalArgumentException Si l'un des arguments <code>data</code> 
     * ou <code>hash</code> sont une valeur <code>null</code>.
     */
    public boolean
    verify(IBytes data, IBytes hash)
            throws IllegalArgumentException;
    
    /**
     * Permet de vérifier la valeur d'une séquence d'octets
     * par rapport à un code de contrôle.
     * @param data Séquence d'octets oui doit etre vérifié avec le code de contrôle.
     * @param hash Somme de contrôle calculée sur la séquence d'octets.
     * @return <code>true</code> si la valeur de la séquence d'octets
     * <code>data</code> correspond a la valeur de la somme de contrôle
     * <code>hash</code> ; <code>false</code> sinon.
     * @throws IllegalArgumentException Si l'un des arguments <code>data</code> 
     * ou <code>hash</code> sont une valeur <code>null</code>.
     */
    public boolean
    verify(IBytes[] data, byte[] hash)
            throws IllegalArgumentException;
    
    /**
     * Permet de vérifier la valeur d'une séquence d'octets
     * par rapport à un code de contrôle.
     * @param data Séquence d'octets oui doit etre vérifié avec le code de contrôle.
     * @param hash Somme de contrôle calculée sur la séquence d'octets.
     * @return <code>true</code> si la valeur de la séquence d'octets
     * <code>data</code> correspond a la valeur de la somme de contrôle
     * <code>hash</code> ; <code>false</code> sinon.
     * @throws IllegalArgumentException Si l'un des arguments <code>data</code> 
     * ou <code>hash</code> sont une valeur <code>null</code>.
     */
    public boolean
    verify(IBytes[] data, IBytes hash)
            throws IllegalArgumentException;
}
