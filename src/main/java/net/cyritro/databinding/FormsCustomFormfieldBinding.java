/*
 * Abstract data-binding holder for the forms_custom_formfield layout. It holds final references to
 * a clear-input image, a FrameLayout item container, a FixedTextInputEditText and its
 * TextInputLayout, supplied by the generated subclass through the constructor. The static bind and
 * inflate factories pass this layout id to ViewDataBinding and cast the result. The overloads
 * without a component use DataBindingUtil's default component and delegate to the ones that take
 * it.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.FixedTextInputEditText;

public abstract class FormsCustomFormfieldBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgItemClearInputName;

  @NonNull
  public final FrameLayout itemCustomField;

  @NonNull
  public final FixedTextInputEditText txtItemCustomInputEdtName;

  @NonNull
  public final TextInputLayout txtItemCustomInputName;

  public FormsCustomFormfieldBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgItemClearInputName, FrameLayout itemCustomField,
      FixedTextInputEditText txtItemCustomInputEdtName,
      TextInputLayout txtItemCustomInputName) {
    // The 0 is the local observable field count, so no fields are tracked.
    super(_bindingComponent, _root, 0);
    this.imgItemClearInputName = imgItemClearInputName;
    this.itemCustomField = itemCustomField;
    this.txtItemCustomInputEdtName = txtItemCustomInputEdtName;
    this.txtItemCustomInputName = txtItemCustomInputName;
  }

  @Deprecated
  public static FormsCustomFormfieldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which generated binding the library creates for a view inflated
    // elsewhere.
    return (FormsCustomFormfieldBinding)ViewDataBinding.bind(component, view, R.layout.forms_custom_formfield);
  }

  public static FormsCustomFormfieldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormsCustomFormfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates forms_custom_formfield under root, attaching it only when attachToRoot is true, and
    // binds it in the same call.
    return (FormsCustomFormfieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forms_custom_formfield, root, attachToRoot, component);
  }

  @NonNull
  public static FormsCustomFormfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormsCustomFormfieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so no container layout params are applied to the root.
    return (FormsCustomFormfieldBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forms_custom_formfield, null, false, component);
  }

  @NonNull
  public static FormsCustomFormfieldBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
