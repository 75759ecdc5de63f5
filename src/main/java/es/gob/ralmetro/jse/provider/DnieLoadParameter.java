package es.gob.ralmetro.jse.provider;

import android.nfc.Tag;

import es.gob.ralmetro.card.baseCard.mrtd.MrtdCard;
import es.gob.torlelor.dniedroid.gui.SignatureNotification;

import java.security.KeyStore;

/**
 * What the DNIe KeyStore is loaded with: the CANs to try, the NFC tag of the card, the signature
 * notification and the store type. Loading fills in the CAN the card opened with and its MRTD
 * application.
 */
public final class DnieLoadParameter implements KeyStore.LoadStoreParameter {

    private final String[] cans;
    private final Tag tag;
    private SignatureNotification signatureNotification;
    private String keyStoreType = DnieProvider.DEFAULT_KEYSTORE_TYPE;
    private String selectedCan;
    private MrtdCard mrtdCardInfo;

    private DnieLoadParameter(final String[] cans, final Tag tag) {
        this.cans = cans;
        this.tag = tag;
    }

    public static Builder getBuilder(final String[] cans, final Tag tag) {
        return new Builder(new DnieLoadParameter(cans, tag));
    }

    /** Builds the parameter. */
    public static final class Builder {
        private final DnieLoadParameter parameter;

        private Builder(final DnieLoadParameter parameter) {
            this.parameter = parameter;
        }

        public Builder setSignatureNotification(final SignatureNotification notification) {
            parameter.signatureNotification = notification;
            return this;
        }

        public Builder setKeyStoreType(final String type) {
            parameter.keyStoreType = type;
            return this;
        }

        public DnieLoadParameter build() {
            return parameter;
        }
    }

    @Override
    public KeyStore.ProtectionParameter getProtectionParameter() {
        // The card's keys are protected by its PIN, asked when they are used.
        return null;
    }

    public String[] getCans() {
        return cans;
    }

    public Tag getTag() {
        return tag;
    }

    public SignatureNotification getSignatureNotification() {
        return signatureNotification;
    }

    public String getKeyStoreType() {
        return keyStoreType;
    }

    public String getSelectedCan() {
        return selectedCan;
    }

    public MrtdCard getMrtdCardInfo() {
        return mrtdCardInfo;
    }

    void setOpened(final String can, final MrtdCard mrtdCard) {
        this.selectedCan = can;
        this.mrtdCardInfo = mrtdCard;
    }
}
