/*
 * Gives typed access to the five views of the appstyle1_button_tui layout: a CardView, an
 * AspectRatioRelativeLayoutDimen container, an image view and two text views. It follows the same
 * pattern as the calendar button binding. inflate creates a new tree, bind wraps an existing one,
 * and ViewDataBinding supplies the concrete instance that passes the views to this constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;
import net.cyritro.utils.views.AspectRatioRelativeLayoutDimen;

public abstract class Appstyle1ButtonTuiBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioRelativeLayoutDimen aspectContainer;

  @NonNull
  public final CardView btnTuiHome;

  @NonNull
  public final ImageView ivTuiIco;

  @NonNull
  public final TextView tvTuiBottomText;

  @NonNull
  public final TextView tvTuiTopText;

  public Appstyle1ButtonTuiBinding(Object _bindingComponent, View _root,
      AspectRatioRelativeLayoutDimen aspectContainer, CardView btnTuiHome, ImageView ivTuiIco,
      TextView tvTuiBottomText, TextView tvTuiTopText) {
    // Zero local fields are observed, so no listeners are registered for data changes.
    super(_bindingComponent, _root, 0);
    this.aspectContainer = aspectContainer;
    this.btnTuiHome = btnTuiHome;
    this.ivTuiIco = ivTuiIco;
    this.tvTuiBottomText = tvTuiBottomText;
    this.tvTuiTopText = tvTuiTopText;
  }

  /**
   * Passes DataBindingUtil's default component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static Appstyle1ButtonTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1ButtonTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Appstyle1ButtonTuiBinding>inflateInternal(inflater, R.layout.appstyle1_button_tui, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and returns a detached tree.
   */
  @NonNull
  public static Appstyle1ButtonTuiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1ButtonTuiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal, given a null root and false, builds the tree unattached for the given
    // component.
    return ViewDataBinding.<Appstyle1ButtonTuiBinding>inflateInternal(inflater, R.layout.appstyle1_button_tui, null, false, component);
  }

  public static Appstyle1ButtonTuiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1ButtonTuiBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding found by layout id; the cast holds only for a view
    // from appstyle1_button_tui.
    return (Appstyle1ButtonTuiBinding)bind(component, view, R.layout.appstyle1_button_tui);
  }
}
