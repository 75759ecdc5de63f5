/*
 * A holder with final fields that pairs a file name with key data, kept both as a hex string and
 * as raw bytes. The two forms are stored independently, and hasBytes reports whether the byte form
 * is present.
 */
package com.solravex.tesalocklibrary;

final class SiteKeys {
    private final String hexData;
    private final byte[] bytes;
    private final String fileName;

    public SiteKeys(String fileName, String hex, byte[] cl) {
        this.hexData = hex;
        this.bytes = cl;
        this.fileName = fileName;
    }

    public String getHexData() {
        return hexData;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public boolean hasBytes() {
        return bytes != null;
    }

    public String getFileName() {
        return fileName;
    }
}
