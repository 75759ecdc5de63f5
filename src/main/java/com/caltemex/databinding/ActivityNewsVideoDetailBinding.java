/*
 * Gives typed access to the views of the activity_news_video_detail layout. It has the same
 * collapsing header, text body and related-news container as the plain news detail screen. Its
 * extra fabPlay button sits beside icShare, and its header container is named rlNewHeader. A
 * caller creates it through the static inflate methods, or wraps an already inflated tree with
 * bind. A concrete subclass passes the found views to the constructor, which stores each in a
 * final field. No bindable variables are declared, so the binding only holds view references, and
 * text and images are set on the fields directly.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.caltemex.R;

import net.cyritro.libuniversiacore.AspectRatioRelativeLayout;

public abstract class ActivityNewsVideoDetailBinding extends ViewDataBinding {
  /**
   * One of two FloatingActionButtons in this layout, along with icShare. Both are the same type,
   * so only their place among the constructor's arguments tells them apart.
   */
  @NonNull
  public final FloatingActionButton fabPlay;

  @NonNull
  public final FragmentContainerView fmRelatedNews;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final FloatingActionButton icShare;

  @NonNull
  public final ImageView imgCurvedToNewDetail;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout llDateCategory;

  @NonNull
  public final NestedScrollView nestedScrollNews;

  @NonNull
  public final AppBarLayout newDetailAppBar;

  @NonNull
  public final TextView newsItemAuthor;

  @NonNull
  public final TextView newsItemCategory;

  @NonNull
  public final CollapsingToolbarLayout newsItemCollapsingToolbar;

  @NonNull
  public final TextView newsItemDate;

  @NonNull
  public final TextView newsItemDescription;

  /**
   * Passed in as a plain CoordinatorLayout like any other view, so nothing in this class marks it
   * as the root. getRoot() is the reliable way to reach the top of the tree.
   */
  @NonNull
  public final CoordinatorLayout newsItemFragment;

  @NonNull
  public final ImageView newsItemImgHeader;

  @NonNull
  public final TextView newsItemTitle;

  @NonNull
  public final Toolbar newsItemToolbar;

  @NonNull
  public final View overlayHeaderView;

  /**
   * This layout's header container is named rlNewHeader, not rlPromoHeader. Code shared with the
   * other detail screen cannot assume both have the same field.
   */
  @NonNull
  public final AspectRatioRelativeLayout rlNewHeader;

  @NonNull
  public final TextView tvCategSeparator;

  /**
   * Arguments are positional, and the subclass must pass them in exactly this order. There are six
   * TextViews, two FloatingActionButtons, two ImageViews and two LinearLayouts. Swapping two of
   * the same type would compile and silently wire, for example, the share action to the play
   * button.
   */
  protected ActivityNewsVideoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FloatingActionButton fabPlay, FragmentContainerView fmRelatedNews,
      LinearLayout headerContent, FloatingActionButton icShare, ImageView imgCurvedToNewDetail,
      LinearLayout llContent, RelativeLayout llDateCategory, NestedScrollView nestedScrollNews,
      AppBarLayout newDetailAppBar, TextView newsItemAuthor, TextView newsItemCategory,
      CollapsingToolbarLayout newsItemCollapsingToolbar, TextView newsItemDate,
      TextView newsItemDescription, CoordinatorLayout newsItemFragment, ImageView newsItemImgHeader,
      TextView newsItemTitle, Toolbar newsItemToolbar, View overlayHeaderView,
      AspectRatioRelativeLayout rlNewHeader, TextView tvCategSeparator) {
    // Runs first so the base class holds the root view and the observable field count before the
    // fields are filled in.
    super(_bindingComponent, _root, _localFieldCount);
    this.fabPlay = fabPlay;
    this.fmRelatedNews = fmRelatedNews;
    this.headerContent = headerContent;
    this.icShare = icShare;
    this.imgCurvedToNewDetail = imgCurvedToNewDetail;
    this.llContent = llContent;
    this.llDateCategory = llDateCategory;
    this.nestedScrollNews = nestedScrollNews;
    this.newDetailAppBar = newDetailAppBar;
    this.newsItemAuthor = newsItemAuthor;
    this.newsItemCategory = newsItemCategory;
    this.newsItemCollapsingToolbar = newsItemCollapsingToolbar;
    this.newsItemDate = newsItemDate;
    this.newsItemDescription = newsItemDescription;
    this.newsItemFragment = newsItemFragment;
    this.newsItemImgHeader = newsItemImgHeader;
    this.newsItemTitle = newsItemTitle;
    this.newsItemToolbar = newsItemToolbar;
    this.overlayHeaderView = overlayHeaderView;
    this.rlNewHeader = rlNewHeader;
    this.tvCategSeparator = tvCategSeparator;
  }

  @NonNull
  public static ActivityNewsVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default DataBindingComponent, which may be null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_news_video_detail, attaching it to root only when
    // attachToRoot is true. The binding it returns must be of this type for the generic call to
    // hold.
    return ViewDataBinding.<ActivityNewsVideoDetailBinding>inflateInternal(inflater, R.layout.activity_news_video_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout attributes on the root are not resolved against anything. The caller
    // must attach getRoot() itself.
    return ViewDataBinding.<ActivityNewsVideoDetailBinding>inflateInternal(inflater, R.layout.activity_news_video_detail, null, false, component);
  }

  @NonNull
  public static ActivityNewsVideoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsVideoDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_news_video_detail. The library picks the binding type from
    // the layout id, and the cast assumes it is this class.
    return (ActivityNewsVideoDetailBinding)bind(component, view, R.layout.activity_news_video_detail);
  }
}
