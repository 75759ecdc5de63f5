/*
 * Wraps a plain APDU connection so that every command goes out under AES secure messaging and
 * every answer comes back MAC-checked and decrypted, and reads whole files of the MRTD application
 * over it. transmit builds the protected objects, MACs them and sends them through the plain
 * connection, then hands the answer to unwrap. A single send sequence counter is shared by both
 * directions and is stepped once for the command and once for its answer. Card and host therefore
 * stay in step only while every exchange on this channel passes through transmit, one at a time.
 * readFile selects the application and the file, reads the length from the file's first bytes,
 * then reads the rest in chunks.
 */
package es.gob.ralmetro.apdu.connection.pace;

import card.CardCapabilityProbe;
import card.CardNotAvailableException;

import de.tsenger.androsmex.mrtd.DG11;
import de.tsenger.androsmex.mrtd.DG13;
import de.tsenger.androsmex.mrtd.DG1_Dnie;
import de.tsenger.androsmex.mrtd.DG2;
import de.tsenger.androsmex.mrtd.DG7;
import de.tsenger.androsmex.mrtd.EF_COM;
import de.tsenger.androsmex.mrtd.EF_SOD;

import es.gob.ralmetro.apdu.connection.ApduConnection;

import iso7816.command.CardCommand;
import iso7816.command.SelectFileCommand;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

/**
 * The secure-messaging channel PACE opens (ICAO 9303-11, 9.8, AES): every command is sent
 * encrypted (DO 87) and MACed (DO 8E) under the session keys with a send sequence counter, and
 * every answer is checked and decrypted. Over it the card's MRTD application gives its files.
 */
public final class SecureMessagingConnection implements ApduConnection, CardCapabilityProbe {

    /** The ICAO LDS application. */
    private static final byte[] MRTD_AID = {(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01};
    /**
     * Selection modes handed to SelectFileCommand: readFile selects the application by name and
     * each file by identifier.
     */
    private static final int SELECT_BY_FID = 1, SELECT_BY_NAME = 2;
    /**
     * Two-byte file identifiers of the LDS files, split into high and low byte for SELECT.
     */
    private static final int FID_COM = 0x011E, FID_SOD = 0x011D, FID_DG1 = 0x0101, FID_DG2 = 0x0102,
            FID_DG7 = 0x0107, FID_DG11 = 0x010B, FID_DG13 = 0x010D;
    /** Bytes read at a time; the protected answer must fit a short APDU. */
    private static final int CHUNK = 0xDF;

    /**
     * The unprotected connection that carries every wrapped APDU; close() closes it.
     */
    private final ApduConnection plain;
    /**
     * Used both for the CBC cryptograms and to derive their IVs from the counter.
     */
    private final byte[] kEnc;
    /**
     * Key of the CMAC over commands and answers.
     */
    private final byte[] kMac;
    /**
     * Big-endian 16-byte counter, zero at creation; from zero, the first command is MACed with 1
     * and its answer with 2.
     */
    private final byte[] ssc = new byte[16];

    /**
     * Keeps the given key arrays as they are; the counter starts from zero for this channel.
     */
    SecureMessagingConnection(final ApduConnection plain, final byte[] kEnc, final byte[] kMac) {
        this.plain = plain;
        this.kEnc = kEnc;
        this.kMac = kMac;
    }

    @Override
    public ResponseAPDU transmit(final CommandAPDU command) throws IOException, CardNotAvailableException {
        // Stepped before anything is built, so the IV and the MAC of this command both use the new
        // value.
        incrementSsc();
        // ORing 0x0C into CLA marks the command as secure messaging with an authenticated header,
        // for example CLA 0x00 becomes 0x0C.
        final byte[] header = {(byte) (command.getCLA() | 0x0C), (byte) command.getINS(), (byte) command.getP1(), (byte) command.getP2()};
        final ByteArrayOutputStream objects = new ByteArrayOutputStream();
        // Data goes into DO 87 as padding indicator 0x01 followed by the cryptogram; 5 data bytes
        // pad to 16, so the value is 17 bytes.
        if (command.getNc() > 0) {
            final byte[] cryptogram = PaceChannel.aesCbc(Cipher.ENCRYPT_MODE, kEnc, iv(), pad(command.getData()));
            final byte[] value = new byte[cryptogram.length + 1];
            value[0] = 0x01;
            System.arraycopy(cryptogram, 0, value, 1, cryptogram.length);
            objects.write(tlv(0x87, value));
        }
        // Ne is sent as one byte in DO 97, so Ne 256 is written as 0x00.
        if (command.getNe() > 0) {
            objects.write(tlv(0x97, new byte[] {(byte) command.getNe()}));
        }
        // The MAC covers the counter, the header padded to one block and the objects, with the
        // whole padded again; DO 8E is appended only afterwards, outside its own MAC.
        final ByteArrayOutputStream macInput = new ByteArrayOutputStream();
        macInput.write(ssc);
        macInput.write(pad(header));
        macInput.write(objects.toByteArray());
        objects.write(tlv(0x8E, PaceChannel.cmac(kMac, pad(macInput.toByteArray()))));

        // Ne 256 lets the card return a full short answer of protected objects.
        final ResponseAPDU protectedAnswer = plain.transmit(new CommandAPDU(header[0], header[1], header[2], header[3], objects.toByteArray(), 256));
        return unwrap(protectedAnswer);
    }

    private ResponseAPDU unwrap(final ResponseAPDU answer) throws IOException {
        // Second step of this exchange's counter, matching the value the card MACed its answer
        // with.
        incrementSsc();
        final byte[] data = answer.getData();
        if (data.length == 0) {
            // The card answers an error it met before secure messaging unprotected.
            return answer;
        }
        // Each stays null when its object is absent from the answer.
        byte[] cryptogram = null;
        byte[] status = null;
        byte[] mac = null;
        final ByteArrayOutputStream macInput = new ByteArrayOutputStream();
        macInput.write(ssc);
        // Walks the answer's objects; a length byte 0x81 or 0x82 is followed by one or two length
        // bytes, for example 87 81 E1 gives 225 value bytes starting at i+3.
        int i = 0;
        while (i < data.length) {
            final int tag = data[i] & 0xFF;
            int length = data[i + 1] & 0xFF;
            int offset = i + 2;
            if (length == 0x81) {
                length = data[i + 2] & 0xFF;
                offset = i + 3;
            } else if (length == 0x82) {
                length = ((data[i + 2] & 0xFF) << 8) | (data[i + 3] & 0xFF);
                offset = i + 4;
            }
            final byte[] value = Arrays.copyOfRange(data, offset, offset + length);
            if (tag == 0x87) {
                // The first value byte is the padding indicator, not cryptogram.
                cryptogram = Arrays.copyOfRange(value, 1, value.length);
            } else if (tag == 0x99) {
                status = value;
            } else if (tag == 0x8E) {
                mac = value;
            }
            // Every object except the MAC enters the MAC input whole, with its tag and length
            // bytes.
            if (tag != 0x8E) {
                macInput.write(data, i, offset + length - i);
            }
            i = offset + length;
        }
        // An answer lacking either the MAC or the status object is rejected just like one whose
        // MAC differs.
        if (mac == null || status == null
                || !MessageDigest.isEqual(mac, PaceChannel.cmac(kMac, pad(macInput.toByteArray())))) {
            throw new IOException("Secure messaging: the card's answer fails its MAC");
        }
        final ByteArrayOutputStream plainAnswer = new ByteArrayOutputStream();
        if (cryptogram != null) {
            // Decrypted with an IV from the same counter value the MAC was checked with.
            plainAnswer.write(unpad(PaceChannel.aesCbc(Cipher.DECRYPT_MODE, kEnc, iv(), cryptogram)));
        }
        // Status follows the data, so ResponseAPDU takes the last two bytes as the status word.
        plainAnswer.write(status);
        return new ResponseAPDU(plainAnswer.toByteArray());
    }

    /** Reads a whole elementary file of the MRTD application. */
    private byte[] readFile(final int fid) throws IOException {
        try {
            // The card's other application (its signature keys) may have been selected since.
            new SelectFileCommand(SELECT_BY_NAME, MRTD_AID).transmit(this);
            // 0x011E, for example, becomes the bytes 01 1E.
            new SelectFileCommand(SELECT_BY_FID, new byte[] {(byte) (fid >> 8), (byte) fid}).transmit(this);
            // Four bytes hold the tag and up to three length bytes, e.g. 6C 82 12 34 gives length
            // 0x1234 = 4660, header 4 and a total of 4664.
            final byte[] head = readBinary(0, 4);
            int length = head[1] & 0xFF;
            int headerLength = 2;
            if (length == 0x81) {
                length = head[2] & 0xFF;
                headerLength = 3;
            } else if (length == 0x82) {
                length = ((head[2] & 0xFF) << 8) | (head[3] & 0xFF);
                headerLength = 4;
            }
            final int total = headerLength + length;
            final ByteArrayOutputStream file = new ByteArrayOutputStream(total);
            // Only as many head bytes as the file has, for a file shorter than four bytes.
            file.write(head, 0, Math.min(head.length, total));
            // Each read starts at the bytes already held and asks for at most CHUNK of what is
            // left.
            while (file.size() < total) {
                file.write(readBinary(file.size(), Math.min(CHUNK, total - file.size())));
            }
            return file.toByteArray();
        } catch (final CardNotAvailableException e) {
            throw new IOException("Card not available", e);
        }
    }

    private byte[] readBinary(final int offset, final int length) throws IOException, CardNotAvailableException {
        // The offset is split into P1 and P2, e.g. 300 gives P1 0x01 and P2 0x2C.
        final CardCommand read = CardCommand.create(new CommandAPDU(0x00, 0xB0, offset >> 8, offset & 0xFF, length));
        read.transmit(this);
        final byte[] data = read.getResponseData();
        // Throwing on an empty answer keeps the loop in readFile from asking for the same offset
        // forever.
        if (data == null || data.length == 0) {
            throw new IOException("READ BINARY returned no data at offset " + offset);
        }
        return data;
    }

    @Override
    public EF_COM getCom() throws IOException {
        return new EF_COM(readFile(FID_COM));
    }

    @Override
    public EF_SOD getSod() throws IOException {
        return new EF_SOD(readFile(FID_SOD));
    }

    @Override
    public DG1_Dnie getDg1() throws IOException {
        return new DG1_Dnie(readFile(FID_DG1));
    }

    @Override
    public DG2 getDg2() throws IOException {
        return new DG2(readFile(FID_DG2));
    }

    @Override
    public DG7 getDg7() throws IOException {
        return new DG7(readFile(FID_DG7));
    }

    @Override
    public DG11 getDg11() throws IOException {
        return new DG11(readFile(FID_DG11));
    }

    @Override
    public DG13 getDg13() throws IOException {
        return new DG13(readFile(FID_DG13));
    }

    @Override
    public boolean supportsEac() {
        return true;
    }

    @Override
    public void close() {
        plain.close();
    }

    private void incrementSsc() {
        // Ripple carry from the last byte: ...00 FF becomes ...01 00, and all FF wraps to all
        // zeros.
        for (int i = ssc.length - 1; i >= 0; i--) {
            if (++ssc[i] != 0) {
                break;
            }
        }
    }

    /** The IV of a cryptogram: the counter encrypted under the encryption key. */
    private byte[] iv() throws IOException {
        // AES-ECB of one block needs no padding, since the counter is exactly 16 bytes; crypto
        // failures come out as IOException.
        try {
            final Cipher ecb = Cipher.getInstance("AES/ECB/NoPadding");
            ecb.init(Cipher.ENCRYPT_MODE, new javax.crypto.spec.SecretKeySpec(kEnc, "AES"));
            return ecb.doFinal(ssc);
        } catch (final java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** ISO 9797-1 padding method 2 to the AES block. */
    static byte[] pad(final byte[] data) {
        // Always adds at least one byte: 0 bytes give 16 (0x80 and fifteen zeros), 16 bytes give
        // 32.
        final byte[] padded = Arrays.copyOf(data, (data.length / 16 + 1) * 16);
        padded[data.length] = (byte) 0x80;
        return padded;
    }

    static byte[] unpad(final byte[] data) throws IOException {
        // Skips trailing zeros back to the 0x80 marker and cuts there; an all-zero input or
        // another last non-zero byte is refused.
        int i = data.length - 1;
        while (i >= 0 && data[i] == 0) {
            i--;
        }
        if (i < 0 || data[i] != (byte) 0x80) {
            throw new IOException("Secure messaging: bad padding");
        }
        return Arrays.copyOf(data, i);
    }

    /**
     * Lengths up to 0x7F take one byte, up to 0xFF the form 81 nn, above that 82 hi lo; 225 bytes
     * under tag 87 give 87 81 E1.
     */
    private static byte[] tlv(final int tag, final byte[] value) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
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
        out.write(value, 0, value.length);
        return out.toByteArray();
    }
}
