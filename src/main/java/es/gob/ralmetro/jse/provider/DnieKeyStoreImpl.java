/*
 * Serves a read-only KeyStore from a DNIe reached over NFC. engineLoad opens one connection on the
 * tag and runs PACE with each non-null CAN in turn. The first CAN the card accepts gives a secure
 * channel, over which a Dnie is built as the store's card and an MrtdCard is handed back through
 * the load parameter. Every lookup then goes to that Dnie: entries are the card's aliases that
 * have a certificate, all of them key entries, and every write throws. Before a successful load,
 * lookups give null or an empty store.
 */
package es.gob.ralmetro.jse.provider;

import card.CardSession;

import es.gob.ralmetro.android.nfc.AndroidNfcConnection;
import es.gob.ralmetro.apdu.connection.pace.PaceChannel;
import es.gob.ralmetro.apdu.connection.pace.SecureMessagingConnection;
import es.gob.ralmetro.card.CryptoCardException;
import es.gob.ralmetro.card.baseCard.mrtd.MrtdCard;
import es.gob.ralmetro.card.dnie.Dnie;
import es.gob.ralmetro.jse.provider.asymmetric.ec.DnieECPrivateKey;
import es.gob.ralmetro.jse.provider.asymmetric.rsa.DnieRSAPrivateKey;
import es.gob.ralmetro.jse.provider.exception.InvalidCanException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Date;
import java.util.Enumeration;

/**
 * The DNIe KeyStore. Loading opens the card through the tag: PACE with each CAN given until the
 * card accepts one, then the secure channel to its MRTD application and to its signature
 * application, whose certificates and keys the store then holds (read-only).
 */
public final class DnieKeyStoreImpl extends KeyStoreSpi {

    /**
     * Null until a CAN is accepted; all lookups go through it.
     */
    private Dnie card;

    @Override
    public void engineLoad(final KeyStore.LoadStoreParameter param) throws IOException {
        // Any other parameter type is refused with an unchecked exception, not an IOException.
        if (!(param instanceof DnieLoadParameter)) {
            throw new IllegalArgumentException("The DNIe store loads from a DnieLoadParameter");
        }
        final DnieLoadParameter parameter = (DnieLoadParameter) param;
        // With no CANs the tag is never touched.
        if (parameter.getCans() == null || parameter.getCans().length == 0) {
            throw new InvalidCanException();
        }
        // One connection serves every CAN tried, in the array's order.
        final AndroidNfcConnection connection = new AndroidNfcConnection(parameter.getTag());
        for (final String can : parameter.getCans()) {
            if (can == null) {
                continue;
            }
            try {
                final SecureMessagingConnection channel = PaceChannel.open(connection, can);
                // No password callback is passed to the card.
                card = new Dnie(channel, null, parameter.getSignatureNotification());
                // Hands back the accepted CAN and the MRTD view on the same channel; the
                // connection stays open for the store.
                parameter.setOpened(can, new MrtdCard(channel));
                return;
            } catch (final InvalidCanException e) {
                // The next CAN, if any.
            } catch (final IOException e) {
                // InvalidCanException is an IOException but is caught first; any other IOException
                // closes the connection and stops the tries.
                connection.close();
                throw e;
            }
        }
        // Reached when every CAN failed or all were null.
        connection.close();
        throw new InvalidCanException();
    }

    @Override
    public void engineLoad(final InputStream stream, final char[] password) throws IOException {
        throw new IOException("The DNIe store loads from a DnieLoadParameter");
    }

    @Override
    public Key engineGetKey(final String alias, final char[] password) throws UnrecoverableKeyException {
        // The card's certificates are X509Certificate, so the cast holds; a null certificate also
        // covers an unloaded store.
        final X509Certificate certificate = (X509Certificate) engineGetCertificate(alias);
        if (certificate == null) {
            return null;
        }
        try {
            // The card gives a session per alias; without one there is no key.
            final CardSession session = card.getPrivateKey(alias);
            if (session == null) {
                return null;
            }
            // Any key that is not RSA is taken as EC, and the cast assumes so.
            if (certificate.getPublicKey() instanceof RSAPublicKey) {
                return new DnieRSAPrivateKey(session, (RSAPublicKey) certificate.getPublicKey());
            }
            return new DnieECPrivateKey(session, (ECPublicKey) certificate.getPublicKey());
        } catch (final CryptoCardException e) {
            throw new UnrecoverableKeyException(e.getMessage());
        }
    }

    @Override
    public Certificate[] engineGetCertificateChain(final String alias) {
        final Certificate certificate = engineGetCertificate(alias);
        if (certificate == null) {
            return null;
        }
        final List<Certificate> chain = new ArrayList<>();
        chain.add(certificate);
        // The chain is the alias's certificate followed by each non-null certificate the card
        // holds, in the card's order.
        for (final X509Certificate authority : card.getCertificates()) {
            if (authority != null) {
                chain.add(authority);
            }
        }
        return chain.toArray(new Certificate[0]);
    }

    @Override
    public Certificate engineGetCertificate(final String alias) {
        return card == null || alias == null ? null : card.getCertificate(alias);
    }

    @Override
    public Date engineGetCreationDate(final String alias) {
        // The card gives no creation date.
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
        return Collections.enumeration(aliases());
    }

    /** The card's aliases whose certificate it holds. */
    private List<String> aliases() {
        // Recomputed on every call; the card's aliases without a certificate are left out.
        final List<String> aliases = new ArrayList<>();
        if (card != null) {
            for (final String alias : card.getAliases()) {
                if (card.getCertificate(alias) != null) {
                    aliases.add(alias);
                }
            }
        }
        return aliases;
    }

    @Override
    public boolean engineContainsAlias(final String alias) {
        return aliases().contains(alias);
    }

    @Override
    public int engineSize() {
        return aliases().size();
    }

    @Override
    public boolean engineIsKeyEntry(final String alias) {
        // Every alias present is a key entry, and none is a certificate entry.
        return engineContainsAlias(alias);
    }

    @Override
    public boolean engineIsCertificateEntry(final String alias) {
        return false;
    }

    @Override
    public String engineGetCertificateAlias(final Certificate cert) {
        // Compares with equals against each alias's certificate; null when none matches.
        for (final String alias : aliases()) {
            if (card.getCertificate(alias).equals(cert)) {
                return alias;
            }
        }
        return null;
    }

    @Override
    public void engineStore(final OutputStream stream, final char[] password) {
        throw new UnsupportedOperationException("The DNIe is read-only");
    }
}
