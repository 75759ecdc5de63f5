package iso7816.command;

/**
 * Klasse für Get Challenge Befehl gemäß ISO 7816-4.
 */
public final class GetChallengeCommand extends CardCommand {
    public byte[] getCommandData() {
        return null;
    }

    public void checkStatus() {
        // Keine befehlsspezifische Statusprüfung
    }

    /**
     * Erzeugt einen Get Challenge Befehl, um vom Chip eine Challenge anzufordern.
     * Fordert 8 Bytes an.
     */
    public GetChallengeCommand() {
        super((byte) 0x84, 0x00, "GetChallenge");
        // Set after super because the three-argument constructor fixes le at 0. This yields Le 08.
        this.le = 8;
    }
}
