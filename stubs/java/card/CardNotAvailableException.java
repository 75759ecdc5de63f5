// Stand-in for the DNIe card core's exception (package card, not served): the card is gone or cannot be reached.
package card;

public class CardNotAvailableException extends Exception {
}
