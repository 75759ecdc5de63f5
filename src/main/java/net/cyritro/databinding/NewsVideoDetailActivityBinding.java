/*
 * Holds typed references to the views of the news video detail screen's layout, so callers can
 * reach them without id lookups. A caller obtains an instance either by inflating the layout
 * through an `inflate` overload or by wrapping an already inflated root through `bind`. The
 * overloads without a component argument pass `DataBindingUtil.getDefaultComponent()` to the
 * component-taking overloads. Those overloads hand `R.layout.news_video_detail_activity` to
 * `ViewDataBinding`, which builds the concrete subclass. The subclass fills every field through
 * the constructor, and each field is final, so a binding keeps pointing at the same views for its
 * whole life.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

/**
 * Abstract so that `ViewDataBinding` can pick the concrete subclass that maps this layout. Callers
 * should depend only on this type and its public view fields.
 */
public abstract class NewsVideoDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton fabPlayNewVideo;

  @NonNull
  public final FragmentContainerView fmRelatedNews;

  @NonNull
  public final ExtendedFloatingActionButton icShareNewVideo;

  @NonNull
  public final AppCompatImageView imgCurvedToNewVideoDetail;

  @NonNull
  public final LinearLayout llNewVideoContent;

  @NonNull
  public final RelativeLayout llNewVideoDateCategory;

  @NonNull
  public final NestedScrollView nestedScrollNewVideo;

  @NonNull
  public final AppBarLayout newVideoDetailAppBar;

  @NonNull
  public final LinearLayout newVideoHeaderContent;

  @NonNull
  public final AppCompatTextView newVideoItemAuthor;

  @NonNull
  public final AppCompatTextView newVideoItemCategory;

  @NonNull
  public final CollapsingToolbarLayout newVideoItemCollapsingToolbar;

  @NonNull
  public final AppCompatTextView newVideoItemDate;

  @NonNull
  public final AppCompatTextView newVideoItemDescription;

  /**
   * Root of the layout: the subclass fills this field from binding slot 0, which is the view
   * passed to the binding as its root.
   */
  @NonNull
  public final CoordinatorLayout newVideoItemFragment;

  @NonNull
  public final AppCompatImageView newVideoItemImgHeader;

  @NonNull
  public final AppCompatTextView newVideoItemTitle;

  @NonNull
  public final Toolbar newVideoItemToolbar;

  @NonNull
  public final View overlayHeaderNewVideo;

  /**
   * A project-specific layout type that wraps the header image and overlay. This class relies only
   * on it being a view.
   */
  @NonNull
  public final AspectRatioRelativeLayoutDimen rlNewVideoHeader;

  @NonNull
  public final AppCompatTextView tvNewVideoCategSeparator;

  /**
   * Wraps a view that was already inflated from this layout. The view must come from
   * `news_video_detail_activity`, or the cast in the component overload will not hold.
   */
  @SuppressWarnings("unchecked")
  public static NewsVideoDetailActivityBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * With `attachToRoot` false, `root` only supplies layout parameters. With true, the inflated
   * hierarchy is added to `root`.
   */
  @NonNull
  public static NewsVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The `component` argument lets a caller supply its own binding component instead of the default
   * one. The cast is needed because the base `bind` returns a plain `ViewDataBinding`.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static NewsVideoDetailActivityBinding bind(@NonNull View view, @Nullable Object component) {
      return (NewsVideoDetailActivityBinding) bind(component, view, R.layout.news_video_detail_activity);
  }

  /**
   * Delegates to `ViewDataBinding.inflateInternal` with this layout's id; the type argument fixes
   * the returned binding type.
   */
  @Deprecated
  @NonNull
  public static NewsVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<NewsVideoDetailActivityBinding>inflateInternal(inflater, R.layout.news_video_detail_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, as the `null`/`false` pair in the component overload shows. Layout
   * parameters from the root element are therefore not resolved against any container.
   */
  @NonNull
  public static NewsVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NewsVideoDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      return ViewDataBinding.<NewsVideoDetailActivityBinding>inflateInternal(inflater, R.layout.news_video_detail_activity, null, false, component);
  }

  /**
   * The parameter order must match the order in which the concrete subclass passes its cast
   * binding slots. Two views of the same type, such as the two `ExtendedFloatingActionButton`s,
   * would silently swap if the order changed.
   */
  public NewsVideoDetailActivityBinding(Object _bindingComponent, View _root,
      ExtendedFloatingActionButton fabPlayNewVideo, FragmentContainerView fmRelatedNews,
      ExtendedFloatingActionButton icShareNewVideo, AppCompatImageView imgCurvedToNewVideoDetail,
      LinearLayout llNewVideoContent, RelativeLayout llNewVideoDateCategory,
      NestedScrollView nestedScrollNewVideo, AppBarLayout newVideoDetailAppBar,
      LinearLayout newVideoHeaderContent, AppCompatTextView newVideoItemAuthor,
      AppCompatTextView newVideoItemCategory,
      CollapsingToolbarLayout newVideoItemCollapsingToolbar, AppCompatTextView newVideoItemDate,
      AppCompatTextView newVideoItemDescription, CoordinatorLayout newVideoItemFragment,
      AppCompatImageView newVideoItemImgHeader, AppCompatTextView newVideoItemTitle,
      Toolbar newVideoItemToolbar, View overlayHeaderNewVideo,
      AspectRatioRelativeLayoutDimen rlNewVideoHeader, AppCompatTextView tvNewVideoCategSeparator) {
    // Passes a local field count of 0 because this layout observes no variables or included
    // bindings, so no change listeners are allocated.
    super(_bindingComponent, _root, 0);
    this.fabPlayNewVideo = fabPlayNewVideo;
    this.fmRelatedNews = fmRelatedNews;
    this.icShareNewVideo = icShareNewVideo;
    this.imgCurvedToNewVideoDetail = imgCurvedToNewVideoDetail;
    this.llNewVideoContent = llNewVideoContent;
    this.llNewVideoDateCategory = llNewVideoDateCategory;
    this.nestedScrollNewVideo = nestedScrollNewVideo;
    this.newVideoDetailAppBar = newVideoDetailAppBar;
    this.newVideoHeaderContent = newVideoHeaderContent;
    this.newVideoItemAuthor = newVideoItemAuthor;
    this.newVideoItemCategory = newVideoItemCategory;
    this.newVideoItemCollapsingToolbar = newVideoItemCollapsingToolbar;
    this.newVideoItemDate = newVideoItemDate;
    this.newVideoItemDescription = newVideoItemDescription;
    this.newVideoItemFragment = newVideoItemFragment;
    this.newVideoItemImgHeader = newVideoItemImgHeader;
    this.newVideoItemTitle = newVideoItemTitle;
    this.newVideoItemToolbar = newVideoItemToolbar;
    this.overlayHeaderNewVideo = overlayHeaderNewVideo;
    this.rlNewVideoHeader = rlNewVideoHeader;
    this.tvNewVideoCategSeparator = tvNewVideoCategSeparator;
  }

}
