/*
 * Declares the single view field of the challenge detail activity layout, a FrameLayout, with
 * static bind and inflate factories. These factories get the concrete binding for
 * challenges_detail_activity from the data binding library. Overloads without a component use
 * DataBindingUtil's default component. The casts depend on the library mapping that layout to this
 * class.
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

import net.cyritro.R;

public abstract class ChallengesDetailActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fmChallengeDetail;

  public ChallengesDetailActivityBinding(Object _bindingComponent, View _root,
      FrameLayout fmChallengeDetail) {
    // The 0 declares that this binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.fmChallengeDetail = fmChallengeDetail;
  }

  public static ChallengesDetailActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChallengesDetailActivityBinding bind(@NonNull View view, @Nullable Object component
      ) {
    // This deprecated overload is still the one that bind(View) calls; component may be null.
    return (ChallengesDetailActivityBinding)bind(component, view, R.layout.challenges_detail_activity);
  }

  @NonNull
  public static ChallengesDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChallengesDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChallengesDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here; only the parent, the attach choice and the component
    // vary.
    return (ChallengesDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.challenges_detail_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChallengesDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (ChallengesDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.challenges_detail_activity, null, false, component);
  }
}
