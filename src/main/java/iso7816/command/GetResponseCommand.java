package iso7816.command;

/**
 * Klasse für Get Response Befehl gemäß ISO 7816-4.
 */
public final class GetResponseCommand extends CardCommand {
    public byte[] getCommandData() {
        return null;
    }

    public void checkStatus() {
        // Keine befehlsspezifische Statusprüfung
    }

    /**
     * @param le Anzahl der erwarteten Bytes
     */
    public GetResponseCommand(int le) {
        super((byte) 0xC0, 0x00, "GetResponse");
        // The le passed in is the SW2 of the preceding 61xx response.
        this.le = le;
    }
}
