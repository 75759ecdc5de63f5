/*
 * Declares the recycler view field of the partial widgets layout and the static factories that
 * create a bound instance. Overloads without a component supply DataBindingUtil's default
 * component and forward to the deprecated ones. Those inflate or bind with
 * R.layout.fragment_partial_widgets and cast the result to this class.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class FragmentPartialWidgetsBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvPartialItems;
    /**
     * The subclass supplies the view mapped from R.id.rvPartialItems, and the final field holds it
     * from then on.
     */
    public FragmentPartialWidgetsBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView rvPartialItems
    ) {
        // A local-field count of 0 means no observable fields get listeners.
        super(_bindingComponent, _root, 0);
        this.rvPartialItems = rvPartialItems;
    }

    @NonNull
    public static net.cyritro.databinding.FragmentPartialWidgetsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last set, possibly
        // null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static net.cyritro.databinding.FragmentPartialWidgetsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives layout params, and attachToRoot decides whether the view is also
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_partial_widgets, root, attachToRoot, component);
    }

    @NonNull
    public static net.cyritro.databinding.FragmentPartialWidgetsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static net.cyritro.databinding.FragmentPartialWidgetsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the root's layout_* attributes take effect only once it is added
        // elsewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_partial_widgets, null, false, component);
    }



    public static net.cyritro.databinding.FragmentPartialWidgetsBinding bind(@NonNull android.view.View view) {
        // Binds an existing view tree from this layout with the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static net.cyritro.databinding.FragmentPartialWidgetsBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast is valid only for views inflated from R.layout.fragment_partial_widgets.
        return (net.cyritro.databinding.FragmentPartialWidgetsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_partial_widgets);
    }
}
