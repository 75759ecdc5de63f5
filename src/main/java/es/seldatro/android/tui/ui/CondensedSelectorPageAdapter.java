package es.seldatro.android.tui.ui;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelperException;
import es.seldatro.android.tui.store.model.Card;

import java.util.ArrayList;
import java.util.List;

/**
 * Páginas del selector de tarjetas: una {@link CondensedSelectorFragment} por tarjeta guardada.
 */
public class CondensedSelectorPageAdapter extends FragmentStatePagerAdapter {

    private final List<Card> cards = new ArrayList<>();

    public CondensedSelectorPageAdapter(Context context, FragmentManager fragmentManager, CardStoreHelper cardStoreHelper) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        try {
            cards.addAll(cardStoreHelper.getCards());
        } catch (CardStoreHelperException e) {
            // Sin tarjetas legibles el selector queda vacío
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return CondensedSelectorFragment.newInstance(cards.get(position).getId());
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    /**
     * @return la tarjeta de la posición indicada, o null fuera de rango.
     */
    public Card getCard(int position) {
        return position >= 0 && position < cards.size() ? cards.get(position) : null;
    }

    /**
     * @return el id de la tarjeta de la posición indicada, o -1 fuera de rango.
     */
    public int getCardId(int position) {
        Card card = getCard(position);
        return card == null ? -1 : (int) card.getId();
    }
}
