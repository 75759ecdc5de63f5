/*
 * Gives typed access to the five views of the appstyle1_button_calendar layout: a CardView at the
 * root, an AspectRatioRelativeLayoutDimen container, an image view and two text views. inflate
 * builds a new tree from the layout and bind wraps an existing one. Both go through
 * ViewDataBinding, which creates Appstyle1ButtonCalendarBindingImpl to find the views and call
 * this constructor.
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

public abstract class Appstyle1ButtonCalendarBinding extends ViewDataBinding {
  @NonNull
  public final AspectRatioRelativeLayoutDimen aspectContainer;

  @NonNull
  public final CardView btnProfileHome;

  @NonNull
  public final ImageView ivCalendarIcon;

  @NonNull
  public final TextView tvCalendarDate;

  @NonNull
  public final TextView tvCalendarText;

  /**
   * The CardView root arrives as both _root and btnProfileHome, since
   * Appstyle1ButtonCalendarBindingImpl passes its slot 0 for that field.
   */
  public Appstyle1ButtonCalendarBinding(Object _bindingComponent, View _root,
      AspectRatioRelativeLayoutDimen aspectContainer, CardView btnProfileHome,
      ImageView ivCalendarIcon, TextView tvCalendarDate, TextView tvCalendarText) {
    // A local field count of 0 means nothing is observed for changes.
    super(_bindingComponent, _root, 0);
    this.aspectContainer = aspectContainer;
    this.btnProfileHome = btnProfileHome;
    this.ivCalendarIcon = ivCalendarIcon;
    this.tvCalendarDate = tvCalendarDate;
    this.tvCalendarText = tvCalendarText;
  }

  /**
   * Uses DataBindingUtil's default component; attachToRoot decides whether the card is added to
   * root.
   */
  @NonNull
  public static Appstyle1ButtonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1ButtonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Appstyle1ButtonCalendarBinding>inflateInternal(inflater, R.layout.appstyle1_button_calendar, root, attachToRoot, component);
  }

  /**
   * Returns a detached tree, which the caller must place in a parent itself.
   */
  @NonNull
  public static Appstyle1ButtonCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Appstyle1ButtonCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Appstyle1ButtonCalendarBinding>inflateInternal(inflater, R.layout.appstyle1_button_calendar, null, false, component);
  }

  public static Appstyle1ButtonCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Appstyle1ButtonCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from appstyle1_button_calendar.
    return (Appstyle1ButtonCalendarBinding)bind(component, view, R.layout.appstyle1_button_calendar);
  }
}
