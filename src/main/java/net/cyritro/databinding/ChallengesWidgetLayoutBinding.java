/*
 * Declares the typed view fields of the challenges widget layout and the static entry points that
 * inflate or bind it. Each overload without a component delegates to the matching deprecated
 * overload, passing DataBindingUtil.getDefaultComponent(). That overload then calls into
 * ViewDataBinding with R.layout.challenges_widget_layout and casts the result to this type.
 * fmNotFoundLoader is a nested binding for an included layout, not a plain view.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.cyritro.R;

public abstract class ChallengesWidgetLayoutBinding extends ViewDataBinding {
  /**
   * Binding of an included layout, whose own views are reached through this object's fields.
   */
  @NonNull
  public final FrameNotFoundLoaderBinding fmNotFoundLoader;

  @NonNull
  public final RelativeLayout lyTopChallengesPannel;

  @NonNull
  public final RelativeLayout rlWidgetChallenges;

  @NonNull
  public final RecyclerView rvChallenges;

  @NonNull
  public final AppCompatTextView txtWidgetSeeAllChallenges;

  @NonNull
  public final AppCompatTextView txtWidgetTitleChallenges;

  /**
   * Every field is final, so each reference is stored once here and never reassigned.
   */
  public ChallengesWidgetLayoutBinding(Object _bindingComponent, View _root,
      FrameNotFoundLoaderBinding fmNotFoundLoader,
      RelativeLayout lyTopChallengesPannel, RelativeLayout rlWidgetChallenges,
      RecyclerView rvChallenges, AppCompatTextView txtWidgetSeeAllChallenges,
      AppCompatTextView txtWidgetTitleChallenges) {
    // One local field: the included loader layout
    super(_bindingComponent, _root, 1);
    this.fmNotFoundLoader = fmNotFoundLoader;
    this.lyTopChallengesPannel = lyTopChallengesPannel;
    this.rlWidgetChallenges = rlWidgetChallenges;
    this.rvChallenges = rvChallenges;
    this.txtWidgetSeeAllChallenges = txtWidgetSeeAllChallenges;
    this.txtWidgetTitleChallenges = txtWidgetTitleChallenges;
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ChallengesWidgetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's choice of parent and attach.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesWidgetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for the view under this layout id; the cast assumes the view was
    // inflated from challenges_widget_layout.
    return (ChallengesWidgetLayoutBinding)ViewDataBinding.bind(component, view, R.layout.challenges_widget_layout);
  }

  @Deprecated
  @NonNull
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root; root may be null.
    return (ChallengesWidgetLayoutBinding)inflateInternal(inflater, R.layout.challenges_widget_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view is detached and the
    // caller must add it to a container.
    return (ChallengesWidgetLayoutBinding)inflateInternal(inflater, R.layout.challenges_widget_layout, null, false, component);
  }
}
