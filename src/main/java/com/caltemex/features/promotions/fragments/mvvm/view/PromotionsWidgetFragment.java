/*
 * Shows a horizontal strip of at most nine promotions loaded through PromotionsViewModel,
 * optionally narrowed to promotions sharing the category of a promotion passed in the arguments.
 * onCreateView inflates the layout, registers on the event bus and reads the arguments;
 * onViewCreated then obtains the view model and attaches observers for data, errors and loading.
 * Each data response replaces the stored promotions and, while an activity and context are
 * present, rebuilds the widget with a fresh adapter. A participation event from the bus marks a
 * button subscribed on the matching promotion and rebuilds the list. The bus registration made in
 * onCreateView is released in onDestroy.
 */
package com.caltemex.features.promotions.fragments.mvvm.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.PromosWidgetLayoutBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.challenges.fragments.mvvm.ParticipateEvent;
import com.caltemex.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import com.caltemex.features.promotions.activities.mvvm.view.PromotionsActivity;
import com.caltemex.features.promotions.fragments.adapters.PromotionsWidgetAdapter;
import com.caltemex.features.promotions.fragments.listeners.PromotionClickListener;
import com.caltemex.features.promotions.fragments.mvvm.viewmodel.PromotionsViewModel;
import com.caltemex.global.models.Promotion;
import com.caltemex.global.models.Promotions;
import com.caltemex.network.responses.PromotionsResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cyritro.libuniversiacore.AppCrueBus;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PaginationController;

import org.greenrobot.eventbus.Subscribe;

@Singleton
public class PromotionsWidgetFragment extends BaseFragment implements PromotionClickListener {

    /**
     * Filled by the app component during construction and used for the list's layout manager; it
     * stays null if injection is skipped.
     */
    @Inject
    Context context;

    /**
     * Also serves as the page size of the pagination controller, so the request asks for page 1
     * with 9 items, the same count the list is trimmed to.
     */
    public static final int MAX_PROMOTIONS_IN_WIDGET = 9;

    public static final String TAG = "PromotionsWidget";
    private PromosWidgetLayoutBinding binding;
    /**
     * Stays empty unless the "Title_key" argument is given; an empty title makes showWidget fall
     * back to the PROMOTIONS string.
     */
    private String title = "";
    /**
     * Read from the "PromotionID" argument and passed to the adapter; related filtering compares
     * against its category, so it must be set whenever related mode is on.
     */
    private Promotion promotion;
    private Promotions promotions;
    private PromotionsViewModel viewModel;
    private final PaginationController paginationController;
    private final IRefreshListener refreshListener;
    /**
     * Set from outside through setIsRelatedPromotions; callers test it with Boolean.TRUE.equals,
     * so null behaves like false.
     */
    private Boolean relatedPromotions = false;
    /**
     * Kept as fields so every observeViewModel call passes the same instances; LiveData does not
     * add an observer twice for the same owner.
     */
    private final Observer<PromotionsResponse> promotionsObserver = response -> handlePromotionsResponse(response);
    private final Observer<Integer> errorObserver = error -> handleError(error);
    private final Observer<Boolean> loadingObserver = loading -> setLoadingState(loading);

    public PromotionsWidgetFragment() {
        paginationController = new PaginationController(1, MAX_PROMOTIONS_IN_WIDGET);
        refreshListener = args -> this.refreshData(args);

        // Injection runs in the constructor; if the application or its component is unavailable,
        // it logs, restarts the app when an instance exists, and leaves the injected context null.
        if (AppCrueApplication.getAppInstance() != null && AppCrueApplication.getAppInstance().getAppComponent() != null)
            AppCrueApplication.getAppInstance().getAppComponent().injectDeps(this);
        else {
            AppLog.e("DisclaimersViewModel", "Error Appinstance is null? : " + (AppCrueApplication.getAppInstance() == null));
            if (AppCrueApplication.getAppInstance() != null)
                AppCrueApplication.getAppInstance().restartApp();
        }

    }

    public static PromotionsWidgetFragment newInstance() {
        return new PromotionsWidgetFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.promos_widget_layout, container, false);
        // Registered here and unregistered in onDestroy, so onParticipateEvent can fire whenever
        // the fragment exists, even while its view is hidden.
        AppCrueBus.registerAppCrueBus(this);
        parseArguments();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Shared by both click logs: the id becomes a string through String.valueOf and access is
     * fixed to "widget".
     */
    private Bundle buildAnalyticsParams(Promotion item) {
        Bundle bundle = new Bundle();
        bundle.putString("identifier", String.valueOf(item.getId()));
        bundle.putString("screenName", "promotionDetail");
        bundle.putString("name", item.getTitle());
        bundle.putString("access", "widget");
        return bundle;
    }

    /**
     * Logs the item interacted by user.
     * E.g. Promotion (Promotions Widget)
     */
    private void logWatchPromotion(Promotion item) {
        Bundle bundle = buildAnalyticsParams(item);
        logAnalytics(bundle, "watchPromotion");
    }

    /**
     * Logs the related item interacted by user.
     * E.g. Promotion (Promotions Widget)
     */
    private void logRelatedItemClick(Promotion item) {
        Bundle bundle = buildAnalyticsParams(item);
        bundle.putString("originItemType", "relatedPromotion");
        logAnalytics(bundle, "clickRelatedItem");
    }

    /**
     * Missing keys leave the defaults in place: an empty title and a null promotion.
     */
    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("PromotionID")) {
                this.promotion = args.getParcelable("PromotionID");
            }
            if (args.containsKey("Title_key")) {
                this.title = args.getString("Title_key");
            }
        } else {
            AppLog.w(TAG, "parseArguments: NO WIDGET ARGUMENTS");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // observeViewModel dereferences viewModel, so this assignment must come first.
        viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(PromotionsViewModel.class);
        observeViewModel();
    }

    /**
     * Runs on every data response, so the see-all listener, the title and the list are rebuilt
     * each time.
     */
    private void showWidget() {
        binding.rlPromosWidget.setVisibility(View.VISIBLE);

        logAnalytics(new Bundle());

        binding.txtWidgetSeeAll.setContentDescription(getString(R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE) + " " + getString(R.string.PROMOTIONS));
        binding.txtWidgetSeeAll.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                NavigationManager.navigateToActivity(PromotionsWidgetFragment.this.getCompatActivity(), PromotionsActivity.class, null, true);
            }
        });

        if (title.isEmpty()) {
            binding.txtWidgetTitle.setText(getString(R.string.PROMOTIONS));
        } else {
            binding.txtWidgetTitle.setText(title);
        }

        populateList();
    }

    /**
     * Overwrites the list stored in promotions with the filtered and trimmed one, so later calls
     * start from the reduced list. For example, 12 promotions in related mode with 5 sharing the
     * category leave those 5; without related mode the first 9 remain. A repeat call from
     * onParticipateEvent gives the same result, since the kept items still match.
     */
    private void populateList() {
        if (promotions.getPromotionList() != null) {
            List<Promotion> promos = promotions.getPromotionList();
            if (Boolean.TRUE.equals(getRelatedPromotions())) {
                promos = filterRelatedPromotions();
            }
            // Keeps at most the first MAX_PROMOTIONS_IN_WIDGET promotions
            if (promos.size() >= MAX_PROMOTIONS_IN_WIDGET) {
                promotions.setPromotionList(promos.subList(0, MAX_PROMOTIONS_IN_WIDGET));
            } else {
                promotions.setPromotionList(promos.subList(0, promos.size()));
            }


        }

        // A new adapter is built on every call, and the argument promotion goes with it.
        PromotionsWidgetAdapter adapter = new PromotionsWidgetAdapter(getCompatActivity(), promotions, promotion);
        // When filtering leaves nothing, the whole widget is hidden rather than shown empty.
        if (adapter.getPromotions() != null && adapter.getPromotions().size() != 0) {
            adapter.setPromoClickListener(this);
            binding.rvPromotions.setAdapter(adapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            binding.rvPromotions.setLayoutManager(linearLayoutManager);
            showContentState();
            // On a detail screen the see-all link is hidden even though showWidget has just set it
            // up.
            if (getCompatActivity() instanceof PromotionDetailActivity) {
                binding.txtWidgetSeeAll.setVisibility(View.GONE);
            }
        } else {
            binding.rlPromosWidget.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Filters Promotions List with promotions that contains same categoryId as the promotion passed.
     * Used when showing related promotions.
     */
    private List<Promotion> filterRelatedPromotions() {
        // Items with a null category are skipped with a warning instead of compared; the others
        // match by equals against this.promotion's category, which therefore must be non-null.
        // Example: categories [3, null, 3, 5] with target 3 keep the first and third items.
        List<Promotion> relatedPromotions = new ArrayList<>();

        for (int i = 0; i < promotions.getPromotionList().size(); i++) {
            if (promotions.getPromotionList().get(i).getPromotionsCatId() != null) {
                if (promotions.getPromotionList().get(i).getPromotionsCatId().equals(this.promotion.getPromotionsCatId())) {
                    relatedPromotions.add(promotions.getPromotionList().get(i));
                }
            } else {
                AppLog.w(TAG, "filterRelatedPromos: Category Id is null for this promotion -> " + promotions.getPromotionList().get(i).getTitle());
            }
        }

        return relatedPromotions;
    }

    /**
     * The activity is the lifecycle owner, so these observers stay active as long as the activity,
     * not just this fragment's view. getListData issues a new request only while the view model
     * holds no promotions.
     */
    public void observeViewModel() {
        viewModel.getListData(paginationController).observe(getCompatActivity(), promotionsObserver);
        viewModel.getError().observe(getCompatActivity(), errorObserver);
        viewModel.getLoading().observe(getCompatActivity(), loadingObserver);
    }

    /**
     * The parameter shadows the field; the field receives the unwrapped Promotions held by the
     * response.
     */
    private void handlePromotionsResponse(PromotionsResponse promotions) {
        this.promotions = promotions.getPromotions();

        // Observers follow the activity's lifecycle, so a response can arrive while the fragment
        // has no context; building the widget is skipped then.
        if (getCompatActivity() != null && getContext() != null)
            showWidget();
    }

    /**
     * A null code is ignored. 401 triggers logout and 409 a restart. Any other code shows the
     * error panel only when no promotions were ever received; otherwise the existing content stays
     * visible.
     */
    private void handleError(Integer error) {
        if (getCompatActivity() != null) {
            if (error != null) {
                if (error == 401) {
                    AppLog.w(TAG, "onChallengesError: SENDING EVENT LOGOUT!! ");
                    ((BaseActivity) getCompatActivity()).launchLogoutEvent(true);
                } else if (error == 409) {
                    AppLog.w(TAG, "onChallengesError: SENDING EVENT LOGOUT!! ");
                    ((BaseActivity) getCompatActivity()).launchRestartEvent();
                } else if (promotions == null) {
                    PromotionsWidgetFragment.this.showErrorState();
                    AppLog.e(TAG, "getErrorNotifications() onChanged: " + error);
                } else {
                    PromotionsWidgetFragment.this.showContentState();
                }
            }
        }
    }

    private void showErrorState() {
        binding.framePromosLoader.rlNotFoundWidgetLayout.setVisibility(View.VISIBLE);
        // The retry button is wired to refreshListener, which leads to refreshData.
        binding.framePromosLoader.rlNotFoundWidgetLayout.toggleErrorPanel(true, refreshListener);
        binding.framePromosLoader.imgLoader.setVisibility(View.GONE);
        binding.rvPromotions.setVisibility(View.GONE);
        binding.txtWidgetSeeAll.setVisibility(View.INVISIBLE);
    }

    private void showContentState() {
        binding.framePromosLoader.rlNotFoundWidgetLayout.toggleNoDataPanel(false);
        binding.framePromosLoader.imgLoader.setVisibility(View.GONE);
        binding.rvPromotions.setVisibility(View.VISIBLE);
    }

    /**
     * The loader and the list are swapped, so at most one of the two is visible.
     */
    private void setLoadingState(boolean loading) {
        if (getCompatActivity() != null) {
            binding.framePromosLoader.imgLoader.setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.rvPromotions.setVisibility(loading ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The arguments are ignored; re-observing calls getListData again, which requests only if the
     * view model still has no data.
     */
    private void refreshData(Boolean[] items) {
        observeViewModel();
    }

    /**
     * The log event depends on the related-mode flag: related-item clicks are logged separately
     * from plain views.
     */
    @Override
    public void onPromotionClick(Promotion promotion) {

        if (Boolean.TRUE.equals(getRelatedPromotions()))
            logRelatedItemClick(promotion);
        else
            logWatchPromotion(promotion);

        // When openning PromotionDetail from Widget when we are on PromotionDetail, we want to close the first one
        if (getCompatActivity() instanceof PromotionDetailActivity) {
            // Finishing the current detail screen first keeps detail screens from stacking when a
            // related promotion is opened from one.
            getCompatActivity().finish();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("PROMO_DETAIL_KEY", promotion);
        bundle.putString("PROMOTION_ORIGIN", "promotionsWidget");
        // Opened for result with request code 2 and tagged with the widget as origin.
        NavigationManager.navigateToActivityForResult(getCompatActivity(), PromotionDetailActivity.class, bundle, 2);
    }

    /**
     * Only PROMOTION events apply, and only once promotions have been received. The id is compared
     * by intValue, position 0 marks the first button and any other position the second, and the
     * loop stops at the first match after rebuilding the list.
     */
    @Subscribe
    public void onParticipateEvent(ParticipateEvent event) {
        if (event.getType() == ParticipateEvent.EventType.PROMOTION && promotions != null) {
            for (Promotion item : promotions.getPromotionList()) {
                if (item.getId().intValue() == event.getPromoId()) {
                    if (event.getButtonPos() == 0) {
                        item.getButtons().get(0).setSubscribed(true);
                    } else {
                        item.getButtons().get(1).setSubscribed(true);
                    }
                    populateList();
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        AppCrueBus.unRegisterAppCrueBus(this);
        super.onDestroy();
    }

    public Boolean getRelatedPromotions() {
        return relatedPromotions;
    }

    public void setIsRelatedPromotions(Boolean relatedPromotions) {
        this.relatedPromotions = relatedPromotions;
    }
}
