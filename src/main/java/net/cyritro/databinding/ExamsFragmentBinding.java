/*
 * Holds typed references to the views of the exams fragment layout: app bar, toolbar, title text,
 * content container, exam list, a Lottie animation view and an included not-found layout. Static
 * factories inflate R.layout.exams_fragment or attach to a view already inflated from it, all
 * ending in ViewDataBinding.bind or inflateInternal, which return the concrete subclass that fills
 * these fields. Overloads without a component pass DataBindingUtil.getDefaultComponent(), so the
 * two forms match when no custom component is set.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class ExamsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Included layout exposed as its own binding; the subclass watches it as local field 0.
   */
  @NonNull
  public final InfoNotFoundLayoutBinding lyInfoNotFound;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Typed as LottieAnimationView, so any call on this field is an animation view call despite the
   * layout-style name.
   */
  @NonNull
  public final LottieAnimationView rlLoaderWidget;

  @NonNull
  public final RecyclerView rvExamenes;

  @NonNull
  public final Toolbar tbToolbar;

  @NonNull
  public final AppCompatTextView tvTextTitle;

  public ExamsFragmentBinding(Object _bindingComponent, View _root,
      AppBarLayout appBar, InfoNotFoundLayoutBinding lyInfoNotFound, RelativeLayout rlContent,
      LottieAnimationView rlLoaderWidget, RecyclerView rvExamenes, Toolbar tbToolbar,
      AppCompatTextView tvTextTitle) {
    // The 1 reserves one observable slot, used by the subclass for the included not-found binding.
    super(_bindingComponent, _root, 1);
    this.appBar = appBar;
    this.lyInfoNotFound = lyInfoNotFound;
    this.rlContent = rlContent;
    this.rlLoaderWidget = rlLoaderWidget;
    this.rvExamenes = rvExamenes;
    this.tbToolbar = tbToolbar;
    this.tvTextTitle = tvTextTitle;
  }

  /**
   * Wraps a view already inflated from exams_fragment, using the default component.
   */
  public static ExamsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExamsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ExamsFragmentBinding) ViewDataBinding.bind(component, view, R.layout.exams_fragment);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the tree
   * itself.
   */
  @NonNull
  public static ExamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ExamsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exams_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is attached nowhere and has no parent-derived
   * layout parameters.
   */
  @NonNull
  public static ExamsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExamsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent and attach flag are fixed to null and false.
    return (ExamsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.exams_fragment, null, false, component);
  }
}
