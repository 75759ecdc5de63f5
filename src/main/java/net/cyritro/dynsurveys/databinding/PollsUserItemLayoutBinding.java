/*
 * Abstract binding for the polls user item layout, holding a show-more image button and the poll
 * state and title texts as final public fields. The static inflate overloads create views from
 * R.layout.polls_user_item_layout, and the bind overloads wrap a view that was already inflated.
 * Each overload without a component supplies DataBindingUtil's default component to its deprecated
 * twin, which calls ViewDataBinding.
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

public abstract class PollsUserItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton imgShowMoreButton;

  @NonNull
  public final android.widget.TextView tvPollState;

  @NonNull
  public final android.widget.TextView tvPollTitle;

  /**
   * Receives the three views already located and cast; the local field count goes to
   * ViewDataBinding unchanged.
   */
  protected PollsUserItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton imgShowMoreButton, android.widget.TextView tvPollState, android.widget.TextView tvPollTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShowMoreButton = imgShowMoreButton;
    this.tvPollState = tvPollState;
    this.tvPollTitle = tvPollTitle;
  }

  @NonNull
  public static PollsUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent applies its layout params to the root; attachToRoot decides whether the
    // root is added to it too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollsUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PollsUserItemLayoutBinding>inflateInternal(inflater, R.layout.polls_user_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PollsUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollsUserItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is returned detached and carries no parent layout params.
    return ViewDataBinding.<PollsUserItemLayoutBinding>inflateInternal(inflater, R.layout.polls_user_item_layout, null, false, component);
  }

  @NonNull
  public static PollsUserItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollsUserItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind selects the binding by this layout id, so the cast only succeeds for
    // views from polls_user_item_layout.
    return (PollsUserItemLayoutBinding)bind(component, view, R.layout.polls_user_item_layout);
  }
}
