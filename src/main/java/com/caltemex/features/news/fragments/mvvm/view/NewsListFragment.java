/*
 * Shows a vertically scrolling, paged list of news items with a collapsing toolbar, and opens a
 * detail screen when an item is tapped. Pages load in a cycle: onLoadMore posts a delayed
 * fetchNews, fetchNews asks NewsRepository for a page, and the repository's callback passes the
 * JSON to handleNewsResponse, which parses it and appends it through populateNews. The
 * PaginationController is handed to the repository on every call and is marked full once a page
 * reports no next page, which stops the cycle. The no-connection panel calls back into
 * onRefreshView to retry, and error codes can trigger logout or restart events on the host
 * BaseActivity.
 */
package com.caltemex.features.news.fragments.mvvm.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.caltemex.R;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.databinding.FragmentNewsBinding;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.home.activities.mvvm.view.HomeActivity;
import com.caltemex.features.news.activities.INewsClickListener;
import com.caltemex.features.news.activities.mvvm.view.NewsDetailActivity;
import com.caltemex.features.news.activities.mvvm.view.NewsVideoDetailActivity;
import com.caltemex.features.news.fragments.adapter.NewsAdapter;
import com.caltemex.features.news.fragments.mvvm.repository.NewsRepository;
import com.caltemex.global.models.News;
import com.caltemex.network.responses.NewsItemResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.net.HttpURLConnection;
import java.util.Objects;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.InfiniteScrollListener;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.StringUtils;

import org.jetbrains.annotations.NotNull;

/**
 * Acts as click target for the adapter, as retry target for the not-found layout, and as load-more
 * target for the infinite scroll listener.
 */
public class NewsListFragment extends BaseFragment implements INewsClickListener,
    IRefreshListener, InfiniteScrollListener.OnLoadMoreListener {

  public static final String TAG = "NewsListFragment";
  private FragmentNewsBinding binding;
  private NewsAdapter newsAdapter;
  /**
   * Last parsed page; replaced on every response, so the header image always comes from the latest
   * page.
   */
  private NewsItemResponse newsResponse;
  private String title;
  private String destinyType;
  private String keyName;
  /**
   * Created in setupRecyclerView, which must run before any response handling or populateNews,
   * since both dereference it.
   */
  private InfiniteScrollListener scrollListener;
  private int itemId;
  private final PaginationController paginationController = new PaginationController(1, 9);
  /**
   * Main-thread handler used only for the delayed page fetch; its queue is cleared in onDetach so
   * no fetch runs after the fragment leaves its activity.
   */
  private final Handler handler = new Handler();
  private NewsRepository newsRepository;
  /**
   * Captured in onAttach and used only as a non-null check before saving the backend token.
   */
  private Context context;

  public NewsListFragment() {
  }

  /**
   * Fixes the destination type and key name to "news" and stores the caller's name as the toolbar
   * title.
   */
  public NewsListFragment(String name) {
    Bundle args = new Bundle();
    args.putString("title", name);
    args.putString("destinyType", "news");
    args.putString("keyName", "news");
    // itemId has not been assigned yet at this point, so the stored id is its default 0.
    args.putInt("id", this.itemId);
    setArguments(args);
  }

  public static NewsListFragment getNewInstance(String name) {
    return new NewsListFragment(name);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Get arguments from sent bundle
    Bundle bundle = getArguments();
    // With no arguments the fields stay null and 0, and setupToolbar then falls back to the
    // NEWS_TITLE string.
    if (bundle != null) {
      this.title = bundle.getString("title");
      this.keyName = bundle.getString("keyName");
      this.destinyType = bundle.getString("destinyType");
      this.itemId = bundle.getInt("id");
    }
    logOpenScreenAnalytics();
  }

  private void logOpenScreenAnalytics() {
    Bundle params = new Bundle();
    params.putString("screenName", "newsList");
    logAnalytics(params, "openScreen");
  }

  @Nullable
  @org.jetbrains.annotations.Nullable
  @Override
  public View onCreateView(@NonNull @NotNull LayoutInflater inflater,
      @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
      @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_news, container, false);
    newsRepository =
        RepositoryFactoryEvolution.getInstance().getRepository(NewsRepository.class);
    ((BaseActivity) getCompatActivity()).showLoader(true);
    // Must run before onLoadMore, because onLoadMore reads the adapter and binding set up here.
    setupViews();
    onLoadMore();
    return binding.getRoot();
  }

  private void setupViews() {
    setupRecyclerView();
    setupToolbar();
  }

  @Override
  public void onLoadMore() {
    // Stop once every page has been loaded
    if (paginationController.isFullFilled()) {
      return;
    }
    // On the first call the adapter is empty, so no loading placeholder row is added and only the
    // host loader is visible.
    if (newsAdapter.getItemCount() != 0) {
      setLoadingState(true);
    }
    binding.rvNewsItems.scrollToPosition(newsAdapter.getItemCount() - 1);
    // Delays each page request by one second; the static helper only forwards to fetchNews on the
    // given fragment.
    handler.postDelayed(() -> fetchNextPage(NewsListFragment.this), 1000);
  }

  private static void fetchNextPage(NewsListFragment newsListFragment) {
    newsListFragment.fetchNews();
  }

  private void populateNews() {
    // Removes the loading placeholder before the new page is appended, so the null row does not
    // sit among real items.
    setLoadingState(false);
    if (newsResponse != null) {
      // A missing next page marks the controller full, so later onLoadMore and fetchNews calls
      // return early.
      if (newsResponse.getPagination().getNextPage() == null) {
        paginationController.setFullFilled(true);
      }
      newsAdapter.addNews(newsResponse.getNews());
      scrollListener.setLoaded();
      // Shows the empty panel only when the adapter still holds no rows after this page was
      // appended.
      if (newsAdapter.getItemCount() == 0) {
        showNotFound();
      }
    }
  }

  /**
   * True appends a null placeholder row and false removes it; the same flag is mirrored on the
   * host so onClickNew ignores taps while a load is running.
   */
  private void setLoadingState(boolean state) {
    if (state) {
      newsAdapter.addNullData();
    } else {
      // removeNull only runs when more than one row is present.
      if (newsAdapter.getItemCount() > 1) {
        newsAdapter.removeNull();
      }
    }
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).setFlagLoadingState(state);
    }
  }

  private void setupToolbar() {
    // The title is the argument title, or NEWS_TITLE when that is empty or null, upper-cased in
    // either case.
    CollapsingToolbarConfigurator.setupToolbar(getCompatActivity(),
        binding.newsCollapsingToolbar,
        binding.publicNewsAppBar, binding.tbToolbar, binding.imgCurvedToPublicNews,
        (!StringUtils.isEmptyOrNull(title) ? title
            : getResources().getString(R.string.NEWS_TITLE)).toUpperCase(),
        80f, R.font.opensans_bold, R.font.opensans_extrabold, null,
        !(getCompatActivity() instanceof HomeActivity),
        CollapsingToolbarConfigurator.ToolbarAnimationMode.ALPHA_MODE);
    // Tints the default back arrow white with SRC_ATOP and installs it as the action bar up
    // indicator.
    Drawable upArrow =
        ContextCompat.getDrawable(getCompatActivity(), R.drawable.abc_ic_ab_back_material);
    assert upArrow != null;
    upArrow.setColorFilter(
        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Color.WHITE, BlendModeCompat.SRC_ATOP));
    Objects.requireNonNull(getCompatActivity().getSupportActionBar())
        .setHomeAsUpIndicator(upArrow);
    // Title colours are forced to white only outside dark mode; in dark mode the toolbar keeps its
    // own colours.
    if (!Global.isDarkModeEnabled(getCompatActivity())) {
      binding.newsCollapsingToolbar.setExpandedTitleColor(Color.WHITE);
      binding.newsCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
    }
  }

  /**
   * The image is loaded only while the fragment has an activity.
   */
  private void loadHeaderImage() {
    if (getActivity() != null) {
      BitmapsUtils.GlideLoadImage(requireActivity(), newsResponse.getHeaderImage(), null,
          binding.newsListImgHeader, null, null, true, true, null);
    }
  }

  /**
   * Any non-empty argument array restarts paging, whatever its values: fetchNews(false) also
   * clears the list, resets the controller and hides the not-found panel.
   */
  private void fetchNews(Boolean... forceRestart) {
    if (forceRestart != null && forceRestart.length > 0) {
      paginationController.withRestart(true);
      newsAdapter.clearData();
      newsAdapter.notifyDataSetChanged();
      binding.rlNotFoundLayout.setVisibility(View.GONE);
      binding.rvNewsItems.setVisibility(View.VISIBLE);
    }
    // Checked after a restart so that a reset controller can fetch again.
    if (paginationController.isFullFilled()) {
      return;
    }
    AppLog.d(TAG, "getNews from list fragment");
    // Live and cached responses follow the same path; every callback is dropped when the fragment
    // has no activity.
    newsRepository.getContentInfo(new BaseRepository.ContentInfoListener() {
      @Override
      public void onContentInfoReceived(String response) {
        if (getCompatActivity() != null) {
          handleNewsResponse(response);
        }
      }

      @Override
      public void onContentInfoCacheReceived(String cacheResponse) {
        if (getCompatActivity() != null) {
          handleNewsResponse(cacheResponse);
        }
      }

      @Override
      public void onContentInfoError(Integer errorCode) {
        if (getCompatActivity() != null) {
          ((BaseActivity) getCompatActivity()).showLoader(false);
          setLoadingState(false);
          handleError(errorCode);
        }
      }
    }, keyName, destinyType, itemId, this.paginationController);
  }

  private void handleNewsResponse(String response) {
    if (response != null) {
      newsResponse = new Gson().fromJson(response, NewsItemResponse.class);
      // The token is saved only when present and the fragment has been attached at least once.
      if (!StringUtils.isEmptyOrNull(newsResponse.getAccessToken()) && context != null) {
        AppCrueCryptedPrefs.getInstance().saveBackendToken(newsResponse.getAccessToken());
      }
      scrollListener.setHasNextPage(true);
      scrollListener.setLoaded();
      scrollListener.setTotalItems(1_000);
      loadHeaderImage();
      populateNews();
    } else {
      // A null response shows the empty panel without changing pagination state.
      showNotFound();
    }
    if (getCompatActivity() != null) {
      ((BaseActivity) getCompatActivity()).showLoader(false);
    }
    // Runs on both branches, so the placeholder and the host loading flag are cleared even for a
    // null response.
    setLoadingState(false);
  }

  /**
   * The adapter gets this fragment as click listener, and the scroll listener gets it as load-more
   * target.
   */
  private void setupRecyclerView() {
    LinearLayoutManager manager = new LinearLayoutManager(getCompatActivity(),
        RecyclerView.VERTICAL, false);
    binding.rvNewsItems.setVisibility(View.VISIBLE);
    scrollListener = new InfiniteScrollListener(manager, this);
    scrollListener.setOnlyNotify(true);
    scrollListener.setLoaded();
    binding.rvNewsItems.setLayoutManager(manager);
    binding.rvNewsItems.addOnScrollListener(scrollListener);
    newsAdapter = new NewsAdapter(this, getCompatActivity());
    binding.rvNewsItems.setAdapter(newsAdapter);
  }

  private void showNotFound() {
    binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
    binding.rlNotFoundLayout.toggleNoDataPanel(true);
    binding.rvNewsItems.setVisibility(View.GONE);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    // Stored before the superclass call so it is available to anything running during attachment.
    this.context = context;
    super.onAttach(context);
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Drops a pending delayed fetch; the network call is cancelled only while the activity is
    // still reachable.
    handler.removeCallbacksAndMessages(null);
    if (getCompatActivity() != null) {
      newsRepository.cancelNewsCall();
    }
  }

  @Override
  public void onRefreshView(Boolean... newList) {
    // Forwards the retry flags unchanged, so a retry that passes any argument restarts from the
    // first page.
    fetchNews(newList);
  }

  @Override
  public void onAllItemsLoaded() {
    // Do nothing
  }

  private void logNewsClick(News n) {
    Bundle params = new Bundle();
    params.putString("identifier", String.valueOf(n.getId()));
    params.putString("access", "list");
    params.putString("screenName", "newsDetail");
    params.putString("name", n.newTitle);
    logAnalytics(params, "whatchNew");
  }

  @Override
  public void onClickNew(News _new) {
    if (getActivity() instanceof BaseActivity) {
      // A tap is ignored while the host reports loading or while allowClick returns false.
      if (((BaseActivity) Objects.requireNonNull(getCompatActivity())).allowClick()&&
          !((BaseActivity) getActivity()).isFlagLoadingState()) {
        logNewsClick(_new);
        Bundle bundle = new Bundle();
        Intent intent = null;
        // A non-empty video URL opens the video detail screen; otherwise the text detail screen
        // opens, both with the same bundle keys and origin "newsList".
        if (!StringUtils.isEmptyOrNull(_new.getVideoUrl())) {
          intent = new Intent(getCompatActivity(), NewsVideoDetailActivity.class);
          bundle.putParcelable("NEWS_DETAIL_KEY", _new);
          bundle.putString("NEW_ORIGIN", "newsList");
          intent.putExtra("NEWS_DET_ARGUMENTS_KEY", bundle);
        } else {
          intent = new Intent(getCompatActivity(), NewsDetailActivity.class);
          bundle.putParcelable("NEWS_DETAIL_KEY", _new);
          bundle.putString("NEW_ORIGIN", "newsList");
          intent.putExtra("NEWS_DET_ARGUMENTS_KEY", bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        getCompatActivity().startActivity(intent);
      }
    }
  }

  public void scrollToTop() {
    binding.rvNewsItems.smoothScrollToPosition(0);
  }

  private void handleError(int errorCode) {
    // 401 triggers logout, 409 a restart event, and any other code shows the no-connection panel.
    if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
      ((BaseActivity) getCompatActivity()).launchLogoutEvent(true);
    } else if (errorCode == HttpURLConnection.HTTP_CONFLICT) {
      ((BaseActivity) getCompatActivity()).launchRestartEvent();
    } else {
      showNoConnection();
    }
  }

  private void showNoConnection() {
    binding.rvNewsItems.setVisibility(View.GONE);
    binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
    // Passes this fragment as refresh listener, so retrying from the panel ends in onRefreshView.
    binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
  }
}
