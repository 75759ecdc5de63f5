// Stand-in for the DNIe card core's card base (package card, not served): a PKCS#15 signature card behind an APDU
// connection. It reads the card's certificate and key directories, reads files by path, and signs: the PIN verified once
// (asked through the PIN source, else the registered dialog handler, else the library's PIN dialog), MSE:Set DST with the
// key, PSO: Compute Digital Signature with the session's operation header and the data.
package card;

import auth.CardAuthOptions;

import cardfiles.CertificateInfoList;
import cardfiles.PrivateKeyInfoList;

import crypto.CertificateCryptoHelper;
import crypto.CertificateParser;

import de.tsenger.androsmex.iso7816.command.exception.AuthenticationFailedException;

import dialoghandler.DialogHandlerRegistry;

import es.gob.ralmetro.apdu.connection.ApduConnection;
import es.gob.ralmetro.card.CryptoCardException;
import es.gob.ralmetro.card.Location;
import es.gob.ralmetro.ui.passwordcallback.CancelledOperationException;
import es.gob.ralmetro.ui.passwordcallback.DialogUIHandler;
import es.gob.torlelor.dniedroid.gui.PasswordUI;
import es.gob.torlelor.dniedroid.gui.SignatureNotification;

import iso7816.command.CardCommand;
import iso7816.command.MseSetDSTCommand;
import iso7816.command.PsoCommand;
import iso7816.command.SelectFileCommand;
import iso7816.command.VerifyCommand;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.smartcardio.CommandAPDU;

public abstract class BaseSmartCard {
    private static final int SELECT_BY_FID = 1;
    private static final int VERIFY_PIN = 2, MSE_SET_COMPUTATION = 2, PSO_SIGNATURE = 2;
    private static final int CHUNK = 0xDF;

    protected final ApduConnection connection;
    protected final es.gob.ralmetro.PasswordCallback passwordCallback;
    protected final SignatureNotification notification;
    protected final CertificateParser cryptoHelper = new CertificateCryptoHelper();
    /** The PIN's reference on the card (the one PIN of the DNIe). */
    protected int keyReference = 0;
    private CardAuthOptions.AuthMode authMode = CardAuthOptions.AuthMode.EAC_ST;
    private boolean pinVerified = false;

    protected BaseSmartCard(ApduConnection connection, es.gob.ralmetro.PasswordCallback passwordCallback, SignatureNotification notification) {
        this.connection = connection;
        this.passwordCallback = passwordCallback;
        this.notification = notification;
    }

    public abstract X509Certificate[] getCertificates();
    public abstract X509Certificate getCertificate(String alias);
    public abstract byte[] sign(byte[] data, CardSession key) throws CryptoCardException;
    public abstract void loadCertificates(CertificateInfoList certificates, boolean read);
    public abstract void loadPrivateKeys(PrivateKeyInfoList keys);
    public abstract String[] getAliases();
    public abstract byte[] getAtr();
    public abstract CardSession getPrivateKey(String alias) throws CryptoCardException;

    /** Reads the certificate and key directories and loads what they list. */
    protected void preloadCardData() {
        try {
            loadCertificates(new CertificateInfoList(readFile(new Location(CardConstants.CDF_PATH))), true);
            loadPrivateKeys(new PrivateKeyInfoList(readFile(new Location(CardConstants.PRKDF_PATH))));
        } catch (IOException e) {
            throw new IllegalStateException("No se han podido leer los datos de la tarjeta: " + e.getMessage(), e);
        }
    }

    /** Selects the file by its path from the master file and reads it whole. */
    public byte[] readFile(Location location) throws IOException {
        try {
            for (byte[] fid : location.getFileIds()) {
                new SelectFileCommand(SELECT_BY_FID, fid).transmit(connection);
            }
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            while (true) {
                CardCommand read = CardCommand.create(new CommandAPDU(0x00, 0xB0, file.size() >> 8, file.size() & 0xFF, CHUNK));
                try {
                    read.transmit(connection);
                } catch (IOException e) {
                    if (read.statusWord == 0x6B00 && file.size() > 0) {
                        break; // the offset is past the end of the file
                    }
                    throw e;
                }
                byte[] data = read.getResponseData();
                if (data == null) {
                    break;
                }
                file.write(data);
                if (data.length < CHUNK) {
                    break;
                }
            }
            return file.toByteArray();
        } catch (CardNotAvailableException e) {
            throw new IOException("Card not available", e);
        }
    }

    /**
     * A certificate file's content: plain DER (cut to its length), or the card's compressed form (uncompressed and
     * compressed lengths, four little-endian bytes each, then the zlib stream).
     */
    public static byte[] decodeFileContent(byte[] content) throws IOException {
        if (content.length > 4 && content[0] == 0x30 && content[1] == (byte) 0x82) {
            return Arrays.copyOf(content, 4 + (((content[2] & 0xFF) << 8) | (content[3] & 0xFF)));
        }
        if (content.length < 8) {
            throw new IOException("Certificate file too short");
        }
        int length = (content[0] & 0xFF) | (content[1] & 0xFF) << 8 | (content[2] & 0xFF) << 16 | (content[3] & 0xFF) << 24;
        Inflater inflater = new Inflater();
        inflater.setInput(content, 8, content.length - 8);
        byte[] out = new byte[length];
        try {
            int n = inflater.inflate(out);
            if (n != length) {
                throw new IOException("Certificate file: " + n + " of " + length + " bytes");
            }
            return out;
        } catch (DataFormatException e) {
            throw new IOException("Certificate file not compressed as expected", e);
        } finally {
            inflater.end();
        }
    }

    protected void setAuthModeForCardSession(CardAuthOptions.AuthMode mode, boolean reset) {
        this.authMode = mode;
        if (reset) {
            pinVerified = false;
        }
    }

    /** Signs with the session's key: the PIN first if not yet verified, then MSE:Set DST and PSO:CDS. */
    protected byte[] signData(byte[] data, CardSession session, boolean reset) throws CryptoCardException {
        if (authMode != CardAuthOptions.AuthMode.EAC_ST) {
            throw new CryptoCardException("The card's keys are reached over the PACE channel only");
        }
        try {
            if (reset || !pinVerified) {
                verifyPin();
            }
            MseSetDSTCommand mse = new MseSetDSTCommand(MSE_SET_COMPUTATION);
            mse.setPrivateKeyReference(session.getKeyId());
            mse.transmit(connection);
            PsoCommand pso = new PsoCommand(PSO_SIGNATURE, false);
            byte[] header = session.getOperationHeader();
            byte[] input = header == null ? data : Arrays.copyOf(header, header.length + data.length);
            if (header != null) {
                System.arraycopy(data, 0, input, header.length, data.length);
            }
            pso.setCommandData(input);
            pso.transmit(connection);
            if (pso.getResponseData() == null) {
                throw new CryptoCardException("The card returned no signature");
            }
            return pso.getResponseData();
        } catch (IOException | CardNotAvailableException e) {
            throw new CryptoCardException("Error al firmar con la tarjeta: " + e.getMessage(), e);
        }
    }

    private void verifyPin() throws IOException, CardNotAvailableException {
        int retries = -1;
        while (true) {
            char[] pin = askPin(retries);
            if (pin == null) {
                throw new CancelledOperationException();
            }
            VerifyCommand verify = new VerifyCommand(VERIFY_PIN, false);
            byte[] pinBytes = new String(pin).getBytes(StandardCharsets.UTF_8);
            Arrays.fill(pin, '\0');
            verify.setCommandData(pinBytes);
            try {
                verify.transmit(connection);
                pinVerified = true;
                return;
            } catch (AuthenticationFailedException e) {
                retries = verify.statusWord & 0x0F;
            }
        }
    }

    private char[] askPin(int retries) {
        if (passwordCallback != null) {
            return passwordCallback.getPassword(retries);
        }
        DialogUIHandler handler = DialogHandlerRegistry.getHandler();
        if (handler == null) {
            handler = new PasswordUI(PasswordUI.getAppContext(), false);
        }
        return handler.showPasswordDialog(retries);
    }
}
