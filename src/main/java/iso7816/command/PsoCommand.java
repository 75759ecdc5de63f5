package iso7816.command;

import java.io.IOException;

import lombok.SneakyThrows;

/**
 * Klasse für den PSO Befehl gemäß ISO 7816-8.
 * <p>
 * Je nach Modus werden INS, P1 und P2 unterschiedlich gesetzt.
 */
public final class PsoCommand extends CardCommand {

    private byte[] commandData;
    private int mode;

    public byte[] getCommandData() {
        return commandData;
    }

    @SneakyThrows
    public void checkStatus() {
        // Keyed on the raw mode value. Other modes rely only on the generic table in transmit.
        if (mode == 2) {
            // 0x6982: Sicherheitsstatus nicht erfüllt. Das Terminal ist nicht berechtigt
            // 0x6A80: Incorrect parameters in the command data field. Provided data is invalid.
            if (statusWord == 0x6982) {
                statusMessage = "Security status not satisfied. The terminal is not authorized to perform the protocol";
                throw new IOException(statusMessage);
            } else if (statusWord == 0x6A80) {
                statusMessage = "Incorrect parameters in data field. Provided data is invalid";
                throw new IOException(statusMessage);
            }
        }
    }

    public PsoCommand(int mode, boolean isLastCommand) {
        super(0x00, "PSO", 0x00, 0, 0, 0);
        this.mode = mode;
        // Ordinal 0 gives 2A 00 BE when last, otherwise 2A 00 AE. Ordinal 1 gives 2B 02 00 when
        // last, otherwise 2A 9E 9A. Other ordinals leave INS at 0.
        switch (EnumOrdinals.ordinal(mode)) {
            case 0:
                ins = 0x2A;
                p1 = 0x00;
                p2 = isLastCommand ? 0xBE : 0xAE;
                break;
            case 1:
                ins = isLastCommand ? 0x2B : 0x2A;
                p1 = isLastCommand ? 0x02 : 0x9E;
                p2 = !isLastCommand ? 0x9A : 0x00;
                break;
        }
    }

    /**
     * Setzt die Command Data.
     * @param commandData    Die Command Data zum Senden an die Karte
     */
    public void setCommandData(byte[] commandData) {
        // Stored by reference. Null sends no data field.
        this.commandData = commandData;
    }
}
