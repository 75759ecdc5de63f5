/*
 * Gives typed access to one help item from login_help_item. Its root LinearLayout and three text
 * views are public fields. The access-help screen includes this layout three times, and each copy
 * gets its own instance. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated forms, which call ViewDataBinding with the
 * layout id.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LoginHelpItemBinding extends ViewDataBinding {
  /**
   * This is the item's root view itself, slot 0 in the mapping.
   */
  @NonNull
  public final LinearLayout llLoginHelpItems;

  @NonNull
  public final AppCompatTextView tvLoginHelpDesc;

  @NonNull
  public final AppCompatTextView tvLoginHelpItemTitle;

  @NonNull
  public final AppCompatTextView tvLoginHelpSubtitle;

  public LoginHelpItemBinding(Object _bindingComponent, View _root, LinearLayout llLoginHelpItems,
      AppCompatTextView tvLoginHelpDesc, AppCompatTextView tvLoginHelpItemTitle,
      AppCompatTextView tvLoginHelpSubtitle) {
    // The 0 means no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.llLoginHelpItems = llLoginHelpItems;
    this.tvLoginHelpDesc = tvLoginHelpDesc;
    this.tvLoginHelpItemTitle = tvLoginHelpItemTitle;
    this.tvLoginHelpSubtitle = tvLoginHelpSubtitle;
  }

  @NonNull
  public static LoginHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoginHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates login_help_item, and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<LoginHelpItemBinding>inflateInternal(inflater,
        net.cyritro.R.layout.login_help_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LoginHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the item's root gets no parent layout params.
    return ViewDataBinding.<LoginHelpItemBinding>inflateInternal(inflater, net.cyritro.R.layout.login_help_item, null, false, component);
  }

  public static LoginHelpItemBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginHelpItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds a binding for login_help_item over an existing view, such as an item already inflated
    // into a container.
    return (LoginHelpItemBinding)ViewDataBinding.bind(component, view, net.cyritro.R.layout.login_help_item);
  }
}
