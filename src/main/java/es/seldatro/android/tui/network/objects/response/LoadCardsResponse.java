/*
 * Response body holding a list of cards and a validity, read from the JSON keys "cards" and
 * "validity" with unknown keys ignored. setCards copies the list on the way in and getCards copies
 * it on the way out. A caller's own list and the held list therefore never share structure. The
 * copy is shallow, so the Card objects themselves are shared.
 */
package es.seldatro.android.tui.network.objects.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;

import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.store.model.Card;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Load cards response
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoadCardsResponse {
    /**
     * Cards
     */
    @JsonProperty("cards")
    @SerializedName("cards")
    private ArrayList<Card> cards;
    /**
     * Validity
     */
    @JsonProperty("validity")
    @SerializedName("validity")
    private Validity validity;

    public LoadCardsResponse() {
    }

    /**
     * ArrayList equality checks elements in order, so the same cards in a different order do not
     * compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            LoadCardsResponse response = (LoadCardsResponse) other;
            return Objects.equals(this.cards, response.cards) && Objects.equals(this.validity, response.validity);
        } else {
            return false;
        }
    }

    public ArrayList<Card> getCards() {
        // Returns a new shallow copy on each call, or null when no list is held. Adding to or
        // removing from the result leaves this response unchanged.
        return this.cards == null ? null : (ArrayList) this.cards.clone();
    }

    /**
     * Get Validity
     *
     * @return Validity
     */
    public Validity getValidity() {
        return this.validity;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares.
        return Objects.hash(this.cards, this.validity);
    }

    public void setCards(ArrayList<Card> list) {
        // Keeps a shallow copy of the argument, so later changes to the caller's list do not reach
        // this response. A null argument clears the list.
        this.cards = list == null ? null : (ArrayList) list.clone();
    }

    public void setValidity(Validity validity) {
        this.validity = validity;
    }
}
