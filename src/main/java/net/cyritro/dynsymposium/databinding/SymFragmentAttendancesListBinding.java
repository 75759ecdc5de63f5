/*
 * Exposes the views of the sym_fragment_attendances_list layout as public final fields, so callers
 * reach the list, retry and empty-state views without looking them up by id. The static inflate
 * overloads all end in ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads end in ViewDataBinding.bind on an existing view. The variants without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The class is abstract:
 * SymFragmentAttendancesListBindingImpl extends it and passes the located views into the protected
 * constructor.
 */
package net.cyritro.dynsymposium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsymposium.R;

public abstract class SymFragmentAttendancesListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivNotConnection;

  @NonNull
  public final android.widget.ImageView ivRetry;

  @NonNull
  public final android.widget.LinearLayout lltapToRetry;

  @NonNull
  public final android.widget.RelativeLayout rlNoConnection;

  @NonNull
  public final android.widget.RelativeLayout rlNoData;

  @NonNull
  public final android.widget.RelativeLayout rlNotFoundLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvAttendancesItems;

  @NonNull
  public final android.widget.TextView tvSubitleNoConnection;

  @NonNull
  public final android.widget.TextView tvTitleNoConnection;

  @NonNull
  public final android.widget.TextView tvTitleNoData;

  /**
   * Stores each view once, and because the fields are final a binding never points at a different
   * view after construction. _localFieldCount goes to the base class as the number of observed
   * local fields; SymFragmentAttendancesListBindingImpl passes 0.
   */
  protected SymFragmentAttendancesListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivNotConnection, android.widget.ImageView ivRetry, android.widget.LinearLayout lltapToRetry, android.widget.RelativeLayout rlNoConnection, android.widget.RelativeLayout rlNoData, android.widget.RelativeLayout rlNotFoundLayout, androidx.recyclerview.widget.RecyclerView rvAttendancesItems, android.widget.TextView tvSubitleNoConnection, android.widget.TextView tvTitleNoConnection, android.widget.TextView tvTitleNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNotConnection = ivNotConnection;
    this.ivRetry = ivRetry;
    this.lltapToRetry = lltapToRetry;
    this.rlNoConnection = rlNoConnection;
    this.rlNoData = rlNoData;
    this.rlNotFoundLayout = rlNotFoundLayout;
    this.rvAttendancesItems = rvAttendancesItems;
    this.tvSubitleNoConnection = tvSubitleNoConnection;
    this.tvTitleNoConnection = tvTitleNoConnection;
    this.tvTitleNoData = tvTitleNoData;
  }

  /**
   * When root is non-null and attachToRoot is false, root only supplies layout parameters and the
   * view stays detached, following the usual LayoutInflater rule.
   */
  @NonNull
  public static SymFragmentAttendancesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentAttendancesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SymFragmentAttendancesListBinding>inflateInternal(inflater, R.layout.sym_fragment_attendances_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static SymFragmentAttendancesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentAttendancesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SymFragmentAttendancesListBinding>inflateInternal(inflater, R.layout.sym_fragment_attendances_list, null, false, component);
  }

  /**
   * Wraps a view tree that was already inflated from sym_fragment_attendances_list instead of
   * inflating a new one.
   */
  @NonNull
  public static SymFragmentAttendancesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentAttendancesListBinding bind(@NonNull View view, @Nullable Object component) {
    return (SymFragmentAttendancesListBinding)bind(component, view, R.layout.sym_fragment_attendances_list);
  }
}
