package standin.devices;

import android.nfc.cardemulation.HostApduService;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Stand-in for a SALTO lock's NFC reader (a device) presenting itself to the phone's card emulation
 * service. It selects the JustIN AID of protocol stack 0100, then sends, as ISO 7816 commands
 * (CLA 00, Lc, data, Le) carrying plain SSP data packets (header 00), the JustIN commands the SDK's
 * JustinProtocol takes: OPEN with its installation id, WRITE TAG of the key's audit tag (0x11) with
 * the result and its audit event (TLV 1: installation id, time, opening count; TLV 2: time), and
 * CLOSE with the result; then the field goes away (the service is deactivated).
 */
public final class SaltoReaderStandIn {
    private static final byte[] OK = {(byte) 0x90, 0x00};
    private final byte[] installationId;
    private int openings;

    public SaltoReaderStandIn(String installationIdHex) {
        this.installationId = SaltoLockStandIn.hex(installationIdHex);
    }

    public int getOpenings() {
        return openings;
    }

    /** One tap of the phone on the reader; true when the card took the whole exchange. */
    public boolean tap(HostApduService service) {
        byte[] aid = SaltoLockStandIn.hex("F053414C544F0100");
        byte[] select = concat(new byte[] {0x00, (byte) 0xA4, 0x04, 0x00, (byte) aid.length}, aid);
        if (!Arrays.equals(service.processCommandApdu(select, null), OK)) return false;
        boolean done = command(service, concat(new byte[] {0x00}, installationId));
        if (done) {
            int now = (int) (System.currentTimeMillis() / 1000);
            byte[] event = ByteBuffer.allocate(16).put(installationId).putInt(now).putInt(openings + 1).array();
            byte[] time = ByteBuffer.allocate(13).putInt(now).array();
            byte[] audit = concat(concat(new byte[] {SaltoLockStandIn.GRANTED, (byte) 0xC1, 0x10}, event), concat(new byte[] {(byte) 0xC2, 0x0D}, time));
            done = command(service, concat(new byte[] {0x03, 0x11}, audit))
                    && command(service, new byte[] {0x01, SaltoLockStandIn.GRANTED});
        }
        service.onDeactivated(HostApduService.DEACTIVATION_LINK_LOSS);
        if (done) openings++;
        return done;
    }

    /** Sends one JustIN command; true when the card answers it with status 00 and 9000. */
    private static boolean command(HostApduService service, byte[] command) {
        byte[] packet = concat(new byte[] {0x00}, command);
        byte[] apdu = concat(concat(new byte[] {0x00, (byte) 0xC2, 0x00, 0x00, (byte) packet.length}, packet), new byte[] {(byte) 0xFF});
        byte[] answer = service.processCommandApdu(apdu, null);
        return answer != null && answer.length >= 4 && answer[1] == 0x00
                && Arrays.equals(Arrays.copyOfRange(answer, answer.length - 2, answer.length), OK);
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
