// Stand-in for the DNIe card core's key session (package card, not served): one private key of the card (its identifier,
// file and label) and the operation header its signatures are sent with.
package card;

import es.gob.ralmetro.card.CryptoCardException;
import es.gob.ralmetro.card.Location;
import es.gob.torlelor.dniedroid.gui.SignatureNotification;

public final class CardSession {
    private final BaseSmartCard card;
    private final byte[] keyId;
    private final Location path;
    private final String label;
    private final int keyReference;
    private byte[] operationHeader;

    public CardSession(BaseSmartCard card, byte[] keyId, Location path, String label, int keyReference) {
        this.card = card;
        this.keyId = keyId;
        this.path = path;
        this.label = label;
        this.keyReference = keyReference;
    }

    public byte[] sign(byte[] data) throws CryptoCardException {
        return card.sign(data, this);
    }

    public void setOperationHeader(byte[] header) {
        this.operationHeader = header;
    }

    public byte[] getOperationHeader() {
        return operationHeader;
    }

    public SignatureNotification getSignatureNotification() {
        return card.notification;
    }

    public byte[] getKeyId() {
        return keyId;
    }

    public Location getPath() {
        return path;
    }

    public String getLabel() {
        return label;
    }

    public int getKeyReference() {
        return keyReference;
    }
}
