package iso7816.command;

/**
 * Klasse für Select File Befehl gemäß ISO 7816-4.
 */
public final class SelectFileCommand extends CardCommand {
    private byte[] commandData;

    public byte[] getCommandData() {
        return commandData;
    }

    public void checkStatus() {
        // Keine befehlsspezifische Statusprüfung
    }

    /**
     * Erzeugt einen Select File Befehl, um ein bestimmtes Element im Dateisystem auszuwählen
     *
     * @param selectionMode   Dateiauswahlmodus
     * @param selectionData   Die Datei-Identifier, -Name oder Pfadangabe
     */
    public SelectFileCommand(int selectionMode, byte[] selectionData) {
        // CLA, P2 and Le are 0. The selection data is kept by reference.
        super((byte) 0xA4, 0x00, "SelectFile");
        this.commandData = selectionData;

        // Ordinal 0 gives P1 0x00 and ordinal 1 gives P1 0x04. Other ordinals leave P1 at 0.
        switch (EnumOrdinals.ordinal(selectionMode)) {
            case 0: p1 = 0x00; break;
            case 1: p1 = 0x04; break;
        }
    }
}
