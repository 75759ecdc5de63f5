package com.valmerel.csr.model.ifb;

/**
 * Interface for Base-64 decoding.
 * You can implement this interface to provide a customized (i.e. faster
 * library) based approach to Base-64 decoding.
 */
public interface IBase64 {
    /**
     * Method used to decode a Base-64 string into its binary representation.
     *
     * @param encodedData A display safe Base-64 string.
     */
    byte[] decode(String encodedData);


}
