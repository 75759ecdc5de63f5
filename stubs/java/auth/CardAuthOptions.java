// Stand-in for the DNIe card core's authentication options (package auth, not served): how the card is unlocked for a
// signature, by its PIN or, over the PACE channel, by the EAC secure channel.
package auth;

public final class CardAuthOptions {
    private CardAuthOptions() {
    }

    public enum AuthMode {
        PIN,
        EAC_ST
    }
}
