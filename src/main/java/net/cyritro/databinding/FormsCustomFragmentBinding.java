/*
 * Declares typed handles for the views of the forms_custom_fragment layout, along with static
 * entry points that produce them through the androidx data binding library. Every field is final
 * and is set once by the constructor. Callers get instances from bind or inflate, which hand the
 * layout id to ViewDataBinding and cast the result to this type. The short overloads supply
 * DataBindingUtil's default component and delegate to the deprecated overloads that take a
 * component explicitly. Because the class is abstract, the object built is a subclass such as
 * FormsCustomFragmentBindingImpl, which fills in the views.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;

public abstract class FormsCustomFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CheckBox checkBoxForm;
    @NonNull
    public final AppCompatTextView checkBoxTv;
    /**
     * FormsCustomFragmentBindingImpl passes bindings[0] here and clears this view's tag after
     * construction.
     */
    @NonNull
    public final ConstraintLayout formCustomScreen;
    /**
     * Typed only as View, so callers get no subclass methods without a cast.
     */
    @NonNull
    public final View imgCheck;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout lyFields;
    @NonNull
    public final RelativeLayout rlBtnSendForm;
    @NonNull
    public final Toolbar tbToolbar;
    @NonNull
    public final AppCompatTextView txtFormCustom;
    @NonNull
    public final AppCompatTextView txtSendForm;

    public FormsCustomFragmentBinding(Object _bindingComponent, View _root
        , AppBarLayout appBar, CheckBox checkBoxForm, AppCompatTextView checkBoxTv, ConstraintLayout formCustomScreen
        , View imgCheck, LinearLayout linearLayout1, LinearLayout lyFields, RelativeLayout rlBtnSendForm
        , Toolbar tbToolbar, AppCompatTextView txtFormCustom, AppCompatTextView txtSendForm
    ) {
        // The 0 is the count of observed local fields, so the base class sets up no field
        // listeners.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.checkBoxForm = checkBoxForm;
        this.checkBoxTv = checkBoxTv;
        this.formCustomScreen = formCustomScreen;
        this.imgCheck = imgCheck;
        this.linearLayout1 = linearLayout1;
        this.lyFields = lyFields;
        this.rlBtnSendForm = rlBtnSendForm;
        this.tbToolbar = tbToolbar;
        this.txtFormCustom = txtFormCustom;
        this.txtSendForm = txtSendForm;
    }

    /**
     * Binds a view that is already inflated, using the default component.
     */
    public static FormsCustomFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormsCustomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // LayoutInflater uses root for layout params, and attachToRoot decides whether the new
        // view is added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormsCustomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the view is not attached and gets no layout params from a
        // container.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FormsCustomFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or builds the binding for the view against forms_custom_fragment; the cast
        // narrows the general ViewDataBinding result.
        return (FormsCustomFragmentBinding)ViewDataBinding.bind(component, view, R.layout.forms_custom_fragment);
    }
    @Deprecated
    @NonNull
    public static FormsCustomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FormsCustomFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forms_custom_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FormsCustomFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, which is the behaviour the one-argument inflate relies
        // on.
        return (FormsCustomFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forms_custom_fragment, null, false, component);
    }

}
