/*
 * Wraps a prebuilt CommandAPDU so transmit sends it unchanged, with no command data and no
 * command-specific status check.
 */
package iso7816.command;

import javax.smartcardio.CommandAPDU;

/**
 * Klasse für direkte APDU-Pass-Through
 */
final class PassthroughCommand extends CardCommand {
    /* Direkte APDU-Pass-Through */
    public PassthroughCommand(CommandAPDU paramCommandAPDU) {
        super(paramCommandAPDU, 0);
    }

    @Override
    public final byte[] getCommandData() {
        return null;
    }

    @Override
    public final void checkStatus() {
        // Keine befehlsspezifische Statusprüfung
    }
}
