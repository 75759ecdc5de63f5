/*
 * Gives typed access to the two id-bearing views of the sym_fragment_event_programme layout: a
 * LinearLayout named llNoDataProgramme and the RecyclerView rvProgramme. Each inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() fills in when no component is given.
 * SymFragmentEventProgrammeBindingImpl extends the class and provides the views.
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

public abstract class SymFragmentEventProgrammeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llNoDataProgramme;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProgramme;

  /**
   * _localFieldCount reaches the base class as the number of observed fields;
   * SymFragmentEventProgrammeBindingImpl passes 0.
   */
  protected SymFragmentEventProgrammeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llNoDataProgramme, androidx.recyclerview.widget.RecyclerView rvProgramme) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoDataProgramme = llNoDataProgramme;
    this.rvProgramme = rvProgramme;
  }

  @NonNull
  public static SymFragmentEventProgrammeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventProgrammeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SymFragmentEventProgrammeBinding>inflateInternal(inflater, R.layout.sym_fragment_event_programme, root, attachToRoot, component);
  }

  @NonNull
  public static SymFragmentEventProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventProgrammeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SymFragmentEventProgrammeBinding>inflateInternal(inflater, R.layout.sym_fragment_event_programme, null, false, component);
  }

  @NonNull
  public static SymFragmentEventProgrammeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventProgrammeBinding bind(@NonNull View view, @Nullable Object component) {
    return (SymFragmentEventProgrammeBinding)bind(component, view, R.layout.sym_fragment_event_programme);
  }
}
