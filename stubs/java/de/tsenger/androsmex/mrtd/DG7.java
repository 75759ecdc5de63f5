// Stand-in for de.tsenger.androsmex's MRTD file (not served): DG7, the holder's signature image, as read from the card.
package de.tsenger.androsmex.mrtd;

public class DG7 {
    private final byte[] bytes;

    public DG7(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The file as the card holds it (its TLV). */
    public byte[] getBytes() {
        return bytes.clone();
    }
}
