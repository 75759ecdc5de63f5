/*
 * Abstract data-binding base for the full-text tutorial layout, holding a primary button, the
 * FrameLayout around it and a text view. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.tutorial_full_text and
 * casts the result to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.libuniversiacore.custombuttons.CustomButtonPrimary;

public abstract class TutorialFullTextBinding extends ViewDataBinding {
  @NonNull
  public final CustomButtonPrimary btnTutorialFullText;

  @NonNull
  public final FrameLayout flBtnTutorialFullText;

  @NonNull
  public final AppCompatTextView tvTutorialFullText;

  public TutorialFullTextBinding(Object _bindingComponent, View _root,
      CustomButtonPrimary btnTutorialFullText, FrameLayout flBtnTutorialFullText,
      AppCompatTextView tvTutorialFullText) {
    // The 0 tells the base class that this layout tracks no observable fields.
    super(_bindingComponent, _root, 0);
    this.btnTutorialFullText = btnTutorialFullText;
    this.flBtnTutorialFullText = flBtnTutorialFullText;
    this.tvTutorialFullText = tvTutorialFullText;
  }

  @NonNull
  public static TutorialFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This delegates to the four-argument overload using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is inflated under the given parent and attached only when attachToRoot is true;
    // the cast relies on the library returning this layout's binding class.
    return (TutorialFullTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_full_text, root, attachToRoot, component);
  }

  @NonNull
  public static TutorialFullTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TutorialFullTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachment is off, so the returned root has no parent yet.
    return (TutorialFullTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tutorial_full_text, null, false, component);
  }

  public static TutorialFullTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TutorialFullTextBinding bind(@NonNull View view, @Nullable Object component) {
    // This wraps an already-inflated view; the view must come from tutorial_full_text for the cast
    // to hold.
    return (TutorialFullTextBinding) ViewDataBinding.bind(component, view, R.layout.tutorial_full_text);
  }
}
