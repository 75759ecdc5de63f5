/*
 * Gives typed access to the twenty views of the news_detail_activity layout. These are a
 * coordinator root, an app bar with a collapsing toolbar and toolbar, a header with an image and
 * an overlay, a share button, a scrolling content column with title, author, date, category and
 * description texts, and a fragment container. The inflate and bind overloads end in
 * ViewDataBinding calls with this layout id, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent(). All references are final and filled once by the subclass
 * constructor, which alone decides which found view goes into which field.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class NewsDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fmRelatedNews;

  @NonNull
  public final FloatingActionButton icShareNew;

  @NonNull
  public final AppCompatImageView imgCurvedToNewDetail;

  @NonNull
  public final LinearLayout llNewContent;

  /**
   * Despite the ll prefix this field is typed RelativeLayout, so code must not treat it as a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout llNewDateCategory;

  @NonNull
  public final NestedScrollView nestedScrollNew;

  @NonNull
  public final AppBarLayout newDetailAppBar;

  @NonNull
  public final LinearLayout newHeaderContent;

  @NonNull
  public final AppCompatTextView newItemAuthor;

  @NonNull
  public final AppCompatTextView newItemCategory;

  @NonNull
  public final CollapsingToolbarLayout newItemCollapsingToolbar;

  @NonNull
  public final AppCompatTextView newItemDate;

  @NonNull
  public final AppCompatTextView newItemDescription;

  /**
   * Typed as a CoordinatorLayout; in the concrete binding it holds the layout's root view, the
   * same view getRoot() returns.
   */
  @NonNull
  public final CoordinatorLayout newItemFragment;

  @NonNull
  public final AppCompatImageView newItemImgHeader;

  @NonNull
  public final AppCompatTextView newItemTitle;

  @NonNull
  public final Toolbar newItemToolbar;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View overlayHeaderNew;

  /**
   * Typed with the project's AspectRatioRelativeLayoutDimen class; if the layout changes this
   * view's class, the field type and the subclass cast must change with it.
   */
  @NonNull
  public final AspectRatioRelativeLayoutDimen rlNewHeader;

  @NonNull
  public final AppCompatTextView tvNewCategSeparator;

  @NonNull
  public static NewsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, LayoutInflater takes layout params from root but does not add the
    // view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated tree stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static NewsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated inflate variants use the same layout id, which keeps every factory tied to
    // news_detail_activity.
    return ViewDataBinding.<NewsDetailActivityBinding>inflateInternal(inflater, R.layout.news_detail_activity, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @NonNull
  @Deprecated
  public static NewsDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsDetailActivityBinding>inflateInternal(inflater, R.layout.news_detail_activity, null, false, component);
  }

  public static NewsDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}
   */
  @Deprecated
  public static NewsDetailActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the binding found for the view is a NewsDetailActivityBinding.
    return (NewsDetailActivityBinding)ViewDataBinding.bind(component, view, R.layout.news_detail_activity);
  }

  /**
   * After the component and root, the twenty view parameters come in alphabetical order of field
   * name, from fmRelatedNews to tvNewCategSeparator. Several share a type (nine text views, two
   * image views, two linear layouts), so a swapped pair would still compile and silently fill the
   * wrong fields.
   */
  public NewsDetailActivityBinding(Object _bindingComponent, View _root,
      FragmentContainerView fmRelatedNews, FloatingActionButton icShareNew,
      AppCompatImageView imgCurvedToNewDetail, LinearLayout llNewContent,
      RelativeLayout llNewDateCategory, NestedScrollView nestedScrollNew,
      AppBarLayout newDetailAppBar, LinearLayout newHeaderContent, AppCompatTextView newItemAuthor,
      AppCompatTextView newItemCategory, CollapsingToolbarLayout newItemCollapsingToolbar,
      AppCompatTextView newItemDate, AppCompatTextView newItemDescription,
      CoordinatorLayout newItemFragment, AppCompatImageView newItemImgHeader,
      AppCompatTextView newItemTitle, Toolbar newItemToolbar, View overlayHeaderNew,
      AspectRatioRelativeLayoutDimen rlNewHeader, AppCompatTextView tvNewCategSeparator) {
    // Zero observable fields are registered, matching the subclass whose onFieldChange always
    // returns false.
    super(_bindingComponent, _root, 0);
    this.fmRelatedNews = fmRelatedNews;
    this.icShareNew = icShareNew;
    this.imgCurvedToNewDetail = imgCurvedToNewDetail;
    this.llNewContent = llNewContent;
    this.llNewDateCategory = llNewDateCategory;
    this.nestedScrollNew = nestedScrollNew;
    this.newDetailAppBar = newDetailAppBar;
    this.newHeaderContent = newHeaderContent;
    this.newItemAuthor = newItemAuthor;
    this.newItemCategory = newItemCategory;
    this.newItemCollapsingToolbar = newItemCollapsingToolbar;
    this.newItemDate = newItemDate;
    this.newItemDescription = newItemDescription;
    this.newItemFragment = newItemFragment;
    this.newItemImgHeader = newItemImgHeader;
    this.newItemTitle = newItemTitle;
    this.newItemToolbar = newItemToolbar;
    this.overlayHeaderNew = overlayHeaderNew;
    this.rlNewHeader = rlNewHeader;
    this.tvNewCategSeparator = tvNewCategSeparator;
  }
}
