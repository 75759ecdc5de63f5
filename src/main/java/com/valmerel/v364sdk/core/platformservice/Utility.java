package com.valmerel.v364sdk.core.platformservice;

import android.util.Patterns;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Checks of platform addresses and the MD5 of firmware files.
 */
public final class Utility {

    private static final Pattern IPV4 = Pattern.compile(
            "^(https?://)?((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)(:\\d{1,5})?(/.*)?$");

    private Utility() {
    }

    public static boolean isValidIPV4(String address) {
        return IPV4.matcher(address).matches();
    }

    public static boolean isValidURL(String address) {
        return Patterns.WEB_URL.matcher(address).matches();
    }

    /**
     * The MD5 digest of the data as lower-case hex.
     */
    public static String MD5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format(Locale.ROOT, "%02x", b & 0xFF));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
