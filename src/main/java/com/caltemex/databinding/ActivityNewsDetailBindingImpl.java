/*
 * Builds the news detail binding by walking an inflated view tree once and handing each found view
 * to the parent constructor. sViewsWithIds maps each view id to a slot in a 20-entry array. The
 * root is always slot 0, and the ids fill slots 1 to 19. The layout has no variables or observable
 * fields, so the dirty flags only track whether a rebind is pending. executeBindings clears them
 * without writing anything to the views.
 */
package com.caltemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.caltemex.R;

public class ActivityNewsDetailBindingImpl extends ActivityNewsDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view ids and values are array slots. For example, R.id.icShare maps to slot 8, and
   * bindings[8] then becomes the icShare argument. A new id needs a new slot, a larger array size
   * in mapBindings, and a matching constructor argument.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.newDetailAppBar, 1);
    sViewsWithIds.put(R.id.newsItemCollapsingToolbar, 2);
    sViewsWithIds.put(R.id.rlPromoHeader, 3);
    sViewsWithIds.put(R.id.newsItemImgHeader, 4);
    sViewsWithIds.put(R.id.overlayHeaderView, 5);
    sViewsWithIds.put(R.id.imgCurvedToNewDetail, 6);
    sViewsWithIds.put(R.id.newsItemToolbar, 7);
    sViewsWithIds.put(R.id.icShare, 8);
    sViewsWithIds.put(R.id.nestedScrollNews, 9);
    sViewsWithIds.put(R.id.llContent, 10);
    sViewsWithIds.put(R.id.newsItemTitle, 11);
    sViewsWithIds.put(R.id.headerContent, 12);
    sViewsWithIds.put(R.id.newsItemAuthor, 13);
    sViewsWithIds.put(R.id.llDateCategory, 14);
    sViewsWithIds.put(R.id.newsItemDate, 15);
    sViewsWithIds.put(R.id.tvCategSeparator, 16);
    sViewsWithIds.put(R.id.newsItemCategory, 17);
    sViewsWithIds.put(R.id.newsItemDescription, 18);
    sViewsWithIds.put(R.id.fmRelatedNews, 19);
  }

  public ActivityNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the slot count: slot 0 for the root plus the 19 ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts line up with the parent's parameter order, not with slot order. Slot 19
    // (fmRelatedNews) comes first because the parent takes its views in that order. The 0 is the
    // count of observable fields.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[19]
        , (android.widget.LinearLayout) bindings[12]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[14]
        , (androidx.core.widget.NestedScrollView) bindings[9]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[7]
        , (android.view.View) bindings[5]
        , (net.cyritro.libuniversiacore.AspectRatioRelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[16]
        );
    // Clears the view tag that was used to find the root while mapping. setRootTag then stores
    // this binding on the root so it can be looked up from the view.
    this.newsItemFragment.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single bit this binding uses, marking everything as needing a rebind.
        // requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so nothing is stored, yet true is returned for any variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because the constructor registers no observable fields. Every change
    // notice therefore reports false, and no rebind follows.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the lock means a concurrent invalidateAll either lands before the
    // read or sets the flag again for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }

  /**
   * Field initializers run after the super call returns. So this all-ones value is in place before
   * the constructor's invalidateAll replaces it with 1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
