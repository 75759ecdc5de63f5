/*
 * Gives typed access to the views of the fragment_nav_text layout: a coordinator layout holding an
 * app bar with a collapsing toolbar, an image, an overlay view, a tab layout, a toolbar, a
 * ViewPager and a NotFoundRelativeLayout. The inflate overloads create the tree from that layout
 * and the bind overloads wrap one already inflated, both returning this type. A subclass sets the
 * final fields once through the protected constructor, in its parameter order. Overloads without a
 * component forward DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.caltemex.R;
import com.caltemex.utils.views.NotFoundRelativeLayout;

public abstract class FragmentNavTextBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarNavText;

  @NonNull
  public final CollapsingToolbarLayout colBarNavText;

  @NonNull
  public final ImageView ivNavText;

  @NonNull
  public final CoordinatorLayout navTextFragment;

  @NonNull
  public final View overlayHeaderView;

  /**
   * Typed as the project's NotFoundRelativeLayout rather than RelativeLayout, so its own methods
   * are reachable without a cast.
   */
  @NonNull
  public final NotFoundRelativeLayout rlNotFoundLayout;

  @NonNull
  public final TabLayout tabNavText;

  @NonNull
  public final Toolbar tbNavText;

  @NonNull
  public final ViewPager vpNavText;

  /**
   * _localFieldCount goes to the base class as the number of observable fields; every view
   * argument is kept as is in the matching final field.
   */
  protected FragmentNavTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarNavText, CollapsingToolbarLayout colBarNavText, ImageView ivNavText,
      CoordinatorLayout navTextFragment, View overlayHeaderView,
      NotFoundRelativeLayout rlNotFoundLayout, TabLayout tabNavText, Toolbar tbNavText,
      ViewPager vpNavText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarNavText = appBarNavText;
    this.colBarNavText = colBarNavText;
    this.ivNavText = ivNavText;
    this.navTextFragment = navTextFragment;
    this.overlayHeaderView = overlayHeaderView;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.tabNavText = tabNavText;
    this.tbNavText = tbNavText;
    this.vpNavText = vpNavText;
  }

  @NonNull
  public static FragmentNavTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the tree to root when attachToRoot is true; when false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast to FragmentNavTextBinding holds only while the layout id stays fragment_nav_text.
    return ViewDataBinding.<FragmentNavTextBinding>inflateInternal(inflater, R.layout.fragment_nav_text, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view is detached and gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNavTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same detached inflate as above, with the caller's component.
    return ViewDataBinding.<FragmentNavTextBinding>inflateInternal(inflater, R.layout.fragment_nav_text, null, false, component);
  }

  public static FragmentNavTextBinding bind(@NonNull View view) {
    // Default component, matching what inflate uses.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNavTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_nav_text tree, since the base bind gets that layout
    // id and its result is cast to this type.
    return (FragmentNavTextBinding)bind(component, view, R.layout.fragment_nav_text);
  }
}
