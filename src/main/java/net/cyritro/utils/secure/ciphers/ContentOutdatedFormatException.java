package net.cyritro.utils.secure.ciphers;

import androidx.annotation.Nullable;

/**
 * Exception for notify when crypted text with a predecesor algorithm is provided against a new method
 */
public class ContentOutdatedFormatException extends Exception {

    /**
     * The message is fixed, so every instance reports the same expected data, separator and IV
     * layout.
     */
    @Nullable
    @Override
    public String getMessage() {
        return "The format of ciphered content, does not match with last cipher method, String to decrypt must be of the form: 'BASE64_DATA' + SEPARATOR + 'BASE64_IV'";
    }
}
