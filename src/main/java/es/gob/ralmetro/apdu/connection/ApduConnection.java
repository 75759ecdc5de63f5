package es.gob.ralmetro.apdu.connection;

import de.tsenger.androsmex.a_2;

/**
 * A connection to the card: the channel the ISO 7816 commands are sent through (one command, its
 * response), closed when the card work ends.
 */
public interface ApduConnection extends a_2 {

    void close();
}
