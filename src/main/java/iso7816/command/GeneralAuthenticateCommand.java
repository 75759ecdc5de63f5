package iso7816.command;

import app.text.GeneralAuthenticateData;

import java.io.IOException;

import lombok.SneakyThrows;

import org.bouncycastle.asn1.ASN1Encoding;

/**
 * Klasse für General Authenticate Befehl gemäß ISO 7816-4.
 */
public final class GeneralAuthenticateCommand extends CardCommand {
    public byte[] getCommandData() {
        return commandData;
    }

    @SneakyThrows
    public void checkStatus() {
        // 0x6984 - Reference data not usable. The password is deactivated.
        if (statusWord == 0x6984) {
            statusMessage = "Reference data not usable. The password is deactivated";
            // Thrown here, so transmit does not map 0x6984 to its generic message.
            throw new IOException(statusMessage);
        }
    }

    private byte[] commandData;

    /**
     * Erzeugt einen General Authenticate Befehl.
     * @param chained Setzt CLA auf 0x10 (Command Chaining), sonst 0x00
     * @param commandData Die DER-kodiert an den Chip zu sendenden Daten
     * @throws IOException bei fehlerhafter Kodierung mit DER
     */
    public GeneralAuthenticateCommand(boolean chained, GeneralAuthenticateData commandData) throws IOException {
        // Bit 0x10 in CLA marks command chaining. Every other command of this class uses CLA 0.
        super(chained ? 0x10 : 0x00, "GeneralAuthenticate", (byte) 0x86, 0, 0, 0);
        // Encoded once at construction, so later changes to the data object are not sent.
        this.commandData = commandData.toASN1Primitive().getEncoded(ASN1Encoding.DER);
    }
}
