// Stand-in for de.tsenger.androsmex's MRTD file (not served): DG1 of the DNIe, the machine readable zone, as read from the card.
package de.tsenger.androsmex.mrtd;

public class DG1_Dnie {
    private final byte[] bytes;

    public DG1_Dnie(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The file as the card holds it (its TLV). */
    public byte[] getBytes() {
        return bytes.clone();
    }
}
