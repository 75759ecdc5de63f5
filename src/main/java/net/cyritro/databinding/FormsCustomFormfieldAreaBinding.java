/*
 * Abstract data-binding holder for the forms_custom_formfield_area layout. It holds final
 * references to a clear-input image, a FixedTextInputEditText and its enclosing TextInputLayout,
 * which the generated subclass passes through the constructor. The static bind and inflate
 * factories call ViewDataBinding with this layout id and cast the result. The overloads without a
 * component fill in DataBindingUtil's default one.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.FixedTextInputEditText;

public abstract class FormsCustomFormfieldAreaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgClearInputName;

  @NonNull
  public final FixedTextInputEditText txtItemCustomAreaInputEdtName;

  @NonNull
  public final TextInputLayout txtItemCustomAreaInputName;

  public FormsCustomFormfieldAreaBinding(Object _bindingComponent, View _root,
      AppCompatImageView imgClearInputName,
      FixedTextInputEditText txtItemCustomAreaInputEdtName,
      TextInputLayout txtItemCustomAreaInputName) {
    // The 0 means no local observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.imgClearInputName = imgClearInputName;
    this.txtItemCustomAreaInputEdtName = txtItemCustomAreaInputEdtName;
    this.txtItemCustomAreaInputName = txtItemCustomAreaInputName;
  }

  @Deprecated
  public static FormsCustomFormfieldAreaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which generated binding to build for an already inflated
    // view.
    return (FormsCustomFormfieldAreaBinding)ViewDataBinding.bind(component, view, R.layout.forms_custom_formfield_area);
  }

  public static FormsCustomFormfieldAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormsCustomFormfieldAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates forms_custom_formfield_area under root, attaching only when attachToRoot is true,
    // then binds it.
    return (FormsCustomFormfieldAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forms_custom_formfield_area, root, attachToRoot, component);
  }

  @NonNull
  public static FormsCustomFormfieldAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload above with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormsCustomFormfieldAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the root gets no container layout params.
    return (FormsCustomFormfieldAreaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forms_custom_formfield_area, null, false, component);
  }

  @NonNull
  public static FormsCustomFormfieldAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
