/*
 * Abstract data-binding base for the contacts_widget layout, exposing its card, map, title,
 * clickable row, loader animation and not-found views as final fields. Every inflate and bind
 * overload ends in ViewDataBinding with the contacts_widget layout id. The forms without a
 * component argument pass DataBindingUtil's default component. ContactsWidgetBindingImpl supplies
 * the view instances through the constructor.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.MapView;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundWidgetRelativeLayout;

public abstract class ContactsWidgetBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvMapContact;

  @NonNull
  public final MapView itemWidgetMapContact;

  @NonNull
  public final AppCompatTextView itemWidgetTitleContact;

  @NonNull
  public final LinearLayout llClickableMap;

  @NonNull
  public final LottieAnimationView rlLoaderWidget;

  @NonNull
  public final NotFoundWidgetRelativeLayout rlNotFoundWidgetLayout;

  public ContactsWidgetBinding(Object _bindingComponent, View _root,
      CardView cvMapContact, MapView itemWidgetMapContact, AppCompatTextView itemWidgetTitleContact,
      LinearLayout llClickableMap, LottieAnimationView rlLoaderWidget,
      NotFoundWidgetRelativeLayout rlNotFoundWidgetLayout) {
    // The third argument is the number of observable fields this binding listens to; zero means no
    // object is tracked for changes, which matches onFieldChange in the subclass returning false.
    super(_bindingComponent, _root, 0);
    this.cvMapContact = cvMapContact;
    this.itemWidgetMapContact = itemWidgetMapContact;
    this.itemWidgetTitleContact = itemWidgetTitleContact;
    this.llClickableMap = llClickableMap;
    this.rlLoaderWidget = rlLoaderWidget;
    this.rlNotFoundWidgetLayout = rlNotFoundWidgetLayout;
  }

  @NonNull
  public static ContactsWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, so the caller must
    // place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContactsWidgetBinding>inflateInternal(inflater, R.layout.contacts_widget, null, false, component);
  }

  @NonNull
  public static ContactsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates contacts_widget through DataBindingUtil and returns its binding;
    // with attachToRoot true and a non-null root, the inflated views are added to root.
    return ViewDataBinding.<ContactsWidgetBinding>inflateInternal(inflater, R.layout.contacts_widget, root, attachToRoot, component);
  }

  @NonNull
  public static ContactsWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContactsWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from contacts_widget; ViewDataBinding.bind resolves
    // the binding registered for that layout id.
    return (ContactsWidgetBinding)ViewDataBinding.bind(component, view, R.layout.contacts_widget);
  }
}
