// Stand-in for de.tsenger.androsmex's MRTD file (not served): EF.SOD, the document security object, as read from the card.
package de.tsenger.androsmex.mrtd;

public class EF_SOD {
    private final byte[] bytes;

    public EF_SOD(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The file as the card holds it (its TLV). */
    public byte[] getBytes() {
        return bytes.clone();
    }
}
