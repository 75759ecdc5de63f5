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
    }
}
