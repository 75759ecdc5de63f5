package iso7816.command;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import lombok.SneakyThrows;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * Klasse für den MSE Set DST Befehl gemäß ISO 7816-4.
 */
public final class MseSetDSTCommand extends CardCommand {

    /**
     * Signature Algorithm Reference (Signature algorithm identifiers)
     */
    private byte[] algorithmReference = null;
    /**
     * Public Key Reference
     */
    private byte[] publicKeyReference = null;
    /**
     * Private Key Reference
     */
    private byte[] privateKeyReference = null;

    @SneakyThrows
    public byte[] getCommandData() {
        // The fields are written in the order algorithm, public key, private key. Unset ones are
        // left out.
        ByteArrayOutputStream commandData = new ByteArrayOutputStream();
        if (algorithmReference != null)
            commandData.write(algorithmReference);
        if (publicKeyReference != null)
            commandData.write(publicKeyReference);
        if (privateKeyReference != null)
            commandData.write(privateKeyReference);
        return commandData.toByteArray();
    }

    /**
     * Private Key Reference setzen.
     * @param privateKeyReference Referenz auf den privaten Schlüssel
     */
    public void setPrivateKeyReference(byte[] privateKeyReference) throws IOException {
        // For example, a 2-byte reference encodes as 84 02 followed by those bytes.
        this.privateKeyReference = new DERTaggedObject(false, 0x04, new DEROctetString(privateKeyReference)).getEncoded(ASN1Encoding.DER);
    }

    /**
     * Public Key Reference setzen.
     * @param publicKeyReference Referenz auf den öffentlichen Schlüssel
     */
    public void setPublicKeyReference(byte[] publicKeyReference) throws IOException {
        // Tag 0x83. A 2-byte reference encodes as 83 02 followed by those bytes.
        this.publicKeyReference = new DERTaggedObject(false, 0x03, new DEROctetString(publicKeyReference)).getEncoded(ASN1Encoding.DER);
    }

    /**
     * Erzeugt einen MSE Set DST Befehl.
     *
     * Signature Algorithm Reference
     * Public Key Reference
     * Private Key Reference
     *
     * @param mode  Modus des Befehls, bestimmt P1.
     */
    public MseSetDSTCommand(int mode) {
        // INS 0x22. P2 (byte)0xB6 becomes a negative int, and CommandAPDU keeps its low byte.
        super(0x22, (byte) 0xB6, "MSESetDST");
        // Ordinal 0 gives P1 0x81 and ordinal 1 gives P1 0x41. Any other ordinal leaves P1 at 0.
        switch (EnumOrdinals.ordinal(mode)) {
            case 0: p1 = (byte) 0x81; break;
            case 1: p1 = 0x41; break;
        }
    }

    @SneakyThrows
    public void checkStatus() {
        // 0x6A88 - Reference data is not available. The selection failed as the public key is not available.
        if (statusWord == 0x6A88) {
            statusMessage = "Referenced data not found. The selection failed as the public key is not available";
            throw new IOException(statusMessage);
        }
    }

    /**
     * Entsprechende Algorithm Reference setzen.
     * @param algRef Byte array mit der Algorithm Reference
     */
    public void setAlgorithmReference(byte[] algRef) throws IOException {
        // Implicit tag 0 encodes as 0x80, followed by the length and algRef.
        algorithmReference = new DERTaggedObject(false, 0x00, new DEROctetString(algRef)).getEncoded(ASN1Encoding.DER);
    }
}
