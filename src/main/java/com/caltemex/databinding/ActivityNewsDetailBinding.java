/*
 * Gives typed access to every view with an id in the activity_news_detail layout: an app bar with
 * a collapsing header, a scrolling body of text fields, and a container for a related-news
 * fragment. A caller inflates the layout through one of the static inflate methods, or wraps an
 * existing tree with bind. The concrete subclass then maps the views and passes them to the
 * constructor, which stores each one in a final field. This layout declares no bindable variables,
 * so the binding is only a holder of view references.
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

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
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
   * The layout's root view. The subclass takes it from slot 0 of its mapped view array, so
   * getRoot() returns this same CoordinatorLayout.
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

  @NonNull
  public final AspectRatioRelativeLayout rlPromoHeader;

  @NonNull
  public final TextView tvCategSeparator;

  /**
   * Arguments are matched by position, and the subclass passes them in this exact order. Six
   * TextViews, two ImageViews and two LinearLayouts share types, so reordering them would compile
   * but show text in the wrong view. For example, swapping newsItemTitle and newsItemDate would
   * put the date where the title belongs.
   */
  protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fmRelatedNews, LinearLayout headerContent,
      FloatingActionButton icShare, ImageView imgCurvedToNewDetail, LinearLayout llContent,
      RelativeLayout llDateCategory, NestedScrollView nestedScrollNews,
      AppBarLayout newDetailAppBar, TextView newsItemAuthor, TextView newsItemCategory,
      CollapsingToolbarLayout newsItemCollapsingToolbar, TextView newsItemDate,
      TextView newsItemDescription, CoordinatorLayout newsItemFragment, ImageView newsItemImgHeader,
      TextView newsItemTitle, Toolbar newsItemToolbar, View overlayHeaderView,
      AspectRatioRelativeLayout rlPromoHeader, TextView tvCategSeparator) {
    // Runs before the field assignments because the base class must hold the root view and field
    // count before anything else touches the binding.
    super(_bindingComponent, _root, _localFieldCount);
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
    this.rlPromoHeader = rlPromoHeader;
    this.tvCategSeparator = tvCategSeparator;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes the global default DataBindingComponent, so custom binding adapters set through
    // DataBindingUtil also apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_news_detail under root, adding it to root only when
    // attachToRoot is true. It returns the binding built for that layout, and the generic argument
    // must match that binding's type.
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout parameters stay unresolved until the caller
    // attaches getRoot() somewhere, for example through setContentView.
    return ViewDataBinding.<ActivityNewsDetailBinding>inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a tree inflated from activity_news_detail; the library builds a
    // binding from the layout id and the cast assumes it is this type.
    return (ActivityNewsDetailBinding)bind(component, view, R.layout.activity_news_detail);
  }
}
