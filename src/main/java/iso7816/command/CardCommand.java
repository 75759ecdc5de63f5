/*
 * Base for card commands: subclasses fix the header bytes and supply data and a status check,
 * while transmit sends the APDU, retries once on 6Cxx, interprets the status word and collects the
 * response data. transmit either sends a prebuilt CommandAPDU given through the APDU constructors
 * or builds one from cla, ins, p1, p2, le and getCommandData. statusWord and sw2 are set before
 * checkStatus runs, so subclasses can read them there. If checkStatus leaves statusMessage null, a
 * generic table names the word, and anything but 9000 or 61xx becomes an IOException. Data from a
 * 61xx answer is completed by a chained Get Response.
 */
package iso7816.command;

import app.debug.log.DebugLogger;
import card.CardNotAvailableException;
import checksum.InvalidChecksumException;
import de.tsenger.androsmex.ApduChannel;
import de.tsenger.androsmex.iso7816.command.exception.AuthenticationModeLockedException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

/**
 * Superklasse für alle Command APDUs, die an die Karte geschickt werden
 */
public abstract class CardCommand {

    /**
     * Tag is "Command." plus the subclass tag, or "Command.CardCommands" for prebuilt APDUs; it is
     * used only for verbose logging inside transmit.
     */
    private final DebugLogger logger;

    /**
     * When non-null, transmit sends this APDU as is and ignores the header fields and
     * getCommandData, except that the cla field is still tested for the 6C retry.
     */
    private CommandAPDU apdu;

    /**
     * Header used to build the APDU when none is prebuilt; le is overwritten by SW2 on a 6Cxx
     * retry, and an le of 0 gives an APDU without an Le field.
     */
    public int
            cla,
            ins,
            p1,
            p2,
            le;

    /**
     * Assigned by transmit only when the collected response is non-empty, so otherwise it keeps
     * its previous value or whatever checkStatus stored.
     */
    public byte[] responseData = null;

    /**
     * SW1  SW2  „Normal processing“
     * 90   00   Erfolg
     * 61   xx   Weitere Befehlsdaten: xx Anzahl der Bytes
     */
    public int statusWord;
    /**
     * SW2 of the last response, copied before checkStatus so subclasses can test the low byte
     * alone, e.g. 0x88 of 0x6A88.
     */
    public int sw2 = 0x00;
    /**
     * Reset to null before checkStatus; a non-null value set there skips both the generic table
     * and the generic IOException.
     */
    public String statusMessage = null;
    /**
     * Data field for the built APDU, where null means no data; called at most once per transmit
     * and only when no prebuilt APDU exists.
     */
    public abstract byte[] getCommandData();
    /**
     * Runs after statusWord and sw2 are set; it may throw to reject the response or set
     * statusMessage to replace the generic handling.
     */
    public abstract void checkStatus();

    /**
     * Sendet den Befehl an die Karte und wertet die Antwort aus.
     * @param channel Kanal zur Karte
     * @throws IOException wenn ein Fehler aufgetreten ist
     */

    public final void transmit(ApduChannel channel) throws IOException, CardNotAvailableException {
        logger.logVerbose("sending command");

        ByteArrayOutputStream responseOutput = new ByteArrayOutputStream();

        // Command-APDU
        // Ohne vorgegebene APDU wird sie aus den Feldern des Befehls gebaut
        CommandAPDU commandAPDU = apdu;
        // Stays null for a prebuilt APDU; it is kept so the 6C retry reuses the same data without
        // calling getCommandData a second time.
        byte[] commandData = null;
        if(commandAPDU==null) {
            commandData = getCommandData();
            commandAPDU = new CommandAPDU(cla, ins, p1, p2, commandData, le);
        }

        // Absenden und Response-APDU empfangen
        ResponseAPDU responseAPDU = null;

        responseAPDU = channel.transmit(commandAPDU);

        // 6C nn bei nicht korrekter L_e-Angabe
        if ((/*SW1*/responseAPDU.getSW1() == (byte) 0x6C) &&  (/*CLA*/cla == (byte) 0x00)) {
            // 6C nn asks for Le = nn: e.g. 6C 08 sets le to 8 and the command is resent once; the
            // retry's answer is not tested for 6C again. The cla field stays 0 for prebuilt APDUs
            // unless set, so there only SW1 decides.
            le = /*SW2*/responseAPDU.getSW2();
            // The retry is rebuilt from the same source as the first send, so only Le differs.
            if(apdu==null)
                commandAPDU = new CommandAPDU(cla, ins, p1, p2, commandData, le);
            else
                commandAPDU = new CommandAPDU(apdu.getCLA(), apdu.getINS(), apdu.getP1(), apdu.getP2(), apdu.getData(), le);

            // Erzeuge die neue Command-APDU und sende sie an ...
            responseAPDU = channel.transmit(commandAPDU);
        }

        // getSW joins both bytes, e.g. SW1 0x6A and SW2 0x82 give 0x6A82.
        statusWord = responseAPDU.getSW();
        sw2 = responseAPDU.getSW2();

        // E.g. "SW response 0x6A82"; it serves as the log line and as the IOException prefix.
        String filterMessage = "SW response " + String.format("0x%04X", statusWord);

        // The finally block logs the status even when checkStatus or the table below throws.
        try {
            statusMessage = null;
            checkStatus();

            if (statusMessage == null) {
                switch (statusWord) {
                    case 0x9000:
                        statusMessage = "Normal operation. Operation successful";
                        break;
                    case 0x6283:
                        statusMessage = "Selected file invalidated";
                        break;
                    case 0x6300:
                        statusMessage = "No information given (NV-Ram changed)";
                        break;
                    case 0x6581:
                        statusMessage = "Memory failure";
                        break;
                    case 0x6700:
                        statusMessage = "Wrong length (Lc and/or Le)";
                        break;
                    case 0x6E00:
                        statusMessage = "Class (CLA) not supported";
                        break;
                    case 0x6882:
                        statusMessage = "Secure messaging not supported";
                        break;
                    case 0x6884:
                        statusMessage = "Command chaining not supported";
                        break;
                    case 0x6883:
                        statusMessage = "Last command of the chain expected";
                        break;
                    // Both 0x6688 and 0x6983 throw their own exceptions instead of the IOException
                    // below, after setting statusMessage so the log still shows the text.
                    case 0x6688:
                        statusMessage = "Invalid checksum (proprietary)";
                        throw new InvalidChecksumException();

                    case 0x6982:
                        statusMessage = "Security status not satisfied";
                        break;
                    case 0x6983:
                        statusMessage = "Authentication method blocked";
                        throw new AuthenticationModeLockedException();
                    case 0x6984:
                        statusMessage = "Referenced data reversibly blocked (invalidated)";
                        break;
                    case 0x6985:
                        statusMessage = "Condition of use not satisfied";
                        break;
                    case 0x6986:
                        statusMessage = "Command not allowed (no current EF)";
                        break;
                    case 0x6987:
                        statusMessage = "Expected SM data objects missing (e.g. SM-key, SSC)";
                        break;
                    case 0x6988:
                        statusMessage = "SM data objects incorrect (e. g. wrong TLV-structure in command data)";
                        break;

                    case 0x6A80:
                        statusMessage = "Incorrect parameters in the data field";
                        break;
                    case 0x6A81:
                        statusMessage = "Function not supported";
                        break;
                    case 0x6A82:
                        statusMessage = "File or application not found";
                        break;
                    case 0x6A83:
                        statusMessage = "Record not found";
                        break;
                    case 0x6A84:
                        statusMessage = "There is insufficient memory space in record or file";
                        break;
                    case 0x6A85:
                        statusMessage = "Lc inconsistent with TLV structure";
                        break;
                    case 0x6A86:
                        statusMessage = "Incorrect P1 or P2 parameter";
                        break;
                    case 0x6A87:
                        statusMessage = "Lc inconsistent with P1-P2";
                        break;
                    case 0x6A88:
                        statusMessage = "Referenced data not found";
                        break;
                    case 0x6A89:
                        statusMessage = "File already exists";
                        break;
                    case 0x6A8A:
                        statusMessage = "DF name already exists";
                        break;

                    case 0x6B00:
                        statusMessage = "Wrong parameters P1-P2";
                        break;

                    case 0x6D00:
                        statusMessage = "Instruction (INS) not supported";
                        break;

                    case 0x6F00:
                        statusMessage = "Command aborted – more exact diagnosis not possible (e.g., operating system error)";
                        break;

                    // Unlisted words get this text and, but for 61xx, still end in the IOException below.
                    default:
                        statusMessage = "Error description not available";
                }
                // Nur 0x9000 gilt ohne befehlsspezifische Auswertung als Erfolg; bei 61xx werden
                // die restlichen Daten unten mit Get Response nachgeladen
                if (statusWord != 0x9000 && responseAPDU.getSW1() != 0x61)
                    throw new IOException(filterMessage+(statusMessage!=null? (" "+statusMessage) : ""));
            }
        }
        finally {
            // Status protokollieren
            logger.logVerbose(filterMessage + (statusMessage != null ? (" " + statusMessage) : ""));
        }

        // Nur wenn Response-Payload vorhanden ist, muss sie gespeichert werden
        if(responseAPDU.getData().length>0)
            responseOutput.write(responseAPDU.getData());

        // Bei SW1 0x61 werden die restlichen Daten mit dem Get-Response-Command
        // nachgeladen
        if (responseAPDU.getSW1() == 0x61) {
            // SW2 of 61xx gives the byte count to fetch, e.g. 61 10 requests 16 bytes; the nested
            // transmit runs the full handling, so a further 61xx chains another Get Response.
            CardCommand getResponse = new GetResponseCommand(responseAPDU.getSW2());
            getResponse.transmit(channel);
            // Appended after this response's own data, so the result is the concatenation in
            // arrival order.
            responseOutput.write(getResponse.getResponseData());
        }

        responseOutput.close();

        final byte[] selectedResponseData = responseOutput.toByteArray();

        if(selectedResponseData.length >0) {
            this.responseData = selectedResponseData;
        }
    }

    /**
     * Lets any prebuilt APDU go through transmit without a dedicated subclass.
     */
    public static CardCommand create(CommandAPDU pass) {
        return new PassthroughCommand(pass);
    }
    /**
     *
     * @param cla	Class byte
     * @param inst	Instruction byte
     * @param p1	P1
     * @param p2	P2
     * @param le	Length expected
     */
    public CardCommand (int cla, String loggerTag, int inst, int p1, int p2, int le) {
        // Null makes transmit build the APDU from the fields.
        apdu = null;
        this.cla = cla;
        this.ins = inst;
        this.p1 = p1;
        this.p2 = p2;
        this.le = le;
        // E.g. loggerTag "SelectFile" gives the tag "Command.SelectFile".
        String tag = "Command.".concat(loggerTag);
        logger = new DebugLogger(tag);
    }
    /**
     * cla, p1 and le start at 0; subclasses set p1 or le afterwards in their own constructors
     * where needed.
     */
    public CardCommand(int inst, int p2, String loggerTag) {
        this(0, loggerTag, inst, 0, p2, 0);
    }
    /**
     * The int argument is not used; delegation leaves cla, ins, p1, p2 and le at their default 0,
     * so transmit depends on the prebuilt APDU.
     */
    public CardCommand(CommandAPDU apdu, int ignored) {
        this(apdu);
    }
    private CardCommand(CommandAPDU apdu) {
        this.apdu = apdu;
        logger = new DebugLogger("Command.CardCommands");
    }


    /**
     * Gibt die Antwort Daten zurück, die nach dem Transmit eingelesen wurden
     * @return	Die Antwort Daten
     */
    public final byte[] getResponseData() {
        // Null until a transmit has collected non-empty data or checkStatus stored some.
        return responseData;
    }
}
