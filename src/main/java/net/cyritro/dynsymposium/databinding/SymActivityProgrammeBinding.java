/*
 * Typed, non-null references to a toolbar and four text views of the sym_activity_programme
 * layout. They are built by inflating that layout or by binding a view already inflated from it.
 * Overloads lacking a component look up DataBindingUtil's default component and delegate to the
 * deprecated ones, which hand the layout id to ViewDataBinding. SymActivityProgrammeBindingImpl
 * passes the views in through the protected constructor.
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

public abstract class SymActivityProgrammeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar tbProgrammeToolbar;

  @NonNull
  public final android.widget.TextView tvProgrammeDate;

  @NonNull
  public final android.widget.TextView tvProgrammeDescription;

  @NonNull
  public final android.widget.TextView tvProgrammeTime;

  @NonNull
  public final android.widget.TextView tvProgrammeTitle;

  /**
   * Fields are set in parameter order, toolbar first and then the four text views; the subclass
   * passes them in that order from slots 1 to 5.
   */
  protected SymActivityProgrammeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar tbProgrammeToolbar, android.widget.TextView tvProgrammeDate, android.widget.TextView tvProgrammeDescription, android.widget.TextView tvProgrammeTime, android.widget.TextView tvProgrammeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbProgrammeToolbar = tbProgrammeToolbar;
    this.tvProgrammeDate = tvProgrammeDate;
    this.tvProgrammeDescription = tvProgrammeDescription;
    this.tvProgrammeTime = tvProgrammeTime;
    this.tvProgrammeTitle = tvProgrammeTitle;
  }

  @NonNull
  public static SymActivityProgrammeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityProgrammeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent with attachToRoot false sizes the root's layout params for that parent but leaves
    // attaching to the caller.
    return ViewDataBinding.<SymActivityProgrammeBinding>inflateInternal(inflater, R.layout.sym_activity_programme, root, attachToRoot, component);
  }

  @NonNull
  public static SymActivityProgrammeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityProgrammeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the root is returned outside any hierarchy.
    return ViewDataBinding.<SymActivityProgrammeBinding>inflateInternal(inflater, R.layout.sym_activity_programme, null, false, component);
  }

  @NonNull
  public static SymActivityProgrammeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SymActivityProgrammeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed here becomes the root instead of a freshly inflated one.
    return (SymActivityProgrammeBinding)bind(component, view, R.layout.sym_activity_programme);
  }
}
