/*
 * Shows the attendees of one event as a vertical list with dividers, or a no-data view when there
 * are none. newInstance stores the event as a parcelable argument. onCreateView inflates the
 * binding, reads the attendee list from that argument and only then fills the list. populateList
 * needs both the binding and the attendees field, so this order must stay. The list is built once
 * per view and never refreshed afterwards.
 */
package net.cyritro.dynsymposium.ui.fragments.attendees.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseFragment;
import net.cyritro.dynsymposium.databinding.SymFragmentEventAttendeesBinding;
import net.cyritro.dynsymposium.global.models.SymAttendee;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.ui.fragments.attendees.adapters.SymAttendeesAdapter;
import net.cyritro.dynsymposium.utils.views.SymDividerItemDecorator;

public class SymAttendeesFragment extends SymBaseFragment {

    public static final String TAG = SymAttendeesFragment.class.getSimpleName();

    private SymFragmentEventAttendeesBinding binding;

    private List<SymAttendee> attendees;

    // Launch args
    public static final String EVENT_DETAILS_ARG = "event_details_arg";

    public SymAttendeesFragment() {
        // Injection runs only when the component exists, so building the fragment does not fail
        // while it is null.
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(SymAttendeesFragment.this);
        }
    }

    /**
     * Use this factory instead of the constructor so the event travels in the arguments bundle,
     * which Android keeps when it recreates the fragment.
     */
    public static SymAttendeesFragment newInstance(SymEvent event) {
        SymAttendeesFragment attendeesFragment = new SymAttendeesFragment();
        Bundle args = new Bundle();
        args.putParcelable(EVENT_DETAILS_ARG, event);
        attendeesFragment.setArguments(args);
        return attendeesFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.sym_fragment_event_attendees, container, false);
        loadAttendeesFromArguments();
        initViews();
        return binding.getRoot();
    }

    private void loadAttendeesFromArguments() {
        // Without the argument, attendees stays null; a null event gives an empty list. Either way
        // the no-data view is shown.
        if (getArguments() != null && getArguments().containsKey(EVENT_DETAILS_ARG)) {
            SymEvent event = getArguments().getParcelable(EVENT_DETAILS_ARG);
            attendees = (event != null) ? event.getAttendees() : new ArrayList<>();
        }
    }

    private void initViews() {
        populateList();
    }

    private void populateList() {
        // Null and empty lists both count as no data.
        if (attendees != null && attendees.size() > 0) {
            final SymAttendeesAdapter adapter = new SymAttendeesAdapter(attendees);
            if (adapter.hasAttendees()) {
                binding.rvAttendeesItems.setAdapter(adapter);
                final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                binding.rvAttendeesItems.setLayoutManager(linearLayoutManager);
                // Adds a decoration built from the divider drawable, resolved with the activity's
                // resources and theme.
                binding.rvAttendeesItems.addItemDecoration(new SymDividerItemDecorator(ResourcesCompat.getDrawable(getCompatActivity().getResources(), R.drawable.divider, getCompatActivity().getTheme()), 1));
                showNoData(false);
            }
        } else {
            showNoData(true);
        }
    }

    /**
     * Shows the empty-state view and the list in opposite states, so exactly one of them is
     * visible.
     */
    private void showNoData(boolean show) {
        binding.llNoDataAttendees.setVisibility((show) ? View.VISIBLE : View.GONE);
        binding.rvAttendeesItems.setVisibility((show) ? View.GONE : View.VISIBLE);
    }

}
