/*
 * Holds typed references to the four views of the appstyle2_button_tui layout and gives static
 * ways to inflate that layout or wrap a view already inflated from it. Every inflate and bind
 * overload reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and
 * casts the result to this type; the shorter overloads add DataBindingUtil's default component.
 * The final view fields are set once by the subclass constructor from the mapped view array.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class Appstyle2ButtonTuiBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped array; the icon is slot 2 and the text slot 3.
   */
  @NonNull
  public final RelativeLayout aspectContainer;

  /**
   * The layout's root card, slot 0.
   */
  @NonNull
  public final CardView btnTuiHome;

  @NonNull
  public final ImageView ivTuiIco;

  @NonNull
  public final TextView tvTuiTopText;

  public Appstyle2ButtonTuiBinding(Object _bindingComponent, View _root,
      RelativeLayout aspectContainer, CardView btnTuiHome, ImageView ivTuiIco,
      TextView tvTuiTopText) {
    // The 0 is the count of observed local fields, so no field listeners are set up.
    super(_bindingComponent, _root, 0);
    this.aspectContainer = aspectContainer;
    this.btnTuiHome = btnTuiHome;
    this.ivTuiIco = ivTuiIco;
    this.tvTuiTopText = tvTuiTopText;
  }

  @NonNull
  public static Appstyle2ButtonTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2ButtonTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent gives only layout params, and the caller must add the
    // returned root.
    return (Appstyle2ButtonTuiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appstyle2_button_tui, root, attachToRoot, component);
  }

  @NonNull
  public static Appstyle2ButtonTuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static Appstyle2ButtonTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (Appstyle2ButtonTuiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appstyle2_button_tui, null, false, component);
  }

  public static Appstyle2ButtonTuiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle2ButtonTuiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view from this layout id instead of inflating.
    return (Appstyle2ButtonTuiBinding) ViewDataBinding.bind(component, view, R.layout.appstyle2_button_tui);
  }
}
