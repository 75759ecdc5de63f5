/*
 * Shows a horizontal strip of up to nine news items, either as a home screen widget or as related
 * news inside a news detail screen. Content comes from NewsViewModel: live and cached LiveData
 * both feed onContentInfo, which parses the JSON, saves any access token, and decides by host
 * activity whether to build the list or hide the container. The BaseItem supplied at construction
 * drives which content is requested and the title and "see all" link, and it is kept in saved
 * state so a recreated fragment can restore it. Loading and error LiveData toggle the loader and
 * an error panel whose retry calls onRefreshView, which drops every observer and subscribes again.
 */
package com.caltemex.features.news.fragments.mvvm.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.NewsWidgetLayoutBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.home.activities.mvvm.view.HomeActivity;
import com.caltemex.features.news.activities.INewsClickListener;
import com.caltemex.features.news.activities.mvvm.view.NewsActivity;
import com.caltemex.features.news.activities.mvvm.view.NewsDetailActivity;
import com.caltemex.features.news.activities.mvvm.view.NewsVideoDetailActivity;
import com.caltemex.features.news.fragments.adapter.NewsWidgetAdapter;
import com.caltemex.features.news.fragments.mvvm.viewmodel.NewsViewModel;
import com.caltemex.global.models.News;
import com.caltemex.network.responses.NewsItemResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.util.Objects;

import javax.inject.Singleton;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as click target for the widget adapter and as retry target for the error panel.
 */
@Singleton
public class NewsWidgetFragment extends BaseFragment
    implements INewsClickListener, IRefreshListener {

  public static final String TAG = "NewsWidget";
  public static final String CURRENT_NEW = "currentNew";
  /**
   * Page size passed to the PaginationController.
   */
  public static final int NEWS_VISIBLE = 9;
  /**
   * Cap on the rows given to the adapter, however many items the response holds.
   */
  public static final int MAX_NEWS_IN_WIDGET = 9;
  private NewsWidgetLayoutBinding binding;
  private NewsItemResponse response;
  private News currentNew;
  /**
   * Selects which analytics event a click logs; it has no effect on navigation.
   */
  private Boolean isRelated = false;
  private final PaginationController paginationController = new PaginationController(1, NEWS_VISIBLE);
  private BaseItem baseItem;
  private NewsViewModel viewModel;
  private LiveData<String> contentInfoData;
  /**
   * Bundle key under which baseItem survives recreation through the no-argument constructor.
   */
  private static final String BASE_ITEM_STATE = "widgetBaseItem";

  public NewsWidgetFragment() {
  }

  /**
   * baseItem is set here and kept in the saved instance state for recreation. Without it no
   * content is observed and no title or "see all" is set.
   */
  public NewsWidgetFragment(BaseItem baseItem) {
    this.baseItem = baseItem;
  }

  @Nullable
  @org.jetbrains.annotations.Nullable
  @Override
  public View onCreateView(@NonNull @NotNull LayoutInflater inflater,
      @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
      @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    // A fragment recreated by the system uses the no-argument constructor, so baseItem comes back
    // only from saved state.
    if (baseItem == null && savedInstanceState != null) {
      baseItem = savedInstanceState.getParcelable(BASE_ITEM_STATE);
    }
    viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory()
        .getViewModel(NewsViewModel.class);
    binding =
        DataBindingUtil.inflate(inflater, R.layout.news_widget_layout, container, false);
    // The current item from the arguments is passed on to the adapter.
    if (getArguments() != null && getArguments().containsKey(CURRENT_NEW)) {
      currentNew = getArguments().getParcelable(CURRENT_NEW);
    }
    // Must run after binding and viewModel are set, since observers touch both.
    observeViewModel();
    setupTitleAndSeeAll();
    return binding.getRoot();
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    if (baseItem != null) {
      outState.putParcelable(BASE_ITEM_STATE, baseItem);
    }
  }

  @Override
  public void onDetach() {
    super.onDetach();
  }

  private void setupRecyclerView() {
    binding.rvNews.setVisibility(View.VISIBLE);
    binding.fmNotFoundLoader.imgLoader.setVisibility(View.GONE);
    LinearLayoutManager manager = new LinearLayoutManager(getCompatActivity(),
        RecyclerView.HORIZONTAL, false);
    manager.setInitialPrefetchItemCount(2);
    // Takes the first min(size, 9) items: 12 news give a sublist of 9, and 4 news give all 4.
    int itemLen =
        response.getNews().size() > MAX_NEWS_IN_WIDGET ? MAX_NEWS_IN_WIDGET
            : response.getNews().size();
    NewsWidgetAdapter adapter =
        new NewsWidgetAdapter(getCompatActivity(), response.getNews().subList(0, itemLen),
            currentNew, this);
    binding.rvNews.setLayoutManager(manager);
    binding.rvNews.setItemViewCacheSize(2);
    binding.rvNews.setDrawingCacheEnabled(true);
    binding.rvNews.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    binding.rvNews.setAdapter(adapter);
  }

  public void observeViewModel() {
    // Observers are bound to the view lifecycle, so they stop when the view is destroyed.
    viewModel.getLoading().observe(getViewLifecycleOwner(), loading -> {
      if (getCompatActivity() != null) {
        binding.fmNotFoundLoader.imgLoader.setVisibility(
            loading ? View.VISIBLE : View.GONE
        );
      }
    });
    viewModel.getError().observe(getViewLifecycleOwner(), this::showError);
    observeContentInfo();
  }

  /**
   * A null error value is ignored, so clearing the error LiveData does not hide the list.
   */
  private void showError(Integer error) {
    if (error != null) {
      if (getCompatActivity() != null) {
        binding.txtWidgetSeeAllNews.setVisibility(View.GONE);
        binding.rvNews.setVisibility(View.GONE);
        binding.fmNotFoundLoader.rlNotFoundWidgetLayout.setVisibility(View.VISIBLE);
        binding.fmNotFoundLoader.rlNotFoundWidgetLayout.toggleErrorPanel(true, NewsWidgetFragment.this);
      }
    }
  }

  private void observeContentInfo() {
    // Observers are registered only while no response has been parsed in this instance.
    if (response != null) {
      AppLog.d(TAG, "observeContentInfoViewModel: Already populated data, NOT OBSERVING " +
          "LIVEDATA...");
    } else {
      if (baseItem != null) {
        contentInfoData = viewModel.getContentInfo(baseItem.getKeyName(), "news",
            baseItem.getId(), paginationController);
        // Without a baseItem nothing is requested, and the widget stays in its initial layout.
        contentInfoData.observe(getViewLifecycleOwner(),
                NewsWidgetFragment.this::onContentInfo);
        // Cached content goes through the same handler, so whichever value arrives later rebuilds
        // the list.
        viewModel.getCachedInfo().observe(getViewLifecycleOwner(),
            cachedContentInfo -> onContentInfo(cachedContentInfo));
      }
    }
  }

  private void onContentInfo(String newsItemString) {
    if (getCompatActivity() != null) {
      handleContentInfo(newsItemString);
    }
  }

  private void handleContentInfo(String newsItemString) {
    if (newsItemString != null) {
      // A null value reaches the else branch and shows the error panel, the same as a failure.
      response =
          Objects.requireNonNull(new Gson().fromJson(newsItemString, NewsItemResponse.class));
      if (!StringUtils.isEmptyOrNull(response.getAccessToken())) {
        AppCrueCryptedPrefs.getInstance().saveBackendToken(response.getAccessToken());
      }
      displayNews();
    } else {
      binding.txtWidgetSeeAllNews.setVisibility(View.GONE);
      binding.rvNews.setVisibility(View.GONE);
      binding.fmNotFoundLoader.rlNotFoundWidgetLayout.setVisibility(View.VISIBLE);
      binding.fmNotFoundLoader.rlNotFoundWidgetLayout.toggleErrorPanel(true, NewsWidgetFragment.this);
    }
  }

  private void displayNews() {
    // Hosts other than the detail and home screens get neither the list nor the hidden container.
    if (response.getNews() != null && !response.getNews().isEmpty()) {
      if (getActivity() instanceof NewsDetailActivity
          || getActivity() instanceof NewsVideoDetailActivity) {
        // In a detail screen the list is shown only when there is more than one news item
        displayNewsIfEnough();
      } else if (getActivity() instanceof HomeActivity) {
        showWidgetList();
      }
    } else {
      hideNewsContainer();
    }
  }

  private void displayNewsIfEnough() {
    if (response.getNews().size() > 1) {
      showWidgetList();
    } else {
      hideNewsContainer();
    }
  }

  private void hideNewsContainer() {
    AppLog.e(TAG, "onChanged: News ARE NULL or EMPTY");
    binding.rlGlobalNewsContainer.setVisibility(View.GONE);
  }

  /**
   * The not-found panel is made INVISIBLE rather than GONE, so it keeps its space in the layout.
   */
  private void showWidgetList() {
    binding.fmNotFoundLoader.rlNotFoundWidgetLayout.setVisibility(View.INVISIBLE);
    // Only the home host shows "see all"; setupTitleAndSeeAll hides it in detail hosts.
    if (getActivity() instanceof HomeActivity) {
      binding.txtWidgetSeeAllNews.setVisibility(View.VISIBLE);
    }
    setupRecyclerView();
  }

  private Bundle buildNewsBundle(News n) {
    Bundle outParams = new Bundle();
    outParams.putString("identifier", String.valueOf(n.getId()));
    outParams.putString("access", "widget");
    outParams.putString("screenName", "newsDetail");
    outParams.putString("name", n.getNewTitle());
    // Replaces the string stored under "identifier" just above, so the bundle carries the id as an
    // int.
    outParams.putInt("identifier", n.getId());
    return outParams;
  }

  private void logWatchNews(News n) {
    logAnalytics(buildNewsBundle(n), "whatchNew");
  }

  private void logRelatedClick(News n) {
    Bundle outParams = buildNewsBundle(n);
    outParams.putString("originItemType", "widget");
    logAnalytics(outParams, "clickRelatedItem");
  }

  @Override
  public void onClickNew(News _new) {
    // Related clicks log clickRelatedItem with originItemType "widget"; all others log whatchNew.
    if (Boolean.TRUE.equals(isRelated)) {
      logRelatedClick(_new);
    } else {
      logWatchNews(_new);
    }
    Bundle bundle = new Bundle();
    // The home screen is kept open; other hosting screens are closed
    if (!(getActivity() instanceof HomeActivity)) {
      getCompatActivity().finish();
    }

    Intent intent;
    // A non-empty video URL opens the video detail screen; otherwise the text detail screen, both
    // with origin "newsWidget".
    if (!StringUtils.isEmptyOrNull(_new.getVideoUrl())) {
      intent = new Intent(getActivity(), NewsVideoDetailActivity.class);
      bundle.putParcelable("NEWS_DETAIL_KEY", _new);
      bundle.putString("NEW_ORIGIN", "newsWidget");
      intent.putExtra("NEWS_DET_ARGUMENTS_KEY", bundle);
    } else {
      intent = new Intent(getActivity(), NewsDetailActivity.class);
      bundle.putParcelable("NEWS_DETAIL_KEY", _new);
      bundle.putString("NEW_ORIGIN", "newsWidget");
      intent.putExtra("NEWS_DET_ARGUMENTS_KEY", bundle);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    getCompatActivity().startActivity(intent);
  }

  @Override
  public void onRefreshView(Boolean... someArgs) {
    // Every observer is removed before observeViewModel subscribes again, so no LiveData gets a
    // second observer.
    viewModel.getLoading().removeObservers(getViewLifecycleOwner());
    viewModel.getError().removeObservers(getViewLifecycleOwner());
    viewModel.getCachedInfo().removeObservers(getViewLifecycleOwner());
    if (contentInfoData != null) {
      contentInfoData.removeObservers(getViewLifecycleOwner());
    }
    observeViewModel();
  }

  public Boolean isRelatedNews() {
    return isRelated;
  }

  public void setIsRelatedNews(Boolean flag) {
    isRelated = flag;
  }

  private void setupTitleAndSeeAll() {
    // Detail hosts show a fixed related-news title with no "see all"; other hosts need a baseItem
    // for the title and link.
    if (getActivity() instanceof NewsDetailActivity || getActivity() instanceof NewsVideoDetailActivity) {
      binding.lyTopNewsPannel.setVisibility(View.VISIBLE);
      binding.txtWidgetSeeAllNews.setVisibility(View.GONE);
      binding.txtWidgetTitleNews.setText(
          getCompatActivity().getResources().getString(R.string.NEWS_RELATED_NEWS_TITLE));
    } else {
      if (baseItem != null) {
        binding.txtWidgetTitleNews.setText(baseItem.getName());
        binding.lyTopNewsPannel.setVisibility(View.VISIBLE);
        binding.txtWidgetSeeAllNews.setContentDescription(
            getString(R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE) + " "
                + getString(R.string.NEWS_TITLE));
        binding.txtWidgetSeeAllNews.setOnClickListener(new OnSafeClickListener() {
          @Override
          public void onSafeClick(View v) {
            Bundle seeAllBundle = new Bundle();
            // The list screen receives a new BaseItem with key and type "news" and this widget's
            // name.
            seeAllBundle.putParcelable("mBaseInfoItem",
                new BaseItem("news", baseItem.getName(), "news"));
            NavigationManager.navigateToActivity(getActivity(), NewsActivity.class, seeAllBundle,
                true);
          }
        });
      }
    }
  }
}
