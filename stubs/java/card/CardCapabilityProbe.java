// Stand-in for the DNIe card core's connection capabilities (package card, not served): what a connection to the card can
// read and do beyond plain commands. SecureMessagingConnection (es.gob.ralmetro) implements it.
package card;

import de.tsenger.androsmex.mrtd.DG11;
import de.tsenger.androsmex.mrtd.DG13;
import de.tsenger.androsmex.mrtd.DG1_Dnie;
import de.tsenger.androsmex.mrtd.DG2;
import de.tsenger.androsmex.mrtd.DG7;
import de.tsenger.androsmex.mrtd.EF_COM;
import de.tsenger.androsmex.mrtd.EF_SOD;

import java.io.IOException;

public interface CardCapabilityProbe {
    EF_COM getCom() throws IOException;
    EF_SOD getSod() throws IOException;
    DG1_Dnie getDg1() throws IOException;
    DG2 getDg2() throws IOException;
    DG7 getDg7() throws IOException;
    DG11 getDg11() throws IOException;
    DG13 getDg13() throws IOException;
    /** True when the channel is the PACE/EAC one (signatures then authenticate by EAC, else by PIN). */
    boolean supportsEac();
}
