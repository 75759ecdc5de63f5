package iso7816.command;

import de.tsenger.androsmex.iso7816.command.exception.AuthenticationFailedException;
import de.tsenger.androsmex.iso7816.command.exception.AuthenticationModeLockedException;

/**
 * Klasse für Verify Befehl zu Terminal Authentication und PACE.
 */
public final class VerifyCommand extends CardCommand {
    private byte[] commandData = null;
    private int mode;


    /**
     * A public static array. Ordinal 0 sends this same array, not a copy.
     */
    public static final byte ageTemplate[] = {(byte)0x04, (byte)0x00, (byte)0x7F, (byte)0x00, (byte)0x07, (byte)0x03, (byte)0x01, (byte)0x04, (byte)0x01};

    public byte[] getCommandData() {
        return commandData;
    }

    public void checkStatus() {
        // 0x9000 wenn age verification erfolgreich und 0x6300 wenn nicht erfolgreich (Response enthält negative Result)
        if (mode == 1) {
            if (statusWord == 0x9000) {
                // Survives unless the card also returns data, because transmit replaces
                // responseData only with non-empty output.
                responseData = new byte[] {0x01};
                statusMessage = "Positive age verification response";
            }
            else if (statusWord == 0x6300) {
                responseData = new byte[] {0x00};
                statusMessage = "Negative age verification response";
            }
        } else {
            // The low nibble counts the remaining tries. 63C2 throws
            // AuthenticationFailedException(2), and 63C0 throws AuthenticationModeLockedException.
            if ((statusWord & 0xFFF0) == 0x63C0)  { // 0x63Cx: Warnung - Authentisierung fehlgeschlagen, x Anzahl verbleibender Versuch
                if ((statusWord & 0x000F) == 0)
                    throw new AuthenticationModeLockedException();
                else
                    throw new AuthenticationFailedException((statusWord & 0x000F));
            }
        }
    }

    /**
     * Erzeugt einen Verify Befehl.
     *
     * @param mode Setzt interne Variablen auf Basis des gewünschten Modus.
     * @param failedAttempts Setzt im zweiten Modus P2 auf 0x80
     */
    public VerifyCommand(int mode, boolean failedAttempts) {
        // INS 0x20. CLA, P1, P2 and Le start at 0.
        super(0x20, 0x00, "Verify");
        this.mode = mode;
        switch (EnumOrdinals.ordinal(mode)) {
            case 0:
                p1 = 0x80;
                commandData = ageTemplate;
                break;
            case 1:
                p1 = 0x00;
                // Applies only for ordinal 1. Otherwise P2 stays 0.
                if (failedAttempts)
                    p2 = 0x80;
                break;
        }
    }

    /**
     * Setzt die Command Data. Die Daten werden kopiert und die Eingabe anschließend mit Nullen überschrieben.
     *
     * @param commandData    Die zu sendenden Daten
     */
    public void setCommandData(byte[] commandData) {
        // The caller's array is zeroed after copying, so it cannot be reused. A null argument
        // throws.
        byte[] tmp = new byte[commandData.length];
        System.arraycopy(commandData, 0, this.commandData = tmp, 0, commandData.length);
        for (int i=0; i<this.commandData.length; i++) commandData[i] = 0x00;
    }
}
