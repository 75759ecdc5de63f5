package es.gob.ralmetro.android.nfc;

import android.nfc.Tag;
import android.nfc.TagLostException;
import android.nfc.tech.IsoDep;

import es.gob.ralmetro.apdu.connection.ApduConnection;
import es.gob.ralmetro.jse.provider.exception.IOCardException;

import java.io.IOException;

import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

/**
 * The plain connection to a DNIe over NFC: each command goes to the card through the tag's ISO-DEP
 * technology.
 */
public final class AndroidNfcConnection implements ApduConnection {

    /** Long enough for the card's public-key operations. */
    private static final int TIMEOUT_MS = 3000;

    private final IsoDep isoDep;

    public AndroidNfcConnection(final Tag tag) throws IOException {
        isoDep = IsoDep.get(tag);
        if (isoDep == null) {
            throw new IOCardException("La etiqueta NFC no es una tarjeta ISO 14443-4");
        }
        isoDep.connect();
        isoDep.setTimeout(TIMEOUT_MS);
    }

    @Override
    public ResponseAPDU transmit(final CommandAPDU command) throws IOException {
        try {
            return new ResponseAPDU(isoDep.transceive(command.getBytes()));
        } catch (final TagLostException e) {
            throw new IOCardException("Tag was lost");
        }
    }

    @Override
    public void close() {
        try {
            isoDep.close();
        } catch (final IOException ignored) {
            // The card already left the field.
        }
    }
}
