package es.gob.ralmetro.card.baseCard.mrtd;

import datagroup.DataGroupLoader;

import de.tsenger.androsmex.mrtd.DG2;

import es.gob.ralmetro.apdu.connection.ApduConnection;

/**
 * The DNIe's travel-document (MRTD) application, reached over the PACE channel: its data groups
 * are read from the card when first asked for.
 */
public final class MrtdCard {

    private final DataGroupLoader loader;

    public MrtdCard(final ApduConnection connection) {
        this.loader = new DataGroupLoader(connection);
    }

    /** DG2, the holder's face image. */
    public DG2 getDataGroup2() {
        return (DG2) loader.getDataGroup(4);
    }
}
