// Stand-in for the DNIe card core's constants (package card, not served): the card's answer to reset and the paths of its
// PKCS#15 directories (certificates, private keys) under the master file.
package card;

public final class CardConstants {
    /** The DNIe's ATR, whose historical bytes carry "DNIe". */
    public static final byte[] ATR = {
        0x3B, 0x7F, 0x38, 0x00, 0x00, 0x00, 0x6A, 0x44, 0x4E, 0x49, 0x65, 0x20, 0x02, 0x4C, 0x34, 0x01, 0x13, 0x03, (byte) 0x90, 0x00
    };
    public static final String CDF_PATH = "3F0050156004";
    public static final String PRKDF_PATH = "3F0050156001";

    private CardConstants() {
    }
}
