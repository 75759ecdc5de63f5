/*
 * Shows the programme list of one event received through the fragment arguments, or an empty-state
 * view when there is nothing to list. newInstance stores the event as a parcelable. onCreateView
 * inflates the layout, reads the event back, and builds a SymProgrammesAdapter from the event's
 * programmes and timezone with the fragment itself as click listener. A tapped row opens
 * SymProgrammeActivity with that programme and the event timezone in a bundle.
 */
package net.cyritro.dynsymposium.ui.fragments.programme.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseFragment;
import net.cyritro.dynsymposium.databinding.SymFragmentEventProgrammeBinding;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.ui.activities.programme.mvvm.view.SymProgrammeActivity;
import net.cyritro.dynsymposium.ui.fragments.programme.adapters.SymProgrammesAdapter;
import net.cyritro.dynsymposium.ui.fragments.programme.interfaces.SymIProgrammeClickListener;
import net.cyritro.dynsymposium.utils.navigation.SymNavigationManager;
import net.cyritro.dynsymposium.utils.views.SymDividerItemDecorator;

public class SymProgrammeFragment extends SymBaseFragment implements
        SymIProgrammeClickListener {


    //region CONSTANTS
    public static final String EVENT_DETAILS_ARG = "event_details_arg";
    public static final String TAG = SymProgrammeFragment.class.getSimpleName();
    //endregion

    //region ATTRIBUTES
    private SymFragmentEventProgrammeBinding binding;
    private SymEvent event;

    //endregion


    //region CONSTRUCTOR

    /**
     * Constructor
     */
    public SymProgrammeFragment() {

        // Dependency injection runs only when the application component already exists; otherwise
        // the fragment is built without it.
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }

    }

    /**
     * New instance fragment
     *
     * @return new fragment instance
     */
    public static SymProgrammeFragment newInstance(SymEvent event) {

        // Use this factory rather than the bare constructor: the event travels in the arguments
        // bundle under EVENT_DETAILS_ARG, and fragment arguments are kept when the system
        // recreates the fragment.
        SymProgrammeFragment fragment = new SymProgrammeFragment();
        Bundle args = new Bundle();
        args.putParcelable(EVENT_DETAILS_ARG, event);

        fragment.setArguments(args);
        return fragment;

    }
    //endregion


    //region SYSTEM METHODS
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil
                .inflate(inflater, R.layout.sym_fragment_event_programme,
                        container, false);

        // Order matters: the binding must exist and the event must be loaded before setupContent
        // reads both.
        loadArguments();


        setupContent();

        return binding.getRoot();

    }
    //endregion


    //region VIEW METHODS

    /**
     * To load the arguments from the bundle passed
     */
    private void loadArguments() {

        // Without arguments, or without the key, event stays null and populateProgrammes shows the
        // empty state.
        if (getArguments() != null) {

            if (getArguments().containsKey(EVENT_DETAILS_ARG)) {

                event = getArguments().getParcelable(EVENT_DETAILS_ARG);

            }

        }

    }

    /**
     * To set the content
     */
    private void setupContent() {

        populateProgrammes();

    }

    /**
     * The programmes
     */
    private void populateProgrammes() {

        // A missing event, a null programme list and an empty one all lead to the empty state
        // instead of an adapter.
        if (event != null && event.getProgramme() != null && event.getProgramme().size() > 0) {

            SymProgrammesAdapter symProgrammesAdapter =
                    new SymProgrammesAdapter(getCompatActivity(),
                            event.getProgramme(), event.getTimezone(), this);

            if (symProgrammesAdapter.hasProgrammes()) {

                binding.rvProgramme.setAdapter(symProgrammesAdapter);

                LinearLayoutManager llm = new LinearLayoutManager(getActivity(),
                        RecyclerView.VERTICAL, false);

                binding.rvProgramme.setLayoutManager(llm);

                // The divider drawable is resolved against the activity theme and drawn between
                // rows by SymDividerItemDecorator.
                binding.rvProgramme.addItemDecoration(new SymDividerItemDecorator(
                        ResourcesCompat.getDrawable(getCompatActivity()
                                        .getResources(), R.drawable.divider,
                                getCompatActivity().getTheme()),
                        DividerItemDecoration.VERTICAL));

                setEmptyState(false);

            }

            setEmptyState(false);

        } else {

            setEmptyState(true);

        }

    }

    //endregion


    //region HELPER METHODS

    /**
     * To set the empty programme state when no data is found
     *
     * @param resource true to show the empty state
     */
    private void setEmptyState(boolean resource) {

        // Exactly one of the empty view and the list is visible: true shows the empty view, false
        // shows the list.
        binding.llNoDataProgramme.setVisibility((resource) ? View.VISIBLE : View.GONE);

        binding.rvProgramme.setVisibility((resource) ? View.GONE : View.VISIBLE);

    }

    //endregion


    //region CLICK LISTENERS

    @Override
    public void onClickProgramme(SymEvent.Programme programme) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("programme",programme);
        // event is non-null here, because rows, and so clicks, exist only after populateProgrammes
        // found an event with programmes.
        bundle.putString("timezone", event.getTimezone());


        // The bundle carries the programme under "programme" and the timezone under "timezone" to
        // the detail activity.
        SymNavigationManager.getInstance(getActivity())
                .navigateToActivity(getCompatActivity(),
                        SymProgrammeActivity.class, bundle);
    }
    //endregion


}
