/*
 * Declares typed handles for the views of the forms_fragment layout: an app bar with a toolbar and
 * title, a RecyclerView, a NotFoundRelativeLayout and the root LinearLayout. Fields are final and
 * set once in the constructor. Static bind and inflate methods pass forms_fragment to
 * ViewDataBinding and cast the result; the overloads without a component use DataBindingUtil's
 * default one. Because the class is abstract, FormsFragmentBindingImpl supplies the actual views.
 */
package net.cyritro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.cyritro.R;
import net.cyritro.utils.views.NotFoundRelativeLayout;

public abstract class FormsFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    /**
     * Root of the layout, filled from bindings[0] by FormsFragmentBindingImpl.
     */
    @NonNull
    public final LinearLayout formListContainer;
    @NonNull
    public final NotFoundRelativeLayout rlNotFoundLayout;
    @NonNull
    public final RecyclerView rvFormItems;
    @NonNull
    public final Toolbar tbToolbar;
    @NonNull
    public final AppCompatTextView txtFormTitle;

    /**
     * Parameters are in alphabetical order, which the Impl's casts must follow.
     */
    public FormsFragmentBinding(Object _bindingComponent, View _root
        , AppBarLayout appBar, LinearLayout formListContainer, NotFoundRelativeLayout rlNotFoundLayout
        , RecyclerView rvFormItems, Toolbar tbToolbar, AppCompatTextView txtFormTitle
    ) {
        // The 0 is the number of observed local fields, so the base class creates no field
        // listeners.
        super(_bindingComponent, _root, 0);
        this.appBar = appBar;
        this.formListContainer = formListContainer;
        this.rlNotFoundLayout = rlNotFoundLayout;
        this.rvFormItems = rvFormItems;
        this.tbToolbar = tbToolbar;
        this.txtFormTitle = txtFormTitle;
    }

    /**
     * Binds an existing view with the default component.
     */
    public static FormsFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root provides layout params; attachToRoot decides whether the inflated view is added to
        // it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FormsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FormsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for the view against forms_fragment and narrows it with a cast.
        return (FormsFragmentBinding)ViewDataBinding.bind(component, view, R.layout.forms_fragment);
    }
    @Deprecated
    @NonNull
    public static FormsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates forms_fragment and returns its binding.
        return (FormsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forms_fragment, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static FormsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false keep the view detached.
        return (FormsFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.forms_fragment, null, false, component);
    }

}
