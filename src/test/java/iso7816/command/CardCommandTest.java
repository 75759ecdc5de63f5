package iso7816.command;

import static org.junit.Assert.assertArrayEquals;

import javax.smartcardio.CommandAPDU;
import javax.smartcardio.ResponseAPDU;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A command the card answers in two parts: 61xx tells how much is left, and GET RESPONSE fetches it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CardCommandTest {

    @Test
    public void fetchesTheRestOfTheAnswerAfter61xx() throws Exception {
        CardCommand read = CardCommand.create(new CommandAPDU(0x00, 0xB0, 0x00, 0x00, 4));
        read.transmit(command -> command.getINS() == 0xC0 && command.getNe() == 4
                ? new ResponseAPDU(new byte[] {0x01, 0x02, 0x03, 0x04, (byte) 0x90, 0x00})
                : new ResponseAPDU(new byte[] {0x61, 0x04}));
        assertArrayEquals(new byte[] {0x01, 0x02, 0x03, 0x04}, read.getResponseData());
    }
}
