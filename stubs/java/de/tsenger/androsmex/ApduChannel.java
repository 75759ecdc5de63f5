// Stand-in for the card channel of de.tsenger.androsmex (not served) that the DNIe commands use.
package de.tsenger.androsmex;

import java.io.IOException;

import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import card.CardNotAvailableException;

/** The channel the commands are sent through: one command, its response. */
public interface ApduChannel {
    ResponseAPDU transmit(CommandAPDU command) throws IOException, CardNotAvailableException;
}
