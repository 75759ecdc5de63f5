/*
 * Sends INS 0x88 with a data field of rndIfd followed by cmdData, adding no status check of its
 * own.
 */
package iso7816.command;

public final class InternalAuthenticateCommand extends CardCommand {

    private byte[] commandData;

    public byte[] getCommandData() {
        return commandData;
    }

    public void checkStatus() {
        // Keine befehlsspezifische Statusprüfung
    }

    public InternalAuthenticateCommand(byte[] rndIfd, byte[] cmdData) {
        super((byte) 0x88, 0x00, "InternalAuthenticate");
        // E.g. 8 and 16 bytes give 24, with cmdData starting at offset 8.
        commandData = new byte[rndIfd.length + cmdData.length];
        System.arraycopy(rndIfd, 0, commandData, 0, rndIfd.length);
        System.arraycopy(cmdData, 0, commandData, rndIfd.length, cmdData.length);
    }
}
