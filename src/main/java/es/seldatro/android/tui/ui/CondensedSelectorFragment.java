/*
 * One page of the card selector, showing the front image of the card whose id comes in the
 * arguments. Each onCreateView loads the card through a new CardStoreHelper and reads the front
 * bitmap through CardRenderHelper. A missing card or a null bitmap leaves the image empty, and a
 * CardStoreHelperException is reported to the corruption listener. Both listeners are static and
 * shared by all pages; while one is unset, clicks or corruption reports are simply dropped.
 */
package es.seldatro.android.tui.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.store.helpers.CardRenderHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelper;
import es.seldatro.android.tui.store.helpers.CardStoreHelperException;
import es.seldatro.android.tui.store.model.Card;

/**
 * Una página del selector de tarjetas: el anverso de la tarjeta. Si el fichero del arte no supera la
 * comprobación de integridad se avisa al listener de corrupción; un toque en la tarjeta avisa al
 * listener de código.
 */
public class CondensedSelectorFragment extends Fragment {

    private static final String ARG_CARD_ID = "cardId";

    /**
     * Aviso de ficheros de tarjeta corruptos.
     */
    public interface OnCorruptionListener {
        void onCorruption();
    }

    /**
     * Static, so the last listener set serves every page of every selector and outlives the
     * fragments.
     */
    private static View.OnClickListener onCodeClickListener;
    private static OnCorruptionListener onCorruptionListener;

    public static void setOnCodeClickListener(View.OnClickListener listener) {
        onCodeClickListener = listener;
    }

    public static void setOnCorruptionListener(OnCorruptionListener listener) {
        onCorruptionListener = listener;
    }

    /**
     * The id goes in the arguments so the FragmentManager can rebuild the page with it after
     * recreation.
     */
    public static CondensedSelectorFragment newInstance(long cardId) {
        CondensedSelectorFragment fragment = new CondensedSelectorFragment();
        Bundle args = new Bundle();
        args.putLong(ARG_CARD_ID, cardId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forwards the clicked view to the shared code listener, if one is set.
     */
    public static void onViewClick(CondensedSelectorFragment fragment, View view) {
        if (onCodeClickListener != null) onCodeClickListener.onClick(view);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_condensed_selector, container, false);
        ImageView front = view.findViewById(R.id.imageViewCardFront);
        // getCardById takes an int, so the stored long id is narrowed to int for the lookup.
        Card card = new CardStoreHelper(requireContext()).getCardById((int) requireArguments().getLong(ARG_CARD_ID));
        if (card != null) {
            try {
                Bitmap bitmap = CardRenderHelper.readFrontBitmap(requireContext(), card.getRender());
                if (bitmap != null) front.setImageBitmap(bitmap);
            } catch (CardStoreHelperException e) {
                if (onCorruptionListener != null) onCorruptionListener.onCorruption();
            }
        }
        // The click handler is attached even when no card or image was loaded.
        front.setOnClickListener(v -> onViewClick(this, v));
        return view;
    }
}
