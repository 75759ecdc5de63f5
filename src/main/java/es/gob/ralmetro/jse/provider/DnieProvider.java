package es.gob.ralmetro.jse.provider;

import java.security.Provider;
import java.util.Collections;
import java.util.List;

/**
 * The JCA provider of the DNIe: its KeyStore type "DNIeKS", loaded from the card over NFC.
 */
public final class DnieProvider extends Provider {

    private static final long serialVersionUID = 1L;

    /** The store type a load parameter has unless told otherwise. */
    public static final String DEFAULT_KEYSTORE_TYPE = "DNIe";

    /** The store types a load parameter may name. */
    public static final List<String> KEYSTORE_TYPE_AVAILABLE = Collections.singletonList(DEFAULT_KEYSTORE_TYPE);

    public DnieProvider() {
        super("DNIeJCAProvider", "1.0", "DNIe over NFC (PACE)");
        put("KeyStore.DNIeKS", DnieKeyStoreImpl.class.getName());
        // The card's signatures, chosen only for the card's own keys.
        final String ec = "es.gob.ralmetro.jse.provider.asymmetric.ec.DnieECDSASignatureSpi$";
        final String ecKey = "es.gob.ralmetro.jse.provider.asymmetric.ec.DnieECPrivateKey";
        final String rsa = "es.gob.ralmetro.jse.provider.asymmetric.rsa.DnieRSAPSSSignatureSpi$";
        final String rsaKey = "es.gob.ralmetro.jse.provider.asymmetric.rsa.DnieRSAPrivateKey";
        final String[][] signatures = {
            {"NONEwithECDSA", ec + "None", ecKey}, {"SHA1withECDSA", ec + "Sha1", ecKey},
            {"SHA256withECDSA", ec + "Sha256", ecKey}, {"SHA384withECDSA", ec + "Sha384", ecKey},
            {"SHA512withECDSA", ec + "Sha512", ecKey},
            {"NONEwithRSA", rsa + "None", rsaKey}, {"SHA256withRSA", rsa + "Sha256", rsaKey},
        };
        for (final String[] signature : signatures) {
            put("Signature." + signature[0], signature[1]);
            put("Signature." + signature[0] + " SupportedKeyClasses", signature[2]);
        }
    }
}
