/*
 * Displays the user's attendances as an endlessly scrolling list, fed by a view model shared with
 * the host activity. observeViewModel subscribes to the list, loading and error LiveData and hands
 * the pagination controller, at block 1, to the view model's getAttendances, the same call
 * loadNextPage uses for later pages. onAttendancesResult and onErrorReceived are attached only
 * there, so every page and error is handled by those observers. currentPage and
 * paginationController are the shared paging state: a page is requested with the current block,
 * and the counter advances only when a non-empty page arrives. Errors and empty results swap the
 * list for a no-data or no-connection panel, and tapping a row fetches its details and opens the
 * detail activity.
 */
package net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.view;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.cyritro.utils.logs.AppLog;

import javax.inject.Inject;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseFragment;
import net.cyritro.dynsymposium.databinding.SymFragmentAttendancesListBinding;
import net.cyritro.dynsymposium.di.factories.SymViewModelFactory;
import net.cyritro.dynsymposium.global.models.SymAttendance;
import net.cyritro.dynsymposium.network.responses.SymAttendanceDetailsResponse;
import net.cyritro.dynsymposium.network.responses.SymAttendancesResponse;
import net.cyritro.dynsymposium.network.responses.SymResponseCode;
import net.cyritro.dynsymposium.ui.activities.attendance.mvvm.view.SymAttendanceActivity;
import net.cyritro.dynsymposium.ui.fragments.attendances.adapters.SymAttendancesAdapter;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.viewmodel.SymAttendancesListViewModel;
import net.cyritro.dynsymposium.utils.navigation.SymNavigationManager;
import net.cyritro.libuniversiacore.InfiniteScrollListener;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PaginationController;

public class SymAttendancesListFragment extends SymBaseFragment implements SymAttendancesAdapter.IAttendancesClickListener, InfiniteScrollListener.OnLoadMoreListener {

    public static final String TAG = SymAttendancesListFragment.class.getSimpleName();
    private SymFragmentAttendancesListBinding binding;
    private SymAttendancesListViewModel viewModel;

    @Inject
    SymViewModelFactory viewModelFactory;

    private SymAttendancesAdapter adapter;

    private InfiniteScrollListener scrollListener;

    /**
     * Row last tapped, kept because openAttendanceDetails needs its creation timestamp once the
     * details arrive.
     */
    private SymAttendance selectedAttendance;

    /**
     * Next page to show, starting at 1 and advanced only in appendAttendances. Example: page 1
     * arrives, setBlock(1) runs and currentPage becomes 2, so the next loadNextPage asks for block
     * 2.
     */
    private int currentPage = 1;
    private final PaginationController paginationController = new PaginationController(currentPage, 6);

    /**
     * Injection is skipped when the component is not yet built, which leaves viewModelFactory
     * null.
     */
    public SymAttendancesListFragment() {
        // Required empty public constructor
        super();
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
    }

    public static SymAttendancesListFragment newInstance() {
        return new SymAttendancesListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Using the activity's ViewModelStore scopes the view model to the activity, so it
        // outlives this fragment's view.
        ViewModelProvider provider = new ViewModelProvider(requireActivity().getViewModelStore(), viewModelFactory);

        viewModel = provider.get(SymAttendancesListViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the sym layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.sym_fragment_attendances_list,
                container, false);
        // The observers set up in observeViewModel use the adapter, scroll listener and binding,
        // so those are created first.
        setupRecyclerView();
        setupErrorViews();
        observeViewModel();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Calls are cancelled only while the host activity can still be reached.
        if (getCompatActivity() != null) {
            viewModel.getAttendancesRepository().cancelSymAttendancesCalls();
        }
    }

    private void setupErrorViews() {
        // Style the no connection views
        binding.ivNotConnection.setBackgroundResource(R.drawable.img_no_internet);
        binding.tvTitleNoConnection.setTextColor(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorPrimaryDark));
        binding.ivRetry.setBackgroundTintList(ColorStateList.valueOf(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons)));
        binding.ivRetry.setBackgroundResource(R.drawable.ic_retry);
        binding.tvSubitleNoConnection.setTextColor(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons));

        // Style the no data view and hook up retry
        binding.tvTitleNoData.setTextColor(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons));
        // Retry repeats the request for currentPage, which a failed or empty attempt did not
        // advance.
        binding.lltapToRetry.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                retryLoad();
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());

        // The listener reports scrolling back through onLoadMore; setLoaded is called here and
        // again after each appended page and each error.
        scrollListener = new InfiniteScrollListener(linearLayoutManager, this);
        scrollListener.setLoaded();

        binding.rvAttendancesItems.setLayoutManager(linearLayoutManager);
        binding.rvAttendancesItems.addOnScrollListener(scrollListener);

        adapter = new SymAttendancesAdapter(getContext(), this);
        binding.rvAttendancesItems.setAdapter(adapter);
    }

    private void appendAttendances(SymAttendancesResponse attendancesResponse) {
        showListState();
        // Records the page just shown, then advances the counter for the next request.
        paginationController.setBlock(currentPage++);
        adapter.addAttendances(attendancesResponse.getAttendances());
        scrollListener.setLoaded();
        // The total from the server is passed on with every page.
        scrollListener.setTotalItems(attendancesResponse.getTotal());
    }

    private void loadNextPage() {
        setLoadingFlag(true);
        // After onLoadMore the last row is the null placeholder, so this keeps it in view while
        // the request runs.
        binding.rvAttendancesItems.scrollToPosition(adapter.getItemCount() - 1);
        paginationController.setBlock(currentPage);
        // The returned LiveData is not observed here; the result reaches the observers attached in
        // observeViewModel.
        viewModel.getAttendances(paginationController);
    }

    private void observeViewModel() {
        // Observers are tied to the view's lifecycle, so they are removed with the view and
        // attached again when it is recreated.
        viewModel.getAttendances(paginationController).observe(getViewLifecycleOwner(), this::onAttendancesResult);
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showLoader);
        viewModel.getError().observe(getViewLifecycleOwner(), this::onErrorReceived);
    }

    private void onAttendancesResult(SymAttendancesResponse attendancesResponse) {
        showLoader(false);
        setLoadingFlag(false);
        // Removes the placeholder row added by onLoadMore before the page is handled.
        adapter.removeNull();
        handleAttendancesResponse(attendancesResponse);
    }

    private void onErrorReceived(Integer errorCode) {
        // A null code is ignored.
        if (errorCode != null) {
            showLoader(false);
            setLoadingFlag(false);
            adapter.removeNull();
            scrollListener.setLoaded();
            AppLog.e(TAG, String.format("Error %d: %s", errorCode, SymResponseCode.getErrorMessage(getContext(), (errorCode))));
            handleErrorCode(errorCode);
        }
    }

    /**
     * A null response or list counts as no connection and an empty list as no data; an empty page
     * hides the list even when earlier pages are loaded.
     */
    private void handleAttendancesResponse(SymAttendancesResponse attendancesResponse) {
        if (attendancesResponse != null && attendancesResponse.getAttendances() != null) {
            if (attendancesResponse.getAttendances().size() > 0) {
                appendAttendances(attendancesResponse);
            } else {
                showNoDataState();
            }
        } else {
            showNoConnectionState();
        }
    }

    private void handleErrorCode(int errorCode) {
        // -1 comes from a request with no response, 401 sends the user to log in and 409 restarts
        // the app, matching the token clearing in the repository. Example: a 500 with rows already
        // listed shows the no-connection panel, and with no rows shows no data.
        if (errorCode == -1) {
            showNoConnectionState();
        } else if (errorCode == 401) {
            SymNavigationManager.getInstance(getCompatActivity()).goToLogin(getCompatActivity());
        } else if (errorCode == 409) {
            SymNavigationManager.getInstance(getCompatActivity()).restartApp(getCompatActivity());
        } else if (adapter.getItemCount() == 0) {
            showNoDataState();
        } else {
            showNoConnectionState();
        }
    }

    /**
     * Shows the list area and loader first, then after 500 ms asks again for currentPage.
     */
    private void retryLoad() {
        showListState();
        showLoader(true);
        new Handler().postDelayed(this::loadNextPage, 500L);
    }

    private void showNoDataState() {
        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        binding.rlNoData.setVisibility(View.VISIBLE);
        binding.rlNoConnection.setVisibility(View.GONE);
        binding.rvAttendancesItems.setVisibility(View.GONE);
    }

    private void showNoConnectionState() {
        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        binding.rlNoConnection.setVisibility(View.VISIBLE);
        binding.rlNoData.setVisibility(View.GONE);
        binding.rvAttendancesItems.setVisibility(View.GONE);
    }

    private void showListState() {
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        binding.rvAttendancesItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickAttendance(SymAttendance attendance) {
        selectedAttendance = attendance;
        // Each tap observes a new LiveData for that row's id; selectedAttendance is set first
        // because openAttendanceDetails reads it.
        viewModel.getAttendanceDetails(String.valueOf(attendance.getId())).observe(getViewLifecycleOwner(), this::openAttendanceDetails);
    }

    private void openAttendanceDetails(SymAttendanceDetailsResponse attendance) {
        // A null response opens nothing.
        if (attendance != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("attendance", attendance);
            // The creation timestamp comes from the tapped list row, not from the details
            // response.
            bundle.putInt("attendance_created", selectedAttendance.getCreatedTimestamp());
            SymNavigationManager.getInstance(getActivity())
                    .navigateToActivity(getCompatActivity(), SymAttendanceActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore() {
        setLoadingFlag(true);
        // The placeholder row is added only when rows exist, so the first load gets none.
        if (adapter.getItemCount() != 0) {
            adapter.addNullData();
        }
        binding.rvAttendancesItems.scrollToPosition(adapter.getItemCount() - 1);
        // loadNextPage runs after one second and sets the loading flag again.
        new Handler().postDelayed(this::loadNextPage, 1000L);

    }

    /**
     * Forwards to the base fragment's loading state.
     */
    private void setLoadingFlag(boolean isLoading) {
        setFlagLoadingState(isLoading);
    }

    /**
     * Nothing happens when the scroll listener reports that all items are loaded.
     */
    @Override
    public void onAllItemsLoaded() {
    }
}
