/*
 * Hosts the symposium screen. It gets SymEventsViewModel through SymViewModelFactory, shows a
 * loader while the view model works and observes its login result. Only a successful login builds
 * the two tabs; a failure shows a toast built from the view model's error code. Search text from
 * the toolbar's SearchView goes to the events tab's fragment, which exists only after that login.
 */
package net.cyritro.dynsymposium.ui.activities.events.mvvm.view;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.base.SymBaseActivity;
import net.cyritro.dynsymposium.databinding.SymActivityEventsBinding;
import net.cyritro.dynsymposium.di.factories.SymViewModelFactory;
import net.cyritro.dynsymposium.global.models.SymEventCategory;
import net.cyritro.dynsymposium.global.models.SymEventType;
import net.cyritro.dynsymposium.network.responses.SymResponseCode;
import net.cyritro.dynsymposium.ui.activities.adapters.SymCustomPagerAdapter;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.viewmodel.SymEventsViewModel;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.view.SymAttendancesListFragment;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.view.SymEventsListFragment;

/**
 * Entry of the symposium module: logs the user in to the Symposium API, then shows the next
 * events (searchable) and the user's attendances as tabs.
 */
public class SymEventsActivity extends SymBaseActivity implements SearchView.OnQueryTextListener {

    private SymActivityEventsBinding binding;
    /**
     * Null until showTabs runs, so searches made before a successful login are dropped.
     */
    private SymEventsListFragment eventsFragment;
    /**
     * Filled by setFilters from the events list.
     */
    private List<SymEventCategory> categories;
    private List<SymEventType> eventTypes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.sym_activity_events);
        binding.tbEvents.setTitle(net.cyritro.R.string.title_dynsymposium);
        binding.tbEvents.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        binding.tbEvents.setNavigationOnClickListener(v -> finish());
        binding.svEvents.setQueryHint(getString(net.cyritro.ucomillas.R.string.SYMP2_SEARCH));
        binding.svEvents.setOnQueryTextListener(this);

        // ViewModelProvider asks the new factory only when this activity's store lacks the view
        // model, so a recreated activity gets the same instance back.
        SymEventsViewModel viewModel = new ViewModelProvider(this, new SymViewModelFactory()).get(SymEventsViewModel.class);
        // showLoader receives each loading value the view model posts while this activity is at
        // least started.
        viewModel.getLoading().observe(this, this::showLoader);
        viewModel.login().observe(this, logged -> {
            // Boolean.TRUE.equals treats a null value as a failed login.
            if (Boolean.TRUE.equals(logged)) {
                showTabs();
            } else {
                Integer error = viewModel.getError().getValue();
                // A missing error code becomes -1, which is shown as the no-internet message.
                Toast.makeText(this, SymResponseCode.getErrorMessage(this, error == null ? -1 : error), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showTabs() {
        eventsFragment = SymEventsListFragment.newInstance();
        SymCustomPagerAdapter adapter = new SymCustomPagerAdapter(getSupportFragmentManager());
        // Insertion order is tab order: next events at position 0, attendances at position 1.
        adapter.addFragment(eventsFragment, getString(net.cyritro.ucomillas.R.string.SYMP2_NEXT));
        adapter.addFragment(SymAttendancesListFragment.newInstance(), getString(net.cyritro.ucomillas.R.string.SYMP2_ATTENDANCES));
        binding.vpEvents.setAdapter(adapter);
        // The tab labels come from the adapter's getPageTitle.
        binding.tlEvents.setupWithViewPager(binding.vpEvents);
    }

    /**
     * The categories and types the events list found, kept for the filters.
     */
    public void setFilters(List<SymEventCategory> categories, List<SymEventType> eventTypes) {
        this.categories = categories;
        this.eventTypes = eventTypes;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        if (eventsFragment != null) {
            eventsFragment.onSearch(query);
        }
        // Returning true marks the submit as handled, so SearchView performs no default action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the field shows every event again.
        if (newText.isEmpty() && eventsFragment != null) {
            eventsFragment.onSearch(newText);
        }
        // Returning false leaves any default handling of text changes to SearchView.
        return false;
    }
}
