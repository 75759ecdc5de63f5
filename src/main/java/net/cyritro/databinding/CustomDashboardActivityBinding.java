/*
 * Abstract data-binding base for the custom_dashboard_activity layout, exposing the app bar,
 * toolbar, three titles, two separators and four RecyclerViews as final fields. All inflate and
 * bind overloads route to ViewDataBinding with this layout id, and the forms without a component
 * fill in DataBindingUtil's default component. CustomDashboardActivityBindingImpl maps the views
 * and passes them up through the constructor in the fixed parameter order given here.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class CustomDashboardActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View customSeparator;

  @NonNull
  public final View customSeparatorBottom;

  @NonNull
  public final RecyclerView rvWidgetsAct;

  @NonNull
  public final RecyclerView rvWidgetsBlockBottom;

  @NonNull
  public final RecyclerView rvWidgetsBlockTop;

  @NonNull
  public final RecyclerView rvWidgetsDeact;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final AppCompatTextView txtTitleActives;

  @NonNull
  public final AppCompatTextView txtTitleCustom;

  @NonNull
  public final AppCompatTextView txtTitleDeactives;

  /**
   * The parameters are in alphabetical order by field name, not layout order, so the subclass must
   * pass each bindings slot in exactly this sequence. Swapping two RecyclerView arguments of the
   * same type would still compile but wire the wrong list.
   */
  public CustomDashboardActivityBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, View customSeparator, View customSeparatorBottom,
      RecyclerView rvWidgetsAct, RecyclerView rvWidgetsBlockBottom, RecyclerView rvWidgetsBlockTop,
      RecyclerView rvWidgetsDeact, Toolbar tbToolbar, AppCompatTextView txtTitleActives,
      AppCompatTextView txtTitleCustom, AppCompatTextView txtTitleDeactives) {
    // Zero observable local fields, so nothing is registered for change notifications.
    super(_bindingComponent, _root, 0);
    this.appBar = appBar;
    this.customSeparator = customSeparator;
    this.customSeparatorBottom = customSeparatorBottom;
    this.rvWidgetsAct = rvWidgetsAct;
    this.rvWidgetsBlockBottom = rvWidgetsBlockBottom;
    this.rvWidgetsBlockTop = rvWidgetsBlockTop;
    this.rvWidgetsDeact = rvWidgetsDeact;
    this.tbToolbar = tbToolbar;
    this.txtTitleActives = txtTitleActives;
    this.txtTitleCustom = txtTitleCustom;
    this.txtTitleDeactives = txtTitleDeactives;
  }

  @NonNull
  public static CustomDashboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root itself.
    return ViewDataBinding.<CustomDashboardActivityBinding>inflateInternal(inflater, R.layout.custom_dashboard_activity, null, false, component);
  }

  @NonNull
  public static CustomDashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDashboardActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated views join root's hierarchy.
    return ViewDataBinding.<CustomDashboardActivityBinding>inflateInternal(inflater, R.layout.custom_dashboard_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CustomDashboardActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CustomDashboardActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to custom_dashboard_activity for this view; the cast assumes the
    // view was inflated from that layout.
    return (CustomDashboardActivityBinding)ViewDataBinding.bind(component, view, R.layout.custom_dashboard_activity);
  }
}
