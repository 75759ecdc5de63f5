/*
 * Typed, non-null references to the search view, toolbar, tab layout and view pager of the
 * sym_activity_events layout. They are obtained by inflating that layout or by binding a view
 * already inflated from it. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass the layout id to ViewDataBinding.
 * SymActivityEventsBindingImpl provides the four views through the protected constructor.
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

public abstract class SymActivityEventsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.SearchView svEvents;

  @NonNull
  public final androidx.appcompat.widget.Toolbar tbEvents;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tlEvents;

  @NonNull
  public final androidx.viewpager.widget.ViewPager vpEvents;

  /**
   * Parameter order is svEvents, tbEvents, tlEvents, vpEvents. This differs from the slot order
   * the subclass maps, so arguments must follow the positions declared here.
   */
  protected SymActivityEventsBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.SearchView svEvents, androidx.appcompat.widget.Toolbar tbEvents, com.google.android.material.tabs.TabLayout tlEvents, androidx.viewpager.widget.ViewPager vpEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svEvents = svEvents;
    this.tbEvents = tbEvents;
    this.tlEvents = tlEvents;
    this.vpEvents = vpEvents;
  }

  @NonNull
  public static SymActivityEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only shapes the layout params; the caller adds the view.
    return ViewDataBinding.<SymActivityEventsBinding>inflateInternal(inflater, R.layout.sym_activity_events, root, attachToRoot, component);
  }

  @NonNull
  public static SymActivityEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root is returned unattached.
    return ViewDataBinding.<SymActivityEventsBinding>inflateInternal(inflater, R.layout.sym_activity_events, null, false, component);
  }

  @NonNull
  public static SymActivityEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityEventsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SymActivityEventsBinding)bind(component, view, R.layout.sym_activity_events);
  }
}
