package iso7816.command;

import java.io.IOException;

import lombok.SneakyThrows;

/**
 * Klasse für External Authenticate Befehl beim Terminal Authentication Protokoll.
 */
public final class ExternalAuthenticateCommand extends CardCommand {

    private byte[] commandData;

    public final byte[] getCommandData() {
        return commandData;
    }
    @SneakyThrows
    public final void checkStatus() {
        /*
        Statuscodes:
        0x6300 - Warnung. Signaturprüfung fehlgeschlagen
        0x6982 - Sicherheitsstatus nicht erfüllt. Die Terminalauthentisierung mit der angegebenen Referenz ist nicht erlaubt (z.B. bereits durchgeführt, etc.)
        0x6985 - Nutzungsbedingungen nicht erfüllt. Der durch PACE gesetzte Terminaltyp stimmt nicht mit dem in den Zertifikaten angegebenen Terminaltyp überein.
         */

        if (statusWord == 0x6300) {
            statusMessage = "Warning. Signature verification failed";
        } else if (statusWord == 0x6982) {
            statusMessage = "Security status not satisfied. The authentication failed as the current authentication " +
                    "level of the terminal does not allow to use Terminal Authentication (e.g. Terminal Authentication " +
                    "was already performed, etc.)";
        } else if (statusWord == 0x6985) {
            statusMessage = "Conditions of use not satisfied. Terminal type set by PACE does not match terminal type " +
                    "contained in certificate chain";
        }
        // Each of the three words throws with its own text. Other words fall through to the
        // generic table in transmit.
        if (statusMessage!=null) throw new IOException(statusMessage);
    }

    /**
     * Erzeugt einen External Authenticate Befehl, zum Übermitteln der Antwort auf die Challenge.
     *
     * @param externalAuthenticateData Signatur &uuml;ber die Challenge des Chips
     */
    public ExternalAuthenticateCommand(byte[] externalAuthenticateData) {
        // CLA, P1, P2 and Le are 0, so the APDU carries only the signature as data.
        super((byte) 0x82, 0x00, "ExternalAuthenticate");
        // Kept by reference, so later changes to the caller's array are sent.
        this.commandData = externalAuthenticateData;
    }
}
