/*
 * Abstract binding for the poll list item layout, with its background image, content container and
 * title as final public fields. The static inflate overloads create the views from
 * R.layout.poll_list_item_layout, and the bind overloads wrap a view that already exists. Each
 * overload without a component argument forwards DataBindingUtil's default component to its
 * deprecated twin, and only the twins call into ViewDataBinding.
 */
package net.cyritro.dynsurveys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import net.cyritro.dynsurveys.R;

public abstract class PollListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView itemPollBg;

  @NonNull
  public final android.widget.RelativeLayout itemPollContent;

  @NonNull
  public final android.widget.TextView itemPollTitle;

  /**
   * Called by the implementing class with views already cast. The field count reaches
   * ViewDataBinding unchanged.
   */
  protected PollListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView itemPollBg, android.widget.RelativeLayout itemPollContent, android.widget.TextView itemPollTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPollBg = itemPollBg;
    this.itemPollContent = itemPollContent;
    this.itemPollTitle = itemPollTitle;
  }

  @NonNull
  public static PollListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets its layout params size the root; attachToRoot decides whether the
    // root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PollListItemLayoutBinding>inflateInternal(inflater, R.layout.poll_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PollListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout params and is returned
    // unattached.
    return ViewDataBinding.<PollListItemLayoutBinding>inflateInternal(inflater, R.layout.poll_list_item_layout, null, false, component);
  }

  @NonNull
  public static PollListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding by this layout id, so the cast succeeds only for
    // views inflated from poll_list_item_layout.
    return (PollListItemLayoutBinding)bind(component, view, R.layout.poll_list_item_layout);
  }
}
