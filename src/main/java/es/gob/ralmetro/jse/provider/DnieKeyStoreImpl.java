package es.gob.ralmetro.jse.provider;

import es.gob.ralmetro.android.nfc.AndroidNfcConnection;
import es.gob.ralmetro.apdu.connection.pace.PaceChannel;
import es.gob.ralmetro.apdu.connection.pace.SecureMessagingConnection;
import es.gob.ralmetro.card.baseCard.mrtd.MrtdCard;
import es.gob.ralmetro.jse.provider.exception.InvalidCanException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;

/**
 * The DNIe KeyStore. Loading opens the card through the tag: PACE with each CAN given until the
 * card accepts one, then the secure channel to its MRTD application.
 */
public final class DnieKeyStoreImpl extends KeyStoreSpi {

    @Override
    public void engineLoad(final KeyStore.LoadStoreParameter param) throws IOException {
        if (!(param instanceof DnieLoadParameter)) {
            throw new IllegalArgumentException("The DNIe store loads from a DnieLoadParameter");
        }
        final DnieLoadParameter parameter = (DnieLoadParameter) param;
        if (parameter.getCans() == null || parameter.getCans().length == 0) {
            throw new InvalidCanException();
        }
        final AndroidNfcConnection connection = new AndroidNfcConnection(parameter.getTag());
        for (final String can : parameter.getCans()) {
            if (can == null) {
                continue;
            }
            try {
                final SecureMessagingConnection channel = PaceChannel.open(connection, can);
                parameter.setOpened(can, new MrtdCard(channel));
                return;
            } catch (final InvalidCanException e) {
                // The next CAN, if any.
            }
        }
        connection.close();
        throw new InvalidCanException();
    }

    @Override
    public void engineLoad(final InputStream stream, final char[] password) throws IOException {
        throw new IOException("The DNIe store loads from a DnieLoadParameter");
    }

    @Override
    public Key engineGetKey(final String alias, final char[] password) {
        return null;
    }

    @Override
    public Certificate[] engineGetCertificateChain(final String alias) {
        return null;
    }

    @Override
    public Certificate engineGetCertificate(final String alias) {
        return null;
    }

    @Override
    public Date engineGetCreationDate(final String alias) {
        return null;
    }

    @Override
    public void engineSetKeyEntry(final String alias, final Key key, final char[] password, final Certificate[] chain) {
        throw new UnsupportedOperationException("The DNIe is read-only");
    }

    @Override
    public void engineSetKeyEntry(final String alias, final byte[] key, final Certificate[] chain) {
        throw new UnsupportedOperationException("The DNIe is read-only");
    }

    @Override
    public void engineSetCertificateEntry(final String alias, final Certificate cert) {
        throw new UnsupportedOperationException("The DNIe is read-only");
    }

    @Override
    public void engineDeleteEntry(final String alias) {
        throw new UnsupportedOperationException("The DNIe is read-only");
    }

    @Override
    public Enumeration<String> engineAliases() {
        return Collections.emptyEnumeration();
    }

    @Override
    public boolean engineContainsAlias(final String alias) {
        return false;
    }

    @Override
    public int engineSize() {
        return 0;
    }

    @Override
    public boolean engineIsKeyEntry(final String alias) {
        return false;
    }

    @Override
    public boolean engineIsCertificateEntry(final String alias) {
        return false;
    }

    @Override
    public String engineGetCertificateAlias(final Certificate cert) {
        return null;
    }

    @Override
    public void engineStore(final OutputStream stream, final char[] password) {
        throw new UnsupportedOperationException("The DNIe is read-only");
    }
}
