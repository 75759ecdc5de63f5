/*
 * Holds typed references to the notices form layout: app bar and toolbar, a spinner, field
 * containers, a send button area and two nested bindings of the `NoticesItemBinding` type for the
 * add-image and add-location buttons. The `inflate` and `bind` overloads create instances for
 * `R.layout.notices_activity`. The component-less overloads pass
 * `DataBindingUtil.getDefaultComponent()` to the component-taking ones, which delegate to
 * `ViewDataBinding`. Every field is final and set once in the constructor, so the references stay
 * fixed for the binding's life.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class NoticesActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abNotices;

  /**
   * This button is an included layout, so it is reached through its own `NoticesItemBinding`
   * rather than a single view.
   */
  @NonNull
  public final NoticesItemBinding btnNoticeAddImage;

  /**
   * Uses the same `NoticesItemBinding` type as the add-image button. The two differ only in which
   * included layout instance they wrap.
   */
  @NonNull
  public final NoticesItemBinding btnNoticeAddLocation;

  @NonNull
  public final FrameLayout flNoticeDescField;

  @NonNull
  public final FrameLayout flNoticeMsgField;

  @NonNull
  public final FrameLayout flNoticesSpinner;

  /**
   * Declared as a plain `View`, so only base `View` methods are available without a cast.
   */
  @NonNull
  public final View imgCheckNotice;

  @NonNull
  public final LinearLayout llNoticeFields;

  @NonNull
  public final AppCompatSpinner noticesSpinner;

  @NonNull
  public final NestedScrollView nsvNotices;

  @NonNull
  public final RelativeLayout rlBtnSendNotice;

  @NonNull
  public final RelativeLayout rlNoticeContainer;

  @NonNull
  public final Toolbar tbNotices;

  @NonNull
  public final AppCompatTextView tvNoticeTitle;

  @NonNull
  public final AppCompatTextView txtSendNotice;

  /**
   * Expects a view inflated from `notices_activity`, as the cast in the component overload
   * assumes.
   */
  @SuppressWarnings("unchecked")
  public static NoticesActivityBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  /**
   * `attachToRoot` decides whether the inflated form is added to `root` or only sized against it.
   */
  @NonNull
  public static NoticesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base `bind` returns `ViewDataBinding`, so the result is cast to this type.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static NoticesActivityBinding bind(@NonNull View view, @Nullable Object component) {
      return (NoticesActivityBinding) bind(component, view, R.layout.notices_activity);
  }

  /**
   * Delegates to `inflateInternal` with this layout id so that the matching concrete binding is
   * created.
   */
  @Deprecated
  @NonNull
  public static NoticesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<NoticesActivityBinding>inflateInternal(inflater, R.layout.notices_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the `null`/`false` arguments of the component overload.
   */
  @NonNull
  public static NoticesActivityBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
      return ViewDataBinding.<NoticesActivityBinding>inflateInternal(inflater, R.layout.notices_activity, null, false, component);
  }

  /**
   * Argument order must match how the concrete binding passes its slots. Several parameters share
   * a type (three `FrameLayout`s, two `NoticesItemBinding`s, two `RelativeLayout`s), so a
   * reordering would compile but wire the wrong views.
   */
  public NoticesActivityBinding(Object _bindingComponent, View _root, AppBarLayout abNotices,
      NoticesItemBinding btnNoticeAddImage, NoticesItemBinding btnNoticeAddLocation,
      FrameLayout flNoticeDescField, FrameLayout flNoticeMsgField, FrameLayout flNoticesSpinner,
      View imgCheckNotice, LinearLayout llNoticeFields, AppCompatSpinner noticesSpinner,
      NestedScrollView nsvNotices, RelativeLayout rlBtnSendNotice, RelativeLayout rlNoticeContainer,
      Toolbar tbNotices, AppCompatTextView tvNoticeTitle, AppCompatTextView txtSendNotice) {
    // Reserves two local field slots. The layout holds two included `NoticesItemBinding` fields
    // that can be observed this way.
    super(_bindingComponent, _root, 2);
    this.abNotices = abNotices;
    this.btnNoticeAddImage = btnNoticeAddImage;
    this.btnNoticeAddLocation = btnNoticeAddLocation;
    this.flNoticeDescField = flNoticeDescField;
    this.flNoticeMsgField = flNoticeMsgField;
    this.flNoticesSpinner = flNoticesSpinner;
    this.imgCheckNotice = imgCheckNotice;
    this.llNoticeFields = llNoticeFields;
    this.noticesSpinner = noticesSpinner;
    this.nsvNotices = nsvNotices;
    this.rlBtnSendNotice = rlBtnSendNotice;
    this.rlNoticeContainer = rlNoticeContainer;
    this.tbNotices = tbNotices;
    this.tvNoticeTitle = tvNoticeTitle;
    this.txtSendNotice = txtSendNotice;
  }

}
