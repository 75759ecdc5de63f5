// Stand-in for the DNIe card core's exception (package checksum, not served): the card reported an invalid checksum (6688).
package checksum;

import java.io.IOException;

public class InvalidChecksumException extends IOException {
    public InvalidChecksumException() {
        super("Invalid checksum");
    }
}
