/*
 * Shows the speakers of one event in a vertical RecyclerView, or an empty-state panel when there
 * are none. newInstance stores the event as a Parcelable argument. onCreateView inflates the
 * binding, then loadSpeakers reads the list from the arguments before setupSpeakersList builds the
 * adapter, so those two calls must stay in that order. A tapped speaker comes back through the
 * click listener interface and opens the speaker detail activity with that speaker in a bundle.
 */
package net.cyritro.dynsymposium.ui.fragments.speakers.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseFragment;
import net.cyritro.dynsymposium.databinding.SymFragmentEventSpeakersBinding;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.ui.activities.speaker.mvvm.view.SymSpeakerActivity;
import net.cyritro.dynsymposium.ui.fragments.speakers.adapters.SymSpeakersAdapter;
import net.cyritro.dynsymposium.ui.fragments.speakers.interfaces.SymISpeakersClickListener;
import net.cyritro.dynsymposium.utils.navigation.SymNavigationManager;
import net.cyritro.dynsymposium.utils.views.SymDividerItemDecorator;

/**
 * Fragmento encargado de gestionar los Speakers del Evento
 */
public class SymSpeakersFragment extends SymBaseFragment implements SymISpeakersClickListener
{
    public static final String TAG = SymSpeakersFragment.class.getSimpleName();
    public static final String EVENT_DETAILS_ARG = "event_details_arg";

    private SymFragmentEventSpeakersBinding binding;

    private List<SymEvent.Speaker> speakers;

    /**
     * injectDeps is called only when getSymposiumComponent returns non-null, so a fragment built
     * before that component exists gets no injection.
     */
    public SymSpeakersFragment()
    {
        /* DEPENDENCY INJECTION */
        if (Symposium.getSymposiumComponent() != null) Symposium.getSymposiumComponent().injectDeps((this));
    }

    /**
     * Creación del Fragmento y paso de parámetros
     * @param eventDetailsArg Detalles del Evento
     * @return SymSpeakersFragment: Fragmento del Listado de Speakers
     */
    public static SymSpeakersFragment newInstance(SymEvent eventDetailsArg)
    {
        SymSpeakersFragment speakersFragment = new SymSpeakersFragment();
        Bundle args = new Bundle();
        args.putParcelable(EVENT_DETAILS_ARG, eventDetailsArg);
        speakersFragment.setArguments(args);
        return speakersFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,
                R.layout.sym_fragment_event_speakers, container, false);

        // loadSpeakers fills the speakers field that setupSpeakersList reads, so it has to run
        // first.
        loadSpeakers();
        initViews();

        return binding.getRoot();
    }

    private void loadSpeakers()
    {
        // Without arguments or without the key, speakers keeps its default null, which
        // setupSpeakersList treats the same as an empty list.
        if (getArguments() != null && getArguments().containsKey(EVENT_DETAILS_ARG))
        {
            SymEvent eventDetailsArg = getArguments().getParcelable(EVENT_DETAILS_ARG);

            // A null parcelled event yields an empty list rather than null, and both cases end in
            // the empty state.
            if (eventDetailsArg != null)
            {
                speakers = eventDetailsArg.getSpeakers();
            }
            else speakers = new ArrayList<>();
        }
    }

    private void initViews()
    {
        setupSpeakersList();
    }

    private void setupSpeakersList()
    {
        // Null or zero speakers takes the else branch and shows the no-data panel instead of the
        // list.
        if (speakers != null && speakers.size() > 0)
        {
            SymSpeakersAdapter symSpeakersAdapter = new SymSpeakersAdapter(getContext(),
                    speakers, this);

            if (symSpeakersAdapter.hasSpeakers())
            {
                binding.rvSpeakersItems.setAdapter(symSpeakersAdapter);
                LinearLayoutManager layout = new LinearLayoutManager(getActivity(),
                        LinearLayoutManager.VERTICAL, false);
                binding.rvSpeakersItems.setLayoutManager(layout);

                // A divider drawable, resolved with the hosting activity's theme, is drawn between
                // rows.
                binding.rvSpeakersItems.addItemDecoration(new SymDividerItemDecorator(
                        ResourcesCompat.getDrawable(getCompatActivity().getResources(),R.drawable.divider,
                                getCompatActivity().getTheme()),1));

                setEmptyState(false);

            }
        }
        else
        {
            setEmptyState(true);
        }
    }

    /**
     * The two views always toggle as opposites: true shows llNoDataSpeakers and hides
     * rvSpeakersItems, false does the reverse.
     */
    private void setEmptyState(boolean isEmpty)
    {
        binding.llNoDataSpeakers.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        binding.rvSpeakersItems.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClickSpeaker(SymEvent.Speaker speaker)
    {
        /* Paso del item como parsable por parámetro a Detalle de Speaker */
        Bundle bundle = new Bundle();
        // The detail activity receives the speaker under the literal key "speaker".
        bundle.putParcelable("speaker", speaker);

        SymNavigationManager.getInstance(getActivity()).navigateToActivity(getCompatActivity(),
                SymSpeakerActivity.class, bundle);
    }
}
