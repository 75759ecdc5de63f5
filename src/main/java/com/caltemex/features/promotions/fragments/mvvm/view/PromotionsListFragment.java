/*
 * Shows a paged two-column grid of promotions inside PromotionsActivity, loading each page through
 * that activity's repository and appending it to the adapter. onCreateView sets up the grid and
 * the infinite scroll listener, then calls onLoadMore for the first page. Later pages are
 * requested when the scroll listener calls onLoadMore, which adds a loading placeholder and posts
 * fetchRepoPromotions one second later. Network and cache results both go through
 * updateViewsWithNewData, while errors map 401 to logout, 409 to restart and any other code to a
 * toast and the empty panel. reloadDataWithFilters resets paging and the adapter for new chip
 * filters, and sticky ParticipateEvent bus events mark promotion buttons as subscribed while the
 * fragment is resumed.
 */
package com.caltemex.features.promotions.fragments.mvvm.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.caltemex.R;
import com.caltemex.databinding.PromosListLayoutBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.challenges.fragments.mvvm.ParticipateEvent;
import com.caltemex.features.promotions.activities.mvvm.view.PromotionDetailActivity;
import com.caltemex.features.promotions.activities.mvvm.view.PromotionsActivity;
import com.caltemex.features.promotions.fragments.adapters.PromotionsAllAdapter;
import com.caltemex.features.promotions.fragments.listeners.PromotionClickListener;
import com.caltemex.features.promotions.fragments.mvvm.repository.PromotionsRepository;
import com.caltemex.global.models.PromoButton;
import com.caltemex.global.models.Promotion;
import com.caltemex.global.models.Promotions;
import com.caltemex.network.managers.RequestManager;
import com.caltemex.network.requests.PromotionsRequest;
import com.caltemex.network.responses.PromoCategory;
import com.caltemex.network.responses.PromotionsResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import java.util.List;

import net.cyritro.libuniversiacore.AppCrueBus;
import net.cyritro.libuniversiacore.ChipView;
import net.cyritro.libuniversiacore.InfiniteScrollListener;
import net.cyritro.libuniversiacore.PaginationController;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionsListFragment extends BaseFragment
        implements PromotionClickListener, InfiniteScrollListener.OnLoadMoreListener {

    public final static String TAG = "PromotionsListFragment";
    public final static String FRAME_TITLE = "Title_key";

    /**
     * Passed to the repository on every fetch so its page parameters go into the request. Its
     * full-filled flag is what stops onLoadMore after the last page.
     */
    private final PaginationController pagination = new PaginationController(1, 12);

    private PromosListLayoutBinding binding;
    private PromotionsAllAdapter adapter;
    private String title;
    /**
     * Holds only the most recently received page, not the whole accumulated list.
     */
    private Promotions promotions;
    private InfiniteScrollListener scrollListener;
    /**
     * Set when a fetch starts and cleared in hideLoadingItems, including after errors.
     */
    private boolean isLoading = false;
    private List<PromoCategory> categories;
    /**
     * Holds the selected chip tags joined by pipes; an empty string means no filter.
     */
    private String filterBy = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupAnalytics();
        // The title is only set when the arguments contain the response-data key; otherwise it
        // stays null, and setupChipViews later writes that null into the title view.
        if (getArguments() != null && getArguments().containsKey("PromotionsResponseData")) {
            if (getArguments().containsKey(FRAME_TITLE)) {
                title = getArguments().getString(FRAME_TITLE);
            } else {
                title = getResources().getString(R.string.PROMOTIONS_ALL);
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels whatever call the shared repository currently holds once the fragment leaves its
        // activity.
        if (getPromotionsActivity() != null) {
            getPromotionsActivity().getPromotionsRepository().cancelPromotionsCall();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.promos_list_layout, container, false);

        // Must run before onLoadMore, because onLoadMore reads the adapter and the binding that it
        // sets up.
        setupRecyclerView();
        onLoadMore();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the subscriber is sticky, the last ParticipateEvent posted is delivered again on
        // every resume, not only when it is first sent.
        AppCrueBus.registerAppCrueBus(this);
    }

    @Override
    public void onLoadMore() {
        // Once a response has reported no next page, further scroll triggers are ignored until
        // restartFlags clears the flag.
        if (pagination.isFullFilled()) {
            return;
        }

        // The null placeholder row is added only when items already exist, so the first load of an
        // empty list shows no placeholder.
        if (adapter.getItemCount() != 0) toggleLoadingItems(true);

        binding.rvAllPromos.scrollToPosition(adapter.getItemCount() - 1);

        // Delays the fetch by one second on the thread that called onLoadMore, so the placeholder
        // can show before the request goes out.
        new Handler().postDelayed(this::fetchRepoPromotions, 1000);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPromotionSubscribed(ParticipateEvent event) {
        AppLog.i(TAG, "onPromotionSubscribed: Updating promoList with received event -> " + event.toString());

        // Only events tagged PROMOLIST belong to this list; other events are logged and ignored.
        if ("PROMOLIST".equals(event.getMessage())) {
            updatePromoStatusById(event.getPromoId(), event.getPromoButton(), event.getButtonPos());
        }

    }


    /**
     * Marks the matching promotion's button as subscribed, using the server text: clickedButton 0
     * updates the first button and any other value updates the second, so a promotion needs two
     * buttons in that case. The same change is applied to the adapter list and to the activity's
     * highlighted list so that both stay in step.
     */
    public void updatePromoStatusById(Integer promoId, PromoButton promoButton, Integer clickedButton) {
        AppLog.d(TAG, "updatePromoStatusById");
        List<Promotion> promoList = adapter.getPromotions();
        for (Promotion promotion : promoList) {
            List<PromoButton> button = promotion.getButtons();
            if (promoId.equals(promotion.getId())) {
                if (clickedButton == 0) {
                    button.get(0).setSubscribed(true);
                    button.get(0).setTextSubscribed(promoButton.getTextSubscribed());
                } else {
                    button.get(1).setSubscribed(true);
                    button.get(1).setTextSubscribed(promoButton.getTextSubscribed());
                }
            }
        }

        // The highlighted promotions live in the activity's stored response, not in this
        // fragment's adapter.
        if (getPromotionsActivity() != null) {
            List<Promotion> promoHighlighted = getPromotionsActivity().getPromotionsData()
                    .getPromotions().getHighlighted();

            for (Promotion promotion : promoHighlighted) {
                List<PromoButton> button = promotion.getButtons();
                if (promoId.equals(promotion.getId())) {
                    if (clickedButton == 0) {
                        button.get(0).setSubscribed(true);
                        button.get(0).setTextSubscribed(promoButton.getTextSubscribed());
                    } else {
                        button.get(1).setSubscribed(true);
                        button.get(1).setTextSubscribed(promoButton.getTextSubscribed());
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with registration in onResume, so events are only received while the fragment is
        // resumed.
        AppCrueBus.unRegisterAppCrueBus(this);
    }

    private void fetchRepoPromotions() {
        AppLog.d(TAG, "getRepoPromotions");
        isLoading = true;
        // A fresh request is built for every page: it groups by all, applies the current chip
        // filter and asks for categories, so the response can fill the chip bar.
        PromotionsRequest request = RequestManager.getInstance().getRequest(PromotionsRequest.class);
        request.setGroupBy("all");
        request.setFilterBy(filterBy);
        request.setShowCategories(true);


        try {
            if (getPromotionsActivity() != null) {
                // The pagination controller is passed so the repository copies the current page
                // into this request.
                getPromotionsActivity().getPromotionsRepository().getPromotions(pagination,
                        new PromotionsRepository.PromotionsListener() {
                            @Override
                            public void onPromotionsReceived(PromotionsResponse response) {
                                AppLog.d(TAG, "onPromotionsReceived");
                                updateViewsWithNewData(response);
                                if (getPromotionsActivity() != null) {
                                    getPromotionsActivity().showLoader(false);
                                }
                            }

                            @Override
                            public void onPromotionsCacheRead(PromotionsResponse promotions) {
                                AppLog.d(TAG, "onPromotionsCacheRead");
                                updateViewsWithNewData(promotions);
                                if (getPromotionsActivity() != null) {
                                    getPromotionsActivity().showLoader(false);
                                }
                            }

                            @Override
                            public void onPromotionsError(Integer code) {
                                // A null code or a missing activity skips error handling, but the
                                // loading state below is still cleared.
                                if (code != null && getPromotionsActivity() != null) {
                                    if (code == 401) {
                                        getPromotionsActivity().launchLogoutEvent(true);
                                    } else if (code == 409) {
                                        getPromotionsActivity().launchRestartEvent();
                                    } else {
                                        NavigationManager.showCustomToast(
                                                getPromotionsActivity(),
                                                getString(R.string.OTHER_ERROR),
                                                Toast.LENGTH_LONG);
                                        showNoDataPanel();
                                    }
                                }
                                hideLoadingItems();
                                if (getPromotionsActivity() != null) {
                                    getPromotionsActivity().showLoader(false);
                                }
                            }
                        }, request);
            } else {
                AppLog.e(TAG, "getRepoPromotions: PromotionsActivity is NULL");
            }
        } catch (Exception e) {
            AppLog.e(TAG, "getRepoPromotions:" + e.getMessage());
        }
    }

    /**
     * True appends a null placeholder row. False removes it only when there is more than one item,
     * so a list holding a single item keeps it. The activity's loading flag is updated either way.
     */
    private void toggleLoadingItems(boolean shouldLoad) {
        if (shouldLoad) {
            adapter.addNullData();
        } else {
            if (adapter.getItemCount() > 1) {
                adapter.removeNull();
            }
        }
        if (getPromotionsActivity() != null) {
            getPromotionsActivity().setFlagLoadingState(shouldLoad);
        }
    }

    @Override
    public void onAllItemsLoaded() {
    }

    private void hideLoadingItems() {
        AppLog.d(TAG, "hideLoadingItems");
        binding.loadMoreLottie.setVisibility(View.GONE);
        toggleLoadingItems(false);
        isLoading = false;
    }

    private void updateViewsWithNewData(final PromotionsResponse response) {
        AppLog.d(TAG, "updateViewsWithNewData");
        if (response == null) return;

        // A missing next page marks the list complete; a response without any pagination object
        // leaves paging open.
        if (response.getPagination() != null && response.getPagination().getNextPage() == null) {
            pagination.setFullFilled(true);
        }

        // Valid promotions re-arm the scroll listener for another page. Otherwise the empty panel
        // replaces the whole grid, even when earlier pages are already shown.
        if (response.getPromotions() != null && response.getPromotions().hasValidPromotions()) {
            scrollListener.setHasNextPage(true);
            scrollListener.setLoaded();
            scrollListener.setTotalItems(1000);
            setupDataWithResponse(response);
            setupChipViews();
        } else {
            showNoDataPanel();
        }

        hideLoadingItems();
    }

    /**
     * New items are appended rather than replacing the old ones; the list is only cleared in
     * reloadDataWithFilters.
     */
    private void setupDataWithResponse(PromotionsResponse response) {
        toggleLoadingItems(false);
        if (getPromotionsActivity() != null) {
            AppLog.d(TAG, "setupDataWithResponse");
            promotions = response.getPromotions();
            if (adapter == null) {
                adapter = new PromotionsAllAdapter(getPromotionsActivity());
            }

            adapter.addPromosData(promotions.getPromotionList());
            scrollListener.setLoaded();

            // Categories are kept only when the response carries them, so a page without
            // categories keeps the earlier chips.
            if (response.getListCategories() != null) {
                categories = response.getListCategories();
            }

            // The grid, hidden while it was empty in setupRecyclerView, becomes visible once it
            // holds items.
            if (adapter.getItemCount() > 0) {
                binding.rvAllPromos.setVisibility(View.VISIBLE);
            }
            binding.loadMoreLottie.setVisibility(View.GONE);

            setupOtherPromotions();
        } else {
            AppLog.e(TAG, "setupDataWithResponse: NO PROMOTIONS ACTIVITY PRESENT!!!");
        }

    }

    private void setupOtherPromotions() {
        AppLog.d(TAG, "setupOtherPromotions");
        Promotions otherList = new Promotions();
        otherList.getPromotionList().addAll(promotions.getPromotionList());
    }

    /**
     * Logs the watchPromotion analytics event with the promotion id, title and the access value
     * list.
     */
    private void logWatchPromotionDetail(Promotion promotion) {
        AppLog.d(TAG, "logWatchPromotionDetail");
        Bundle bundle = new Bundle();
        bundle.putString("identifier", String.valueOf(promotion.getId()));
        bundle.putString("name", promotion.getTitle());
        bundle.putString("access", "list");
        logAnalytics(bundle, "watchPromotion");
    }

    /**
     * Reopens paging for a fresh load: the pagination is restarted, the not-found panel is hidden
     * and the full-filled flag is cleared so onLoadMore will fetch again.
     */
    private void restartFlags() {
        AppLog.d(TAG, "restartFlags");
        pagination.withRestart(true);
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        pagination.setFullFilled(false);
    }

    /**
     * Example: chips tagged a and b give filterBy a|b| with a trailing pipe, while a null or empty
     * list clears the filter. Because the adapter is reset first, the following onLoadMore adds no
     * placeholder row.
     */
    public void reloadDataWithFilters(List<ChipView> filters) {
        AppLog.d(TAG, "reloadDataWithFilters");
        binding.loadMoreLottie.setVisibility(View.GONE);
        filterBy = "";

        restartFlags();

        if (filters != null && filters.size() > 0) {
            for (ChipView chip : filters) {
                filterBy = filterBy + chip.getTag() + "|";
            }
        }

        adapter.resetPromosData();
        onLoadMore();
    }

    /**
     * Nothing happens until categories are known. A non-empty category list goes to the activity's
     * chip bar, and an empty one shows this fragment's own title view instead.
     */
    private void setupChipViews() {
        AppLog.d(TAG, "setupChipViews");
        if (binding != null && categories != null) {
            binding.txtAllPromosTitle.setText(title);
            if (categories.size() > 0 && getPromotionsActivity() != null) {
                getPromotionsActivity().setupChipFiltersView(categories);
            } else {
                binding.txtAllPromosTitle.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupRecyclerView() {
        AppLog.d(TAG, "setupRecyclerView");
        if (getPromotionsActivity() != null) {
            adapter = new PromotionsAllAdapter(getPromotionsActivity());
            adapter.setItemClickListener(this);

            // Two columns: each row holds two regular items, or one item of view type 1 spanning
            // both columns.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // View type 0 takes one column, view type 1 the full row
                    switch (adapter.getItemViewType(position)) {
                        case 0:
                            return 1;
                        case 1:
                            return 2;
                        default:
                            return -1;
                    }
                }
            });

            scrollListener = new InfiniteScrollListener(gridLayoutManager, this);
            scrollListener.setOnlyNotify(true);
            scrollListener.setLoaded();

            binding.rvAllPromos.setAdapter(adapter);
            binding.rvAllPromos.setLayoutManager(gridLayoutManager);
            binding.rvAllPromos.addOnScrollListener(scrollListener);
            binding.rlNotFoundLayout.setVisibility(View.GONE);
            binding.rvAllPromos.setVisibility(View.VISIBLE);

            // The new adapter starts empty, so the grid stays hidden until setupDataWithResponse
            // shows it.
            if (adapter.getItemCount() == 0) {
                binding.rvAllPromos.setVisibility(View.GONE);
            }
        } else {
            AppLog.e(TAG, "Promotions Activity is NULL");
        }
    }

    private void setupAnalytics() {
        AppLog.d(TAG, "setupAnalytics");
        Bundle analyticsBundle = new Bundle();
        analyticsBundle.putString("screenName", "promotionsList");
        logAnalytics(analyticsBundle, "openScreen");
    }

    /**
     * Hides the grid and shows the not-found panel with its empty label.
     */
    private void showNoDataPanel() {
        AppLog.d(TAG, "showNoDataPanel");
        binding.rvAllPromos.setVisibility(View.GONE);
        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        binding.rlNotFoundLayout.toggleNoDataPanelEmptyLabel(true);
        AppLog.w(TAG, "setupRecyclerView: Promotions data is null");
    }

    @Override
    public void onPromotionClick(Promotion promotion) {
        AppLog.d(TAG, "onPromotionClick");
        logWatchPromotionDetail(promotion);

        openPromotion(promotion);
    }

    /**
     * Opens the detail screen for a result with request code 2, passing the promotion and the
     * origin promotionsList.
     */
    private void openPromotion(Promotion promotionClicked) {
        AppLog.d(TAG, "openPromotion");
        Bundle PromoDetails = new Bundle();
        PromoDetails.putParcelable("PROMO_DETAIL_KEY", promotionClicked);
        PromoDetails.putString("PROMOTION_ORIGIN", "promotionsList");
        if (getPromotionsActivity() != null) {
            NavigationManager.navigateToActivityForResult(
                    getPromotionsActivity(),
                    PromotionDetailActivity.class,
                    PromoDetails,
                    2);
        } else {
            AppLog.e(TAG, "openPromotion: Promotions Activity is NULL!!!!!");
        }
    }

    /**
     * Assumes the host is a PromotionsActivity and returns null when mActivity is null, which is
     * why callers check for null first.
     */
    private PromotionsActivity getPromotionsActivity() {
        return (PromotionsActivity) mActivity;
    }

    /**
     * Reports the flag set when fetchRepoPromotions starts and cleared by hideLoadingItems.
     */
    public boolean getIsLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean value) {
        isLoading = value;
    }
}
