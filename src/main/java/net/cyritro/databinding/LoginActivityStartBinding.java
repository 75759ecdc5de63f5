/*
 * Gives typed access to the start screen's layout. The static inflate and bind methods create an
 * instance for login_activity_start and expose startContainer as a field. The overloads without a
 * component fill in DataBindingUtil's default component. They then delegate to the deprecated
 * forms that call ViewDataBinding directly.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoginActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout startContainer;

  public LoginActivityStartBinding(Object _bindingComponent, View _root, FrameLayout startContainer) {
    // The 0 tells ViewDataBinding that this binding tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.startContainer = startContainer;
  }

  @NonNull
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates login_activity_start under root, and adds the view to root only when attachToRoot
    // is true.
    return ViewDataBinding.<LoginActivityStartBinding>inflateInternal(inflater,
        net.cyritro.R.layout.login_activity_start, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginActivityStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so no parent's layout params are applied to the root
    // view.
    return ViewDataBinding.<LoginActivityStartBinding>inflateInternal(inflater, net.cyritro.R.layout.login_activity_start, null, false, component);
  }

  public static LoginActivityStartBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to build the binding for login_activity_start over a view that already
    // exists.
    return (LoginActivityStartBinding)ViewDataBinding.bind(component, view, net.cyritro.R.layout.login_activity_start);
  }
}
