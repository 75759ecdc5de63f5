/*
 * Gives typed access to the views of the activity_notices form: a toolbar, a spinner, text field
 * containers and a send button. Two of its fields are not views but child bindings for included
 * item layouts. The constructor stores the views and registers those two child bindings with this
 * one, so binding work started on either child is handled through this parent. An instance comes
 * from the static inflate methods, or from bind on a tree already inflated from activity_notices.
 */
package com.caltemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.caltemex.R;

public abstract class ActivityNoticesBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abNotices;

  /**
   * An included layout's own binding, not a view. Its views are reached through its fields, and
   * its root through getRoot().
   */
  @NonNull
  public final ItemNoticesBinding btnNoticeAddImage;

  @NonNull
  public final ItemNoticesBinding btnNoticeAddLocation;

  @NonNull
  public final FrameLayout flNoticeDescField;

  @NonNull
  public final FrameLayout flNoticeMsgField;

  @NonNull
  public final FrameLayout flNoticesSpinner;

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
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView txtSendNotice;

  /**
   * Parameters are positional, and the subclass passes them in this order. Two
   * ItemNoticesBindings, three FrameLayouts, two RelativeLayouts and two TextViews share types.
   * Swapping, say, the image and location bindings would compile but attach each action to the
   * other's row.
   */
  protected ActivityNoticesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout abNotices, ItemNoticesBinding btnNoticeAddImage,
      ItemNoticesBinding btnNoticeAddLocation, FrameLayout flNoticeDescField,
      FrameLayout flNoticeMsgField, FrameLayout flNoticesSpinner, View imgCheckNotice,
      LinearLayout llNoticeFields, AppCompatSpinner noticesSpinner, NestedScrollView nsvNotices,
      RelativeLayout rlBtnSendNotice, RelativeLayout rlNoticeContainer, Toolbar tbNotices,
      TextView tvNoticeTitle, TextView txtSendNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abNotices = abNotices;
    this.btnNoticeAddImage = btnNoticeAddImage;
    // Sets this binding as the child's containing binding. When the child later asks to rebind,
    // the request goes to this parent, so both refresh in one pass.
    setContainedBinding(this.btnNoticeAddImage);
    this.btnNoticeAddLocation = btnNoticeAddLocation;
    // Registered the same way as the image binding. Leaving either call out would let that child
    // schedule its own rebinds separately from the parent.
    setContainedBinding(this.btnNoticeAddLocation);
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

  @NonNull
  public static ActivityNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_notices under root, attaching it only when attachToRoot is true. The
    // included item bindings are built as part of the same inflation.
    return ViewDataBinding.<ActivityNoticesBinding>inflateInternal(inflater, R.layout.activity_notices, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoticesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns an unattached tree, and the caller must add
    // getRoot() itself.
    return ViewDataBinding.<ActivityNoticesBinding>inflateInternal(inflater, R.layout.activity_notices, null, false, component);
  }

  @NonNull
  public static ActivityNoticesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoticesBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding from the layout id. The cast assumes the view was inflated
    // from activity_notices.
    return (ActivityNoticesBinding)bind(component, view, R.layout.activity_notices);
  }
}
