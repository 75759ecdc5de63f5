// Stand-in for de.tsenger.androsmex's MRTD file (not served): DG11, additional personal details, as read from the card.
package de.tsenger.androsmex.mrtd;

public class DG11 {
    private final byte[] bytes;

    public DG11(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The file as the card holds it (its TLV). */
    public byte[] getBytes() {
        return bytes.clone();
    }
}
