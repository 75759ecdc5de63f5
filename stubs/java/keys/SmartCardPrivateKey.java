// Stand-in for the DNIe card core's key base (package keys, not served): a private key that stays on the card; signing
// goes through its card session.
package keys;

import card.CardSession;

import es.gob.ralmetro.card.CryptoCardException;

import java.security.PrivateKey;
import java.security.SignatureException;

public abstract class SmartCardPrivateKey implements PrivateKey {
    private static final long serialVersionUID = 1L;

    protected final transient CardSession cardSession;

    protected SmartCardPrivateKey(CardSession cardSession) {
        this.cardSession = cardSession;
    }

    /** Signs the prepared digest with the card's key. */
    public byte[] sign(byte[] data) throws SignatureException {
        try {
            return cardSession.sign(data);
        } catch (CryptoCardException e) {
            throw new SignatureException(e.getMessage(), e);
        }
    }

    @Override
    public String toString() {
        return getAlgorithm() + " key " + cardSession.getLabel() + " on the DNIe";
    }
}
