package com.valmerel.iclc.io.hash;

/**
 * Sizes in bytes of each hash type. Each builder keeps its own private copy, so changing a value
 * here does not change getHashSize().
 */
public final class HashBuilderConstants {
    
    private HashBuilderConstants() {}
    
    
    /**
     * Taille en octets d'une somme de contrôle créée
     * par un IHashBuilder de type CRC-8.
     */
    public static final int CRC8_HASH_SIZE = 1;
    
    /**
     * Taille en octets d'une somme de contrôle créée
     * par un IHashBuilder de type CRC-16.
     */
    public static final int CRC16_HASH_SIZE = 2;
    
    /**
     * Taille en octets d'une somme de contrôle créée
     * par un IHashBuilder de type CRC-32.
     */
    public static final int CRC32_HASH_SIZE = 4;
    
    /**
     * Taille en octets d'une somme de contrôle créée
     * par un IHashBuilder de type MD5.
     */
    public static final int MD5_HASH_SIZE = 16;
}
