/*
 * Provides typed access to the two id-bearing views of the sym_fragment_event_speakers layout: a
 * LinearLayout named llNoDataSpeakers and the RecyclerView rvSpeakersItems. All inflate overloads
 * reach ViewDataBinding.inflateInternal with this layout id, and both bind overloads reach
 * ViewDataBinding.bind. When no component is passed, DataBindingUtil.getDefaultComponent() is
 * used. SymFragmentEventSpeakersBindingImpl extends the class and supplies the views.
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

public abstract class SymFragmentEventSpeakersBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout llNoDataSpeakers;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSpeakersItems;

  /**
   * Fields are final and set once here; SymFragmentEventSpeakersBindingImpl passes 0 as
   * _localFieldCount.
   */
  protected SymFragmentEventSpeakersBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout llNoDataSpeakers, androidx.recyclerview.widget.RecyclerView rvSpeakersItems) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoDataSpeakers = llNoDataSpeakers;
    this.rvSpeakersItems = rvSpeakersItems;
  }

  @NonNull
  public static SymFragmentEventSpeakersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventSpeakersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SymFragmentEventSpeakersBinding>inflateInternal(inflater, R.layout.sym_fragment_event_speakers, root, attachToRoot, component);
  }

  @NonNull
  public static SymFragmentEventSpeakersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventSpeakersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SymFragmentEventSpeakersBinding>inflateInternal(inflater, R.layout.sym_fragment_event_speakers, null, false, component);
  }

  @NonNull
  public static SymFragmentEventSpeakersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymFragmentEventSpeakersBinding bind(@NonNull View view, @Nullable Object component) {
    return (SymFragmentEventSpeakersBinding)bind(component, view, R.layout.sym_fragment_event_speakers);
  }
}
