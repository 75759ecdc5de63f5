package iso7816.command;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import lombok.SneakyThrows;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERTaggedObject;

/**
 * Klasse für den MSE Set AT Befehl gemäß ISO 7816-4.
 */
public final class MseSetATCommand extends CardCommand {

    /**
     * Modus des Befehls, bestimmt P1.
     */
    private int mode;

    /**
     * Cryptographic Mechanism Reference (Object Identifier)
     */
    private byte[] oid = null;
    /**
     * Key Reference
     */
    private byte[] keyReference = null;
    /**
     * Domain Parameter
     */
    private byte[] domainParameter = null;
    /**
     * Signature Algorithm Reference (Signature algorithm identifiers)
     */
    private byte[] algorithm = null;
    /**
     * Ephemeral Public Key
     */
    private byte[] ephemeralKey = null;
    /**
     * Reference
     */
    private byte[] reference = null;
    /**
     * Auxiliary Authenticated Data
     */
    private byte[] auxiliaryData = null;

    @SneakyThrows
    public byte[] getCommandData() {
        // The fields are written in a fixed order, whatever order the setters ran in. Unset fields
        // are left out, and with none set the data is empty and Lc is omitted.
        ByteArrayOutputStream commandData = new ByteArrayOutputStream();
        if (oid != null)
            commandData.write(oid);
        if (keyReference != null)
            commandData.write(keyReference);
        if (auxiliaryData != null)
            commandData.write(auxiliaryData);
        if (ephemeralKey != null)
            commandData.write(ephemeralKey);
        if (algorithm != null)
            commandData.write(algorithm);
        if (domainParameter != null)
            commandData.write(domainParameter);
        if (reference != null)
            commandData.write(reference);
        return commandData.toByteArray();
    }

    /**
     * Auxiliary Data setzen.
     * @param auxiliaryData Auxiliary Data
     */
    public void setAuxiliaryData(byte[] auxiliaryData) {
        this.auxiliaryData = auxiliaryData;
    }

    /**
     * Cryptographic Mechanism Reference (OID) setzen.
     * @param mechanism Oid des Cryptographic Mechanism
     */
    public void setOid(ASN1ObjectIdentifier mechanism) throws IOException {
        // Implicit context tag 0 turns the OID's universal tag 0x06 into 0x80.
        oid = new DERTaggedObject(false, 0x00, mechanism).getEncoded(ASN1Encoding.DER);
    }

    /**
     * Ephemeral Public Key setzen.
     * @param ephemeralPublicKey Ephemeral Public Key
     */
    public void setEphemeralKey(byte[] ephemeralPublicKey) throws IOException {
        // Tag 0x11 is encoded as 0x91, followed by the length and the key bytes.
        ephemeralKey = new DERTaggedObject(false, 0x11, new DEROctetString(ephemeralPublicKey)).getEncoded(ASN1Encoding.DER);
    }

    public void setAlgorithm(int signatureAlgorithm) throws IOException {
        byte[] algorithmReference = null;
        ASN1ObjectIdentifier algorithmOid = null;
        // Sucht entsprechenden Algorithmus
        switch (signatureAlgorithm - 1) {
            // Arguments 1 to 3 select cases 0 to 2. Any other value leaves both reference and OID
            // null.
            case 0: algorithmReference = new byte[]{0x00, 0x02, (byte)0xFF, (byte)0xFF, (byte)0xFF}; algorithmOid = app.text.AlgorithmOids.OID_0002FFFFFF; break;
            case 1: algorithmReference = new byte[]{0x23}; algorithmOid = app.text.AlgorithmOids.OID_23; break;
            case 2: algorithmReference = new byte[]{0x02}; algorithmOid = app.text.AlgorithmOids.OID_02; break;
        }
        app.text.AlgorithmReference referenceValue = new app.text.AlgorithmReference(algorithmReference);
        app.text.AlgorithmInfo algorithmInfo = new app.text.AlgorithmInfo(algorithmOid, referenceValue);
        algorithm = algorithmInfo.toASN1Primitive().getEncoded(ASN1Encoding.DER);
    }

    /**
     * Standard-Domainparameter setzen.
     */
    public void setStandardDomainParameter() throws IOException {
        int domainParameterId;
        // Only the results 0 to 6 are accepted, giving IDs 12 to 18. Any other result throws.
        switch (EnumOrdinals.ordinal(2)) {
            case 0: domainParameterId = 12; break;
            case 1: domainParameterId = 13; break;
            case 2: domainParameterId = 14; break;
            case 3: domainParameterId = 15; break;
            case 4: domainParameterId = 16; break;
            case 5: domainParameterId = 17; break;
            case 6: domainParameterId = 18; break;
            default: throw new IllegalArgumentException("DOMAIN_REFERENCE  value '" + EnumNames.name(2) + "' invalid");
        }
        // For example, ID 12 encodes as 84 01 0C.
        domainParameter = new DERTaggedObject(false, 0x04, new ASN1Integer(domainParameterId)).getEncoded(ASN1Encoding.DER);
    }

    /**
     * Default domain parameter setzen.
     */
    public void setDefaultDomainParameter() throws IOException {
        // 799 is 0x031F, so this encodes as 84 02 03 1F.
        domainParameter = new DERTaggedObject(false, 0x04, new ASN1Integer(799)).getEncoded(ASN1Encoding.DER);
    }

    /**
     * Entsprechende domain parameter setzen.
     * @param params Domain Parameters
     */
    public void setDomainParameter(byte[] params) throws IOException {
        // Same tag 0x84 as the ID variants, but it holds raw bytes instead of an integer.
        DERTaggedObject param = new DERTaggedObject(false, 0x04, new DEROctetString(params));
        domainParameter = param.getEncoded(ASN1Encoding.DER);
    }

    /**
     * Key Reference setzen (Tag 0x03).
     * @param keyRef Im Modus 1 ein PasswordType, in den Modi 3 und 5 ein Byte Array
     */
    public void setKeyReference(Object keyRef) throws IOException {
        // Checks the raw mode value. The constructor's P1 selection goes through EnumOrdinals
        // instead.
        if (mode != 1 && mode != 3 && mode != 5)
            throw new IllegalArgumentException("For PACE: PACE_PASSWORD enum, for Terminal Authentication: ISO 8859-1 encoded name (String) ");

        DERTaggedObject taggedObject;
        // In mode 1, PIN(3) encodes as 83 01 03. Mode 5 casts without checking the type, so a
        // non-byte[] throws ClassCastException.
        if ((keyRef instanceof PasswordType) && (mode == 1))
            taggedObject = new DERTaggedObject(false, 0x03, new ASN1Integer(((PasswordType) keyRef).value));
        else if ((keyRef instanceof byte[]) && (mode == 3))
            taggedObject = new DERTaggedObject(false, 0x03, new DEROctetString((byte[]) keyRef));
        else if (mode == 5)
            taggedObject = new DERTaggedObject(false, 0x03, new DEROctetString((byte[]) keyRef));
        else
            throw new IllegalArgumentException("For PACE: PACE_PASSWORD enum, for Terminal Authentication: ISO 8859-1 encoded name (String) ");

        this.keyReference = taggedObject.getEncoded(ASN1Encoding.DER);
    }

    /**
     * Referenz setzen (Tag 0x01, je nach Modus zusätzlich gekapselt).
     * @param certReference Referenzwert
     */
    public void setReference(int certReference) throws IOException {
        // 81 01 01 for reference 1. Case 1 wraps it as A0 03 81 01 01, and case 3 as A1 03 81 01
        // 01. Bit 0x40 is then set in the first byte.
        ASN1Object ddo = new DERTaggedObject(false, 0x01, new ASN1Integer(certReference));
        switch (EnumOrdinals.ordinal(mode)) {
            case 1:
                ddo = new DERTaggedObject(true, 0x00, ddo);
                break;
            case 3:
                ddo = new DERTaggedObject(true, 0x01, ddo);
                break;
        }
        reference = ddo.getEncoded(ASN1Encoding.DER);
        // Tag als application-spezifisch markieren
        reference[0] |= (byte) 0x40;
    }

    /**
     * Erzeugt einen MSE Set AT Befehl.
     *
     * Cryptographic Mechanism Reference (OID)
     * Key Reference
     * Auxiliary Authenticated Data
     *
     * @param mode  Modus des Befehls, bestimmt P1.
     */
    public MseSetATCommand(int mode) {
        // INS 0x22. P2 is passed as (byte)0xA4, a negative int, and CommandAPDU keeps its low
        // byte.
        super(0x22, (byte) 0xA4, "MSESetAT");
        this.mode = mode;
        // Ordinals 0 and 4 share P1 0xC1. Unlisted ordinals leave P1 at 0.
        switch (EnumOrdinals.ordinal(mode)) {
            case 4:
            case 0: p1 = (byte) 0xC1; break;
            case 3: p1 = 0x01; break;
            case 2: p1 = (byte) 0x81; break;
            case 1: p1 = 0x41; break;
        }
    }

    @SneakyThrows
    public void checkStatus() {
        // 0x6A80 - Incorrect parameters in the command data field. Algorithm not supported or initialization failed.
        // 0x6A88 - Referenced data not found. The referenced data (i.e. password, private key, public key, domain parameter) is not available.
        // 0x63Cx - Nur für PACE: Warning. The password has been selected, but is suspended (0x63C1) or blocked (0x63C0).
        // 0x6283 - Nur für PACE: Warning. The password is deactivated.
        if ((statusWord & 0xFF00) == 0x6A00) {
            switch (sw2) {
                case 0x80:
                    statusMessage = "Incorrect parameters in the command data field.\n" +
                            "–Algorithm not supported or initialization failed.\n" +
                            "–Terminal Type indicated by Certificate Holder Authorization Template is not authorized to use referenced password. (PACE)";
                    break;
                case 0x88: statusMessage = "Referenced data not found. The referenced data (i.e. password, private key, public key, domain parameter) is not available."; break;
            }
        } else if (((statusWord & 0xFFF0) == 0x63C0) && (mode == 1)) {
            statusMessage = "Warning. The password has been selected: ";
            if (sw2 == 0xC1) statusMessage += "\nThe password is suspended. The password MUST be resumed";
            else if (sw2 == 0xC0) statusMessage += "\nThe password is blocked. The password MUST be unblocked";
        } else if ((statusWord == 0x6283) && (mode == 1)) {
            statusMessage = "Warning. The password is deactivated.";
        }
        // Throwing here keeps transmit from mapping the word a second time.
        if (statusMessage!=null) throw new IOException(statusMessage);
    }

    public static enum PasswordType {
        MRZ(1), CAN(2), PIN(3), PUK(4);
        PasswordType(int value) {
            this.value = value;
        }
        /**
         * This value is encoded as the integer under key reference tag 0x03.
         */
        int value;
    }
}
