/*
 * Declares the single text view field of the nav text content layout and the static factories for
 * it. Overloads without a component pass DataBindingUtil's default component to the deprecated
 * ones. Those call inflateInternal or ViewDataBinding.bind with R.layout.fragment_nav_text_content
 * and cast the result to this class.
 */
package net.cyritro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import net.cyritro.R;

public abstract class FragmentNavTextContentBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textContentFragment;
    /**
     * The subclass must pass the view it found for R.id.textContentFragment, and the field keeps
     * it for the binding's lifetime.
     */
    public FragmentNavTextContentBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatTextView textContentFragment
    ) {
        // The 0 local-field count means nothing on this binding is observed.
        super(_bindingComponent, _root, 0);
        this.textContentFragment = textContentFragment;
    }

    @NonNull
    public static net.cyritro.databinding.FragmentNavTextContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static net.cyritro.databinding.FragmentNavTextContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root, when given, supplies layout params, and the view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nav_text_content, root, attachToRoot, component);
    }

    @NonNull
    public static net.cyritro.databinding.FragmentNavTextContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static net.cyritro.databinding.FragmentNavTextContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the XML root's layout_* attributes are ignored until it is
        // placed in a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_nav_text_content, null, false, component);
    }



    public static net.cyritro.databinding.FragmentNavTextContentBinding bind(@NonNull android.view.View view) {
        // Uses the default component for a view already inflated from this layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static net.cyritro.databinding.FragmentNavTextContentBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from R.layout.fragment_nav_text_content.
        return (net.cyritro.databinding.FragmentNavTextContentBinding)ViewDataBinding.bind(component, view, R.layout.fragment_nav_text_content);
    }
}
