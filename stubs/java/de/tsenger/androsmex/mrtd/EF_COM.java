// Stand-in for de.tsenger.androsmex's MRTD file (not served): EF.COM, the list of the data groups present, as read from the card.
package de.tsenger.androsmex.mrtd;

public class EF_COM {
    private final byte[] bytes;

    public EF_COM(byte[] bytes) {
        this.bytes = bytes;
    }

    /** The file as the card holds it (its TLV). */
    public byte[] getBytes() {
        return bytes.clone();
    }
}
