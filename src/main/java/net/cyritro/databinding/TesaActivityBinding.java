/*
 * Gives typed access to the tesa_activity layout through the data binding library. It exposes five
 * views: the base RelativeLayout, a toolbar, an error LinearLayout with its text and a retry
 * Button. The inflate overloads create the view tree and its binding together, and the bind
 * overloads wrap a tree that already exists. Overloads without a component forward to deprecated
 * ones using the default component, and the library returns the concrete subclass it maps to this
 * layout.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class TesaActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTesaRetry;

  @NonNull
  public final LinearLayout llTesaError;

  @NonNull
  public final RelativeLayout rlTesaBase;

  @NonNull
  public final Toolbar tbTesaBase;

  @NonNull
  public final AppCompatTextView tvTesaError;

  /**
   * The subclass passes the views positionally in this parameter order, which follows the field
   * names and not the layout order, so the two must match.
   */
  public TesaActivityBinding(Object _bindingComponent, View _root, Button btnTesaRetry,
      LinearLayout llTesaError, RelativeLayout rlTesaBase, Toolbar tbTesaBase,
      AppCompatTextView tvTesaError) {
    // The 0 is the number of observable fields this binding tracks, so it watches none.
    super(_bindingComponent, _root, 0);
    this.btnTesaRetry = btnTesaRetry;
    this.llTesaError = llTesaError;
    this.rlTesaBase = rlTesaBase;
    this.tbTesaBase = tbTesaBase;
    this.tvTesaError = tvTesaError;
  }

  @NonNull
  public static TesaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TesaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout id maps to a subclass of this type; attachToRoot true
    // also adds the inflated view to root.
    return (TesaActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tesa_activity,
        root, attachToRoot, component);
  }

  @NonNull
  public static TesaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TesaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent ignores the root's layout_* attributes and leaves it unattached.
    return (TesaActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tesa_activity,
        null, false, component);
  }

  public static TesaActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TesaActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from tesa_activity; an existing binding stored on it is returned, or else
    // a new one is made.
    return (TesaActivityBinding) ViewDataBinding.bind(component, view, R.layout.tesa_activity);
  }
}
