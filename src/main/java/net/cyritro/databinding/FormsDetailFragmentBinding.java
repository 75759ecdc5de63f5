/*
 * Declares typed handles for the views of the forms_detail_fragment layout. That layout has three
 * text inputs, each made of a TextInputLayout, a FixedTextInputEditText and an AppCompatImageView,
 * plus a checkbox row, a send control, a toolbar and a title. Every field is final, non-null by
 * annotation, and assigned once in the constructor. Callers get instances from the static bind or
 * inflate methods. The short overloads use DataBindingUtil's default component and delegate to the
 * deprecated ones, which pass forms_detail_fragment to ViewDataBinding and cast the result.
 * Because the class is abstract, FormsDetailFragmentBindingImpl supplies the views.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;

import net.cyritro.R;
import net.cyritro.libuniversiacore.FixedTextInputEditText;

public abstract class FormsDetailFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CheckBox checkBoxForm;
    @NonNull
    public final AppCompatTextView checkBoxTv;
    /**
     * Root of the layout, filled from bindings[0] by FormsDetailFragmentBindingImpl.
     */
    @NonNull
    public final ConstraintLayout formDetailScreen;
    /**
     * Typed only as View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View imgCheck;
    /**
     * Paired with txtInputEdtEmail; the Impl takes it from slot 9, right after the edit field's
     * slot 8.
     */
    @NonNull
    public final AppCompatImageView imgClearInputEdtEmail;
    @NonNull
    public final AppCompatImageView imgClearInputEdtMsg;
    @NonNull
    public final AppCompatImageView imgClearInputName;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final RelativeLayout rlBtnSendForm;
    @NonNull
    public final Toolbar tbToolbar;
    @NonNull
    public final AppCompatTextView txtFormDetail;
    /**
     * The three edit fields sit in slots 8, 11 and 5 of the Impl's array, each one after its
     * TextInputLayout.
     */
    @NonNull
    public final FixedTextInputEditText txtInputEdtEmail;
    @NonNull
    public final FixedTextInputEditText txtInputEdtMsg;
    @NonNull
    public final FixedTextInputEditText txtInputEdtName;
    /**
     * The layouts for email, message and name come from slots 7, 10 and 4.
     */
    @NonNull
    public final TextInputLayout txtInputEmail;
    @NonNull
    public final TextInputLayout txtInputMsg;
    @NonNull
    public final TextInputLayout txtInputName;
    @NonNull
    public final AppCompatTextView txtSendForm;

    /**
     * Parameters are grouped alphabetically by name, not by layout position, so the Impl must cast
     * slots in this exact order.
     */
    public FormsDetailFragmentBinding(Object _bindingComponent, View _root
        , AppBarLayout appBar, CheckBox checkBoxForm, AppCompatTextView checkBoxTv, ConstraintLayout formDetailScreen
        , View imgCheck, AppCompatImageView imgClearInputEdtEmail, AppCompatImageView imgClearInputEdtMsg
        , AppCompatImageView imgClearInputName, LinearLayout linearLayout1, RelativeLayout rlBtnSendForm
        , Toolbar tbToolbar, AppCompatTextView txtFormDetail, FixedTextInputEditText txtInputEdtEmail
        , FixedTextInputEditText txtInputEdtMsg, FixedTextInputEditText txtInputEdtName, TextInputLayout txtInputEmail
        , TextInputLayout txtInputMsg, TextInputLayout txtInputName, AppCompatTextView txtSendForm
    ) {
        // The 0 tells the base class there are no observed local fields to listen to.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.checkBoxForm = checkBoxForm;
        this.checkBoxTv = checkBoxTv;
        this.formDetailScreen = formDetailScreen;
        this.imgCheck = imgCheck;
        this.imgClearInputEdtEmail = imgClearInputEdtEmail;
        this.imgClearInputEdtMsg = imgClearInputEdtMsg;
        this.imgClearInputName = imgClearInputName;
        this.linearLayout1 = linearLayout1;
        this.rlBtnSendForm = rlBtnSendForm;
        this.tbToolbar = tbToolbar;
        this.txtFormDetail = txtFormDetail;
        this.txtInputEdtEmail = txtInputEdtEmail;
        this.txtInputEdtMsg = txtInputEdtMsg;
        this.txtInputEdtName = txtInputEdtName;
        this.txtInputEmail = txtInputEmail;
        this.txtInputMsg = txtInputMsg;
        this.txtInputName = txtInputName;
        this.txtSendForm = txtSendForm;
    }

    /**
     * Binds an already inflated view with the default component.
     */
    public static FormsDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // LayoutInflater uses root for layout params, and attachToRoot decides whether the view is
        // added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FormsDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view against forms_detail_fragment and narrows the general
        // result with a cast.
        return (FormsDetailFragmentBinding)ViewDataBinding.bind(component, view, R.layout.forms_detail_fragment);
    }
    @Deprecated
    @NonNull
    public static FormsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, which the cast narrows to
        // this type.
        return (FormsDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forms_detail_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FormsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give the detached inflation the one-argument overload promises.
        return (FormsDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forms_detail_fragment, null, false, component);
    }

}
