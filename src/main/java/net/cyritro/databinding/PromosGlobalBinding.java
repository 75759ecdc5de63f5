/*
 * Holds typed references to the views of the promos_global layout: app bar, collapsing toolbar,
 * toolbar, a carousel, scroll content and frames. It also holds three nested bindings for included
 * layouts: a cashback button, chips and a not-found notice. Static overloads without a component
 * substitute DataBindingUtil.getDefaultComponent(), then inflate or bind through ViewDataBinding
 * using R.layout.promos_global. All fields are final and set once by the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.talnedex.carrousel.Carrousel;

import net.cyritro.R;

public abstract class PromosGlobalBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Carrousel carrouselDestacadas;

  /**
   * Nested binding of the included cashback button layout; its views are reached through it.
   */
  @NonNull
  public final PromosBtnCashbackBinding cashbackLayout;

  /**
   * Nested binding of the included chips layout.
   */
  @NonNull
  public final ChipsLayoutBinding chipLayout;

  @NonNull
  public final CoordinatorLayout clPromos;

  @NonNull
  public final CollapsingToolbarLayout ctPromosCollapsingToolbar;

  @NonNull
  public final LinearLayout flPromosHeader;

  @NonNull
  public final FrameLayout framePromoTodas;

  /**
   * Nested binding of the included not-found layout; it is a binding object, not a view, so
   * toggling visibility goes through its root.
   */
  @NonNull
  public final InfoNotFoundLayoutBinding lyInfoNotFound;

  @NonNull
  public final FrameLayout rlPromoFilters;

  @NonNull
  public final RelativeLayout rlPromosGlobal;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final Toolbar tbToolbar;

  /**
   * The subclass passes its mapped slots in exactly this parameter order, so any change here must
   * be mirrored in its super call.
   */
  public PromosGlobalBinding(Object _bindingComponent, View _root, AppBarLayout appBar,
      Carrousel carrouselDestacadas, PromosBtnCashbackBinding cashbackLayout,
      ChipsLayoutBinding chipLayout, CoordinatorLayout clPromos,
      CollapsingToolbarLayout ctPromosCollapsingToolbar, LinearLayout flPromosHeader,
      FrameLayout framePromoTodas, InfoNotFoundLayoutBinding lyInfoNotFound,
      FrameLayout rlPromoFilters, RelativeLayout rlPromosGlobal, NestedScrollView svContent,
      Toolbar tbToolbar) {
    // The 3 sizes the table of observed local fields, one per included binding (ids 0 to 2 in the
    // subclass).
    super(_bindingComponent, _root, 3);
    this.appBar = appBar;
    this.carrouselDestacadas = carrouselDestacadas;
    this.cashbackLayout = cashbackLayout;
    this.chipLayout = chipLayout;
    this.clPromos = clPromos;
    this.ctPromosCollapsingToolbar = ctPromosCollapsingToolbar;
    this.flPromosHeader = flPromosHeader;
    this.framePromoTodas = framePromoTodas;
    this.lyInfoNotFound = lyInfoNotFound;
    this.rlPromoFilters = rlPromoFilters;
    this.rlPromosGlobal = rlPromosGlobal;
    this.svContent = svContent;
    this.tbToolbar = tbToolbar;
  }

  /**
   * root provides layout parameters; attachToRoot true also adds the inflated tree to it.
   */
  @NonNull
  public static PromosGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use use
   * {@link androidx.databinding.DataBindingUtil} classes if bind method has single argument.
   */
  @Deprecated
  @NonNull
  public static PromosGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the concrete subclass for this layout id; a null component is allowed.
    return ViewDataBinding.<PromosGlobalBinding>inflateInternal(inflater, R.layout.promos_global, root, attachToRoot, component);
  }

  /**
   * Inflates unattached with no parent; the caller adds the root view to its container.
   */
  @NonNull
  public static PromosGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use use
   * {@link androidx.databinding.DataBindingUtil} classes if bind method has single argument.
   */
  @Deprecated
  @NonNull
  public static PromosGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PromosGlobalBinding>inflateInternal(inflater, R.layout.promos_global, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from promos_global instead of inflating a new one.
   */
  public static PromosGlobalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use use
   * {@link androidx.databinding.DataBindingUtil} classes if bind method has single argument.
   */
  @Deprecated
  public static PromosGlobalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the binding registered for R.layout.promos_global.
    return (PromosGlobalBinding)ViewDataBinding.bind(component, view, R.layout.promos_global);
  }
}
