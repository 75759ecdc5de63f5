package es.gob.ralmetro.apdu.connection;

import de.tsenger.androsmex.ApduChannel;

/**
 * A connection to the card: the channel the ISO 7816 commands are sent through (one command, its
 * response), closed when the card work ends.
 */
public interface ApduConnection extends ApduChannel {

    void close();
}
