/*
 * Holds the views of scrollable_dialog_layout as public final fields: one ScrollView, 21
 * AppCompatTextView fields and two plain Views. A subclass constructor sets them once. Static
 * inflate builds a new tree, and bind wraps an existing one. The non-deprecated overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding with this layout's id. The super call declares no observed fields, so the
 * binding tracks no field changes.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class ScrollableDialogLayoutBinding extends ViewDataBinding {
  /**
   * The scrolling container. The fields after it reference whichever views the subclass passes, in
   * parameter order.
   */
  @NonNull
  public final ScrollView scVersionsLayout;

  /**
   * From here through txtUxxiVersion there are 21 AppCompatTextView fields; each is assigned once
   * and can't be reassigned.
   */
  @NonNull
  public final AppCompatTextView txtAvanzaVersion;

  @NonNull
  public final AppCompatTextView txtConnectVersion;

  @NonNull
  public final AppCompatTextView txtCoreVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroAttendanceVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroBaseVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroCommonVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroCoreVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroDNIVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroElatecBLEVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroEnrollmentVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroHceVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroIseoVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroNetworkVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroQRActivationVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroSaltoVersion;

  @NonNull
  public final AppCompatTextView txtSeldatroTuiVirtualVersion;

  @NonNull
  public final AppCompatTextView txtSigmaCoreVersion;

  @NonNull
  public final AppCompatTextView txtSigmaEncuestasVersion;

  @NonNull
  public final AppCompatTextView txtSigmaSamovVersion;

  @NonNull
  public final AppCompatTextView txtTesaVersion;

  @NonNull
  public final AppCompatTextView txtUxxiVersion;

  /**
   * Typed only as View, so callers must cast it to reach any subclass methods.
   */
  @NonNull
  public final View vMiddleShadow;

  /**
   * Also a plain View, with the same casting rule as vMiddleShadow.
   */
  @NonNull
  public final View vTopMiddleShadow;

  /**
   * Takes 24 views in field order. Because 21 of the parameters share the AppCompatTextView type,
   * swapping two arguments still compiles, so a subclass must keep this exact order or views end
   * up in the wrong fields.
   */
  public ScrollableDialogLayoutBinding(Object _bindingComponent, View _root,
      ScrollView scVersionsLayout, AppCompatTextView txtAvanzaVersion,
      AppCompatTextView txtConnectVersion, AppCompatTextView txtCoreVersion,
      AppCompatTextView txtSeldatroAttendanceVersion, AppCompatTextView txtSeldatroBaseVersion,
      AppCompatTextView txtSeldatroCommonVersion, AppCompatTextView txtSeldatroCoreVersion,
      AppCompatTextView txtSeldatroDNIVersion, AppCompatTextView txtSeldatroElatecBLEVersion,
      AppCompatTextView txtSeldatroEnrollmentVersion, AppCompatTextView txtSeldatroHceVersion,
      AppCompatTextView txtSeldatroIseoVersion, AppCompatTextView txtSeldatroNetworkVersion,
      AppCompatTextView txtSeldatroQRActivationVersion, AppCompatTextView txtSeldatroSaltoVersion,
      AppCompatTextView txtSeldatroTuiVirtualVersion, AppCompatTextView txtSigmaCoreVersion,
      AppCompatTextView txtSigmaEncuestasVersion, AppCompatTextView txtSigmaSamovVersion,
      AppCompatTextView txtTesaVersion, AppCompatTextView txtUxxiVersion, View vMiddleShadow,
      View vTopMiddleShadow) {
    // Zero observed local fields, so ViewDataBinding registers no property callbacks for this
    // layout.
    super(_bindingComponent, _root, 0);
    // Each assignment copies the reference it was passed; nothing here checks the views against
    // layout ids.
    this.scVersionsLayout = scVersionsLayout;
    this.txtAvanzaVersion = txtAvanzaVersion;
    this.txtConnectVersion = txtConnectVersion;
    this.txtCoreVersion = txtCoreVersion;
    this.txtSeldatroAttendanceVersion = txtSeldatroAttendanceVersion;
    this.txtSeldatroBaseVersion = txtSeldatroBaseVersion;
    this.txtSeldatroCommonVersion = txtSeldatroCommonVersion;
    this.txtSeldatroCoreVersion = txtSeldatroCoreVersion;
    this.txtSeldatroDNIVersion = txtSeldatroDNIVersion;
    this.txtSeldatroElatecBLEVersion = txtSeldatroElatecBLEVersion;
    this.txtSeldatroEnrollmentVersion = txtSeldatroEnrollmentVersion;
    this.txtSeldatroHceVersion = txtSeldatroHceVersion;
    this.txtSeldatroIseoVersion = txtSeldatroIseoVersion;
    this.txtSeldatroNetworkVersion = txtSeldatroNetworkVersion;
    this.txtSeldatroQRActivationVersion = txtSeldatroQRActivationVersion;
    this.txtSeldatroSaltoVersion = txtSeldatroSaltoVersion;
    this.txtSeldatroTuiVirtualVersion = txtSeldatroTuiVirtualVersion;
    this.txtSigmaCoreVersion = txtSigmaCoreVersion;
    this.txtSigmaEncuestasVersion = txtSigmaEncuestasVersion;
    this.txtSigmaSamovVersion = txtSigmaSamovVersion;
    this.txtTesaVersion = txtTesaVersion;
    this.txtUxxiVersion = txtUxxiVersion;
    this.vMiddleShadow = vMiddleShadow;
    this.vTopMiddleShadow = vTopMiddleShadow;
  }

  @NonNull
  public static ScrollableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without layout params from a
    // container.
    return ViewDataBinding.<ScrollableDialogLayoutBinding>inflateInternal(inflater, R.layout.scrollable_dialog_layout, null, false, component);
  }

  @NonNull
  public static ScrollableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; attaching happens only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScrollableDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding typed as this class.
    return ViewDataBinding.<ScrollableDialogLayoutBinding>inflateInternal(inflater, R.layout.scrollable_dialog_layout, root, attachToRoot, component);
  }

  public static ScrollableDialogLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScrollableDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of scrollable_dialog_layout, because the binding
    // class is chosen from that layout id.
    return (ScrollableDialogLayoutBinding)ViewDataBinding.bind(component, view, R.layout.scrollable_dialog_layout);
  }
}
