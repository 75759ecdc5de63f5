/*
 * Plays an eID card through Robolectric's IsoDep shadow, with keys, certificates and a face
 * picture generated in the constructor rather than issued, so its answers prove nothing about how
 * a real card responds.
 */
package standin.devices;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.DERUTF8String;
import org.bouncycastle.asn1.teletrust.TeleTrusTNamedCurves;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.asn1.x9.X9ObjectIdentifiers;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.jcajce.provider.asymmetric.util.ECUtil;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.crypto.engines.AESEngine;
import org.bouncycastle.crypto.macs.CMac;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.math.ec.ECPoint;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Date;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jj2000.j2k.encoder.Encoder;
import jj2000.j2k.util.ParameterList;

/**
 * Stand-in for a Spanish eID card (DNIe 3.0), an NFC device, on Robolectric's NFC shadows (the
 * host): a tag with ISO-DEP whose answers come from this card (install {@link ShadowDnieIsoDep}
 * as a shadow). It runs the chip's side of PACE with its CAN (ECDH generic mapping on
 * brainpoolP256r1, AES-128: the encrypted nonce, the mapping, the key agreement, the tokens;
 * a token that does not verify, as from a wrong CAN, is answered 63 00), then only takes
 * secure-messaging commands (MAC checked, data decrypted, answers encrypted and MACed under the
 * session keys) and serves its MRTD application: SELECT of the application and of EF.COM and
 * DG2, READ BINARY. DG2 holds the holder's face: a plain picture encoded in JPEG 2000 by JJ2000.
 * Its signature application (PKCS#15 under 3F00/5015: the certificate and private key
 * directories, the certificates) holds two EC keys, for authentication and for signing, with
 * certificates issued by its own authority: VERIFY of the PIN (three tries), MSE:Set DST of a
 * key, PSO: Compute Digital Signature (ECDSA over the digest sent after its operation header,
 * answered as r || s) once the PIN is verified.
 */
public final class DnieCardStandIn {

    private static final byte[] PACE_OID = {0x04, 0x00, 0x7F, 0x00, 0x07, 0x02, 0x02, 0x04, 0x02, 0x02};
    private static final byte[] MRTD_AID = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static DnieCardStandIn inField;

    private final String can;
    private final String pin;
    private final Map<String, byte[]> pkcs15 = new HashMap<>();
    private final Map<Integer, PrivateKey> keys = new HashMap<>();
    private final Map<String, X509Certificate> certificates = new HashMap<>();
    private String currentDf;
    private PrivateKey signingKey;
    private boolean pinVerified;
    private int pinTries = 3;
    private final int photoWidth;
    private final int photoHeight;
    private final Map<Integer, byte[]> files = new HashMap<>();
    private final X9ECParameters curve = TeleTrusTNamedCurves.getByName("brainpoolP256r1");

    // PACE state
    private int paceStep = -1;
    private BigInteger nonce;
    private BigInteger mapKey;
    private ECPoint mappedG;
    private BigInteger ephemeralKey;
    private byte[] ownPublic;
    private byte[] terminalPublic;
    private byte[] kEnc;
    private byte[] kMac;
    private final byte[] ssc = new byte[16];
    private boolean secure;
    private boolean mrtdSelected;
    private byte[] selected;
    private int paceRuns;

    public DnieCardStandIn(String can, String pin, int photoWidth, int photoHeight) throws Exception {
        this.can = can;
        this.pin = pin;
        this.photoWidth = photoWidth;
        this.photoHeight = photoHeight;
        byte[] face = encodeFace();
        // Only EF.COM and DG2 exist on the MRTD side, so selecting DG1, EF.SOD or any other file
        // answers 6A82, while a real travel-document chip carries DG1 and EF.SOD.
        files.put(0x011E, tlv(0x60, concat(tlv(0x5F01, "0107".getBytes(StandardCharsets.US_ASCII)),
                tlv(0x5F36, "040000".getBytes(StandardCharsets.US_ASCII)), tlv(0x5C, new byte[] {0x61, 0x75}))));
        files.put(0x0102, dg2(face));
        signatureApplication();
    }

    /** The certificate the card holds under this directory label. */
    public X509Certificate certificate(String label) {
        return certificates.get(label);
    }

    private void signatureApplication() throws Exception {
        // The keys here are EC P-256 and the signatures ECDSA, while a real DNIe 3.0 holds
        // RSA-2048 keys, so key sizes, certificate contents and signature lengths differ from a
        // real card.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        KeyPair authority = generator.generateKeyPair();
        X500Name authorityName = new X500Name("CN=AC DNIE STAND-IN 001, OU=DNIE, O=STAND-IN, C=ES");
        X509Certificate authorityCert = certify(authorityName, authority, authorityName, authority.getPrivate(), 1);
        ASN1EncodableVector cdf = new ASN1EncodableVector();
        ASN1EncodableVector prkdf = new ASN1EncodableVector();
        String[][] entries = {{"CertAutenticacion", "KprivAutenticacion", "7001"}, {"CertFirmaDigital", "KprivFirmaDigital", "7002"}};
        for (int i = 0; i < entries.length; i++) {
            KeyPair pair = generator.generateKeyPair();
            X500Name subject = new X500Name("CN=JUANA ESPAÑOLA ESPAÑOLA (" + entries[i][0] + "), SERIALNUMBER=99999999R, C=ES");
            X509Certificate cert = certify(subject, pair, authorityName, authority.getPrivate(), 10 + i);
            byte[] id = {(byte) (i + 1)};
            keys.put(i + 1, pair.getPrivate());
            certificates.put(entries[i][0], cert);
            pkcs15.put("3F005015" + entries[i][2], cert.getEncoded());
            cdf.add(certificateObject(entries[i][0], id, "3F005015" + entries[i][2], cert));
            prkdf.add(new DERTaggedObject(false, 0, new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {
                new DERSequence(new DERUTF8String(entries[i][1])),
                new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {new DEROctetString(id), new DERBitString(new byte[] {0x20}, 5)}),
                new DERTaggedObject(true, 1, new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {
                    new DERSequence(new DEROctetString(org.bouncycastle.util.encoders.Hex.decode("3F005015" + entries[i][2]))),
                    new ASN1Integer(256)}))})));
        }
        certificates.put("CertCAIntermediaDGP", authorityCert);
        pkcs15.put("3F0050157003", authorityCert.getEncoded());
        cdf.add(certificateObject("CertCAIntermediaDGP", new byte[] {0x10}, "3F0050157003", authorityCert));
        pkcs15.put("3F0050156004", directory(cdf));
        pkcs15.put("3F0050156001", directory(prkdf));
    }

    /** A certificate signed with ECDSA-SHA256 by the issuer's key (built from its ASN.1, signed through the JCA). */
    private static X509Certificate certify(X500Name subject, KeyPair pair, X500Name issuer, PrivateKey issuerKey, long serial) throws Exception {
        AlgorithmIdentifier ecdsaSha256 = new AlgorithmIdentifier(X9ObjectIdentifiers.ecdsa_with_SHA256);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(serial));
        tbs.setIssuer(issuer);
        tbs.setSubject(subject);
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 86_400_000L)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 365 * 86_400_000L)));
        tbs.setSignature(ecdsaSha256);
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
        TBSCertificate body = tbs.generateTBSCertificate();
        java.security.Signature signer = java.security.Signature.getInstance("SHA256withECDSA", "SunEC");
        signer.initSign(issuerKey);
        signer.update(body.getEncoded("DER"));
        byte[] encoded = new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {body, ecdsaSha256, new DERBitString(signer.sign())}).getEncoded("DER");
        return (X509Certificate) java.security.cert.CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(encoded));
    }

    private static DERSequence certificateObject(String label, byte[] id, String path, X509Certificate cert) {
        X500Name subject = X500Name.getInstance(cert.getSubjectX500Principal().getEncoded());
        X500Name issuer = X500Name.getInstance(cert.getIssuerX500Principal().getEncoded());
        return new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {
            new DERSequence(new DERUTF8String(label)),
            new DERSequence(new DEROctetString(id)),
            new DERTaggedObject(true, 1, new DERSequence(new org.bouncycastle.asn1.ASN1Encodable[] {
                new DERSequence(new DEROctetString(org.bouncycastle.util.encoders.Hex.decode(path))),
                subject, new DERTaggedObject(true, 0, issuer), new ASN1Integer(cert.getSerialNumber())}))});
    }

    /** A directory file: its objects one after another, padded with zeros as the card's files are. */
    private static byte[] directory(ASN1EncodableVector objects) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < objects.size(); i++) {
            out.writeBytes(objects.get(i).toASN1Primitive().getEncoded("DER"));
        }
        out.writeBytes(new byte[16]);
        return out.toByteArray();
    }

    /** The tag the phone sees when this card enters its field. */
    public Tag tag() {
        inField = this;
        Bundle extras = new Bundle();
        // The tag always carries the same four-byte UID. Calling tag() makes this card the one
        // every ShadowDnieIsoDep answers from, until another card's tag() replaces it, and nothing
        // here ever removes it from the field.
        return ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[] {0x08, 0x12, 0x34, 0x56}),
                ClassParameter.from(int[].class, new int[] {TagTechnology.ISO_DEP}),
                ClassParameter.from(Bundle[].class, new Bundle[] {extras}),
                ClassParameter.from(long.class, 1L));
    }

    public int getPaceRuns() {
        return paceRuns;
    }

    /** Robolectric's IsoDep, answering from the card in the field. */
    @Implements(IsoDep.class)
    public static class ShadowDnieIsoDep extends ShadowIsoDep {
        @Override
        @Implementation
        protected byte[] transceive(byte[] command) throws IOException {
            // Unlike Android's IsoDep, no connect() is needed before transceive. Unlike
            // Robolectric's ShadowIsoDep, which replays a preset response, each command is
            // answered by this card's own logic.
            if (inField == null) {
                throw new android.nfc.TagLostException("No card in the field");
            }
            return inField.process(command);
        }
    }

    synchronized byte[] process(byte[] apdu) {
        try {
            if (secure) {
                return secureCommand(apdu);
            }
            int ins = apdu[1] & 0xFF;
            if (ins == 0x22 && (apdu[2] & 0xFF) == 0xC1 && (apdu[3] & 0xFF) == 0xA4) {
                return mseSetAt(data(apdu));
            }
            if (ins == 0x86) {
                return generalAuthenticate(data(apdu));
            }
            return sw(0x6982);
        } catch (RuntimeException | IOException e) {
            // Any parsing or crypto failure, such as a truncated APDU or a missing TLV, is
            // answered with 6F00 instead of reaching the app as an exception.
            return sw(0x6F00);
        }
    }

    private byte[] mseSetAt(byte[] data) {
        Map<Integer, byte[]> objects = objects(data, 0, data.length);
        // Only PACE with generic mapping, the CAN as password (83 = 02) and domain parameter 0D is
        // accepted. Any other protocol or parameter is refused before paceRuns is counted.
        if (!Arrays.equals(objects.get(0x80), PACE_OID)) {
            return sw(0x6A80);
        }
        if (!Arrays.equals(objects.get(0x83), new byte[] {0x02}) || !Arrays.equals(objects.get(0x84), new byte[] {0x0D})) {
            return sw(0x6A88);
        }
        paceStep = 0;
        paceRuns++;
        return OK.clone();
    }

    private byte[] generalAuthenticate(byte[] data) throws IOException {
        if (paceStep < 0 || data.length < 2 || (data[0] & 0xFF) != 0x7C) {
            return sw(0x6985);
        }
        Map<Integer, byte[]> in = objects(data, 2, data.length);
        switch (paceStep) {
            case 0: {
                nonce = new BigInteger(1, randomBytes(16));
                byte[] plainNonce = fixed(nonce, 16);
                byte[] z = aes(Cipher.ENCRYPT_MODE, kdf(can.getBytes(StandardCharsets.ISO_8859_1), 3), new byte[16], plainNonce);
                paceStep = 1;
                return answer(0x80, z);
            }
            case 1: {
                mapKey = scalar();
                ECPoint terminalMap = curve.getCurve().decodePoint(in.get(0x81));
                ECPoint h = terminalMap.multiply(mapKey);
                mappedG = curve.getG().multiply(nonce).add(h).normalize();
                paceStep = 2;
                return answer(0x82, curve.getG().multiply(mapKey).getEncoded(false));
            }
            case 2: {
                terminalPublic = in.get(0x83);
                ephemeralKey = scalar();
                ownPublic = mappedG.multiply(ephemeralKey).getEncoded(false);
                byte[] k = curve.getCurve().decodePoint(terminalPublic).multiply(ephemeralKey).normalize().getAffineXCoord().getEncoded();
                kEnc = kdf(k, 1);
                kMac = kdf(k, 2);
                paceStep = 3;
                return answer(0x84, ownPublic);
            }
            case 3: {
                paceStep = -1;
                // A token that does not match ends PACE with 63 00 and leaves secure messaging
                // off, while paceRuns still counts the attempt.
                if (!MessageDigest.isEqual(in.get(0x85), token(ownPublic))) {
                    return sw(0x6300);
                }
                Arrays.fill(ssc, (byte) 0);
                secure = true;
                return answer(0x86, token(terminalPublic));
            }
            default:
                return sw(0x6985);
        }
    }

    private byte[] secureCommand(byte[] apdu) throws IOException {
        if ((apdu[0] & 0x0C) != 0x0C) {
            secure = false;
            return sw(0x6987);
        }
        increment();
        byte[] body = data(apdu);
        Map<Integer, byte[]> in = objects(body, 0, body.length);
        byte[] mac = in.get(0x8E);
        int macAt = indexOfTag(body, 0x8E);
        byte[] macInput = concat(ssc, pad(Arrays.copyOf(apdu, 4)), Arrays.copyOf(body, macAt));
        if (mac == null || !MessageDigest.isEqual(mac, cmac(pad(macInput)))) {
            secure = false;
            return sw(0x6988);
        }
        byte[] data = new byte[0];
        if (in.containsKey(0x87)) {
            byte[] cryptogram = in.get(0x87);
            data = unpad(aes(Cipher.DECRYPT_MODE, kEnc, iv(), Arrays.copyOfRange(cryptogram, 1, cryptogram.length)));
        }
        int le = in.containsKey(0x97) ? (in.get(0x97)[0] & 0xFF) : 0;
        byte[] plainAnswer = fileCommand(apdu[1] & 0xFF, apdu[2] & 0xFF, apdu[3] & 0xFF, data, le == 0 && in.containsKey(0x97) ? 256 : le);
        return protect(plainAnswer);
    }

    private byte[] fileCommand(int ins, int p1, int p2, byte[] data, int le) {
        if (ins == 0xA4 && p1 == 0x04) {
            mrtdSelected = Arrays.equals(data, MRTD_AID);
            return mrtdSelected ? OK.clone() : sw(0x6A82);
        }
        if (ins == 0xA4 && p1 == 0x00 && data.length == 2) {
            int fid = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
            if (fid == 0x3F00) {
                mrtdSelected = false;
                currentDf = "3F00";
                selected = null;
                return OK.clone();
            }
            if (mrtdSelected) {
                selected = files.get(fid);
            } else if (currentDf != null) {
                String path = currentDf + String.format("%04X", fid);
                if ("3F005015".equals(path)) {
                    currentDf = path;
                    return OK.clone();
                }
                selected = pkcs15.get(path);
            } else {
                selected = null;
            }
            return selected != null ? OK.clone() : sw(0x6A82);
        }
        if (ins == 0x20) {
            if (pinTries == 0) {
                return sw(0x6983);
            }
            // The PIN is compared as a plain UTF-8 string with no length or format rule.
            // pinVerified is never cleared here, not even by a new PACE run.
            if (!new String(data, StandardCharsets.UTF_8).equals(pin)) {
                pinTries--;
                return sw(0x63C0 | pinTries);
            }
            pinTries = 3;
            pinVerified = true;
            return OK.clone();
        }
        if (ins == 0x22 && p1 == 0x41 && p2 == 0xB6) {
            Map<Integer, byte[]> objects = objects(data, 0, data.length);
            byte[] id = objects.get(0x84);
            signingKey = id != null && id.length == 1 ? keys.get(id[0] & 0xFF) : null;
            return signingKey != null ? OK.clone() : sw(0x6A88);
        }
        if (ins == 0x2A && p1 == 0x9E && p2 == 0x9A) {
            if (!pinVerified || signingKey == null) {
                return sw(0x6982);
            }
            // Everything after the first four bytes is taken as the digest, whatever its length,
            // and signed with ECDSA. The answer is r and s padded to 32 bytes each, 64 in all,
            // where a real DNIe returns an RSA signature.
            if (data.length < 5 || data[0] != (byte) 0xFF || data[1] != 0x14 || data[2] != 0x08) {
                return sw(0x6A80);
            }
            ECPrivateKeyParameters key;
            try {
                key = (ECPrivateKeyParameters) ECUtil.generatePrivateKeyParameter(signingKey);
            } catch (java.security.InvalidKeyException e) {
                return sw(0x6F00);
            }
            ECDSASigner signer = new ECDSASigner();
            signer.init(true, new org.bouncycastle.crypto.params.ParametersWithRandom(key, RANDOM));
            BigInteger[] rs = signer.generateSignature(Arrays.copyOfRange(data, 4, data.length));
            return concat(fixed(rs[0], 32), fixed(rs[1], 32), OK);
        }
        if (ins == 0xB0) {
            if (selected == null) {
                return sw(0x6986);
            }
            int offset = (p1 << 8) | p2;
            if (offset >= selected.length) {
                return sw(0x6B00);
            }
            return concat(Arrays.copyOfRange(selected, offset, Math.min(selected.length, offset + le)), OK);
        }
        return sw(0x6D00);
    }

    private byte[] protect(byte[] plainAnswer) throws IOException {
        increment();
        byte[] status = Arrays.copyOfRange(plainAnswer, plainAnswer.length - 2, plainAnswer.length);
        byte[] data = Arrays.copyOf(plainAnswer, plainAnswer.length - 2);
        byte[] objects = new byte[0];
        if (data.length > 0) {
            objects = tlv(0x87, concat(new byte[] {0x01}, aes(Cipher.ENCRYPT_MODE, kEnc, iv(), pad(data))));
        }
        objects = concat(objects, tlv(0x99, status));
        return concat(objects, tlv(0x8E, cmac(pad(concat(ssc, objects)))), OK);
    }

    private byte[] encodeFace() throws IOException {
        File ppm = File.createTempFile("dnie-face", ".ppm");
        File jp2 = File.createTempFile("dnie-face", ".jp2");
        try {
            try (OutputStream out = new FileOutputStream(ppm)) {
                out.write(("P6\n" + photoWidth + " " + photoHeight + "\n255\n").getBytes(StandardCharsets.US_ASCII));
                for (int y = 0; y < photoHeight; y++) {
                    for (int x = 0; x < photoWidth; x++) {
                        int dx = x - photoWidth / 2;
                        int dy = y - photoHeight / 2;
                        // The face is a flat ellipse on a plain background, not a photograph,
                        // sized to the width and height given to the constructor.
                        boolean face = dx * dx * 4 / (photoWidth * photoWidth / 4 + 1) + dy * dy * 4 / (photoHeight * photoHeight / 4 + 1) < 1;
                        out.write(face ? new byte[] {(byte) 230, (byte) 180, (byte) 150} : new byte[] {40, 90, (byte) 160});
                    }
                }
            }
            ParameterList defaults = new ParameterList();
            String[][] all = Encoder.getAllParameters();
            for (int i = all.length - 1; i >= 0; i--) {
                if (all[i][3] != null) {
                    defaults.put(all[i][0], all[i][3]);
                }
            }
            ParameterList parameters = new ParameterList(defaults);
            parameters.put("i", ppm.getPath());
            parameters.put("o", jp2.getPath());
            parameters.put("file_format", "on");
            parameters.put("rate", "2");
            parameters.put("verbose", "off");
            Encoder encoder = new Encoder(parameters);
            encoder.run();
            if (encoder.getExitCode() != 0) {
                throw new IOException("JJ2000 could not encode the face");
            }
            return Files.readAllBytes(jp2.toPath());
        } finally {
            ppm.delete();
            jp2.delete();
        }
    }

    /** DG2: one biometric template whose data block is an ISO/IEC 19794-5 facial record. */
    private byte[] dg2(byte[] image) {
        ByteArrayOutputStream face = new ByteArrayOutputStream();
        int faceLength = 20 + 12 + image.length;
        write(face, faceLength, 4);
        write(face, 0, 2);                     // feature points
        face.writeBytes(new byte[14]);         // gender, eyes, hair, features, expression, pose
        face.write(1);                         // face image type: full frontal
        face.write(1);                         // image data type: JPEG 2000
        write(face, photoWidth, 2);
        write(face, photoHeight, 2);
        face.writeBytes(new byte[6]);          // colour space, source, device, quality
        face.writeBytes(image);
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        record.writeBytes(new byte[] {'F', 'A', 'C', 0, '0', '1', '0', 0});
        write(record, 14 + faceLength, 4);
        write(record, 1, 2);
        record.writeBytes(face.toByteArray());
        byte[] header = tlv(0xA1, concat(tlv(0x80, new byte[] {0x01, 0x01}), tlv(0x87, new byte[] {0x01, 0x01}), tlv(0x88, new byte[] {0x00, 0x08})));
        byte[] template = tlv(0x7F60, concat(header, tlv(0x5F2E, record.toByteArray())));
        return tlv(0x75, tlv(0x7F61, concat(tlv(0x02, new byte[] {0x01}), template)));
    }

    private byte[] answer(int tag, byte[] value) {
        return concat(tlv(0x7C, tlv(tag, value)), OK);
    }

    private byte[] token(byte[] publicKey) {
        byte[] keyObject = tlv(0x7F49, concat(tlv(0x06, PACE_OID), tlv(0x86, publicKey)));
        return cmac(keyObject);
    }

    private byte[] cmac(byte[] data) {
        CMac mac = new CMac(AESEngine.newInstance(), 64);
        mac.init(new KeyParameter(kMac));
        mac.update(data, 0, data.length);
        byte[] out = new byte[8];
        mac.doFinal(out, 0);
        return out;
    }

    private byte[] iv() throws IOException {
        try {
            Cipher ecb = Cipher.getInstance("AES/ECB/NoPadding");
            ecb.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(kEnc, "AES"));
            return ecb.doFinal(ssc);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws IOException {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
            return cipher.doFinal(data);
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static byte[] kdf(byte[] secret, int counter) {
        try {
            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
            return Arrays.copyOf(sha1.digest(concat(secret, new byte[] {0, 0, 0, (byte) counter})), 16);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private BigInteger scalar() {
        BigInteger k;
        do {
            k = new BigInteger(curve.getN().bitLength(), RANDOM);
        } while (k.signum() == 0 || k.compareTo(curve.getN()) >= 0);
        return k;
    }

    private void increment() {
        for (int i = ssc.length - 1; i >= 0 && ++ssc[i] == 0; i--) {
            // carry
        }
    }

    private static byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        RANDOM.nextBytes(b);
        return b;
    }

    private static byte[] fixed(BigInteger v, int length) {
        byte[] b = v.toByteArray();
        byte[] out = new byte[length];
        int n = Math.min(b.length, length);
        System.arraycopy(b, b.length - n, out, length - n, n);
        return out;
    }

    private static byte[] pad(byte[] data) {
        byte[] padded = Arrays.copyOf(data, (data.length / 16 + 1) * 16);
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    private static byte[] unpad(byte[] data) throws IOException {
        int i = data.length - 1;
        while (i >= 0 && data[i] == 0) {
            i--;
        }
        if (i < 0 || data[i] != (byte) 0x80) {
            throw new IOException("bad padding");
        }
        return Arrays.copyOf(data, i);
    }

    /** The command data of a short APDU (case 3 or 4). */
    private static byte[] data(byte[] apdu) {
        if (apdu.length <= 5) {
            return new byte[0];
        }
        int lc = apdu[4] & 0xFF;
        return Arrays.copyOfRange(apdu, 5, 5 + lc);
    }

    /** The simple-TLV objects in data[from, to): tag (one or two bytes) to value. */
    private static Map<Integer, byte[]> objects(byte[] data, int from, int to) {
        Map<Integer, byte[]> objects = new HashMap<>();
        int i = from;
        while (i < to) {
            int tag = data[i++] & 0xFF;
            if ((tag & 0x1F) == 0x1F) {
                tag = (tag << 8) | (data[i++] & 0xFF);
            }
            int length = data[i++] & 0xFF;
            if (length == 0x81) {
                length = data[i++] & 0xFF;
            } else if (length == 0x82) {
                length = ((data[i] & 0xFF) << 8) | (data[i + 1] & 0xFF);
                i += 2;
            }
            objects.put(tag, Arrays.copyOfRange(data, i, i + length));
            i += length;
        }
        return objects;
    }

    private static int indexOfTag(byte[] data, int wanted) {
        int i = 0;
        while (i < data.length) {
            int at = i;
            int tag = data[i++] & 0xFF;
            int length = data[i++] & 0xFF;
            if (length == 0x81) {
                length = data[i++] & 0xFF;
            } else if (length == 0x82) {
                length = ((data[i] & 0xFF) << 8) | (data[i + 1] & 0xFF);
                i += 2;
            }
            if (tag == wanted) {
                return at;
            }
            i += length;
        }
        return data.length;
    }

    private static byte[] tlv(int tag, byte[] value) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (tag > 0xFF) {
            out.write(tag >> 8);
        }
        out.write(tag);
        if (value.length > 0xFF) {
            out.write(0x82);
            out.write(value.length >> 8);
            out.write(value.length);
        } else if (value.length > 0x7F) {
            out.write(0x81);
            out.write(value.length);
        } else {
            out.write(value.length);
        }
        out.writeBytes(value);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = bytes - 1; i >= 0; i--) {
            out.write((int) (value >> (8 * i)));
        }
    }

    private static byte[] sw(int word) {
        return new byte[] {(byte) (word >> 8), (byte) word};
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.writeBytes(p);
        }
        return out.toByteArray();
    }
}
