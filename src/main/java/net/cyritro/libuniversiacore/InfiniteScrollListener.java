package net.cyritro.libuniversiacore;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more items when the last item is fully visible. mLoading blocks further requests until
 * setLoaded is called.
 */
public class InfiniteScrollListener extends RecyclerView.OnScrollListener {

  public static final String TAG = "InfiniteScrollListener";

  public static final int LOADING_DELAY = 1000;

  private LinearLayoutManager linearLayoutManager;

  private OnLoadMoreListener mListenerMoreItems;
  private boolean mLoading;
  private boolean mFooterAdded = false;
  private boolean mHasNextPage = false;

  private int mTotalItems = 0;

  private boolean mOnlyNotify = false;

  public InfiniteScrollListener(LinearLayoutManager linearLayoutManager, OnLoadMoreListener loadMoreListener) {
    this.linearLayoutManager = linearLayoutManager;
    this.mListenerMoreItems = loadMoreListener;
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);

    // The visibility check uses the RecyclerView's current manager, while the count at the next
    // branch uses the constructor's manager.
    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
    if (llm != null) {
      if (llm.findLastCompletelyVisibleItemPosition() == (recyclerView.getLayoutManager().getItemCount() - 1)) {
        // In only-notify mode the total and next-page flags are ignored. The only condition is
        // that no load is in progress.
        if (mOnlyNotify && !mLoading) {
          if (mListenerMoreItems != null) {
            mLoading = true;
            mListenerMoreItems.onLoadMore();
          }
        } else {
          // Loads when fewer items are shown than mTotalItems (0 means unknown), for example 20 of
          // 50, or when a next page is flagged.
          if (!mLoading && ((linearLayoutManager.getItemCount() < mTotalItems && mTotalItems != 0) || mHasNextPage)) {
            if (mListenerMoreItems != null) {
              mListenerMoreItems.onLoadMore();
            }
            mLoading = true;
          }
        }

      } else {
        //Hay un desfase con el notificar, cuando hay más items y te mueves arriba se añade el spinner pero quedándose colgado
        //Esto es en el caso de que se pase flick al RecyclerView y se añada el footer, donde al mirar hasNextPage si es false añadimos el footer
        //Caso de BUG cuando cargamos por primera vez y se espera el footer cargado pero esto no detecta el setLoaded y entonces
        //comprueba HasNextPage(false) y se añade el footer sin razón
        if (!mHasNextPage && !mFooterAdded) {
          // Never reset, so onAllItemsLoaded fires at most once per instance.
          mFooterAdded = true;
          mListenerMoreItems.onAllItemsLoaded();
        }
      }
    }
  }

  /**
   * Must be called when each load finishes, or no further onLoadMore is issued.
   */
  public void setLoaded() {
    mLoading = false;
  }

  public void setHasNextPage(boolean hasNextPage) {
    mHasNextPage = hasNextPage;
  }

  public void setOnlyNotify(boolean onlyNotify){
    mOnlyNotify = onlyNotify;
  }

  public void setTotalItems(int itemsTotalCount){
    mTotalItems = itemsTotalCount;
  }

  public interface OnLoadMoreListener {
    void onLoadMore();
    void onAllItemsLoaded();
  }
}
