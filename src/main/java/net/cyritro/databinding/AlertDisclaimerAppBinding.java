/*
 * Gives typed access to fifteen views of the alert_disclaimer_app layout: three buttons, five text
 * views, six RelativeLayouts and a ScrollView. Callers get an instance from inflate, which builds
 * a new view tree, or from bind, which wraps a tree already built from the same layout. Either way
 * ViewDataBinding creates AlertDisclaimerAppBindingImpl, which finds the views and passes them to
 * this constructor. The fields are final, so each keeps pointing at the same view for the
 * binding's lifetime.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class AlertDisclaimerAppBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDiscAccept;

  @NonNull
  public final ImageButton btnTopClose;

  @NonNull
  public final AppCompatTextView disclaimerContent;

  @NonNull
  public final AppCompatTextView disclaimerContentBottom;

  @NonNull
  public final AppCompatTextView disclaimerTitle;

  @NonNull
  public final AppCompatTextView disclaimerTitleBottom;

  @NonNull
  public final AppCompatTextView disclaimerTitleTop;

  @NonNull
  public final RelativeLayout frameButtons;

  @NonNull
  public final RelativeLayout frameClose;

  @NonNull
  public final RelativeLayout rlBottomButtons;

  @NonNull
  public final RelativeLayout rlDisclaimerBottom;

  @NonNull
  public final RelativeLayout rlDisclaimerTop;

  @NonNull
  public final RelativeLayout rlTitleHeader;

  @NonNull
  public final ScrollView scrollLogDisc;

  /**
   * Parameters arrive in the order AlertDisclaimerAppBindingImpl casts its bindings array, so a
   * change here must be mirrored there.
   */
  public AlertDisclaimerAppBinding(Object _bindingComponent, View _root,
      Button btnClose, Button btnDiscAccept, ImageButton btnTopClose,
      AppCompatTextView disclaimerContent, AppCompatTextView disclaimerContentBottom,
      AppCompatTextView disclaimerTitle, AppCompatTextView disclaimerTitleBottom,
      AppCompatTextView disclaimerTitleTop, RelativeLayout frameButtons, RelativeLayout frameClose,
      RelativeLayout rlBottomButtons, RelativeLayout rlDisclaimerBottom,
      RelativeLayout rlDisclaimerTop, RelativeLayout rlTitleHeader, ScrollView scrollLogDisc) {
    // The 0 is the local field count: this binding observes no data objects, so ViewDataBinding
    // sets up no change listeners.
    super(_bindingComponent, _root, 0);
    this.btnClose = btnClose;
    this.btnDiscAccept = btnDiscAccept;
    this.btnTopClose = btnTopClose;
    this.disclaimerContent = disclaimerContent;
    this.disclaimerContentBottom = disclaimerContentBottom;
    this.disclaimerTitle = disclaimerTitle;
    this.disclaimerTitleBottom = disclaimerTitleBottom;
    this.disclaimerTitleTop = disclaimerTitleTop;
    this.frameButtons = frameButtons;
    this.frameClose = frameClose;
    this.rlBottomButtons = rlBottomButtons;
    this.rlDisclaimerBottom = rlDisclaimerBottom;
    this.rlDisclaimerTop = rlDisclaimerTop;
    this.rlTitleHeader = rlTitleHeader;
    this.scrollLogDisc = scrollLogDisc;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the new tree is added
   * to root; otherwise root, if given, only supplies layout parameters.
   */
  @NonNull
  public static AlertDisclaimerAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDisclaimerAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.alert_disclaimer_app and returns the binding made for its
    // root.
    return ViewDataBinding.<AlertDisclaimerAppBinding>inflateInternal(inflater, R.layout.alert_disclaimer_app, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached and the caller must add it to a
   * hierarchy.
   */
  @NonNull
  public static AlertDisclaimerAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertDisclaimerAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertDisclaimerAppBinding>inflateInternal(inflater, R.layout.alert_disclaimer_app, null, false, component);
  }

  public static AlertDisclaimerAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertDisclaimerAppBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class by layout id and returns the base type, so the
    // cast narrows it; the view must have been inflated from this layout.
    return (AlertDisclaimerAppBinding)bind(component, view, R.layout.alert_disclaimer_app);
  }
}
